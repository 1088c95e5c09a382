/*
 * Shows a result screen tied to one order and offers a way on from it: tapping the tip text opens
 * OrderDetailsActivity for that order and closes this screen. The order id arrives as the 'id'
 * extra in initView and is kept only to be passed on under the same key. The back icon simply
 * closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.csjrb.quadavex.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import vendor.media.app.module.profile.contract.IntegralView;
import vendor.media.app.module.profile.presenter.IntegralPresenter;
import app.media.base.mvp.ActivityProvider;

import java.util.List;

public class ChangeTheResultsActivity extends AppMVPActivity<IntegralPresenter> implements IntegralView.IntegralListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(com.quadavex.media.R.id.tv_tip)
    public TextView tvTip;

    @BindView(com.quadavex.media.R.id.tv_mobile_num)
    public TextView tvMobileNum;

    /**
     * Null if the launching intent has no 'id' extra; it is forwarded unchanged either way.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_change_the_results;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int initView() {
        orderId = getIntent().getStringExtra("id");
        return 0;
    }

    @Override
    public void initData() {

    }

    /**
     * Only these two ids are handled; back closes the screen without opening anything.
     */
    @OnClick({R.id.iv_back, com.quadavex.media.R.id.tv_tip})
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == com.quadavex.media.R.id.tv_tip) {
            // Calling finish() after startActivity takes this screen off the back stack, so Back
            // from the details page does not return here.
            startActivity(new Intent(getContext(), OrderDetailsActivity.class).putExtra("id", orderId));
            finish();
        }
    }

    @Override
    public void onLoadFailed(String err) {

    }

    @Override
    public void onSubmitFailed(String err) {

    }

    @Override
    public void onConfirmFailed(String err) {

    }

    @Override
    public void onSaveFailed(String err) {

    }

    @Override
    public void onAddressFailed(String err) {

    }

    @Override
    public void onUpdateFailed(String err) {

    }

    @Override
    public void onDeleteFailed(String err) {

    }

    @Override
    public void onRefreshFailed(String err) {

    }

    @Override
    public void onCancelFailed(String err) {

    }

    @Override
    public void onOrderInfo(ProductOrderInfo productOrderInfo) {

    }

    @Override
    public void onOrderList(List<ProductOrderInfo> productOrderInfoList) {

    }

    @Override
    public void onMyIntegral(MyIntegralEntity myIntegralEntity) {

    }

    @Override
    public void onInventoryGoods(InventoryGoodsEntity inventoryGoodsEntity) {

    }

    @Override
    public void onInventoryGoodsList(List<InventoryGoodsEntity> inventoryGoodsEntityList) {

    }
}
