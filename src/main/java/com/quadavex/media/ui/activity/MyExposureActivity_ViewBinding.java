/*
 * Fills MyExposureActivity's view fields by looking up each id under a root view and casting it to
 * the field's type. unbind later sets those fields back to null.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyExposureActivity's five views. There is no click binding, because close gets its
 * listener in initView, so unbind only clears fields.
 */
public class MyExposureActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private MyExposureActivity target;

  @UiThread
  public MyExposureActivity_ViewBinding(MyExposureActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExposureActivity_ViewBinding(MyExposureActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here instead of leaving a
    // null field.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExposureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
