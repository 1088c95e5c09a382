/*
 * Hands prepared fragments to a ViewPager by position, with optional tab titles looked up by the
 * same index.
 */
package com.quadavex.media.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，titles 与 fragments 按下标一一对应。只有当前页进入 RESUMED，
 * 所以 AppFragment 的可见回调随翻页触发。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With no titles, getPageTitle returns null for every page.
        this(fm, fragments, null);
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Neighbouring pages are held at STARTED, so onResume and onPause mark each page change.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given it must cover every position, or the lookup throws.
        return titles == null ? null : titles.get(position);
    }
}
