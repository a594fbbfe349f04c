/*
 * Gson target for a reply carrying a Status flag, an ErrMsg text and a ClubDetails list of
 * AffilationsDataItem entries, with plain accessors and a toString for logging.
 */
package com.fentalin.roshanara.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffilationsDataResponse{

	@SerializedName("ErrMsg")
	private String errMsg;

	/**
	 * A primitive, so a reply with no Status key or a null value leaves it false.
	 */
	@SerializedName("Status")
	private boolean status;

	@SerializedName("ClubDetails")
	private List<AffilationsDataItem> clubDetails;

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

	public void setClubDetails(List<AffilationsDataItem> clubDetails){
		this.clubDetails = clubDetails;
	}

	public List<AffilationsDataItem> getClubDetails(){
		return clubDetails;
	}

	/**
	 * Wraps each value in quotes, so a null errMsg prints as errMsg = 'null', and the list prints
	 * through each item's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"AffilationsDataResponse{" + 
			"status = '" + status + '\'' + 
			",errMsg = '" + errMsg + '\'' + 
			",clubDetails = '" + clubDetails + '\'' + 
			"}";
		}
}
