/*
 * Lists the user's comments a page at a time, with pull-to-refresh and load-more. initData,
 * onRefreshData and loadMore each set the inherited page counter and ask the presenter for that
 * page with pageSize. onCommentsLoaded and onError then end the loading and refresh indicators,
 * and the counter decides whether rows are replaced or appended.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.ui.adapter.MyCommentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import vendor.media.app.module.profile.contract.CommentView;
import vendor.media.app.module.profile.presenter.CommentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：分页列表，下拉刷新、上拉加载更多。
 */
public class CommentActivity extends AppMVPActivity<CommentPresenter> implements CommentView.CommentListener {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    private MyCommentAdapter adapter;
    /**
     * The adapter holds this same list, which is only changed in place.
     */
    private List<CommentEntity> comments = new ArrayList<>();

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // This layout must provide title, recyclerView, refreshLayout, emptyLayout and close,
        // since the binding requires each of them.
        return R.layout.activity_collection;
    }

    @Override
    public int initView() {
        title.setText("我的评论");
        initRefreshLayout(refreshLayout);
        adapter = new MyCommentAdapter(comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return 0;
    }

    @Override
    public void initData() {
        // Only the first load opens the loading dialog, but the callbacks close it every time.
        showLoading(getContext());
        presenter.loadComments(page, pageSize);
    }

    @Override
    public void onRefreshData() {
        // Setting page to 1 before asking is what makes onCommentsLoaded replace the rows.
        page = 1;
        presenter.loadComments(page, pageSize);
    }

    @Override
    public void loadMore() {
        // Raised before the request, so it names the next page and the reply is appended.
        page++;
        presenter.loadComments(page, pageSize);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onCommentsLoaded(List<CommentEntity> data) {
        hideLoading();
        finishRefresh(refreshLayout);
        // Page 1 replaces the list, later pages append.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(data);
        // Decided on the whole list, so an empty later page keeps the earlier rows visible.
        emptyLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        hideLoading();
        finishRefresh(refreshLayout);
        showTip(err);
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            // If page 4 fails, page is set to 3, and the next load-more asks for 4 again.
            page--;
        }
    }
}
