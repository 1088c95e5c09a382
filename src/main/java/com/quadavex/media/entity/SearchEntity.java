package com.quadavex.media.entity;

/**
 * An article found by a keyword search.
 */
public class SearchEntity extends NewsItemEntity {
}
