/*
 * Runs the launch screen. `initView` calls `showAgreementOrInit`, which on a first launch shows an
 * agreement popup that cannot be dismissed. Agreeing clears the flag and opens a permission dialog
 * whose confirm starts push, cache and web components, registers the device, then requests the
 * launch data and config. Returning users skip the dialogs and go straight to these requests. The
 * presenter answers through `onSplashData`, `onSplashError` and `onAppTemplateStyle`. Each path
 * goes on to `MainActivity` or `SplashActivity` no sooner than `splashDelay` ms after the launch
 * time saved before the requests.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.widget.AgreementPopup;
import com.mob.MobSDK;
import com.tencent.mmkv.MMKV;
import com.ycbjie.webviewlib.X5WebUtils;

import app.common.popup.callback.AgreeCallback;
import app.common.popup.callback.CancelCallback;
import app.core.base.HttpConfig;
import app.media.api.AppPreferences;
import app.media.base.mvp.ActivityProvider;
import app.module.common.util.AppUtils;
import app.core.feature.ui.mvp.contract.LaunchView;
import app.core.feature.ui.mvp.presenter.LaunchPresenter;
import app.core.feature.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LaunchActivity extends AppMVPActivity<LaunchPresenter> implements LaunchView.Callback {

    /**
     * 定义splash进入的时间差
     */
    private int splashDelay = 2000;

    /**
     * Writes false under the agreement key, so `shouldShowAgreement` sends later launches down the
     * direct path; `commit` writes synchronously.
     */
    private void clearAgreementFlag() {
        SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
//存入boolean类型的数据
        edit.putBoolean(AppPreferences.SHOW_AGREEMENT_KEY, false);
//提交数据存入到xml文件中
        edit.commit();
    }

    /**
     * Start time of the launch, saved through AppPreferences before the launch data is requested.
     */
    private long getLaunchTime() {
        return AppPreferences.getInstance().getLaunchTime();
    }

    /**
     * Defaults to true, so a fresh install with no stored flag shows the agreement.
     */
    private boolean shouldShowAgreement() {
        return getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean(AppPreferences.SHOW_AGREEMENT_KEY, true);
    }

    /**
     * Used when the permission dialog is cancelled, switching collection authorization off.
     */
    private void disableCollectionAuth() {
        JCollectionAuth.setAuth(getContext(), false);
    }

    /**
     * The unused `Long` is the tick from `Flowable.timer`; the method's shape matches the RxJava
     * `Consumer` used in `subscribe`, whose `accept` may throw `Throwable`.
     */
    private void startIntentAndFinish(Intent intent, Long aLong) throws Throwable {
        startActivity(intent);
        finish();
    }

    private void jumpToMain(Long aLong) throws Throwable {
        openActivity(MainActivity.class);
        finish();
    }

    private void showAgreementOrInit() {
        if (shouldShowAgreement()) {
            // The popup's links open WebViewActivity, which loads its page through HTTP.
            new HttpConfig().baseUrl("https://site.news.example/app/").timeout(5).build();

            // Back and outside touches cannot dismiss the popup, so the user must either agree or
            // cancel.
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            AgreementPopup popup = new AgreementPopup(getContext(), new AgreeCallback() {
                @Override
                public void onAgree() {
                    clearAgreementFlag();
                    showPermissionDialog();
                }
            }, new CancelCallback() {
                @Override
                public void onCancel() {
                    // Declining the agreement closes the whole app.
                    AppUtils.exitApp();
                }
            });
            popupBuilder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();
        } else {
            // Returning-user path: no dialogs, only cache and HTTP setup before the requests.
            MMKV.initialize(this);
            new HttpConfig()
                    .baseUrl("https://site.news.example/app/")
                    .timeout(5)
                    .build();
            // The launch time must be saved before the requests, because `goToSplash` measures the
            // elapsed time from it.
            AppPreferences.getInstance().saveLaunchTime();
            presenter.loadLaunchData();
            presenter.loadLaunchConfig();
        }
    }

    private void showPermissionDialog(){
        XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
        // Confirm dialog with an empty cancel label; confirming runs the start-up below, and the
        // cancel callback turns collection authorization off.
        popupBuilder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("开启示例资讯", "为了您正常使用示例资讯将获取以下权限：\n1.存储空间", "",
                "下一步", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        new HttpConfig()
                                .baseUrl("https://site.news.example/app/")
                                .timeout(5)
                                .build();
                        //开启推送
                        JCollectionAuth.setAuth(getContext(), true);
                        //开启极光的debug模式
                        JPushInterface.setDebugMode(true);
                        //初始化极光
                        JPushInterface.init(getApplicationContext());
                        //初始化缓存
                        MMKV.initialize(getApplicationContext());
                        X5WebUtils.init(getApplicationContext());
                        MultiDex.install(getApplicationContext());
                        // A new random id is made on each confirm and is only passed to the
                        // registration call here.
                        String deviceId = UUID.randomUUID().toString();
                        presenter.registerDevice("ANDROID", DeviceUtils.getModel(), DeviceUtils.getOsVersion(), deviceId);
                        // Saved just before the requests, as on the returning-user path, so the
                        // splash timing starts from this point.
                        AppPreferences.getInstance().saveLaunchTime();
                        presenter.loadLaunchData();

                        presenter.loadLaunchConfig();
                        // Reports to MobSDK that the privacy policy was granted.
                        MobSDK.submitPolicyGrantResult(true, null);
                    }
                },
                () -> disableCollectionAuth(), true).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets the window lay out across the whole screen, in line with the full-screen status bar
        // mode returned below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getStatusBarMode() {
        return STATUS_BAR_FULL_SCREEN;
    }

    @Override
    public void onAgreementMessage(String msg) {

    }

    @Override
    public void onAppTemplateStyle(GetAllSetEntity entity) {
        // Stores the template style from the config response under "appTemplateStyle".
        saveValue("appTemplateStyle", entity.getAppTemplateStyle());
    }

    @Override
    public void onSplashError(String message) {
        // Waits `splashDelay` ms off the main thread, then opens the main screen on the main
        // thread.
        Flowable.timer(splashDelay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> jumpToMain(aLong));
    }

    @Override
    public int initView() {
        showAgreementOrInit();
        return 0;
    }

    @Override
    public void onSplashData(SplashEntity entity) {
        // Without a cover picture, the app goes to the main screen after the delay. Otherwise the
        // image is cached first, so the splash page can show it immediately; a cover that does
        // not load leads to the main screen as well.
        if (TextUtils.isEmpty(entity.getCoverPicture())) {
            //直接进入主页
            Flowable.timer(splashDelay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> jumpToMain(aLong));
        } else {
            //预加载封面图片
            Glide.with(getContext())
                    .asBitmap().load(entity.getCoverPicture()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            log(TAG, "缓存成功");
                            goToSplash(entity);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A cover that cannot be loaded goes the way of a failed splash request.
                            onSplashError(null);
                        }
                    });
        }
    }

    private void goToSplash(SplashEntity splashEntity) {
        // Milliseconds since the saved launch time. For example, a cover cached 1500 ms after
        // launch waits another 500 ms, while one cached at 2300 ms opens the splash at once.
        int elapsed = (int) (System.currentTimeMillis() - getLaunchTime());
        Intent intent = new Intent(getContext(), SplashActivity.class);
        intent.putExtra("entity", splashEntity);
        if (elapsed >= splashDelay) {
            startActivity(intent);
            finish();
        } else {
            Flowable.timer(splashDelay - elapsed, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> startIntentAndFinish(intent, aLong));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // The launch screen uses the splash layout.
        return com.quadavex.media.R.layout.activity_splash;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }
}
