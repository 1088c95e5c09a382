/*
 * Fills CommentActivity's four view fields from a root view and routes the close button to its
 * onClick, which receives the clicked view. unbind clears both, and may run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of {@link CommentActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View closeView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a missing
    // view fails at binding rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // Only the view is kept, not a field on the activity, since it is needed just to clear its
    // listener in unbind.
    closeView = view;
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
    CommentActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
