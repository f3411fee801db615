/*
 * Shows one lotto expert's profile screen with a header and two paged article lists. onCreate
 * reads the expert id and the optional name, source and tab id from the launching Intent, builds
 * an online and an offline list URL from the id, inflates the layout, registers a login receiver
 * and hands itself to an ExpertPresenter to load the profile. Through its ExpertInfoView callbacks
 * it switches between loading, error and content states and fills the header through
 * setHeaderData. Only the first full load builds the tab fragments, while later refreshes started
 * from onResume only redraw the header. Follow changes update a locally held fans count and
 * broadcast the new state.
 */
package com.sina.lottery.lotto.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.listener.AppBarOffsetListener;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.utils.format.CardCountBinder;
import com.sina.lottery.base.utils.rank_utils.RankSpanUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.adapter.CustomFragmentPagerAdapter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.entity.LottoExpertInfoBean;
import com.sina.lottery.common.entity.LottoZhanJiBean;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.presenter.ExpertPresenter;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.ExpertInfoView;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.databinding.ActivityLottoExpertDetailBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/lottoExpert/expertSubject")
public class LottoExpertDetailActivity extends BaseActivity implements ExpertInfoView, View.OnClickListener {

    /**
     * This list is reused across rebuilds: initFragments clears and refills it, and selectTab
     * finds tabs by their position in it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private String expertId;

    /**
     * The tab to open first comes from the Intent; it is empty when the extra is absent, and then
     * the pager keeps its default page.
     */
    public String tabId;

    private String expertName;

    private CustomFragmentPagerAdapter pagerAdapter;

    public static final String SOURCE = "source";

    public String source;

    private ActivityLottoExpertDetailBinding binding;

    /**
     * Both URLs are built in onCreate before any fragment exists, because initFragments passes
     * them to the two list fragments.
     */
    private String onlineUrl;

    private String offlineUrl;

    /**
     * 当前页面专家信息
     */
    private LottoExpertInfoBean expertInfo;

    private ExpertPresenter presenter;

    private boolean appBarExpanded = true;

    /**
     * Starts true so that onResume does not refresh before the first full load;
     * showLottoExpertInfo sets it false, and from then on every onResume calls updateExpertInfo to
     * refresh the header.
     */
    private boolean infoLoaded = true;

    private CommonDialog commonDialog;

    /**
     * Registered in onCreate for the login status action only and unregistered in onDestroy; after
     * a change that leaves the user logged in, it asks the presenter again for this expert's
     * follow status.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.debug("csy", intent.getAction());
            if (intent.getAction().equals("login_status_changed")) {
                // Skipped on logout, or when the presenter has not yet been created in onCreate.
                if (RouterUtils.getUserService().isLoggedIn() && presenter != null) {
                    presenter.requestFollowStatus(expertId);
                }
            }
        }
    };

    /**
     * 关注时刷新粉丝数
     */
    private void increaseFansCount() {
        if (expertInfo == null
                || TextUtils.isEmpty(expertInfo.getFansCount())) {
            return;
        }
        try {
            // Parses the stored count as an int and adds one, so "41" becomes "42"; a value that
            // does not parse throws, the catch below logs it, and the count and label stay
            // unchanged.
            String fansCount = String.valueOf(Integer.valueOf(expertInfo.getFansCount()) + 1);
            if (!TextUtils.isEmpty(fansCount)) {
                expertInfo.setFansCount(fansCount);
                // The new value goes back into expertInfo as well as the label, so the next follow
                // or unfollow builds on the updated number.
                binding.includeExpertInfo.tvFansCount.setText(CardCountBinder.formatAmountString(expertInfo.getFansCount()));
            }
        } catch (Exception e) {
            LogUtils2.debug("Error", "Something error");
        }

    }

