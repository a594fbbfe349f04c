/*
 * Empty model class that declares no fields, getters or behavior.
 */
package com.fentalin.roshanara.model.club;

public class ClubAbout {
}
