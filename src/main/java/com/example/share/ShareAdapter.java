/*
 * Binds each ShareChannel to the share_item layout through BaseQuickAdapter's convert. It turns
 * item clicks into ShareItemListener calls that carry the channel at that position.
 */
package com.example.share;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.share.ShareChannel;
import app.share.ShareItemListener;

import java.util.List;

/**
 * The share panel's grid: each channel's icon and name; a tap is handed to the listener with the
 * channel.
 */
public class ShareAdapter extends BaseQuickAdapter<ShareChannel, BaseViewHolder> {

    public ShareAdapter(List<ShareChannel> data, Context context, ShareItemListener listener) {
        super(R.layout.share_item, data);
        // getItem(position) is read when the click happens, so the listener gets whichever channel
        // is at that position at that moment.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(view, position, getItem(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShareChannel item) {
        // The channel's icon int is used as a drawable resource id.
        holder.setImageResource(R.id.share_icon, item.getIcon());
        holder.setText(R.id.share_name, item.getName());
    }
}
