/*
 * Full ledger detail reply as Gson builds it: a Status flag and ErrMsg, voucher number and amount,
 * account name, and totals for two taxes, cess and discount. It also holds nested MemDetails and
 * CompDetails blocks and lists of billed items and ledger lines. Nested objects and lists stay
 * null when their keys are absent, while the double totals fall back to 0.0, so a caller cannot
 * tell a missing total from a zero one. Each field has a plain getter and setter with no checks.
 */
package com.fentalin.roshanara.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LedgerDetailResponse{

	/**
	 * TotalTax2 is declared before TotalTax1, but field order does not affect Gson, which matches
	 * by key name.
	 */
	@SerializedName("TotalTax2")
	private double totalTax2;

	@SerializedName("TotalTax1")
	private double totalTax1;

	@SerializedName("LedDetails")
	private List<LedgerDetailsItem> ledDetails;

	@SerializedName("TotalCess")
	private double totalCess;

	/**
	 * A money amount, so a double like the taxes: a fractional value such as 12.5 parses. The same
	 * applies to TotalDisc and VoucherAmt.
	 */
	@SerializedName("AccountAmt")
	private double accountAmt;

	@SerializedName("TotalDisc")
	private double totalDisc;

	/**
	 * Primitive, so a reply without Status reads as false.
	 */
	@SerializedName("Status")
	private boolean status;

	@SerializedName("VoucherAmt")
	private double voucherAmt;

	@SerializedName("ActName")
	private String actName;

	@SerializedName("MemDetails")
	private MemDetails memDetails;

	/**
	 * VoucherNo is text, so any voucher format the server sends is kept as is.
	 */
	@SerializedName("VoucherNo")
	private String voucherNo;

	@SerializedName("CompDetails")
	private CompDetails compDetails;

	/**
	 * Declared as Object, so Gson picks the Java type from the JSON value: a string gives String,
	 * a number Double, an object a map, an array a list, and null leaves null. Callers must check
	 * the type before casting.
	 */
	@SerializedName("ErrMsg")
	private Object errMsg;

	@SerializedName("BillDetails")
	private List<BillDetailsItem> billDetails;

	@SerializedName("LedTaxDetails")
	private List<LedgerDetailsItem> ledTaxDetails;

	public void setTotalTax2(double totalTax2){
		this.totalTax2 = totalTax2;
	}

	public void setLedTaxDetails(List<LedgerDetailsItem> ledTaxDetails) {
		this.ledTaxDetails = ledTaxDetails;
	}

	public List<LedgerDetailsItem> getLedTaxDetails() {
		return ledTaxDetails;
	}

	public double getTotalTax2(){
		return totalTax2;
	}

	public void setTotalTax1(double totalTax1){
		this.totalTax1 = totalTax1;
	}

	public double getTotalTax1(){
		return totalTax1;
	}

	public void setLedDetails(List<LedgerDetailsItem> ledDetails){
		this.ledDetails = ledDetails;
	}

	public List<LedgerDetailsItem> getLedDetails(){
		return ledDetails;
	}

	public void setTotalCess(double totalCess){
		this.totalCess = totalCess;
	}

	public double getTotalCess(){
		return totalCess;
	}

	public void setAccountAmt(double accountAmt){
		this.accountAmt = accountAmt;
	}

	public double getAccountAmt(){
		return accountAmt;
	}

	public void setTotalDisc(double totalDisc){
		this.totalDisc = totalDisc;
	}

	public double getTotalDisc(){
		return totalDisc;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}

	public void setVoucherAmt(double voucherAmt){
		this.voucherAmt = voucherAmt;
	}

	public double getVoucherAmt(){
		return voucherAmt;
	}

	public void setActName(String actName){
		this.actName = actName;
	}

	public String getActName(){
		return actName;
	}

	public void setMemDetails(MemDetails memDetails){
		this.memDetails = memDetails;
	}

	public MemDetails getMemDetails(){
		return memDetails;
	}

	public void setVoucherNo(String voucherNo){
		this.voucherNo = voucherNo;
	}

	public String getVoucherNo(){
		return voucherNo;
	}

	public void setCompDetails(CompDetails compDetails){
		this.compDetails = compDetails;
	}

	public CompDetails getCompDetails(){
		return compDetails;
	}

	public void setErrMsg(Object errMsg){
		this.errMsg = errMsg;
	}

	public Object getErrMsg(){
		return errMsg;
	}

	public void setBillDetails(List<BillDetailsItem> billDetails){
		this.billDetails = billDetails;
	}

	public List<BillDetailsItem> getBillDetails(){
		return billDetails;
	}


}
