package com.quadavex.media.entity;

/**
 * The body of a contribution (publication) submission, sent as JSON.
 */
public class RequestContributeEntity {
}
