/*
 * Shows one channel's list of exposure items in a pull-to-refresh RecyclerView and opens a detail
 * screen when a row is tapped. The channel comes from the int "key" argument read in onCreate. The
 * first onResume, a pull to refresh or a network change asks ExposurePresenter for a page, and the
 * presenter answers through onExposureListLoaded or onError. Those callbacks switch between the
 * content, retry and empty layouts and end the refresh animation. The inherited page counter
 * decides whether a result replaces the adapter's rows or is appended to them.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.ui.activity.ExposureDetailActivity;
import com.quadavex.media.ui.adapter.NewsExAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import core.app.media.module.mvp.contract.ExposureContract;
import core.app.media.module.mvp.presenter.ExposurePresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewsExFragment extends AppFragment<ExposurePresenter> implements ExposureContract.ExposureListener {

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;

    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Backing list handed to NewsExAdapter in onViewCreated; it is cleared on a first-page result
     * and checked when picking the empty layout.
     */
    private List<NewsExItemEntity> items = new ArrayList<>();
    private NewsExAdapter adapter;
    private int channelKey;

    /**
     * True until the first onResume has sent its request.
     */
    private boolean needsLoad = true;

    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Advances page before the request, so page already names the page being fetched when
        // onExposureListLoaded compares it with 1.
        presenter.getExposureList(++page, pageSize, channelKey);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh always restarts from the first page, so its result replaces the list rather
        // than extending it.
        page = 1;
        presenter.getExposureList(page, pageSize, channelKey);
    }

    @Override
    public void onExposureListLoaded(List<NewsExItemEntity> newItems) {
        // Ends the pull-to-refresh animation whether the result has rows or not.
        finishRefresh(refreshLayout);

        // Page 1 means a fresh list, so the adapter takes newItems as its whole data set; a later
        // page is appended after the rows already shown.
        if (page == 1) {
            items.clear();
            adapter.setList(newItems);
        } else {
            adapter.addData(newItems);
        }
        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        // The empty layout shows when the local items list is empty on page 1, or is empty on a
        // later page that also brought no rows; otherwise it is hidden.
        if (items.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (items.isEmpty() && newItems.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        hideLoading();
        emptyLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        finishRefresh(refreshLayout);
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        super.onNetworkStateChanged(connected);
        // Asks again for the current page, without resetting it, whenever connectivity changes.
        presenter.getExposureList(page, pageSize, channelKey);
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments to be set: a missing "key" reads as 0 from Bundle.getInt, and null
        // arguments throw here.
        channelKey = bundle.getInt("key");
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the current page only on the first resume
        if (needsLoad) {
            presenter.getExposureList(page, pageSize, channelKey);
            // Cleared after the request so later resumes, such as coming back from the detail
            // screen, keep the list as it is.
            needsLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        adapter = new NewsExAdapter(items, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The click parameter named adapter hides the field, so the field is reached
                // through NewsExFragment.this; the row's id is then passed to
                // ExposureDetailActivity.
                NewsExItemEntity entity = NewsExFragment.this.adapter.getItem(position);

                ExposureDetailActivity.start(getContext(),entity.getId());

            }

        });
        recyclerView.setAdapter(adapter);
    }



}
