/*
 * Shows the detail screen for one issue number: a draw countdown, a description, up to two option
 * buttons and a list of recent orders. Loading happens in two stages. requestBigData fetches the
 * model data first, and then, for the initial load and for pull-down refresh only,
 * requestAuthorized fetches the recent orders. The request code chosen in requestData travels
 * through success and mistake. It decides which parser runs and how the screen ends: in the
 * loading, error or content view, or with the pull-down spinner stopped. One Handler ticks the
 * countdown every second and runs a delayed scroll to the orders section. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy, and it opens the result page after a
 * matching payment.
 */
package com.sina.lottery.gai.digital.games;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.AppLogger;
import com.velnolio.util.display.DensityUtil;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.base.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshScrollView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.common.widget.ExpandableLayout;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.digital.adapter.RecentOrderAdapter;
import com.sina.lottery.lotto.ai.entity.BigDataModelEntity;
import com.sina.lottery.lotto.ai.entity.ButtonBean;
import com.sina.lottery.lotto.ai.entity.RecentOrderEntity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.gai.utils.TimeUtil;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大数据模型方案详情页
 */
public class BigDataModelActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>{
    @ViewInject(R.id.left_button)
    private ImageView leftButton;
    @ViewInject(R.id.title)
    private TextView titleText;
    @ViewInject(R.id.right_text)
    private TextView rightText;
    @ViewInject(R.id.tv_lottery_countdown_tip)
    private TextView countdownTipText;
    @ViewInject(R.id.tv_lottery_countdown)
    private TextView countdownText;
    @ViewInject(R.id.tv_lottery_live_remind)
    private TextView liveRemindText;
    @ViewInject(R.id.btn_purchase_all_packages)
    private Button purchaseAllButton;
    @ViewInject(R.id.tv_big_data_desc)
    private TextView bigDataDescText;
    @ViewInject(R.id.tv_optional_subtitle)
    private TextView optionalSubtitleText;
    @ViewInject(R.id.tv_optional_button1)
    private TextView optionalButton1;
    @ViewInject(R.id.tv_optional_button2)
    private TextView optionalButton2;
    @ViewInject(R.id.button1_and_button2_divider)
    private View button1And2Divider;
    @ViewInject(R.id.big_data_loading)
    private ProgressImageView loadingView;
    @ViewInject(R.id.scroll_big_data)
    private PullToRefreshScrollView scrollView;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorLayout;
    @ViewInject(R.id.digital_recent_content)
    private LinearLayout recentContentLayout;
    @ViewInject(R.id.digital_pao_user_total)
    private TextView paoUserTotalText;
    @ViewInject(R.id.list_digital_recent_brief)
    private ListViewForInner recentBriefList;
    @ViewInject(R.id.digital_expandable_layout)
    private ExpandableLayout expandableLayout;
    @ViewInject(R.id.list_digital_recent_remain)
    private ListViewForInner recentRemainList;
    @ViewInject(R.id.digital_recent_expand)
    private LinearLayout recentExpandLayout;
    @ViewInject(R.id.digital_pao_user_count)
    private TextView paoUserCountText;
    @ViewInject(R.id.digital_recent_divider)
    private View recentDivider;

    /**
     * Intent extra keys read once in initViews. The issue number must be put as a String and the
     * remaining time as a long.
     */
    public static final String KEY_ISSUE_NO = "key_issue_no";
    public static final String KEY_OPEN_TIME_REMAIN = "key_open_time_remain";
    /**
     * Decremented by one per second by countdownRunnable. Once it drops below zero, the
     * live-remind text replaces the countdown.
     */
    private long openTimeRemain;
    /**
     * Stays empty when the intent has no KEY_ISSUE_NO, yet it is still used in the title, the
     * request URL and every navigation call.
     */
    private String issueNo = "";
    /**
     * False only until the first onResume finishes, so the onResume right after onCreate skips the
     * code 51 refresh and each later resume triggers it.
     */
    private boolean hasLoaded = false;
    /**
     * Last non-null list stored by bindButtons; onClick reads it by index to decide what a tapped
     * option button does.
     */
    private List<ButtonBean> buttonBeans;

