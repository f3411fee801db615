/*
 * Hosts the purchased-matches screen as two tabs, one PurchaseMatchListFragment each for match
 * status 1 and 2, and logs an analytics event when it opens.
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
 * 我的个人中心
 * 已购买的赛程
 */

public class PurchaseMatchsActivity extends BaseTabsForPersonalActivity implements View.OnClickListener {

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.onEvent(this, "match_mymatch");
        fragments.add(PurchaseMatchListFragment.newInstance(1));
        fragments.add(PurchaseMatchListFragment.newInstance(2));
        // init() comes last in the chain, after the page title, tab titles and fragment list are
        // set.
        setPageTitle(R.string.purchase_matchs_title).setTitles(R.array.my_purchase_matches_tabs).setFragmentList(fragments).init();
    }
}
