/*
 * One ledger line as Gson reads it from a JSON array element: details, debit and credit amounts as
 * text, a narration and an integer serial number, with a toString for logging.
 */
package com.fentalin.roshanara.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class LedgerDetailsItem{

	@SerializedName("Details")
	private String details;

	/**
	 * Amounts stay strings, so "1,250.00" or an empty value passes through unparsed, and a JSON
	 * number here is stored as its text.
	 */
	@SerializedName("DrAmount")
	private String drAmount;

	@SerializedName("CrAmount")
	private String crAmount;

	@SerializedName("Narration")
	private String narration;

	/**
	 * A missing SrNo leaves 0, and a non-integer value such as 1.5 makes Gson throw
	 * JsonSyntaxException.
	 */
	@SerializedName("SrNo")
	private int srNo;

	public void setDetails(String details){
		this.details = details;
	}

	public String getDetails(){
		return details;
	}

	public void setDrAmount(String drAmount){
		this.drAmount = drAmount;
	}

	public String getDrAmount(){
		return drAmount;
	}

	public void setCrAmount(String crAmount){
		this.crAmount = crAmount;
	}

	public String getCrAmount(){
		return crAmount;
	}

	public void setNarration(String narration){
		this.narration = narration;
	}

	public String getNarration(){
		return narration;
	}

	public void setSrNo(int srNo){
		this.srNo = srNo;
	}

	public int getSrNo(){
		return srNo;
	}

	/**
	 * The int srNo is quoted like the strings, so serial 3 prints as srNo = '3'.
	 */
	@Override
 	public String toString(){
		return 
			"LedgerDetailsItem{" + 
			"details = '" + details + '\'' + 
			",drAmount = '" + drAmount + '\'' + 
			",crAmount = '" + crAmount + '\'' + 
			",narration = '" + narration + '\'' + 
			",srNo = '" + srNo + '\'' + 
			"}";
		}
}
