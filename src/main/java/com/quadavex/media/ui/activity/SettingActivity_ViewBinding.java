/*
 * Wires the settings screen's views to a SettingActivity. The constructor looks up each required
 * view by id under a root view, stores nine of them in the activity's fields, and attaches click
 * listeners that all forward to the activity's single onClick(View), which must tell the views
 * apart by id. Ten clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. Binding happens once, on construction. unbind reverses it and may
 * be called only once, after which the activity's view fields are null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind uses the null
   * value to detect a second call.
   */
  private SettingActivity target;
  /**
   * Each of these fields holds a view that received a click listener. They are kept only so unbind
   * can remove that listener, and are not exposed to the activity.
   */
  private View ivHerdView;
  private View ivBackView;
  private View llNickView;
  private View llBirthdayView;
  private View llMailboxView;
  private View llSynopsisView;
  private View llGenderView;
  private View llAddressView;
  private View signOutView;
  private View cancelAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree. The content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception, naming the field and method given in the description
    // string, when the id is absent, so a layout without iv_herd stops binding here. This one view
    // is both stored in the activity and made clickable.
    view = Utils.findRequiredView(source, R.id.iv_herd, "field 'ivHerd' and method 'onClick'");
    target.ivHerd = Utils.castView(view, R.id.iv_herd, "field 'ivHerd'", CircleImageView.class);
    ivHerdView = view;
    // ButterKnife's debouncing listener drops further clicks, on this or any other debounced view,
    // until the main thread runs the re-enable step it posts, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are only read and written by the activity and get no listeners.
    // findRequiredViewAsType also checks that each one is of the given class, TextView or
    // ImageView, and fails otherwise.
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgGreen = Utils.findRequiredViewAsType(source, R.id.img_green, "field 'imgGreen'", ImageView.class);

    // iv_back is resolved from com.csjrb.quadavex.R, not this package's R.
    view = Utils.findRequiredView(source, com.csjrb.quadavex.R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining rows and buttons have no activity field. They are bound only for their clicks,
    // all routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClick'");
    llNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mailbox, "method 'onClick'");
    llMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "method 'onClick'");
    llSynopsisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_btn_sign_out, "method 'onClick'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_btn_cancel_account, "method 'onClick'");
    cancelAccountView = view;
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
    // Reading target into a local first lets the method null the field before clearing the
    // activity, so a second unbind sees null and throws instead of touching the views again.
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivHerd = null;
    target.etNick = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvEmail = null;
    target.tvIntroduce = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.imgGreen = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and then
    // the view reference is released as well.
    ivHerdView.setOnClickListener(null);
    ivHerdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llNickView.setOnClickListener(null);
    llNickView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llMailboxView.setOnClickListener(null);
    llMailboxView = null;
    llSynopsisView.setOnClickListener(null);
    llSynopsisView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
