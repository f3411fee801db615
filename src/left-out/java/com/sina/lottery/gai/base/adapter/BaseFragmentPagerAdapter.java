/*
 * Feeds a ViewPager from a caller-owned list of BaseFragment pages and uses each fragment's hash
 * code as its item id. It keeps two maps from id to position: one for the list as the pager last
 * saw it, and one for the list as it is now. notifyDataSetChanged rebuilds the current map, lets
 * the pager compare the two maps through getItemPosition, then makes the current map the new
 * baseline. The caller therefore edits the list first and calls notifyDataSetChanged afterwards.
 */
package com.sina.lottery.gai.base.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;

import com.sina.lottery.gai.base.BaseFragment;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;
    //缓存的 FragmentId 集合
    private SparseArray<String> cachedPositions;
    private SparseArray<String> latestPositions;

    public BaseFragmentPagerAdapter(FragmentManager supportFragmentManager, List<BaseFragment> fragments) {
        super(supportFragmentManager);

        this.fragments = fragments;
        this.fragmentManager = supportFragmentManager;

        cachedPositions = new SparseArray<>();
        latestPositions = new SparseArray<>();

        cachePositions();
        refreshPositions();
    }

    /**
     * Order matters: latest is rebuilt before super asks getItemPosition, and cached is
     * overwritten only afterwards, otherwise both maps would match and no moved page would be
     * seen.
     */
    @Override public void notifyDataSetChanged() {
        refreshPositions();
        super.notifyDataSetChanged();
        cachePositions();
    }

    @Override public CharSequence getPageTitle(int position) {
        return fragments != null && fragments.size() > position ?
            fragments.get(position).getTitle() : "";
    }

    private void cachePositions() {
        cachedPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId widens an int hash to long, so intValue gives back the exact int key that
            // getItemPosition looks up.
            cachedPositions.put(Long.valueOf(this.getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    private void refreshPositions() {
        latestPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            latestPositions.put(Long.valueOf(this.getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    @Override public int getItemPosition(@NonNull Object object) {
        // Example: cached holds A→0, B→1, C→2; after B is removed, latest holds A→0, C→1. A is
        // UNCHANGED, B is NONE because it is gone, and C is NONE because it moved from 2 to 1. An
        // id present in latest but absent from cached, such as a newly added page, is reported
        // UNCHANGED.
        int id = object.hashCode();
        //说明要移除当前位置的 Fragment 实例
        String position = latestPositions.get(id);
        if (position == null) {
            return PagerAdapter.POSITION_NONE;
        }

        //查询该 id 是否被缓存
        for (int i = 0, size = cachedPositions.size(); i < size; i++) {
            int keyAt = cachedPositions.keyAt(i);
            if (keyAt == id) {
                if (position.equals(cachedPositions.get(keyAt))) {
                    return PagerAdapter.POSITION_UNCHANGED;
                } else {
                    return PagerAdapter.POSITION_NONE;
                }
            }

        }
        return PagerAdapter.POSITION_UNCHANGED;
    }

    @Override public long getItemId(int position) {
        if (fragments != null && position < fragments.size()) {
            //使用数据项的 hash 值作为 id
            return fragments.get(position).hashCode();
        } else {
            return super.getItemId(position);
        }
    }

    @Override public Fragment getItem(int i) {
        return fragments != null && i < fragments.size() ?
            fragments.get(i) : null;
    }

    @Override public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
