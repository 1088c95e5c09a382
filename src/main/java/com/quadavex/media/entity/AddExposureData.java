package com.quadavex.media.entity;

/**
 * The body of a broke-news (exposure) submission, sent as JSON.
 */
public class AddExposureData {
}