    /**
     * Serves two jobs: it posts countdownRunnable, and message 1 scrolls the recent-orders section
     * into view. onDestroy clears both at once.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int[] point = new int[2];
                recentContentLayout.getLocationOnScreen(point);
                //ScrollView代码实现上滑
                ScrollView mView = scrollView.getRefreshableView();
                // The target leaves the orders section just below a 48 dp bar plus the status bar.
                // For example, with point[1] = 900 px, 48 dp = 144 px at density 3 and a 72 px
                // status bar, it scrolls to 900 - 216 = 684.
                int top = DensityUtil.dip2px(BigDataModelActivity.this, 48) + MainActivity.statusBarHeight;
                mView.smoothScrollTo(0, Math.abs(point[1]) - top);
            }
        }
    };

    /**
     * Reposts itself every 1000 ms while time remains. Starting from 2, it shows 1, then 0, and at
     * -1 it hides the countdown and stops reposting, so zero is shown for one tick.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            openTimeRemain --;
            if (openTimeRemain < 0) {
                countdownTipText.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
                liveRemindText.setVisibility(View.VISIBLE);
            } else {
                countdownText.setText(TimeUtil.formatDateTime1(openTimeRemain));
                countdownHandler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared against the single action this receiver is registered for in
            // onCreate.
            if (intent.getAction().equals("com.sina.lottery.gai_pay_success_action")) {
                String productType = "";
                if (intent.hasExtra("key_pdt_type")) {
                    productType = intent.getStringExtra("key_pdt_type");
                }
                // Only the TYPE_SSQ_AUTO product type opens the auto-pick result page, with true
                // as the last argument. Any other product type, or an intent without key_pdt_type,
                // is ignored here.
                if (BaseConstants.PDT_TYPE.TYPE_SSQ_AUTO.getValue().equals(productType)) {
                    //跳转到自选结果页
                    IntentUtil.toProductResult(BigDataModelActivity.this, BaseConstants.SSQ_GAME_TYPE.SSQ_AUTO, issueNo, null, true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_data_model);
        // Must run before registering, initViews and the first request, because all of these use
        // the injected views.
        ViewInjectUtils.inject(this);
        // Paired with BroadcastUtil.unregisterBroadcast in onDestroy, so the receiver lives
        // exactly as long as this activity.
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_pay_success_action").setReceiver(payReceiver).register();
        initViews();
        // Code 17 shows the full-screen loading view. On success it chains into the recent-orders
        // request 85, and the content appears only after that.
        requestData(17);
        Analytics.onEvent(this, "ssq_select_success");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Code 51 refetches only the model data, behind a progress dialog, without touching the
        // recent orders or the pull-down spinner.
        if (hasLoaded) {
            requestData(51);
        }
        hasLoaded = true;
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, which stops the countdown and
        // any queued scroll before the views go away.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        BroadcastUtil.unregisterBroadcast(payReceiver);
        super.onDestroy();
    }

    private void initViews() {
        // A missing extra keeps its default: issueNo stays empty and openTimeRemain stays 0.
        if (getIntent() != null && getIntent().hasExtra(KEY_ISSUE_NO)) {
            issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
        }
        if (getIntent() != null && getIntent().hasExtra(KEY_OPEN_TIME_REMAIN)) {
            openTimeRemain = getIntent().getLongExtra(KEY_OPEN_TIME_REMAIN, 0);
        }
        // The ticking starts only for a positive remaining time. With 0, bindBigData later shows a
        // frozen zero; with a negative value it shows the live-remind text instead.
        if (openTimeRemain > 0) {
            countdownHandler.postDelayed(countdownRunnable, 1000);
        }
        leftButton.setImageResource(R.drawable.icon_back);
        // The issueNo is inserted into the localized title format, so an empty value leaves only
        // the fixed part of the title.
        titleText.setText(String.format(getResources().getString(R.string.double_color_ball_period), issueNo));
        rightText.setText(R.string.double_ball_trend_map);
        rightText.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        purchaseAllButton.setOnClickListener(this);
        scrollView.setOnRefreshListener(this);
        optionalButton1.setOnClickListener(this);
        optionalButton2.setOnClickListener(this);
        recentExpandLayout.setOnClickListener(this);
        recentBriefList.setFocusable(false);
        recentRemainList.setFocusable(false);
        networkErrorLayout.setOnClickListener(this);
    }

    // 17 首次加载，34 下拉刷新，51 回到页面后刷新，68/85 近期订单
    private void requestData(int requestId) {
        // The default branch comes before case 51, but Java still matches 51 to its own case.
        // Every code other than 17 and 51 goes straight to requestBigData; in practice that is 34
        // from pull-down.
        switch (requestId) {
            case 17:
                showLoading();
                requestBigData(requestId);
                break;
            default:
                requestBigData(requestId);
                break;
            case 51:
                // Shows a progress dialog, then waits 500 ms before fetching. The delay is posted
                // through optionalButton1's own message queue rather than countdownHandler.
                showProgress("状态更新中");
                optionalButton1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestBigData(requestId);
                    }
                }, 500);
                break;
        }
    }

    /**
     * Fetches the model data for issueNo. The request code is echoed back to success or mistake,
     * so the same fetch can serve the initial load, pull-down or resume, each with its own
     * follow-up.
     */
    private void requestBigData(int requestId) {
        getNewTaskBuilder()
                .url(String.format(ApiUrls.BIG_DATA_MODEL_URL, "1", "1", issueNo))
                .requestCode(requestId)
                .method(RequestMethod.HttpMethod.GET)
                .headers(ParametersUtil.buildHeader(this))
                .build()
                .execute();
    }

