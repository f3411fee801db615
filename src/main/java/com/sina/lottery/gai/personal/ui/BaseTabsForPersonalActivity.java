/*
 * Hosts tabbed fragments in a ViewPager below a tab strip, set up through chained setters.
 * onCreate inflates the layout and finds the strip and pager before calling super.onCreate, adds
 * the layout to rootview_container, then runs the importantInit hook. initView connects the
 * adapter and the strip and logs an analytics event when a tab is selected. The adapter reads the
 * shared fragments and titles lists directly, so callers fill them through the setters and then
 * call init, which applies the title and text and tells the strip and adapter that the data
 * changed.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class BaseTabsForPersonalActivity extends CommonActivity {
    // Activity视图
    private View contentView;
    // tab栏
    protected PagerSlidingTabStrip tabStrip;
    // 装载fragment的viewpager
    private ViewPager viewPager;
    private PageFragmentPagerAdapter pagerAdapter;
    private String pageTitle, rightText;
    // 子页面fragment
    private List<Fragment> fragments = new ArrayList<Fragment>();
    // tab栏标题
    private List<String> titles = new ArrayList<String>();
    // 埋点，按页签顺序排列
    private List<String> analyticsEventIds = new ArrayList<String>();

    /**
     * Hook run at the end of onCreate; empty here.
     */
    public void importantInit() {
    }

    /**
     * Call after the setters, so the strip and adapter pick up the fragments and titles that were
     * set.
     */
    public void init() {
        title.setText(pageTitle);
        tabStrip.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(rightText)) {
            right_text.setText(rightText);
            right_text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        pagerAdapter = new PageFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_size_c));
        tabStrip.setShouldExpand(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // An event is logged only if an id exists for that position; tabs past the end of
                // the id list log nothing.
                if (analyticsEventIds.size() > position) {
                    EventTracker.onEvent(BaseTabsForPersonalActivity.this, analyticsEventIds.get(position));
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated once and reused if contentView is already set.
        if (contentView == null)
            contentView = LayoutInflater.from(this).inflate(2131492900, null);
        tabStrip = contentView.findViewById(R.id.tabs);
        viewPager = contentView.findViewById(R.id.pager);
        super.onCreate(savedInstanceState);
        rootview_container.addView(contentView);
        showContent();

        importantInit();
    }

    /**
     * 设置显示的fragment
     */
    public BaseTabsForPersonalActivity setFragmentList(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        return this;
    }

    /**
     * 设置页签标题
     */
    public BaseTabsForPersonalActivity setTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    public BaseTabsForPersonalActivity setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    public BaseTabsForPersonalActivity setPageTitle(int pageTitleId) {
        this.pageTitle = getString(pageTitleId);
        return this;
    }

    public BaseTabsForPersonalActivity setTitles(int titleArrId) {
        this.titles.clear();
        String[] titleArr = getResources().getStringArray(titleArrId);
        for (int i = 0; i < titleArr.length; i++) {
            this.titles.add(titleArr[i]);
        }
        return this;
    }

    public BaseTabsForPersonalActivity setRightStr(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public BaseTabsForPersonalActivity setAnalyticsEventId(List<String> ids) {
        this.analyticsEventIds.clear();
        this.analyticsEventIds.addAll(ids);
        return this;
    }

    // 设置默认选中页签
    public void setCurrentTab(int id) {
        // Indexes outside the fragment list are ignored.
        if (id >= 0 && id < fragments.size()) {
            viewPager.setCurrentItem(id);
        }
    }

    class PageFragmentPagerAdapter extends FragmentPagerAdapter {

        public PageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With no fragments set it returns null instead of indexing an empty list.
            if (fragments.size() == 0)
                return null;
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns null when no titles are set; titles must have at least as many entries as
            // fragments, otherwise get throws.
            if (titles.size() == 0)
                return null;
            return titles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
