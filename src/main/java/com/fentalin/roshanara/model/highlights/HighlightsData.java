/*
 * Gson-mapped highlight item with a name, a description and an image list read from the singular
 * key "image", exposed through getters only; a missing key leaves its field null.
 */
package com.fentalin.roshanara.model.highlights;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightsData {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("name")
    private String mName;

    public String getDescription() {
        return mDescription;
    }

    public List<String> getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }
}
