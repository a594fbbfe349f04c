/*
 * Gson holder for one notification's detail: strings and lists mapped from JSON keys, plus
 * DescriptionItem and TermsConditionItem lists parsed from nested arrays. Gson binds by annotation
 * wherever a field is declared, so title3 and startTime, declared between the getters, are filled
 * the same way. Only Attachmentype has a setter, so every other field changes only through
 * parsing.
 */
package com.fentalin.roshanara.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationDetailData {
    /**
     * Descriptions and TermsCondition use capitalised keys. Each array element becomes one item
     * object, and an absent key leaves the list null.
     */
    @SerializedName("Descriptions")
    private List<DescriptionItem> descriptions;
    @SerializedName("TermsCondition")
    private List<TermsConditionItem> termsCondition;
    @SerializedName("sent_on")
    private String sentOn;
    @SerializedName("filename")
    private List<String> filename;
    @SerializedName("title1")
    private String title1;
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
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("header1")
    private String header1;
    /**
     * Same case-sensitive Attachmentype key as in the list entry; a differently cased key leaves
     * it null.
     */
    @SerializedName("Attachmentype")
    private String Attachmentype;
    /**
     * type is a String here but an int in NotificationDataItem, so the same key's value needs
     * converting before the two are compared.
     */
    @SerializedName("type")
    private String type;
    /**
     * notification_type is read from a separate key from type, and nothing here relates the two.
     */
    @SerializedName("notification_type")
    private String notificationType;

    public List<DescriptionItem> getDescriptions() {
        return descriptions;
    }
    public String getAttachmentype() {
        return Attachmentype;
    }

    public void setAttachmentype(String attachmentype) {
        Attachmentype = attachmentype;
    }

    public String getNotificationType() {
        return notificationType;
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

    public String getEndTime() {
        return endTime;
    }

    public String getTitle1() {
        return title1;
    }

    public String getHeader1() {
        return header1;
    }

    public String getTitle3() {
        return title3;
    }

    @SerializedName("title3")
    private String title3;

    public String getType() {
        return type;
    }

    public String getSentOn() {
        return sentOn;
    }

    public String getStartTime() {
        return startTime;
    }

    @SerializedName("start_time")
    private String startTime;

    public List<String> getFilename() {
        return filename;
    }

    public List<TermsConditionItem> getTermsCondition() {
        return termsCondition;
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
