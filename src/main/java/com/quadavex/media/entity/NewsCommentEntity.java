/*
 * Carries one comment for display: the commenter's nickname and avatar address, the comment text,
 * and its creation time as a string rather than a parsed date.
 */
package com.quadavex.media.entity;

/**
 * A published comment on an article.
 */
public class NewsCommentEntity {
    private String nickName;
    private String userImg;
    private String commentContent;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
