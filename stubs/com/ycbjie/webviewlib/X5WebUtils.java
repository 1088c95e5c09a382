package com.ycbjie.webviewlib;

import android.content.Context;

/**
 * Stand-in for YCWebView's X5WebUtils. The real init() starts the X5 core download through QbSdk;
 * here no core is fetched, so every X5WebView runs on the system WebView that TBS falls back to.
 */
public final class X5WebUtils {
    private X5WebUtils() {
    }

    public static void init(Context context) {
    }
}
