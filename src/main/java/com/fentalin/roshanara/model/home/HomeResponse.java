/*
 * Empty model class with nothing declared: no fields, no getters.
 */
package com.fentalin.roshanara.model.home;

public class HomeResponse {
}
