/*
 * Shows the user's own content items as a paged, pull-to-refresh list titled 我的内容 (my content),
 * and opens an item's detail screen on tap. initData asks the presenter for the current page, and
 * loadMore and onRefreshData move the inherited page counter and ask again. The presenter answers
 * through showList or showError. The rows live in the adapter, which showList replaces on page 1
 * and appends to on later pages.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.ui.adapter.NewsExAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import app.module.main.ui.mvp.contract.ExposureContract;
import app.module.main.ui.mvp.presenter.MyExposurePresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyExposureActivity extends AppMVPActivity<MyExposurePresenter>
        implements ExposureContract.ExposureListener {

    private NewsExAdapter adapter;


    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Starts empty and only seeds the adapter; later updates go through setList and addData.
     */
    private List<NewsExItemEntity> newsList = new ArrayList<>();
    @BindView(R.id.close)
    public ImageView close;//返回
    @BindView(R.id.title)
    public TextView title;//标题

    @Override
    public ActivityProvider getView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public int initView() {

        setStatusBarColor(R.color.primary, false, true);
        initRefreshLayout(refreshLayout);

        initRefreshLayout(refreshLayout);
        // Puts a classic pull-down header on the refresh layout.
        ClassicsHeader header = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(header);
        adapter = new NewsExAdapter(newsList, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The typed adapter field is read instead of the wildcard-typed parameter, so the
                // item that getItem returns has getId.
                ExposureDetailActivity.start(getContext(), MyExposureActivity.this.adapter.getItem(position).getId());
            }
        });

        close.setOnClickListener(view -> onCloseClick(view));

        title.setText("我的内容");

        return 0;
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void showList(List<NewsExItemEntity> newsExItemEntityList) {
        // The refresh or load-more indicator is stopped for every page, before the rows change.
        finishRefresh(refreshLayout);
        // Only page 1 touches the empty layout and replaces the rows. For example, page 2 with 10
        // rows after 20 already loaded gives 30, and the empty layout keeps whatever state it had.
        if (page == 1) {
            if (newsExItemEntityList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
            adapter.setList(newsExItemEntityList);
        } else {
            adapter.addData(newsExItemEntityList);
        }
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        // On an error the empty view is shown only while no rows are loaded, and a failed later
        // page is asked for again on the next load-more.
        if (adapter.getData().isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (page > 1) {
            page--;
        }
        finishRefresh(refreshLayout);
    }



    @Override
    public void initData() {
        // Starts the list with the page the inherited counter holds.
        presenter.getMyExposureList(page, pageSize);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The counter moves before the request, so the next page is asked for; showError steps it
        // back when that page fails.
        page++;
        presenter.getMyExposureList(page, pageSize);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        page = 1;
        // Page 1 is passed directly after the reset, and showList then replaces the rows.
        presenter.getMyExposureList(1, pageSize);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
