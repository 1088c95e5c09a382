/*
 * Binds each exchange order into adapter_news_ex_item, the same layout LiveListAdapter uses. It
 * shows the product name, a line with the points and the order time, and the product picture.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ProductOrderInfo;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 兑换记录: each order's product name, points spent, time and picture.
 */
public class ForRecordAdapter extends BaseQuickAdapter<ProductOrderInfo, BaseViewHolder> {

    public ForRecordAdapter(List<ProductOrderInfo> data) {
        super(R.layout.adapter_news_ex_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductOrderInfo item) {
        holder.setText(R.id.tv_title, item.getProductName());
        // Points and time share one line: a score of 200 gives "200积分  " followed by the create
        // time.
        holder.setText(R.id.tv_time, item.getProductScore() + "积分  " + item.getCreateTime());
        ImageLoader.load(holder.getView(R.id.iv_picture), item.getProductPicture());
    }
}
