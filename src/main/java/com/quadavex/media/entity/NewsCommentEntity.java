package com.quadavex.media.entity;

/**
 * A published comment on an article.
 */
public class NewsCommentEntity {
}
