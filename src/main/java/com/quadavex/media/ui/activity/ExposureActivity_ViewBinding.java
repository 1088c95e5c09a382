/*
 * Binds the exposure screen's tab strip, pager, content and retry panels, and its two action
 * views, into public fields of the activity. The close image is also connected to the activity's
 * onClick. The lookups are Butter Knife required-view calls, so a missing id throws while the
 * binding is built. unbind nulls the same fields and detaches the close listener, and a second
 * call throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;

public class ExposureActivity_ViewBinding implements Unbinder {
  private ExposureActivity target;

  /**
   * Kept so unbind can detach the listener even after target.imgClose has been cleared.
   */
  private View viewClose;

  @UiThread
  public ExposureActivity_ViewBinding(ExposureActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExposureActivity_ViewBinding(final ExposureActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    target.tvExposure = Utils.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tvExposure'", TextView.class);
    target.ivAddExposure = Utils.findRequiredViewAsType(source, R.id.iv_add_exposure, "field 'ivAddExposure'", ImageView.class);
    // Looks up the view once and uses it both for the field and for the click binding.
    view = Utils.findRequiredView(source, R.id.close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.close, "field 'imgClose'", ImageView.class);
    viewClose = view;
    // The debouncing listener lets a quick double tap on close reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view because the activity's onClick compares its id with
        // R.id.close.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureActivity target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.tvExposure = null;
    target.ivAddExposure = null;
    target.imgClose = null;

    // Removing the listener breaks the anonymous class's reference to the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
