/*
 * Shows one exchange order. The order id arrives as a string extra, is parsed and sent to
 * IntegralPresenter, and onOrderInfo fills the goods image, name, points, order number and
 * exchange time. It implements the whole IntegralView.Callback, but only onOrderInfo and
 * onLoadError act on this screen; the rest have empty bodies.
 */
package com.quadavex.media.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import app.core.common.util.ImageLoader;
import app.core.feature.ui.mvp.contract.IntegralView;
import app.core.feature.ui.mvp.presenter.IntegralPresenter;

import java.util.List;

/**
 * 订单详情：启动时带订单 id（字符串 "id"），显示兑换的商品、积分、订单编号和兑换时间。
 */
public class OrderDetailsActivity extends AppMVPActivity<IntegralPresenter> implements IntegralView.Callback {

    @BindView(R.id.iv_goods)
    public ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_score)
    public TextView tvGoodsScore;
    @BindView(R.id.tv_order_id)
    public TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData() {
        showLoading(this);
        // The "id" extra must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise, including when the extra is absent.
        presenter.getOrderInfo(Integer.parseInt(getIntent().getStringExtra("id")));
    }

    /**
     * Bound to the back icon; the generated binding calls this without a view argument.
     */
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
        // Ends the loading indicator started in initData, so a failed request does not leave it
        // showing.
        hideLoading();
        showToast(message);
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
        hideLoading();
        // Also ends the loading indicator from initData before filling the views.
        ImageLoader.load(ivGoods, entity.getProductPicture());
        tvGoodsName.setText(entity.getProductName());
        // The points value is followed by the literal 积分; for example 100 shows as 100积分.
        tvGoodsScore.setText(entity.getProductScore() + "积分");
        tvOrderId.setText("订单编号:" + entity.getId());
        tvOrderTime.setText("兑换时间:" + entity.getCreateTime());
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
}
