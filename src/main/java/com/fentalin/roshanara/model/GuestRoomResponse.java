/*
 * Top-level Gson wrapper pairing a guest room data object with a string status. Data stays null
 * when the JSON lacks that key.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class GuestRoomResponse
{
    @SerializedName("data")
    private GuestRoomData Data;
    @SerializedName("status")
    private String Status;

    public GuestRoomData getData() {
        return Data;
    }

    public void setData(GuestRoomData data) {
        Data = data;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
