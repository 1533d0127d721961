/*
 * Serves a fixed list of fragments to ViewPager2, one per page position.
 */
package com.garvozo.bussidadiputro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of the home screen's ViewPager2: one fragment for each position, in list order.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public MainPagerAdapter(FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // The instance already in the list is returned, not a new one; a position outside 0 to
        // size-1 throws from get.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
