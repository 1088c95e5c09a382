/*
 * Shows the lives of one category, taken from the "id" argument, as a paged list with a banner of
 * pinned lives above it. The list and banner are set up at view creation, and the first page is
 * requested on first visibility. Refresh and load-more move the inherited page counter before
 * asking the presenter again. Answers arrive in showLives, which rebuilds the banner only for page
 * 1, or in showError, which undoes a failed page step. Taps on a row or a banner item both go
 * through openLive.
 */
package com.quadavex.media.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.IBannerData;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.ui.activity.LiveDetailsActivity;
import com.quadavex.media.ui.adapter.HomeBannerAdapter;
import com.quadavex.media.ui.adapter.LiveListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.common.module.ui.mvp.contract.LiveContract;
import app.common.module.ui.mvp.presenter.LiveListPresenter;
import app.media.base.mvp.ActivityProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个直播分类的直播列表（参数 "id" 为分类 id）：置顶直播在轮播图里，其余分页加载，点击进入直播详情。
 */
public class LiveFragment extends AppFragment<LiveListPresenter> implements LiveContract.ListView {

    @BindView(R.id.banner_live)
    public Banner bannerLive;
    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * The adapter is built over this list, so it is changed in place and the adapter is then
     * notified.
     */
    private final List<LiveEntity> lives = new ArrayList<>();
    /**
     * Filled only from the pinned lives, so every banner item is a LiveEntity, and the cast in the
     * banner listener depends on that.
     */
    private final List<IBannerData> banners = new ArrayList<>();
    private LiveListAdapter adapter;
    private int typeId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; every getLives call uses this category id.
        typeId = getArguments().getInt("id");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        adapter = new LiveListAdapter(lives);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // position indexes lives directly, which works because the adapter shows this same list.
        adapter.setOnItemClickListener((a, v, position) -> openLive(lives.get(position)));
        bannerLive.setAdapter(new HomeBannerAdapter(banners));
        // Ties the banner to the fragment's lifecycle.
        bannerLive.addBannerLifecycleObserver(this);
        bannerLive.setOnBannerListener((data, position) -> openLive((LiveEntity) data));
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onFirstVisible() {
        presenter.getLives(typeId, page, pageSize);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Page 1 makes showLives clear both the list and the banner.
        presenter.getLives(typeId, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.getLives(typeId, page, pageSize);
    }

    /**
     * 第 1 页替换列表和轮播图，之后的页追加到列表
     */
    @Override
    public void showLives(List<LiveEntity> list, List<LiveEntity> topLives) {
        finishRefresh(refreshLayout);
        if (page == 1) {
            lives.clear();
            banners.clear();
            if (topLives != null) {
                // A null pinned list is treated as none, which hides the banner.
                banners.addAll(topLives);
            }
            bannerLive.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
            bannerLive.setDatas(banners);
        } else if (list.isEmpty()) {
            showToast("没有更多数据");
        }
        lives.addAll(list);
        emptyLayout.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        finishRefresh(refreshLayout);
        showToast(errorMsg);
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            page--;
        }
    }

    private void openLive(LiveEntity live) {
        // The detail screen receives the id, title, source and creation date as extras under these
        // keys.
        startActivity(new Intent(getContext(), LiveDetailsActivity.class)
                .putExtra("id", live.getId())
                .putExtra("liveTitle", live.getLiveTitle())
                .putExtra("liveSource", live.getLiveSource())
                .putExtra("createDateStr", live.getCreateDateStr()));
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }
}
