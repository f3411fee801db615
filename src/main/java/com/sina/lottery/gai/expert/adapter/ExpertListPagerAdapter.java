/*
 * Serves a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter. Tab
 * titles come from the titles list when one is given and from each fragment's getTitle otherwise.
 */
package com.sina.lottery.gai.expert.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sina.lottery.common.ui.BaseFragment;

import java.util.List;

public class ExpertListPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    private FragmentManager fragmentManager;
    private List<BaseFragment> fragments;
    private List<String> titles;

    public ExpertListPagerAdapter(Context context, FragmentManager fm, List<BaseFragment> data, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = data;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null instead of throwing.
        return fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // When titles is shorter than the fragment list, the extra pages get an empty title.
            return titles.size() > position ? titles.get(position) : "";
        } else {
            return fragments.size() > position ? fragments.get(position).getTitle() : "";
        }
    }

    /**
     * The empty body skips FragmentPagerAdapter's own destroyItem, so a page that leaves the
     * window is not detached and keeps its view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
