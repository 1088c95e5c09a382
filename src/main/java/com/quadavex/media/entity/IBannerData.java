/*
 * Lets server entities and items built in the app feed the same banner.
 */
package com.quadavex.media.entity;

/**
 * An item a banner can show: an image with a title.
 */
public interface IBannerData {
    String getImageUrl();

    String getTitle();
}
