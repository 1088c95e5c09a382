/*
 * Edits one text field of the signed-in user's profile, chosen by the 'title' extra, which also
 * serves as the screen title and part of the hint. initView reads that label, initData pre-fills
 * the box from the cached LoginEntity by matching it against three fixed labels, and submit sends
 * the trimmed text through the presenter in the argument slot that belongs to that label. On
 * success the cached entity is updated, saved through AppPreferences and posted with
 * EventNotifier, and then a dialog lets the user close the screen.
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
import com.quadavex.media.entity.LoginEntity;

import vendor.media.app.module.profile.contract.UserInfoView;
import vendor.media.app.module.profile.presenter.UserInfoPresenter;
import app.media.api.AppPreferences;
import vendor.media.core.event.EventNotifier;
import app.media.base.mvp.ActivityProvider;
import vendor.popup.dialog.MessageDialog;
import app.common.popup.callback.AgreeCallback;

public class ChangeNickActivity extends AppMVPActivity<UserInfoPresenter> implements UserInfoView.UserInfoListener {

    @BindView(com.csjrb.quadavex.R.id.tv_title)
    public TextView tvTitle;



    @BindView(R.id.tv_hint)
    public TextView tvHint;

    @BindView(R.id.et_nick)
    public EditText etNick;

    /**
     * Set in initView and matched in initData, onClick and onModifySuccess; it must equal one of
     * the three labels in those switches, since any other value pre-fills nothing and submits
     * nothing, and a null value makes each switch throw NullPointerException.
     */
    private String fieldName;

    /**
     * Loaded in initData and changed in place by the success callbacks, so the object that is
     * saved and posted is this cached entity, not the one the server returns.
     */
    private LoginEntity loginEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int initView() {

        // Requires extras on the launching intent; getExtras() returns null otherwise and this
        // line throws.
        fieldName = getIntent().getExtras().getString("title");


        tvTitle.setText(fieldName);
        etNick.setHint("请输入" + fieldName);

        return 0;
    }

    @Override
    public void initData() {
        loginEntity = getLoginEntity();

        // Only the first label also sets the hint line; for the other two, tvHint keeps its layout
        // text.
        switch (fieldName) {
            case "昵称":
                etNick.setText(loginEntity.getNickName());
                tvHint.setText("好名字可以让你的朋友更容易记住你");
                break;
            case "简介":
                etNick.setText(loginEntity.getUserIntroduce());
                break;
            case "邮箱":
                etNick.setText(loginEntity.getUserEmail());
                break;
        }
    }

    @OnClick({com.csjrb.quadavex.R.id.iv_back, R.id.iv_clean, R.id.tv_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.csjrb.quadavex.R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_clean) {
            etNick.setText("");
        } else if (id == R.id.tv_submit) {

            // Trimmed, so a box holding only spaces counts as empty and is rejected with a toast
            // before any request.
            String content = etNick.getText().toString().trim();

            if (TextUtils.isEmpty(content)) {
                showToast("请输入" + fieldName);
                return;
            }

            // updateUserInfo takes six values and this screen fills exactly one of them: the first
            // for the first label, the fourth for the second and the fifth for the third, with
            // null in the rest.
            switch (fieldName) {
                case "昵称":
                    presenter.updateUserInfo(content, null, null, null, null, null);
                    break;
                case "简介":
                    presenter.updateUserInfo(null, null, null, content, null, null);
                    break;
                case "邮箱":
                    presenter.updateUserInfo(null, null, null, null, content, null);
                    break;
            }
        }
    }

    @Override
    public void onNickSuccess(LoginEntity entity) {
        loginEntity.setNickName(entity.getNickName());
        AppPreferences.getInstance().setLogin(loginEntity);
        EventNotifier.post(100, loginEntity);
        new MessageDialog.Builder(getContext())
                .setCancelable(Boolean.FALSE)
                .showConfirm("温馨提示", fieldName + "修改成功", "", "确认", new AgreeCallback() {
                    @Override
                    public void onAgree() {
                        finish();
                    }
                }, null, true)
                .show();
    }

    @Override
    public void onModifySuccess(LoginEntity entity) {
        // The new value is read again from the edit box, trimmed as it was at submit, rather than
        // taken from the returned entity.
        switch (fieldName) {
            case "昵称":
                loginEntity.setNickName(etNick.getText().toString().trim());
                break;
            case "简介":
                loginEntity.setUserIntroduce(etNick.getText().toString().trim());
                break;
            case "邮箱":
                loginEntity.setUserEmail(etNick.getText().toString().trim());
                break;
        }

        AppPreferences.getInstance().setLogin(loginEntity);
        EventNotifier.post(100, loginEntity);


        // The dialog cannot be cancelled, so its confirm button is the way out, and pressing it
        // finishes the activity.
        new MessageDialog.Builder(getContext())
                .setCancelable(Boolean.FALSE)
                .showConfirm("温馨提示", fieldName + "修改成功", "", "确认", new AgreeCallback() {
                    @Override
                    public void onAgree() {
                        finish();
                    }
                }, null, true)
                .show();
    }

    @Override
    public void onError(String err) {
        showToast(err);
    }
}
