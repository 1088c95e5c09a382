package com.quadavex.media.entity;

/**
 * The details of one broke-news (exposure) item.
 */
public class ExDetailsEntity {
}
