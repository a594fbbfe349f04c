/*
 * One row of an account statement as Gson reads it from a LedDetails array: account code, bill
 * number and date, company, narration, a CrDr text, and amounts for credit, debit, the row and the
 * balance. Every field is a boxed type, so any key missing from the row leaves that field null
 * rather than zero.
 */
package com.fentalin.roshanara.model.accountstatement;

import com.google.gson.annotations.SerializedName;

public class LedDetail {

	@SerializedName("ActCode")
	private Long mActCode;

	/**
	 * Gson reads the number as a double and narrows it to float, which keeps about seven
	 * significant digits: 1234567.89 comes back as 1234567.875. The same holds for Balance,
	 * CrAmount and DrAmount.
	 */
	@SerializedName("Amount")
	private Float mAmount;

	@SerializedName("Balance")
	private Float mBalance;

	/**
	 * Kept as the raw text the server sends, and no date parsing happens here.
	 */
	@SerializedName("BillDate")
	private String mBillDate;

	@SerializedName("BillNum")
	private String mBillNum;

	@SerializedName("CompanyName")
	private String mCompanyName;

	@SerializedName("CrAmount")
	private Float mCrAmount;

	@SerializedName("CrDr")
	private String mCrDr;

	@SerializedName("DrAmount")
	private Float mDrAmount;

	@SerializedName("Narration")
	private String mNarration;

	public Long getActCode(){
		return mActCode;
	}

	public void setActCode(Long actCode){
		mActCode = actCode;
	}

	public Float getAmount(){
		return mAmount;
	}

	public void setAmount(Float amount){
		mAmount = amount;
	}

	public Float getBalance(){
		return mBalance;
	}

	public void setBalance(Float balance){
		mBalance = balance;
	}

	public String getBillDate(){
		return mBillDate;
	}

	public void setBillDate(String billDate){
		mBillDate = billDate;
	}

	public String getBillNum(){
		return mBillNum;
	}

	public void setBillNum(String billNum){
		mBillNum = billNum;
	}

	public String getCompanyName(){
		return mCompanyName;
	}

	public void setCompanyName(String companyName){
		mCompanyName = companyName;
	}

	public Float getCrAmount(){
		return mCrAmount;
	}

	public void setCrAmount(Float crAmount){
		mCrAmount = crAmount;
	}

	public String getCrDr(){
		return mCrDr;
	}

	public void setCrDr(String crDr){
		mCrDr = crDr;
	}

	public Float getDrAmount(){
		return mDrAmount;
	}

	public void setDrAmount(Float drAmount){
		mDrAmount = drAmount;
	}

	public String getNarration(){
		return mNarration;
	}

	public void setNarration(String narration){
		mNarration = narration;
	}

}
