/*
 * Gson reads the registration reply: message, status and the new user's id.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;
    /**
     * Kept as a string, as the reply's user_id key is read.
     */
    @SerializedName("user_id")
    private String mUserId;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getUserId() {
        return mUserId;
    }
}
