/*
 * Holds a reply read by Gson from the keys data, image and status: a text body, a list of image
 * strings and a status kept as a string.
 */
package com.fentalin.roshanara.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoarsesPojo {
	@SerializedName("data")
	private String mData;

	@SerializedName("image")
	private List<String> mImage;

	/**
	 * A string, so Gson also accepts a number or boolean here and stores its text.
	 */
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
