/*
 * Shows a launch screen with a five-step skip countdown and an optional cover image, then opens
 * MainActivity. initData starts a Timer that lowers countdown once per second off the main thread
 * and posts message 1. The main-thread handler then redraws the skip label and leaves for
 * MainActivity when countdown reaches zero. The cover comes from an "entity" intent extra or,
 * without one, from the presenter's onSplashLoaded; both store splashEntity and post message 2 to
 * load the picture. Tapping the skip label leaves at once, and tapping the image opens the
 * advertiser's page on top of MainActivity once an entity is known.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;

import app.media.base.mvp.ActivityProvider;
import app.module.media.ui.mvp.contract.SplashContract;
import app.module.media.ui.mvp.presenter.SplashPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppMVPActivity<SplashPresenter>
    implements SplashContract.IView {

  @BindView(R.id.iv_launch)
  public ImageView ivLaunch;
  @BindView(R.id.tv_skip)
  public TextView tvSkip;

  private SplashEntity splashEntity;

  /**
   * Seconds left before the automatic exit. Only the timer task lowers it, and the screen leaves
   * once it is zero or below.
   */
  private int countdown = 5;
  private Timer timer = new Timer();
  private TimerTask timerTask;

  /**
   * Created on the main thread, so both message kinds are handled there and may touch views.
   * Message 1 is a countdown tick, and message 2 means splashEntity is ready.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          tvSkip.setText(countdown + " 跳过");
          // The first tick comes after one second and countdown goes 4, 3, 2, 1, 0, so navigation
          // happens on the fifth tick, about five seconds in.
          if (countdown <= 0) {
            cancelTimers();
            openActivity(MainActivity.class);
            finish();
          }
          break;
        case 2:
          boolean hasEntity = splashEntity != null;
          boolean isImage = hasEntity && splashEntity.getCoverPicture() != null;
          if (isImage) {
            Glide.with(getContext()).load(splashEntity.getCoverPicture()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLaunch);
          }
          break;
      }
    }
  };

  @Override
  public int getStatusBarMode() {
    return STATUS_BAR_FULL_SCREEN;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  public void showError(String errorMsg) {

  }

  @Override
  public ActivityProvider getView() {
    return this;
  }

  /**
   * Nulls both references after cancelling, so later calls from the click, tick or onDestroy paths
   * do nothing. A cancelled Timer cannot schedule again.
   */
  private void cancelTimers() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }

    if (timerTask != null) {
      timerTask.cancel();
      timerTask = null;
    }
  }

  @Override
  public void onGetAllSetSuccess(GetAllSetEntity allSet) {

  }

  @Override
  public void onSplashLoaded(SplashEntity splashEntity) {
    Message message = new Message();
    message.what = 2;
    this.splashEntity = splashEntity;
    handler.sendMessage(message);
  }

  @Override
  public void initData() {
    timerTask = new TimerTask() {
      @Override
      public void run() {
        countdown--;
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
      }
    };
    // First tick after 1000 ms, then every 1000 ms, on the Timer's own thread.
    timer.schedule(timerTask, 1000, 1000);

    SplashEntity entity = (SplashEntity) getIntent().getSerializableExtra("entity");

    if (entity != null) {
      splashEntity = entity;
      Message message = new Message();
      message.what = 2;
      handler.sendMessage(message);
    } else {
      presenter.getSplash();
    }
  }

  @Override
  public int initView() {
    tvSkip.setVisibility(View.VISIBLE);
    return 0;
  }

  @OnClick({R.id.iv_launch, R.id.tv_skip})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_launch:
        if (splashEntity != null) {
          cancelTimers();
          openActivity(MainActivity.class);
          WebActivity.start(getContext(), splashEntity.getAdvertisementUrl(),
              splashEntity.getAdvertiserName(), splashEntity.getCoverPicture());
          finish();
        }
        break;
      case R.id.tv_skip:
        cancelTimers();
        openActivity(MainActivity.class);
        finish();
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // These flags let the splash layout extend over the whole screen, including the status bar
    // area.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    getWindow().
        addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    super.onCreate(savedInstanceState);
  }

  /**
   * Leaving before the countdown ends stops the timer and drops its pending ticks, so it opens
   * nothing afterwards.
   */
  @Override
  protected void onDestroy() {
    cancelTimers();
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onAdLoadFailed(String msg) {
    // A failed ad load only posts a tick without lowering countdown. The label is redrawn, and the
    // screen leaves only if the countdown had already reached zero.
    Message message = new Message();
    message.what = 1;
    handler.sendMessage(message);
  }
}
