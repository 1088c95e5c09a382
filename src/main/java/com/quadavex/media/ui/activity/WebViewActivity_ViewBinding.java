/*
 * Finds the close button, title and X5WebView of WebViewActivity's layout, stores them in its
 * public fields and routes close taps to onClick. unbind clears the fields and the listener and
 * may only run once. The constructor needs the layout already set on the window.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.ycbjie.webviewlib.X5WebView;

/**
 * Binds the views of {@link WebViewActivity}, as ButterKnife's annotation processor would
 * generate it.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private WebViewActivity target;

  private View viewClose;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws an IllegalStateException carrying this description when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    // Debounced, so a rapid double tap calls finish through onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.slide_web_view, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.webView = null;

    // Removing the listener stops the button from holding the activity through its click handler.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
