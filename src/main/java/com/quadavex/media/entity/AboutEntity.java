package com.quadavex.media.entity;

/**
 * The app version the server offers for the update check.
 */
public class AboutEntity {
    private int appVersionCode;
    private String apkUrl;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
