/*
 * Gson data holder for a contact reply. Each private field is filled from the JSON key named in
 * its @SerializedName, and the getters and setters read and write that field with no checks or
 * conversion. A key missing from the JSON leaves its field null, so every getter can return null.
 * Two string lists sit beside the single-value strings.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsResponse
{
    @SerializedName("address")
    private String mAddress;
    @SerializedName("contact_person")
    private String mContactPerson;
    @SerializedName("contact_person_number")
    private String mContactPersonNumber;
    @SerializedName("email")
    private String mEmail;
    /**
     * Latitude and longitude are kept as strings exactly as received, so callers must parse them,
     * and a non-numeric value is never rejected here.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    /**
     * Nothing here ties the length or order of this list to phone_value, so any pairing between
     * the two is left to the caller.
     */
    @SerializedName("phone_key")
    private List<String> mPhoneKey;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("phone_value")
    private List<String> mPhoneValue;
    /**
     * Status is a string here, unlike the boxed Boolean Status in the member replies, so compare
     * it as text.
     */
    @SerializedName("status")
    private String mStatus;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public void setContactPerson(String mContactPerson) {
        this.mContactPerson = mContactPerson;
    }

    public String getContactPersonNumber() {
        return mContactPersonNumber;
    }

    public void setContactPersonNumber(String mContactPersonNumber) {
        this.mContactPersonNumber = mContactPersonNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public List<String> getPhoneKey() {
        return mPhoneKey;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getPhoneKey; setPhoneValue behaves the same way.
     */
    public void setPhoneKey(List<String> mPhoneKey) {
        this.mPhoneKey = mPhoneKey;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public List<String> getPhoneValue() {
        return mPhoneValue;
    }

    public void setPhoneValue(List<String> mPhoneValue) {
        this.mPhoneValue = mPhoneValue;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
