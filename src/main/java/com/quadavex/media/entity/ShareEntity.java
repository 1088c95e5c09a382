/*
 * Read-only holder for the title, image address and page address used when an e-paper page is
 * shared.
 */
package com.quadavex.media.entity;

/**
 * What to share for an e-paper page.
 */
public class ShareEntity {
    private String title;
    private String imgUrl;
    private String paperUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPaperUrl() {
        return paperUrl;
    }
}
