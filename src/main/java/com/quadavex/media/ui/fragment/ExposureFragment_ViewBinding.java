/*
 * Looks up ExposureFragment's four layout views by id and stores them in its public fields, then
 * routes taps on the add icon and the exposure text to its onClick. unbind reverses this only
 * once.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;

/**
 * Binds the views of {@link ExposureFragment} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class ExposureFragment_ViewBinding implements Unbinder {
  private ExposureFragment target;

  /**
   * These clicked views are kept only so unbind can detach their listeners.
   */
  private View ivAddExposureView;
  private View tvExposureView;

  @UiThread
  public ExposureFragment_ViewBinding(final ExposureFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup fails here and the quoted
    // field name appears in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_exposure, "method 'onClick'");
    ivAddExposureView = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap opens
    // one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exposure, "method 'onClick'");
    tvExposureView = view;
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
    ExposureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind one-shot, and a second call throws above. Clearing the
    // fields and listeners keeps the views from holding the fragment.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.contentLayout = null;
    target.retryLayout = null;

    ivAddExposureView.setOnClickListener(null);
    ivAddExposureView = null;
    tvExposureView.setOnClickListener(null);
    tvExposureView = null;
  }
}
