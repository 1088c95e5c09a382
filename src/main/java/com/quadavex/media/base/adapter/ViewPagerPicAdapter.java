/*
 * Turns a list of image sources into ViewPager pages. Each page is a new full-size ImageView that
 * Glide fills, and that view is also the page key that isViewFromObject matches and destroyItem
 * removes.
 */
package com.quadavex.media.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 图集的 ViewPager 适配器，每页一张按原比例显示的图片。
 */
public class ViewPagerPicAdapter extends PagerAdapter {

    /**
     * Elements go straight to Glide's load, so any type it accepts works, such as URL strings.
     */
    private final List<?> picUrls;

    public ViewPagerPicAdapter(List<?> picUrls) {
        this.picUrls = picUrls;
    }

    @Override
    public int getCount() {
        return picUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // FIT_CENTER keeps the image's aspect ratio and fits the whole image inside the page.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(imageView).load(picUrls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
