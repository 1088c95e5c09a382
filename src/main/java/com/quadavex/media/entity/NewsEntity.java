/*
 * One content type with an id and two name fields, one for videos and one for articles; a caller
 * picks the getter that fits the kind of list it shows.
 */
package com.quadavex.media.entity;

/**
 * A content type (article channel or video type).
 */
public class NewsEntity {
    private int id;
    private String videoTypeName;
    private String articleTypeName;

    public int getId() {
        return id;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }
}
