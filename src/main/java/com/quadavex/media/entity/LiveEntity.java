package com.quadavex.media.entity;

/**
 * A live event in a live category.
 */
public class LiveEntity {
}
