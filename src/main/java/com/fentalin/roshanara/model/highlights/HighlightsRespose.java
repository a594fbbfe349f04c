/*
 * Gson target for a highlights reply: a status string plus a list of HighlightsData under "data",
 * which stays null if the key is absent.
 */
package com.fentalin.roshanara.model.highlights;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightsRespose {

    @SerializedName("data")
    private List<HighlightsData> mData;
    @SerializedName("status")
    private String mStatus;

    public List<HighlightsData> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
