/*
 * Lists the users bound with my invite code as a paged pull-to-refresh list. Requests go to
 * InviteCodePresenter with the inherited page and pageSize. showInviteRecords replaces or appends
 * rows in the shared records list and toggles the empty layout. showMessage steps page back after
 * a failed later page.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;
import com.quadavex.media.ui.adapter.InviteRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.media.ui.mvp.contract.InviteCodeContract;
import app.core.media.ui.mvp.presenter.InviteCodePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录：用我的邀请码绑定的用户，分页列表。
 */
public class InvitedRecordFragment extends AppFragment<InviteCodePresenter> implements InviteCodeContract.View {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    private InviteRecordAdapter adapter;
    /**
     * The adapter holds this same list, which is only changed in place.
     */
    private List<InviteRecordEntity> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void onFirstVisible() {
        // The refresh layout, adapter and first request are all set up here on first visibility,
        // not at view creation, and onRefresh and onLoadMore rely on the adapter existing.
        initRefreshLayout(refreshLayout);
        adapter = new InviteRecordAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        presenter.loadInviteRecords(page, pageSize);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, which showInviteRecords treats as a replace.
        page = 1;
        presenter.loadInviteRecords(page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 1 and 2, load-more asks for page 3. If that fails, showMessage
        // returns page to 2.
        page++;
        presenter.loadInviteRecords(page, pageSize);
    }

    @Override
    public void showInviteRecords(List<InviteRecordEntity> data) {
        finishRefresh(refreshLayout);
        // Page 1 replaces the list, later pages append.
        if (page == 1) {
            records.clear();
        }
        records.addAll(data);
        // The empty layout depends on the whole list, so an empty later page leaves it hidden
        // while earlier rows remain.
        emptyLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        finishRefresh(refreshLayout);
        showTip(msg);
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showInviteCode(InviteCodeEntity entity) {
    }

    @Override
    public void onBindSuccess(String msg) {
    }
}
