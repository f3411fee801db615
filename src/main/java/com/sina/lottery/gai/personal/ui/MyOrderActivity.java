/*
 * Builds the order screen as tabs through the BaseTabsForPersonalActivity builder chain, with one
 * OrderRecyclerFragment per entry in fragments.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.gai.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/myOrder")
public class MyOrderActivity extends BaseTabsForPersonalActivity {
    private List<Fragment> fragments = new ArrayList<>();

    private void initFragments() {
        // Fragments are created with 1, 2, 0 and -2 in this order, and this list order is what
        // setFragmentList receives.
        fragments.add(OrderRecyclerFragment.newInstance(1));
        fragments.add(OrderRecyclerFragment.newInstance(2));
        fragments.add(OrderRecyclerFragment.newInstance(0));
        fragments.add(OrderRecyclerFragment.newInstance(-2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are added before init, so the list is already full when it is handed to the
        // builder.
        initFragments();
        setPageTitle(R.string.my_order_title).setTitles(2130903059).setFragmentList(fragments).init();
    }
}
