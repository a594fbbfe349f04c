/*
 * Gson target for a notice board reply: a status string plus a list of NoticeBoardData under
 * "data".
 */
package com.fentalin.roshanara.model.noticeboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeBoardResponse {

    @SerializedName("data")
    private List<NoticeBoardData> mData;
    @SerializedName("status")
    private String mStatus;

    public List<NoticeBoardData> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
