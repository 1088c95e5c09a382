/*
 * Looks up PaperFragment's web view, progress bar and root layout in the given source view and
 * stores them in the fragment's fields, then sends clicks on the share view to the fragment's
 * onClick. The constructor does all the binding at once. unbind reverses it and may be called only
 * once, after which the fragment's view fields are null.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

/**
 * Binds the views of {@link PaperFragment} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class PaperFragment_ViewBinding implements Unbinder {
  private PaperFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the share view has no field on the
   * fragment.
   */
  private View shareView;

  @UiThread
  public PaperFragment_ViewBinding(final PaperFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    View view;
    // Throws if the layout has no R.id.share, and the description string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progress = null;
    target.rootView = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
