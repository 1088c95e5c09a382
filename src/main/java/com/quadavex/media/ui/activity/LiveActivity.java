/*
 * Shows live categories as swipeable tabs: initData asks the presenter for the tab list, and the
 * reply that arrives through showTabs becomes one LiveFragment page per entry. The fragments and
 * titles lists are rebuilt together, so index i in each refers to the same tab. The same titles
 * list feeds both the pager adapter and the tab strip. The back button closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.csjrb.quadavex.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.LiveTabEntity;
import com.quadavex.media.ui.fragment.LiveFragment;

import app.media.base.mvp.ActivityProvider;
import app.common.module.ui.mvp.contract.LiveContract;
import app.common.module.ui.mvp.presenter.LivePresenter;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends AppMVPActivity<LivePresenter> implements LiveContract.LiveView {

    //返回
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    //标题
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //标签
    @BindView(com.quadavex.media.R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    //滑动
    @BindView(com.quadavex.media.R.id.viewPager)
    public ViewPager2 viewPager;

    //Fragment
    private List<Fragment> fragments = new ArrayList<>();
    //标题
    private List<String> titles = new ArrayList<>();
    //Tab实体
    private List<LiveTabEntity> tabEntities = new ArrayList<>();
    //滑动Fragment
    private ViewPager2Adapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_live;
    }

    @Override
    public void initData() {
        // Tabs are built only when this request's reply comes back through showTabs.
        presenter.getLiveTabs();
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTabs(List<LiveTabEntity> tabs) {
        setupTabs(tabs);
    }

    @OnClick(R.id.iv_back)
    public void onClick(){
        finish();
    }

    //设置Tab
    private void setupTabs(List<LiveTabEntity> tabs) {
        // 清空列表
        fragments.clear();
        // Both lists are cleared together so that a repeated reply replaces the pages instead of
        // appending to them, which keeps titles and fragments aligned by index.
        titles.clear();
        // 添加选项卡和Fragment
        for (LiveTabEntity entity : tabs) {
            titles.add(entity.getLiveType());
            Bundle bundle = new Bundle();
            // Each page gets only its own tab's id, stored under the key "id".
            bundle.putInt("id", entity.getId());
            LiveFragment fragment = new LiveFragment();
            fragment.setArguments(bundle); // 传递参数
            fragments.add(fragment);
        }
        // 创建适配器
        pagerAdapter = new ViewPager2Adapter(this, fragments, titles);
        // ViewPager2 不接受 0 作为缓存页面数量
        if (!fragments.isEmpty()) {
            // Keeping as many offscreen pages as there are tabs keeps every created page alive.
            // For example, 4 tabs give a limit of 4, so no page is dropped while swiping between
            // them.
            viewPager.setOffscreenPageLimit(fragments.size()); //设置缓存页面的数量
        }
        // 设置适配器
        viewPager.setAdapter(pagerAdapter);

        // The strip is attached after the adapter is set so it binds to the pages just created,
        // using the titles list in the same order.
        tabLayout.setViewPager2(viewPager,titles);

    }

}
