/*
 * One tax line with details, debit and credit amounts, narration and a serial number, read by Gson
 * from JSON objects with those keys. It has the same fields as LedgerDetailsItem but no toString.
 */
package com.fentalin.roshanara.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class LedTaxDetailsItem{

	@SerializedName("Details")
	private String details;

	/**
	 * Debit and credit stay strings, so callers parse them before doing arithmetic and handle an
	 * empty or absent value there.
	 */
	@SerializedName("DrAmount")
	private String drAmount;

	@SerializedName("CrAmount")
	private String crAmount;

	@SerializedName("Narration")
	private String narration;

	/**
	 * A primitive int: a missing SrNo reads as 0, and a fractional one makes Gson throw.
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
}
