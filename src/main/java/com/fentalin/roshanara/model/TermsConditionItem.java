/*
 * Gson holder for one terms entry with two string values and no setters, so only parsing fills it.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class TermsConditionItem {
    @SerializedName("RTC")
    private String rTC;
    @SerializedName("LTC")
    private String lTC;

    public String getRTC() {
        return rTC;
    }

    public String getLTC() {
        return lTC;
    }
}
