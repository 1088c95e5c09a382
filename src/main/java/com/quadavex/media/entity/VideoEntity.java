/*
 * Holds a video article for its detail screen: the shared article texts, a summary, the video
 * address, the click and praise counts, and the praise and favorite flags. Only the two flags have
 * setters, so they are the only values a screen changes in place.
 */
package com.quadavex.media.entity;

/**
 * A video article with its texts, counts and the user's praise and favorite flags (0 means set).
 */
public class VideoEntity {
    private String articleTitle;
    private String articleSubTitle;
    private String articleLeaderTitle;
    private String articleSource;
    private String articleAuthor;
    private String diffDateTime;
    private String summary;
    private String videoUrl;
    /**
     * The click count is text while praiseCount is an int, so the two counts need different
     * handling.
     */
    private String click;
    private int praiseCount;
    private int praiseType;
    private int favoriteType;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleSubTitle() {
        return articleSubTitle;
    }

    public String getArticleLeaderTitle() {
        return articleLeaderTitle;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getClick() {
        return click;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPraiseType() {
        return praiseType;
    }

    /**
     * This does not adjust praiseCount; a screen that shows the count updates it on its own.
     */
    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }
}
