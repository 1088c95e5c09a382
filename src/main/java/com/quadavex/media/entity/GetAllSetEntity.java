/*
 * Read-only settings filled by deserialization. Both values stay strings, so the quick-login check
 * compares text ("1"), not a number.
 */
package com.quadavex.media.entity;

/**
 * The app-wide settings, of which the app keeps the template style and reads the quick-login
 * state ("1" hides the third-party logins on the login screen).
 */
public class GetAllSetEntity {
    private String appTemplateStyle;
    private String quickLoginState;

    public String getAppTemplateStyle() {
        return appTemplateStyle;
    }

    public String getQuickLoginState() {
        return quickLoginState;
    }
}
