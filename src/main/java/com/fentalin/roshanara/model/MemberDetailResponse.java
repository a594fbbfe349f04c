/*
 * Gson holder for a member detail reply. Each field maps the capitalised JSON key in its
 * @SerializedName, and the paired getter and setter only read or replace that field. It implements
 * Serializable, and every field is a String or Boolean, both serializable, so an instance can be
 * serialized whole. Boolean flags are boxed, so a key absent from the JSON leaves null rather than
 * false.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberDetailResponse implements Serializable {

    /**
     * Three address lines arrive as separate keys. Nothing joins them here, so callers must
     * combine them and skip any that are null.
     */
    @SerializedName("Address1")
    private String mAddress1;
    @SerializedName("Address2")
    private String mAddress2;
    @SerializedName("Address3")
    private String mAddress3;
    /**
     * The birth date stays as the raw string received, with no date parsing or format check.
     */
    @SerializedName("BirthDate")
    private String mBirthDate;
    @SerializedName("CategoryName")
    private String mCategoryName;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("CorporateName")
    private String mCorporateName;
    /**
     * Credit limit is a String, whereas Balance in the balance reply is a Double, so convert this
     * value before doing arithmetic with it.
     */
    @SerializedName("CreditLimit")
    private String mCreditLimit;
    @SerializedName("EmailID")
    private String mEmailID;
    /**
     * ErrMsg and Status come in the same object as the member fields. Nothing here clears one
     * group when the other is set.
     */
    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("FatherName")
    private String mFatherName;
    /**
     * ImageExists and ImagePath are independent fields, and nothing here ensures a path is present
     * when the flag is true.
     */
    @SerializedName("ImageExists")
    private Boolean mImageExists;
    @SerializedName("ImagePath")
    private String mImagePath;
    /**
     * Boxed Boolean: using it directly in an if statement unboxes it and throws
     * NullPointerException when the key was missing.
     */
    @SerializedName("IsOutStation")
    private Boolean mIsOutStation;
    /**
     * MemCode is a String here but a Long in the login reply, so comparing the two needs a
     * conversion first.
     */
    @SerializedName("MemCode")
    private String mMemCode;
    /**
     * The name comes split into first, middle and last parts with no combined form. Any part,
     * often the middle one, may be null.
     */
    @SerializedName("MemberFirstName")
    private String mMemberFirstName;
    @SerializedName("MemberLastName")
    private String mMemberLastName;
    @SerializedName("MemberMiddleName")
    private String mMemberMiddleName;
    @SerializedName("MobileNo")
    private String mMobileNo;
    /**
     * PAN and phone values are stored as plain strings with no format or length validation.
     */
    @SerializedName("PanNo")
    private String mPanNo;
    @SerializedName("Phone1")
    private String mPhone1;
    @SerializedName("Phone2")
    private String mPhone2;
    /**
     * Remarks are three free-text fields kept separately, each possibly null.
     */
    @SerializedName("Remarks1")
    private String mRemarks1;
    @SerializedName("Remarks2")
    private String mRemarks2;
    @SerializedName("Remarks3")
    private String mRemarks3;
    @SerializedName("StateName")
    private String mStateName;
    /**
     * A null Status means the key was absent, which differs from an explicit false. Check for null
     * before unboxing.
     */
    @SerializedName("Status")
    private Boolean mStatus;

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String mAddress1) {
        this.mAddress1 = mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public void setAddress2(String mAddress2) {
        this.mAddress2 = mAddress2;
    }

    public String getAddress3() {
        return mAddress3;
    }

    public void setAddress3(String mAddress3) {
        this.mAddress3 = mAddress3;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(String mBirthDate) {
        this.mBirthDate = mBirthDate;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public String getCorporateName() {
        return mCorporateName;
    }

    public void setCorporateName(String mCorporateName) {
        this.mCorporateName = mCorporateName;
    }

    public String getCreditLimit() {
        return mCreditLimit;
    }

    public void setCreditLimit(String mCreditLimit) {
        this.mCreditLimit = mCreditLimit;
    }

    public String getEmailID() {
        return mEmailID;
    }

    public void setEmailID(String mEmailID) {
        this.mEmailID = mEmailID;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }

    public String getFatherName() {
        return mFatherName;
    }

    public void setFatherName(String mFatherName) {
        this.mFatherName = mFatherName;
    }

    public Boolean getImageExists() {
        return mImageExists;
    }

    public void setImageExists(Boolean mImageExists) {
        this.mImageExists = mImageExists;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    /**
     * The getter keeps the Is prefix of the key, so it is named getIsOutStation rather than
     * isOutStation.
     */
    public Boolean getIsOutStation() {
        return mIsOutStation;
    }

    public void setIsOutStation(Boolean mIsOutStation) {
        this.mIsOutStation = mIsOutStation;
    }

    public String getMemCode() {
        return mMemCode;
    }

    public void setMemCode(String mMemCode) {
        this.mMemCode = mMemCode;
    }

    public String getMemberFirstName() {
        return mMemberFirstName;
    }

    public void setMemberFirstName(String mMemberFirstName) {
        this.mMemberFirstName = mMemberFirstName;
    }

    public String getMemberLastName() {
        return mMemberLastName;
    }

    public void setMemberLastName(String mMemberLastName) {
        this.mMemberLastName = mMemberLastName;
    }

    public String getMemberMiddleName() {
        return mMemberMiddleName;
    }

    public void setMemberMiddleName(String mMemberMiddleName) {
        this.mMemberMiddleName = mMemberMiddleName;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public String getPanNo() {
        return mPanNo;
    }

    public void setPanNo(String mPanNo) {
        this.mPanNo = mPanNo;
    }

    public String getPhone1() {
        return mPhone1;
    }

    public void setPhone1(String mPhone1) {
        this.mPhone1 = mPhone1;
    }

    public String getPhone2() {
        return mPhone2;
    }

    public void setPhone2(String mPhone2) {
        this.mPhone2 = mPhone2;
    }

    public String getRemarks1() {
        return mRemarks1;
    }

    public void setRemarks1(String mRemarks1) {
        this.mRemarks1 = mRemarks1;
    }

    public String getRemarks2() {
        return mRemarks2;
    }

    public void setRemarks2(String mRemarks2) {
        this.mRemarks2 = mRemarks2;
    }

    public String getRemarks3() {
        return mRemarks3;
    }

    public void setRemarks3(String mRemarks3) {
        this.mRemarks3 = mRemarks3;
    }

    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String mStateName) {
        this.mStateName = mStateName;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

}
