/*
 * Shows exposure categories as swipeable tabs, one news list fragment per category. initView asks
 * the presenter for the categories. The presenter answers through showExposureTypes, which
 * rebuilds the pager and tab strip, or through showError, which swaps in a retry panel whose click
 * repeats the request. The add and "my exposure" buttons open the login screen for users who are
 * not signed in.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.fragment.NewsExFragment;

import app.media.base.mvp.ActivityProvider;
import framework.mvp.app.ui.exposure.contract.ExposureContract;
import framework.mvp.app.ui.exposure.presenter.ExposurePresenter;

import java.util.ArrayList;
import java.util.List;

public class ExposureActivity extends AppMVPActivity<ExposurePresenter> implements
    ExposureContract.ExposureView {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    /**
     * fragments, tabTitles and exposureTypes are kept in the same index order, so tab i, page i
     * and category i always match.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<ExposureTypeEntity> exposureTypes = new ArrayList<>();
    private ViewPager2Adapter pagerAdapter;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.tv_exposure)
    public TextView tvExposure;
    @BindView(R.id.iv_add_exposure)
    public ImageView ivAddExposure;
    @BindView(R.id.close)
    public ImageView imgClose;

    /**
     * A user who is not signed in is sent to the login screen instead, and is not sent on to the
     * target afterwards.
     */
    private void openMyExposure(View v) {
        if (!isLoggedIn()) {
            openActivity(LoginActivity.class);
        } else {
            openActivity(MyExposureActivity.class);
        }
    }

    private void setupTabs() {
        // Clearing first lets a retry or a repeated response replace the tabs instead of adding
        // duplicates.
        fragments.clear();
        tabTitles.clear();
        for (ExposureTypeEntity exposureType : exposureTypes) {
            tabTitles.add(exposureType.getBrokeNewsType());
            Bundle bundle = new Bundle();
            // Each fragment gets its category id under "key". For example, categories with ids 3
            // and 7 give two pages whose arguments hold 3 and 7.
            bundle.putInt("key",exposureType.getId());
            NewsExFragment exFragment = new NewsExFragment();
            exFragment.setArguments(bundle);
            fragments.add(exFragment);
        }

        // A new adapter is built on every call, so the pager never shows a fragment list from an
        // earlier load.
        pagerAdapter = new ViewPager2Adapter(this, fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager2(viewPager, tabTitles);
    }

    private void openAddExposure(View v) {
        if (!isLoggedIn()) {
            openActivity(LoginActivity.class);
        } else {
            openActivity(AddExposureActivity.class);
        }
    }


    @Override
    public void showError(String errorMsg) {
        // The message is ignored, and the retry panel replaces the content.
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int initView() {
        imgClose.setVisibility(View.VISIBLE);
        // A ViewPager2's first child is its internal RecyclerView. Setting its overscroll mode
        // removes the edge glow, and this line needs the pager to be bound already.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        ivAddExposure.setOnClickListener((View v) -> {
            openAddExposure(v);
        });
        tvExposure.setOnClickListener((View v) -> {
            openMyExposure(v);
        });
        // Tapping retry repeats the same request, and a successful reply hides the panel again.
        retryLayout.setOnClickListener(v -> presenter.getExposureTypes());
        presenter.getExposureTypes();
        return 0;
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        // The close button is the only view routed here, and this check keeps other ids from
        // finishing the screen.
        if (view.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void showExposureTypes(List<ExposureTypeEntity> exposureTypeEntityList) {
        // The category list is copied into the activity's own list before the tabs are rebuilt
        // from it.
        exposureTypes.clear();
        exposureTypes.addAll(exposureTypeEntityList);
        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exposure;
    }

    @Override
    public ActivityProvider getView() {
        // The activity acts as its own ActivityProvider for the presenter.
        return this;
    }
}
