package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK's WebpageObject: the web page card of a Weibo share. */
public class WebpageObject {

    public String actionUrl;
    public String title;
    public String description;
    public String defaultText;
    public byte[] thumbData;
}
