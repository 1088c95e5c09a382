/*
 * onCreate builds and attaches the presenter. onViewCreated binds views, wires up retry, registers
 * the connectivity receiver and, unless the fragment is lazy, fires the first load. onResume,
 * onPause and onHiddenChanged feed onVisible, which fires the first load once and reports every
 * visibility change. onDestroyView undoes the view-side setup, and onDestroy detaches the
 * presenter. The firstVisible flag makes the first load happen once per fragment instance,
 * whichever path reaches it first.
 */
package com.quadavex.media.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quadavex.media.R;
import com.quadavex.media.entity.LoginEntity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.AppConstants;
import app.media.api.AppPreferences;
import app.media.base.mvp.ActivityProvider;
import app.media.base.mvp.BasePresenter;

/**
 * Fragment 基类：按类型参数 P 创建 presenter（不带类型参数时没有 presenter），在 onViewCreated 绑定
 * ButterKnife；isLazyLoad() 为 true 时首次可见才调用 onFirstVisible()。另有分页刷新、网络变化、
 * 重试、加载框与提示。
 */
public abstract class AppFragment<P extends BasePresenter> extends Fragment implements ActivityProvider {

    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * May be null. Every use in this class checks it first, and subclasses must do the same.
     */
    protected P presenter;

    /** 当前页码，从 1 开始 */
    protected int page = 1;
    /**
     * Defaults to AppConstants.PAGE_SIZE. Subclasses may change it before they request pages.
     */
    protected int pageSize = AppConstants.PAGE_SIZE;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * Cleared by dispatchFirstVisible the first time it runs. The flag belongs to the fragment
     * instance, so recreating the view does not reset it and onFirstVisible is not repeated.
     */
    private boolean firstVisible = true;

