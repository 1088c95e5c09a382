/*
 * Binds InviteCodeActivity's title, tab container, sliding tabs and pager, plus the close image,
 * which both fills a field and carries the click handler. Clicks on close call the activity's
 * no-argument onClick through a debounced listener. unbind nulls all five fields and detaches the
 * close listener.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;

/**
 * Binds the views of {@link InviteCodeActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View closeView;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tabLayout is bound as a RelativeLayout container, separate from the SlidingTabLayout bound
    // as slTable.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RelativeLayout.class);
    target.slTable = Utils.findRequiredViewAsType(source, R.id.slTable, "field 'slTable'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // close is both a field and a click source. It is found once, cast to ImageView for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    // Held apart from target.close so unbind can still detach the listener after that field is
    // nulled.
    closeView = view;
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
    InviteCodeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.slTable = null;
    target.viewPager = null;
    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
