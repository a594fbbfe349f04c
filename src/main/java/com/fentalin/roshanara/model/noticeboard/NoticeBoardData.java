/*
 * Gson-mapped notice board entry: a name, a description and an image read from the JSON keys of
 * the same names, exposed through getters only.
 */
package com.fentalin.roshanara.model.noticeboard;

import com.google.gson.annotations.SerializedName;

public class NoticeBoardData {

    @SerializedName("description")
    private String mDescription;
    /**
     * One image URL, not a list.
     */
    @SerializedName("image")
    private String mImage;
    @SerializedName("name")
    private String mName;

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }
}
