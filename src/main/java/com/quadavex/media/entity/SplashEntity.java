/*
 * Carries the start-page ad's cover picture, advertiser name and target address. It implements
 * Serializable so it can be put in an intent, and because all its fields are strings nothing more
 * is needed to serialize it.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

/**
 * The start-page advertisement; it travels to the splash screen as an intent extra.
 */
public class SplashEntity implements Serializable {
    private String coverPicture;
    private String advertiserName;
    private String advertisementUrl;

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }
}
