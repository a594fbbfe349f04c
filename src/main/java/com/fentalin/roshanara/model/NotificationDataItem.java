/*
 * Gson holder for one notification list entry; mixed-case field names follow the JSON keys as
 * sent. Gson fills every field by reflection. Only type, is_read, msg, subject, icon, id,
 * Attachmentype and front_image also have setters, so only those can change after parsing. Every
 * field is a String or a list except type, which is an int.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationDataItem {
    @SerializedName("title3")
    private String title3;
    /**
     * Sent and current timestamps stay raw strings; no parsing or ordering is done here.
     */
    @SerializedName("sent_on")
    private String sentOn;
    /**
     * filename is a list even when one file is sent, and it is null, not empty, when the key is
     * absent.
     */
    @SerializedName("filename")
    private List<String> filename;
    @SerializedName("title1")
    private String title1;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("noti_type")
    private String notiType;
    @SerializedName("title2")
    private String title2;
    @SerializedName("msg")
    private String msg;
    @SerializedName("icon")
    private String icon;
    @SerializedName("subject")
    private String subject;
    @SerializedName("current_date_time")
    private String currentDateTime;
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private String id;
    /**
     * Start and end times are unparsed strings, and nothing checks that the end comes after the
     * start.
     */
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("front_image")
    private String front_image;
    /**
     * Gson matches keys case-sensitively, so only a key spelled Attachmentype with a capital A
     * fills this field; any other spelling leaves it null.
     */
    @SerializedName("Attachmentype")
    private String Attachmentype;
    /**
     * is_read is text, not a boolean, so checks must compare it against the exact string the
     * server sends.
     */
    @SerializedName("is_read")
    private String is_read;
    /**
     * As a primitive int, a missing type key leaves 0 rather than null, so 0 cannot be told apart
     * from an absent value. A non-numeric JSON value makes Gson throw during parsing.
     */
    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * setId replaces the value getId returns, so anything matched earlier by the old id will no
     * longer match.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAttachmentype() {
        return Attachmentype;
    }

    public void setAttachmentype(String attachmentype) {
        Attachmentype = attachmentype;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFront_image() {
        return front_image;
    }

    public void setFront_image(String front_image) {
        this.front_image = front_image;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubject() {
        return subject;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle3() {
        return title3;
    }

    public String getSentOn() {
        return sentOn;
    }

    public String getTitle2() {
        return title2;
    }

    public List<String> getFilename() {
        return filename;
    }

    public String getTitle1() {
        return title1;
    }

    public String getUserId() {
        return userId;
    }

    public String getNotiType() {
        return notiType;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }
}
