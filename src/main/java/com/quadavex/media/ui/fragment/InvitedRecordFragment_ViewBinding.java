/*
 * Assigns InvitedRecordFragment's refresh layout, list and empty layout from the inflated view.
 * There are no click bindings, so unbind only clears these three fields.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of {@link InvitedRecordFragment}, as ButterKnife's
 * annotation processor would generate it.
 */
public class InvitedRecordFragment_ViewBinding implements Unbinder {
  private InvitedRecordFragment target;

  @UiThread
  public InvitedRecordFragment_ViewBinding(InvitedRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout used
    // must hold all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedRecordFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
