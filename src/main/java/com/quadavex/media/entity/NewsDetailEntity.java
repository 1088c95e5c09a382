/*
 * Holds an article's detail: its titles, body, source, author, relative time text, click count and
 * praise data. Only the praise and favorite flags have setters, so they are the only values a
 * screen can change in place, for example when the user toggles praise, without loading the detail
 * again.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * An article with its texts, counts and the user's praise and favorite flags (0 means set).
 */
public class NewsDetailEntity {
    private int id;
    private String articleTitle;
    private String articleSubTitle;
    private String articleLeaderTitle;
    private String articleContent;
    private String articleSource;
    private String articleAuthor;
    private String diffDateTime;
    /**
     * The click count is kept as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String click;
    /**
     * praiseCount and praiseUserNames are separate fields and nothing here keeps them in step, so
     * the list size need not equal the count.
     */
    private int praiseCount;
    private List<String> praiseUserNames;
    private int praiseType;
    private int favoriteType;

    public int getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleSubTitle() {
        return articleSubTitle;
    }

    public String getArticleLeaderTitle() {
        return articleLeaderTitle;
    }

    public String getArticleContent() {
        return articleContent;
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

    public String getClick() {
        return click;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public List<String> getPraiseUserNames() {
        return praiseUserNames;
    }

    public int getPraiseType() {
        return praiseType;
    }

    /**
     * Setting the flag does not touch praiseCount; a screen that shows the count must adjust it
     * itself.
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
