/*
 * Sets up a four-tab "my results" page from importantInit instead of onCreate. Three
 * ProfitListFragment tabs share pageName and differ only in their last argument, "0", "1" or "2".
 * A fourth tab uses backPageName with an empty last argument. The fragments are added first and
 * then handed to the title and tab chain, which ends with init.
 */
package com.sina.lottery.gai.personal.ui;

import androidx.fragment.app.Fragment;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.profit.ui.ProfitListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的战绩
 */
public class MyProfitListActivity extends BaseTabsForPersonalActivity {

    /**
     * Passed as the first argument of the first three tabs; the fourth tab gets backPageName
     * instead.
     */
    public static final String pageName = "MyProfitListActivity";
    public static final String backPageName = "MyBackList";

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void importantInit() {
        super.importantInit();
        addFragments();
        setPageTitle(R.string.my_profit_list)
                .setTitles(R.array.my_profit_tab_titles)
                .setFragmentList(fragments)
                .init();
    }

    /**
     * Adds the tabs in a fixed order, with the three pageName tabs followed by the backPageName
     * tab.
     */
    private void addFragments() {
        ProfitListFragment winProfits = ProfitListFragment
                .newInstance(MyProfitListActivity.pageName, "", "", "0");
        fragments.add(winProfits);
        ProfitListFragment redProfits = ProfitListFragment
                .newInstance(MyProfitListActivity.pageName, "", "", "1");
        fragments.add(redProfits);
        ProfitListFragment profits = ProfitListFragment
                .newInstance(MyProfitListActivity.pageName, "", "", "2");
        fragments.add(profits);
        ProfitListFragment backList = ProfitListFragment
                .newInstance(MyProfitListActivity.backPageName, "", "", "");
        fragments.add(backList);
    }
}
