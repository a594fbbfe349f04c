/*
 * Holds one reply that Gson fills by reflection from the keys data, image and status: a text body,
 * a list of image strings and a status kept as text.
 */
package com.fentalin.roshanara.model.aboutfaciliies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KnowMoreAboutFacilitiesResponse {

	@SerializedName("data")
	private String mData;

	/**
	 * Stays null when the reply has no image key, while an empty JSON array gives an empty list.
	 */
	@SerializedName("image")
	private List<String> mImage;

	@SerializedName("status")
	private String mStatus;

	public String getData(){
		return mData;
	}

	public void setData(String data){
		mData = data;
	}

	public List<String> getImage(){
		return mImage;
	}

	public void setImage(List<String> image){
		mImage = image;
	}

	public String getStatus(){
		return mStatus;
	}

	public void setStatus(String status){
		mStatus = status;
	}

}
