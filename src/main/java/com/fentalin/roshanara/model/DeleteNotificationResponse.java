/*
 * Gson reads only the status string of the reply.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class DeleteNotificationResponse {

    @SerializedName("status")
    private String mStatus;

    public String getStatus() {
        return mStatus;
    }
}
