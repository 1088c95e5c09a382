/*
 * Shows a read-only notice for one event sign-up. initData reads a serializable "entity" and an
 * "img_url" string from the launching Intent and copies them into the bound views. The right-hand
 * toolbar image closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.common.base.BaseActivity;
import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;

import app.core.common.util.ImageLoader;

/**
 * 报名通知：已报名活动的海报、名称、报名号、时间、地址和提示，来自启动时带的 "img_url" 与 "entity"。
 */
public class EventNotificationActivity extends BaseActivity {

    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(com.csjrb.quadavex.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_toorbar)
    public RelativeLayout rlToorbar;
    @BindView(R.id.img_icon_bg_su)
    public ImageView imgIconBgSu;
    @BindView(R.id.tv_title_su)
    public TextView tvTitleSu;
    @BindView(R.id.tv_sing_up_num_su)
    public TextView tvSingUpNumSu;
    @BindView(R.id.tv_sign_up_time_su)
    public TextView tvSignUpTimeSu;
    @BindView(R.id.tv_activity_time_su)
    public TextView tvActivityTimeSu;
    @BindView(R.id.tv_activity_address_su)
    public TextView tvActivityAddressSu;
    @BindView(R.id.tv_tip_su)
    public TextView tvTipSu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_notification;
    }

    @Override
    public void initData() {
        // The cast expects the sender to have put an ActivityItemmEntity under "entity". Its
        // getters are called directly below, so the extra has to be present.
        ActivityItemmEntity entity = (ActivityItemmEntity) getIntent().getSerializableExtra("entity");
        // The poster comes from the separate "img_url" extra, not from the entity, and is drawn
        // with a corner-radius argument of 10.
        ImageLoader.loadRoundImage(imgIconBgSu, getIntent().getStringExtra("img_url"), 10);
        tvTitleSu.setText(entity.getEventName());
        // Each line puts a fixed Chinese label in front of the entity value. The value is joined
        // by string concatenation, so it is shown as text whatever its type.
        tvSingUpNumSu.setText("报名号:" + entity.getEventRegistrationCode());
        tvSignUpTimeSu.setText("报名时间:" + entity.getRegistrationTime());
        tvActivityTimeSu.setText("活动时间:" + entity.getEventTime());
        tvActivityAddressSu.setText("活动地址:" + entity.getEventAddress());
    }

    /**
     * Bound to img_right, the toolbar image that acts as this screen's close button.
     */
    @OnClick(R.id.img_right)
    public void onClick() {
        finish();
    }
}
