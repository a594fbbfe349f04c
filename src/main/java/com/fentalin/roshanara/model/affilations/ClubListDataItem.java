/*
 * One affiliated club's contact card. The capitalized keys in the annotations must match the reply
 * exactly, and a key that is absent leaves its field null.
 */
package com.fentalin.roshanara.model.affilations;

import com.google.gson.annotations.SerializedName;

public class ClubListDataItem{

	@SerializedName("Address1")
	private String address1;

	@SerializedName("Address2")
	private String address2;

	@SerializedName("ClubName")
	private String clubName;

	@SerializedName("ContactPerson")
	private String contactPerson;

	@SerializedName("EmailID")
	private String emailID;

	@SerializedName("MobileNo")
	private String mobileNo;

	public String getAddress1(){
		return address1;
	}

	public String getAddress2(){
		return address2;
	}

	public String getClubName(){
		return clubName;
	}

	public String getContactPerson(){
		return contactPerson;
	}

	public String getEmailID(){
		return emailID;
	}

	public String getMobileNo(){
		return mobileNo;
	}
}
