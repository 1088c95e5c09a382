/*
 * Binds each comment into adapter_news_comment: the writer's avatar and nickname, the comment text
 * and its time. The avatar is loaded through ImageLoader with no placeholder or crop set here.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsCommentEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 评论列表: each comment with its writer's avatar and name and the time it was written.
 */
public class NewsCommentAdapter extends BaseQuickAdapter<NewsCommentEntity, BaseViewHolder> {

    public NewsCommentAdapter(List<NewsCommentEntity> data) {
        super(R.layout.adapter_news_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsCommentEntity item) {
        ImageLoader.load(holder.getView(R.id.iv_avatar), item.getUserImg());
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_content, item.getCommentContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
