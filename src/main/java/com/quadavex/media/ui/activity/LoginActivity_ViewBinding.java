/*
 * Binds LoginActivity's two text inputs, the agreement checkbox and the quick-login row, and sends
 * clicks from eight views to a single onClick(View). Every listener passes the clicked view, so
 * the activity tells the eight sources apart by view id: registration, forgotten password,
 * sign-in, the two agreement links and the three third-party logins. Each clickable view is kept
 * in its own field only so unbind can remove its listener. unbind then clears fields and
 * listeners, and may run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of {@link LoginActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view. None of these are fields of the activity; they exist only for
   * unbind.
   */
  private View tvMobileRegistrationView;
  private View tvForgetPasswordView;
  private View btnSignView;
  private View tvUserAgreementView;
  private View tvPrivacyAgreementView;
  private View tvWxLoginView;
  private View tvQqLoginView;
  private View tvWbLoginView;

  /**
   * Binds using the window decor view as the root, so it must run after the content view is set.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The message strings carry the field names, evUserName and etUserPassword, into the error
    // thrown when a view is missing.
    target.evUserName = Utils.findRequiredViewAsType(source, R.id.ev_user_name, "field 'evUserName'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.llQuickLogin = Utils.findRequiredViewAsType(source, R.id.ll_quick_login, "field 'llQuickLogin'", LinearLayout.class);
    View view;
    // Every clickable view follows the same steps: a required lookup, keeping the view, then
    // attaching a debounced listener that forwards it.
    view = Utils.findRequiredView(source, R.id.tv_mobile_registration, "method 'onClick'");
    tvMobileRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sign-in button goes through the same handler as the links. The checkbox is bound only as
    // a field, not as a click source.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three third-party login views are click sources only; llQuickLogin is bound separately
    // as a field.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onClick'");
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onClick'");
    tvQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb_login, "method 'onClick'");
    tvWbLoginView = view;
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
    LoginActivity target = this.target;
    // Throws on a repeated call. The target reference is cleared before the activity fields, so
    // the binding keeps nothing of the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evUserName = null;
    target.etUserPassword = null;
    target.cbCheck = null;
    target.llQuickLogin = null;

    // Each listener is removed and its view reference dropped, so these views no longer call into
    // the activity.
    tvMobileRegistrationView.setOnClickListener(null);
    tvMobileRegistrationView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    tvQqLoginView.setOnClickListener(null);
    tvQqLoginView = null;
    tvWbLoginView.setOnClickListener(null);
    tvWbLoginView = null;
  }
}
