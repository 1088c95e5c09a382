/*
 * A list row for a broke-news item: its id, title, picture address and creation time string, with
 * getters only.
 */
package com.quadavex.media.entity;

/**
 * One broke-news (exposure) item in a list; its id is a long.
 */
public class NewsExItemEntity {
    /**
     * The id is a long; narrowing it to int for code that takes int ids could lose large values.
     */
    private long id;
    private String brokeNewsTitle;
    private String brokeNewsPicture;
    private String createTime;

    public long getId() {
        return id;
    }

    public String getBrokeNewsTitle() {
        return brokeNewsTitle;
    }

    public String getBrokeNewsPicture() {
        return brokeNewsPicture;
    }

    public String getCreateTime() {
        return createTime;
    }
}
