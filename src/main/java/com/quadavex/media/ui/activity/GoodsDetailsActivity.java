/*
 * Loads one product by the int "id" extra and shows it. On exchange, it either sends the user to
 * log in or asks the presenter to exchange the product. The loaded product is kept in goods, which
 * the exchange click needs, so taps before onGoodsInfo arrives do nothing. Results come back
 * through the shared integral callback: onGoodsInfo fills the views, onSuccessMessage opens the
 * result page with the new order id, and onFailure or onLoadError show a toast.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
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
 * 商品详情：图片、名称、所需积分、库存和介绍；兑换由服务器扣积分并生成订单，成功后进入兑换结果页。
 */
public class GoodsDetailsActivity extends AppMVPActivity<IntegralPresenter> implements IntegralView.Callback {

    @BindView(R.id.iv_goods)
    public ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_score)
    public TextView tvGoodsScore;
    @BindView(R.id.tv_goods_stock)
    public TextView tvGoodsStock;
    @BindView(R.id.tv_goods_introduce)
    public TextView tvGoodsIntroduce;

    /**
     * Null until onGoodsInfo runs; it supplies both the id and the score sent with an exchange.
     */
    private InventoryGoodsEntity goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initData() {
        showLoading(this);
        // The id is read as an int and defaults to 0 when absent.
        presenter.getGoodsInfo(getIntent().getIntExtra("id", 0));
    }

    @OnClick({com.csjrb.quadavex.R.id.iv_back, R.id.tv_exchange})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (goods != null) {
            if (!isLoggedIn()) {
                // When not logged in, no request is made and no loading is shown; this screen
                // stays underneath the login screen.
                openActivity(LoginActivity.class);
            } else {
                showLoading(this);
                // Loading stays visible until onSuccessMessage, onFailure or onLoadError hides it.
                presenter.exchange(goods.getId(), goods.getProductScore());
            }
        }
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

    }

    @Override
    public void onGoodsInfo(InventoryGoodsEntity entity) {
        hideLoading();
        goods = entity;
        ImageLoader.load(ivGoods, entity.getProductPicture());
        tvGoodsName.setText(entity.getProductName());
        // Score and stock are shown with a unit or label, so a score of 200 becomes "200积分".
        tvGoodsScore.setText(entity.getProductScore() + "积分");
        tvGoodsStock.setText("库存:" + entity.getProductStock());
        tvGoodsIntroduce.setText(entity.getProductIntroduce());
    }

    /**
     * 兑换成功，msg 为新订单的 id
     */
    @Override
    public void onSuccessMessage(String msg) {
        hideLoading();
        // The result page gets the order id as a String under "id". This page then finishes, so
        // going back does not return to it.
        startActivity(new Intent(getContext(), ChangeTheResultsActivity.class).putExtra("id", msg));
        finish();
    }

    /**
     * 兑换被拒（积分不足、已兑完等），显示服务器的提示
     */
    @Override
    public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onOrderList(List<ProductOrderInfo> entity) {

    }
}
