/*
 * Looks up the event notification screen's views and stores them in the activity's fields, and
 * makes the right-hand image call the activity's click handler. Every lookup uses Butter Knife's
 * required-view helpers, so building a binding throws if any id is missing from the inflated
 * layout. unbind undoes the same work and may run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class EventNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards, which is how a second unbind is detected.
   */
  private EventNotificationActivity target;

  /**
   * Kept separately so unbind can still remove the listener after target.imgRight has been nulled.
   */
  private View viewImgRight;

  @UiThread
  public EventNotificationActivity_ViewBinding(EventNotificationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventNotificationActivity_ViewBinding(final EventNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    // Butter Knife's debouncing listener ignores repeat clicks for a short time, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not forwarded because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToorbar = Utils.findRequiredViewAsType(source, R.id.rl_toorbar, "field 'rlToorbar'", RelativeLayout.class);
    target.imgIconBgSu = Utils.findRequiredViewAsType(source, R.id.img_icon_bg_su, "field 'imgIconBgSu'", ImageView.class);
    target.tvTitleSu = Utils.findRequiredViewAsType(source, R.id.tv_title_su, "field 'tvTitleSu'", TextView.class);
    target.tvSingUpNumSu = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_num_su, "field 'tvSingUpNumSu'", TextView.class);
    target.tvSignUpTimeSu = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time_su, "field 'tvSignUpTimeSu'", TextView.class);
    target.tvActivityTimeSu = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_su, "field 'tvActivityTimeSu'", TextView.class);
    target.tvActivityAddressSu = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_su, "field 'tvActivityAddressSu'", TextView.class);
    target.tvTipSu = Utils.findRequiredViewAsType(source, R.id.tv_tip_su, "field 'tvTipSu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventNotificationActivity target = this.target;
    // A second call fails loudly instead of nulling fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.tvTitle = null;
    target.rlToorbar = null;
    target.imgIconBgSu = null;
    target.tvTitleSu = null;
    target.tvSingUpNumSu = null;
    target.tvSignUpTimeSu = null;
    target.tvActivityTimeSu = null;
    target.tvActivityAddressSu = null;
    target.tvTipSu = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the image
    // view no longer keeps it reachable.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
