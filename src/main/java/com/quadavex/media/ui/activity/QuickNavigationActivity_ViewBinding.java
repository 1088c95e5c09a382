/*
 * Looks up the title and grid views in the activity, stores them in its public fields, and routes
 * clicks on the back image to its onClick; unbind clears the same fields and the listener. The
 * one-argument constructor searches the window's decor view, so it only works after the content
 * view has been set. A lookup throws when the layout lacks the id, and the message names the field
 * or method.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of {@link QuickNavigationActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class QuickNavigationActivity_ViewBinding implements Unbinder {
  private QuickNavigationActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View ivBackView;

  @UiThread
  public QuickNavigationActivity_ViewBinding(QuickNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickNavigationActivity_ViewBinding(final QuickNavigationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives in the same frame as
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickNavigationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gridView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
