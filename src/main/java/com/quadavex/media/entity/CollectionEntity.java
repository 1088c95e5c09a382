/*
 * Read-only favorite record filled by deserialization; articleUrl and the cover picture are kept
 * as plain strings.
 */
package com.quadavex.media.entity;

/**
 * One of the user's favorite records; the source id and content model pick the detail screen.
 */
public class CollectionEntity {
    private int favoriteSourceId;
    /**
     * Kept as the raw number; mapping it to a screen is up to the caller.
     */
    private int contentModelId;
    private String favoriteRecordTitle;
    private String articleCoverPicture;
    private String articleUrl;

    public int getFavoriteSourceId() {
        return favoriteSourceId;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getFavoriteRecordTitle() {
        return favoriteRecordTitle;
    }

    public String getArticleCoverPicture() {
        return articleCoverPicture;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
