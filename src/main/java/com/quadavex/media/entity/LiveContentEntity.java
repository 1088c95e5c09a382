/*
 * Read-only post record filled by deserialization; text, picture and createTime are kept as
 * strings just as the server sends them.
 */
package com.quadavex.media.entity;

/**
 * One post of a live event.
 */
public class LiveContentEntity {
    private String liveContent;
    private String livePicture;
    private String createTime;

    public String getLiveContent() {
        return liveContent;
    }

    public String getLivePicture() {
        return livePicture;
    }

    public String getCreateTime() {
        return createTime;
    }
}
