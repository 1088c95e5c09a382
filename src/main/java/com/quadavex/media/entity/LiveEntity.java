/*
 * Read-only live event record that can also feed a banner: the IBannerData methods return the
 * cover picture and the title.
 */
package com.quadavex.media.entity;

/**
 * A live event in a live category.
 */
public class LiveEntity implements IBannerData {
    private int id;
    private String liveTitle;
    private String liveSource;
    private String liveCoverPicture;
    private String createDateStr;

    public int getId() {
        return id;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveSource() {
        return liveSource;
    }

    public String getLiveCoverPicture() {
        return liveCoverPicture;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    @Override
    public String getImageUrl() {
        // Same value as getLiveCoverPicture, under the banner's name.
        return liveCoverPicture;
    }

    @Override
    public String getTitle() {
        return liveTitle;
    }
}
