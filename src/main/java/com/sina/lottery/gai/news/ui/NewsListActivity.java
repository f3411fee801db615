/*
 * Shows news as tabbed pages: onCreate reads the launch extras, wires the toolbar, pager and tab
 * strip, then asks NewsMenuBiz for the tab menu. The menu arrives through onGetTabSuc or
 * onGetTabErr, which either fill the pager with one fragment per usable tab or switch to the error
 * view. showLoading, showContent and showError each set all four state views, so only one state is
 * visible at a time. A tap on the error view starts loading again.
 */
package com.sina.lottery.gai.news.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.news.mvp.NewsMenuCallback;
import com.sina.lottery.gai.news.entity.NewsMenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so routes to this screen must use this exact string.
 */
@Route(path = "/app/newsList")
public class NewsListActivity extends BaseActivity implements NewsMenuCallback, View.OnClickListener {

    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.back_button)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.tabs)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(R.id.view_pager)
    private ViewPager viewPager;
    @ViewInject(R.id.loading_view)
    private DotLoadingView loadingView;
    @ViewInject(R.id.error_view)
    private FrameLayout errorView;

    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Backing list handed to the pager adapter in init; onGetTabSuc clears and refills it, then
     * notifies both the adapter and the tab strip.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private com.sina.lottery.gai.news.mvp.NewsMenuBiz newsTabBiz;
    /**
     * Menu category passed to NewsMenuBiz; it stays "news_all" unless the keyNewsType extra is
     * present.
     */
    private String newsType = "news_all";
    private String type;
    private String title;
    /**
     * Lid of the tab to select once the menu loads; while it is null the first page stays
     * selected.
     */
    private String tabId;

    /**
     * Copies only the extras that are present, so missing ones keep their field defaults. This
     * must run before init, which reads title and newsType.
     */
    private void getIntentData()
    {
        if (getIntent() != null)
        {
            if (getIntent().hasExtra("keyNewsType"))
            {
                newsType = getIntent().getStringExtra("keyNewsType");
            }
            if (getIntent().hasExtra("tabId"))
            {
                tabId = getIntent().getStringExtra("tabId");
            }
            if (getIntent().hasExtra("type"))
            {
                type = getIntent().getStringExtra("type");
            }
            if (getIntent().hasExtra("title"))
            {
                title = getIntent().getStringExtra("title");
            }
        }
    }

    private void init()
    {
        ViewMarginKt.setMarginTop(toolbar);
        backButton.setOnClickListener(this);
        // A null or empty title extra falls back to the fixed default title.
        if (TextUtils.isEmpty(title)){
            titleView.setText("热点解读");
        }else {
            titleView.setText(title);
        }

        errorView.setOnClickListener(this);
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // Created only after getIntentData has set newsType, which this object receives.
        newsTabBiz = new com.sina.lottery.gai.news.mvp.NewsMenuBiz(this, newsType, this);
    }

    private void loadData()
    {
        // The loading state is shown before the request, so a retry from the error view hides the
        // error at once.
        showLoading();
        newsTabBiz.loadMenus();
    }

    private void showContent()
    {
        loadingView.setVisibility(View.GONE);
        tabStrip.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showError()
    {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        tabStrip.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    private void showLoading()
    {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        tabStrip.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onGetTabSuc(List<NewsMenuEntity> list)
    {
        // A null or empty list leaves the existing fragments in place but still switches to the
        // content state.
        if (list != null && list.size() > 0)
        {
            int position = -1;
            fragments.clear();
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i) != null)
                {
                    // Only entries of type "common" become pages; other types and null entries are
                    // skipped.
                    switch (list.get(i).getType()) {
                        case "common":
                            NewsRecyclerFragmentV2 newsRecyclerFragmentV2 = NewsRecyclerFragmentV2.newInstance(list.get(i).getLid(), list.get(i).getTitle(), list.get(i).getChildren(), true, 0, false);
                            newsRecyclerFragmentV2.setHideSubTags(false);
                            fragments.add(newsRecyclerFragmentV2);
                            break;
                    }
                    // When several entries match tabId the last one wins; a null or empty tabId
                    // never matches.
                    if (!TextUtils.isEmpty(tabId) && TextUtils.equals(tabId, list.get(i).getLid()))
                    {
                        position = i;
                    }
                }
            }
            pagerAdapter.notifyDataSetChanged();
            tabStrip.notifyDataSetChanged();
            // Position 0 is already the default page, so only a later match needs setCurrentItem;
            // for example, a tabId equal to the third entry's lid gives position 2, which selects
            // the third page when at least three fragments exist.
            if (position > 0 && position < fragments.size())
            {
                viewPager.setCurrentItem(position);
            }
        }
        showContent();
    }

    @Override
    public void onGetTabErr()
    {
        showError();
    }

    @Override
    public void onGetTabCancel() {

    }

    @Override
    public void exeClick(View v)
    {
        super.exeClick(v);
        switch (v.getId())
        {
            case R.id.back_button:
                finish();
                break;

            case R.id.error_view:
                loadData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_news_list);
        // Injection must come before init and the loading methods, since every @ViewInject field
        // stays null until this call.
        ViewInjectUtils.inject(this);
        getIntentData();
        init();
        loadData();
    }

    @Override
    public void onDestroy()
    {
        // This is null only if onCreate did not reach init; the menu task is cancelled before the
        // base teardown runs.
        if (newsTabBiz != null)
        {
            newsTabBiz.cancelTask();
        }
        super.onDestroy();
    }
}
