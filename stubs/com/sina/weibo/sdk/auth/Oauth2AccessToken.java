package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo SDK's Oauth2AccessToken: a signed-in Weibo user, which the stand-in never yields. */
public class Oauth2AccessToken {

    private String uid;
    private String accessToken;
    private String screenName;

    /**
     * Nothing sets these fields, so every getter returns null here, while the Weibo SDK's token is
     * filled from the authorization response.
     */
    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getScreenName() {
        return screenName;
    }
}
