/*
 * Web chrome client that forwards the page's full-screen show and hide requests to a
 * CustomViewHandler. With a null handler both requests are ignored, so the page's full-screen
 * action has no visible effect.
 */
package app.webview;

import android.view.View;

import app.callback.CustomViewHandler;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.ycbjie.webviewlib.X5WebChromeClient;

public class CustomViewChromeClient extends X5WebChromeClient {
    private CustomViewHandler handler;

    public CustomViewChromeClient(CustomViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onHideCustomView() {
        if (handler != null) {
            handler.onHideCustomView();
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (handler != null) {
            handler.onShowCustomView(view, callback);
        }
    }
}
