/*
 * Collects feedback text and optional contact details and hands them to the presenter. The
 * presenter replies through onSubmitSuccess, which closes the screen, or through onError, which
 * keeps the form open and shows the message. The back and submit buttons both go through one
 * onClick that branches on the view id.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;

import app.media.base.mvp.ActivityProvider;
import vendor.media.app.module.profile.contract.FeedBackView;
import vendor.media.app.module.profile.presenter.FeedBackPresenter;

/**
 * 意见反馈：反馈内容（必填）与联系方式，提交给服务端。
 */
public class FeedBackActivity extends AppMVPActivity<FeedBackPresenter> implements FeedBackView.FeedBackListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_contact)
    public EditText etContact;

    /**
     * Returns the activity itself as the ActivityProvider the presenter works with.
     */
    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public int initView() {
        tvTitle.setText("意见反馈");
        return 0;
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Content is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showTip("请输入反馈内容");
            return;
        }
        showLoading(getContext());
        // Contact is trimmed but not checked, so an empty string is passed through as is.
        presenter.submit(content, etContact.getText().toString().trim());
    }

    @Override
    public void onSubmitSuccess(String msg) {
        hideLoading();
        showToast(msg);
        finish();
    }

    @Override
    public void onError(String err) {
        hideLoading();
        showTip(err);
    }
}
