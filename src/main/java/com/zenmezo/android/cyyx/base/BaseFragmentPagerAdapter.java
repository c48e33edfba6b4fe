/*
 * Serves a fixed list of fragments to a ViewPager. FragmentPagerAdapter asks getItem only for
 * pages it has not yet created, so the list order decides the page order.
 */
package com.zenmezo.android.cyyx.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面顺序即列表顺序
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; changes to the caller's list change the pages.
     */
    private final List<Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
