package com.lxj.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Stand-in for Matisse's MimeType: the image and video types a pick may return. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    /**
     * Only these three types exist in this stub, while Matisse's MimeType also lists others such
     * as GIF and WEBP.
     */
    MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
