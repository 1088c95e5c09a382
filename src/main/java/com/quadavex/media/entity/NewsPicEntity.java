/*
 * Holds a picture article for its detail screen: the shared article texts, the user's praise and
 * favorite flags, and an ordered list of pictures, each with an address and a caption. Only the
 * two flags can be set, so a screen can update them in place after a toggle while the texts and
 * pictures stay as loaded.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * A picture article: its texts, the user's praise and favorite flags (0 means set) and its
 * pictures.
 */
public class NewsPicEntity {
    private String articleTitle;
    private String articleSubTitle;
    private String articleLeaderTitle;
    private String articleSource;
    private String articleAuthor;
    private String diffDateTime;
    private int praiseType;
    private int favoriteType;
    private List<PictureGroupDTOListBean> pictureGroupDTOList;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleSubTitle() {
        return articleSubTitle;
    }

    public String getArticleLeaderTitle() {
        return articleLeaderTitle;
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

    public int getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    /**
     * The field has no initializer, so it is null unless filled, and callers should check before
     * iterating. The getter returns the stored list itself, so changes made through it change this
     * object.
     */
    public List<PictureGroupDTOListBean> getPictureGroupDTOList() {
        return pictureGroupDTOList;
    }

    /**
     * One picture of the article with its caption.
     */
    public static class PictureGroupDTOListBean {
        private String pictureUrl;
        private String pictureRemark;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPictureRemark() {
            return pictureRemark;
        }
    }
}
