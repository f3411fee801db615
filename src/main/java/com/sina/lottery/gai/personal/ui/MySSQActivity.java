/*
 * Sets up a two-tab personal page of SsqRecyclerFragment lists, indexed 0 and 1, under the
 * R.array.my_ssq_tab_titles tab titles. Each time the activity is created, after the tabs are set
 * up, an analytics event named "me_myssq_unopen" is logged.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.velnolio.analytics.Analytics;
import com.sina.lottery.gai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的双色球
 * 包含两个列表
 */
public class MySSQActivity extends BaseTabsForPersonalActivity
        implements View.OnClickListener {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragments();
        titles.add("me_myssq_unopen");
        titles.add("me_myssq_open");
        setPageTitle(R.string.personal_my_ssq)
                .setTitles(R.array.my_ssq_tab_titles)
                .setFragmentList(fragments)
                .init();
        Analytics.onEvent(this,"me_myssq_unopen");
    }

    private void addFragments() {
        // Tab order follows the argument, with index 0 first and index 1 second.
        fragments.add(SsqRecyclerFragment.newInstance(0));
        fragments.add(SsqRecyclerFragment.newInstance(1));
    }
}
