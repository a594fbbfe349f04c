/*
 * Gson target for a reply with a Status flag, an ErrMsg text and a ClubList array of
 * ClubListDataItem entries, read and written through plain accessors.
 */
package com.fentalin.roshanara.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubListResponse{

	@SerializedName("ErrMsg")
	private String errMsg;

	/**
	 * Primitive boolean: when Status is absent or null, Gson leaves the default false, which
	 * cannot be told apart from an explicit false.
	 */
	@SerializedName("Status")
	private boolean status;

	@SerializedName("ClubList")
	private List<ClubListDataItem> clubList;

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}

	public void setErrMsg(String errMsg){
		this.errMsg = errMsg;
	}

	public String getErrMsg(){
		return errMsg;
	}

	public void setClubList(List<ClubListDataItem> clubList){
		this.clubList = clubList;
	}

	public List<ClubListDataItem> getClubList(){
		return clubList;
	}

	/**
	 * Prints status, errMsg and clubList in that order, each quoted, with the list shown through
	 * its items' own toString.
	 */
	@Override
 	public String toString(){
		return 
			"ClubListResponse{" + 
			"status = '" + status + '\'' + 
			",errMsg = '" + errMsg + '\'' + 
			",clubList = '" + clubList + '\'' + 
			"}";
		}
}
