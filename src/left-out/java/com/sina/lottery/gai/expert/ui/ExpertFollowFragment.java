/*
 * Hosts two tabbed follow lists, one of followed experts and one of followed articles, in a
 * ViewPager driven by a PagerSlidingTabStrip. onCreateView inflates the layout once and keeps it,
 * injects the views again, and builds a new pager adapter over the same fragment list. Selecting a
 * tab sends an analytics event matched by the tab's title, and reselecting a tab asks that child
 * list to refresh with scrolling.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnolio.analytics.Analytics;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.base.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.expert.adapter.CustomFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpertFollowFragment extends BaseFragment{

    private View rootView;

    @ViewInject(R.id.tab_expert_follow)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(R.id.vp_expert_follow)
    private ViewPager viewPager;

    /**
     * Filled once with the expert list and then the doc list; the cases for positions 0 and 1 in
     * onTabReselected depend on this order.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across onCreateView calls. Injection and setupViewPager
        // still run each time; the fragment list is filled only once.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_expert_follow_home,null);
        }
        ViewInjectUtils.inject(this,rootView);
        setupViewPager();
        return rootView;
    }

    private void setupViewPager() {
        if(fragments.isEmpty()) {
            fragments.add(FollowExpertListFragment.newInstance(getResources().getString(R.string.expert_tab_name)));
            fragments.add(FollowDocListFragment.newInstance(getResources().getString(R.string.doc_tab_name)));
        }

        // A new adapter is made on every onCreateView call, but over the same fragment instances.
        // It uses the child fragment manager because the pages are nested in this fragment.
        CustomFragmentPagerAdapter fragmentPagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager()
                , fragments, null);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnTabSelectedListener(new PagerSlidingTabStrip.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if(position < fragments.size()) {
                    // The event is chosen by comparing the page's title with the tab-name strings,
                    // not by position; a page with any other title sends no event.
                    if (TextUtils.equals(getResources().getString(R.string.expert_tab_name), fragments.get(position).getTitle())){
                        Analytics.trackEvent(getContext(),"follow_tab_expert_click");
                    }else if(TextUtils.equals(getResources().getString(R.string.doc_tab_name), fragments.get(position).getTitle())){
                        Analytics.trackEvent(getContext(),"follow_tab_scheme_click");
                    }
                }
            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting refreshes by position, and the instanceof check means a page of an
                // unexpected type is skipped rather than cast.
                if(position < fragments.size() && fragments.get(position) != null){
                    switch (position){
                        case 0:
                            if(fragments.get(position) instanceof FollowExpertListFragment) {
                                ((FollowExpertListFragment) fragments.get(position)).refreshWithScroll();
                            }
                            break;
                        case 1:
                            if(fragments.get(position) instanceof FollowDocListFragment){
                                ((FollowDocListFragment) fragments.get(position)).refreshWithScroll();
                            }
                            break;
                    }
                }

            }
        });
    }

}
