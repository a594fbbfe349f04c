/*
 * Top-level Gson wrapper for a list reply: a string status and the data array parsed into entry
 * objects, null if absent.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {
    @SerializedName("data")
    private List<NotificationDataItem> data;
    @SerializedName("status")
    private String status;

    public List<NotificationDataItem> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
