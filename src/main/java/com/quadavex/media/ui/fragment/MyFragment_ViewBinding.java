/*
 * Connects MyFragment to its inflated layout. It assigns the six view fields and attaches a click
 * listener to sixteen views, each of which forwards to the fragment's single onClick, which
 * switches on the view id. Views that are both fields and click targets are found once and then
 * cast; rows that only take clicks are looked up without a field. Each clickable view is kept in
 * this class so unbind can detach its listener. unbind may run at most once after the constructor.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private MyFragment target;

  /**
   * Each of these holds a clickable view found in the constructor. It is kept only so unbind can
   * remove the listener and drop the reference.
   */
  private View ivHerdView;
  private View tvNameView;
  private View btnSignOutView;
  private View llMyStarView;
  private View llMyCommentsView;
  private View llTypefaceView;
  private View llClearCacheView;
  private View llFeedBackView;
  private View llContactUsView;
  private View llInviteCodeView;
  private View llMyQuickNavView;
  private View llMyActivityView;
  private View llCancelUsView;
  private View llMyContributeView;
  private View llActivitySignUpView;
  private View llIntegralMallView;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the missing id.
    view = Utils.findRequiredView(source, R.id.iv_herd, "field 'ivHerd' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout uses another type,
    // rather than failing later at a field access.
    target.ivHerd = Utils.castView(view, R.id.iv_herd, "field 'ivHerd'", ImageView.class);
    ivHerdView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // finished handling the first, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter rather than the field, so it
        // keeps calling the same fragment until unbind removes it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get no click handler, so each is looked up and type-checked in one step.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvTypeFaceSize = Utils.findRequiredViewAsType(source, R.id.tv_type_face_size, "field 'tvTypeFaceSize'", TextView.class);
    target.switch_5G = Utils.findRequiredViewAsType(source, R.id.switch_5G, "field 'switch_5G'", Switch.class);
    // Rows bound only for clicks have no fragment field, so their description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_my_star, "method 'onClick'");
    llMyStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_comments, "method 'onClick'");
    llMyCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_typeface, "method 'onClick'");
    llTypefaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onClick'");
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onClick'");
    llContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "method 'onClick'");
    llInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_quick_nav, "method 'onClick'");
    llMyQuickNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_activity, "method 'onClick'");
    llMyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_us, "method 'onClick'");
    llCancelUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_contribute, "method 'onClick'");
    llMyContributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_sign_up, "method 'onClick'");
    llActivitySignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_mall, "method 'onClick'");
    llIntegralMallView = view;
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
    MyFragment target = this.target;
    // The check runs before anything is cleared, so a second unbind fails fast instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object lives on.
    target.ivHerd = null;
    target.tvName = null;
    target.btnSignOut = null;
    target.tvCacheSize = null;
    target.tvTypeFaceSize = null;
    target.switch_5G = null;

    // Each listener is detached before its reference is dropped; otherwise the views would keep
    // listeners that still call into the fragment.
    ivHerdView.setOnClickListener(null);
    ivHerdView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
    llMyStarView.setOnClickListener(null);
    llMyStarView = null;
    llMyCommentsView.setOnClickListener(null);
    llMyCommentsView = null;
    llTypefaceView.setOnClickListener(null);
    llTypefaceView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
    llInviteCodeView.setOnClickListener(null);
    llInviteCodeView = null;
    llMyQuickNavView.setOnClickListener(null);
    llMyQuickNavView = null;
    llMyActivityView.setOnClickListener(null);
    llMyActivityView = null;
    llCancelUsView.setOnClickListener(null);
    llCancelUsView = null;
    llMyContributeView.setOnClickListener(null);
    llMyContributeView = null;
    llActivitySignUpView.setOnClickListener(null);
    llActivitySignUpView = null;
    llIntegralMallView.setOnClickListener(null);
    llIntegralMallView = null;
  }
}
