/*
 * Gson fills one board or management member from the JSON keys named in the annotations, writing
 * the private fields by reflection; a key that is absent leaves its field null.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

public class BoardAndManagementData {

    @SerializedName("email")
    private String mEmail;
    /**
     * A single string here, not a list as in the gallery and rules replies.
     */
    @SerializedName("images")
    private String mImages;
    @SerializedName("name")
    private String mName;
    @SerializedName("position")
    private String mPosition;
    @SerializedName("telephone")
    private String mTelephone;

    public String getEmail() {
        return mEmail;
    }

    public String getImages() {
        return mImages;
    }

    public String getName() {
        return mName;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getTelephone() {
        return mTelephone;
    }
}
