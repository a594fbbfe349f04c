/*
 * Holds a reply parsed by Gson from the keys data, image and status into a text body, an image
 * string list and a textual status.
 */
package com.fentalin.roshanara.model.entertainment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntertainmentResponse {

	@SerializedName("data")
	private String mData;

	@SerializedName("image")
	private List<String> mImage;

	/**
	 * Text rather than a flag, so a status such as "1" or "true" stays a string that callers
	 * compare themselves.
	 */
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