    private void init() {
        ViewMarginKt.setMarginTop(binding.topView.titleBar);
        binding.topView.tvTitle.setText(TextUtils.isEmpty(expertName) ? "" : expertName);
        binding.topView.ivShare.setBackgroundResource(R.drawable.icon_share);
        binding.topView.ivShare.setVisibility(View.GONE);
        binding.includeExpertInfo.tvSummary.setMaxCollapsedLines(2);
        // initListener runs after init and sets another click listener on this same view; a view
        // keeps only its last listener, so retry clicks go to that one.
        binding.netError.setOnClickListener(this);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Any state other than EXPANDED, whether fully collapsed or part way, counts as
                // not expanded.
                if (state == AppBarState.EXPANDED) {
                    appBarExpanded = true;
                } else if (state == AppBarState.COLLAPSED) {
                    appBarExpanded = false;
                } else {
                    appBarExpanded = false;
                }
            }
        });

        EventTracker.onEvent(this, "expertdetail_pageshow");
    }

    private void initListener() {
        binding.topView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.topView.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the formatted share title with the expert's name once a loaded name exists,
                // otherwise the default title; before the profile loads, the logo falls back to an
                // empty string.
                String shareTitle = (expertInfo != null && !TextUtils.isEmpty(expertInfo.getName()))
                        ? String.format(getString(R.string.expert_detail_share_title), expertInfo.getName())
                        : getResources().getString(R.string.share_default_title);
                String shareLogo = (expertInfo != null) ? expertInfo.getLogo() : "";
                WeChatShareHelper helper = new WeChatShareHelper();
                // The shared link is the expert detail page URL filled in with this expert's id.
                helper.openShareActivity(LottoExpertDetailActivity.this
                        , shareTitle
                        , getString(R.string.expert_detail_share_summary)
                        , String.format(LotteryUrls.ExpertUrls.expertDetailPageUrl, expertId)
                        , shareLogo
                        , 14
                        , null);
            }
        });
        binding.netError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // Retrying repeats the same presenter load that onCreate starts.
                    presenter.loadExpertInfo(expertId);
                }
            }
        });
    }

    private void decreaseFansCount() {
        if (expertInfo == null
                || TextUtils.isEmpty(expertInfo.getFansCount())) {
            return;
        }
        try {
            // Subtracts one and clamps at zero, so "42" gives "41" and "0" stays "0"; an
            // unparsable value is caught and leaves everything unchanged.
            int fansCountInt = Integer.valueOf(expertInfo.getFansCount()) - 1;
            String fansCountStr = String.valueOf(fansCountInt < 0 ? 0 : fansCountInt);
            if (!TextUtils.isEmpty(fansCountStr)) {
                expertInfo.setFansCount(fansCountStr);
                binding.includeExpertInfo.tvFansCount.setText(CardCountBinder.formatAmountString(expertInfo.getFansCount()));
            }
        } catch (Exception e) {
            LogUtils2.debug("Error", "Something error");
        }
    }

    private void selectTab() {
        // Does nothing when no tab was requested or the fragments are not built yet; if no tab id
        // matches, the pager stays where it is.
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            // Switches to the first fragment whose tab id equals the requested one, then stops.
            if (tabId.equals(fragments.get(i).getTabId())) {
                binding.vpExpertDetail.setCurrentItem(i);
                return;
            }
        }
    }

    private void setFollowState(String expertId, boolean isFollowed, boolean canSubscription) {
        binding.includeExpertInfo.followButton.setVisibility(View.VISIBLE);
        binding.includeExpertInfo.followButton.bindExpert(false, expertId, true, isFollowed, canSubscription, null, null);
    }

    private void setZhanJiData(LottoZhanJiBean zhanJi) {
        // Prefixes the prize amount with a fixed label, then passes the text through RankSpanUtils
        // with a 1.2 scale and a white color.
        String numberPrizeAmountStr = "一二等累计中奖 " + zhanJi.getNumberPrizeAmountCn();

        binding.includeExpertInfo.tvPrizeAmount.setText(RankSpanUtils.applyDigitColorAndSize(numberPrizeAmountStr, new SpannableStringBuilder(),
                1.2F, getResources().getColor(R.color.white)));

        int ssqPrizeCount1 = CardCountBinder.parseIntSafe(zhanJi.getSsqPrizeCount1());
        int ssqPrizeCount2 = CardCountBinder.parseIntSafe(zhanJi.getSsqPrizeCount2());
        int dltPrizeCount1 = CardCountBinder.parseIntSafe(zhanJi.getDltPrizeCount1());
        int dltPrizeCount2 = CardCountBinder.parseIntSafe(zhanJi.getDltPrizeCount2());
        // Hides the whole prize-count block when the four counts sum to zero or less. For example,
        // counts 2, 0, 0 and 1 sum to 3, so the block shows; the first and last fields show their
        // counts and the middle two show "-".
        if (ssqPrizeCount1 + ssqPrizeCount2 + dltPrizeCount1 + dltPrizeCount2 <= 0) {
            binding.includeExpertInfo.prizeCountLayout.setVisibility(View.GONE);
        } else {
            binding.includeExpertInfo.prizeCountLayout.setVisibility(View.VISIBLE);
            if (ssqPrizeCount1 > 0) {
                setPrizeCountText(ssqPrizeCount1, binding.includeExpertInfo.tvSsqPrize1);
            } else {
                binding.includeExpertInfo.tvSsqPrize1.setText("-");
            }
            if (ssqPrizeCount2 > 0) {
                setPrizeCountText(ssqPrizeCount2, binding.includeExpertInfo.tvSsqPrize2);
            } else {
                binding.includeExpertInfo.tvSsqPrize2.setText("-");
            }

            if (dltPrizeCount1 > 0) {
                setPrizeCountText(dltPrizeCount1, binding.includeExpertInfo.tvDltPrize1);
            } else {
                binding.includeExpertInfo.tvDltPrize1.setText("-");
            }
            if (dltPrizeCount2 > 0) {
                setPrizeCountText(dltPrizeCount2, binding.includeExpertInfo.tvDltPrize2);
            } else {
                binding.includeExpertInfo.tvDltPrize2.setText("-");
            }
        }
    }

    private void setPrizeCountText(int prizeCount, TextView textView) {
        // Appends a fixed unit suffix to the count before styling, and takes the color from the
        // application context.
        textView.setText(RankSpanUtils.applyDigitColorAndSize(prizeCount + "注", new SpannableStringBuilder(), 1.2F
                , ContextCompat.getColor(BaseApplication.appContext, R.color.white)));
    }

    @Override
    public void getFollowAndSubscribeStatus(boolean isFollowed, boolean isSubscribed) {
        // The presenter's subscribe flag is passed on as the canSubscription argument.
        setFollowState(expertId, isFollowed, isSubscribed);
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        // A missing extra becomes an empty string, so fields stay null only when there is no
        // Intent at all.
        if (getIntent() != null) {
            expertId = getIntent().hasExtra("expertId") ? getIntent().getStringExtra("expertId") : "";
            expertName = getIntent().hasExtra("name") ? getIntent().getStringExtra("name") : "";
            source = getIntent().hasExtra(SOURCE) ? getIntent().getStringExtra(SOURCE) : "";
            tabId = getIntent().hasExtra("tabId") ? getIntent().getStringExtra("tabId") : "";
        }
        // Returning true signals bad parameters, and onCreate then calls paramException and stops;
        // a missing or empty expertId always fails, and otherwise the base class check decides.
        if (TextUtils.isEmpty(expertId)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    public void initFragments() {
        // Tab titles come from a string array and are paired with fragments by position, so any
        // reordering of the two fragments must be mirrored in the array.
        List<String> tabs = Arrays.asList(getResources().getStringArray(R.array.lotto_expert_detail_tabs));

        // Clearing first keeps a second call from doubling the fragment list; a fresh adapter is
        // built on each call.
        fragments.clear();
        LotteryDocOnlyFragment lotteryEssenceFragment = LotteryDocOnlyFragment.Companion.newInstance(onlineUrl, true);
        LotteryDocOnlyFragment armReferenceFragment = LotteryDocOnlyFragment.Companion.newInstance(offlineUrl, false);
        fragments.add(lotteryEssenceFragment);
        fragments.add(armReferenceFragment);

        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        binding.vpExpertDetail.setAdapter(pagerAdapter);
        binding.tabExpertDetail.setViewPager(binding.vpExpertDetail);
        // Runs after the adapter is attached, because setCurrentItem needs the pages to exist.
        selectTab();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs before the layout is inflated, so on failure the activity returns with
        // binding still null and with no presenter or receiver set up.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }

        // The two URLs share one template and differ only in the second argument.
        onlineUrl = String.format(LotteryUrls.ExpertUrls.lottoExpertNewsUrl, expertId, "1");
        offlineUrl = String.format(LotteryUrls.ExpertUrls.lottoExpertNewsUrl, expertId, "-1");
        ViewMarginKt.applyImmersiveStatus(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_expert_detail);

        init();
        initListener();

        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .setReceiver(loginReceiver)
                .register();

        // Created last, after binding and the listeners exist, because its callbacks write
        // straight into binding views.
        presenter = new ExpertPresenter(this, this, true);
        presenter.loadExpertInfo(expertId);
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(loginReceiver);

        if (presenter != null) {
            presenter.cancelAllTasks();
        }
        // Dismissing a dialog that is still showing before the activity goes away avoids a leaked
        // window.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!infoLoaded) {
            LogUtils2.debug("ExpertDetailActivity", "onResume");
            updateExpertInfo();
        }
    }


    public void setHeaderData(LottoExpertInfoBean data, boolean needRefreshFragments) {
        // A null result leaves the header and any existing fragments as they were.
        if (data == null) {
            return;
        }
        expertInfo = data;
        // The toolbar title comes from the Intent name when one was given; the loaded name fills
        // it only when the Intent had none.
        if (TextUtils.isEmpty(expertName) && !TextUtils.isEmpty(data.getName())) {
            binding.topView.tvTitle.setText(data.getName());
        }


        FrescoHelper.setImageUriString(binding.includeExpertInfo.ivExpertLogo, data.getLogo());
        binding.includeExpertInfo.extraInfoView.setVisibility(View.GONE);
        binding.includeExpertInfo.tvExpertName.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());

        if (!TextUtils.isEmpty(data.getTag())) {
            binding.includeExpertInfo.tvTag.setVisibility(View.VISIBLE);
            binding.includeExpertInfo.tvTag.setText(TextUtils.isEmpty(data.getTag()) ? "" : data.getTag());
        } else {
            binding.includeExpertInfo.tvTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getSummary())) {
            binding.includeExpertInfo.tvSummary.setVisibility(View.VISIBLE);
            binding.includeExpertInfo.tvSummary.setText2(this, data.getSummary());
        } else {
            binding.includeExpertInfo.tvSummary.setVisibility(View.GONE);
        }

        // The fans row is always shown; with no count it reads 0, and the fans-count adjusters
        // then skip updates because the stored count is still empty.
        if (!TextUtils.isEmpty(data.getFansCount())) {
            binding.includeExpertInfo.fansLayout.setVisibility(View.VISIBLE);
            binding.includeExpertInfo.tvFansCount.setText(CardCountBinder.formatAmountString(data.getFansCount()));
        } else {
            binding.includeExpertInfo.fansLayout.setVisibility(View.VISIBLE);
            binding.includeExpertInfo.tvFansCount.setText(String.valueOf(0));
        }

        // Only showLottoExpertInfo passes true; updateLottoExpertInfo passes false, so refreshes
        // keep the existing fragments.
        if (needRefreshFragments) {
            initFragments();
        }

        LottoZhanJiBean zhanJi = data.getZhanJi();
        // Without this data, the prize views keep whatever the previous call drew.
        if (zhanJi == null) {
            return;
        }
        setZhanJiData(zhanJi);
    }

    public void showCanNotFollowMore(String errorInfo) {
        if (this.isFinishing() || TextUtils.isEmpty(errorInfo)) {
            return;
        }
        new CommonDialog.Builder(this)
                .setMessage(errorInfo)
                .setPositiveTextRes(R.string.confirm)
                .build().show();
    }

    @Override
    public void showError() {
        // In the error state only the retry view stays visible, and tapping it reloads through the
        // presenter.
        binding.expertDetailLoading.setVisibility(View.GONE);
        binding.includeExpertInfo.expertInfoLayout.setVisibility(View.GONE);
        binding.tabExpertDetail.setVisibility(View.GONE);
        binding.vpExpertDetail.setVisibility(View.GONE);
        binding.netError.setVisibility(View.VISIBLE);
        binding.topView.ivShare.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.expertDetailLoading.setVisibility(View.VISIBLE);
        binding.expertDetailLoading.startLoading();
        binding.includeExpertInfo.expertInfoLayout.setVisibility(View.GONE);
        binding.tabExpertDetail.setVisibility(View.GONE);
        binding.vpExpertDetail.setVisibility(View.GONE);
        binding.netError.setVisibility(View.GONE);
        binding.topView.ivShare.setVisibility(View.GONE);
    }

    @Override
    public void showLottoExpertInfo(LottoExpertInfoBean expertInfo) {
        // Marks the first full load as done, so later onResume calls refresh the header; the
        // parameter shadows the field, and setHeaderData stores it into the field.
        infoLoaded = false;
        binding.expertDetailLoading.setVisibility(View.GONE);
        binding.includeExpertInfo.expertInfoLayout.setVisibility(View.VISIBLE);
        binding.tabExpertDetail.setVisibility(View.VISIBLE);
        binding.vpExpertDetail.setVisibility(View.VISIBLE);
        binding.netError.setVisibility(View.GONE);
        binding.topView.ivShare.setVisibility(View.VISIBLE);
        setHeaderData(expertInfo, true);
    }

    @Override
    public void showExpertInfo(ItemExpertEntity expertInfo) {

    }

    @Override
    public void updateExpertInfo(ItemExpertEntity expertInfo) {

    }

    public void showNeedLogin() {
        showLoginDialog();
    }

    public void showToast(String msg) {
        if (this.isFinishing() || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void updateExpertInfo() {
        // Needs both a presenter and an id, so it does nothing before onCreate creates the
        // presenter or after a failed parameter check.
        if (presenter != null && !TextUtils.isEmpty(expertId)) {
            presenter.refreshExpertInfo(expertId);
        }
    }

    public void updateFollowStatus(boolean followed) {
        // Storing the flag and broadcasting need loaded profile data; without it only the button
        // changes, and the count adjusters return early.
        if (expertInfo != null) {
            expertInfo.setFollowed(followed);
            // Broadcasts with the id from the loaded profile, not the id from the Intent.
            BroadcastUtil.broadcastExpertFollowChange(expertInfo.getExpertId(), followed);
        }
        if (followed) {
            binding.includeExpertInfo.followButton.refreshState(true, false);
            increaseFansCount();
        } else {
            binding.includeExpertInfo.followButton.refreshState(false, false);
            decreaseFansCount();
        }
    }

    @Override
    public void updateLottoExpertInfo(LottoExpertInfoBean expertInfo) {
        // Unlike showLottoExpertInfo, this does not hide the loading view, does not touch
        // infoLoaded and does not rebuild the fragments.
        binding.includeExpertInfo.expertInfoLayout.setVisibility(View.VISIBLE);
        binding.tabExpertDetail.setVisibility(View.VISIBLE);
        binding.vpExpertDetail.setVisibility(View.VISIBLE);
        binding.netError.setVisibility(View.GONE);
        binding.topView.ivShare.setVisibility(View.VISIBLE);
        setHeaderData(expertInfo, false);
    }
}
