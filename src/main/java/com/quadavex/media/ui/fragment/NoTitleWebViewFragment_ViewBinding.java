/*
 * Butterknife-style binder for NoTitleWebViewFragment. The constructor finds the web view and the
 * progress bar by id in the inflated view and stores them in the fragment's fields, throwing if
 * either is missing or of another type. unbind nulls both fields.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.SlideWebView;
import com.ycbjie.webviewlib.WebProgress;

public class NoTitleWebViewFragment_ViewBinding implements Unbinder {
  private NoTitleWebViewFragment target;

  @UiThread
  public NoTitleWebViewFragment_ViewBinding(NoTitleWebViewFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.slide_web_view, "field 'mWebView'", SlideWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoTitleWebViewFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progress = null;
  }
}
