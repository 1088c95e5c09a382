/*
 * Binds each invite record's nickname, bind time and avatar into adapter_invite_record_item. The
 * avatar is loaded with Glide, which needs the adapter's context and therefore an attached
 * RecyclerView.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.InviteRecordEntity;

import java.util.List;

/**
 * 邀请记录: each invited user's avatar, nickname and the time they bound the code.
 */
public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordEntity, BaseViewHolder> {

    public InviteRecordAdapter(List<InviteRecordEntity> data) {
        super(R.layout.adapter_invite_record_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InviteRecordEntity item) {
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_info, item.getCreateTime());
        // Glide crops the avatar to a circle and shows the icon_herd placeholder while the image
        // loads.
        Glide.with(getContext())
                .load(item.getUserImg())
                .circleCrop()
                .placeholder(R.mipmap.icon_herd)
                .into((ImageView) holder.getView(R.id.iv_head));
    }
}
