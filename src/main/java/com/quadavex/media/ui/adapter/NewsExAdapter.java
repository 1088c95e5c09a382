/*
 * Binds each broke-news item into adapter_news_ex_item: its title, its time and, when it has any
 * pictures, the first one. The Context parameter is not used.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsExItemEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 曝光列表: each broke-news item's title, time and picture (if any).
 */
public class NewsExAdapter extends BaseQuickAdapter<NewsExItemEntity, BaseViewHolder> {

    public NewsExAdapter(List<NewsExItemEntity> data, Context context) {
        super(R.layout.adapter_news_ex_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsExItemEntity item) {
        holder.setText(R.id.tv_title, item.getBrokeNewsTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // The empty check comes before the split, so null or "" never reaches split and simply
        // hides the picture; a value "p1,p2" loads "p1", and a single address with no comma loads
        // whole.
        boolean noPicture = TextUtils.isEmpty(item.getBrokeNewsPicture());
        holder.setGone(R.id.iv_picture, noPicture);
        if (!noPicture) {
            // The pictures' addresses come comma-separated; the first is the cover.
            ImageLoader.load(holder.getView(R.id.iv_picture), item.getBrokeNewsPicture().split(",")[0]);
        }
    }
}
