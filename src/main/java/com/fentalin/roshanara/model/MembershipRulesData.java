/*
 * Gson reads the membership rules text from "data", a list of image strings and a status.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipRulesData {

    @SerializedName("data")
    private String mData;
    @SerializedName("images")
    private List<String> mImages;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public List<String> getImages() {
        return mImages;
    }

    public String getStatus() {
        return mStatus;
    }
}
