package com.ycbjie.webviewlib;

/**
 * Stand-in for YCWebView's InterWebListener: what X5WebView's clients report while a page loads.
 */
public interface InterWebListener {
    /** The page has finished loading. */
    void hindProgressBar();

    /** The main page failed to load; type is the web view's error code. */
    void showErrorView(int type);

    /** The page's title has been received. */
    void showTitle(String title);

    /** Load progress, 0 to 100. */
    void startProgress(int newProgress);
}
