/*
 * Builds the home banner pages from item_home_banner and binds each IBannerData's image and title
 * into them. BannerAdapter asks onCreateHolder for a page and then onBindView for its data.
 */
package com.quadavex.media.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.IBannerData;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 首页轮播图: each top-of-list item as its cover with the title over it.
 */
public class HomeBannerAdapter extends BannerAdapter<IBannerData, HomeBannerAdapter.BannerHolder> {

    public HomeBannerAdapter(List<IBannerData> data) {
        super(data);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils inflates the page layout against the parent.
        return new BannerHolder(BannerUtils.getView(parent, R.layout.item_home_banner));
    }

    @Override
    public void onBindView(BannerHolder holder, IBannerData data, int position, int size) {
        ImageLoader.load(holder.image, data.getImageUrl());
        holder.title.setText(data.getTitle());
    }

    /**
     * Caches the page's two views when the holder is created, so a bind does no view lookups.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        BannerHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.banner_image);
            title = view.findViewById(R.id.banner_title);
        }
    }
}
