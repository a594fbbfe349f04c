/*
 * Gson target for a sports reply: a status string and one SportsData object under "data", not a
 * list.
 */
package com.fentalin.roshanara.model.sports;

import com.google.gson.annotations.SerializedName;

public class SportsResponse {

    @SerializedName("data")
    private SportsData mData;
    @SerializedName("status")
    private String mStatus;

    public SportsData getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

}
