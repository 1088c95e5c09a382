/*
 * Requests article types from HomePresenter on first visibility and on retry. It then rebuilds the
 * tab strip and pager from the answer, or hides the content and shows the retry layout with the
 * error message. Taps in the top bar open the search, live or square screens.
 */
package com.quadavex.media.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.ui.activity.LiveActivity;
import com.quadavex.media.ui.activity.SearchActivity;
import com.quadavex.media.ui.activity.SquareActivity;

import core.app.media.module.mvp.contract.HomeContract;
import core.app.media.module.mvp.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：服务端的文章类型作频道标签，每个频道一个 NewsFragment；顶部进入搜索、直播和服务广场。
 */
public class HomeFragment extends AppFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * An index-aligned pair: tab i is titled tabTitles.get(i) and shows fragments.get(i).
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onFirstVisible() {
        // Unlike onRetry, this first request shows no loading indicator, though both answers call
        // hideLoading.
        presenter.getNewsTypes();
    }

    /**
     * 加载失败后点击重试
     */
    @Override
    public void onRetry() {
        showLoading(getContext());
        presenter.getNewsTypes();
    }

    /**
     * One NewsFragment per article type, with the type id under "key".
     */
    @Override
    public void onNewsTypesLoaded(List<NewsEntity> types) {
        hideLoading();
        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        // Clearing before refilling means a retried load replaces the tabs instead of appending to
        // them. Types with ids 2 and 5 give two NewsFragments whose "key" arguments are 2 and 5.
        fragments.clear();
        tabTitles.clear();
        for (NewsEntity type : types) {
            tabTitles.add(type.getArticleTypeName());
            Bundle bundle = new Bundle();
            bundle.putInt("key", type.getId());
            NewsFragment newsFragment = new NewsFragment();
            newsFragment.setArguments(bundle);
            fragments.add(newsFragment);
        }
        // A fresh adapter is set each time, and the tab strip is then bound with the same title
        // list, so tab count always equals page count.
        viewPager.setAdapter(new ViewPager2Adapter(this, fragments, tabTitles));
        tabLayout.setViewPager2(viewPager, tabTitles);
    }

    @Override
    public void onNewsTypesError(String msg) {
        hideLoading();
        showToast(msg);
        // The content stays hidden and the retry layout shown until a later successful load
        // reverses both.
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.search, R.id.live, R.id.square})
    public void onClick(View view) {
        if (view.getId() == R.id.search) {
            startActivity(new Intent(getContext(), SearchActivity.class));
        } else if (view.getId() == R.id.live) {
            startActivity(new Intent(getContext(), LiveActivity.class));
        } else {
            startActivity(new Intent(getContext(), SquareActivity.class));
        }
    }
}
