/*
 * Home screen fragment that asks NewsMainPresenter for a NewsMainResult and turns it into a
 * vertical stack of section views inside contentContainer. The presenter reports back through the
 * NewsMainView callbacks. showData picks the section order for currentTab, and one of the three
 * build methods turns each order key into a view appended to the container. Views worth tracking
 * are recorded in exposureTags and handed to a PageExposureManager, which sends an event when each
 * one scrolls into view. Banner and marquee views are kept in fields so lifecycle and visibility
 * callbacks can start and stop them, and a broadcast receiver triggers refreshes and updates the
 * unread message badge.
 */
package com.sina.lottery.gai.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.PageExposureManager;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.bitmap.UserLikePrefs;
import com.sina.lottery.common.entity.FloatControllerItem;
import com.sina.lottery.common.entity.NewsOpenEntity;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.FloatControllerAndOptionView;
import com.sina.lottery.common.ui.HorizontalRvAndIndicatorView;
import com.sina.lottery.common.ui.NavItemView;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.main.MainFragment;
import com.sina.lottery.gai.news.entity.FocusListAndRightImageEntity;
import com.sina.lottery.gai.news.entity.HomeAdBean;
import com.sina.lottery.gai.news.entity.HomeExpertItemBean;
import com.sina.lottery.gai.news.entity.HomeMatchListBean;
import com.sina.lottery.gai.news.entity.HomeNewsTabsBean;
import com.sina.lottery.gai.news.entity.HomeOpenBean;
import com.sina.lottery.gai.news.entity.NewsMainResult;
import com.sina.lottery.gai.news.entity.RightDocNewsListAndTitle;
import com.sina.lottery.gai.news.entity.SZCHelpSelectNumberBean;
import com.sina.lottery.gai.news.mvp.NewsMainPresenter;
import com.sina.lottery.gai.news.mvp.NewsMainView;
import com.sina.lottery.gai.news.ui.HomeAdView;
import com.sina.lottery.gai.news.ui.HomeBannerAndRightImageView;
import com.sina.lottery.gai.news.ui.HomeExpertBannerAndDocBanner;
import com.sina.lottery.gai.news.ui.HomeMarqueeView;
import com.sina.lottery.gai.news.ui.HomeNewsView;
import com.sina.lottery.gai.news.ui.HotMatchView;
import com.sina.lottery.gai.news.ui.OpenLotteryView;
import com.sina.lottery.gai.news.ui.SZCToolsView;
import com.sina.lottery.gai.update.handle.AppConfigPresenter;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the error view, as the pull-to-refresh listener, and as a touch
 * listener that pauses pull-to-refresh during some drags.
 */
public class HomeFragmentV2 extends MainFragment implements NewsMainView, View.OnClickListener, PullToRefreshView.OnRefreshListener, View.OnTouchListener {
  /**
   * Every ViewInject field is null until ViewInjectUtils.inject runs in onCreateView, so methods
   * touching them assume the view already exists.
   */
  @ViewInject(R.id.head)
  LinearLayout topLayout;
  @ViewInject(R.id.float_controller)
  FloatControllerAndOptionView floatController;
  @ViewInject(R.id.errorView)
  private FrameLayout errorView;
  @ViewInject(R.id.loading)
  private DotLoadingView loadingView;

  @ViewInject(R.id.scrollview)
  NestedScrollView scrollView;

  @ViewInject(R.id.linearlayout)
  LinearLayout contentContainer;

  @ViewInject(R.id.refreshView)
  private PullToRefreshView refreshView;

  @ViewInject(R.id.btnMsg)
  ImageView msgIcon;
  @ViewInject(R.id.btnVip)
  ImageView vipIcon;
  @ViewInject(R.id.waiting_televise_message_count_new)
  TextView msgCountView;

