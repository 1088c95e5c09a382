/*
 * Shows one liker's name per row, in the layout the caller passes in. That layout must contain
 * tv_name.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

/**
 * 点赞列表: the names of the users who liked an article.
 */
public class NewsLikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewsLikeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Each item is the name string itself, with no formatting added.
        holder.setText(R.id.tv_name, item);
    }
}
