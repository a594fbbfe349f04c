/*
 * Restaurant reply: a status plus a nested data object that holds the category items and the image
 * URLs.
 */
package com.fentalin.roshanara.model;

import com.fentalin.roshanara.model.banquets.BanquetsCategoryData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantResponse {

    @SerializedName("data")
    private RestaurantData mData;
    @SerializedName("status")
    private String mStatus;

    public RestaurantData getmData() {
        return mData;
    }

    public String getmStatus() {
        return mStatus;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance.
     */
    public static class RestaurantData {

        /**
         * The category items reuse the banquets model, so both screens parse the same item shape.
         */
        @SerializedName("category_data")
        private List<BanquetsCategoryData> mCategoryData;
        @SerializedName("restaurant_images")
        private List<String> mRestaurantImages;

        public List<BanquetsCategoryData> getmCategoryData() {
            return mCategoryData;
        }

        public List<String> getRestaurantImages() {
            return mRestaurantImages;
        }
    }
}
