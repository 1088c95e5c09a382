/*
 * A topic section: its numeric id and the section name shown for it, with getters only.
 */
package com.quadavex.media.entity;

/**
 * A section of a special topic.
 */
public class SubjectEntity {
    private int id;
    private String sectionName;

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }
}
