/*
 * Immutable request body: every field is set once in the constructor and has no getter, so the
 * JSON serializer reads the fields directly by name.
 */
package com.quadavex.media.entity;

/**
 * The body of a broke-news (exposure) submission, sent as JSON.
 */
public class AddExposureData {
    private final int typeId;
    private final String brokeNewsTitle;
    private final String brokeNewsContent;
    private final String brokeNewsAddress;
    /** The uploaded pictures' addresses, separated by commas. */
    private final String brokeNewsPicture;
    private final String brokeNewsVideo;

    /**
     * Arguments are stored exactly as given; the constructor checks none of them.
     */
    public AddExposureData(int typeId, String brokeNewsTitle, String brokeNewsContent, String brokeNewsAddress,
                           String brokeNewsPicture, String brokeNewsVideo) {
        this.typeId = typeId;
        this.brokeNewsTitle = brokeNewsTitle;
        this.brokeNewsContent = brokeNewsContent;
        this.brokeNewsAddress = brokeNewsAddress;
        this.brokeNewsPicture = brokeNewsPicture;
        this.brokeNewsVideo = brokeNewsVideo;
    }
}
