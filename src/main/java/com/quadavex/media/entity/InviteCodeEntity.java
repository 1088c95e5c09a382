/*
 * Read-only sharing data filled by deserialization. All four values are strings passed on as the
 * server sends them, with appName and appRemarks going alongside the code.
 */
package com.quadavex.media.entity;

/**
 * The user's own invitation code, with the app download QR code used for sharing.
 */
public class InviteCodeEntity {
    private String myInvitationCode;
    private String appDownloadQrCode;
    private String appName;
    private String appRemarks;

    public String getMyInvitationCode() {
        return myInvitationCode;
    }

    public String getAppDownloadQrCode() {
        return appDownloadQrCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppRemarks() {
        return appRemarks;
    }
}
