/*
 * One video row for a list: its int id, title and cover picture address, with getters only.
 */
package com.quadavex.media.entity;

/**
 * A video in a video-type list.
 */
public class VideoListEntity {
    private int id;
    private String articleTitle;
    private String videoCoverPicture;

    public int getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getVideoCoverPicture() {
        return videoCoverPicture;
    }
}
