/*
 * Gson-mapped news or event item: a name, a description, an image list under "image" and a type
 * string that tells news from events. Unlike the other item models in this package set, it has a
 * setter for every field, so code can change or build an item after parsing instead of only
 * reading what Gson filled in.
 */
package com.fentalin.roshanara.model.newsevents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsEventsData {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("name")
    private String mName;
    /**
     * "news" (any case) for news; anything else is an event.
     */
    @SerializedName("type")
    private String mType;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public List<String> getImage() {
        return mImage;
    }

    public void setImage(List<String> image) {
        mImage = image;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getType() {
        return mType;
    }

    /**
     * Any string is accepted; only the "news" comparison described on the field decides how the
     * item is treated.
     */
    public void setType(String type) {
        mType = type;
    }
}
