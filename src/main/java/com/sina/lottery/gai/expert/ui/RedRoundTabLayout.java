/*
 * Gives a Material TabLayout red rounded tabs. Each tab carries a custom view with a tab_text
 * TextView, and a selection listener restyles that text as tabs are selected or unselected. Every
 * constructor installs the listener, and setTitle builds the tabs from plain titles.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.gai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 将Tablayout 适配成红色圆角的tab切换
 */
public class RedRoundTabLayout extends TabLayout {
    private List<String> tabTitles;

    public RedRoundTabLayout(Context context) {
        super(context);
        initTabListener();
    }

    public RedRoundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabListener();

    }

    public RedRoundTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabListener();
    }

    private void initTabListener() {
        tabTitles = new ArrayList<>();
        // Selected text turns white on the selected rounded background; unselected text uses
        // color_F04E4D on the page background. Tabs without a custom view are left alone.
        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab!=null&&tab.getCustomView()!=null){
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.slt_red_roud_tab_select_bg);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab!=null&&tab.getCustomView()!=null){
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setTextColor(getResources().getColor(R.color.color_F04E4D));
                    textView.setBackgroundResource(R.color.page_bg);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Appends one tab per title without clearing existing tabs, so a second call adds duplicates.
     * On an empty layout, TabLayout selects the first tab added, which runs onTabSelected and
     * styles that tab.
     */
    public void setTitle(List<String> mTitles) {
        tabTitles = mTitles;
        for (String title : mTitles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.layout_red_round_tab_item);
            if (tab.getCustomView() != null) {
                TextView view = tab.getCustomView().findViewById(R.id.tab_text);
                view.setText(title);
            }
            addTab(tab);
        }

    }
}