  /**
   * Assigned in onAttach, which the fragment lifecycle runs before onCreate, so the presenter
   * built in onCreate gets a non-null context.
   */
  private Context mContext;
  /**
   * Created in onViewCreated; onStop, onDestroy and onHiddenChanged call it without a null check,
   * so they rely on that having happened.
   */
  private PageExposureManager exposureManager;
  /**
   * Holds the marquee of the current layout, or null when it has none; resumeBanners and
   * pauseBanners skip null references.
   */
  private HomeMarqueeView marqueeView;
  private HomeBannerAndRightImageView bannerView;

  /**
   * Maps each tracked view to the event name reported when it is exposed; it is cleared on every
   * rebuild so detached views are not watched.
   */
  HashMap exposureTags = new HashMap<>();
  /**
   * Reused across rebuilds and rebound with new data; setupTabFilter nulls it so switching tabs
   * creates a fresh instance.
   */
  private HomeExpertBannerAndDocBanner expertBanner;
  private NewsMainResult newsMainResult;
  /**
   * Starts from the stored preference; showData may replace it with the first page-order entry and
   * persist that choice.
   */
  public String currentTab = UserLikePrefs.instance.getUserLikeType();
  /**
   * 4 dp converted to pixels once; createMarginParams truncates it to int, e.g. 12 px on a density
   * 3.0 screen.
   */
  private float itemMarginTop = SizeUtils.dp2px(4.0F);
  private IUserService userService = RouterUtils.getUserService();

  /**
   * 清空移除布局
   */
  private void clearContent2() {
    // Runs at the start of every build so sections from an earlier result never stack with new
    // ones.
    contentContainer.removeAllViews();
    exposureTags.clear();
    resetBannerViews();
  }

  /**
   * 构建全部的组件
   */
  private void buildAllSections() {
    clearContent2();
    // The server-supplied order decides which sections appear and in what sequence; a null or
    // empty list leaves the container empty.
    List<String> orderAll = newsMainResult.getOrderAll();
    if (orderAll != null) {
      if (!orderAll.isEmpty()) {

        // Each add method appends, so list order is on-screen order from top to bottom; keys
        // without a case are silently ignored.
        for (String item : orderAll) {
          switch (item) {
            case "bannerAdAll": {
              addAdView(newsMainResult.getBannerAdAll());
              break;
            }
            case "navAll": {
              addNavView(newsMainResult.getNavAll());
              break;
            }
            case "zhanjiAll": {
              addMarqueeView(newsMainResult.getZhanJiAll());
              break;
            }
            case "open": {
              addOpenView(newsMainResult.getOpen());
              break;
            }
            case "focusAll": {
              addFocusView(newsMainResult.getFocusAll());
              break;
            }
            case "match": {
              addMatchView(newsMainResult.getMatch());
              break;
            }
            case "expertAll": {
              addExpertView(newsMainResult.getExpertAll());
              break;
            }
            case "newsAll": {
              addNewsView(newsMainResult.getNewsAll(), getChildFragmentManager());
              break;
            }
            case "szcTool": {
              addSzcToolsView(newsMainResult.getSzcTool());
              break;
            }
          }
        }
      }
    }
  }

  /**
   * 构建竞彩的组件
   */
  private void buildJjcSections() {
    clearContent2();
    // Same flow as buildAllSections with this tab's own keys; it has no case for "open" or
    // "szcTool".
    List<String> orderJjc = newsMainResult.getOrderJjc();
    if (orderJjc != null) {
      if (!orderJjc.isEmpty()) {

        for (String item : orderJjc) {
          switch (item) {
            case "bannerAdJjc": {
              addAdView(newsMainResult.getBannerAdJjc());
              break;
            }
            case "navJjc": {
              addNavView(newsMainResult.getNavJjc());
              break;
            }
            case "zhanjiJjc": {
              addMarqueeView(newsMainResult.getZhanJiJjc());
              break;
            }
            case "focusJjc": {
              addFocusView(newsMainResult.getFocusJjc());
              break;
            }
            case "match": {
              addMatchView(newsMainResult.getMatch());
              break;
            }
            case "expertJjc": {
              addExpertView(newsMainResult.getExpertJjc());
              break;
            }
            case "newsJjc": {
              addNewsView(newsMainResult.getNewsJjc(), getChildFragmentManager());
              break;
            }
          }
        }
      }
    }
  }

