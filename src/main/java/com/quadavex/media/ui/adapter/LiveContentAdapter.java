/*
 * Binds each post of a live event into the row layout the caller passes in: time, text and an
 * optional picture. The Context parameter is not used.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveContentEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 直播内容: each post of a live event, its time, text and picture (if any).
 */
public class LiveContentAdapter extends BaseQuickAdapter<LiveContentEntity, BaseViewHolder> {

    public LiveContentAdapter(Context context, int layoutResId, List<LiveContentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveContentEntity item) {
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getLiveContent());
        // Null or empty picture addresses hide the image; visibility is set on every bind because
        // rows are recycled.
        boolean noPicture = TextUtils.isEmpty(item.getLivePicture());
        holder.setGone(R.id.iv_picture, noPicture);
        if (!noPicture) {
            ImageLoader.load(holder.getView(R.id.iv_picture), item.getLivePicture());
        }
    }
}
