/*
 * Binds the live fragment's banner, list, refresh layout and empty-state views from an inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id and assigns it
 * to the matching fragment field. unbind nulls those fields so the fragment holds no view
 * references after its view hierarchy is gone.
 */
package com.quadavex.media.ui.fragment;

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
import com.youth.banner.Banner;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the lookup throw
    // here instead of leaving a null field behind.
    target.bannerLive = Utils.findRequiredViewAsType(source, R.id.banner_live, "field 'bannerLive'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLive = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
  }
}
