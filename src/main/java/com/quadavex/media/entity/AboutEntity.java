/*
 * Read-only holder filled from a server reply; it has only getters, so a deserializer sets the
 * fields.
 */
package com.quadavex.media.entity;

/**
 * The app version the server offers for the update check, and the about page's text (HTML).
 */
public class AboutEntity {
    private int appVersionCode;
    private String apkUrl;
    private String aboutContent;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getAboutContent() {
        return aboutContent;
    }
}
