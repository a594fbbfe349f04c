/*
 * Describes a sport as Gson decodes it: a title and a description, a list of image strings and a
 * list of nested SportsCategoryData entries, each matched to the JSON key in its annotation.
 */
package com.fentalin.roshanara.model.sports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SportsData implements Serializable{

    /**
     * Because the class is Serializable, writing it with Java serialization also requires
     * SportsCategoryData to be Serializable.
     */
    @SerializedName("category_data")
    private List<SportsCategoryData> mCategoryData;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("sport_images")
    private List<String> mSportImages;
    @SerializedName("title")
    private String mTitle;

    public List<SportsCategoryData> getCategoryData() {
        return mCategoryData;
    }

    public void setCategoryData(List<SportsCategoryData> categoryData) {
        mCategoryData = categoryData;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public List<String> getSportImages() {
        return mSportImages;
    }

    public void setSportImages(List<String> sportImages) {
        mSportImages = sportImages;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
