/*
 * Lists the user's exchange orders page by page through the shared integral presenter. Its
 * callback interface also serves other screens, so most methods here are empty. initView wires the
 * refresh layout and an adapter over the orders list. initData, pull-to-refresh and load-more all
 * call getOrderList with the inherited page and pageSize. Results arrive in onOrderList, which
 * replaces or appends to orders, and failures arrive in onLoadError. Tapping a row opens that
 * order's details by id.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.ui.adapter.ForRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.feature.ui.mvp.contract.IntegralView;
import app.core.feature.ui.mvp.presenter.IntegralPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录：用户的订单，分页加载，点击进入订单详情。
 */
public class ForRecordActivity extends AppMVPActivity<IntegralPresenter> implements IntegralView.Callback {

    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Shared by the adapter and the click handler. The adapter reads this list directly, so every
     * change must be followed by a notify call.
     */
    private final List<ProductOrderInfo> orders = new ArrayList<>();
    private ForRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_for_record;
    }

    @Override
    public int initView() {
        initRefreshLayout(refreshLayout);
        adapter = new ForRecordAdapter(orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The order id is sent as a String extra under "id", taken from the same list position the
        // adapter shows.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getContext(), OrderDetailsActivity.class)
                .putExtra("id", String.valueOf(orders.get(position).getId()))));
        return 0;
    }

    @Override
    public void initData() {
        // Starts from whatever page value the base class holds; onRefreshData sets it to 1
        // explicitly.
        presenter.getOrderList(page, pageSize);
    }

    @Override
    public void onRefreshData() {
        page = 1;
        presenter.getOrderList(page, pageSize);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is made, and onLoadError steps it back on
        // failure.
        page++;
        presenter.getOrderList(page, pageSize);
    }

    @OnClick(com.csjrb.quadavex.R.id.iv_back)
    public void onClick() {
        finish();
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
        // Stops whichever refresh or load-more animation started the request.
        finishRefresh(refreshLayout);
        showToast(message);
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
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

    /**
     * 第 1 页替换列表，之后的页追加
     */
    @Override
    public void onOrderList(List<ProductOrderInfo> entity) {
        finishRefresh(refreshLayout);
        // Page 1 clears the list so a refresh does not duplicate rows. For example, a refresh that
        // returns 10 orders leaves exactly those 10.
        if (page == 1) {
            orders.clear();
        } else if (entity.isEmpty()) {
            showToast("没有更多数据");
        }
        orders.addAll(entity);
        // The empty view depends on the whole list, so it shows when no orders are held at all,
        // for example when page 1 returns nothing.
        emptyLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
