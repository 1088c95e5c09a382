/*
 * Shows the exposure board as one tab per exposure type the presenter returns, each tab a
 * NewsExFragment given that type's id. The request goes out on first visibility and again on
 * retry. The presenter answers through showExposureTypes, which rebuilds the pager and tabs, or
 * through showError, which swaps the content for the retry layout. Both the add entry and the "my
 * exposures" entry send a user who is not logged in to login first.
 */
package com.quadavex.media.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.activity.AddExposureActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MyExposureActivity;

import app.media.base.mvp.ActivityProvider;
import framework.mvp.app.ui.exposure.contract.ExposureContract;
import framework.mvp.app.ui.exposure.presenter.ExposurePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光台：每个爆料类型一页 NewsExFragment；爆料和"我的爆料"需先登录。
 */
public class ExposureFragment extends AppFragment<ExposurePresenter> implements ExposureContract.ExposureView {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * Kept index-aligned with tabTitles: page i shows fragments.get(i) under tabTitles.get(i).
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exposure, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A ViewPager2's first child is its inner RecyclerView, so this removes the edge glow when
        // swiping past the first or last tab.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean isLazyLoad() {
        // With lazy loading on, the type list is first requested from onFirstVisible, not at view
        // creation.
        return true;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        presenter.getExposureTypes();
    }

    @Override
    public void onRetry() {
        // Whichever answer comes back, both showExposureTypes and showError call hideLoading,
        // which closes this indicator.
        showLoading(getContext());
        presenter.getExposureTypes();
    }

    @OnClick({R.id.iv_add_exposure, R.id.tv_exposure})
    public void onClick(View view) {
        if (!isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            // Only iv_add_exposure opens the add screen. tv_exposure, the other bound id, opens
            // MyExposureActivity.
            startActivity(new Intent(getContext(), view.getId() == R.id.iv_add_exposure ? AddExposureActivity.class : MyExposureActivity.class));
        }
    }

    @Override
    public void showExposureTypes(List<ExposureTypeEntity> exposureTypeEntityList) {
        hideLoading();
        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        // Clearing first stops a retry from adding duplicate tabs. For example, types with ids 3
        // and 7 give two pages whose arguments hold key 3 and key 7.
        fragments.clear();
        tabTitles.clear();
        for (ExposureTypeEntity exposureType : exposureTypeEntityList) {
            tabTitles.add(exposureType.getBrokeNewsType());
            Bundle bundle = new Bundle();
            bundle.putInt("key", exposureType.getId());
            NewsExFragment exFragment = new NewsExFragment();
            exFragment.setArguments(bundle);
            fragments.add(exFragment);
        }
        // A new adapter is set on every answer, and the tabs are then bound with the same titles,
        // so tab count and order match the pages. An empty list gives no tabs, yet the content
        // stays visible.
        viewPager.setAdapter(new ViewPager2Adapter(this, fragments, tabTitles));
        tabLayout.setViewPager2(viewPager, tabTitles);
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        showToast(errorMsg);
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }
}
