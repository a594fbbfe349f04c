/*
 * Gson reads a list of image URLs from the "image" key, plus a status string.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryResponse {

    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("status")
    private String mStatus;

    public List<String> getImage() {
        return mImage;
    }

    public String getStatus() {
        return mStatus;
    }
}
