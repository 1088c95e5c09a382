package com.quadavex.media.entity;

/**
 * A content type (article channel or video type).
 */
public class NewsEntity {
    private int id;
    private String videoTypeName;

    public int getId() {
        return id;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }
}
