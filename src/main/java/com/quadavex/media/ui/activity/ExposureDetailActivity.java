/*
 * Shows one exposure report fetched by id. start() puts the long id in the Intent, and initData
 * shows a loading indicator and asks the presenter for the report. The presenter answers through
 * onExposureDetail or onError, and both hide the indicator. A video, when present, gets its own
 * ExoPlayer attached to the bound player view, which onDestroy releases. Pictures arrive as one
 * comma-separated string and become one ImageView each.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.widget.player.MyPlayerView;

import app.core.common.util.ImageLoader;
import app.frame.base.util.DisplayUtils;
import framework.mvp.app.ui.exposure.contract.ExposureContract;
import framework.mvp.app.ui.exposure.presenter.ExposureDetailPresenter;

/**
 * 爆料详情：标题、审核状态、时间、地址、内容、视频和图片。
 */
public class ExposureDetailActivity extends AppMVPActivity<ExposureDetailPresenter> implements ExposureContract.DetailView {

    @BindView(R.id.tv_ex_title)
    public TextView tvExTitle;
    @BindView(R.id.tv_ex_status)
    public TextView tvExStatus;
    @BindView(R.id.tv_ex_time)
    public TextView tvExTime;
    @BindView(R.id.tv_ex_address)
    public TextView tvExAddress;
    @BindView(R.id.tv_ex_content)
    public TextView tvExContent;
    @BindView(R.id.ll_pictures)
    public LinearLayout llPictures;
    @BindView(R.id.player)
    public MyPlayerView player;

    /**
     * Entry point for other screens; the id travels as a long extra under "id".
     */
    public static void start(Context context, long id) {
        context.startActivity(new Intent(context, ExposureDetailActivity.class).putExtra("id", id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exposure_detail;
    }

    @Override
    public void initData() {
        showLoading(this);
        // Falls back to id 0 when the Intent carries no "id" extra.
        presenter.getExposureDetail(getIntent().getLongExtra("id", 0));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onExposureDetail(ExDetailsEntity entity) {
        hideLoading();
        tvExTitle.setText(entity.getBrokeNewsTitle());
        // Only status 1 reads as reviewed; any other value, 0 included, shows as pending.
        tvExStatus.setText(entity.getAuditStatus() == 1 ? "已审核" : "待审核");
        tvExTime.setText(entity.getCreateTime());
        tvExAddress.setText(entity.getBrokeNewsAddress());
        tvExContent.setText(entity.getBrokeNewsContent());
        // The player view keeps its layout visibility unless a non-empty video URL arrives. The
        // player is built, given the item and prepared before it is attached and shown.
        if (!TextUtils.isEmpty(entity.getBrokeNewsVideo())) {
            SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(this).build();
            exoPlayer.setMediaItem(MediaItem.fromUri(entity.getBrokeNewsVideo()));
            exoPlayer.prepare();
            player.setPlayer(exoPlayer);
            player.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps pictures from piling up if the detail is delivered more than once.
        llPictures.removeAllViews();
        if (!TextUtils.isEmpty(entity.getBrokeNewsPicture())) {
            // For example, "a.jpg,b.jpg" yields two images. Each is full width with a 10 dp top
            // margin, and adjustViewBounds lets the loaded image set its height.
            for (String url : entity.getBrokeNewsPicture().split(",")) {
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = DisplayUtils.dpToPx(this, 10);
                llPictures.addView(image, params);
                ImageLoader.load(image, url);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A player is only attached by onExposureDetail, so this releases that one before the
        // activity's own teardown in super.
        if (player.getPlayer() != null) {
            player.getPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        hideLoading();
        showToast(message);
    }
}
