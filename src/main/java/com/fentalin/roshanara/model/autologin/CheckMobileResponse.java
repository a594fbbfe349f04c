/*
 * Read-only Gson target with Status, ErrMsg and MemCode; with no setters, its fields are filled
 * only by Gson's reflective field access.
 */
package com.fentalin.roshanara.model.autologin;

import com.google.gson.annotations.SerializedName;

public class CheckMobileResponse {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ErrMsg")
	private String errMsg;

	/**
	 * An int, so a fractional or out-of-range MemCode makes Gson throw JsonSyntaxException.
	 */
	@SerializedName("MemCode")
	private int memCode;

	public boolean isStatus(){
		return status;
	}



	public String getErrMsg(){
		return errMsg;
	}



	public int getMemCode(){
		return memCode;
	}
}
