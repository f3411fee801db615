/*
 * Shows the hero list as tabs, one HeroExpertListFragment per tab inside a ViewPager driven by a
 * PagerSlidingTabStrip. The tabs come as JSON in the "tabList" intent extra. Otherwise they are
 * requested through IntelligentSubTabBiz, whose success or failure callback supplies them, with
 * three fixed tabs on failure. Every route ends in setTabs, which builds the fragments once and,
 * once the pager exists, attaches the adapter and selects the tab whose id equals the "tabId"
 * extra. Tab clicks, page changes and the back button are reported through EventTracker.
 */
package com.sina.lottery.hero.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.hero.R;
import com.sina.lottery.hero.entity.IntelligentSubTabEntity;
import com.sina.lottery.hero.handle.IntelligentSubTabBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * 英雄列表(专家列表)
 * 含tab
 */
@Route(path = "/hero/expertList")
public class HeroExpertListActivity extends BaseActivity implements IntelligentSubTabBiz.TabsCallback {

	// 返回键
    private ImageView backButton;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private BaseFragmentPagerAdapter pagerAdapter;

    /**
     * The id of the tab to preselect, compared with each entity's getTabId.
     */
    private String tabId;
    private List<IntelligentSubTabEntity> tabEntities;
    /**
     * Filled only once, by setTabs. The same list backs the pager adapter and the reselect
     * handler.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private void initData() {
        // This runs before initView, so when the tabs come from the intent, setTabs finds
        // viewPager still null and only builds the fragments.
        if (getIntent() != null) {
            String tabsString = getIntent().getStringExtra("tabList");
            tabId = getIntent().getStringExtra("tabId");
            if (!TextUtils.isEmpty(tabsString)) {
                tabEntities = ParseObj.getListWithoutFormat(tabsString, IntelligentSubTabEntity.class);
                setTabs();
            } else {
                IntelligentSubTabBiz biz = new IntelligentSubTabBiz(this);
                biz.requestTabs();
            }
        }
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_hero_list_back);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_hero);
        viewPager = (ViewPager) findViewById(R.id.vp_hero_dc);

        backButton.setOnClickListener(this);

        // Attaches the fragments built in initData. If the tabs are still being requested, the
        // list is empty and setTabs attaches them later.
        if (fragments != null && fragments.size() > 0) {
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
        }

        tabStrip.setOnTabSelectedListener(new PagerSlidingTabStrip.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (null != tabEntities  && position >= 0 && position < tabEntities.size()) {
                    EventTracker.onEventWithParam(HeroExpertListActivity.this, "xiaopao_hero_allhero_wanfa_click", "game_type", tabEntities.get(position).getTabId());
                }
            }

            @Override
            public void onTabReselected(int position) {
                if (null != tabEntities  && position >= 0 && position < tabEntities.size()) {
                    EventTracker.onEventWithParam(HeroExpertListActivity.this, "xiaopao_hero_allhero_wanfa_click", "game_type", tabEntities.get(position).getTabId());
                }
                // Reselecting a tab asks every fragment to scroll to the top and refresh.
                // HeroExpertListFragment acts on this only while it is visible to the user.
                for (BaseFragment fragment : fragments) {
                    if (fragment == null) {
                        continue;
                    }
                    fragment.scrollToTopAndRefreshPage();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                EventTracker.onEventWithParam(HeroExpertListActivity.this, "xiaopao_hero_allhero_wanfa_show", "game_type", tabEntities.get(position).getTabId());
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (null != tabEntities && tabEntities.size() > 0){
            // The loop doesn't break, so if two tabs share tabId the last one is selected. If none
            // matches, nothing is selected here.
            for (int i = 0; i < tabEntities.size(); i++) {
                if (null != tabEntities.get(i) && !TextUtils.isEmpty(tabEntities.get(i).getTabId())
                        && tabEntities.get(i).getTabId().equals(tabId)) {
                    tabStrip.selectTab(i);
                }
            }
        }
    }

    @Override
    public void exeClick(View view) {
        super.exeClick(view);
        if (view.getId() == R.id.iv_hero_list_back) {
            EventTracker.onEvent(this, "xiaopao_hero_allhero_back_click");
            finish();
            EventTracker.onEvent(this, "xiaopao_hero_allhero_back_click");
        }
    }

    @Override
    public void getTabsFailed() {
        // The fallback tabs are football, basketball and numbers lottery, with ids footballAll,
        // basketballAll and szcAll.
        tabEntities = new ArrayList<>();
        IntelligentSubTabEntity footballTab = new IntelligentSubTabEntity();
        footballTab.setTitle("足球");
        footballTab.setTabId("footballAll");
        tabEntities.add(footballTab);
        IntelligentSubTabEntity basketballTab = new IntelligentSubTabEntity();
        basketballTab.setTitle("篮球");
        basketballTab.setTabId("basketballAll");

        tabEntities.add(basketballTab);

        IntelligentSubTabEntity szc = new IntelligentSubTabEntity();
        szc.setTitle("数字彩");
        szc.setTabId("szcAll");
        tabEntities.add(szc);
        setTabs();
    }

    @Override
    public void getTabsSuccess(List<IntelligentSubTabEntity> subTabResponseEntity) {
        tabEntities = subTabResponseEntity;
        setTabs();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_expert_list);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setTabs() {
        if (null != tabEntities && tabEntities.size() > 0) {
            // Fragments are created only while the list is empty. A later call reuses them even if
            // tabEntities has changed since.
            if (fragments.size() == 0) {
                for (IntelligentSubTabEntity subTab : tabEntities) {
                    BaseFragment fragment = HeroExpertListFragment.newInstance(subTab.getTabId());
                    fragment.setTitle(subTab.getTitle());
                    fragments.add(fragment);
                }
            }
            // Tabs from the intent arrive before initView finds the pager; initView shows them.
            if (viewPager != null && fragments.size() > 0) {
                // A new adapter is built on every call once the pager exists.
                pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
                tabStrip.setViewPager(viewPager);
                for (int i = 0; i < tabEntities.size(); i++) {
                    if (null != tabEntities.get(i) && !TextUtils.isEmpty(tabEntities.get(i).getTabId())
                            && tabEntities.get(i).getTabId().equals(tabId)) {
                        tabStrip.selectTab(i);
                    }
                }
            }
        }
    }
}
