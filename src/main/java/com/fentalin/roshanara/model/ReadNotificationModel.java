/*
 * Gson reads a count and a status string from the reply.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class ReadNotificationModel {

    /**
     * An int, so it reads as 0 when the key is absent.
     */
    @SerializedName("count")
    private int mCount;
    @SerializedName("status")
    private String mStatus;

    public int getCount() {
        return mCount;
    }

    public String getStatus() {
        return mStatus;
    }
}
