/*
 * Fills HomeFragment's tab strip, pager, content and retry-layout fields from the inflated view.
 * It wires the search, live and square views to the fragment's single onClick, which tells them
 * apart by id. unbind undoes both, once.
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
 * Binds the views of {@link HomeFragment}, as ButterKnife's annotation processor would generate
 * it. Taps on search, live and square all go to target.onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewSearch;

  private View viewLive;

  private View viewSquare;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // names the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    // Debouncing drops a second tap that lands right after the first, so a quick double tap starts
    // one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live, "method 'onClick'");
    viewLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.square, "method 'onClick'");
    viewSquare = view;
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
    HomeFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.contentLayout = null;
    target.retryLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewSquare.setOnClickListener(null);
    viewSquare = null;
  }
}