    /**
     * Fetches recent orders with a Bearer token from UserCenterEntity instead of the
     * ParametersUtil headers. parseBigData calls it with 85 after code 17 and with 68 after code
     * 34.
     */
    private void requestAuthorized(int requestId) {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));
        getNewTaskBuilder()
                .url(ApiUrls.RECENT_ORDERS_URL)
                .requestCode(requestId)
                .method(RequestMethod.HttpMethod.GET)
                .headers(map)
                .build()
                .execute();
    }

    /**
     * Codes 17 and 85 belong to the initial load, 34 and 68 to pull-down, and 51 to resume. The
     * flags passed to parseBigData pick the follow-up: (true, true) chains 85, (false, true)
     * chains 68, and (false, false) stops there.
     */
    @Override
    public void success(int requestType, String result) {
        super.success(requestType, result);
        AppLogger.d("大数据页面返回的数据", result);
        switch (requestType) {
            case 17:
                hasLoaded = true;
                parseBigData(result, true, true);
                break;
            case 51:
                // Dismisses the dialog opened in requestData before parsing; a resume refresh
                // never starts or stops the pull-down spinner.
                hideProgress();
                parseBigData(result, false, false);
                break;
            case 85:
                parseRecentOrders(result, true);
                break;
            case 68:
                parseRecentOrders(result, false);
                break;
            case 34:
                parseBigData(result, false, true);
                break;
        }
    }

    /**
     * isInitRequest chooses between the full-screen states and the pull-down spinner, and
     * userCenterAuthorized decides whether recent orders are fetched next. With both false (code
     * 51), nothing further happens after binding, whether the response succeeds or fails.
     */
    private void parseBigData(String result, boolean isInitRequest, boolean userCenterAuthorized) {
        ResultEntity resultEntity = Dao.getResultObj(result, BigDataModelEntity.class);
        if (resultEntity != null && resultEntity.getStatus() != null) {
            if (resultEntity.getStatus().getCode() == 0) {
                BigDataModelEntity bigDataModelEntity = (BigDataModelEntity) resultEntity.getData();
                // This local hides the field of the same name; bindButtons is what copies the list
                // into the field.
                List<ButtonBean> buttonBeans = null;
                if (bigDataModelEntity != null) {
                    buttonBeans = bigDataModelEntity.getButtons();
                    bindBigData(bigDataModelEntity);
                    bindButtons(buttonBeans);
                }
                // On the initial load the content view stays hidden here. showContent waits for
                // parseRecentOrders or mistake 85, so the page appears once, together with its
                // orders.
                if (isInitRequest) {
                    if (userCenterAuthorized) {
                        requestAuthorized(85);
                    } else {
                        showContent();
                    }
                } else {
                    if (userCenterAuthorized) {
                        requestAuthorized(68);
                    }
                }
            } else {
                // A non-zero status code or an unparsable body ends the initial load in the error
                // view and a pull-down with the spinner stopped. A resume refresh leaves the
                // screen as it was.
                if (isInitRequest) {
                    showError();
                } else if (userCenterAuthorized) {
                    scrollView.onRefreshComplete();
                }
            }
        } else {
            if (isInitRequest) {
                showError();
            } else if (userCenterAuthorized) {
                scrollView.onRefreshComplete();
            }
        }
    }

    /**
     * isInitRequest is true for code 85 and false for code 68. It decides which ending runs and
     * whether failures hide the orders section.
     */
    private void parseRecentOrders(String result, boolean isInitRequest) {
        ResultEntity resultEntity = Dao.getResultObj(result, RecentOrderEntity.class);
        if (resultEntity != null && resultEntity.getStatus() != null) {
            if (resultEntity.getStatus().getCode() == 0) {
                RecentOrderEntity recentOrderEntity = (RecentOrderEntity) resultEntity.getData();
                if (recentOrderEntity != null) {
                    // A null or empty total or count is shown as "0".
                    paoUserTotalText.setText(TextUtils.isEmpty(recentOrderEntity.getTotal())? "0" : recentOrderEntity.getTotal());
                    paoUserCountText.setText(TextUtils.isEmpty(recentOrderEntity.getCount())? "0" : recentOrderEntity.getCount());
                    List items = recentOrderEntity.getItems();
                    if (items != null) {
                        // The first four items go to the always-visible list and the rest to the
                        // list inside expandableLayout. For example, 7 items give 4 brief and 3
                        // remaining. With 4 or fewer, every item goes to the brief list and the
                        // remain list keeps whatever adapter it had.
                        if (items.size() > 4) {
                            List briefItems = new ArrayList<>();
                            List remainItems = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                if (i < 4) {
                                    briefItems.add(items.get(i));
                                } else {
                                    remainItems.add(items.get(i));
                                }
                            }
                            RecentOrderAdapter briefAdapter = new RecentOrderAdapter(this, briefItems);
                            RecentOrderAdapter remainAdapter = new RecentOrderAdapter(this, remainItems);
                            briefAdapter.setShowDetail(false);
                            remainAdapter.setShowDetail(false);
                            recentBriefList.setAdapter(briefAdapter);
                            recentRemainList.setAdapter(remainAdapter);
                            // The "see more" row shows only while the extra orders are collapsed,
                            // because expanding them is what hides it.
                            if (expandableLayout.isExpanded()) {
                                recentExpandLayout.setVisibility(View.GONE);
                            } else {
                                recentExpandLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //不需要“查看更多”按钮
                            recentExpandLayout.setVisibility(View.GONE);
                            RecentOrderAdapter briefAdapter = new RecentOrderAdapter(this, items);
                            briefAdapter.setShowDetail(false);
                            recentBriefList.setAdapter(briefAdapter);
                        }
                        recentContentLayout.setVisibility(View.VISIBLE);
                    } else {
                        // A null item list hides the section on any request. A null entity or a
                        // non-zero code hides it only on the initial load, so a refresh keeps the
                        // old orders.
                        recentContentLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (isInitRequest) {
                        recentContentLayout.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (isInitRequest) {
                    recentContentLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Runs for every outcome, including a body that does not parse. The initial load therefore
        // always leaves the loading view, and a pull-down always stops its spinner.
        if (isInitRequest) {
            showContent();
        } else {
            scrollView.onRefreshComplete();
        }
    }

    /**
     * Handles request failures by code. Only 17 shows the error view; 85 and 68 hide the orders
     * section but keep the model data already bound.
     */
    @Override
    public void mistake(int requestType, RequestMethod.RequestError.ErrorType error, String message) {
        super.mistake(requestType, error, message);
        switch (requestType) {
            case 17:
                showError();
                break;
            case 51:
                // A failed resume refresh only closes the dialog and keeps the data already on
                // screen.
                hideProgress();
                break;
            case 85:
                recentContentLayout.setVisibility(View.INVISIBLE);
                showContent();
                break;
            case 68:
                recentContentLayout.setVisibility(View.INVISIBLE);
                scrollView.onRefreshComplete();
                break;
            case 34:
                // A failed 34 stops the spinner here. A successful 34 leads to 68, which
                // stops it either in parseRecentOrders or, if 68 fails, in case 68 above.
                scrollView.onRefreshComplete();
                break;
        }
    }

    /**
     * Pull-down uses code 34, which ends either in parseRecentOrders through 68 or in mistake
     * under 34 or 68.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        requestData(34);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    /**
     * The countdown state comes from openTimeRemain, which is read from the intent and ticked
     * locally; nothing in the response changes it.
     */
    private void bindBigData(BigDataModelEntity bigDataModelEntity) {
        if (bigDataModelEntity != null) {
            // Once the draw time has passed, the ticking stops and the live-remind text is shown.
            // Otherwise the countdown views are made visible and show the current remaining time.
            if (openTimeRemain < 0) {
                countdownHandler.removeCallbacks(countdownRunnable);
                countdownTipText.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
                liveRemindText.setVisibility(View.VISIBLE);
            } else {
                countdownTipText.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.VISIBLE);
                liveRemindText.setVisibility(View.GONE);
                countdownText.setText(TimeUtil.formatDateTime1(openTimeRemain));
            }
            optionalSubtitleText.setText(TextUtils.isEmpty(bigDataModelEntity.getSubtitle()) ? " " : bigDataModelEntity.getSubtitle());
            if (bigDataModelEntity.getDesc() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the description lines with newlines and no trailing newline. ["a","b","c"]
                // gives "a\nb\nc", and an empty list gives empty text.
                for (int i = 0; i < bigDataModelEntity.getDesc().size(); i ++) {
                    if (i == bigDataModelEntity.getDesc().size() - 1) {
                        stringBuilder.append(bigDataModelEntity.getDesc().get(i));
                    }else {
                        stringBuilder.append(bigDataModelEntity.getDesc().get(i));
                        stringBuilder.append("\n");
                    }
                }
                bigDataDescText.setText(stringBuilder.toString());
            } else {
                bigDataDescText.setText("");
            }
        } else {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Handles only one or two buttons. A list of 0 or more than 2 changes no view, so the earlier
     * buttons stay as they were. Types 1, 2 and 5 make a button clickable; 3 and 4 disable it and
     * use color_size_f. Any other type leaves the previous clickable state and color.
     */
    private void bindButtons(List<ButtonBean> buttonBeans) {
        if (buttonBeans != null) {
            this.buttonBeans = buttonBeans;
            switch (buttonBeans.size()) {
                case 0:
                    break;
                case 1:
                    // A single button hides the second button and the divider between them.
                    button1And2Divider.setVisibility(View.GONE);
                    optionalButton2.setVisibility(View.GONE);
                    optionalButton1.setText(TextUtils.isEmpty(buttonBeans.get(0).getTitle()) ? "" : buttonBeans.get(0).getTitle());
                    switch (buttonBeans.get(0).getType()) {
                        case 1:
                            optionalButton1.setClickable(true);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
                        // With a single button, type 2 uses color_size_h; with two buttons, it
                        // uses color_size_b.
                        case 2:
                            optionalButton1.setClickable(true);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
                        case 3:
                            optionalButton1.setClickable(false);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_f));
                            break;
                        case 4:
                            optionalButton1.setClickable(false);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_f));
                            break;
                        case 5:
                            optionalButton1.setClickable(true);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
                    }
                    break;
                case 2:
                    // Both the second button and the divider are made visible again, since an
                    // earlier one-button or null response may have hidden them.
                    button1And2Divider.setVisibility(View.VISIBLE);
                    optionalButton2.setVisibility(View.VISIBLE);
                    optionalButton1.setText(TextUtils.isEmpty(buttonBeans.get(0).getTitle()) ? "" : buttonBeans.get(0).getTitle());
                    optionalButton2.setText(TextUtils.isEmpty(buttonBeans.get(1).getTitle()) ? "" : buttonBeans.get(1).getTitle());
                    switch (buttonBeans.get(0).getType()) {
                        case 1:
                            optionalButton1.setClickable(true);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
                        case 2:
                            optionalButton1.setClickable(true);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_b));
                            break;
                        case 3:
                            optionalButton1.setClickable(false);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_f));
                            break;
                        case 4:
                            optionalButton1.setClickable(false);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_f));
                            break;
                        case 5:
                            optionalButton1.setClickable(true);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
                    }
                    switch (buttonBeans.get(1).getType()) {
                        case 1:
                            optionalButton2.setClickable(true);
                            optionalButton2.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
                        case 2:
                            optionalButton2.setClickable(true);
                            optionalButton2.setTextColor(getResources().getColor(R.color.color_size_b));
                            break;
                        case 3:
                            optionalButton2.setClickable(false);
                            optionalButton2.setTextColor(getResources().getColor(R.color.color_size_f));
                            break;
                        case 4:
                            optionalButton2.setClickable(false);
                            optionalButton2.setTextColor(getResources().getColor(R.color.color_size_f));
                            break;
                        case 5:
                            optionalButton2.setClickable(true);
                            optionalButton2.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
                    }
                    break;
            }
        } else {
            // A null list hides the second button but leaves the first button's text and state
            // unchanged, and the field keeps the earlier list.
            button1And2Divider.setVisibility(View.GONE);
            optionalButton2.setVisibility(View.GONE);
        }
    }

    /**
     * Each of these three helpers leaves exactly one of loadingView, scrollView and
     * networkErrorLayout visible.
     */
    private void showLoading() {
        networkErrorLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void showError() {
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the views registered in initViews reach this switch. A button set non-clickable by
        // bindButtons receives no taps at all.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_text:
                IntentUtil.toTrendMap(this);
                break;
            case R.id.btn_purchase_all_packages:
                Analytics.onEvent(this, "ssq_select_all");
                // Opens the commodities screen with the fixed argument "4" and the current
                // issueNo.
                IntentUtil.toAllCommodities(this, "4", issueNo);
                break;
            case R.id.digital_recent_expand:
                Analytics.onEvent(this, "ssq_select_unfold");
                // Expansion is one-way: nothing here collapses it again, and the row and divider
                // stay hidden afterwards. Message 1 is sent 200 ms later on every tap, so the
                // scroll measures the section's position after that delay.
                if (!expandableLayout.isExpanded()) {
                    expandableLayout.setExpanded(true);
                    recentExpandLayout.setVisibility(View.INVISIBLE);
                    recentDivider.setVisibility(View.INVISIBLE);
                }
                //上滑
                countdownHandler.sendEmptyMessageDelayed(1, 200);
                break;
            case R.id.tv_optional_button1:
            case R.id.tv_optional_button2:
                // The tapped button's type: 1 opens commodities and 2 opens the result page.
                // Other types do nothing here.
                int index = v.getId() == R.id.tv_optional_button1 ? 0 : 1;
                if (buttonBeans != null && buttonBeans.size() > index) {
                    switch (buttonBeans.get(index).getType()) {
                        case 1:
                            Analytics.onEvent(this, "ssq_select_open");
                            IntentUtil.toBigDataCommodities(this, "1", issueNo);
                            break;
                        case 2:
                            Analytics.onEvent(this, "ssq_select_check");
                            IntentUtil.toProductResult(this, BaseConstants.SSQ_GAME_TYPE.SSQ_AUTO, issueNo, null, false);
                            break;
                    }
                }
                break;
            case R.id.fl_network_error:
                // Retrying from the error view repeats the full initial load, including the
                // loading view and the chained orders request.
                requestData(17);
                break;
        }
    }
}
