/*
 * Gson target for a what's-new reply: a status string plus a list of WhatsNewData under "data".
 */
package com.fentalin.roshanara.model.whatsnew;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WhatsNewResponse {

    @SerializedName("data")
    private List<WhatsNewData> mData;
    @SerializedName("status")
    private String mStatus;

    public List<WhatsNewData> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
