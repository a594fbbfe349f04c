/*
 * Gson-mapped response that holds a status string and a list of NotificationDataItem. Both are
 * read through getters, and neither field has a setter.
 */
package com.fentalin.sjoba.model;

import com.google.gson.annotations.SerializedName;
import com.fentalin.roshanara.model.NotificationDataItem;

import java.util.List;

public class NotificationListResponse {

	/**
	 * Gson fills this from the JSON key "data" and leaves it null when the key is absent.
	 */
	@SerializedName("data")
	private List<NotificationDataItem> data;

	@SerializedName("status")
	private String status;

	public List<NotificationDataItem> getData(){
		return data;
	}

	public String getStatus(){
		return status;
	}
}
