/*
 * Shows every expert's documents split into server-defined tabs. onCreate inflates the layout into
 * the base activity's rootview_container, reads gameType and source, wires the tab strip and
 * requests the tab list. success creates one DocListFragment for each non-null tab entity, selects
 * the tab whose game type equals the Intent's gameType, and connects the pager and strip through
 * an inner adapter that reads the shared fragments list. An empty tab list shows the error view,
 * and refreshPage requests the tabs again.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.http.DataSourceMode;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.entity.ExpertListTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家文章列表
 */
@Route(path = "/qt/expertDocList")
public class ExpertDocListActivity extends CommonActivity {
    public static final String SOURCE = "source";
    /**
     * tab栏
     */
    private PagerSlidingTabStrip tabStrip;

    /**
     * viewpager
     */
    private ViewPager viewPager;
    /**
     * fragments
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 所有的tab
     */
    private List<ExpertListTabEntity> tabEntities;

    /**
     * Compared with each tab's game type in success to pick the first page shown.
     */
    private String gameType;
    /**
     * 来源
     */
    public String source;
    /**
     * 默认选择那个tab
     */
    private int selectedIndex = 0;

    /**
     * 加载tab列表
     */
    private void loadTabs() {
        // Requests the tab list by GET; the response arrives in success or mistake.
        getNewTaskBuilder().setUrl(ApiUrls.ExpertUrls.expertDocTabsUrl).setMethod(HttpMethod.GET).setDataSource(DataSourceMode.DATA_UPDATE_CACHE).build().execute();
    }

    private ExpertDocViewPagerAdapter pagerAdapter;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated once with no parent, then attached to the base container when one exists.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_expert_doc_list, null);
        }

        tabStrip = contentView.findViewById(R.id.doc_list_tab);
        viewPager = contentView.findViewById(R.id.doc_list_vp);

        LinearLayout rootview_container = this.rootview_container;
        if (rootview_container != null) {
            rootview_container.addView(contentView);
        }

        init();
        loadTabs();
    }

    private void init() {
        if (getIntent() != null) {
            gameType = getIntent().getStringExtra("gameType");
            if (getIntent().hasExtra(SOURCE)) {
                source = getIntent().getStringExtra(SOURCE);
            }
        }

        tabStrip.setOnTabSelectedListener(new PagerSlidingTabStrip.OnTabSelectedListener() {
            @Override
            public void onTabClicked(int position) {
                // Indexes tabEntities with the strip position to log the clicked tab's title.
                ExpertListTabEntity tabEntity = tabEntities.get(position);
                if (tabEntity != null) {
                    EventTracker.onEvent(ExpertDocListActivity.this, "schemelist_tab_click", "game_type", tabEntity.getTitle());
                }
            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting a tab reloads that page's list through its presenter, after a bounds
                // check.
                if (position < fragments.size()) {
                    ((DocListFragment) fragments.get(position)).getMPresenter().refreshList();
                }

            }
        });
        setBaseContent(R.string.all_doc_list_title, -1);
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // Requests the tab list again after the base class refreshes.
        loadTabs();
    }

    @Override
    public void success(int typeID, String data) {
        super.success(typeID, data);
        showContent();
        // Parsed tabs replace the old list. A non-empty list rebuilds the pages; an empty one
        // shows the error view.
        tabEntities = ParseObj.getList(data, ExpertListTabEntity.class);
        if (tabEntities.size() > 0) {
            fragments.clear();
            for (int i = 0; i < tabEntities.size(); i++) {
                ExpertListTabEntity entity = tabEntities.get(i);
                if (entity != null) {
                    // When several tabs match, the last match wins. With no match, selectedIndex
                    // keeps its earlier value, which starts at 0.
                    if (TextUtils.equals(entity.getGameType(), gameType)) {
                        selectedIndex = i;
                    }

                    // The first menu entry of each tab is marked selected before its page is
                    // created.
                    if (entity.getMenu() != null && entity.getMenu().size() > 0) {
                        entity.getMenu().get(0).setSelected(true);
                    }
                    // Null entities are skipped and get no page.
                    fragments.add(DocListFragment.newInstance("total_expert_docs", entity.getGameType(), "", entity.getTitle()));
                }
            }
            pagerAdapter = new ExpertDocViewPagerAdapter(getSupportFragmentManager());

            // Setting the limit to the tab count keeps every page alive while swiping.
            viewPager.setOffscreenPageLimit(tabEntities.size());
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            // Jumps to the chosen tab without a scroll animation.
            viewPager.setCurrentItem(selectedIndex, false);
        } else {
            showErrorView();
        }
    }

    @Override
    public void mistake(int typeID, LoadResult result, String reason) {
        super.mistake(typeID, result, reason);
    }

    public class ExpertDocViewPagerAdapter extends FragmentPagerAdapter {

        public ExpertDocViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from each DocListFragment.
            return ((DocListFragment) fragments.get(position)).getTitle();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment the manager returns can be an existing instance rather than the one
            // created in success. Storing it back into the list lets getPageTitle and
            // onTabReselected act on the page actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
