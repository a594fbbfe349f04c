/*
 * Company block of a ledger detail reply, read by Gson from the CompDetails object: name, two
 * address lines, city, state and a GST state code. Each is a string with a getter and setter.
 */
package com.fentalin.roshanara.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class CompDetails{

	@SerializedName("CompAdress2")
	private String compAdress2;

	@SerializedName("CompAdress1")
	private String compAdress1;

	/**
	 * Held as text, so a code such as "07" keeps its leading zero.
	 */
	@SerializedName("CompGstStateCode")
	private String compGstStateCode;

	@SerializedName("CompCity")
	private String compCity;

	@SerializedName("CompName")
	private String compName;

	@SerializedName("CompState")
	private String compState;

	public void setCompAdress2(String compAdress2){
		this.compAdress2 = compAdress2;
	}

	public String getCompAdress2(){
		return compAdress2;
	}

	public void setCompAdress1(String compAdress1){
		this.compAdress1 = compAdress1;
	}

	public String getCompAdress1(){
		return compAdress1;
	}

	public void setCompGstStateCode(String compGstStateCode){
		this.compGstStateCode = compGstStateCode;
	}

	public String getCompGstStateCode(){
		return compGstStateCode;
	}

	public void setCompCity(String compCity){
		this.compCity = compCity;
	}

	public String getCompCity(){
		return compCity;
	}

	public void setCompName(String compName){
		this.compName = compName;
	}

	public String getCompName(){
		return compName;
	}

	public void setCompState(String compState){
		this.compState = compState;
	}

	public String getCompState(){
		return compState;
	}

	/**
	 * Lists all six fields in the order declared above, each quoted, with absent ones shown as
	 * 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"CompDetails{" + 
			"compAdress2 = '" + compAdress2 + '\'' + 
			",compAdress1 = '" + compAdress1 + '\'' + 
			",compGstStateCode = '" + compGstStateCode + '\'' + 
			",compCity = '" + compCity + '\'' + 
			",compName = '" + compName + '\'' + 
			",compState = '" + compState + '\'' + 
			"}";
		}
}
