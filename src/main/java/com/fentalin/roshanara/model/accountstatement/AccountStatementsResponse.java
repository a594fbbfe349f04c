/*
 * Gson target for an account statement reply: an ErrMsg text, a Status flag and a LedDetails array
 * of LedDetail rows.
 */
package com.fentalin.roshanara.model.accountstatement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountStatementsResponse {

	@SerializedName("ErrMsg")
	private String mErrMsg;

	@SerializedName("LedDetails")
	private List<LedDetail> mLedDetails;

	/**
	 * A boxed Boolean, so a reply without Status leaves it null, and unboxing getStatus() into a
	 * boolean then throws NullPointerException.
	 */
	@SerializedName("Status")
	private Boolean mStatus;

	public String getErrMsg(){
		return mErrMsg;
	}

	public void setErrMsg(String errMsg){
		mErrMsg = errMsg;
	}

	public List<LedDetail> getLedDetails(){
		return mLedDetails;
	}

	public void setLedDetails(List<LedDetail> ledDetails){
		mLedDetails = ledDetails;
	}

	public Boolean getStatus(){
		return mStatus;
	}

	public void setStatus(Boolean status){
		mStatus = status;
	}

}
