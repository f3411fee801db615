/*
 * Builds the personal-center screen. onCreate injects userService, registers with EventBus and for
 * five broadcast actions, and starts a one-tap-login environment check. onCreateView inflates the
 * layout once, wires the click listeners and fills the first state. onResume and onHiddenChanged
 * refresh user info and the red-dot entries, and onResume also reloads VIP icons. The broadcast
 * receiver and EventBus subscribers react to login, profile, payment, message, balance and token
 * changes. refreshPayEntry, refreshUserView and refreshMessageCount dereference userService
 * directly, so injection in onCreate must come before them.
 */
package com.sina.lottery.gai.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.event.UserAccountEvent;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.TitleWithRedDotView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.pay.callback.PayStatusListener;
import com.sina.lottery.gai.pay.service.UnReadCouponBiz;
import com.sina.lottery.gai.personal.ui.ExpenseRecyclerActivity;
import com.sina.lottery.gai.personal.ui.MyOrderActivity;
import com.sina.lottery.gai.personal.ui.SettingActivity;
import com.sina.lottery.gai.shop.handle.MarketUpdateChecker;
import com.sina.lottery.gai.shop.handle.MarketUpdateListener;
import com.sina.lottery.gai.update.handle.AppConfigPresenter;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;
import com.sina.lottery.gai.vip.entity.VipStateBean;
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean;
import com.sina.lottery.gai.vip.VipStateReporterKt;
import com.sina.lottery.gai.vip.callback.LottoVipStateListener;
import com.sina.lottery.gai.vip.callback.VipStateListener;
import com.sina.lottery.gai.vip.presenter.VipStatePresenter;
import com.sina.lottery.gai.vip.presenter2.VipStateBiz;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment {
    private View rootView;
    private SimpleDraweeView avatarView;
    private TextView nicknameView;
    private TextView loginHintView;
    private TextView balanceView;
    private TextView messageCountView;
    private ImageView sportVipIconView;
    private ImageView lottoVipIconView;
    private ImageView vipCenterView;
    private ImageView memberEntryView;
    private Group loggedInGroup;
    private TextView settingRedDotView;
    private FrameLayout adContainer;
    /**
     * Holds the last sport VIP state from a successful load. It stays null until then, and the
     * VIP-center click then reports type "0".
     */
    private VipStateBean vipState;
    /**
     * Holds the last lotto VIP state delivered by VipStateBiz, and is null until the first
     * success.
     */
    private LottoVipStateBean lottoVipState;
    private TitleWithRedDotView rechargeTitleView;
    private TitleWithRedDotView discountTitleView;

    @Autowired(name = "/user/userService")
    public IUserService userService;
    /**
     * Created with the fragment, registered in onCreate and unregistered in onDestroy through this
     * same reference.
     */
    private PersonalBroadcastReceiver receiver = new PersonalBroadcastReceiver();
    /**
     * Created in initData, so refreshPayEntry needs onCreateView to have run first.
     */
    private UnReadCouponBiz payHandler;
    /**
     * Created in initData, so refreshDiscountEntry needs onCreateView to have run first.
     */
    private MarketUpdateChecker discountHandler;

    private void reportPageView(){
        EventTracker.onPageStart(getContext(), "me");
    }

    /**
     * Reports the click with the given state type, then opens the member page on its sport tab.
     */
    private void openVipCenter(String type, VipStateBean vipStateBean) {
        VipStateReporterKt.reportVipState(getContext(), "me_vipCenter_btn_click", type, false);
        openSportVip(true);
    }

    /**
     * Syncs profile data only for a logged-in user; otherwise it does nothing.
     */
    private void loadUserInfo() {
        if (userService != null && userService.isLoggedIn()) {
            userService.syncUserInfo(getActivity());
        }
    }

    /**
     * A logged-out user gets the recharge badge hidden right away. For a logged-in user the
     * request runs, and the listener built in initPayHandler decides visibility.
     */
    private void refreshPayEntry(){
        if (userService.isLoggedIn()) {
            payHandler.requestUnReadCoupons();
        } else {
            rechargeTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as refreshPayEntry: logged out hides the market-update badge, and logged in
     * defers to the listener from initDiscountHandler.
     */
    private void refreshDiscountEntry(){
        if (userService.isLoggedIn()) {
            discountHandler.requestMarketUpdate();
        } else {
            discountTitleView.setVisibility(View.GONE);
        }
    }


    private void refreshRedDots() {
        refreshPayEntry();
        refreshDiscountEntry();
    }

    /**
     * Runs after every UserAccountEvent and starts phone binding only when logged in.
     */
    private void loadAccount() {
        if (userService != null && userService.isLoggedIn()) {
            userService.startPhoneBinding(getActivity());
        }
    }

    /**
     * The two requests run independently. A failure maps to state "0", which hides that icon, and
     * a logged-out user has both icons hidden without any request.
     */
    private void loadVipStates() {
        if (userService != null && userService.isLoggedIn()) {
            new VipStatePresenter(getContext(), new VipStateListener() {

                @Override
                public void getVipStateFail() {
                    updateSportVipIcon("0");
                }

                @Override
                public void getVipStateSuccess(@NonNull VipStateBean model) {
                    updateSportVipIcon(model.getStatus());
                    // vipState is replaced only on success, so a failed reload keeps the earlier
                    // state for the VIP-center click.
                    vipState = model;
                }

            }).loadVipState();
            new VipStateBiz(getContext(), new LottoVipStateListener() {
                @Override
                public void onVipState(@NonNull LottoVipStateBean bean) {
                    lottoVipState = bean;
                    updateLottoVipIcon(bean.getStatus());
                }

                @Override
                public void getVipStateFail() {
                    updateLottoVipIcon("0");
                }
            }).loadVipState();
        } else {
            updateSportVipIcon("0");
            updateLottoVipIcon("0");
        }
    }

    /**
     * The Boolean travels as a string extra, "true" or "false".
     */
    private void openSportVip(Boolean isSportVip) {
        ARouter.getInstance().build("/member/VIP_SPORT_AND_LOTTO")
                .withString("isSportVip", isSportVip.toString())
                .navigation();
    }

    private void initPayHandler(){
        payHandler = new UnReadCouponBiz(getContext(), new PayStatusListener() {
            @Override
            public void onStart() {
                // Hidden while the request runs, so a stale count is not shown.
                rechargeTitleView.setVisibility(View.GONE);
            }

            @Override
            public void onError(@NonNull String errorMsg) {
                rechargeTitleView.setVisibility(View.VISIBLE);
                // The string passed here is used as the count prefix: "3" gives "3张未读优惠券".
                rechargeTitleView.setTitle(errorMsg + "张未读优惠券");
            }
        });
    }

    private void initDiscountHandler(){
        discountHandler = new MarketUpdateChecker(getContext(), new MarketUpdateListener() {
            @Override
            public void onNoUpdate() {
                discountTitleView.setVisibility(View.GONE);
            }

            @Override
            public void onUpdateAvailable(@NonNull String title) {
                // The title is set before the view is made visible, so the old title never
                // flashes.
                discountTitleView.setTitle(title);
                discountTitleView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void refreshMessageCount(){
        // Reads the stored unread count, with 0 as the default. It shows only when the count is
        // above 0 and the user is logged in, and it is capped at 99: 150 shows "99" and 5 shows
        // "5".
        int messageCount = (int)MmkvUtils.getValue(getContext(), "new_message_count", 0);
        if(messageCount > 0 && userService.isLoggedIn()){
            messageCountView.setVisibility(View.VISIBLE);
            messageCountView.setText(String.valueOf(messageCount > 99?99:messageCount));
        } else {
            messageCountView.setVisibility(View.GONE);
        }
    }

    /**
     * The share view's id matches none of the ActionClickListener branches, so super.onClick has
     * no effect beyond its context check. The click then opens the share page with the app title,
     * description and download link.
     */
    class ShareClickListener extends ActionClickListener {

        @Override
        public void onClick(View v) {
            super.onClick(v);
            WeChatShareHelper weChatShareHelper = new WeChatShareHelper();
            weChatShareHelper.openShareActivity(getContext(), getString(R.string.setting_share_app_title), getString(R.string.setting_share_app_desc), "https://app.example/ai/app/download/", "", 4, null);
        }
    }

    public class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // One listener type serves five views and dispatches on the clicked view's id.
            int id = v.getId();
            if (getContext() == null) {
                return;
            }
            if (id == R.id.iv_recharge_top) {
                IntentUtil.toMarketRecharge(getContext(), BaseConstants.MarketDiscount.RECHARGE.getVaule());
                EventTracker.onEvent(getContext(), "me_charge");
            } else if (id == R.id.iv_onsale_top) {
                // The on-sale market needs a login. A logged-out user is sent to login and no
                // event is recorded.
                if (!userService.isLoggedIn()) {
                    RouterUtils.toLogin();
                } else {
                    IntentUtil.toMarket(getContext());
                    EventTracker.onEvent(getContext(), "me_onsale_click");
                }

            } else if (id == R.id.iv_feedback_service) {
                String feedbackUrl = ApiUrls.ExpertShareUrls.feedbackUrl;
                new WebPageIntentBuilder(getContext()).rightShareDisplay(false).title(R.string.setting_feed_back).url(feedbackUrl).execute();
                EventTracker.onEvent(getContext(), "mefeedback_click");
            } else if (id == R.id.iv_setting_service) {
                PersonalFragment.this.startActivity(
                        new Intent().setClass(getContext(), SettingActivity.class));
                EventTracker.onEvent(getContext(), "setting");
                // Opening settings clears the update red dot that initData may have shown.
                settingRedDotView.setVisibility(View.GONE);
            } else if(id == R.id.cl_user_info){
                if(getContext() == null){
                    return;
                }
                if (userService != null) {
                    if (!userService.isLoggedIn()) {
                        RouterUtils.toLogin();
                        EventTracker.onEvent(getContext(), "me_login_click");
                    } else {
                        RouterUtils.navigateToUrl("/user/userInfoSetting");
                    }
                }

            }
        }
    }

    public class PersonalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is dropped here, since a switch on a null String throws
            // NullPointerException.
            if (intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "login_status_changed":
                    refreshUserView();
                    loadUserInfo();
                    // When logged out, the message badge is hidden. Otherwise, including when
                    // userService is null, the context is cast to MainActivity to close its login
                    // dialog, which requires the host to be MainActivity.
                    if (userService != null && !userService.isLoggedIn()) {
                        messageCountView.setVisibility(View.GONE);
                    }else{
                        ((MainActivity)getContext()).hiddenLoginDialog();
                    }
                    break;
                case "user_info_changed":
                    // Profile changes redraw the header only for a logged-in user.
                    if (userService != null && userService.isLoggedIn()) {
                        refreshUserView();
                    }
                    break;
                case "com.sina.lottery.gai_pay_success_action":
                    loadUserInfo();
                    break;
                case "com.sina.lottery.gai_refresh_new_message":
                    // The count defaults to 0 when the extra is missing and is capped at 99.
                    // Visibility comes from a separate boolean extra, so a count can be set while
                    // the badge stays hidden.
                    int newMessageCount  = intent.hasExtra("key_new_message_count") ?intent.getIntExtra("key_new_message_count", 0):0;
                    messageCountView.setText(String.valueOf(newMessageCount > 99?99:newMessageCount));
                    messageCountView.setVisibility(intent.getBooleanExtra("key_has_new_message", false) ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    public class MenuClickListener implements View.OnClickListener {
        public MenuClickListener() {
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (getContext() == null) {
                return;
            }
            // Every menu entry is gated on login: a logged-out user goes to login and returns
            // before dispatch. If userService is null, the gate is skipped.
            if (userService != null) {
                if (!userService.isLoggedIn()) {
                    RouterUtils.toLogin();
                    EventTracker.onEvent(getContext(), "me_login_click");
                    return;
                }
            }
            if (id == R.id.rl_discount) {
                IntentUtil.toPersonalDiscount(getContext(), "page_user_coupons");
                EventTracker.onEvent(getContext(), "mecouponmall_click");

            } else if (id == R.id.tv_my_order) {
                PersonalFragment.this.startActivity(
                        new Intent().setClass(getContext(), MyOrderActivity.class));
                EventTracker.onEventWithParam(getContext(), "me_function_click", "type", "order");

            } else if (id == R.id.tv_trans_record) {
                PersonalFragment.this.startActivity(
                        new Intent().setClass(getContext(), ExpenseRecyclerActivity.class));
                EventTracker.onEventWithParam(getContext(), "me_function_click", "type", "record");
            } else if (id == R.id.tv_account_flow) {
                IntentUtil.toAccountList(getContext());
                EventTracker.onEvent(getContext(), "me_pursedetail_click");
            } else if (id == R.id.tv_my_news) {
                IntentUtil.toChannelList(getContext());
                EventTracker.onEventWithParam(getContext(), "me_function_click", "type", "message");
            } else if(id == R.id.tv_my_attention){
                EventTracker.onEventWithParam(getContext(), "me_function_click", "type", "follow");
                RouterUtils.navigateToUrl("/personal/myFollow");
            }
        }
    }

    private void updateBalance(UserAccountEvent userAccountEvent) {
        LogUtils2.debug("修改余额信息", "refreshUserAccount");
        // The balance is overwritten only by a non-empty value; an empty one keeps the current
        // text.
        if (userAccountEvent != null && !TextUtils.isEmpty(userAccountEvent.getBalance())) {
            balanceView.setText(userAccountEvent.getBalance());
        }
    }

    private void refreshUserView() {
        // When logged in, it shows the logged-in group, avatar and nickname, and a null or empty
        // username becomes "". When logged out, it clears the avatar with Uri.EMPTY and restores
        // the default wallet text.
        if (userService.isLoggedIn()) {
            loggedInGroup.setVisibility(View.VISIBLE);
            loginHintView.setVisibility(View.GONE);
            FrescoHelper.setImageUriString(avatarView,userService.getIconUrl());
            nicknameView.setText(TextUtils.isEmpty(userService.getUsername()) ? "" : userService.getUsername());
        } else {
            loggedInGroup.setVisibility(View.GONE);
            loginHintView.setVisibility(View.VISIBLE);
            avatarView.setImageURI(Uri.EMPTY);
            balanceView.setText(R.string.personal_wallet_default);
        }
    }

    private void updateLottoVipIcon(String state) {
        // Codes are "0" not a member (hidden), "1" current (shown and selected) and "2" expired
        // (shown and unselected). Any other value leaves the icon as it was, and a null state
        // throws in the switch.
        switch (state) {
            case "0"://非会员
                lottoVipIconView.setVisibility(View.GONE);
                break;
            case "1"://未过期
                lottoVipIconView.setVisibility(View.VISIBLE);
                lottoVipIconView.setSelected(true);
                break;
            case "2"://过期
                lottoVipIconView.setVisibility(View.VISIBLE);
                lottoVipIconView.setSelected(false);
                break;
        }
    }

    private void updateSportVipIcon(String state) {
        // Same state mapping as updateLottoVipIcon, applied to the sport VIP icon.
        switch (state) {
            case "0"://非会员
                sportVipIconView.setVisibility(View.GONE);
                break;
            case "1"://未过期
                sportVipIconView.setVisibility(View.VISIBLE);
                sportVipIconView.setSelected(true);
                break;
            case "2"://过期
                sportVipIconView.setVisibility(View.VISIBLE);
                sportVipIconView.setSelected(false);
                break;
        }
    }

    /**
     * The progress callbacks from BaseFragment do nothing on this screen.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    /**
     * Fills the message count and header, sets the settings red dot from
     * AppConfigPresenter.isUpdateApp, and then creates both badge handlers. The refresh methods
     * need those handlers.
     */
    private void initData() {
        refreshMessageCount();
        refreshUserView();
        if (AppConfigPresenter.isUpdateApp(getContext())) {
            settingRedDotView.setVisibility(View.VISIBLE);
        } else {
            settingRedDotView.setVisibility(View.GONE);
        }
        initPayHandler();
        initDiscountHandler();
    }

    /**
     * Set in initUmVerify and read by preLoginPhone and its listener, so preLoginPhone must not
     * run before initUmVerify.
     */
    private UMVerifyHelper verifyHelper;
    public void initUmVerify() {
        UMTokenResultListener mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    Log.i("PersonalFragment", "checkEnvAvailable：" + ret);
                    // A malformed JSON result is caught below and only printed. Pre-login starts
                    // only when the parsed code equals "600024".
                    UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                    if ("600024".equals(tokenRet.getCode())) {
                        preLoginPhone(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e("PersonalFragment", "checkEnvAvailable：" + ret);
            }
        };
        verifyHelper = UMVerifyHelper.getInstance(getContext(), mTokenListener);
        // Starts the environment check. Its result arrives in mTokenListener above, which may
        // chain into preLoginPhone.
        verifyHelper.checkEnvAvailable(2);
    }
    public void preLoginPhone(int time) {
        UMPreLoginResultListener mPreloginResultListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e("PersonalFragment", "预取号成功: " + vendor);
                // The listener releases itself on both success and failure, so each pre-login call
                // cleans up after one result.
                verifyHelper.releasePreLoginResultListener();
            }
            @Override
            public void onTokenFailed(String vendor, String ret) {
                Log.e("PersonalFragment", "预取号失败：" + ", " + ret);
                verifyHelper.releasePreLoginResultListener();
            }

        };
        verifyHelper.accelerateLoginPage(time, mPreloginResultListener);
    }

    public void addAd(View adView){
        adContainer.setVisibility(View.VISIBLE);
        // The view is added before its params are read, because addView converts them to
        // FrameLayout.LayoutParams. The cast below depends on that.
        adContainer.addView(adView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
        // Layout-param margins are raw pixels, so 10 is 10 px on every screen density.
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        layoutParams.gravity = Gravity.CENTER;
        adView.setLayoutParams(layoutParams);
        adContainer.setEnabled(true);
    }

    /**
     * Runs on the posting thread. The balance is updated only for a non-null event, but
     * loadAccount runs for every delivery.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getetAccountSuc(UserAccountEvent userAccountEvent) {
        if (userAccountEvent != null) {
            updateBalance(userAccountEvent);
        }
        loadAccount();
    }

    public void initView() {
        // Only onCreateView calls this, right after inflating, so rootView is set. An earlier call
        // would return without wiring anything.
        if (rootView == null) {
            return;
        }
        rechargeTitleView = rootView.findViewById(R.id.title_discount_exchange_code_top);
        discountTitleView = rootView.findViewById(R.id.title_market_update);
        adContainer = rootView.findViewById(R.id.ll_ad_container);
        avatarView = rootView.findViewById(R.id.sv_user_portrait);
        nicknameView = rootView.findViewById(R.id.tv_nickname);
        loginHintView = rootView.findViewById(R.id.tv_login_notice);
        balanceView = rootView.findViewById(R.id.tv_balance);
        messageCountView = rootView.findViewById(R.id.tv_unread_charge_msgs);
        sportVipIconView = rootView.findViewById(R.id.iv_plot_vip);
        lottoVipIconView = rootView.findViewById(R.id.iv_lotto_vip);
        vipCenterView = rootView.findViewById(R.id.iv_vip_center);
        memberEntryView = rootView.findViewById(R.id.iv_enter_member);
        vipCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any successful VIP load, the click reports state "0".
                if (vipState == null) {
                    openVipCenter("0", null);
                } else {
                    openVipCenter(vipState.getStatus(), vipState);
                }
            }
        });
        memberEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member entry opens the same page as the VIP center, but with isSportVip
                // "false".
                openSportVip(false);
            }
        });
        TextView myOrderView = rootView.findViewById(R.id.tv_my_order);
        TextView myAttentionView = rootView.findViewById(R.id.tv_my_attention);
        TextView expenseRecordButton = rootView.findViewById(R.id.tv_trans_record);
        TextView myNewsView = rootView.findViewById(R.id.tv_my_news);
        // Menu entries go through MenuClickListener, which is gated on login. The header,
        // recharge, feedback, settings and on-sale views use ActionClickListener.
        myNewsView.setOnClickListener(new PersonalFragment.MenuClickListener());
        myOrderView.setOnClickListener(new PersonalFragment.MenuClickListener());
        myAttentionView.setOnClickListener(new PersonalFragment.MenuClickListener());
        expenseRecordButton.setOnClickListener(new PersonalFragment.MenuClickListener());
        TextView iv_recharge_top = rootView.findViewById(R.id.iv_recharge_top);
        TextView tv_account = rootView.findViewById(R.id.tv_account_flow);
        RelativeLayout rl_discount = rootView.findViewById(R.id.rl_discount);
        RelativeLayout iv_onsale_top = rootView.findViewById(R.id.iv_onsale_top);
        loggedInGroup = rootView.findViewById(R.id.group_login);
        RelativeLayout ll_feedback =rootView.findViewById(R.id.iv_feedback_service);
        RelativeLayout iv_setting_service = rootView.findViewById(R.id.iv_setting_service);
        ConstraintLayout clUserInfo = rootView.findViewById(R.id.cl_user_info);
        settingRedDotView = rootView.findViewById(R.id.title_update_setting_service);
        tv_account.setOnClickListener(new PersonalFragment.MenuClickListener());
        rl_discount.setOnClickListener(new PersonalFragment.MenuClickListener());
        clUserInfo.setOnClickListener(new PersonalFragment.ActionClickListener());
        iv_recharge_top.setOnClickListener(new PersonalFragment.ActionClickListener());
        ll_feedback.setOnClickListener(new PersonalFragment.ActionClickListener());
        iv_setting_service.setOnClickListener(new PersonalFragment.ActionClickListener());
        iv_onsale_top.setOnClickListener(new PersonalFragment.ActionClickListener());
        RelativeLayout llRecommendShare = rootView.findViewById(R.id.ll_recommend_share);
        llRecommendShare.setOnClickListener(new ShareClickListener());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void jwtEvent(String event) {
        LogUtils2.debug("csy", "jwt " + event);
        switch (event) {
            case "jwt_invald":
                // The relogin dialog shows only when the host is a MainActivity and the user is
                // logged out. The instanceof check guards the cast.
                if(getContext() != null && getContext() instanceof MainActivity && userService != null && !userService.isLoggedIn()){
                    BaseActivity baseActivity = (MainActivity)getContext();
                    if(baseActivity != null){
                        baseActivity.showLoginDialog(getContext().getResources().getString(R.string.relogin_remind));
                    }
                }
                // The sticky event is removed in every case, so it is not delivered again when the
                // fragment registers next time.
                EventBusHelper.getInstance().removeStickyEvent(event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before EventBus registration, because a sticky event delivered on
        // register may read userService.
        RouterUtils.getRouter().inject(this);
        EventBusHelper.getInstance().register(this);
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .addAction("user_info_changed")
                .addAction("jwt_invald")
                .addAction("com.sina.lottery.gai_pay_success_action")
                .addAction("com.sina.lottery.gai_refresh_new_message")
                .setReceiver(receiver).register();
        initUmVerify();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated only once. A later onCreateView returns the same view, so listeners and
            // handlers are not recreated. With a null parent, the root's own layout_* attributes
            // are not applied.
            rootView = inflater.inflate(2131493178, null);
            initView();
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations from onCreate, so no event or broadcast reaches a destroyed
        // fragment.
        EventBusHelper.getInstance().unregister(this);
        BroadcastUtil.unregisterBroadcast(receiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible it refreshes user info and red dots and reports the page. VIP icons
        // are reloaded only in onResume.
        if (!hidden) {
            loadUserInfo();
            refreshRedDots();
            reportPageView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.debug("sjp", "onresume");
        loadUserInfo();
        // VIP states reload on every resume, so renewals made elsewhere show when the user
        // returns.
        loadVipStates();
        refreshRedDots();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page view is reported when the view is created and again in onHiddenChanged each
        // time the fragment is shown.
        reportPageView();
    }
}
