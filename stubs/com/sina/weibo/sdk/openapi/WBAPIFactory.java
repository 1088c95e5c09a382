package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

/**
 * Stand-in for the Weibo SDK's WBAPIFactory (the real SDK needs a native library). No Weibo client
 * is present: an authorization reports that error to its listener, and a share, which takes no
 * listener, is dropped.
 */
public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            // Does nothing here, whereas the SDK registers the app with this AuthInfo before
            // authorizing or sharing.
            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
            }

            @Override
            public void setLoggerEnable(boolean enable) {
            }

            @Override
            public void authorize(Activity activity, WbAuthListener listener) {
                listener.onError(new UiError(-1, "未安装微博客户端，无法授权", null));
            }

            /** No authorization is ever started, so no result comes back for it. */
            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            }
        };
    }
}
