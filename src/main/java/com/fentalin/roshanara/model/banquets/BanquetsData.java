/*
 * Gson target for a banquet page: a title, a description, a list of image strings and a list of
 * BanquetsCategoryData entries, each with a getter and setter.
 */
package com.fentalin.roshanara.model.banquets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization can write it whole, but that succeeds only when
 * the list objects and every BanquetsCategoryData inside them are serializable too. No
 * serialVersionUID is declared, so one is computed from the class shape and changes when fields
 * change.
 */
public class BanquetsData implements Serializable {

	@SerializedName("banquet_images")
	private List<String> mBanquetsImages;

	@SerializedName("description")
	private String mDescription;

	@SerializedName("category_data")
	private List<BanquetsCategoryData> mCategoryData;

	@SerializedName("title")
	private String mTitle;

	public List<BanquetsCategoryData> getCategoryData() {
		return mCategoryData;
	}

	public void setCategoryData(List<BanquetsCategoryData> mCategoryData) {
		this.mCategoryData = mCategoryData;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public List<String> getBanquetsImages() {
		return mBanquetsImages;
	}

	public void setBanquetsImages(List<String> mBanquetsImages) {
		this.mBanquetsImages = mBanquetsImages;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

}
