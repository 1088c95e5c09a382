/*
 * Binds the back button, title and web view of `IntegralRulesActivity` from a root view. The back
 * button gets a debounced listener that calls the activity's no-argument `onClick`. `unbind`
 * clears the fields and the listener, and can be called only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.csjrb.quadavex.R;

public class IntegralRulesActivity_ViewBinding implements Unbinder {
  private IntegralRulesActivity target;

  private View backView;

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRulesActivity_ViewBinding(final IntegralRulesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRulesActivity target = this.target;
    // A second `unbind` throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
