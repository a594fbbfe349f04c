/*
 * Gson target for a reply with a data text, an image list and a status text, each reached through
 * a plain getter and setter.
 */
package com.fentalin.roshanara.model.drinkanddine;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrinkAndDineResponse {

	@SerializedName("data")
	private String mData;

	/**
	 * Null when the key is absent; each element is kept exactly as the string the server sent.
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
