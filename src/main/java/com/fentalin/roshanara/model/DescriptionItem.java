/*
 * Gson holder for one description entry with two string values. It has no setters, so only parsing
 * fills it.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class DescriptionItem {
    @SerializedName("RDC")
    private String rDC;
    @SerializedName("LDC")
    private String lDC;


    public String getRDC() {
        return rDC;
    }

    public String getLDC() {
        return lDC;
    }
}
