/*
 * Looks up the launch image and the skip text in the activity and sends clicks on both to its
 * single onClick, which tells them apart by view. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind nulls both fields and
 * removes both listeners. If the layout lacks either id, or either view has another type, binding
 * throws with the field name in the message.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of {@link SplashActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View ivLaunchView;
  private View tvSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the field and the click target; castView checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_launch, "field 'ivLaunch' and method 'onClick'");
    target.ivLaunch = Utils.castView(view, R.id.iv_launch, "field 'ivLaunch'", ImageView.class);
    ivLaunchView = view;
    // The debouncing listener ignores a second click in the same frame, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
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
    SplashActivity target = this.target;
    // Calling unbind twice throws instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLaunch = null;
    target.tvSkip = null;

    // Removing the listeners breaks the link from the views back to the activity.
    ivLaunchView.setOnClickListener(null);
    ivLaunchView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
