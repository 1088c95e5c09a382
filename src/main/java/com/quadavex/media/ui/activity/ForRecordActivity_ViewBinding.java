/*
 * Binds ForRecordActivity's list, refresh layout and empty-state view, and sends back-button
 * clicks to its no-argument onClick. All ids here come from com.csjrb.quadavex.R rather than the
 * module's own R, so they must exist in that resource set.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of {@link ForRecordActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class ForRecordActivity_ViewBinding implements Unbinder {
  private ForRecordActivity target;

  private View ivBackView;

  /**
   * Looks views up under the decor view, so the content view must already be in place.
   */
  @UiThread
  public ForRecordActivity_ViewBinding(ForRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForRecordActivity_ViewBinding(final ForRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    View view;
    // Kept in ivBackView only so unbind can detach the listener later.
    view = Utils.findRequiredView(source, com.csjrb.quadavex.R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    ForRecordActivity target = this.target;
    // Guards against a second unbind. After target is cleared, the activity's view fields are set
    // to null one by one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
