/*
 * Gson holder for a login reply with an error message, a numeric member code and a boolean status,
 * each null if its key is absent.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class MemberLoginResponse
{
    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * Member code is a Long here but a String in the detail reply, so it must be converted before
     * comparing the two or passing one where the other is expected.
     */
    @SerializedName("MemCode")
    private Long mMemCode;
    @SerializedName("Status")
    private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }

    public Long getMemCode() {
        return mMemCode;
    }

    public void setMemCode(Long mMemCode) {
        this.mMemCode = mMemCode;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

}
