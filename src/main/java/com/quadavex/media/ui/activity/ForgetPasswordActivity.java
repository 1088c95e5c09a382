/*
 * Reuses the registration screen's form and presenter, relabelled for a password reset, and sends
 * resetPassword instead of a registration call. onResetSuccess hides loading, shows the server
 * message and closes the screen.
 */
package com.quadavex.media.ui.activity;

/**
 * 忘记密码：与注册同一表单（手机号、短信验证码、新密码），提交即重置该手机号的密码，成功后回到登录页。
 */
public class ForgetPasswordActivity extends RegisterActivity {

    @Override
    public int initView() {
        tvTitle.setText("忘记密码");
        etPassword.setHint("请输入新密码");
        btnSubmit.setText("重置密码");
        return 0;
    }

    @Override
    protected void submit(String phone, String password, String code) {
        presenter.resetPassword(phone, password, code);
    }

    @Override
    public void onResetSuccess(String msg) {
        hideLoading();
        showToast(msg);
        finish();
    }
}
