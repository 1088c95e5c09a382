/*
 * Assigns MyInvitationCodeFragment's image, three text views, button and scroll root from the
 * inflated view, and routes button taps to its no-argument onClick. unbind clears all six fields
 * and the listener once, and a second call throws.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of {@link MyInvitationCodeFragment} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class MyInvitationCodeFragment_ViewBinding implements Unbinder {
  private MyInvitationCodeFragment target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View btnCommintView;

  @UiThread
  public MyInvitationCodeFragment_ViewBinding(final MyInvitationCodeFragment target, View source) {
    this.target = target;

    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    View view;
    // btn_commint is found once and serves both as the btnCommint field, cast to TextView, and as
    // the click source. The quoted text names both uses in a failure message.
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", TextView.class);
    btnCommintView = view;
    // The debouncing listener ignores a tap that follows another too closely, so onClick runs once
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitationCodeFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCode = null;
    target.tvMyCode = null;
    target.tvLoginTip = null;
    target.tvTip = null;
    target.btnCommint = null;
    target.rootView = null;

    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
