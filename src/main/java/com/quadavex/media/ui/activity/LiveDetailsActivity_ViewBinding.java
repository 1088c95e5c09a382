/*
 * Binds LiveDetailsActivity's ten view fields and its back-button handler to views under a root
 * view, and clears them again in unbind. Lookups use two resource classes, and each id comes from
 * the same class the activity names in its annotation, so both classes must resolve to views in
 * the inflated layout. The back button gets a debouncing listener that calls the activity's
 * onClick, which cancels the pending refresh task and finishes the screen. unbind nulls every
 * field and detaches that listener.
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

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  private LiveDetailsActivity target;

  private View ivBackView;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    // The decor view is the root, so this constructor only works after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeated taps in quick succession reach onClick once, so finish is not requested twice from
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three header fields resolve through com.quadavex.media.R, as the activity declares them.
    target.tvLiveName = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveSource = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_live_source, "field 'tvLiveSource'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    // recyclerView and refreshLayout come from the imported R. Every lookup here is required, so a
    // layout that lacks any of these ids fails at construction rather than leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The two empty-state children also resolve through com.quadavex.media.R, matching the
    // activity's annotations, while their container emptyLayout uses the imported R.
    target.emptyImage = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // Clearing target on the first call makes unbind one-shot; a second call throws here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLiveName = null;
    target.tvLiveSource = null;
    target.tvLiveTime = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    // The listener is detached before the reference is dropped, so no click can reach onClick on
    // an activity whose fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
