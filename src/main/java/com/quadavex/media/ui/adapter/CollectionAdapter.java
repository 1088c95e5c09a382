/*
 * Binds each favorite record's title and cover into adapter_collection_item. The cover view is
 * hidden when a record has no cover picture. The Context parameter is not used.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.CollectionEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 我的收藏: each favorite record's title and cover.
 */
public class CollectionAdapter extends BaseQuickAdapter<CollectionEntity, BaseViewHolder> {

    public CollectionAdapter(List<CollectionEntity> data, Context context) {
        super(R.layout.adapter_collection_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectionEntity item) {
        holder.setText(R.id.tv_title, item.getFavoriteRecordTitle());
        // Visibility is set on every bind, in both directions, because a recycled row may still
        // carry the state of the item it showed before; null and "" both hide the cover.
        boolean noCover = TextUtils.isEmpty(item.getArticleCoverPicture());
        holder.setGone(R.id.iv_cover, noCover);
        if (!noCover) {
            ImageLoader.load(holder.getView(R.id.iv_cover), item.getArticleCoverPicture());
        }
    }
}
