/*
 * Pager adapter over a list of BaseFragment pages whose titles come from the titles list when one
 * is given, else from each fragment's getTitle. destroyItem is overridden with an empty body, so
 * FragmentPagerAdapter's own detaching never runs and pages that scroll away keep their fragments
 * and views.
 */
package com.sina.lottery.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sina.lottery.common.ui.BaseFragment;

import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;
    private FragmentManager fragmentManager;

    public CustomFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Unlike getItem, this has no null guard, so the fragment list must not be null.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // A non-null titles list always wins, even when shorter than fragments; positions
            // beyond it get an empty title, not the fragment's own.
            return titles.size() > position ? titles.get(position) : "";
        } else {
            return fragments.size() > position ? fragments.get(position).getTitle() : "";
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 保留已创建的页面，不销毁
    }
}
