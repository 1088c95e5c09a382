/*
 * Read-only tab record; id identifies the category and liveType is its label.
 */
package com.quadavex.media.entity;

/**
 * A live category, one tab each.
 */
public class LiveTabEntity {
    private int id;
    private String liveType;

    public int getId() {
        return id;
    }

    public String getLiveType() {
        return liveType;
    }
}
