/*
 * Base for MVP screens. It creates the presenter by reflection from the page's type argument and
 * attaches it before BaseActivity's own onCreate runs, then detaches it in onDestroy. Setting a
 * layout resource also applies the status bar style and builds the loading dialog, so both depend
 * on overridable hooks. Touch events can go through a left-edge fling detector. Permission results
 * and refresh gestures are passed to hook methods that pages override.
 */
package com.quadavex.media.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.quadavex.common.base.BaseActivity;
import com.quadavex.media.R;
import com.quadavex.media.entity.LoginEntity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.common.AppConstants;
import app.media.api.AppPreferences;
import app.media.base.mvp.ActivityProvider;
import app.media.base.mvp.BasePresenter;
import lib.storage.Storage;

/**
 * MVP 页面基类：按类型参数 P 创建 presenter 并把页面交给它，再由 BaseActivity 设置布局、绑定控件、
 * 执行 initView() 与 initData()。另有加载框、提示、页面跳转、权限申请、分页刷新、状态栏与侧滑返回。
 */
public abstract class AppMVPActivity<P extends BasePresenter> extends BaseActivity implements ActivityProvider {

    /** 状态栏模式：不处理 */
    public static final int STATUS_BAR_NONE = 0;
    /** 状态栏模式：着 getStatusBarColor() 的颜色（默认） */
    public static final int STATUS_BAR_COLOR = 1;
    /** 状态栏模式：全屏，内容延伸到状态栏下 */
    public static final int STATUS_BAR_FULL_SCREEN = 2;

    /**
     * Marks requests made by requestAppPermissions, so onRequestPermissionsResult can ignore
     * results that carry other codes.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Simple name of the runtime subclass, so each page logs under its own name rather than this
     * base class.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Null when no class in the page's hierarchy names a presenter type; every use below checks
     * for that.
     */
    protected P presenter;

    /** 当前页码，从 1 开始 */
    protected int page = 1;
    protected int pageSize = AppConstants.PAGE_SIZE;

