/*
 * Binds each of the user's comments into adapter_my_comment_item: the comment text, the title of
 * its article and its time.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.CommentEntity;

import java.util.List;

/**
 * 我的评论: each comment with the title of the article it was written on and its time.
 */
public class MyCommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public MyCommentAdapter(List<CommentEntity> data) {
        super(R.layout.adapter_my_comment_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentEntity item) {
        holder.setText(R.id.tv_content, item.getCommentContent());
        // The article title carries a "原文：" prefix, so a title "T" shows as "原文：T".
        holder.setText(R.id.tv_title, "原文：" + item.getArticleTitle());
        holder.setText(R.id.tv_info, item.getCreateTime());
    }
}
