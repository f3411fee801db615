/*
 * Serves a fixed list of fragments and their tab titles to a view pager. Position i maps to
 * fragments[i] and titles[i], so both must have the same length and order. The count comes from
 * the fragment list alone.
 */
package com.sina.lottery.gai.personal.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The fragment list sets the page count and the order of the pages.
     */
    private List<Fragment> fragments;

    /**
     * The titles are indexed by the same position as the fragments, so this array needs at least
     * as many entries as the fragment list.
     */
    private String[] titles;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Intentionally empty: pages are never destroyed
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    protected OrderFragmentPagerAdapter() {
        // Passes null as the fragment manager to the base class.
        super(null);
    }
}
