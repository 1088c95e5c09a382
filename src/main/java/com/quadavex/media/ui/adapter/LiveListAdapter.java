/*
 * Binds each live entry's title, formatted create date and cover into adapter_news_ex_item. It
 * uses the same ids as ForRecordAdapter, which shares that layout.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 直播列表: each live's title, time and cover.
 */
public class LiveListAdapter extends BaseQuickAdapter<LiveEntity, BaseViewHolder> {

    public LiveListAdapter(List<LiveEntity> data) {
        super(R.layout.adapter_news_ex_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveEntity item) {
        holder.setText(R.id.tv_title, item.getLiveTitle());
        holder.setText(R.id.tv_time, item.getCreateDateStr());
        ImageLoader.load(holder.getView(R.id.iv_picture), item.getLiveCoverPicture());
    }
}
