/*
 * Read-only record from the server, filled by deserialization; createTime stays the server's text
 * and is not parsed.
 */
package com.quadavex.media.entity;

/**
 * One of the user's own comments.
 */
public class CommentEntity {
    private String commentContent;
    private String articleTitle;
    private String createTime;

    public String getCommentContent() {
        return commentContent;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getCreateTime() {
        return createTime;
    }
}
