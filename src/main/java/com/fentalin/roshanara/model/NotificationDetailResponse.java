/*
 * Top-level Gson wrapper for a detail reply: a string status and one detail object, which is null
 * when data is absent.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class NotificationDetailResponse {
    @SerializedName("data")
    private NotificationDetailData data;
    @SerializedName("status")
    private String status;

    public NotificationDetailData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
