/*
 * Empty model class that declares no fields or methods.
 */
package com.fentalin.roshanara.model.scorecard;

public class ScorecardResponse {
}
