/*
 * Gson target for a badge count reply: an int count, which stays 0 when the key is absent, and a
 * status string.
 */
package com.fentalin.roshanara.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationBadgeCountResponse {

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
