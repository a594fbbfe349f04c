/*
 * Reply listing board and management members, read by Gson from the data, members and status keys.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoardAndManagementResponse {

    @SerializedName("data")
    private String mData;
    /**
     * Null when the reply has no members key.
     */
    @SerializedName("members")
    private List<BoardAndManagementData> mMembers;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public List<BoardAndManagementData> getMembers() {
        return mMembers;
    }

    public String getStatus() {
        return mStatus;
    }
}
