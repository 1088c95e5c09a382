package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK's WeiboMultiMessage: the parts of one Weibo share. */
public class WeiboMultiMessage {

    public TextObject textObject;
    public WebpageObject mediaObject;
}
