/*
 * Gson holder for a guest room payload: a title, a description, a list of category entries and a
 * list of image strings, each set from the JSON key in its annotation. It implements Serializable,
 * and Java serialization of an instance also needs the category entries in its list to be
 * serializable.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;
import com.fentalin.roshanara.model.banquets.BanquetsCategoryData;

import java.io.Serializable;
import java.util.List;

public class GuestRoomData implements Serializable{

    @SerializedName("title")
    private String Title;

    @SerializedName("category_data")
    private List<BanquetsCategoryData> CategoryData;

    @SerializedName("description")
    private String Description;

    /**
     * The JSON key, sport_images, differs from the field name. Renaming the field is harmless, but
     * changing the annotation changes which key is read.
     */
    @SerializedName("sport_images")
    private List<String> BanquetsImages;

    public List<BanquetsCategoryData> getCategoryData() {
        return CategoryData;
    }

    public void setCategoryData(List<BanquetsCategoryData> categoryData) {
        CategoryData = categoryData;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public List<String> getBanquetsImages() {
        return BanquetsImages;
    }

    /**
     * Like the other list setter, this stores the caller's list itself, so later edits to that
     * list show through the getter.
     */
    public void setBanquetsImages(List<String> banquetsImages) {
        BanquetsImages = banquetsImages;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
