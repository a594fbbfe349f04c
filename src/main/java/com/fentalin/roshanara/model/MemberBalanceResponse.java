/*
 * Gson holder for a balance reply carrying an amount, an error message and a boolean status. Each
 * is boxed, so each is null if its key is absent.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class MemberBalanceResponse
{
    /**
     * A missing Balance stays null. Unboxing it into a double without a null check throws
     * NullPointerException.
     */
    @SerializedName("Balance")
    private Double mBalance;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("Status")
    private Boolean mStatus;

    public Double getBalance() {
        return mBalance;
    }

    public void setBalance(Double mBalance) {
        this.mBalance = mBalance;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

}
