/*
 * Read-only category record; id identifies the category and brokeNewsType is its tab label.
 */
package com.quadavex.media.entity;

/**
 * A broke-news (exposure) category, one tab each.
 */
public class ExposureTypeEntity {
    private int id;
    private String brokeNewsType;

    public int getId() {
        return id;
    }

    public String getBrokeNewsType() {
        return brokeNewsType;
    }
}
