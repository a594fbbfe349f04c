/*
 * Gson fills this kids facility reply with a data string, a list of image strings and a textual
 * status; any key absent from the JSON leaves its field null.
 */
package com.fentalin.roshanara.model.venuebooking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KidsFacilityResponse {

    @SerializedName("data")
    private String mData;
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public List<String> getImage() {
        return mImage;
    }

    public void setImage(List<String> image) {
        mImage = image;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
