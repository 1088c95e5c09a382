/*
 * Connects `IntegralMallActivity`'s annotated fields and click handler to views found under a root
 * view, in the way ButterKnife binding classes do. The constructor looks up each required view and
 * casts it into the activity's public field. It also attaches debounced click listeners to the
 * back, record and my-points views, and each of them forwards to `target.onClick`. Those three
 * views are kept in fields so that `unbind` can remove their listeners. `unbind` clears every
 * field and listener, and can be called only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class IntegralMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null here marks the bindings as already cleared.
   */
  private IntegralMallActivity target;

  /**
   * The clickable views are kept so `unbind` can detach their listeners after the activity's
   * fields are nulled.
   */
  private View backView;

  private View forRecordView;

  private View myInteView;

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is not found, naming the field and method in the
    // message, so a layout missing this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.ll_for_record, "field 'llForRecord' and method 'onClick'");
    target.llForRecord = Utils.castView(view, com.quadavex.media.R.id.ll_for_record, "field 'llForRecord'", LinearLayout.class);
    forRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.ll_my_inte, "field 'llMyInte' and method 'onClick'");
    target.llMyInte = Utils.castView(view, com.quadavex.media.R.id.ll_my_inte, "field 'llMyInte'", LinearLayout.class);
    myInteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llForRecord = null;
    target.llMyInte = null;
    target.recyclerView = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer hold callbacks that reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    forRecordView.setOnClickListener(null);
    forRecordView = null;
    myInteView.setOnClickListener(null);
    myInteView = null;
  }
}
