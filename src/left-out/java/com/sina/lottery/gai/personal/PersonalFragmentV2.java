/*
 * Shows the personal-center tab: the user's avatar, nickname and phone, the account balances, a
 * promo banner and a grid of entries to orders, purchases, forecasts, messages, settings and
 * feedback. onCreateView injects the views, builds the two services and calls initViews, which
 * wires the click handlers, sizes the status-bar spacer and banner, and fills in the user block.
 * Broadcasts registered in onCreate and removed in onDestroy, along with onResume and
 * onHiddenChanged, trigger redraws of the user block, the balances and the new-message bubble.
 * Balances come from AccountInfoService through the AccountListener callbacks, and each callback
 * then asks UserInfoService for fresh user info.
 */
package com.sina.lottery.gai.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.analytics.AnalyticsUtil;
import com.velnolio.utils.image.AppInitializer;
import com.velnolio.utils.LogUtil;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.utils.storage.SharedPreferencesUtil;
import com.velnolio.json.BaseConstants;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.personal.setting.FeedBackActivity;
import com.sina.lottery.gai.personal.ui.ExpenseRecordActivity;
import com.sina.lottery.gai.personal.ui.MyOrderActivity;
import com.sina.lottery.gai.personal.ui.MySSQActivity;
import com.sina.lottery.gai.personal.ui.PurchaseMatchsActivity;
import com.sina.lottery.gai.personal.ui.SettingActivity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.system_user.navigation.UserNavigator;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.changeinfo.handle.AccountInfoService;
import com.sina.lottery.system_user.changeinfo.handle.UserInfoService;
import com.sina.lottery.system_user.entity.UserAccountV2Entity;
import com.sina.lottery.system_user.entity.UserCenterEntity;

/**
 * Acts as its own click listener for every tappable view, and as the listener that
 * AccountInfoService reports to.
 */
