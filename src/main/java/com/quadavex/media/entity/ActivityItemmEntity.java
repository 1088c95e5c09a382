/*
 * Read-only list item for one event. Being Serializable lets it go into an Intent as an extra,
 * which serializes all its fields, so any field added must be serializable too.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

/**
 * One event registration (activity) in a list; it travels to the notification screen as an intent
 * extra.
 */
public class ActivityItemmEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape.
     */
    private int id;
    private String posterPicture;
    private String eventName;
    private String eventTime;
    private String registrationTime;
    private String eventAddress;
    private String eventRegistrationCode;

    public int getId() {
        return id;
    }

    public String getPosterPicture() {
        return posterPicture;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getEventAddress() {
        return eventAddress;
    }

    public String getEventRegistrationCode() {
        return eventRegistrationCode;
    }
}