    /**
     * Created once per fragment, registered in onViewCreated and unregistered in onDestroyView.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 注册时收到的当前状态不算变化
            if (!isInitialStickyBroadcast()) {
                // EXTRA_NO_CONNECTIVITY is true when connectivity is lost, so its negation is
                // passed on. If the extra is missing, the default false means connected.
                onNetworkStateChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so the presenter lives for the whole
        // fragment rather than for one view.
        presenter = AppMVPActivity.newPresenter(getClass());
        if (presenter != null) {
            // The presenter is given getActivityProvider(), which defaults to this fragment and
            // may be overridden.
            presenter.attachView(getActivityProvider());
        }
    }

    /**
     * 页面布局；不大于 0 时由子类自己的 onCreateView 提供视图
     */
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layoutId of 0 or less returns null, which the framework treats as no view.
        // onViewCreated and all its setup are then skipped unless a subclass supplies its own
        // view.
        return layoutId > 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // unbinder is set only when binding happens, so onDestroyView unbinds only what was bound.
        if (isBindEnabled()) {
            unbinder = ButterKnife.bind(this, view);
        }
        // Any layout that contains a view with id retryLayout gets a click that calls onRetry.
        // Layouts without that view are unaffected.
        View retryView = view.findViewById(R.id.retryLayout);
        if (retryView != null) {
            retryView.setOnClickListener(v -> onRetry());
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // On TIRAMISU and later the receiver is registered with RECEIVER_NOT_EXPORTED, so other
        // apps cannot send to it. Older versions take no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(networkReceiver, filter);
        }
        // Eager fragments load as soon as the view exists. Lazy ones wait until onResume or
        // onHiddenChanged reports them visible.
        if (!isLazyLoad()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume with its host, so it is not reported visible until
        // onHiddenChanged shows it.
        if (!isHidden()) {
            onVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide and show arrive here rather than through onResume or onPause, so both paths feed
        // onVisible.
        onVisible(!hidden);
    }

    /**
     * The one-time load starts before onVisibilityChanged, so the visibility hook runs after the
     * first request has been made.
     */
    private void onVisible(boolean visible) {
        if (visible) {
            dispatchFirstVisible();
        }
        onVisibilityChanged(visible);
    }

    private void dispatchFirstVisible() {
        if (firstVisible) {
            firstVisible = false;
            onFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was shown over.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Balances the registration in onViewCreated. A recreated view registers the receiver
        // afresh.
        requireContext().unregisterReceiver(networkReceiver);
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a later view created without binding does not unbind a second time.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detaching in onDestroy rather than onDestroyView keeps the presenter attached while the
        // view is recreated, matching its creation in onCreate.
        onFragmentDestroy();
        super.onDestroy();
    }

    /**
     * 交给 presenter 的页面
     */
    public ActivityProvider getActivityProvider() {
        // Returns this fragment by default. Overriding it changes what onCreate attaches to the
        // presenter.
        return this;
    }

    /**
     * 是否在 onViewCreated 绑定 ButterKnife
     */
    public boolean isBindEnabled() {
        return true;
    }

    /**
     * 为 true 时首次可见才调用 onFirstVisible()，否则在 onViewCreated 就调用
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * 首次加载，只调用一次
     */
    public void onFirstVisible() {
    }

    /**
     * 页面显示或离开
     */
    public void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * 页面销毁时解除 presenter
     */
    public void onFragmentDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 网络连上或断开
     */
    public void onNetworkStateChanged(boolean connected) {
    }

    /**
     * 点击重试区域 retryLayout：重新加载第一页
     */
    public void onRetry() {
        // Retry reuses the refresh path, so whatever a subclass does in onRefresh, such as
        // resetting page, also runs on retry.
        onRefresh();
    }

    // ---------------- 下拉刷新与加载更多 ----------------

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 给刷新控件装上经典头尾，按 isRefreshEnabled() 开关下拉，isLoadMoreEnabled() 决定滑到底时是否自动加载；
     * 下拉调用 onRefresh()，上拉调用 onLoadMore()
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        // Only automatic load-more is switched here. The refresh listener below still calls
        // onLoadMore when the layout starts loading.
        refreshLayout.setEnableAutoLoadMore(isLoadMoreEnabled());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                AppFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                AppFragment.this.onLoadMore();
            }
        });
    }

    /**
     * 结束下拉刷新与加载更多的动画
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        // Ends both animations, so it can follow either a refresh or a load-more without knowing
        // which one ran.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 下拉刷新，页面在此重置 page 并请求第一页
     */
    public void onRefresh() {
    }

    /**
     * 加载更多，页面在此请求下一页
     */
    public void onLoadMore() {
    }

    // ---------------- 加载框与提示 ----------------

    public void showLoading(Context context) {
        // The dialog is built once, with the first context passed in, and reused afterwards.
        // Contexts passed to later calls are ignored.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.layout.dialog_loading);
        }
        // Calling showLoading twice still shows one dialog. One hideLoading hides it, since
        // nothing is counted.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String content) {
        // requireContext throws IllegalStateException when the fragment is not attached, so these
        // toast helpers must be called only while it is attached.
        Toast.makeText(requireContext().getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 较长时间显示的提示
     */
    public void showTip(String tip) {
        Toast.makeText(requireContext().getApplicationContext(), tip, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 打开页面并等它的结果，结果回到 onActivityResult
     */
    public void startForResult(Class<?> cls, Bundle bundle, int requestCode) {
        // The bundle's extras are put into the intent. The result returns to this fragment's
        // onActivityResult under requestCode.
        startActivityForResult(new Intent(getActivity(), cls).putExtras(bundle), requestCode);
    }

    /**
     * 本地存的登录信息，未登录时为 null
     */
    public LoginEntity getLoginEntity() {
        return AppPreferences.getInstance().getLogin();
    }

    public boolean isLoggedIn() {
        // Being logged in means only that a stored login exists. It is read from AppPreferences
        // again on every call.
        return getLoginEntity() != null;
    }
}
