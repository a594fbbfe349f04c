package com.fentalin.roshanara.model.affilations;

import com.google.gson.annotations.SerializedName;

/**
 * One country, state or city of the affiliated clubs' lists; its code asks for the next level.
 */
public class AffilationsDataItem{

	@SerializedName("Code")
	private String code;

	@SerializedName("Name")
	private String name;

	public String getCode(){
		return code;
	}

	public String getName(){
		return name;
	}
}
