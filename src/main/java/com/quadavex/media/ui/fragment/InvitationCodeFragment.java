/*
 * Lets the user type an inviter's code and send it to the presenter for binding, and a successful
 * bind locks the input. The fragment implements the shared invite-code view contract, so the code
 * and record callbacks do nothing here.
 */
package com.quadavex.media.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;

import app.core.media.ui.mvp.contract.InviteCodeContract;
import app.core.media.ui.mvp.presenter.InviteCodePresenter;

import java.util.List;

/**
 * 填写邀请码：输入邀请人的邀请码并绑定，每个账号只能绑定一次。
 */
public class InvitationCodeFragment extends AppFragment<InviteCodePresenter> implements InviteCodeContract.View {
    @BindView(R.id.et_invitation_code)
    public EditText etInvitationCode;
    @BindView(R.id.btn_bind)
    public TextView btnBind;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitation_code;
    }

    @OnClick(R.id.btn_bind)
    public void onClick() {
        // Trimming makes input of only spaces count as empty: "  " becomes "" and shows the prompt
        // without sending any request.
        String code = etInvitationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showTip("请输入邀请码");
            return;
        }
        presenter.bindInvitationCode(code);
    }

    /**
     * Once bound, the code can't be entered again.
     */
    @Override
    public void onBindSuccess(String msg) {
        showToast(msg);
        // Both the field and the button are disabled, so a bound account cannot send a second
        // request from this screen.
        etInvitationCode.setEnabled(false);
        btnBind.setEnabled(false);
        btnBind.setText("已绑定");
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages, including errors, appear as a tip. The field and button stay
        // enabled, so the user can try again.
        showTip(msg);
    }

    @Override
    public void showInviteCode(InviteCodeEntity entity) {
    }

    @Override
    public void showInviteRecords(List<InviteRecordEntity> records) {
    }
}
