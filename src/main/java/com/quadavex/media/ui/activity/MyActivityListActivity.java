/*
 * Lists the user's activities in a paged, pull-to-refresh RecyclerView and opens an activity's
 * detail screen on tap. initView builds the adapter over activityList and asks the presenter for
 * the first page. loadMore and onRefreshData move the inherited page counter and ask again, and
 * the presenter answers through showActivityList or showFailure. activityList is the one list both
 * the adapter and the tap handler read, so it should change only inside showActivityList, with
 * notifyDataSetChanged after it.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.MyActivityListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import app.module.main.ui.mvp.contract.ActivityContract;
import app.module.main.ui.mvp.presenter.ActivityListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动
 */
public class MyActivityListActivity extends AppMVPActivity<ActivityListPresenter> implements ActivityContract.ActivityListView {

    @BindView(com.csjrb.quadavex.R.id.iv_back)
    public ImageView ivBack;//返回
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(com.csjrb.quadavex.R.id.tv_title)
    public TextView tvTitle;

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


    private MyActivityListAdapter adapter;
    /**
     * Holds the rows the adapter shows. Page 1 replaces them and later pages append, so a position
     * from the adapter indexes straight into this list.
     */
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
        tvTitle.getPaint().setFakeBoldText(true);

        initRefreshLayout(refreshLayout);

        adapter = new MyActivityListAdapter(R.layout.rv_my_activity_item, activityList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> openEventNotification(adapter, view, position));

        // The first page is requested here, which is why initData has nothing to do.
        presenter.getMyActivityList(page, pageSize);
        return 0;
    }

    @OnClick({com.csjrb.quadavex.R.id.iv_back})
    public void onClick() {
        finish();
    }


    @Override
    public void loadMore() {
        super.loadMore();
        // The counter moves before the request, so the request names the next page; showFailure
        // steps it back when that page fails.
        page++;
        finishRefresh(refreshLayout);
        presenter.getMyActivityList(page, pageSize);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Resetting to 1 makes showActivityList clear the old rows before adding the new batch.
        page = 1;
        finishRefresh(refreshLayout);
        presenter.getMyActivityList(page, pageSize);
    }


    @Override
    public void showActivityList(List<ActivityItemmEntity> activityItemmEntities) {
        // Example: after two pages of 10, a refresh returning 10 rows clears the list to 0 and
        // then holds 10. A page 3 returning 0 rows keeps the 20.
        if (page == 1) {
            activityList.clear();
        }
        this.activityList.addAll(activityItemmEntities);
        // The toast is chosen in this order: nothing loaded at all gives 暂无数据 (no data), an empty
        // batch added to existing rows gives 没有更多数据 (no more data), and anything else gives 刷新成功
        // (refresh succeeded).
        if (activityList.isEmpty()) {
            showToast("暂无数据");
        } else {
            if (activityItemmEntities.isEmpty()) {
                showToast("没有更多数据");
            } else {
                showToast("刷新成功");
            }
        }
        // Taken case by case, these branches show the empty layout exactly when activityList ends
        // up empty. An empty page 1 has just cleared the list, and a non-empty batch always leaves
        // it non-empty.
        if (activityItemmEntities.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (activityItemmEntities.isEmpty()) {
                if (activityList.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
        // A full rebind is needed because activityList was changed directly rather than through
        // adapter methods.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showActivityDetail(ActivityDetailsEntity activityDetailsEntity) {

    }


    @Override
    public void showSignUpPop(List<SingUpPopShowEntity> singUpPopShowEntities, SingUpCodeEntity singUpCodeEntity) {

    }

    @Override
    public void showEmptyList(List<ActivityItemmEntity> activityItemmEntities) {

    }


    @Override
    public void showErrorCode(int code, String errorMsg) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showHint(String message) {

    }

    @Override
    public void showFailure(String message) {
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 进入活动详情
     */
    private void openEventNotification(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from activityList by the tapped position. The whole entity rides along
        // as an extra, which compiles only because its type fits one of Intent's Serializable or
        // Parcelable putExtra overloads.
        startActivity(new Intent(this, EventNotificationActivity.class).putExtra("img_url", activityList.get(position).getPosterPicture()).putExtra("entity", activityList.get(position)));
    }

}
