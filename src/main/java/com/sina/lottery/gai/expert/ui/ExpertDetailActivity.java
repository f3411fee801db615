/*
 * Shows one expert's profile page. It reads expertId, name, source and tabId from the launching
 * Intent, and an empty expertId calls paramException and returns before any view is set up.
 * Otherwise it builds the views, registers a login broadcast receiver and asks ExpertPresenter to
 * load the expert. The presenter calls back through the ExpertInfoView methods, which switch
 * between the loading, content and error views and fill the header through setHeaderData. The
 * first successful load also builds three document-list tabs, while later refreshes from onResume
 * only rewrite the header. Follow changes adjust the fans count held in the expert object.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.sina.lottery.base.listener.AppBarOffsetListener;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.DigitUtilsKt;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.utils.rank_utils.RankSpanUtils;
import com.sina.lottery.base.utils.format.CardCountBinder;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.adapter.CustomFragmentPagerAdapter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.entity.LottoExpertInfoBean;
import com.sina.lottery.common.entity.RedCountBean;
import com.sina.lottery.common.entity.ZhanJiBean;
import com.sina.lottery.common.entity.ZuCaiBean;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.presenter.ExpertPresenter;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.ExpertInfoView;
import com.sina.lottery.common.ui.FollowAndNotifyView;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.ui.ZcZjView;
import com.sina.lottery.common.widget.CustomViewPager;
import com.sina.lottery.common.widget.ExpandableTextView;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专家详情页面
 */
@Route(path = "/qt/expertDetail")
public class ExpertDetailActivity extends BaseActivity implements ExpertInfoView, View.OnClickListener {
    /**
     * Intent extra key whose value is read into source.
     */
    public static final String SOURCE = "source";
    /**
     * 最新文章
     */
    public static final String TYPE_SALE = "1";
    /**
     * 历史文章
     */
    public static final String TYPE_HISTORY = "0";

