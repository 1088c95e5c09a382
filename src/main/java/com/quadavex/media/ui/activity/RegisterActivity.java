/*
 * Collects a phone number, an SMS code and a password, encrypts the password with a key fetched
 * from the presenter, and submits the registration, attaching the "serMap" profile when it is
 * present. initData requests the key, onEncryptKey stores it, and submit needs it before it
 * encrypts. The get-code button is disabled on tap, onCodeSent starts a 60-second countdown that
 * enables it again, and onError enables it only when no countdown is running. On success the login
 * is saved and MainActivity is brought to the front.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;

import app.core.media.module.mvp.contract.RegisterContract;
import app.core.media.module.mvp.presenter.RegisterPresenter;
import app.core.media.util.EncryptUtils;
import app.media.api.AppPreferences;
import app.media.base.mvp.ActivityProvider;

import java.util.UUID;

/**
 * 手机号注册：手机号、短信验证码、密码。由第三方登录打开时带 "serMap"（该第三方账号的资料），注册即把手机号绑定到它。
 */
public class RegisterActivity extends AppMVPActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;

    /**
     * The register token and the verify code are asked for under this same id.
     */
    private final String deviceId = UUID.randomUUID().toString();
    /**
     * Null until onEncryptKey; a failed encryption asks for it again.
     */
    private String encryptKey;
    /**
     * Non-null only while a countdown runs; onFinish resets it and onError reads it.
     */
    private CountDownTimer codeTimer;

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public int initView() {
        // The same extra decides both the title and the button text.
        tvTitle.setText(getIntent().hasExtra("serMap") ? "绑定手机号" : "注册");
        btnSubmit.setText(getIntent().hasExtra("serMap") ? "绑定" : "注册");
        return 0;
    }

    @Override
    public void initData() {
        presenter.loadEncryptKey();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is checked, not the characters; "138 0013 8000" has inner
        // spaces, is 13 characters long and is rejected.
        if (phone.length() != 11) {
            showTip("请输入正确的手机号");
            return;
        }
        // Stays disabled until the code is sent and the countdown ends, or the request fails.
        tvGetCode.setEnabled(false);
        presenter.sendVerifyCode(phone, deviceId);
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (phone.length() != 11) {
            showTip("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showTip("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showTip("请输入密码");
            return;
        }
        // When encryption throws, nothing is sent and the form is kept. The key is requested
        // again, and the user has to tap submit once more.
        try {
            password = EncryptUtils.encrypt(password, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            showTip("提交失败，请稍后重试");
            presenter.loadEncryptKey();
            return;
        }
        // The loader appears only after validation and encryption succeed; onRegisterSuccess or
        // onError hides it.
        showLoading(getContext());
        submit(phone, password, code);
    }

    /**
     * Sends the checked form; password is already encrypted.
     */
    protected void submit(String phone, String password, String code) {
        // Without the extra, the map is null and the request is a plain registration.
        presenter.register(phone, password, code, (SerializableHashMap) getIntent().getSerializableExtra("serMap"));
    }

    @Override
    public void onEncryptKey(String key) {
        // A later key replaces the earlier one and is used from the next submit on.
        encryptKey = key;
    }

    @Override
    public void onCodeSent(String msg) {
        showToast(msg);
        // Counts 60000 ms in 1000 ms ticks, and integer division sets the label; for example,
        // 59400 ms left shows "59s".
        codeTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared before the button is enabled, so a later onError sees that no countdown
                // is running.
                codeTimer = null;
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * The new user is logged in and the main screen comes back, closing the login screen under
     * this one.
     */
    @Override
    public void onRegisterSuccess(LoginEntity entity) {
        hideLoading();
        // The login is stored before MainActivity is started, so the main screen comes back
        // already logged in.
        AppPreferences.getInstance().setLogin(entity);
        showToast("注册成功");
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void onResetSuccess(String msg) {
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        // A running countdown keeps the code button disabled.
        if (codeTimer == null) {
            // Needed after a failed code request, which left the button disabled in sendCode.
            tvGetCode.setEnabled(true);
        }
        showTip(msg);
    }

    @Override
    public void onDestroy() {
        if (codeTimer != null) {
            // Stops ticks that would otherwise write to the views after the screen is gone.
            codeTimer.cancel();
        }
        super.onDestroy();
    }
}
