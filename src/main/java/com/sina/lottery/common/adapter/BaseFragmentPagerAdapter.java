/*
 * Feeds a list of BaseFragment pages to a ViewPager, using each fragment's hashCode as its item id
 * and its getTitle as the page title. Two SparseArrays map that hash to the page index as text:
 * notifyDataSetChanged refreshes the current one before the superclass call and the previous one
 * after, so while the pager refreshes, getItemPosition can compare a fragment's old index with its
 * new one. The list is kept by reference, so callers change it in place and then call
 * notifyDataSetChanged.
 */
package com.sina.lottery.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sina.lottery.common.R;
import com.sina.lottery.common.ui.BaseFragment;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    private FragmentManager fragmentManager;

    /**
     * Hash-to-index mapping for the list as it is now.
     */
    private SparseArray<String> currentPositions;

    /**
     * Hash-to-index mapping for the list as it was before the latest notifyDataSetChanged.
     */
    private SparseArray<String> previousPositions;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
        currentPositions = new SparseArray<>();
        previousPositions = new SparseArray<>();
        updateCurrentPositions();
        updatePreviousPositions();
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, int behavior, List<BaseFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
        this.fragmentManager = fm;
        currentPositions = new SparseArray<>();
        previousPositions = new SparseArray<>();
        updateCurrentPositions();
        updatePreviousPositions();
    }

    private void updateCurrentPositions() {
        currentPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId is a hashCode widened to long, so intValue gives the hash back unchanged;
            // two fragments with equal hash codes share one key and the later index wins.
            currentPositions.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    /**
     * Builds the same hash-to-index mapping; both snapshots are filled in the constructors and
     * around notifyDataSetChanged.
     */
    private void updatePreviousPositions() {
        previousPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            previousPositions.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    /**
     * 创建显示页面标题的tabView
     */
    public View createTabView(Context context, int position) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_tab_with_icon, null);
        TextView tvName = rootView.findViewById(R.id.tvTabName);
        // The title comes from getPageTitle, so a position past the list gives an empty tab label.
        tvName.setText(getPageTitle(position));
        return rootView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Order matters: current must reflect the new list and previous the old one while the
        // superclass call runs, and previous catches up only afterwards.
        updateCurrentPositions();
        super.notifyDataSetChanged();
        updatePreviousPositions();
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or a position at or past its size yields null.
        return (fragments != null && position < fragments.size()) ? fragments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Hash-based ids tie each page to its fragment object rather than its slot; out of range,
        // the superclass id is used instead.
        return fragments != null && position < fragments.size() ? fragments.get(position).hashCode() : super.getItemId(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        final int itemFragmentHasCode = object.hashCode();
        // Example: [A, B] reordered to [B, A] leaves A at previous "0" but current "1", so A gets
        // POSITION_NONE and is replaced; a fragment missing from the old snapshot is also
        // replaced.
        String previousPosition = previousPositions.get(itemFragmentHasCode);
        if (previousPosition == null) {
            // 改变,将旧的fragment销毁,放入新的fragment
            return POSITION_NONE;
        }
        int positionCount = currentPositions.size();
        for (int i = 0; i < positionCount; i++) {
            if (currentPositions.keyAt(i) == itemFragmentHasCode) {
                if (previousPosition.equals(currentPositions.get(currentPositions.keyAt(i)))) {
                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }
            }
        }
        // A fragment in the old snapshot but not the new one falls through to here and is reported
        // unchanged.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions or a null list give an empty title.
        return (fragments != null && fragments.size() > position) ? fragments.get(position).getTitle() : "";
    }
}
