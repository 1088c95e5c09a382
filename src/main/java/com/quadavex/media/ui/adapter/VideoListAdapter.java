/*
 * Renders video entries as rows with a cover image and a title, in a layout the caller supplies.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.VideoListEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 视频列表: each video's cover and title.
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {

    /**
     * The layout passed in must contain both iv_cover and tv_title, since convert looks them up by
     * id for every row.
     */
    public VideoListAdapter(int layoutResId, List<VideoListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoListEntity item) {
        // The cover value is handed to ImageLoader for iv_cover, while the article title, not any
        // other name field, fills tv_title.
        ImageLoader.load(holder.getView(R.id.iv_cover), item.getVideoCoverPicture());
        holder.setText(R.id.tv_title, item.getArticleTitle());
    }
}
