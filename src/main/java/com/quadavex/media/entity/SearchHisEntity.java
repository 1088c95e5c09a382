/*
 * Wraps one history keyword. It is built in code through its constructor, and the keyword cannot
 * change afterwards.
 */
package com.quadavex.media.entity;

/**
 * One keyword of the search history.
 */
public class SearchHisEntity {
    private String keyword;

    public SearchHisEntity(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
