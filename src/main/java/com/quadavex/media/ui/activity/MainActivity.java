/*
 * Main shell screen: it loads the tab list from the server, builds one bottom-bar item and one
 * page per tab, and switches a ViewPager when an item is tapped. navBarItems, fragments and
 * navBarEntities are filled in the same order, and currentIndex marks the selected item; onClick,
 * onNewIntent and initNavBar rely on that shared order. Startup also asks for storage permissions,
 * initializes the speech and Weibo SDKs, and opens pushed content when the intent is tagged "HW".
 * When the server reports a higher version code, an update dialog is offered. Pressing back twice
 * within three seconds sends the user to the home screen.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.quadavex.common.widget.NoScrollViewPager;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPagerAdapter;
import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.ThirdPushEntity;
import com.quadavex.media.push.OpenClickActivity;
import com.quadavex.media.ui.fragment.ExposureFragment;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.ui.fragment.MyFragment;
import com.quadavex.media.ui.fragment.PaperFragment;
import com.quadavex.media.ui.fragment.TestFrgment;
import com.quadavex.media.ui.fragment.VideoFragment;
import com.quadavex.media.ui.fragment.WebViewFragment;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mmkv.MMKV;
import com.ycbjie.webviewlib.X5WebView;

import app.media.base.mvp.ActivityProvider;
import lib.storage.Storage;
import app.core.common.util.ImageLoader;
import app.frame.base.util.DisplayUtils;
import app.core.media.module.mvp.contract.MainContract;
import app.core.media.module.mvp.presenter.MainPresenter;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppMVPActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.navBarRoot)
    public LinearLayout navBarRoot;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * Pages in tab order, one per nav entity; the same list backs the ViewPager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Bar item views in the same order as fragments; indexOf on this list turns a tapped view into
     * its page index.
     */
    private List<LinearLayout> navBarItems = new ArrayList<>();
    /**
     * Starts at 0, matching the first item that initNavBar selects.
     */
    private int currentIndex = 0;
    private List<NavBarEntity> navBarEntities = new ArrayList<>();
    /**
     * True for three seconds after a first back press.
     */
    private boolean exitPending = false;
    /**
     * Latest server about data; checkAppUpdate and its confirm button read it.
     */
    private AboutEntity aboutEntity;
    private IWBAPI weiboApi;
    private String pushType;

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int initView() {
        MMKV.initialize(this);
        log(TAG, "initView");
        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        retryLayout.setOnClickListener(this::onRetryClick);
        initSdks();

        // Only a "HW" push type with its ThirdPushEntity extra opens content here; an empty or
        // different type does nothing.
        pushType = getIntent().getStringExtra("PUSH_TYPE");
        if (!TextUtils.isEmpty(pushType)) {
            if (pushType.equals("HW")) {
                handlePushEntity((ThirdPushEntity) getIntent().getSerializableExtra("entity"));
            }
        }
        return 0;
    }

    @Override
    public void initData() {
        log(TAG, "initData");
        // The loading indicator is cleared again in onNavBarSuccess or onNavBarError.
        showLoading(getContext());
        presenter.loadNavBar();
        presenter.loadAbout();
    }

    private void initSdks() {
        //语音识别的初始化
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");
        //微博初始化
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.weibo.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, mAuthInfo);
    }

    @Override
    public void onPermissionsResult(String[] permissions, boolean success) {
        super.onPermissionsResult(permissions, success);
        if (!success) {
            showToast("请开启app需要的权限");
        }
    }

    @Override
    public void onNavBarSuccess(List<NavBarEntity> datas) {
        // Replaces the stored entities with the new list before the bar is built from them.
        navBarEntities.clear();
        navBarEntities.addAll(datas);
        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        initNavBar();
        hideLoading();
    }

    @Override
    public void onNavBarError(String msg) {
        showToast(msg);
        hideLoading();
        contentLayout.setVisibility(View.GONE);
        // The retry layout's click handler, onRetryClick, reloads the bar.
        retryLayout.setVisibility(View.VISIBLE);
    }

    private void onNavItemClick(LinearLayout layout, View v) {
        onClick(layout);
    }

    private void onRetryClick(View v) {
        showLoading(getContext());
        presenter.loadNavBar();
    }

    private void initNavBar() {
        // Each item gets an equal share of the screen width; for example, 1080 px across 5 tabs
        // gives 216 px each. An empty list throws here because of integer division by zero.
        int navBarWidth = DisplayUtils.getScreenSize(getContext())[0] / navBarEntities.size();
        for (NavBarEntity navBarEntity : navBarEntities) {
            LinearLayout layout = (LinearLayout) View.inflate(getContext(), R.layout.nav_bar_item, null);
            layout.setLayoutParams(new LinearLayout.LayoutParams(navBarWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setWeightSum(1);
            int id = navBarEntity.getId();
            // The listener captures this item's own layout so onClick can look up its index.
            layout.setOnClickListener(v -> onNavItemClick(layout, v));
            navBarItems.add(layout);
            // Tab ids 1, 2, 3, 4, 5 and 16 map to fixed pages. Id 2 is a web page built from the
            // entity's module URL and name. Any other id gets a page that shows the module's name,
            // so every tab keeps the page at its own index.
            switch (id) {
                case 16:
                    // 曝光台
                    fragments.add(new ExposureFragment());
                    break;
                case 3:
                    // 视频
                    fragments.add(new VideoFragment());
                    break;
                case 2:
                    fragments.add(WebViewFragment.newInstance(navBarEntity.getAppModuleUrl(), navBarEntity.getModuleName()));
                    break;
                case 4:
                    // 数字报
                    fragments.add(new PaperFragment());
                    break;
                case 5:
                    // 我的
                    fragments.add(new MyFragment());
                    break;
                case 1:
                    fragments.add(new HomeFragment());
                    break;
                default:
                    fragments.add(new TestFrgment(navBarEntity.getModuleName()));
                    break;
            }
            // The item layout must have the icon as its first child and the label as its second.
            ImageView image = (ImageView) layout.getChildAt(0);
            TextView text = (TextView) layout.getChildAt(1);
            ImageLoader.load(image, navBarEntity.getAppModuleIcon());
            text.setText(navBarEntity.getModuleName());
            navBarRoot.addView(layout);
        }
        // Called while currentIndex is still 0, so the first item gets the selected icon of the
        // first entity.
        selectNavItem(navBarItems.get(0));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps every page alive, so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Opens a detail screen chosen by the pushed content model id: 1 news, 2 picture news, 3 web
     * page, 4 video, 8 subject; any other id opens nothing. Each cover URL passes through
     * decodeUrl first.
     */
    private void handlePushEntity(ThirdPushEntity entity) {
        // 新闻
        if (entity.getN_extras().getContentModelId() == 1) {
            NewsDetailActivity.launch(this, entity.getN_extras().getArticleId(), decodeUrl(entity.getN_extras().getCoverPicture()));
        }
        else if (entity.getN_extras().getContentModelId() == 2) {
            NewsPicActivity.start(this, entity.getN_extras().getArticleId(), decodeUrl(entity.getN_extras().getCoverPicture()));
        }
        // H5界面
        else if (entity.getN_extras().getContentModelId() == 3) {
            WebActivity.start(this, entity.getN_extras().getArticleUrl(), entity.getN_title(), decodeUrl(entity.getN_extras().getCoverPicture()));
        }
        // 视频
        else if (entity.getN_extras().getContentModelId() == 4) {
            VideoDetailActivity.start(this, entity.getN_extras().getArticleId(), decodeUrl(entity.getN_extras().getCoverPicture()));
        }
        // 跳转到专题
        else if (entity.getN_extras().getContentModelId() == 8) {
            SubjectActivity.startSubject(this, entity.getN_extras().getArticleId(), entity.getN_title(), decodeUrl(entity.getN_extras().getCoverPicture()));
        }
    }

    public static String decodeUrl(String s) {
        if(s == null){
            return null;
        }
        String body = s.replace("%2F", "/");
        body = body.replace("%3A", ":");
        return body;
    }

    public void onClick(View v) {
        // The page switches before the same-item check, so tapping the selected item still calls
        // setCurrentItem.
        switchPage(navBarItems.indexOf(v));
        if (navBarItems.indexOf(v) == currentIndex) {
            return;
        }
        // The old item is deselected while currentIndex still points at it; the index then moves
        // and the new item is selected, so each helper loads the icon of the right entity.
        deselectNavItem(navBarItems.get(currentIndex));
        currentIndex = navBarItems.indexOf(v);
        selectNavItem((ViewGroup) v);
    }

    private void selectNavItem(ViewGroup group) {
        // The icon comes from the entity at currentIndex, not from the group's own position, so
        // callers must set currentIndex before selecting and after deselecting.
        ImageView icon = (ImageView) group.getChildAt(0);
        TextView textView = (TextView) group.getChildAt(1);
        ImageLoader.load(icon, navBarEntities.get(currentIndex).getAppModuleSelectIcon());
        textView.setSelected(true);
    }

    private void deselectNavItem(ViewGroup group) {
        ImageView icon = (ImageView) group.getChildAt(0);
        TextView textView = (TextView) group.getChildAt(1);
        ImageLoader.load(icon, navBarEntities.get(currentIndex).getAppModuleIcon());
        textView.setSelected(false);
    }

    private void switchPage(int index) {
        // false switches the page without the slide animation.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void onBackPressed() {
        if (!exitPending) {
            exitPending = true;
            showTip("再按一次返回键退出");
            // The timer clears exitPending on the main thread after three seconds; a second press
            // before then leaves for the home screen.
            Flowable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            exitPending = false;
                        }
                    });
        } else {
            // Shows the launcher rather than finishing this activity, so the app stays in the
            // background.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    private X5WebView getPaperWebView() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PaperFragment) {
                return ((PaperFragment) fragment).getWebView();
            }
        }
        return null;
    }

    @Override
    public void onBountyCount(String bountyCount) {

    }

    @Override
    public void onAbout(AboutEntity entity) {
        aboutEntity = entity;
        // Prompts only if the user has never cancelled the update dialog; the cancel handler sets
        // this flag.
        if (!Storage.getBoolean("isUpDate")) {
            checkAppUpdate();
        }
    }

    private void checkAppUpdate() {
        if (aboutEntity == null) {
            return;
        }
        // getVersionCode returns 0 when it fails, so any positive server version then triggers the
        // prompt.
        if (getVersionCode(this) < aboutEntity.getAppVersionCode()) {
            new XPopup.Builder(getContext())
                    .asConfirm("温馨提示", "当前有新版本是否更新？", "取消", "去更新", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(aboutEntity.getApkUrl()));
                            startActivity(intent);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Stored persistently, so later onAbout calls skip the prompt.
                            Storage.put("isUpDate", true);

                        }
                    }, false)
                    .show();
        }

    }

    /**
     * Reads this package's versionCode from PackageManager; any exception leaves the result at 0.
     */
    public synchronized static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent opens the tab named by "index" (QuickNavigationActivity), else the first tab.
        int index = intent.getIntExtra("index", 0);
        // An index at or past the number of built items is ignored; before the bar has loaded,
        // every index is ignored.
        if (index < navBarItems.size()) {
            onClick(navBarItems.get(index));
        }
    }

    public static boolean isHuawei() {
        // Matches "huawei" case-insensitively against either the brand or the manufacturer.
        return ("huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the push badge count each time the screen comes to the foreground.
        JPushInterface.setBadgeNumber(this, 0);
    }

    private void openPushActivity() {
        Intent dialogIntent = new Intent();
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dialogIntent.setClass(this, OpenClickActivity.class);
        startActivity(dialogIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the Weibo API registered in initSdks so it can complete an
        // authorization started from this screen.
        weiboApi.authorizeCallback(this, requestCode, resultCode, data);
    }
}
