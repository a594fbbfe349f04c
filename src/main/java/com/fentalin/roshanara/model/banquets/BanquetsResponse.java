/*
 * Gson target for a banquets reply: a status string and one BanquetsData object under "data", not
 * a list.
 */
package com.fentalin.roshanara.model.banquets;

import com.google.gson.annotations.SerializedName;

public class BanquetsResponse {

	@SerializedName("data")
	private BanquetsData mData;

	@SerializedName("status")
	private String mStatus;

	public BanquetsData getData() {
		return mData;
	}

	public String getStatus() {
		return mStatus;
	}

}
