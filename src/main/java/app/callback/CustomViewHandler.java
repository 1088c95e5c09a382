/*
 * Callbacks for showing and hiding a full-screen view from the web view, and for asking whether
 * one is showing.
 */
package app.callback;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public interface CustomViewHandler {
    void onHideCustomView();
    boolean isCustomViewShowing();
    void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);
}
