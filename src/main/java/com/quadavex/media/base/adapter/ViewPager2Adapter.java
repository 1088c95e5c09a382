/*
 * Hands prepared fragments to a ViewPager2 by position. The page count comes from fragments alone,
 * and getPageTitle lets callers such as a tab mediator look up titles by the same index.
 */
package com.quadavex.media.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器，titles 与 fragments 按下标一一对应。
 */
public class ViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPager2Adapter(@NonNull FragmentActivity activity, List<Fragment> fragments, List<String> titles) {
        super(activity);
        this.fragments = fragments;
        this.titles = titles;
    }

    public ViewPager2Adapter(@NonNull Fragment fragment, List<Fragment> fragments, List<String> titles) {
        super(fragment);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public String getPageTitle(int position) {
        // titles must be at least as long as fragments; asking for a position past its end throws.
        return titles.get(position);
    }
}
