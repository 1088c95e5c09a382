package com.quadavex.media.entity;

/**
 * One of the user's own comments.
 */
public class CommentEntity {
}
