/*
 * Shows a paged list of events and opens a details screen when a row is tapped. The presenter is
 * asked for a page number. It answers through onActivityList, whose list replaces the rows, or
 * through onMoreActivityList, whose list is appended. Both callbacks edit the one list the adapter
 * was built on and then tell the adapter to redraw. The inherited page counter is the shared
 * state: refresh sets it to 1, load-more raises it first, and onError lowers it again so a failed
 * page can be asked for anew.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.MyActivityListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.frame.media.ui.activity.contract.view.ActivityListView;
import app.frame.media.ui.activity.presenter.ActivityListPresenter;
import app.media.base.mvp.ActivityProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名: the events, a page at a time; a tap opens the event's details and its sign-up.
 */
public class ActivityListActivity extends AppMVPActivity<ActivityListPresenter> implements ActivityListView {

    /**
     * The binding class assigns these views directly, so they cannot be private; they are null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * The adapter holds this same list, so rows are only changed in place.
     */
    private MyActivityListAdapter adapter;
    private List<ActivityItemmEntity> activityList = new ArrayList<>();

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    public int initView() {
        tvTitle.setText("活动报名");
        initRefreshLayout(refreshLayout);
        adapter = new MyActivityListAdapter(R.layout.rv_my_activity_item, activityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The tapped row's id and poster picture are read from the list at the clicked position
        // and passed to ActivityDetailsActivity under the keys "id" and "img_url".
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, ActivityDetailsActivity.class)
                .putExtra("id", activityList.get(position).getId()).putExtra("img_url", activityList.get(position).getPosterPicture())));
        presenter.getActivityList(page);
        return 0;
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The counter is raised before asking, so the request names the next page, and onError
        // undoes the step if it fails. The refresh indicator is closed here at once rather than
        // when the reply arrives.
        page++;
        finishRefresh(refreshLayout);
        presenter.getActivityList(page);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        page = 1;
        finishRefresh(refreshLayout);
        presenter.getActivityList(page);
    }

    /**
     * Page 1: a first load or a refresh replaces the rows.
     */
    @Override
    public void onActivityList(List<ActivityItemmEntity> activities) {
        activityList.clear();
        activityList.addAll(activities);
        showToast(activityList.isEmpty() ? "暂无数据" : "刷新成功");
        // An empty replacement both shows the 暂无数据 toast and reveals the empty layout; any rows
        // hide it again.
        emptyLayout.setVisibility(activityList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreActivityList(List<ActivityItemmEntity> activities) {
        // New rows go after the existing ones. The toast looks only at the new batch, so an empty
        // third page says 没有更多数据 while the rows of pages 1 and 2 stay on screen and the empty
        // layout is left as it was.
        activityList.addAll(activities);
        showToast(activities.isEmpty() ? "没有更多数据" : "刷新成功");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        showToast(message);
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            // When page 3 fails, page returns to 2, and the next loadMore asks for 3 again; at
            // page 1 the guard keeps the counter from reaching 0.
            page--;
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onUrlLoaded(String url) {

    }

    @Override
    public void onLargeUrlLoaded(String largeUrl) {

    }

    @Override
    public void onVerifyCode(int a, String vcode) {

    }

    @Override
    public void onActivityDetails(ActivityDetailsEntity entity) {

    }

    @Override
    public void onSignUpFields(List<SingUpPopShowEntity> displayData, SingUpCodeEntity data) {

    }

    @Override
    public void onSignUpSuccess(String data) {

    }

    @Override
    public void initData() {

    }
}
