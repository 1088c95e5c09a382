/*
 * Binds each mall product's picture, name and point price into the row layout the caller passes
 * in. That layout must contain iv_goods, tv_goods_name and tv_goods_score.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.InventoryGoodsEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 积分商城: each product's picture, name and price in points.
 */
public class IntegralMallAdapter extends BaseQuickAdapter<InventoryGoodsEntity, BaseViewHolder> {

    public IntegralMallAdapter(int layoutResId, List<InventoryGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InventoryGoodsEntity item) {
        ImageLoader.load(holder.getView(R.id.iv_goods), item.getProductPicture());
        holder.setText(R.id.tv_goods_name, item.getProductName());
        // A score of 500 is shown as "500积分".
        holder.setText(R.id.tv_goods_score, item.getProductScore() + "积分");
    }
}
