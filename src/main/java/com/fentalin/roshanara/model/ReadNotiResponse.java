/*
 * Gson reads only the reply's message string.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class ReadNotiResponse {

    @SerializedName("message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