public class PersonalFragmentV2 extends BaseFragment implements View.OnClickListener, AccountInfoService.AccountListener {

    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.right_button)
    private ImageView rightButton;

    @ViewInject(R.id.personal_user_info_container)
    private LinearLayout userInfoContainer;
    @ViewInject(R.id.personal_user_icon)
    private SimpleDraweeView userIconView;
    @ViewInject(R.id.ll_nick_phone_container)
    private LinearLayout nickPhoneContainer;
    @ViewInject(R.id.tv_personal_user_nickname)
    private TextView nicknameView;
    @ViewInject(R.id.tv_personal_user_phone)
    private TextView phoneView;
    @ViewInject(R.id.tv_personal_login_tip)
    private TextView loginTipView;
    @ViewInject(R.id.ll_personal_balance_container)
    private LinearLayout balanceContainer;
    @ViewInject(R.id.tv_personal_total_balance)
    private TextView totalBalanceView;
    @ViewInject(R.id.tv_personal_recharge)
    private TextView rechargeView;
    @ViewInject(R.id.tv_personal_deposit)
    private TextView depositView;
    @ViewInject(R.id.tv_personal_gift)
    private TextView giftView;
    @ViewInject(R.id.tv_personal_details)
    private TextView detailsView;

    @ViewInject(R.id.banner_personal_active_sale)
    private SimpleDraweeView activeSaleBanner;
    @ViewInject(R.id.ll_personal_match)
    private LinearLayout matchContainer;
    @ViewInject(R.id.ll_personal_expert_doc)
    private LinearLayout expertDocContainer;
    @ViewInject(R.id.ll_personal_ssq_forecast)
    private LinearLayout ssqForecastContainer;
    @ViewInject(R.id.ll_personal_earn_money_project)
    private LinearLayout earnMoneyProjectContainer;
    @ViewInject(R.id.ll_personal_order)
    private LinearLayout orderContainer;
    @ViewInject(R.id.ll_personal_record)
    private LinearLayout recordContainer;
    @ViewInject(R.id.message_open_container)
    private FrameLayout messageOpenContainer;
    @ViewInject(R.id.new_message_remind)
    private View newMessageRemind;

    @ViewInject(R.id.fake_status_bar_layout)
    private View fakeStatusBar;

    @ViewInject(R.id.personal_help_feedback_container)
    private LinearLayout helpFeedbackContainer;

    /**
     * Source of the stored icon URL, nickname and phone; its getters take a Context, and
     * refreshUserInfo reads them from here. A new instance is made on each onCreateView.
     */
    private UserCenterEntity userCenterEntity;
    private View rootView;
    /**
     * Host set in onAttach; onClick and the receiver cast it to MainActivity to open the login
     * dialog, so that only happens when the host is a MainActivity.
     */
    private Context context;

    //服务
    private AccountInfoService accountInfoService;
    private UserInfoService userInfoService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events keep arriving while the tab
        // is hidden; onDestroy removes the same receiver.
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .addAction("user_info_changed")
                .addAction("jwt_invald")
                .addAction("com.sina.lottery.gai_pay_success_action")
                .addAction("com.sina.lottery.gai_refresh_new_message")
                .setReceiver(receiver)
                .builder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused if the view is created again, but injection,
        // the services and initViews still run on every call so the fields point at the current
        // views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal_v2, null);
        }

        ViewInjectUtils.inject(this, rootView);

        userCenterEntity = new UserCenterEntity();
        userInfoService = new UserInfoService(getContext());
        // Passing this makes the fragment the service's AccountListener, so onAccountLoaded and
        // onAccountUpdated are where account results arrive.
        accountInfoService = new AccountInfoService(getContext(), this);

        initViews();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show/hide switching between tabs, where onResume does not run, so the balances
        // are reloaded each time this tab becomes visible.
        if (!hidden) {
            refreshAccount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAccount();
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(receiver);
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initViews() {
        titleView.setText(getString(R.string.personal_title));
        rightButton.setImageResource(R.drawable.user_icon_setting);
        rightButton.setOnClickListener(this);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        //获取状态栏高度
        int statusbarHeight = DensityUtil.getStatusBarHeight(getActivity());
        // On KITKAT and above a spacer view stands in for the status bar and takes its measured
        // height; if the height comes back as 0 or less the spacer keeps its layout height. The
        // cast assumes the spacer sits in a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fakeStatusBar.setVisibility(View.VISIBLE);
            if (statusbarHeight > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fakeStatusBar.getLayoutParams();
                params.height = statusbarHeight;
                fakeStatusBar.setLayoutParams(params);
            }
        } else {
            fakeStatusBar.setVisibility(View.GONE);
        }

        userInfoContainer.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        detailsView.setOnClickListener(this);

        activeSaleBanner.setOnClickListener(this);
        matchContainer.setOnClickListener(this);
        expertDocContainer.setOnClickListener(this);
        ssqForecastContainer.setOnClickListener(this);
        earnMoneyProjectContainer.setOnClickListener(this);
        orderContainer.setOnClickListener(this);
        recordContainer.setOnClickListener(this);

        messageOpenContainer.setVisibility(View.VISIBLE);
        messageOpenContainer.setOnClickListener(this);

        //气泡显示
        newMessageRemind.setVisibility(((Boolean) SharedPreferencesUtil.get(context, "has_new_message", Boolean.valueOf(false))).booleanValue() && LoginUtil.isLogin(getContext()) ? View.VISIBLE : View.GONE);

        //设置图片高度
        ViewGroup.LayoutParams params = activeSaleBanner.getLayoutParams();
        // Banner height keeps an 80:355 ratio against the screen width minus 20dp. For example, a
        // 1080px-wide screen at density 3 gives (1080 − 60) × 80 / 355 = 229px; multiplying before
        // dividing keeps integer arithmetic from losing the fraction early.
        params.height = (DensityUtil.getScreenWidth(context) -
                DensityUtil.dipToPx(context, 20)) * 80 / 355;
        activeSaleBanner.setLayoutParams(params);

        refreshUserInfo();

        helpFeedbackContainer.setOnClickListener(this);
    }


    /**
     * 更新
     */
    private void refreshUserInfo() {
        // Logs the login state and stored token under the csy tag.
        LogUtil.d("csy", "personal" + LoginUtil.isLogin(getContext()) +new UserCenterEntity().getJwttoken(getContext()));
        // Logged in: hide the login tip and show the name, phone and balance rows; logged out: the
        // reverse, with the avatar cleared.
        if (LoginUtil.isLogin(getContext())) {
            loginTipView.setVisibility(View.GONE);
            nickPhoneContainer.setVisibility(View.VISIBLE);
            balanceContainer.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(userCenterEntity.getUsericonurl(getContext()))) {
                // An empty stored URL sets Uri.EMPTY instead of parsing, so a previously shown
                // avatar is cleared rather than kept.
                userIconView.setImageURI(Uri.parse(userCenterEntity.getUsericonurl(getContext())));
            } else {
                userIconView.setImageURI(Uri.EMPTY);
            }

            if (TextUtils.isEmpty(userCenterEntity.getUsername(getContext()))) {
                nicknameView.setText("");
            } else {
                nicknameView.setText(userCenterEntity.getUsername(getContext()));
            }

            if (TextUtils.isEmpty(userCenterEntity.getUserphonenum(getContext()))) {
                // No stored phone number shows a fixed mask of five asterisks instead of a blank
                // line.
                phoneView.setText("*****");
            } else {
                phoneView.setText(userCenterEntity.getUserphonenum(getContext()));
            }

        } else {
            nickPhoneContainer.setVisibility(View.GONE);
            balanceContainer.setVisibility(View.GONE);
            loginTipView.setVisibility(View.VISIBLE);

            userIconView.setImageURI(Uri.EMPTY);
        }
        // The banner image is loaded whatever the login state, from the stored
        // key_personal_shop_image URL, with an empty string when none is saved.
        AppInitializer.loadImage(activeSaleBanner, (String) SharedPreferencesUtil.get(context, "key_personal_shop_image", ""));
    }


    /**
     * Handles the five registered actions. User-info changes redraw the user block only while
     * logged in. A login change redraws both the user block and the balances, and hides the bubble
     * after logout. A pay success reloads the balances. A token-expiry event opens the login
     * dialog when logged out and the host is MainActivity. A new-message event sets the bubble
     * from its boolean extra.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("csy", intent.getAction());
            // getAction() is not null-checked here, which relies on the receiver only ever getting
            // the actions registered in onCreate.
            if (intent.getAction().equals("user_info_changed")) {
                if(LoginUtil.isLogin(getContext())){
                    refreshUserInfo();
                }
            } else if (intent.getAction().equals("login_status_changed")) {
                refreshUserInfo();
                refreshAccount();
                // Logging out hides the bubble right away, matching the rule in initViews that it
                // only shows for logged-in users.
                if(!LoginUtil.isLogin(getContext())){
                    newMessageRemind.setVisibility(View.GONE);
                }
            } else if (intent.getAction().equals("com.sina.lottery.gai_pay_success_action")) {
                refreshAccount();
            } else if ("jwt_invald".equals(intent.getAction())) {
                //jwt过期
                if (!LoginUtil.isLogin(getContext()) && PersonalFragmentV2.this.context != null
                        && PersonalFragmentV2.this.context instanceof MainActivity) {
                    ((MainActivity) PersonalFragmentV2.this.context).showLoginDialog();
                }
            } else if (intent.getAction().equals("com.sina.lottery.gai_refresh_new_message")) {
                // A missing key_has_new_message extra defaults to false, so the bubble is hidden.
                newMessageRemind.setVisibility(intent.getBooleanExtra("key_has_new_message", false) ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * Asks UserInfoService for user info, passing true and no callback; the null check covers
     * calls made before onCreateView has built the service.
     */
    private void requestAccount() {
        if (userInfoService != null) {
            userInfoService.requestUserInfo(true, null);
        }
    }

    /**
     * Loads balances only when logged in; otherwise it just hides the balance row, so a logged-out
     * user never sees stale amounts.
     */
    private void refreshAccount() {
        if (LoginUtil.isLogin(getContext())) {
            accountInfoService.loadAccount();
        } else {
            balanceContainer.setVisibility(View.GONE);
        }
    }

    //账户的显示
    private void showAccount(UserAccountV2Entity entity) {
        // A null entity leaves the balances as they were. An empty balance string shows 0.00,
        // while deposit and gift are turned into text with String.valueOf whatever their type.
        LogUtil.d("刷新账户", "refreshUserAccount");
        if (entity != null) {
            totalBalanceView.setText(TextUtils.isEmpty(entity.getBalance()) ? "0.00" : entity.getBalance());
            depositView.setText(String.valueOf(entity.getDeposit()));
            giftView.setText(String.valueOf(entity.getGift()));
        }
    }

    @Override
    public void onClick(final View view) {
        // Returns early unless the fragment has a host and an activity, since most branches need a
        // Context to log events or start activities.
        if (context == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            //设置
            case R.id.right_button:
                AnalyticsUtil.onEvent(getActivity(), "setting");
                startActivity(new Intent().setClass(getActivity(), SettingActivity.class));
                break;
            //个人信息
            case R.id.personal_user_info_container:
                // Tapping the user block opens the user-info page when logged in; otherwise it
                // logs an extra login-click event and shows the login dialog. Nothing happens
                // unless the host is a MainActivity.
                if (context != null && context instanceof MainActivity) {
                    AnalyticsUtil.onEvent(context, "me_icon_click");
                    if (LoginUtil.isLogin(context)) {
                        UserNavigator.openUserInfo();
                    } else {
                        AnalyticsUtil.onEvent(context, "me_login_click");
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;
            //充值
            case R.id.tv_personal_recharge:
                if (context != null) {
                    AnalyticsUtil.onEvent(context, "me_charge");
                }
                // Recharge needs no login check here and passes the RECHARGE market value to the
                // recharge screen.
                IntentUtil.toMarketRecharge(context, BaseConstants.MarketDiscount.RECHARGE.getVaule());
                break;
            //账户明细
            case R.id.tv_personal_details:
                if (context != null) {
                    AnalyticsUtil.onEvent(context, "me_pursedetail_click");
                }
                if (LoginUtil.isLogin(getContext())) {
                    if (context != null) {
                        IntentUtil.toAccountList(context);
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;
            //折扣
            case R.id.banner_personal_active_sale:
                // The banner opens the market with no login check.
                AnalyticsUtil.onEvent(context, "me_onsale_click");
                IntentUtil.toMarket(context);
                break;
            //我的购买
            case R.id.ll_personal_match:
                if (context != null) {
                    AnalyticsUtil.onEvent(context, "me_mymatch_click");
                }
                if (LoginUtil.isLogin(getContext())) {
                    if (context != null) {
                        startActivity(new Intent().setClass(context, PurchaseMatchsActivity.class));
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;
            //我的方案
            case R.id.ll_personal_expert_doc:
                if (getActivity() != null) {
                    AnalyticsUtil.onEvent(getActivity(), "me_myscheme_click");
                }
                if (LoginUtil.isLogin(getContext())) {
                    if (getActivity() != null) {
                        IntentUtil.toMyExpertDoc(getActivity());
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;
            //我的双色球预测
            case R.id.ll_personal_ssq_forecast:
                if (context != null) {
                    AnalyticsUtil.onEvent(context, "me_myssq");
                }
                if (LoginUtil.isLogin(getContext())) {
                    if (context != null) {
                        startActivity(new Intent().setClass(context, MySSQActivity.class));
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;

            //我的盈利方案
            case R.id.ll_personal_earn_money_project:
                if (context != null) {
                    AnalyticsUtil.onEvent(context, "me_myprofitscheme_click");
                }
                if (LoginUtil.isLogin(getContext())) {
                    if (context != null) {
                        IntentUtil.toMyProfitList(context);
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;
            //我的订单
            case R.id.ll_personal_order:
                if (context != null) {
                    AnalyticsUtil.onEvent(context, "me_myorder");
                }
                if (LoginUtil.isLogin(getContext())) {
                    if (context != null) {
                        startActivity(new Intent().setClass(context, MyOrderActivity.class));
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;
            //消费记录
            case R.id.ll_personal_record:
                if (context != null) {
                    AnalyticsUtil.onEvent(context, "me_purchase");
                }
                if (LoginUtil.isLogin(getContext())) {
                    if (context != null) {
                        startActivity(new Intent().setClass(context, ExpenseRecordActivity.class));
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                    }
                }
                break;

            //私信
            case R.id.message_open_container:
                if (context == null) {
                    return;
                }
                if (LoginUtil.isLogin(context)) {
                    if (context != null) {
                        IntentUtil.toChannelList(context);
                    }
                } else {
                    if (context != null && context instanceof MainActivity) {
                        ((MainActivity) context).showLoginDialog();
                        AnalyticsUtil.onEvent(context, "me_privateletter_click");
                    }
                }
                break;
            //帮助反馈
            case R.id.personal_help_feedback_container:
                if (getActivity() == null) {
                    return;
                }
                AnalyticsUtil.onEvent(getActivity(), "mefeedback_click");
                startActivity(new Intent().setClass(getActivity(), FeedBackActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Displays the loaded balances first, then requests fresh user info from UserInfoService.
     */
    @Override
    public void onAccountLoaded(UserAccountV2Entity entity) {
        showAccount(entity);
        requestAccount();
    }

    /**
     * An account update only triggers the user-info request; the balance views are left as they
     * are until the next load.
     */
    @Override
    public void onAccountUpdated() {
        requestAccount();
    }

}
