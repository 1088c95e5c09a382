/*
 * Read-only details of one exposure item, filled by deserialization. Its id is a long, unlike the
 * int ids elsewhere, and createTime stays the server's text.
 */
package com.quadavex.media.entity;

/**
 * The details of one broke-news (exposure) item.
 */
public class ExDetailsEntity {
    private long id;
    private String brokeNewsTitle;
    private String brokeNewsContent;
    private String brokeNewsAddress;
    /** The pictures' addresses, separated by commas. */
    private String brokeNewsPicture;
    private String brokeNewsVideo;
    private String createTime;
    /** 0 while under review, 1 once reviewed. */
    private int auditStatus;

    public long getId() {
        return id;
    }

    public String getBrokeNewsTitle() {
        return brokeNewsTitle;
    }

    public String getBrokeNewsContent() {
        return brokeNewsContent;
    }

    public String getBrokeNewsAddress() {
        return brokeNewsAddress;
    }

    public String getBrokeNewsPicture() {
        return brokeNewsPicture;
    }

    public String getBrokeNewsVideo() {
        return brokeNewsVideo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
}