    /** 加载框，getLoadingLayoutId() 为 0 时为 null */
    protected LoadingDialog loadingDialog;
    private GestureDetector swipeBackDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter and the swipe detector are set up before super.onCreate, so code that runs
        // during BaseActivity's setup can already use them.
        presenter = newPresenter(getClass());
        if (presenter != null) {
            presenter.attachView(getView());
        }
        swipeBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // 从屏幕左缘向右快速滑过三分之一屏宽即返回
                if (down == null) {
                    // The first event of a fling can be null; such a fling is ignored and the
                    // touch goes on to the views.
                    return false;
                }
                int width = getWindow().getDecorView().getWidth();
                float dx = up.getX() - down.getX();
                // Example for a window 1080 px wide: the fling must start left of 108 px, move
                // more than 360 px to the right, and move more than twice as far sideways as
                // vertically. From x 50 to x 500 with 100 px of vertical drift it goes back; with
                // 300 px of drift it does not.
                if (down.getX() < width / 10f && dx > width / 3f && dx > 2 * Math.abs(up.getY() - down.getY())) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the layout-resource overload is overridden, so a page that sets its content another
        // way gets neither the status bar style nor the loading dialog from here.
        super.setContentView(layoutResID);
        initStatusBar();
        if (getLoadingLayoutId() != 0) {
            // showLoading and hideLoading then do nothing.
            loadingDialog = new LoadingDialog(this, getLoadingLayoutId());
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // closed first.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 交给 presenter 的页面
     */
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 按页面类（或其父类）声明的类型参数创建 presenter；没有类型参数时返回 null。
     */
    @SuppressWarnings("unchecked")
    static <T extends BasePresenter> T newPresenter(Class<?> screen) {
        // Walks from the concrete page class up through its superclasses and uses the first
        // generic superclass whose first type argument is a concrete BasePresenter subclass. For
        // NewsActivity extends AppMVPActivity<NewsPresenter>, the first step finds NewsPresenter.
        // For a plain subclass of NewsActivity, the second step finds it. A type variable such as
        // P is not a Class, so it is skipped.
        for (Class<?> cls = screen; cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Needs a no-argument constructor; if that is missing or creating the
                        // instance fails, the exception thrown here stops onCreate.
                        return (T) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create presenter " + arg, e);
                    }
                }
            }
        }
        // Reached when no class in the chain has a presenter type argument; the page then runs
        // without a presenter.
        return null;
    }

    // ---------------- 状态栏 ----------------

    /**
     * 状态栏模式：STATUS_BAR_NONE、STATUS_BAR_COLOR 或 STATUS_BAR_FULL_SCREEN
     */
    public int getStatusBarMode() {
        return STATUS_BAR_COLOR;
    }

    /**
     * STATUS_BAR_COLOR 模式下状态栏的颜色资源，0 为透明
     */
    public int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    /**
     * 沉浸式：状态栏透明，内容延伸到状态栏下，优先于 getStatusBarMode()
     */
    public boolean isImmersive() {
        return false;
    }

    private void initStatusBar() {
        int mode = getStatusBarMode();
        // isImmersive() wins over the mode; STATUS_BAR_NONE and any unknown value leave the status
        // bar untouched.
        if (isImmersive()) {
            ImmersionBar.with(this).transparentStatusBar().init();
        } else if (mode == STATUS_BAR_COLOR) {
            // Default style: colorPrimary with light status bar text, and content kept below the
            // status bar.
            setStatusBarColor(getStatusBarColor(), false, true);
        } else if (mode == STATUS_BAR_FULL_SCREEN) {
            ImmersionBar.with(this).transparentStatusBar().fullScreen(true).init();
        }
    }

    /**
     * @param colorRes          状态栏颜色资源，0 为透明
     * @param darkFont          状态栏文字是否用深色
     * @param fitsSystemWindows 内容是否留出状态栏的高度
     */
    public void setStatusBarColor(int colorRes, boolean darkFont, boolean fitsSystemWindows) {
        ImmersionBar bar = ImmersionBar.with(this);
        // A color resource of 0 means transparent and is never passed to statusBarColor.
        if (colorRes == 0) {
            bar.transparentStatusBar();
        } else {
            bar.statusBarColor(colorRes);
        }
        bar.statusBarDarkFont(darkFont).fitsSystemWindows(fitsSystemWindows).init();
    }

    // ---------------- 侧滑返回 ----------------

    /**
     * 是否允许从左缘向右滑动返回
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swipe-back is off by default. When it is on, an event the detector reports as handled,
        // such as the back fling, is not passed on to the views.
        if (isSwipeBackEnabled() && swipeBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---------------- 加载框与提示 ----------------

    /**
     * 加载框布局，0 为不显示加载框
     */
    public int getLoadingLayoutId() {
        return R.layout.dialog_loading;
    }

    public void showLoading(Context context) {
        // Not shown a second time, and not shown while the activity is finishing, since its window
        // is going away.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String content) {
        // Uses the application context so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 较长时间显示的提示
     */
    public void showTip(String tip) {
        Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    // ---------------- 跳转、存储、登录 ----------------

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void saveValue(String key, String value) {
        Storage.put(key, value);
    }

    /**
     * 本地存的登录信息，未登录时为 null
     */
    public LoginEntity getLoginEntity() {
        return AppPreferences.getInstance().getLogin();
    }

    public boolean isLoggedIn() {
        return getLoginEntity() != null;
    }

    /**
     * 已登录返回 true；未登录时提示先登录并返回 false
     */
    public boolean checkLogin() {
        if (isLoggedIn()) {
            return true;
        }
        showToast("请先登录");
        return false;
    }

    // ---------------- 权限 ----------------

    /**
     * 申请权限，结果由 onPermissionsResult() 给出
     */
    public void requestAppPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of requests made with other codes stop here, after the base handling.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty grantResults array, which Android gives when the request is interrupted, counts
        // as failure. Otherwise every permission must be granted: [GRANTED, DENIED] ends with
        // success false.
        boolean success = grantResults.length > 0;
        for (int result : grantResults) {
            success &= result == PackageManager.PERMISSION_GRANTED;
        }
        onPermissionsResult(permissions, success);
    }

    /**
     * @param success 所申请的权限是否全部获准
     */
    public void onPermissionsResult(String[] permissions, boolean success) {
    }

    // ---------------- 下拉刷新与加载更多 ----------------

    /**
     * 给刷新控件装上经典头尾，下拉调用 onRefreshData()，上拉调用 loadMore()
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadMore();
            }
        });
    }

    /**
     * 结束下拉刷新与加载更多的动画
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        // Calls both finish methods whichever gesture is running, so one call ends either
        // animation.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 下拉刷新，页面在此重置 page 并请求第一页
     */
    public void onRefreshData() {
    }

    /**
     * 加载更多，页面在此请求下一页
     */
    public void loadMore() {
    }
}
