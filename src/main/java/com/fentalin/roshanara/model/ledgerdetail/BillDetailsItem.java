/*
 * One billed line of a ledger detail reply: serial number, item name, rate, quantity and amount,
 * as Gson reads them from a BillDetails array.
 */
package com.fentalin.roshanara.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class BillDetailsItem{

	/**
	 * Rate and SrNo are strings, so Gson keeps whatever text the server sends, and a JSON number
	 * here arrives as its textual form.
	 */
	@SerializedName("Rate")
	private String rate;

	@SerializedName("SrNo")
	private String srNo;

	/**
	 * Qty and Amount are doubles, so fractional values such as 1.5 parse, and a missing key leaves
	 * 0.0.
	 */
	@SerializedName("Qty")
	private double qty;

	@SerializedName("Amount")
	private double amount;

	@SerializedName("ItemName")
	private String itemName;

	public void setRate(String rate){
		this.rate = rate;
	}

	public String getRate(){
		return rate;
	}

	public void setSrNo(String srNo){
		this.srNo = srNo;
	}

	public String getSrNo(){
		return srNo;
	}

	public void setQty(int qty){
		this.qty = qty;
	}

	public double getQty(){
		return qty;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	/**
	 * Quotes every value, and doubles print in Java's form, so a quantity of 2 shows as qty =
	 * '2.0'.
	 */
	@Override
 	public String toString(){
		return 
			"BillDetailsItem{" + 
			"rate = '" + rate + '\'' + 
			",srNo = '" + srNo + '\'' + 
			",qty = '" + qty + '\'' + 
			",amount = '" + amount + '\'' + 
			",itemName = '" + itemName + '\'' + 
			"}";
		}
}
