/*
 * Member block of a ledger detail reply, read by Gson from the MemDetails object: name, two
 * address lines, city, state and a GST state code, all strings with getters and setters. It
 * mirrors CompDetails field for field, with Member in place of Comp in each key.
 */
package com.fentalin.roshanara.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class MemDetails{

	/**
	 * Each address line is a separate key, and the class does no joining, so a caller showing a
	 * full address combines memberAddress1 and memberAddress2 itself and allows for either being
	 * null.
	 */
	@SerializedName("MemberAddress1")
	private String memberAddress1;

	/**
	 * Kept as a string, so a quoted code with a leading zero stays intact.
	 */
	@SerializedName("MemberGstStateCode")
	private String memberGstStateCode;

	@SerializedName("MemberAddress2")
	private String memberAddress2;

	@SerializedName("MemberState")
	private String memberState;

	@SerializedName("MemberName")
	private String memberName;

	@SerializedName("MemberCity")
	private String memberCity;

	public void setMemberAddress1(String memberAddress1){
		this.memberAddress1 = memberAddress1;
	}

	public String getMemberAddress1(){
		return memberAddress1;
	}

	public void setMemberGstStateCode(String memberGstStateCode){
		this.memberGstStateCode = memberGstStateCode;
	}

	public String getMemberGstStateCode(){
		return memberGstStateCode;
	}

	public void setMemberAddress2(String memberAddress2){
		this.memberAddress2 = memberAddress2;
	}

	public String getMemberAddress2(){
		return memberAddress2;
	}

	public void setMemberState(String memberState){
		this.memberState = memberState;
	}

	public String getMemberState(){
		return memberState;
	}

	public void setMemberName(String memberName){
		this.memberName = memberName;
	}

	public String getMemberName(){
		return memberName;
	}

	public void setMemberCity(String memberCity){
		this.memberCity = memberCity;
	}

	public String getMemberCity(){
		return memberCity;
	}

	/**
	 * Prints the fields in declaration order, each in quotes, with a null value shown as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"MemDetails{" + 
			"memberAddress1 = '" + memberAddress1 + '\'' + 
			",memberGstStateCode = '" + memberGstStateCode + '\'' + 
			",memberAddress2 = '" + memberAddress2 + '\'' + 
			",memberState = '" + memberState + '\'' + 
			",memberName = '" + memberName + '\'' + 
			",memberCity = '" + memberCity + '\'' + 
			"}";
		}
}
