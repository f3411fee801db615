/*
 * Shows a tabbed pager of expert lists, one ExpertListFragment per tab. onCreate reads the
 * optional "tabId" and source extras, injects views, wires the toolbar and click listeners, then
 * creates ExpertListTabBiz and asks it to load the tabs. The presenter answers through the
 * ExpertTabView callbacks, which switch between the loading, error, empty and content layouts.
 * showContent builds a fragment and a title for each tab entity, binds the pager and tab strip,
 * and then opens the tab whose id matches the "tabId" extra.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.adapter.ExpertListPagerAdapter;
import com.sina.lottery.gai.expert.entity.ItemExpertListTab;
import com.sina.lottery.gai.expert.handle.ExpertListTabBiz;
import com.sina.lottery.gai.expert.view.ExpertTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other code can open the screen by route instead of
 * by class.
 */
@Route(path = "/qt/expertList")
public class ExpertListActivity extends BaseActivity implements ExpertTabView,View.OnClickListener{

    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.back_btn)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.error_layout)
    private FrameLayout errorLayout;
    @ViewInject(R.id.empty_layout)
    private FrameLayout emptyLayout;
    @ViewInject(R.id.content_layout)
    private LinearLayout contentLayout;

    @ViewInject(R.id.tab_expert_indicator)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(R.id.viewpager_expert_tabs)
    private ViewPager viewPager;

    @ViewInject(R.id.loading_view)
    private DotLoadingView loadingView;
    @ViewInject(R.id.share_btn)
    private ImageView shareButton;

    /**
     * Tab id from the launching intent; it stays null when the extra is absent, and matchIndex
     * then falls back to the first tab.
     */
    private String tabId;
    /**
     * Public so a hosted ExpertListFragment can read it from its context and use it to build the
     * source passed to the expert detail screen.
     */
    public String source;
    private ExpertListPagerAdapter pagerAdapter;

    /**
     * Kept parallel to tabTitles: entry i of each list belongs to the same tab.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    private ExpertListTabBiz presenter;
    public static final String SOURCE = "source";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);

        setContentView(R.layout.activity_expert_list_gl);

        if (getIntent() != null){
            if (getIntent().hasExtra("tabId")){
                tabId = getIntent().getStringExtra("tabId");
            }

            if (getIntent().hasExtra(SOURCE)){
                source = getIntent().getStringExtra(SOURCE);
            }
        }
        // Injection must run after setContentView and before init, because init dereferences the
        // injected views.
        ViewInjectUtils.inject(this);
        init();

        // The presenter reports its results back through the ExpertTabView methods below.
        presenter = new ExpertListTabBiz(this,this);
        presenter.loadTabs();

    }

    private void init(){
        ViewMarginKt.setMarginTop(toolbar);
        setToolBar(this,backButton,titleView, getString(R.string.expert_list_title));
        errorLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Appends one fragment and one title per entity, in list order; a null list adds nothing.
     * Neither list is cleared first.
     */
    public void initFragments(List<ItemExpertListTab> fragmentEntities){

        if (fragmentEntities == null){
            return;
        }
        for (ItemExpertListTab entity : fragmentEntities){
            tabTitles.add(entity.getTitle());
            BaseFragment fragment = ExpertListFragment.newInstance(entity.getUrl(),entity.getTabId());
            fragment.setTitle(entity.getTitle());
            fragments.add(fragment);
        }


    }

    /**
     * Returns the index of the first entity whose non-empty tab id equals id, else 0. Example: id
     * "hot" with tab ids ["rec", "hot"] gives 1; a null id, an empty list or no match gives 0.
     */
    public int matchIndex(String id, List<ItemExpertListTab> entities){
        if (!TextUtils.isEmpty(id) && entities != null && entities.size()>0){
            for (int i=0;i<entities.size();i++){
                if (entities.get(i) != null && !TextUtils.isEmpty(entities.get(i).getTabId())){
                    if (TextUtils.equals(id,entities.get(i).getTabId())){
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.error_layout:
                // Tapping the error layout retries loading the tab list.
                presenter.loadTabs();
                break;
            case R.id.share_btn:
                WeChatShareHelper weChatShareHelper = new WeChatShareHelper();
                // The share text is the expert_share_text format string filled with the list share
                // title.
                weChatShareHelper.openShareActivity(ExpertListActivity.this,
                        String.format(getResources().getString(R.string.expert_share_text),
                                getString(R.string.expert_list_share_title)),
                        getString(R.string.expert_share_text1),
                        ApiUrls.ExpertShareUrls.EXPERT_LIST_SHARE,"",
                        15,
                        null);
                break;
        }
    }

    @Override
    public void showContent(List<ItemExpertListTab> fragmentEntities) {

        loadingView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);

        initFragments(fragmentEntities);

        // A new adapter is built over the shared fragments and tabTitles lists.
        pagerAdapter = new ExpertListPagerAdapter(this,getSupportFragmentManager(),fragments,tabTitles);
        viewPager.setAdapter(pagerAdapter);

        // The strip is bound only after the pager has its adapter, and the start tab is selected
        // last.
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(matchIndex(tabId, fragmentEntities));

    }

    @Override
    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // Sharing is hidden only in the error state; the empty and content states both show it.
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }
}