  /**
   * 构建数字彩的组件
   */
  private void buildSzcSections() {
    clearContent2();
    // Same flow as buildAllSections with this tab's own keys; it has no case for "match".
    List<String> orderSzc = newsMainResult.getOrderSzc();
    if (orderSzc != null) {
      if (!orderSzc.isEmpty()) {
        for (String item : orderSzc) {
          switch (item) {
            case "bannerAdSzc": {
              addAdView(newsMainResult.getBannerAdSzc());
              break;
            }
            case "navSzc": {
              addNavView(newsMainResult.getNavSzc());
              break;
            }
            case "zhanjiSzc": {
              addMarqueeView(newsMainResult.getZhanJiSzc());
              break;
            }
            case "focusSzc": {
              addFocusView(newsMainResult.getFocusSzc());
              break;
            }
            case "expertSzc": {
              addExpertView(newsMainResult.getExpertSzc());
              break;
            }
            case "newsSzc": {
              addNewsView(newsMainResult.getNewsSzc(), getChildFragmentManager());
              break;
            }
            case "open": {
              addOpenView(newsMainResult.getOpen());
              break;
            }
            case "szcTool": {
              addSzcToolsView(newsMainResult.getSzcTool());
              break;
            }
          }
        }
      }
    }
  }

  private void initExposure() {
    PageExposureManager.Config config = new PageExposureManager.Config(0.5f, 10L, 10L, false);
    // Exposure is measured against scrollView, the container that scrolls the sections.
    exposureManager = new PageExposureManager(scrollView, config);
  }

