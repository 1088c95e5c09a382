/*
 * Binds a points summary into the layout the caller passes in, with total and today's points on
 * separate labelled lines.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.MyIntegralEntity;

import java.util.List;

/**
 * 我的积分: the user's total points and today's points.
 */
public class MyIntegralAdapter extends BaseQuickAdapter<MyIntegralEntity, BaseViewHolder> {

    public MyIntegralAdapter(int layoutResId, List<MyIntegralEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyIntegralEntity item) {
        // A total of 120 is shown as "总积分:120", and today's figure is shown the same way.
        holder.setText(R.id.tv_total_score, "总积分:" + item.getUserAllScore());
        holder.setText(R.id.tv_today_score, "今日积分:" + item.getAllScoreOfToday());
    }
}
