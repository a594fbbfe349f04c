/*
 * Gson maps the membership reply onto this bean: a single data string, a list of feature strings
 * and a textual status, each left null when its JSON key is missing.
 */
package com.fentalin.roshanara.model.membership;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipResponse {

    @SerializedName("data")
    private String mData;
    /**
     * Features arrive as plain strings with no further structure.
     */
    @SerializedName("features")
    private List<String> mFeatures;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public List<String> getFeatures() {
        return mFeatures;
    }

    public void setFeatures(List<String> features) {
        mFeatures = features;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
