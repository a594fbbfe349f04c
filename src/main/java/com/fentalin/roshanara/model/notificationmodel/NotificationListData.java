/*
 * Models one notification as Gson reads it, keyed by the JSON names in the annotations, and
 * implements Serializable so the object can be written with Java serialization. Every value stays
 * a string, including the id, the user id and all three time fields, so no date or number parsing
 * happens here. Callers that order or compare times must parse them. Absent keys leave their
 * fields null.
 */
package com.fentalin.roshanara.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationListData implements Serializable {

    @SerializedName("end_time")
    private String mEndTime;
    /**
     * Filename holds a list of names rather than one. Gson builds it as an ArrayList, which keeps
     * Java serialization of this object working.
     */
    @SerializedName("filename")
    private List<String> mFilename;
    @SerializedName("id")
    private String mId;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("sent_on")
    private String mSentOn;
    @SerializedName("start_time")
    private String mStartTime;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("subject")
    private String mSubject;
    @SerializedName("user_id")
    private String mUserId;

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public List<String> getFilename() {
        return mFilename;
    }

    public void setFilename(List<String> filename) {
        mFilename = filename;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getSentOn() {
        return mSentOn;
    }

    public void setSentOn(String sentOn) {
        mSentOn = sentOn;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

}
