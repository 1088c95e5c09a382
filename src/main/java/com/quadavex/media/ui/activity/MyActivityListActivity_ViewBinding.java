/*
 * Connects MyActivityListActivity to its layout. The constructor looks up each annotated view by
 * id under a root view, stores it in the matching public field and sends back-icon taps to
 * onClick; unbind undoes all of this. The constructor has to run after the activity's content view
 * is set, because every lookup is required and fails when the id is not found. unbind may be
 * called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.csjrb.quadavex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyActivityListActivity_ViewBinding implements Unbinder {
  private MyActivityListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back icon.
   */
  private View backView;

  @UiThread
  public MyActivityListActivity_ViewBinding(MyActivityListActivity target) {
    // The window's decor view serves as the root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityListActivity_ViewBinding(final MyActivityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so finish is not asked for twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityListActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
