/*
 * Binds SquareActivity's tab layout and pager fields from the activity's view tree and forwards
 * back-button clicks to its onClick. unbind clears those fields and detaches the click listener,
 * and it throws if called a second time.
 */
package com.quadavex.media.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class SquareActivity_ViewBinding implements Unbinder {

  private SquareActivity target;
  private View backView;

  @UiThread
  public SquareActivity_ViewBinding(SquareActivity target) {
    // Uses the decor view as root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareActivity_ViewBinding(final SquareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the stated class, so binding
    // stops at the first mismatch.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.squLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.squareViewPager2, "field 'viewPager'", ViewPager.class);
    // The back id comes from com.csjrb.quadavex.R. Its click goes to target.onClick.
    view = Utils.findRequiredView(source, com.csjrb.quadavex.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SquareActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the rest, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
