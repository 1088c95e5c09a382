/*
 * Binds each event's poster, name and time into the row layout the caller passes in. That layout
 * must contain iv_poster, tv_event_name and tv_event_time.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * Event rows of 我的活动 (the events the user signed up for) and 活动报名: poster, name and time.
 */
public class MyActivityListAdapter extends BaseQuickAdapter<ActivityItemmEntity, BaseViewHolder> {

    public MyActivityListAdapter(int layoutResId, List<ActivityItemmEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ActivityItemmEntity item) {
        // The poster is loaded with rounded corners; 6 is the radius handed to ImageLoader.
        ImageLoader.loadRoundImage(holder.getView(R.id.iv_poster), item.getPosterPicture(), 6);
        holder.setText(R.id.tv_event_name, item.getEventName());
        holder.setText(R.id.tv_event_time, "活动时间:" + item.getEventTime());
    }
}
