/*
 * Holds one article row of a news list, and doubles as banner data through IBannerData. Callers
 * read contentModelId to choose which detail screen opens. The banner methods return the cover
 * picture and the title, so one object serves both the list and the banner.
 */
package com.quadavex.media.entity;

/**
 * An article in a news list; contentModelId picks the detail screen (1 article, 2 pictures, 3 web
 * page, 4 video, 8 special topic). Top-of-list items are shown in the banner by cover and title.
 */
public class NewsItemEntity implements IBannerData {
    private int id;
    private int contentModelId;
    private String articleTitle;
    private String articleCoverPicture;
    private String articleUrl;
    private String articleSource;
    private String diffDateTime;

    public int getId() {
        return id;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleCoverPicture() {
        return articleCoverPicture;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    /**
     * The banner image and title are the same fields as getArticleCoverPicture and
     * getArticleTitle, so changing either field changes both the list row and the banner.
     */
    @Override
    public String getImageUrl() {
        return articleCoverPicture;
    }

    @Override
    public String getTitle() {
        return articleTitle;
    }
}
