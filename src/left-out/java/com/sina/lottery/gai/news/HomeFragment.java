/*
 * Builds the news home screen: a collapsible header of modules (focus banner, navigation grid, ad
 * image, match forecast banner, expert cards and articles) stacked above a tab bar and a pager of
 * news list fragments. A presenter is created in onCreate and started by load() in onCreateView.
 * It calls back through the NewsHomeView methods: the show methods switch between loading, content
 * and error, showHome or showHomeWithMenu rebuild the header in the order of a module list, and
 * updateMatches changes scores in place. Header expansion drives the rest: fully expanded pauses
 * the child lists and locks pager swipes, and collapsed resumes them. Pull-to-refresh, a broadcast
 * and tab reselection all lead back to a refresh, and a shared refreshing flag delays presenter
 * restarts meanwhile.
 */
package com.sina.lottery.gai.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.adapter.recyclerview.BaseQuickAdapter;
import com.velnolio.utils.AppLogger;
import com.velnolio.utils.KeyboardUtil;
import com.velnolio.utils.image.AppInitializer;
import com.velnolio.utils.screen.DensityUtil;
import com.velnolio.utils.screen.ScreenUtil;
import com.velnolio.pull2refresh.PullToRefreshView;
import com.velnolio.view.GridViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.base.adapter.BaseFragmentPagerAdapter;
import com.sina.lottery.gai.base.widget.CustomLinearLayoutManager;
import com.sina.lottery.gai.base.widget.CustomScrollView;
import com.sina.lottery.common.widget.CustomViewPager;
import com.sina.lottery.gai.base.widget.ExpandableLayout;
import com.sina.lottery.gai.base.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.expert.adapter.ExpertDocAdapter;
import com.sina.lottery.gai.expert.entity.ItemExpertDocEntity;
import com.sina.lottery.gai.expert.entity.ItemExpertEntity;
import com.sina.lottery.gai.match.entity.MatchDetailEntity;
import com.sina.lottery.gai.news.presenter.NewsHomeView;
import com.sina.lottery.gai.news.presenter.NewsPresenter;
import com.sina.lottery.gai.news.adapter.ExpertCardAdapter;
import com.sina.lottery.gai.news.adapter.ForecastBannerLoader;
import com.sina.lottery.gai.news.adapter.ForecastButtonAdapter;
import com.sina.lottery.gai.news.adapter.NewsBannerImageLoader;
import com.sina.lottery.gai.news.adapter.NewsNavAdapter;
import com.sina.lottery.gai.news.entity.NewsAdEntity;
import com.sina.lottery.gai.news.entity.NewsExpertEntity;
import com.sina.lottery.gai.news.entity.NewsForecastEntity;
import com.sina.lottery.gai.news.entity.NewsMenuEntity;
import com.sina.lottery.gai.news.entity.NewsOpenEntity;
import com.sina.lottery.gai.news.ui.NewsRecyclerFragmentV2;
import com.sina.lottery.gai.utils.UrlAdaptUtil;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, PullToRefreshView.OnRefreshListener,
        CustomScrollView.ScrollListener, NewsHomeView {

    /**
     * Pull-to-refresh wrapper around the scroll view. expandHeader enables it, while
     * collapseHeader and reaching the scroll bottom disable it, so it only works while the header
     * is expanded. onTouch also turns it off during mostly horizontal drags on a banner.
     */
    @ViewInject(R.id.rv_home_refresh_view)
    private PullToRefreshView refreshView;

    /**
     * Scroll view holding the header and the pager; onScrolled watches it and collapses the header
     * once the bottom of its content is reached.
     */
    @ViewInject(R.id.scroll_home)
    private CustomScrollView scrollView;

    /**
     * Outer collapsible header; its expansion fraction reaching exactly 0 or 1 is what calls
     * onHeaderCollapsed or onHeaderExpanded.
     */
    @ViewInject(R.id.el_home_header)
    private ExpandableLayout expandableLayout;

    /**
     * Parent of all header module views; it is emptied and refilled on every showHome or
     * showHomeWithMenu call.
     */
    @ViewInject(R.id.ll_home_header_container)
    private LinearLayout headerContainer;

    @ViewInject(R.id.tab_news_main)
    private TabLayout tabLayout;

    /**
     * Visible only while the header is collapsed; tapping it calls expandHeader().
     */
    @ViewInject(R.id.fl_news_header_expand)
    private FrameLayout expandHeader;

    /**
     * Pager of news list fragments. Its height is set from the screen size, and swiping is enabled
     * only while the header is collapsed.
     */
    @ViewInject(R.id.vp_home_main)
    private CustomViewPager viewPager;

    /**
     * Error page; tapping it calls presenter.load() again.
     */
    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorView;

    @ViewInject(R.id.iv_home_loading)
    private ProgressImageView loadingView;

    /**
     * Spacer given the system status bar height on KitKat and later, and hidden on older versions.
     */
    @ViewInject(R.id.fake_status_bar_layout)
    private View fakeStatusBar;

    /**
     * Saved in onAttach and used for the presenter, analytics and dp conversions, so it is null
     * before onAttach runs.
     */
    private Context context;

    /**
     * Header module views, each inflated once on first use and re-added to headerContainer on
     * later rebuilds.
     */
    private LinearLayout bannerHeader;
    private LinearLayout navHeader;
    private LinearLayout adHeader;
    private LinearLayout forecastHeader;
    private ConstraintLayout expertHeader;

    /**
     * Collapsible inner navigation grid and its arrow image, toggled by expandNav and collapseNav.
     */
    private ExpandableLayout navExpandLayout;
    private ImageView navExpandTip;

    /*焦点图*/
    private Banner focusBanner;

    /**
     * The outer grid holds the first navigation items and the inner grid holds the overflow items
     * that appear on expansion.
     */
    private GridViewForInner outerNavGrid;
    private GridViewForInner innerNavGrid;
    private LinearLayout navExpandButton;

    private SimpleDraweeView adImage;

    private RecyclerView expertList;
    private RecyclerView docList;

    private TextView expertModuleName;
    private TextView docModuleName;

    private PagerSlidingTabStrip expertTabStrip;

    /**
     * Backing lists handed to the expert card and article adapters. They are cleared and refilled
     * in place, so the adapters keep holding the same list objects.
     */
    private List<ItemExpertEntity> expertItems = new ArrayList<>();
    private List<ItemExpertDocEntity> docItems = new ArrayList<>();

    private ImageView gotoDocIcon;

    /**
     * Built in setupViews over outerItems and innerItems, so addNavView only has to refill those
     * lists and notify.
     */
    private NewsNavAdapter outerNavAdapter;
    private NewsNavAdapter innerNavAdapter;

    /**
     * Adapter over the fragments list; setMenus rebuilds that list and then notifies this adapter.
     */
    private BaseFragmentPagerAdapter pagerAdapter;

    private NewsPresenter presenter;

    /**
     * Last non-empty menu list passed to setMenus; onPageSelected reads tab titles from it for
     * analytics.
     */
    private List<NewsMenuEntity> menuList;

    /**
     * Index into fragments of the selected tab. onPageSelected updates it, and tab reselection
     * uses it to find the page to refresh.
     */
    private int currentPage = 0;            // 当前页

    /**
     * Items shown by the outer and inner navigation grids; onItemClick reads them by the clicked
     * position.
     */
    private List<NewsOpenEntity> outerItems = new ArrayList<>();
    private List<NewsOpenEntity> innerItems = new ArrayList<>();

    /**
     * Reused analytics parameter map, cleared before each navigation click event.
     */
    private HashMap<String, String> eventParams = new HashMap<>();

    /**
     * Layout manager of the horizontal expert card list; the expert tab listener scrolls it back
     * to the first card.
     */
    private LinearLayoutManager expertLayoutManager;

    /**
     * Pages of the pager, rebuilt by setMenus; the adapter, onPageSelected and the header
     * expansion handlers all read this same list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Target of the ad image, stored by addAdView and read in onClick; when it is empty, ad taps
     * do nothing.
     */
    private String adUrl;

    /**
     * Pixel height of the system status bar, or 0 when the system dimension is not found; read by
     * setupViews and updateViewPagerHeight.
     */
    private int statusBarHeight = 0;

    /**
     * True from onRefresh or autoRefresh until showContent or showError. While it is true,
     * addForecastView delays presenter.resume() by 700 ms and onHeaderExpanded skips
     * presenter.startAutoScroll().
     */
    private boolean refreshing = false;

    /*大赛库-赛事预测部分*/
    private GridViewForInner marketGrid;
    /**
     * Forecast module views, looked up once when the forecast header is first inflated.
     */
    private LinearLayout forecastTitleContainer;
    private TextView forecastModuleName;
    private Banner forecastBanner;
    /**
     * Matches shown by the forecast banner; updateMatches edits these entries and hands the list
     * back to the banner.
     */
    private List<MatchDetailEntity> matchList;
    /**
     * Last selected banner pages. They start at -1, so the first page selection is always logged
     * as a slide event.
     */
    private int focusPosition = -1;
    private int forecastPosition = -1;

    /**
     * Created the first time the expert module has data, and only notified on later rebuilds.
     */
    private ExpertCardAdapter expertCardAdapter;
    private ExpertDocAdapter expertDocAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The presenter needs the context saved in onAttach, which the framework calls before
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NewsPresenter(context, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ViewInjectUtils.inject(this, view);

        // The status bar height must be known before setupViews, which uses it for the spacer and
        // the pager height. load() runs last so every view the presenter calls back into is
        // already wired.
        initStatusBarHeight();
        setupViews();
        presenter.load();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner reference is null before the first focus banner is added, and again after
        // showRefreshing or the refresh broadcast drops it.
        if (focusBanner != null) {
            focusBanner.b();
        }

        // The presenter is resumed only when this fragment is not hidden by a fragment
        // transaction.
        if (!isHidden() && presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onStop() {
        // Calls c() on the focus banner before the fragment stops, pairing with the b() call in
        // onResume.
        if (focusBanner != null) {
            focusBanner.c();
        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreate when the fragment sits in a pager, so the presenter
        // may still be null here.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.resume();
            }
        } else {
            if (presenter != null) {
                presenter.pause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing again counts as a page view only if the user-visible hint is also set, so a page
        // hidden inside a pager is not logged.
        if (!hidden) {              // 显示
            if (getUserVisibleHint()) {
                Analytics.onEvent(context, "homepage_show");
                if (presenter != null) {
                    presenter.resume();
                }
            }
        } else {
            if (presenter != null) {
                presenter.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter, unregisters the refresh receiver and calls d() on both banners
        // before the base class tears down.
        if (presenter != null) {
            presenter.release();
        }

        // 注销广播接收器
        BroadcastUtil.unregisterBroadcast(refreshReceiver);

        /*销毁赛程轮播*/
        if (forecastBanner != null) {
            forecastBanner.d();
        }

        /*销毁焦点图轮播*/
        if (focusBanner != null) {
            focusBanner.d();
        }

        super.onDestroy();
    }

    /**
     * Wires listeners and sizes views once, right after injection. No data has arrived yet, so the
     * pager starts empty and the header modules are added later by showHome or showHomeWithMenu.
     */
    public void setupViews() {

        // 注册广播接收器
        BroadcastUtil.getRegisterBuilder()
                .addAction("com.sina.lottery.gai_refresh_home")
                .setReceiver(refreshReceiver)
                .builder();

        // On KitKat and later the spacer is shown and given the status bar height. If that height
        // is unknown (0), the spacer keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fakeStatusBar.setVisibility(View.VISIBLE);
            if (statusBarHeight > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fakeStatusBar.getLayoutParams();
                layoutParams.height = statusBarHeight;
                fakeStatusBar.setLayoutParams(layoutParams);
            }
        } else {
            fakeStatusBar.setVisibility(View.GONE);
        }

        // Both adapters hold the item lists themselves, so refilling outerItems or innerItems and
        // notifying is enough to update the grids.
        outerNavAdapter = new NewsNavAdapter(context, outerItems);
        innerNavAdapter = new NewsNavAdapter(context, innerItems);

        refreshView.setOnRefreshListener(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Pager height is the screen height minus the status bar and a fixed 97 dp. For example, a
        // 1920 px screen at density 3 with a 72 px status bar gives 1920 - 72 - 291 = 1557 px.
        params.height = ScreenUtil.getScreenHeight(getActivity()) - statusBarHeight - DensityUtil.dp2px(context, 97);
        viewPager.setLayoutParams(params);
        // onHeaderCollapsed turns swiping on, and onHeaderExpanded turns it off again.
        viewPager.setPagingEnabled(false);       // 禁止滚动

        // The adapter shares the fragments list, so setMenus can refill it and just call
        // notifyDataSetChanged.
        pagerAdapter = new BaseFragmentPagerAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        scrollView.setOnScrollChangeListener(this);                 // 滚动监听

        expandHeader.setOnClickListener(this);                      // 栏目展开按钮
        networkErrorView.setOnClickListener(this);                  // 刷新

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab refreshes its list. If the header is expanded, it is
            // collapsed first and the refresh waits 400 ms, the same duration collapseHeader sets.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (expandableLayout.isExpanded()) {
                    collapseHeader();
                    expandableLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only NewsRecyclerFragmentV2 pages have refresh(); currentPage
                            // indexes the fragments list.
                            if (fragments.get(currentPage) instanceof NewsRecyclerFragmentV2) {
                                ((NewsRecyclerFragmentV2) fragments.get(currentPage)).refresh();
                            }
                        }
                    },  400);
                } else {
                    if (fragments.get(currentPage) instanceof NewsRecyclerFragmentV2) {
                        ((NewsRecyclerFragmentV2) fragments.get(currentPage)).refresh();
                    }
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions past the end of fragments and null entries are ignored, so currentPage
                // never points outside the list.
                if (position < fragments.size()) {
                    if (fragments.get(position) != null) {       // 某个栏目

                        // 统计栏目点击
                        if (menuList != null && position < menuList.size()) {
                            // An empty title is logged as an empty string rather than null.
                            Analytics.onEventWithParam(context, "homepage_newstab_click",
                                    "title", TextUtils.isEmpty(menuList.get(position).getTitle()) ? "" : menuList.get(position).getTitle());
                        }

                        // Moving to another tab while the header is expanded collapses it.
                        // Selecting the page that is already current leaves the header alone.
                        if (expandableLayout.isExpanded()) {
                            if (position != currentPage) {          //选中的tab不是当前页面
                                collapseHeader();
                            }
                        }
                        currentPage = position;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.ExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction) {
                // Only the exact end fractions 0 and 1 call the state handlers; the fractions in
                // between are only logged.
                AppLogger.d("update", "" + expansionFraction);

                if (expansionFraction == 0f) {
                    onHeaderCollapsed();

                } else if (expansionFraction == 1) {
                    onHeaderExpanded();
                }
            }
        });
    }

    /**
     * 显示自定义LoadingView
     */
    @Override
    public void showLoading() {
        // Loading, content and error exclude each other: each show method makes one of
        // loadingView, refreshView and networkErrorView visible and hides the other two.
        loadingView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
    }

    /**
     * 显示内容，隐藏LoadingView和错误页面
     */
    @Override
    public void showContent() {
        // Any pending refresh ends here, which lets addForecastView resume the presenter
        // immediately and lets onHeaderExpanded start the auto scroll again.
        if (refreshing) {
            refreshing = false;
        }

        if (refreshView.getRefreshing()) {
            refreshView.setRefreshing(false);
        }
        refreshView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * 显示错误页面
     */
    @Override
    public void showError() {
        // An error also ends a refresh, so the flag cannot stay set after a failed load.
        if (refreshing) {
            refreshing = false;
        }

        networkErrorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        if (refreshView.getRefreshing()) {
            refreshView.setRefreshing(false);
        }
        refreshView.setVisibility(View.GONE);
    }

    /**
     * 显示刷新
     */
    @Override
    public void showRefreshing() {
        // The null check covers calls that arrive before the views are injected.
        if (refreshView != null && !refreshView.getRefreshing()) {
            refreshView.setRefreshing(true);
        }

        // Calls c() on the focus banner, pauses the presenter and drops the banner reference, so
        // lifecycle calls skip it until addBannerView binds it again from the rebuilt header.
        if (focusBanner != null) {
            focusBanner.c();
            focusBanner = null;
            presenter.pause();
        }
    }

    /**
     * 关闭刷新
     */
    @Override
    public void hideRefreshing() {
        if (refreshView != null && refreshView.getRefreshing()) {
            refreshView.setRefreshing(false);
        }
    }

    /**
     * 不带子栏目的数据
     */
    @Override
    public void showHome(List<NewsOpenEntity> focusList, List<NewsOpenEntity> navList, NewsAdEntity adEntity,
                         NewsForecastEntity forecastEntity, NewsExpertEntity expertEntity, List<String> modulelist) {

        // Every rebuild starts from an empty container and re-adds the cached module views, so the
        // visible order is exactly the order of the add calls below.
        headerContainer.removeAllViews();

        /*按照modulelist的顺序来添加模块，如果modulelist为空，则按照默认的顺序来添加*/
        if (modulelist != null && modulelist.size() > 0) {
            // The switch skips unknown module keys. Each cached module view can have only one
            // parent, so a key listed twice makes the second addView throw IllegalStateException.
            for (String module : modulelist) {
                switch (module) {
                    case "focus":           // 焦点图
                        addBannerView(focusList);
                        break;

                    case "nav":             // 导航
                        addNavView(navList);
                        break;

                    case "ad":              // 广告
                        addAdView(adEntity);
                        break;

                    case "pao":             // 盘口
                        addForecastView(forecastEntity);
                        break;

                    case "expdoc":          // 专家
                        addExpertView(expertEntity);
                        break;
                }
            }
        } else {
            // With no module list, the default order is focus, nav, ad, forecast, expert.
            addBannerView(focusList);
            addNavView(navList);
            addAdView(adEntity);
            addForecastView(forecastEntity);
            addExpertView(expertEntity);
        }
    }

    /**
     * 带子栏目的数据
     */
    @Override
    public void showHomeWithMenu(List<NewsOpenEntity> focusList, List<NewsOpenEntity> navList, NewsAdEntity adEntity, List<NewsMenuEntity> menuList,
                                 NewsForecastEntity forecast, NewsExpertEntity expert, List<String> modulelist) {

        // Handles modules the same way as showHome, then calls setMenus so the tabs and pages are
        // rebuilt after the header.
        headerContainer.removeAllViews();

        /*按照modulelist的顺序来添加模块，如果modulelist为空，则按照默认的顺序来添加*/
        if (modulelist != null && modulelist.size() > 0) {
            for (String module : modulelist) {
                switch (module) {
                    case "focus":           // 焦点图
                        addBannerView(focusList);
                        break;

                    case "nav":             // 导航
                        addNavView(navList);
                        break;

                    case "ad":              // 广告
                        addAdView(adEntity);
                        break;

                    case "pao":             // 盘口
                        addForecastView(forecast);
                        break;

                    case "expdoc":          // 专家
                        addExpertView(expert);
                        break;
                }
            }
            setMenus(menuList);
        } else {
            addBannerView(focusList);
            addNavView(navList);
            addAdView(adEntity);
            addForecastView(forecast);
            addExpertView(expert);
            setMenus(menuList);
        }

    }

    /**
     * 根据焦点图的数据动态创建焦点图模块
     *
     * @param focusList 焦点图数据类
     */
    private void addBannerView(final List<NewsOpenEntity> focusList) {
        // A null or empty list leaves the banner out of this rebuild.
        if (focusList == null || focusList.size() <= 0) {
            return;
        }

        // The banner header is inflated once; later rebuilds reuse it.
        if (bannerHeader == null) {
            bannerHeader = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.include_news_header_banner, null);
        }
        // Looked up again on each call because showRefreshing and the refresh broadcast set
        // focusBanner to null.
        focusBanner = (Banner) bannerHeader.findViewById(R.id.news_header_focus);
        headerContainer.addView(bannerHeader);

        // Banner height keeps a 19:7 width-to-height ratio of the screen width. For example, 1080
        // px wide gives 1080 * 7 / 19 = 397 px after integer division, and a width of 0 falls back
        // to 400 px.
        int bannerHeight = DensityUtil.getScreenWidth(context) * 7 / 19;            // 焦点图的高度

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                bannerHeight == 0 ? 400 : bannerHeight
        );
        focusBanner.setLayoutParams(layoutParams);

        // Shared by every invocation of the callback below, which clears and refills it on each
        // call.
        final HashMap<String, String> clickParams = new HashMap<>();

        focusBanner.setVisibility(View.VISIBLE);

        // The callback passed to a(...) receives a page position and indexes focusList with it,
        // the same list given to the banner.
        focusBanner.a(5000)
                .a(focusList)
                .a(new NewsBannerImageLoader())
                .a(new com.youth.banner.a.b() {
                    @Override
                    public void a(int position) {
                        // Takes the entity at that position, logs the event and lets IntentUtil
                        // open it by its open type, URL and extra info.
                        NewsOpenEntity entity = focusList.get(position);

                        // 统计焦点图点击事件
                        clickParams.clear();
                        clickParams.put("title", TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
                        clickParams.put("type", TextUtils.isEmpty(entity.getOpenType()) ? "" : entity.getOpenType());
                        clickParams.put("url", TextUtils.isEmpty(entity.getUrl()) ? "" : entity.getUrl());
                        Analytics.onEvent(context, "homepage_banner_click");

                        // 处理轮播图点击事件
                        IntentUtil.handleIntent(context, entity.getOpenType(), entity.getUrl(), entity.getOpenInfo());
                    }
                })
                .a();

        focusBanner.b();

        focusBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (focusList != null && focusList.size() > 0) {
                    // A slide is logged only when the page differs from the last recorded one, so
                    // selecting the same page again is not counted twice.
                    if (position != focusPosition) {
                        // 统计焦点图滑动事件
                        Analytics.onEvent(context, "homepage_banner_slide");
                    }
                    focusPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Uses the shared onTouch handler, which disables pull-to-refresh during mostly horizontal
        // drags on the banner.
        focusBanner.setOnTouchListener(this);
    }

    /**
     * 根据导航数据数据动态创建导航模块
     *
     * @param navList 导航数据数据类
     */
    private void addNavView(List<NewsOpenEntity> navList) {
        // A null or empty list leaves the navigation module out of this rebuild.
        if (navList == null || navList.size() <= 0) {
            return;
        }

        // The nav header, its adapters and its listeners are created once; later calls only refill
        // the item lists.
        if (navHeader == null) {
            navHeader = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.include_news_header_nav, null);
            outerNavGrid = (GridViewForInner) navHeader.findViewById(R.id.grid_news_nav_outside);
            navExpandLayout = (ExpandableLayout) navHeader.findViewById(R.id.el_news_nav_container);
            innerNavGrid = (GridViewForInner) navHeader.findViewById(R.id.grid_news_nav_inside);
            navExpandButton = (LinearLayout) navHeader.findViewById(R.id.ll_main_nav_expand);

            navExpandTip = (ImageView) navHeader.findViewById(R.id.iv_main_nav_expand_tip);

            navExpandButton.setOnClickListener(this);

            outerNavGrid.setAdapter(outerNavAdapter);
            innerNavGrid.setAdapter(innerNavAdapter);

            outerNavGrid.setOnItemClickListener(this);
            innerNavGrid.setOnItemClickListener(this);
        }
        headerContainer.addView(navHeader);

        if (outerNavGrid != null) {
            outerNavGrid.setVisibility(View.VISIBLE);
        }

        // Up to five items fit in the outer grid, so the inner grid and the more button are
        // hidden.
        if (navList.size() <= 5) {
            if (navExpandLayout != null) {
                navExpandLayout.setVisibility(View.GONE);
            }

            if (navExpandButton != null) {
                navExpandButton.setVisibility(View.GONE);
            }

            outerItems.clear();
            outerItems.addAll(navList);
            outerNavAdapter.notifyDataSetChanged();

        } else if (navList.size() > 5 && navList.size() < 10) {
            if (navExpandLayout != null) {
                navExpandLayout.setVisibility(View.VISIBLE);
            }
            if (navExpandButton != null) {
                navExpandButton.setVisibility(View.VISIBLE);
            }

            // For six to nine items, subList is inclusive at both ends, so indices 0–4 (five
            // items) go to the outer grid and the rest to the inner grid behind the more button.
            // For example, 7 items give outer 0–4 and inner 5–6.
            outerItems.clear();
            outerItems.addAll(subList(navList, 0, 4));

            innerItems.clear();
            innerItems.addAll(subList(navList, 5, navList.size() - 1));

            outerNavAdapter.notifyDataSetChanged();
            innerNavAdapter.notifyDataSetChanged();

        } else if (navList.size() == 10) {
            // Exactly ten items all go in the outer grid, with nothing to expand.
            if (navExpandLayout != null) {
                navExpandLayout.setVisibility(View.GONE);
            }
            if (navExpandButton != null) {
                navExpandButton.setVisibility(View.GONE);
            }

            outerItems.clear();
            outerItems.addAll(navList);
            outerNavAdapter.notifyDataSetChanged();

        } else {
            // For eleven or more items, an expand-button entity is inserted at index 9 of the
            // passed list itself. The outer grid then holds nine real items plus that cell, and
            // the inner grid holds the rest. For example, 12 items become 13, outer gets 0–9 and
            // inner gets 10–12 (originally items 9–11). The separate more button stays hidden
            // because onItemClick handles the cell.
            NewsOpenEntity entity = new NewsOpenEntity();
            entity.setExpandButton(true);
            entity.setExpand(false);
            navList.add(9, entity);

            if (navExpandLayout != null) {
                navExpandLayout.setVisibility(View.VISIBLE);
            }
            if (navExpandButton != null) {
                navExpandButton.setVisibility(View.GONE);
            }

            outerItems.clear();
            outerItems.addAll(subList(navList, 0, 9));

            innerItems.clear();
            innerItems.addAll(subList(navList, 10, navList.size() - 1));

            outerNavAdapter.notifyDataSetChanged();
            innerNavAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据广告数据动态创建广告模块
     *
     * @param adEntity 广告数据类
     */
    private void addAdView(NewsAdEntity adEntity) {
        // The ad module is added only when the entity exists and both its show flag and its
        // Android flag are true.
        if (adEntity == null || !adEntity.getIfShow() || !adEntity.getAndroidFlag()) {
            // 隐藏或无数据，不添加广告模块
            return;
        }

        if (adHeader == null) {
            adHeader = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.include_news_header_ad, null);
            adImage = (SimpleDraweeView) adHeader.findViewById(R.id.iv_news_header_ad);
            adImage.setOnClickListener(this);
        }
        headerContainer.addView(adHeader);

        if (adImage != null) {
            adImage.setVisibility(View.VISIBLE);

            // Kept for onClick, which opens this URL when the image is tapped.
            adUrl = adEntity.getAndroidUrl();           // 点击地址

            ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
            // The image must fit a box of screen width minus 20 dp by 80 dp.
            int limitWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 20);
            int limitHeight = DensityUtil.dp2px(context, 80);           // 最大宽高
            // A missing width or height uses the full box. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(adEntity.getWidth()) && !TextUtils.isEmpty(adEntity.getHeight())) {
                int widthDp = Integer.parseInt(adEntity.getWidth());
                int heightDp = Integer.parseInt(adEntity.getHeight());

                if (widthDp > 0 && heightDp > 0) {
                    // The image is fitted to the box by aspect ratio. With a 1020×240 px box
                    // (ratio 4.25), a 640×100 ad is wider than the box, so it becomes 1020×159. A
                    // 300×150 ad is taller, so it becomes 480×240.
                    if ((float)widthDp / heightDp >= (float)limitWidth / limitHeight) {     // 宽图（对比宽度）
                        layoutParams.width = limitWidth;
                        layoutParams.height = layoutParams.width * heightDp / widthDp;
                    } else {        // 长图（对比高度）
                        layoutParams.height = limitHeight;
                        layoutParams.width = layoutParams.height * widthDp / heightDp;
                    }
                } else {
                    // Zero or negative sizes fall back to the full box.
                    layoutParams.width = limitWidth;
                    layoutParams.height = limitHeight;
                }
            } else {
                layoutParams.width = limitWidth;
                layoutParams.height = limitHeight;
            }
            adImage.setLayoutParams(layoutParams);

            AppInitializer.loadImage(adImage, adEntity.getPic());
        }
    }

    /**
     * 根据赛程数据动态创建赛程模块
     *
     * @param forecast 赛程
     */
    private void addForecastView(final NewsForecastEntity forecast) {
        // A null forecast removes the module and skips the rest.
        if (forecast == null) {
            if (forecastHeader != null) {
                headerContainer.removeView(forecastHeader);
            }
            return;
        }

        if (forecastHeader == null) {
            forecastHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_news_forecast, null);

            forecastModuleName = (TextView)forecastHeader.findViewById(R.id.forecast_module_name);
            forecastTitleContainer = (LinearLayout) forecastHeader.findViewById(R.id.forecast_title_container);
            forecastBanner = (Banner) forecastHeader.findViewById(R.id.news_forecast_banner);

            marketGrid = (GridViewForInner) forecastHeader.findViewById(R.id.news_market_list);
        }
        // An empty title hides the whole title row.
        if (forecastTitleContainer != null && forecastModuleName != null) {
            if (TextUtils.isEmpty(forecast.getMatchlist_title())) {
                forecastTitleContainer.setVisibility(View.GONE);
            } else {
                forecastTitleContainer.setVisibility(View.VISIBLE);
                forecastModuleName.setText(forecast.getMatchlist_title());
            }
        }
        // With no matches, the banner is hidden and the presenter paused. Otherwise matchList is
        // kept for updateMatches and the presenter is resumed below.
        if (forecast.getMatchlist() == null || forecast.getMatchlist().size() <= 0) {
            forecastBanner.setVisibility(View.GONE);
            presenter.pause();

        } else {
            matchList = forecast.getMatchlist();
            forecastBanner.setVisibility(View.VISIBLE);
            forecastBanner.a(forecast.getMatchlist())
                    .a(new ForecastBannerLoader())
                    .a(new com.youth.banner.a.b() {
                        @Override
                        public void a(int position) {
                            // The position is checked against the current match list before it is
                            // used as an index.
                            if (forecast.getMatchlist().size() > position) {
                                MatchDetailEntity bannerEntity = forecast.getMatchlist().get(position);
                                IntentUtil.toMatchDetail(getActivity(), bannerEntity.getLivecast_id(), bannerEntity.getType(), bannerEntity.getLeagueType());
                            }
                        }
                    })
                    .a();

            forecastBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (forecast.getMatchlist() != null && forecast.getMatchlist().size() > 0) {
                        // Same slide-logging rule as the focus banner, tracked separately in
                        // forecastPosition.
                        if (position != forecastPosition) {
                            // 统计赛事轮播滑动事件
                            Analytics.onEvent(context, "homepage_Focuscompetition_slide");
                        }
                        forecastPosition = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            forecastBanner.setOnTouchListener(this);

            // During a refresh the presenter restart waits 700 ms; otherwise it resumes at once.
            if (refreshing) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.resume();
                    }
                }, 700);
            } else {
                presenter.resume();
            }
        }

        // 市场导航
        if (forecast.getButtonlist() != null && forecast.getButtonlist().size() > 0) {
            ForecastButtonAdapter adapter = new ForecastButtonAdapter(getActivity(), forecast.getButtonlist());
            // Button width is 84/352 of the display width minus 30 dp. At 1080 px and density 3
            // that is (1080 - 90) * 84 / 352 = 236 px.
            int itemWidth = (int)((DensityUtil.getDisplayWidth(getContext()) - DensityUtil.dp2px(getActivity(), 30)) * 84f / 352);
            adapter.setItemWidth(itemWidth);

            marketGrid.setAdapter(adapter);
            marketGrid.setVisibility(View.VISIBLE);
        } else {
            marketGrid.setVisibility(View.GONE);
        }

        // The header is added at the end of the method, so its position follows the module order
        // even on reuse.
        if (forecastHeader != null) {
            headerContainer.addView(forecastHeader);
        }
    }

    /**
     * 根据专家数据动态创建专家模块
     *
     * @param expert 专家数据类
     */
    private void addExpertView(final NewsExpertEntity expert) {
        // A null expert entity removes the module and skips the rest.
        if (expert == null) {
            if (expertHeader != null) {
                headerContainer.removeView(expertHeader);
            }
            return;
        }

        if (expertHeader == null) {
            expertHeader = (ConstraintLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.include_news_header_expert, null);
            expertList = (RecyclerView) expertHeader.findViewById(R.id.news_expert_list);
            docList = (RecyclerView) expertHeader.findViewById(R.id.news_doc_list);

            expertModuleName = (TextView) expertHeader.findViewById(R.id.expert_module_name);
            docModuleName = (TextView) expertHeader.findViewById(R.id.doc_module_name);
            gotoDocIcon = (ImageView) expertHeader.findViewById(R.id.goto_expert_doc);

            expertTabStrip = (PagerSlidingTabStrip) expertHeader.findViewById(R.id.expert_list_tab);
        }

        // A non-empty basketball list replaces the title text with a tab strip whose titles come
        // from a string array resource.
        if (expert.getExpertlist_basketball() != null && expert.getExpertlist_basketball().size() > 0) {
            //hide expertModuleName
            //show expertTabStrip
            expertModuleName.setVisibility(View.GONE);
            expertTabStrip.setVisibility(View.VISIBLE);

            String[] tabString = getActivity().getResources().getStringArray(R.array.homepage_expert_tab);
            List<String> typeList = Arrays.asList(tabString);
            expertTabStrip.setTitles(typeList);

            expertTabStrip.setOnTabSelectedListener(new PagerSlidingTabStrip.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final int position) {
                    AppLogger.d("csy", "tab select " + position);
                    expertItems.clear();
                    // Tab 1 shows the basketball list, and every other tab shows the default list.
                    // Both refill expertItems, the list the card adapter already holds.
                    if (position == 1) {
                        expertItems.addAll(expert.getExpertlist_basketball());
                    } else {
                        expertItems.addAll(expert.getExpertlist());
                    }
                    if (expertLayoutManager != null) {
                        expertLayoutManager.scrollToPosition(0);
                    }
                    if (expertCardAdapter != null) {
                        expertCardAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onTabReselected(int position) {

                }
            });
        } else {
            //hide expertTabStrip
            //show expertModuleName
            expertTabStrip.setVisibility(View.GONE);
            if (expertModuleName != null) {
                // An empty title makes the name INVISIBLE rather than GONE, so the row keeps its
                // space.
                if (TextUtils.isEmpty(expert.getExpertlist_title())) {
                    expertModuleName.setVisibility(View.INVISIBLE);
                } else {
                    expertModuleName.setVisibility(View.VISIBLE);
                    expertModuleName.setText(expert.getExpertlist_title());
                }
            }
        }

        // 专家文章标题
        if (docModuleName != null) {
            // Without an articles title, both the title and its arrow are made invisible and get
            // no click listener.
            if (TextUtils.isEmpty(expert.getDoclist_title())) {
                gotoDocIcon.setVisibility(View.INVISIBLE);
                docModuleName.setVisibility(View.INVISIBLE);
            } else {
                gotoDocIcon.setVisibility(View.VISIBLE);
                docModuleName.setVisibility(View.VISIBLE);
                docModuleName.setText(expert.getDoclist_title());

                docModuleName.setOnClickListener(this);
                gotoDocIcon.setOnClickListener(this);
            }
        }

        if (expertList != null) {
            // A new layout manager is created on every call and replaces the field, so the tab
            // listener always scrolls the current one.
            expertLayoutManager = new LinearLayoutManager(getActivity());
            expertLayoutManager.setOrientation(0);          // 设置为水平布局
            expertList.setLayoutManager(expertLayoutManager);


            if (expert.getExpertlist() == null || expert.getExpertlist().size() <= 0) {
                expertList.setVisibility(View.GONE);
            } else {
                // 添加数据
                expertItems.clear();
                expertItems.addAll(expert.getExpertlist());
                expertList.setVisibility(View.VISIBLE);
                // The adapter is built once over expertItems; later calls only notify it.
                if (expertCardAdapter == null) {
                    expertCardAdapter = new ExpertCardAdapter(expertItems);
                    expertList.setAdapter(expertCardAdapter);
                } else {
                    expertCardAdapter.notifyDataSetChanged();
                }
            }
        }

        if (docList != null) {
            CustomLinearLayoutManager liveNewsLayoutManager = new CustomLinearLayoutManager(getActivity());
            liveNewsLayoutManager.setOrientation(1);
            liveNewsLayoutManager.setScrollEnabled(false);
            docList.setLayoutManager(liveNewsLayoutManager);
            if (expert.getDoclist() == null || expert.getDoclist().size() <= 0) {
                docList.setVisibility(View.GONE);
            } else {
                docItems.clear();
                docItems.addAll(expert.getDoclist());

                docList.setVisibility(View.VISIBLE);
                // The adapter is built once over docItems with the "news_homepage" source; later
                // calls only notify it.
                if (expertDocAdapter == null) {
                    expertDocAdapter = new ExpertDocAdapter(R.layout.item_news_doc_list, docItems);
                    expertDocAdapter.setSource("news_homepage");
                    docList.setAdapter(expertDocAdapter);
                } else {
                    expertDocAdapter.notifyDataSetChanged();
                }
            }
        }

        // The header is added after all its children are filled, at the position that follows the
        // module order.
        if (expertHeader != null) {
            headerContainer.addView(expertHeader);
        }
    }

    /**
     * 更新导航栏目
     */
    public void setMenus(List<NewsMenuEntity> menus) {
        // A null or empty list keeps the existing tabs and pages.
        if (menus == null || menus.size() <= 0) {
            return;
        }
        menuList = menus;
        // Up to four tabs use fixed mode with 30 dp side margins. Five or more scroll, with a 25
        // dp left and 10 dp right margin.
        if (menus.size() <= 4) {
            // 满屏
            KeyboardUtil.setTabMargins(tabLayout, DensityUtil.dp2px(context, 30), 0, DensityUtil.dp2px(context, 30), 0);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            // 可滚动
            KeyboardUtil.setTabMargins(tabLayout, DensityUtil.dp2px(context, 25), 0, DensityUtil.dp2px(context, 10), 0);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Pages are rebuilt from scratch, one NewsRecyclerFragmentV2 per non-null menu entry.
        fragments.clear();

        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i) != null) {
                NewsRecyclerFragmentV2 fragment = NewsRecyclerFragmentV2.newInstance(
                        menus.get(i).getLid(),
                        menus.get(i).getTitle(),
                        menus.get(i).getChildren()
                );
                fragments.add(fragment);
            }
        }

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 展开头部
     */
    public void expandHeader() {
        // Re-enables pull-to-refresh and expands over 800 ms. The refresh broadcast waits the same
        // 800 ms before calling autoRefresh.
        refreshView.setEnabled(true);
        expandableLayout.setDuration(800);
        expandableLayout.expand();

    }

    /**
     * 收缩头部
     */
    public void collapseHeader() {
        // Pull-to-refresh stays off while the header is collapsed. The expansion listener calls
        // onHeaderCollapsed once the fraction reaches 0.
        refreshView.setEnabled(false);

        if (focusBanner != null) {
            focusBanner.c();
        }

        expandableLayout.setDuration(400);
        expandableLayout.setExpanded(false);
    }

    public void onHeaderExpanded() {
        // Runs at full expansion: hides the expand bar, pauses every list page and locks swiping.
        // The presenter's auto scroll starts only when no refresh is pending.
        expandHeader.setVisibility(View.GONE);
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof NewsRecyclerFragmentV2) {
                ((NewsRecyclerFragmentV2) fragment).pause();
            }
        }
        viewPager.setPagingEnabled(false);

        if (!refreshing && presenter != null) {
            presenter.startAutoScroll();
        }
    }

    public void onHeaderCollapsed() {
        // Runs at full collapse: shows the expand bar, resumes every list page, unlocks swiping
        // and pauses the presenter.
        expandHeader.setVisibility(View.VISIBLE);
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof NewsRecyclerFragmentV2) {
                ((NewsRecyclerFragmentV2) fragment).resume();
            }
        }
        viewPager.setPagingEnabled(true);

        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_news_header_expand:                 // 栏目展开
                // Both events are logged before the header expands.
                Analytics.onEvent(context, "homepage_newstabstick_back_click");
                Analytics.onEvent(context, "news_tabstick_back_click");
                expandHeader();
                break;

            case R.id.iv_news_header_ad:                            // 资讯广告点击事件
                if (!TextUtils.isEmpty(adUrl)) {
                    Analytics.onEventWithParam(context, "news_activity_click", "url", adUrl);
                    // URLs that UrlAdaptUtil.isMatchOnlyMarket accepts are not opened in the web
                    // view, though the event is still logged.
                    if (!UrlAdaptUtil.isMatchOnlyMarket(context, adUrl)) {
                        IntentUtil.toWebviewActivity(context, adUrl, true, context.getResources().getString(R.string.app_title));
                    }
                }
                break;

            case R.id.doc_module_name:                              // 跳转专家列表
            case R.id.goto_expert_doc:                              // 跳转专家列表
                IntentUtil.toExpertTotalDocList(getActivity(), "");
                break;

            case R.id.fl_network_error:                             // 网络加载出错
                // Retries the full load from the error page.
                presenter.load();
                break;

            case R.id.ll_main_nav_expand:                           // 导航栏更多按钮
                // The nav header may not exist yet, in which case the tap is ignored.
                if (navExpandLayout == null) {
                    return;
                }
                Analytics.onEvent(context, "homepage_functionbutton_more_middle");

                if (navExpandLayout.isExpanded()) {
                    collapseNav();
                } else {
                    expandNav();
                }
                break;
        }
    }

    /**
     * 展开导航栏
     */
    public void expandNav() {
        // The event is logged before the null check, so it is recorded even when there is no nav
        // layout.
        Analytics.onEvent(context, "news_more_click");

        if (navExpandLayout == null) {
            return;
        }

        navExpandLayout.expand();
        if (navExpandTip != null) {
            navExpandTip.setImageResource(R.drawable.ic_main_nav_collapse);
        }
    }

    /**
     * 收缩导航栏
     */
    public void collapseNav() {
        Analytics.onEvent(context, "news_fold_click");

        if (navExpandLayout == null) {
            return;
        }

        navExpandLayout.collapse();
        if (navExpandTip != null) {
            navExpandTip.setImageResource(R.drawable.ic_main_nav_expand);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.grid_news_nav_outside:            // 外层导航
                // Positions are checked against outerItems so that a stale grid position cannot
                // index past the list.
                if (position < outerItems.size()) {
                    NewsOpenEntity entity = outerItems.get(position);

                    if (entity == null) {
                        return;
                    }

                    // The inserted expand-button cell toggles the inner grid and flips its own
                    // expand flag. It then notifies the outer adapter so the cell is drawn again.
                    if (entity.isExpandButton()) {
                        if (entity.isExpand()) {
                            if (navExpandLayout != null) {
                                navExpandLayout.collapse();
                            }
                        } else {
                            if (navExpandLayout != null) {
                                navExpandLayout.expand();
                            }
                        }

                        Analytics.onEvent(context, "homepage_functionbutton_more_right");

                        entity.setExpand(!entity.isExpand());
                        outerNavAdapter.notifyDataSetChanged();
                    } else {
                        // 统计导航按钮点击事件
                        eventParams.clear();
                        eventParams.put("title", TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
                        eventParams.put("type", TextUtils.isEmpty(entity.getOpenType()) ? "" : entity.getOpenType());
                        eventParams.put("url", TextUtils.isEmpty(entity.getUrl()) ? "" : entity.getUrl());
                        Analytics.onEventWithParams(context, "homepage_functionbutton_click", eventParams);

                        // 处理导航按钮点击事件
                        IntentUtil.handleIntent(context, entity.getOpenType(), entity.getUrl(), entity.getOpenInfo());
                    }
                }
                break;

            case R.id.grid_news_nav_inside:                 // 内层导航
                if (position < innerItems.size()) {
                    NewsOpenEntity entity = innerItems.get(position);

                    if (entity == null) {
                        return;
                    }

                    // Expand-button entities in the inner grid are ignored; only real items are
                    // logged and opened.
                    if (!entity.isExpandButton()) {
                        // 统计导航按钮点击事件
                        eventParams.clear();
                        eventParams.put("title", TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
                        eventParams.put("type", TextUtils.isEmpty(entity.getOpenType()) ? "" : entity.getOpenType());
                        eventParams.put("url", TextUtils.isEmpty(entity.getUrl()) ? "" : entity.getUrl());
                        Analytics.onEventWithParams(context, "homepage_functionbutton_click", eventParams);

                        // 处理导航按钮点击事件
                        IntentUtil.handleIntent(context, entity.getOpenType(), entity.getUrl(), entity.getOpenInfo());
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 截取部分列表数据
     * @param src   原始数据
     * @param start 起始位置
     * @param end   结束位置
     * @return  新列表
     */
    private List<NewsOpenEntity> subList(List<NewsOpenEntity> src, int start, int end) {
        // Copies an inclusive range start..end into a new list. It returns an empty list when src
        // is null or either bound is negative or not below src.size(). For example, size 7 with
        // 5..6 gives two items, and a start above the end gives none.
        List<NewsOpenEntity> dest = new ArrayList<>();

        if (src == null || start < 0 || end < 0 || start >= src.size() || end >= src.size()) {
            return dest;
        }

        for (int i = 0; i < src.size(); i++) {
            if (i >= start && i <= end) {
                dest.add(src.get(i));
            }
        }

        return dest;
    }

    /**
     * Touch-down coordinates that onTouch measures the drag distance from.
     */
    private float startX = 0;
    private float startY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false on every path, so the banner still handles each event itself.
        float disX;
        float disY;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startY = event.getY(); //获取触摸事件触摸位置的原始Y坐标
                startX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE://用户手指在{控制栏显示区域}滑动事件

                disY = event.getY(); //获取滑动中手指所在位置Y坐标
                disX = event.getX() - startX;

                // A drag counts as horizontal when the x distance exceeds half the y distance. For
                // example, dx 30 and dy 50 pass (30 > 25) and disable pull-to-refresh while the
                // header is expanded.
                if (Math.abs(disX) > (Math.abs(disY - startY)) / 2 && expandableLayout.isExpanded()) {
                    // 滑动的x轴大于y轴才可以到pagerview滑动
                    refreshView.setEnabled(false);

                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:  //用户手指离开屏幕

                // On release or cancel, pull-to-refresh comes back only if the header is still
                // expanded.
                if (expandableLayout.isExpanded()) {
                    refreshView.setEnabled(true);
                }
                break;
        }
        return false;
    }

    public boolean isHeaderExpanded() {
        return expandableLayout.isExpanded();
    }

    /*下拉刷新*/
    @Override
    public void onRefresh() {
        // The flag is set before the call so that callbacks during the refresh already see it.
        if (presenter != null) {
            refreshing = true;
            presenter.refresh();
        }
    }

    /*自动刷新*/
    public void autoRefresh() {
        // Shows the refresh indicator at once and calls presenter.refresh() 500 ms later.
        // refreshing stays true until showContent or showError.
        refreshing = true;
        refreshView.setRefreshing(true);
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        }, 500);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored while the fragment is hidden. In both branches it calls c() on the focus
            // banner, drops the reference and pauses the presenter. An expanded header is scrolled
            // to the top and refreshed at once. A collapsed header is first expanded over 800 ms
            // and refreshed after the same delay.
            if ("com.sina.lottery.gai_refresh_home".equals(intent.getAction())) {
                if (!isHidden()) {
                    if (expandableLayout.isExpanded()) {
                        if (focusBanner != null) {
                            focusBanner.c();
                            focusBanner = null;
                            presenter.pause();
                        }
                        scrollView.scrollTo(0, 0);
                        autoRefresh();
                    } else {
                        if (focusBanner != null) {
                            focusBanner.c();
                            focusBanner = null;
                            presenter.pause();
                        }
                        expandHeader();
                        expandableLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                autoRefresh();
                            }
                        }, 800);
                    }
                }
            }
        }
    };

    @Override
    public void updateMatches(List<MatchDetailEntity> matches) {
        // Without a current match list there is nothing to update.
        if (matchList == null || matchList.size() <= 0) {
            return;
        }
        if (matches != null && matches.size() > 0) {
            for (MatchDetailEntity detail : matchList) {
                for (MatchDetailEntity match : matches) {
                    // Matches pair up when the livecast id plus "_" plus the type equals the
                    // refresh id plus "_" plus the sports type. For example, id 42 with type t
                    // gives "42_t", which equals refreshId 42 with sports type t. Score 1, score 2
                    // and status are copied across.
                    if (match != null && match.refreshId != null && (detail.getLivecast_id() + "_" + detail.getType()).equals(match.refreshId + "_" + match.getSportsType())) {
                        detail.setScore1(match.getScore1());
                        detail.setScore2(match.getScore2());
                        detail.setStatus(match.getStatus());
                    }
                }
            }
        }

        // Calls b(matchList) on the forecast banner even when no incoming match paired up.
        forecastBanner.b(matchList);
    }

    @Override
    public void onScrolled(int x, int y, int oldX, int oldY) {
        // 判断ScrollView是否到达滑动底部
        View view = scrollView.getChildAt(0);
        // The bottom is reached when the child's height is no more than the visible height plus
        // the scroll offset. For example, a 2000 px child in a 1200 px view at y 800 collapses the
        // header and turns pull-to-refresh off.
        if (view.getMeasuredHeight() <= scrollView.getHeight() + y) {
            refreshView.setEnabled(false);
            expandableLayout.setExpanded(false);
        }
    }

    /**
     * 初始化状态栏高度
     */
    private void initStatusBarHeight() {
        // Looks up the platform's status bar dimension by name; if it is absent, the height stays
        // 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
    }

    /**
     * Recomputes the pager height from the content root's measured height, or from the screen
     * height minus the status bar when the root is unmeasured. On KitKat and later with a known
     * status bar it subtracts 97 dp plus the status bar, with no known status bar it subtracts 113
     * dp, and before KitKat it subtracts 97 dp. For example, a measured 1800 px with a 72 px
     * status bar at density 3 gives 1800 - 291 - 72 = 1437 px.
     */
    public void updateViewPagerHeight() {
        if (viewPager != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            View rootView = getActivity().findViewById(android.R.id.content);
            int measuredHeight = rootView.getMeasuredHeight();
            int height = DensityUtil.getScreenHeight(context) - statusBarHeight;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                fakeStatusBar.setVisibility(View.VISIBLE);
                if (statusBarHeight > 0) {      // 有状态栏
                    if (measuredHeight > 0) {
                        params.height = measuredHeight - DensityUtil.dp2px(context, 97) - statusBarHeight;
                    } else {
                        params.height = height - DensityUtil.dp2px(context, 97) - statusBarHeight;
                    }

                } else {        // 无状态栏
                    if (measuredHeight > 0) {
                        params.height = measuredHeight - DensityUtil.dp2px(context, 113);
                    } else {
                        params.height = height - DensityUtil.dp2px(context, 113);
                    }
                }
            } else {
                fakeStatusBar.setVisibility(View.GONE);
                if (measuredHeight > 0) {
                    params.height = measuredHeight - DensityUtil.dp2px(context, 97);
                } else {
                    params.height = height - DensityUtil.dp2px(context, 97);
                }
            }

            viewPager.setLayoutParams(params);
        }
    }
}
