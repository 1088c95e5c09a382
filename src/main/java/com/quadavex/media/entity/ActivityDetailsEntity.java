/*
 * Read-only holder for one event's details as the server sends them; the fields are filled by
 * deserialization and only read back.
 */
package com.quadavex.media.entity;

/**
 * Details of one event registration (activity): times, place, cost, quota and the HTML
 * description.
 */
public class ActivityDetailsEntity {
    /**
     * Kept as sent; this class gives the flag no meaning.
     */
    private int delFlag;
    private String eventName;
    /**
     * Both times stay the server's text and are not parsed here.
     */
    private String registrationTime;
    private String eventTime;
    private String eventAddress;
    private String eventCost;
    private String waysReceive;
    private String waysRegistration;
    private String eventDetail;
    private String topPicture;
    /**
     * Current and maximum applicants are separate numbers; nothing here checks that one stays
     * within the other, and both read 0 when the reply omits them.
     */
    private int numberApplicantsNow;
    private int numberApplicantsMax;

    public int getDelFlag() {
        return delFlag;
    }

    public String getEventName() {
        return eventName;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventAddress() {
        return eventAddress;
    }

    public String getEventCost() {
        return eventCost;
    }

    public String getWaysReceive() {
        return waysReceive;
    }

    public String getWaysRegistration() {
        return waysRegistration;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getTopPicture() {
        return topPicture;
    }

    public int getNumberApplicantsNow() {
        return numberApplicantsNow;
    }

    public int getNumberApplicantsMax() {
        return numberApplicantsMax;
    }
}
