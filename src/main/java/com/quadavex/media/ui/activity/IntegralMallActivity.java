/*
 * Shows the goods that can be bought with points as a two-column grid that loads one page at a
 * time from the presenter. The `goods` list is shared with the adapter: `initView` wires the grid,
 * pull-to-refresh and item clicks, then asks for the first page. `loadMore` and `onRefreshData`
 * set the inherited `page` before each request. `onGoodsList` merges the answer into the list,
 * shows a toast and switches the empty view, and `onLoadError` steps `page` back after a failed
 * later page. The header entries for the record and my-points screens send users who are not
 * logged in to the login screen instead.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.ui.adapter.IntegralMallAdapter;
import com.quadavex.media.widget.GridDividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import app.core.feature.ui.mvp.contract.IntegralView;
import app.core.feature.ui.mvp.presenter.IntegralPresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城页
 *
 */
public class IntegralMallActivity extends AppMVPActivity<IntegralPresenter> implements IntegralView.Callback {

    private IntegralMallAdapter adapter;
    /**
     * Backing list for the adapter, which holds this same reference, so it is changed in place and
     * followed by `notifyDataSetChanged`; item clicks also index into it by adapter position.
     */
    private List<InventoryGoodsEntity> goods = new ArrayList<>();

    @BindView(com.csjrb.quadavex.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.csjrb.quadavex.R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.ll_for_record)
    public LinearLayout llForRecord;
    @BindView(R.id.ll_my_inte)
    public LinearLayout llMyInte;
    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @OnClick({R.id.iv_back, R.id.ll_for_record, R.id.ll_my_inte})
    public void onClick(View view) {
        // Back closes the page; the other two entries check login first, so a logged-out user
        // always lands on `LoginActivity` rather than the requested screen.
        switch (view.getId()) {
            case com.csjrb.quadavex.R.id.iv_back:
                finish();
                break;
            case R.id.ll_my_inte:
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MyIntegralActivity.class));
                }
                break;
            case R.id.ll_for_record:
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ForRecordActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initView() {

        // `GridLayoutManager` extends `LinearLayoutManager`, so a two-span grid can be held in
        // this type and given the vertical orientation.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        adapter = new IntegralMallAdapter(R.layout.rv_integral_mall_item, goods);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this));
        recyclerView.setAdapter(adapter);
        initRefreshLayout(refreshLayout);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes `goods` directly, which holds because the adapter renders
                // exactly that list; the item's id travels as the "id" extra.
                startActivity(new Intent(getContext(), GoodsDetailsActivity.class).putExtra("id", goods.get(position).getId()));
            }
        });
        // First request uses the inherited `page` and `pageSize` values as they stand when the
        // view is set up.
        presenter.getGoodsList(page, pageSize);
        return 0;
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The page number moves forward before the request; if it fails, `onLoadError` moves it
        // back so the same page is asked for again.
        page = page +1;
        finishRefresh(refreshLayout);
        presenter.getGoodsList(page, pageSize);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Resetting to 1 makes `onGoodsList` clear the old items instead of appending to them.
        page = 1;
        finishRefresh(refreshLayout);
        presenter.getGoodsList(page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void onNotice(String message) {

    }

    @Override
    public void onInfo(String message) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onLoadError(String message) {
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            // For example, a failure while loading page 3 leaves `page` at 2, so the next
            // load-more requests page 3 once more; page 1 is never lowered.
            page--;
        }
    }

    @Override
    public void onMyIntegral(MyIntegralEntity entity) {

    }

    @Override
    public void showRules(String data) {

    }

    @Override
    public void onGoodsList(List<InventoryGoodsEntity> data) {
        // Page 1 replaces the list, and any later page is appended to it.
        if (page == 1){
            goods.clear();
        }
        goods.addAll(data);


        // Toast choice: nothing loaded at all gives "no data"; a later page that came back empty
        // gives "no more data"; otherwise "refreshed". For example, page 2 returning 0 items after
        // 10 on page 1 gives "no more data".
        if(goods.isEmpty()){
            showToast("暂无数据");
        }else if (data.isEmpty()){
            showToast("没有更多数据");
        }else {
            showToast("刷新成功");
        }

        // The empty view shows when the first page is empty or when nothing is loaded at all; a
        // later empty page with items already listed keeps the grid visible.
        if(data.isEmpty() && page==1){
            emptyLayout.setVisibility(View.VISIBLE);
        }else if(data.isEmpty() && goods.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        // Rebinds the whole grid, since items may have been cleared as well as added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String data) {

    }

    @Override
    public void onOrderInfo(ProductOrderInfo entity) {

    }

    @Override
    public void onGoodsInfo(InventoryGoodsEntity entity) {

    }

    @Override
    public void onSuccessMessage(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onOrderList(List<ProductOrderInfo> entity) {

    }

    @Override
    public ActivityProvider getView() {
        return this;
    }
}
