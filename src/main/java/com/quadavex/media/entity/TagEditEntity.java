package com.quadavex.media.entity;

/**
 * A channel tag as the user arranged it, stored as JSON.
 */
public class TagEditEntity {
}
