/*
 * Fills each banner page of an event's details with one DataBean image, loaded into the ImageView
 * that BannerImageAdapter creates for the page. Position and size are not used.
 */
package com.quadavex.media.ui.adapter;

import com.quadavex.media.entity.DataBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 活动详情顶部轮播图: one picture of the event per page.
 */
public class ActvivtyDetailsBannerAdapter extends BannerImageAdapter<DataBean> {

    public ActvivtyDetailsBannerAdapter(List<DataBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
        ImageLoader.load(holder.imageView, data.getImageUrl());
    }
}