  private void setClickListeners() {

    // A logged-in tap sends an event whose has_unread_msg is "true" only while the badge is
    // visible, then opens the channel list; a logged-out tap goes to login.
    msgIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (userService.isLoggedIn()) {
          String hasUnread = msgCountView.getVisibility() == View.VISIBLE ? "true" : "false";
          EventTracker.onEventWithParam(mContext, "homepage_msg_click", "has_unread_msg", hasUnread);
          IntentUtil.toChannelList(getContext());
        } else {
          RouterUtils.toLogin();
        }
      }
    });
    vipIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        EventTracker.onEvent(mContext, "homepage_vip_click");
        TextUtils.equals(currentTab, "");
        RouterUtils.openVipSportAndLotto(true);

      }
    });

  }


  private void setupTabFilter(List<String> dataList) {

    // Selecting an option stores its key in currentTab and rebuilds the container with the
    // matching build method.
    floatController.populateOptions(dataList, new FloatControllerAndOptionView.ItemSelectListener() {
      @Override
      public void onItemSelected(@NonNull FloatControllerItem item) {
        // Forces the next addExpertView to create a new banner instead of rebinding the old one.
        expertBanner = null;
        currentTab = item.getKey();
        if (TextUtils.equals(currentTab, "all")) {
          HomeFragmentV2.this.buildAllSections();
        } else if (TextUtils.equals(currentTab, "")) {
          HomeFragmentV2.this.buildSzcSections();
        } else if (TextUtils.equals(currentTab, "")) {
          HomeFragmentV2.this.buildJjcSections();
        }


      }
    });
  }

  // 埋点:功能按钮点击
  private HashMap<String, String> functionParams = new HashMap<>();

  /**
   * Reuses one map, cleared per call, so each event carries exactly title, type and url; a missing
   * field is sent as an empty string, e.g. url null gives url "".
   */
  private void reportFunctionClick(NewsOpenEntity openEntity) {
    if (openEntity == null) {
      return;
    }
    functionParams.clear();
    functionParams.put("title", TextUtils.isEmpty(openEntity.getTitle()) ? "" : openEntity.getTitle());
    functionParams.put("type", !TextUtils.isEmpty(openEntity.getOpenType()) ? openEntity.getOpenType() : "");
    functionParams.put("url", !TextUtils.isEmpty(openEntity.getUrl()) ? openEntity.getUrl() : "");
    EventTracker.onEventWithMap(mContext, "homepage_functionbutton_click", functionParams);
  }

  /**
   * A null bean adds nothing; otherwise the ad view is appended and tracked as "home_ad_view".
   */
  private void addAdView(HomeAdBean adBean) {
    if (adBean == null) {
      return;
    }
    HomeAdView homeAdView = new HomeAdView(mContext);
    homeAdView.bindAd(adBean);
    addToContainer(homeAdView);
    exposureTags.put(homeAdView, "home_ad_view");
  }

  private void resetBannerViews() {
    bannerView = null;
    marqueeView = null;
  }

  /**
   * A null or empty list adds nothing; otherwise the shared banner is rebound, appended with the
   * standard top margin and tracked.
   */
  private void addExpertView(List<HomeExpertItemBean> expertItemBean) {
    if (expertItemBean != null) {
      if (!expertItemBean.isEmpty()) {

        if (expertBanner == null) {
          expertBanner = new HomeExpertBannerAndDocBanner(mContext);
        }
        expertBanner.bind(expertItemBean);
        ViewGroup.MarginLayoutParams layoutParams = createMarginParams(expertBanner);
        contentContainer.addView(expertBanner, layoutParams);
        exposureTags.put(expertBanner, "homepage_expert_view");
      }
    }
  }

  /**
   * Not exposure-tracked; the new view replaces any earlier reference, so only the last focus
   * section is started and stopped by the lifecycle methods.
   */
  private void addFocusView(FocusListAndRightImageEntity entity) {
    if (entity != null) {
      bannerView = new HomeBannerAndRightImageView(mContext);
      bannerView.bindData(entity);

      addToContainer(bannerView);
    }
  }

  /**
   * Only in gray mode: a zero-saturation color matrix on the root's hardware layer paint renders
   * the whole tree in grayscale.
   */
  private void applyGrayscale(View rootView) {
    if (BaseApplication.isGrayMode()) {
      Paint grayPaint = new Paint();
      ColorMatrix colorMatrix = new ColorMatrix();
      colorMatrix.setSaturation(0);
      ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
      grayPaint.setColorFilter(filter);
      rootView.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
    }
  }

  /**
   * Any existing params must be LinearLayout.LayoutParams or the cast throws; freshly created
   * views have none, so they get full width and wrap-content height.
   */
  private ViewGroup.MarginLayoutParams createMarginParams(View view) {

    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
    if (layoutParams == null) {

      layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
    layoutParams.topMargin = (int) itemMarginTop;
    return layoutParams;
  }

  /**
   * A null bean adds nothing; otherwise title, items and "more" label are bound and the view is
   * tracked as "homepage_match_view".
   */
  private void addMatchView(HomeMatchListBean matchListBean) {
    if (matchListBean == null) {
      return;
    }
    HotMatchView matchView = new HotMatchView(mContext);
    matchView.bindData(matchListBean.getTitle(), matchListBean.getData(), matchListBean.getMoreTitle());
    addToContainer(matchView);
    exposureTags.put(matchView, "homepage_match_view");
  }

  /**
   * Ten or more entries pass true as the second argument, e.g. 10 items gives true and 9 gives
   * false; each item click is reported through reportFunctionClick.
   */
  private void addNavView(List<NewsOpenEntity> navList) {
    if (navList != null) {
      if (!navList.isEmpty()) {

        View navView = new HorizontalRvAndIndicatorView(mContext).populateNavItems(navList, navList.size() >= 10, new NavItemView.OnNavItemClickListener() {
          @Override
          public void onNavItemClick(@NonNull NewsOpenEntity item) {
            HomeFragmentV2.this.reportFunctionClick(item);
          }
        });

        // Added without createMarginParams, so this section gets no extra top margin.
        contentContainer.addView(navView);

      }
    }
  }

  /**
   * Receives this fragment's child FragmentManager, supplied by every build method, along with the
   * tab data.
   */
  private void addNewsView(HomeNewsTabsBean entity, FragmentManager fm) {
    if (entity == null) {
      return;
    }
    HomeNewsView newsView = new HomeNewsView(mContext);
    ViewGroup.MarginLayoutParams layoutParams = createMarginParams(newsView);
    String tabType = "";
    if (TextUtils.equals("all", currentTab)) {
      tabType = "";
    } else if (TextUtils.equals("", currentTab)) {
      tabType = "";
    } else if (TextUtils.equals("", currentTab)) {
      tabType = "";
    }
    newsView.bindNewsTabs(tabType, entity, fm);
    contentContainer.addView(newsView, layoutParams);

    exposureTags.put(newsView, "home_news_view");
  }

  /**
   * A null bean adds nothing; the lottery view is appended but not tracked.
   */
  private void addOpenView(HomeOpenBean info) {
    if (info == null) {
      return;
    }
    OpenLotteryView lotteryView = new OpenLotteryView(mContext);
    lotteryView.bind(info);
    addToContainer(lotteryView);
  }

  /**
   * Keeps the new marquee in marqueeView so the lifecycle methods can start and stop it.
   */
  private void addMarqueeView(RightDocNewsListAndTitle docNewsListAndTitle) {
    if (docNewsListAndTitle != null) {
      marqueeView = new HomeMarqueeView(mContext);
      marqueeView.setNewsData(docNewsListAndTitle);
      addToContainer(marqueeView);
    }
  }

  /**
   * A null bean adds nothing; the tools view is appended but not tracked.
   */
  private void addSzcToolsView(SZCHelpSelectNumberBean szcToolsBean) {
    if (szcToolsBean != null) {
      SZCToolsView toolsView = new SZCToolsView(mContext);
      toolsView.bind(szcToolsBean);
      addToContainer(toolsView);
    }
  }

  /**
   * Skipped when no section is tracked; each exposed view's key is sent as the event name, while
   * the other callbacks only log.
   */
  private void startExposureDetection() {
    if (!exposureTags.isEmpty()) {
      exposureManager.startExposureDetection(exposureTags, new PageExposureManager.ExposureListener() {
        @Override
        public void onViewExposed(@NonNull View view, @NonNull String key, float ratio) {
          LogUtils2.debug("PageExposureManager", "onViewExposed:" + key);
          EventTracker.onEvent(mContext, key);
        }

        @Override
        public void onAllExposed() {
          LogUtils2.debug("PageExposureManager", "onAllViewsExposed");
        }

        @Override
        public void onDetectionStopped() {
          LogUtils2.debug("PageExposureManager", "onDetectionStopped");
        }
      });
    }
  }

  /**
   * Called from onResume and when the fragment is shown again; only views of the current layout
   * are referenced.
   */
  private void resumeBanners() {
    if (bannerView != null) {
      bannerView.startBanner();
    }
    if (marqueeView != null) {
      marqueeView.startMarquee();
    }

  }

  /**
   * Called from onStop and when the fragment is hidden.
   */
  private void pauseBanners() {
    if (bannerView != null) {
      bannerView.stopBanner();
    }
    if (marqueeView != null) {
      marqueeView.stopMarquee();
    }
  }

  /**
   * Every appended section except the nav bar goes through here or createMarginParams, so all of
   * them share the same top gap.
   */
  private void addToContainer(View view) {

    ViewGroup.MarginLayoutParams layoutParams = createMarginParams(view);
    contentContainer.addView(view, layoutParams);
  }

  /**
   * Raised when a refresh is requested and lowered again by showContent or showError.
   */
  private boolean refreshPending = false;

  /**
   * Shows the spinner at once and asks the presenter to refresh 500 ms later; a null presenter
   * skips the reload and leaves the spinner to the later callbacks.
   */
  public void refreshData() {
    refreshPending = true;
    refreshView.setRefreshing(true);
    refreshView.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (presenter != null) {
          presenter.refresh();
        }
      }
    }, 500L);
  }


  public void initViews() {
    // One receiver handles all three actions; onDestroy unregisters it.
    BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_refresh_home")
        .addAction("login_status_changed")
        .addAction("com.sina.lottery.gai_refresh_new_message")
        .setReceiver(refreshReceiver)
        .register();
    refreshView.setOnRefreshListener(this);

    refreshView.setNestedScrollingEnabled(true);

    ViewMarginKt.setMarginTopWithStatusBar(topLayout, 0.0F);
    errorView.setOnClickListener(this);

    setClickListeners();


  }

  private NewsMainPresenter presenter;

  /**
   * Only stops the pull-to-refresh spinner; the loading and error views are left as they are.
   */
  @Override
  public void hideLoading() { // refresh view 停止刷新
    if (refreshView != null && refreshView.getRefreshing()) {
      refreshView.setRefreshing(false);
    }
  }

  /**
   * Sent from onViewCreated and each time the fragment becomes visible again.
   */
  public void reportPageView() {
    EventTracker.onPageStart(mContext, "homepage");
  }

  /**
   * Old sections stay on screen until showData rebuilds; only the spinner is started and the focus
   * banner stopped and dropped.
   */
  @Override
  public void clearContent() {
    if (refreshView != null && !refreshView.getRefreshing()) {
      refreshView.setRefreshing(true);
    }
    if (bannerView != null) {
      bannerView.stopBanner();
      bannerView = null;
    }
  }

  @Override
  public void showData(NewsMainResult newsMainResult) {


    this.newsMainResult = newsMainResult;

    List<String> pageOrder = newsMainResult.getPageOrder();
    // The tab filter is set up only when there are at least two pages; if the stored tab is
    // missing, e.g. order ["all","x"] with a stale tab, it becomes "all" and is saved.
    if (pageOrder != null && pageOrder.size() > 1) {
      if (!pageOrder.contains(currentTab)) {
        currentTab = pageOrder.get(0);
        UserLikePrefs.instance.setUserLikeType(currentTab);
      }
      setupTabFilter(newsMainResult.getPageOrder());
    }


    if (TextUtils.equals("all", currentTab)) {
      buildAllSections();
    } else if (TextUtils.equals("", currentTab)) {
      buildSzcSections();
    } else if (TextUtils.equals("", currentTab)) {
      buildJjcSections();
    }
    // Runs after the build so the freshly filled exposureTags are watched.
    startExposureDetection();

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  /**
   * A tap on the error view retries the first load through presenter.load.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_band_account:
      case R.id.indicator:
        IntentUtil.toExpertMatch(getActivity());
        break;
      case R.id.errorView:
        // 出错后点击重新加载
        presenter.load();
        break;
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here so it exists before onCreateView calls load.
    presenter = new NewsMainPresenter(mContext, this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Views are injected before initViews uses them, and load is called only after the listeners
    // are attached.
    View rootView = inflater.inflate(R.layout.home_layout_2, container, false);

    ViewInjectUtils.inject(this, rootView);
    initViews();
    presenter.load();
    // Grayscale is applied to the root so every section inherits it.
    applyGrayscale(rootView);
    return rootView;
  }

  @Override
  public void onDestroy() {
    // Cancels pending work, removes the broadcast receiver and stops exposure checks before the
    // fragment goes away.
    if (presenter != null) {
      presenter.cancel();
    }
    BroadcastUtil.unregisterBroadcast(refreshReceiver);
    exposureManager.stopDetection();
    super.onDestroy();
  }

  /**
   * When shown again with the user-visible hint set, banners restart, exposure detection restarts
   * and a page view is sent; hiding pauses both.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      if (this.getUserVisibleHint()) {
        resumeBanners();
        startExposureDetection();
        reportPageView();

      }

    } else {
      pauseBanners();
      exposureManager.stopDetection();
    }
  }

  /**
   * Pull-down gesture: marks a refresh as pending and reloads immediately, unlike refreshData's
   * delayed call.
   */
  @Override
  public void onRefresh() { // 下拉刷新
    if (presenter != null) {
      refreshPending = true;
      refreshView.setRefreshing(true);
      presenter.refresh();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    resumeBanners();
  }

  @Override
  public void onStop() {
    super.onStop();
    exposureManager.stopDetection();
    pauseBanners();
  }

  /**
   * Returns false so the touch still reaches other handlers; a move may disable pull-to-refresh,
   * and up or cancel always re-enables it.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    LogUtils2.debug("", "home onTouch");

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        float downX = event.getX();
        float downY = event.getY();

        break;
      case MotionEvent.ACTION_MOVE:
        float moveX = event.getX();
        float moveY = event.getY();
        if (Math.abs(moveX - 0) > Math.abs(moveY - 0) / 2.0f) { //如果外部在滑动过程中传递给ReyclerView的事件接近于水平方向，那么则认为水平滚动，则不处理刷新，
          refreshView.setEnabled(false);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        refreshView.setEnabled(true);

        break;
      default:
        break;
    }
    return false;
  }

  /**
   * A refresh request is ignored while the fragment is hidden; logging out hides the badge;
   * message updates are dropped when AppConfigPresenter.isAppChecked() returns true.
   */
  private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if ("com.sina.lottery.gai_refresh_home".equals(intent.getAction())) {
        if (!isHidden()) {
          if (bannerView != null) {
            bannerView.stopBanner();
            bannerView = null;
          }
          refreshData();
        }
        return;
      }
      if (intent.getAction().equals("login_status_changed")) {
        if (!userService.isLoggedIn()) {
          msgCountView.setVisibility(View.GONE);
        }
        return;
      }
      if (intent.getAction().equals("com.sina.lottery.gai_refresh_new_message")) {
        if (AppConfigPresenter.isAppChecked()) {
          return;
        }
        int count = 0;
        if (intent.hasExtra("key_new_message_count")) {
          count = intent.getIntExtra("key_new_message_count", 0);
        }
        // The count is capped for display, e.g. 150 shows "99" and a missing extra shows "0";
        // visibility follows key_has_new_message, default hidden.
        msgCountView.setText(String.valueOf(count > 99 ? 99 : count));
        msgCountView.setVisibility(intent.getBooleanExtra("key_has_new_message", false) ? View.VISIBLE
            : View.GONE);
        return;
      }
    }
  };

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The exposure manager is built here, after onCreateView has injected scrollView.
    ScreenUtils.resetDensity(requireContext());
    initExposure();
    reportPageView();
  }

  /**
   * Re-enables pull-to-refresh and hides both the loading and error overlays.
   */
  @Override
  public void showContent() {
    refreshView.setEnabled(true);
    if (refreshPending) {
      refreshPending = false;
    }
    if (refreshView.getRefreshing()) {
      refreshView.setRefreshing(false);
    }
    loadingView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
  }

  /**
   * Pull-to-refresh is disabled while the error view is shown, so tapping that view is the way to
   * retry.
   */
  @Override
  public void showError() {
    refreshView.setEnabled(false);
    if (refreshPending) {
      refreshPending = false;
    }
    errorView.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
    if (refreshView.getRefreshing()) {
      refreshView.setRefreshing(false);
    }
  }

  /**
   * Pull-to-refresh stays disabled until showContent or showError runs.
   */
  @Override
  public void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    loadingView.startLoading();
    errorView.setVisibility(View.GONE);
    refreshView.setEnabled(false);


  }
}
