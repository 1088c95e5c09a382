/*
 * Shows the user's invite code together with an app download QR image, and lets the user share it.
 * Once the view exists, onViewCreated asks the presenter to load the code. The presenter answers
 * through showInviteCode, which stores the entity in inviteCode and fills the image and the text.
 * The share button reads from that stored entity, so it does nothing until the load has answered.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;

import app.media.base.mvp.ActivityProvider;
import app.core.media.ui.mvp.contract.InviteCodeContract;
import app.core.media.ui.mvp.presenter.InviteCodePresenter;
import app.share.ShareHelper;
import app.share.ShareInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 我的邀请码
 */
public class MyInvitationCodeFragment extends AppFragment<InviteCodePresenter> implements InviteCodeContract.View {
    @BindView(R.id.img_code)
    public ImageView imgCode;
    @BindView(R.id.tv_my_code)
    public TextView tvMyCode;
    @BindView(R.id.tv_login_tip)
    public TextView tvLoginTip;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.btn_commint)
    public TextView btnCommint;
    /**
     * Argument keys used by newInstance when writing and by onCreate when reading, so the two must
     * stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    @BindView(R.id.rootView)
    public NestedScrollView rootView;

    /**
     * Last entity delivered by the presenter; it stays null until showInviteCode runs, and onClick
     * relies on that.
     */
    private InviteCodeEntity inviteCode;

    /**
     * Stores the two strings in the fragment's arguments, which Android keeps across recreation;
     * onCreate copies them back into param1 and param2.
     */
    public static MyInvitationCodeFragment newInstance(String param1, String param2) {
        MyInvitationCodeFragment fragment = new MyInvitationCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showInviteCode(InviteCodeEntity entity) {
        inviteCode = entity;
        // If the QR URL fails to load, the launcher icon is shown in its place.
        Glide.with(this)
                .load(entity.getAppDownloadQrCode())
                .error(R.drawable.ic_launcher)
                .into(imgCode);
        tvMyCode.setText(entity.getMyInvitationCode());
        // Selectable text lets the user long-press the code and copy it.
        tvMyCode.setTextIsSelectable(true);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onBindSuccess(String msg) {
    }

    @Override
    public void showInviteRecords(List<InviteRecordEntity> records) {
    }

    @OnClick(R.id.btn_commint)
    public void onClick() {
        // Nothing to share before the invite code has loaded.
        if (inviteCode == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        // The download QR URL serves both as the shared link and as the preview image.
        shareInfo.targetUrl = inviteCode.getAppDownloadQrCode();
        shareInfo.imageUrl = inviteCode.getAppDownloadQrCode();
        shareInfo.title = inviteCode.getAppName();
        shareInfo.summary = inviteCode.getAppRemarks();
        // The popup is given the activity and rootView; all of the shared content comes from
        // inviteCode.
        ShareHelper.showSharePopup(getActivity()
                , shareInfo, rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_invitation_code, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bold is set on the paint before the code arrives, so the text is already bold when
        // showInviteCode sets it.
        tvMyCode.getPaint().setFakeBoldText(true);
        // Loading starts only here, once the view and its bound fields exist, because
        // showInviteCode writes into those views.
        presenter.loadInviteCode();
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }

    @Override
    public boolean isBindEnabled() {
        return true;
    }
}
