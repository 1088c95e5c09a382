/*
 * Assigns WebViewFragment's title text, web view and progress bar from the source view by id, with
 * type checks. unbind nulls them again and may run only once.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is absent or the view has another type.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_name, "field 'tvTitleName'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.slide_web_view, "field 'mWebView'", X5WebView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // mWebView is null after this, which the null check in WebViewFragment.onDestroyView
        // allows for.
        target.tvTitleName = null;
        target.mWebView = null;
        target.progress = null;


    }
}
