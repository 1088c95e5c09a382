/*
 * Holds the one content string of a text page, read by the screen that shows it.
 */
package com.quadavex.media.entity;

/**
 * A page of text the app shows, such as the user agreement or the privacy policy.
 */
public class WebViewEntity {
    private String content;

    public String getContent() {
        return content;
    }
}
