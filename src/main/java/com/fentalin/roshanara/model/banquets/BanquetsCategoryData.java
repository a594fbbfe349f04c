/*
 * Gson-mapped banquet category holding a name, a description and a list of image strings under the
 * key "images", read back through getters only.
 */
package com.fentalin.roshanara.model.banquets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: it travels in the description fragment's arguments.
 */
public class BanquetsCategoryData implements Serializable {

	@SerializedName("description")
	private String mDescription;

	/**
	 * Keeps the plural key "images"; a reply without that key leaves the list null.
	 */
	@SerializedName("images")
	private List<String> mImages;

	@SerializedName("name")
	private String mName;

	public String getDescription() {
		return mDescription;
	}

	public List<String> getImages() {
		return mImages;
	}

	public String getName() {
		return mName;
	}

}
