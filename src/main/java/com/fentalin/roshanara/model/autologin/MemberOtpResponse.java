/*
 * Gson target for an OTP reply: a Status flag, an ErrMsg text, a member code that also has a
 * setter, and the OTP value.
 */
package com.fentalin.roshanara.model.autologin;

import com.google.gson.annotations.SerializedName;

public class MemberOtpResponse {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ErrMsg")
	private String errMsg;

	@SerializedName("MemCode")
	private int memCode;

	/**
	 * Read as an int, so a quoted OTP such as "0123" is parsed to 123 and its leading zero is
	 * lost.
	 */
	@SerializedName("OTP")
	private int oTP;

	public int getMemCode() {
		return memCode;
	}

	public void setMemCode(int memCode) {
		this.memCode = memCode;
	}

	public boolean isStatus(){
		return status;
	}



	public String getErrMsg(){
		return errMsg;
	}

	public int getOTP(){
		return oTP;
	}
}