    /**
     * Type passed to the third tab, next to TYPE_SALE and TYPE_HISTORY, when initFragments creates
     * the tabs.
     */
    public static final String TYPE_EXPERT = "hg";
    /**
     * Suffixes added to the numbers in the red-count cells: changUnit follows the longest streak,
     * dcUnit follows each red count.
     */
    public static final String changUnit = "场";
    public static final String prizeUnit = "注";
    public static final String dcUnit = "单";
    /**
     * Constraint group that shows or hides the four ExpertDcZJView cells together, visible only
     * when the record has a red count.
     */
    @ViewInject(R.id.red_count_group)
    Group redCountGroup;
    @ViewInject(R.id.max_streak_view)
    ExpertDcZJView maxStreakView;
    @ViewInject(R.id.jczq_red_view)
    ExpertDcZJView jczqRedView;
    @ViewInject(R.id.jclq_red_view)
    ExpertDcZJView jclqRedView;
    @ViewInject(R.id.sfdc_red_view)
    ExpertDcZJView sfdcRedView;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.app_bar_layout)
    private AppBarLayout appBarLayout;
    @ViewInject(R.id.back)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.share_button)
    private ImageView shareButton;
    @ViewInject(R.id.content_layout)
    private ConstraintLayout contentLayout;

    @ViewInject(R.id.logo)
    private SimpleDraweeView logoView;
    @ViewInject(R.id.name)
    private TextView nameView;
    @ViewInject(R.id.zhan_ji_layout)
    private LinearLayout zhanJiLayout;

    @ViewInject(R.id.football_zhan_ji_tag)
    private TextView footballTagView;
    @ViewInject(R.id.basketball_zhan_ji_tag)
    private TextView basketballTagView;
    @ViewInject(R.id.tag)
    private TextView tagView;
    @ViewInject(R.id.followView)
    private FollowAndNotifyView followView;
    @ViewInject(R.id.summaryView)
    private ExpandableTextView summaryView;

    @ViewInject(R.id.fans_layout)
    private LinearLayout fansLayout;
    @ViewInject(R.id.fans_count)
    private TextView fansCountView;

    @ViewInject(R.id.prize_container)
    View prizeContainer;
    @ViewInject(R.id.prize_icon)
    private TextView prizeIconView;
    @ViewInject(R.id.prizeAmount)
    private TextView prizeAmountView;
    @ViewInject(R.id.red_prize_container)
    ZcZjView prizeStatsView;

    @ViewInject(R.id.tab_strip)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(R.id.viewPager)
    private CustomViewPager viewPager;

    @ViewInject(R.id.errorView)
    private FrameLayout errorView;
    @ViewInject(R.id.loading_view)
    private DotLoadingView loadingView;

    /**
     * Built in initFragments over the fragments list and the tab titles.
     */
    private CustomFragmentPagerAdapter pagerAdapter;
    private ExpertPresenter presenter;
    private CommonDialog dialog;
    /**
     * Last non-null entity passed to setHeaderData, null until the first load. It supplies the
     * share title and logo, and its fans count is changed in place by increase/decreaseFansCount.
     */
    private ItemExpertEntity expert;
    private String expertId;
    /**
     * Name from the Intent. When it is non-empty it stays as the toolbar title, and the name from
     * the API is not used there.
     */
    private String expertName;
    /**
     * Matched against each fragment's getTabId in selectTab to pick the first page shown.
     */
    public String tabId;
    /**
     * 进入来源
     */
    public String source;
    /**
     * Holds the three ExpertDetailDocListFragment pages. The app bar listener casts every entry to
     * that type, so only that type may be added.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set by the app bar listener: true only in the fully expanded state.
     */
    private boolean appBarExpanded = true;
    /**
     * Starts true, so onResume does not refresh before the first load. showExpertInfo sets it to
     * false, and after that every onResume calls updateExpertInfo.
     */
    private boolean expertLoaded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means the parameters are invalid. In that case none of the later steps
        // run, so presenter stays null, which onDestroy allows for.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }
        // Views must be inflated before inject, and init uses the injected fields, so these calls
        // must stay in this order.
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_expert_detail);
        ViewInjectUtils.inject(this);
        init();

        // Listens for login changes so follow status can be fetched again; the receiver is
        // unregistered in onDestroy.
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .setReceiver(loginReceiver)
                .register();

        // Created only after the views exist, because its callbacks write straight into them.
        presenter = new ExpertPresenter(this, this, false);
        presenter.loadExpertInfo(expertId);
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null) {
            // A missing extra becomes "" rather than null, so later TextUtils checks treat absent
            // and empty values the same way.
            expertId = getIntent().hasExtra("expertId") ? getIntent().getStringExtra("expertId") : "";
            expertName = getIntent().hasExtra("name") ? getIntent().getStringExtra("name") : "";
            source = getIntent().hasExtra(SOURCE) ? getIntent().getStringExtra(SOURCE) : "";
            tabId = getIntent().hasExtra("tabId") ? getIntent().getStringExtra("tabId") : "";
        }
        // Without an expert id the page has nothing to load, so it reports failure; otherwise the
        // base class check decides.
        if (TextUtils.isEmpty(expertId)) {
            return true;
        } else {
            return super.getIntentDataAndNecessaryParameterCheck();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the presenter's tasks keeps late responses from reaching views that are being
        // destroyed.
        BroadcastUtil.unregisterBroadcast(loginReceiver);
        if (presenter != null) {
            presenter.cancelAllTasks();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header on return to the page, but only once the first load has succeeded.
        if (!expertLoaded) {
            LogUtils2.log("ExpertDetailActivity", "onResume");
            updateExpertInfo();
        }
    }

    private void init() {
        ViewMarginKt.setMarginTop(toolbar);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shareButton.setBackgroundResource(R.drawable.ic_forum_share);
        titleView.setText(TextUtils.isEmpty(expertName) ? "" : expertName);
        // Sharing stays hidden until expert data is shown, because the share title and logo come
        // from expert.
        shareButton.setVisibility(View.GONE);
        // The summary collapses to two lines until it is expanded.
        summaryView.setMaxCollapsedLines(2);
        errorView.setOnClickListener(this);

        // When fully expanded, each tab enables refresh and scrolls to the top. When collapsed,
        // refresh is disabled. In any in-between state, loading is disabled.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    appBarExpanded = true;
                    for (Fragment fragment : fragments) {
                        ((ExpertDetailDocListFragment) fragment).enableRefreshAndScrollTop();
                    }
                } else if (state == AppBarState.COLLAPSED) {
                    appBarExpanded = false;
                    for (Fragment fragment : fragments) {
                        ((ExpertDetailDocListFragment) fragment).disableRefresh();
                    }
                } else {
                    appBarExpanded = false;
                    for (Fragment fragment : fragments) {
                        ((ExpertDetailDocListFragment) fragment).disableLoading();
                    }
                }
            }
        });

        EventTracker.onEvent(this, "expertdetail_pageshow");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.errorView:
                // A tap on the error view retries the first load with the same id.
                if (presenter != null) {
                    presenter.loadExpertInfo(expertId);
                }
                break;
            case R.id.share_button:
                String title;
                // With no expert name the generic title is used; otherwise the name is put into
                // the expert_share_title format.
                if (expert == null || TextUtils.isEmpty(expert.getName())) {
                    title = getResources().getString(R.string.expert_share_other_title);
                } else {
                    title = String.format(getString(R.string.expert_share_title), expert.getName());
                }
                String img = expert != null ? expert.getLogo() : "";
                // The share link is expertShareUrl formatted with expertId, and the logo is ""
                // when expert is null.
                new WeChatShareHelper().openShareActivity(this, title, getString(R.string.expert_share_subtitle),
                        String.format(LotteryUrls.ExpertUrls.expertShareUrl, expertId), img, 14, null);
                break;
        }
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.log("csy", intent.getAction());
            // Only a logged-in state leads to a new follow-status request, whose answer returns
            // through getFollowAndSubscribeStatus.
            if (intent.getAction().equals("login_status_changed")) {
                if (RouterUtils.getUserService().isLoggedIn()) {
                    if (presenter != null) {
                        presenter.requestFollowStatus(expertId);
                    }
                }
            }
        }
    };

    /**
     * if user not login, here should show login ui
     */
    public void showNeedLogin() {
        // Delegates to the base activity's login dialog.
        showLoginDialog();
    }

    @Override
    public void getFollowAndSubscribeStatus(boolean isFollow, boolean isSubscribe) {
        // Presenter callback that passes the current follow and notify flags on to the follow
        // view.
        refreshFollowStatus(expertId, isFollow, isSubscribe);
    }

    private void refreshFollowStatus(String expertId, boolean isFollow, boolean isNotify) {
        followView.setVisibility(View.VISIBLE);
        // The follow view stays hidden until a status arrives, then it is bound to this expert.
        followView.bindExpert(false, expertId, false, isFollow, isNotify, null, null);
    }

    @Override
    public void showExpertInfo(ItemExpertEntity expert) {
        // Marks the first load as done so onResume refreshes from now on, and passes initFragments
        // true so the tabs get built.
        expertLoaded = false;
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        tabStrip.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        shareButton.setVisibility(View.VISIBLE);
        setHeaderData(expert, true);

    }

    @Override
    public void updateExpertInfo(ItemExpertEntity expert) {
        // Same visibility as the first load except for the loading view. It passes false so the
        // existing tabs and their pages are kept.
        contentLayout.setVisibility(View.VISIBLE);
        tabStrip.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        shareButton.setVisibility(View.VISIBLE);
        setHeaderData(expert, false);
    }

    @Override
    public void showLottoExpertInfo(LottoExpertInfoBean bean) {

    }

    @Override
    public void updateLottoExpertInfo(LottoExpertInfoBean bean) {

    }

    @Override
    public void showError() {
        // Hides all content and sharing and shows the error view, whose tap listener retries the
        // load.
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        tabStrip.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Starts the dot animation and hides content, tabs, error view and share button until a
        // result arrives.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        contentLayout.setVisibility(View.GONE);
        tabStrip.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    /**
     * A null expert changes nothing. A non-null expert is stored first, then the fields are filled
     * in order. A null zhanJi ends the method early, so the red-count and prize sections and
     * initFragments are skipped.
     */
    public void setHeaderData(ItemExpertEntity expert, boolean initFragments) {
        if (expert == null) {
            return;
        }
        this.expert = expert;
        // 没有传入专家昵称时，用接口返回的昵称作为title
        if (TextUtils.isEmpty(expertName) && !TextUtils.isEmpty(expert.getName())) {
            titleView.setText(expert.getName());
        }
        FrescoHelper.setImageUriString(logoView, expert.getLogo());
        nameView.setText(TextUtils.isEmpty(expert.getName()) ? "" : expert.getName());
        if (!TextUtils.isEmpty(expert.getTag())) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(TextUtils.isEmpty(expert.getTag()) ? "" : expert.getTag());
        } else {
            tagView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(expert.getSummary())) {
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText2(this, expert.getSummary());
        } else {
            summaryView.setVisibility(View.GONE);
        }

        // The fans row is always shown: an empty count shows "0", otherwise the count is formatted
        // by CardCountBinder.
        if (!TextUtils.isEmpty(expert.getFansCount())) {
            fansLayout.setVisibility(View.VISIBLE);
            fansCountView.setText(CardCountBinder.formatAmountString(expert.getFansCount()));
        } else {
            //默认值设置
            fansLayout.setVisibility(View.VISIBLE);
            fansCountView.setText(String.valueOf(0));
        }
        ZhanJiBean zhanJi = expert.zhanJi;
        if (zhanJi == null) {
            return;
        }

        RedCountBean redog = zhanJi.getRedCount();
        ZuCaiBean zc = zhanJi.getZc();

        // 加载足球和篮球战绩
        if (TextUtils.isEmpty(zhanJi.getFootballZhanJiTag()) && TextUtils.isEmpty(zhanJi.getBasketballZhanJiTag()) && TextUtils.isEmpty(zhanJi.getRedZhanJiTag())) {
            footballTagView.setVisibility(View.GONE);
            basketballTagView.setVisibility(View.GONE);
        } else {
            zhanJiLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(zhanJi.getFootballZhanJiTag())) {
                footballTagView.setVisibility(View.VISIBLE);
                footballTagView.setText(" " + zhanJi.getFootballZhanJiTag());
            } else {
                footballTagView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(zhanJi.getBasketballZhanJiTag())) {
                basketballTagView.setVisibility(View.VISIBLE);
                basketballTagView.setText(" " + zhanJi.getBasketballZhanJiTag());
            } else {
                basketballTagView.setVisibility(View.GONE);
            }
        }

        // 加载红单
        if (null != redog) {
            zhanJiLayout.setVisibility(View.VISIBLE);
            redCountGroup.setVisibility(View.VISIBLE);
            String trimmedNum = DigitUtilsKt.extractDigits(zhanJi.getRedZhanJiTag());
            maxStreakView.setNumAndTitle(trimmedNum + changUnit, "最长连红");
            jczqRedView.setNumAndTitle(redog.getRedCountJczq() + dcUnit, "竞足红单");
            jclqRedView.setNumAndTitle(redog.getRedCountJclq() + dcUnit, "竞篮红单");
            sfdcRedView.setNumAndTitle(redog.getRedCountSfdc() + dcUnit, "让球红单");
        } else {
            redCountGroup.setVisibility(View.GONE);
            // Without a red count, zhanJiLayout is hidden only when all three tags are empty;
            // otherwise it stays as the tag branch left it.
            if (!(TextUtils.isEmpty(zhanJi.getFootballZhanJiTag()) && TextUtils.isEmpty(zhanJi.getBasketballZhanJiTag()) && TextUtils.isEmpty(zhanJi.getRedZhanJiTag()))) {
            } else {
                zhanJiLayout.setVisibility(View.GONE);
            }
        }

        // The prize block needs a non-empty sfcPrizeAmount that is not the exact text "0". The
        // shown text is "累计中奖 " plus the Chinese-formatted amount.
        if (null != zc
                && !TextUtils.isEmpty(zc.getSfcPrizeAmount())
                && !TextUtils.equals("0", zc.getSfcPrizeAmount())) {//沒中奖时不显示中奖
            prizeContainer.setVisibility(View.VISIBLE);
            prizeIconView.setVisibility(View.VISIBLE);
            prizeAmountView.setVisibility(View.VISIBLE);
            String prizeText = "累计中奖 " + zc.getSfcPrizeAmountCn();
            prizeAmountView.setText(RankSpanUtils.buildColoredBoldRankText(prizeText, 1.2f, getResources().getColor(R.color.white)));
            // Three counts go to the stats view: two sfcPrize counts and the r9 first-prize count.
            prizeStatsView.setNumbers(zc.getSfcPrize1Count(), zc.getSfcPrize2Count(), zc.getR9Prize1Count());
        } else {
            prizeContainer.setVisibility(View.GONE);
            prizeAmountView.setVisibility(View.GONE);
            prizeIconView.setVisibility(View.GONE);
            hidePrizeStats();
        }

        // Only the first load builds tabs, so header refreshes do not recreate the pages.
        if (initFragments) {
            initFragments();
        }


    }

    private void hidePrizeStats() {
        // 奖金统计
        prizeStatsView.setVisibility(View.GONE);
    }


    public void initFragments() {
        // Titles come from a string array and pair with the fragments by position, so the array
        // order must match the three pages added below.
        String[] array = getResources().getStringArray(R.array.expert_detail_tabs);
        List<String> titles = Arrays.asList(array);

        // Cleared first so that building again does not append duplicate pages.
        fragments.clear();
        fragments.add(ExpertDetailDocListFragment.newInstance(expertId, TYPE_SALE));
        fragments.add(ExpertDetailDocListFragment.newInstance(expertId, TYPE_HISTORY));
        fragments.add(ExpertDetailDocListFragment.newInstance(expertId, TYPE_EXPERT));

        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // Runs after the adapter is set so that setCurrentItem has pages to move to.
        selectTab();
    }

    private void selectTab() {
        // With no tabId or no pages, the pager stays on page 0. Otherwise the first fragment whose
        // tab id matches is selected.
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        if (null == fragments || fragments.size() <= 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (tabId.equals(fragments.get(i).getTabId())) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * Updates the follow view, then moves the shown fans count by one in the matching direction.
     */
    public void updateFollowStatus(boolean followStatus) {
        followView.refreshState(followStatus, false);
        if (followStatus) {
            increaseFansCount();
        } else {
            decreaseFansCount();
        }
    }

    /**
     * Re-requests expert data without the loading state. The result comes back through
     * updateExpertInfo(ItemExpertEntity).
     */
    public void updateExpertInfo() {
        if (presenter != null && !TextUtils.isEmpty(expertId)) {
            presenter.refreshExpertInfo(expertId);
        }
    }

    /**
     * Parses the count as an int and adds one, for example "41" becomes "42". It writes the new
     * value back to expert and shows it again. An empty count does nothing, and a parse failure is
     * caught and logged, leaving the count unchanged.
     */
    private void increaseFansCount() {
        if (null != expert && !TextUtils.isEmpty(expert.getFansCount())) {
            try {
                int count = Integer.valueOf(expert.getFansCount()) + 1;
                String strCount = String.valueOf(count);
                if (!TextUtils.isEmpty(strCount)) {
                    expert.setFansCount(strCount);
                    fansCountView.setText(CardCountBinder.formatAmountString(expert.getFansCount()));
                }
            } catch (Exception e) {
                LogUtils2.log("Error", "Something error");
            }
        }
    }

    /**
     * Subtracts one but never goes below zero: "0" becomes -1, which is clamped to "0". A parse
     * failure is caught and logged, leaving the count unchanged.
     */
    private void decreaseFansCount() {
        if (null != expert && !TextUtils.isEmpty(expert.getFansCount())) {
            try {
                int count = Integer.valueOf(expert.getFansCount()) - 1;
                if (count < 0)
                    count = 0;
                String strCount = String.valueOf(count);
                if (!TextUtils.isEmpty(strCount)) {
                    expert.setFansCount(strCount);
                    fansCountView.setText(CardCountBinder.formatAmountString(expert.getFansCount()));
                }
            } catch (Exception e) {
                LogUtils2.log("Error", "Something error");
            }
        }
    }

    /**
     * 如果不能再关注，需要弹框提示
     *
     * @param tip -- 弹框文字
     */
    public void showCanNotFollowMore(String tip) {
        // Shows nothing while the activity is finishing or when the tip is empty.
        if (isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(tip)) {
            new CommonDialog.Builder(this).setMessage(tip).setConfirmText(R.string.custom_dialog_know).build().show();
        }
    }

    /**
     * Same guards as showCanNotFollowMore: no toast while finishing or for empty text.
     */
    public void showToast(String des) {
        if (isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(des)) {
            Toast.makeText(this, des, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 2020 and a key_follow_status extra counts. The fans
        // count changes only when the returned status differs from expert.isFollowed().
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2020:
                    if (data != null && data.hasExtra("key_follow_status")) {
                        boolean isFollow = data.getBooleanExtra("key_follow_status", false);
                        if (null != expert && isFollow != expert.isFollowed()) {
                            updateFollowStatus(isFollow);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
