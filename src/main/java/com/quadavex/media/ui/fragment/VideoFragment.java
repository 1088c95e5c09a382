/*
 * Builds the video section. Once the fragment is first shown, it asks the presenter for the video
 * types. A successful reply replaces newsList and rebuilds the ViewPager2 with one
 * VideoItemFragment page per type, plus matching tab titles. A failed reply hides the content and
 * shows a retry layout; tapping it shows loading and repeats the request. setupTabs fills
 * fragments and tabTitles together, so index i of each refers to the same type.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.NewsEntity;

import app.media.base.mvp.ActivityProvider;
import app.media.module.ui.mvp.contract.VideoTypeContract;
import app.media.module.ui.mvp.presenter.VideoTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:视频
 */
public class VideoFragment extends AppFragment<VideoTypePresenter> implements VideoTypeContract.IView {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    @BindView(R.id.editTag)
    public ImageView editTag;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    //一些全局变量
    private List<Fragment> fragments =new ArrayList<>();
    private List<String> tabTitles=new ArrayList<>();
    private List<NewsEntity> newsList=new ArrayList<>();
    private ViewPager2Adapter pagerAdapter;

    /**
     * The type request is sent from this hook rather than from onViewCreated, so no request is
     * made until it fires.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        presenter.getVideoTypes();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //不弹抖动
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        retryLayout.setOnClickListener(this::onRetryClick);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onVideoTypesSuccess(List<NewsEntity> newsEntityList) {
        // The list is replaced, not appended to, so a reply after a retry does not duplicate
        // types.
        newsList.clear();
        newsList.addAll(newsEntityList);
        hideLoading();
        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        setupTabs();
    }

    @Override
    public void onVideoTypesFailed(String msg) {
        showToast(msg);
        hideLoading();
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 网络请求失败，点击后重新尝试请求
     */
    private void onRetryClick(View view){
        // The loading shown here is hidden by either onVideoTypesSuccess or onVideoTypesFailed.
        showLoading(getContext());
        presenter.getVideoTypes();
    }

    /**
     * 设置TabLayout
     */
    private void setupTabs(){
        // Cleared first so that a second setupTabs call starts from an empty set; each call
        // creates new page fragments and a new adapter.
        fragments.clear();
        tabTitles.clear();
        for (NewsEntity item : newsList) {
            tabTitles.add(item.getVideoTypeName());
                Bundle bundle = new Bundle();
                // VideoItemFragment.onCreate reads this type id back with getInt("key").
                bundle.putInt("key",item.getId());
                VideoItemFragment  videoItemFragment=new VideoItemFragment();
                videoItemFragment.setArguments(bundle);
                fragments.add(videoItemFragment);
        }

        //设置adapter
        pagerAdapter = new ViewPager2Adapter(this, fragments,tabTitles);
        viewPager.setAdapter(pagerAdapter);


        //关联viewpager
        tabLayout.setViewPager2(viewPager,tabTitles);
    }
    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }


}
