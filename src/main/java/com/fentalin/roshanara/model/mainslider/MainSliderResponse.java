/*
 * Receives the main slider reply through Gson, which fills each field from the JSON key named in
 * its SerializedName annotation and leaves the field null when that key is absent.
 */
package com.fentalin.roshanara.model.mainslider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainSliderResponse {

    @SerializedName("image_name")
    private List<String> mImageName;
    @SerializedName("image_url")
    private List<String> mImageUrl;
    /**
     * Status stays text rather than a boolean, so callers must compare strings.
     */
    @SerializedName("status")
    private String mStatus;

    public List<String> getImageName() {
        return mImageName;
    }

    public void setImageName(List<String> imageName) {
        mImageName = imageName;
    }

    public List<String> getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
