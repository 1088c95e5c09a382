/*
 * Mutable banner item built in code through its setters, unlike the read-only server entities;
 * both fields stay null until set.
 */
package com.quadavex.media.entity;

/**
 * A banner page built in the app: an image and its title.
 */
public class DataBean implements IBannerData {
    private String imageUrl;
    private String title;

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
