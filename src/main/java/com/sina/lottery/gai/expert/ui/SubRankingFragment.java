/*
 * Hosts the second-level ranking tabs: each ItemRankingListTab becomes a RankingListFragment page
 * in a ViewPager, with a sliding tab strip bound to it. The newInstance arguments are read once,
 * when the view is first built; with no tabs, the error view replaces the content group. The first
 * page shown is the one whose type matches the preselected second-level id. The third-level id and
 * the football flag are passed on to every page.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.entity.ItemRankingListTab;

import java.util.ArrayList;
import java.util.List;

public class SubRankingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 与ViewPager 搭配使用
     */
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private FrameLayout errorView;
    private Group contentGroup;
    private View rootView;

    /**
     * Read from the arguments in initData; null or empty leads to showError.
     */
    private List<ItemRankingListTab> tabItems;
    /**
     * findTabIndex compares this against each tab's type to choose the first page shown.
     */
    private String selectedTab;
    private String selectedSubTab;
    private boolean isFootball;
    /**
     * Pages in tab order, filled only by showContent.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Touches errorView and contentGroup through showContent and showError, so onCreateView must
     * look up the views before calling this.
     */
    private void initData() {
        if (getArguments() != null) {
            Bundle b = getArguments();
            tabItems = b.getParcelableArrayList("key_sub_ranking_tab");
            isFootball = b.getBoolean("KEY_TARGET_IS_FOOTBALL");
            selectedTab=b.getString("KEY_SELECT_TAB2");
            selectedSubTab=b.getString("KEY_SELECT_TAB3");
        }
        if (tabItems != null && tabItems.size() > 0) {
            showContent();
        } else {
            showError();
        }
    }

    private void initView() {
        errorView.setOnClickListener(this);
    }

    //这是一个二级tab的fragment
    public static SubRankingFragment newInstance(ArrayList<ItemRankingListTab> list,boolean isTargetFootBall,String targetTab2,String targetTab3) {
        // Stores the arguments under the keys initData reads. targetTab2 selects the first page
        // shown, and targetTab3 is handed to every RankingListFragment.
        SubRankingFragment fragment = new SubRankingFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("key_sub_ranking_tab", list);
        b.putBoolean("KEY_TARGET_IS_FOOTBALL",isTargetFootBall);
        b.putString("KEY_SELECT_TAB2",targetTab2);
        b.putString("KEY_SELECT_TAB3",targetTab3);
        fragment.setArguments(b);
        return fragment;
    }

    private void showContent() {
        errorView.setVisibility(View.GONE);
        contentGroup.setVisibility(View.VISIBLE);
        // Each page gets its own tab's item list and title, but the same selected ids and football
        // flag.
        for (ItemRankingListTab tab : tabItems) {
            BaseFragment fragment =
                    RankingListFragment.newInstance(isFootball,selectedTab,tab.getItems(), selectedSubTab);
            fragment.setTitle(tab.getTitle());
            fragments.add(fragment);
        }
        if (fragments.size() > 0) {
            BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            tabStrip.setViewPager(viewPager);
            // Opens the first tab whose type equals selectedTab, or tab 0 when none matches.
            viewPager.setCurrentItem(findTabIndex(selectedTab,tabItems));
        } else {
            showError();
        }
    }

    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        contentGroup.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and then reused, so initData and showContent never add pages to
        // fragments twice.
        if (rootView == null) {
            rootView = getLayoutInflater().inflate(R.layout.fragment_sub_ranking, null);
            tabStrip = rootView.findViewById(R.id.tab_sub_ranking);
            viewPager = rootView.findViewById(R.id.vp_sub_ranking);
            errorView = rootView.findViewById(R.id.layout_error);
            contentGroup = rootView.findViewById(R.id.group_content);
            initData();
            initView();
        }
        return rootView;
    }
    /**
     * Returns the index of the first entry whose non-empty type equals tab. An empty tab, a null
     * or empty list, or no match gives 0, and null entries are skipped. For types "day", "week"
     * and "month", "week" gives 1 and "year" gives 0.
     */
    public int findTabIndex(String tab,List<ItemRankingListTab> mList){
        if (TextUtils.isEmpty(tab)||mList==null||mList.size()<=0){
            return 0;
        }else {
            for (int i=0; i<mList.size();i++){
                if (mList.get(i)!=null){
                    if (!TextUtils.isEmpty(mList.get(i).getType())&&TextUtils.equals(tab,mList.get(i).getType())){
                        return i;
                    }
                }
            }
        }
        return 0;
    }
    @Override
    public void onClick(View v) {

    }
}
