/*
 * Shows one issue's package page: a countdown read from the launching intent, the package
 * description, up to two action buttons and a list of recent orders. Loading runs in two steps.
 * The detail request binds the header and buttons, and on success it starts a recent-orders
 * request whose reply or failure finishes the first load or the pull-down refresh. Each request
 * carries one of the HTTP_REQUEST_* codes, and success and mistake branch on that code, so the
 * code chosen in requestData decides which feedback is cleared and whether orders are fetched. The
 * countdown runnable and the scroll message share timerHandler, which is cleared in onDestroy, and
 * a payment broadcast registered in onCreate opens the result page.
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
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.common.widget.ExpandableLayout;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.digital.adapter.RecentOrderAdapter;
import com.sina.lottery.lotto.ai.entity.BigDataModelEntity;
import com.sina.lottery.lotto.ai.entity.ButtonBean;
import com.sina.lottery.lotto.ai.entity.RecentOrderEntity;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.gai.utils.TimeUtil;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 排除留胆Activity
 */
public class ExcludeRetainModelActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * Intent extra holding the issue number; it fills the title, goes into the detail URL and is
     * passed on to the purchase and result screens.
     */
    public static final String KEY_ISSUE_NO = "key_issue_no";
    /**
     * Intent extra holding the countdown as a long; the runnable subtracts one from it each
     * second.
     */
    public static final String KEY_OPEN_TIME_REMAIN = "key_open_time_remain";

    /**
     * Defaults to an empty string, so when the extra is absent the title and the detail URL are
     * built with an empty issue.
     */
    private String issueNo = "";
    /**
     * Stays 0 when the extra is missing; bindHeader then shows a fixed 0 rather than the live
     * notice, because only negative values switch to it.
     */
    private long openTimeRemain;
    /**
     * Set only after the first full detail load succeeds, so onResume reloads on later returns but
     * not on the resume that directly follows onCreate.
     */
    private boolean needReload = false;

    //顶部titlebar
    @ViewInject(R.id.left_button)
    private ImageView leftButton;
    @ViewInject(R.id.title)
    private TextView titleText;
    @ViewInject(R.id.right_text)
    private TextView rightText;

    //开售倒计时view
    @ViewInject(R.id.tv_lottery_countdown_tip)
    private TextView countdownTipText;
    @ViewInject(R.id.tv_lottery_countdown)
    private TextView countdownText;
    @ViewInject(R.id.tv_lottery_live_remind)
    private TextView liveRemindText;

    //一键购买全部套餐
    @ViewInject(R.id.btn_purchase_all_packages)
    private Button purchaseAllButton;

    //套餐信息
    @ViewInject(R.id.tv_exclude_retain_desc)
    private TextView descText;
    @ViewInject(R.id.tv_optional_subtitle)
    private TextView subtitleText;

    //可选按钮
    @ViewInject(R.id.tv_optional_button1)
    private TextView optionalButton1;
    @ViewInject(R.id.tv_optional_button2)
    private TextView optionalButton2;
    @ViewInject(R.id.button1_and_button2_divider)
    private View buttonDivider;

    /**
     * Last non-null button list from the server; onClick reads entry 0 for button 1 and entry 1
     * for button 2, so it must stay in step with what bindButtons drew.
     */
    private List<ButtonBean> buttons;

    @ViewInject(R.id.exclude_retain_loading)
    private ProgressImageView loadingImage;
    @ViewInject(R.id.scroll_exclude_retain)
    private PullToRefreshScrollView scrollView;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorLayout;

    //最近彩票下单
    @ViewInject(R.id.digital_recent_content)
    private LinearLayout recentContent;
    @ViewInject(R.id.digital_pao_user_total)
    private TextView paoUserTotal;
    @ViewInject(R.id.list_digital_recent_brief)
    private ListViewForInner briefList;
    @ViewInject(R.id.digital_expandable_layout)
    private ExpandableLayout expandableLayout;
    @ViewInject(R.id.list_digital_recent_remain)
    private ListViewForInner remainList;
    @ViewInject(R.id.digital_recent_expand)
    private LinearLayout recentExpand;
    @ViewInject(R.id.digital_pao_user_count)
    private TextView paoUserCount;
    @ViewInject(R.id.digital_recent_divider)
    private View recentDivider;

    /**
     * 倒计时及滚动处理，消息1时将scrollview滚动到最近下单区域
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 scrolls so the recent-orders block sits just below a 48dp bar and the
            // status bar. For a screen y of 1200 px, 48dp at density 3 (144 px) and a 72 px status
            // bar, the target is 1200 - 144 - 72 = 984. Other message codes are ignored.
            if (msg.what == 1) {
                int[] location = new int[2];
                recentContent.getLocationOnScreen(location);
                scrollView.getRefreshableView()
                        .smoothScrollTo(0, Math.abs(location[1]) - DensityUtil.dip2px(ExcludeRetainModelActivity.this, 48) - MainActivity.statusBarHeight);
            }
        }
    };

    /**
     * 1000ms递减间隔
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before checking, so a start value of 2 shows 1, then 0, and on the third
            // tick reaches -1 and hides the countdown.
            openTimeRemain --;
            if (openTimeRemain < 0) {
                countdownTipText.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
                liveRemindText.setVisibility(View.VISIBLE);
            } else {
                countdownText.setText(TimeUtil.formatDateTime1(openTimeRemain));
                // Reposts itself only while the value is not negative, so the chain stops on its
                // own; bindHeader and onDestroy can also remove it.
                timerHandler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    /**
     * 购买成功广播监听，只处理排除留胆类型的商品
     */
    private BroadcastReceiver paySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent in) {
            // Only the pay-success action is handled; a missing type extra keeps pdt_type at its
            // empty default.
            if (in.getAction().equals("com.sina.lottery.gai_pay_success_action")) {
                String pdt_type = "";
                if (in.hasExtra("key_pdt_type")) {
                    pdt_type = in.getStringExtra("key_pdt_type");
                }
                // Unlike the view-result button in onClick, which passes false, this call passes
                // true as the last argument.
                if (BaseConstants.PDT_TYPE.TYPE_SSQ_DS.getValue().equals(pdt_type)) {
                    //跳转试算结果界面
                    IntentUtil.toProductResult(ExcludeRetainModelActivity.this, BaseConstants.SSQ_GAME_TYPE.SSQ_DS, issueNo, null, true);
                }
            }
        }
    };

    /**
     * 请求配置
     */
    private static final int HTTP_REQUEST_DETAIL = 0x111;
    /**
     * DETAIL is the first load behind the full-screen loader, NO_REFRESH is the pull-down refresh,
     * and REFRESH is the reload on resume behind a progress dialog. The two RECENT codes tell
     * success and mistake whether the orders reply ends a first load or a pull-down refresh.
     */
    private static final int HTTP_REQUEST_DETAIL_NO_REFRESH = 0x222;
    private static final int HTTP_REQUEST_DETAIL_REFRESH = 0x333;
    private static final int HTTP_REQUEST_RECENT_BRIEF = 0x444;
    private static final int HTTP_REQUEST_RECENT_REMAIN = 0x555;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclude_retain_model);
        ViewInjectUtils.inject(this);
        // Paired with the unregister in onDestroy.
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_pay_success_action").setReceiver(paySuccessReceiver).register();
        initViews();
        // Starts the two-step first load: detail first, then recent orders with the REMAIN code.
        requestData(HTTP_REQUEST_DETAIL);

        // 神机妙算打点
        Analytics.onEvent(this, "ssq_kill_success");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            // The resume reload refreshes only header and buttons; it does not request recent
            // orders again.
            requestData(HTTP_REQUEST_DETAIL_REFRESH);
        }
    }

    @Override
    public void onDestroy() {
        if (timerHandler != null) {
            // Removes both pending countdown ticks and delayed scroll messages, so neither runs
            // against views after destruction.
            timerHandler.removeCallbacksAndMessages(null);
        }
        BroadcastUtil.unregisterBroadcast(paySuccessReceiver);
        super.onDestroy();
    }

    /**
     * Extras are read first because the countdown scheduling and the title below both depend on
     * issueNo and openTimeRemain.
     */
    private void initViews() {
        if (getIntent() != null && getIntent().hasExtra(KEY_ISSUE_NO)) {
            issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
        }
        if (getIntent() != null && getIntent().hasExtra(KEY_OPEN_TIME_REMAIN)) {
            openTimeRemain = getIntent().getLongExtra(KEY_OPEN_TIME_REMAIN, 0);
        }

        // A start value of 0 or less schedules no tick, so the countdown stays still.
        if (openTimeRemain > 0) {
            timerHandler.postDelayed(countdownRunnable, 1000);
        }

        leftButton.setImageResource(R.drawable.icon_back);
        titleText.setText(String.format(getResources().getString(R.string.double_color_ball_period), issueNo));
        rightText.setText(R.string.double_ball_trend_map);
        rightText.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);

        purchaseAllButton.setOnClickListener(this);

        scrollView.setOnRefreshListener(this);
        optionalButton1.setOnClickListener(this);
        optionalButton2.setOnClickListener(this);

        recentExpand.setOnClickListener(this);
        // The inner lists are made non-focusable so they do not take focus inside the scroll view
        // when their adapters are set.
        briefList.setFocusable(false);
        remainList.setFocusable(false);

        // Tapping the error panel retries the full first load with the loader.
        networkErrorLayout.setOnClickListener(this);
    }

    /**
     * 管理请求
     *
     * @param action
     */
    private void requestData(int action) {
        // Picks the visible feedback for each code before the detail request; any other code
        // requests with no UI change.
        switch (action) {
            case HTTP_REQUEST_DETAIL:
                showLoading();
                requestDetail(action);
                break;
            case HTTP_REQUEST_DETAIL_NO_REFRESH:
                requestDetail(action);
                break;
            case HTTP_REQUEST_DETAIL_REFRESH:
                showProgress("状态更新中");
                // The resume reload waits 500 ms after showing the progress dialog; posting
                // through optionalButton1 runs the request on the main thread.
                optionalButton1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestDetail(action);
                    }
                }, 500);
                break;
            default:
                requestDetail(action);
                break;
        }
    }

    /**
     * 请求套餐信息+彩种信息
     *
     * @param action
     */
    private void requestDetail(int action) {
        // All three detail codes hit the same URL; only the request code differs, so all handling
        // is decided in success and mistake.
        getNewTaskBuilder().url(String.format(ApiUrls.BIG_DATA_MODEL_URL, "1", "3", issueNo)).requestCode(action).method(RequestMethod.HttpMethod.GET).headers(ParametersUtil.buildHeader(this)).build().execute();
    }

    /**
     * 请求最近彩票订单
     *
     * @param action
     */
    private void requestRecentOrders(int action) {
        HashMap<String, String> headers = new HashMap<>();
        UserCenterEntity entity = new UserCenterEntity();
        // The orders request sends only a bearer token read through UserCenterEntity, not the
        // common header set the detail request uses.
        headers.put("Authorization", "Bearer " + entity.getAccessToken(this));
        getNewTaskBuilder().url(ApiUrls.RECENT_ORDERS_URL).requestCode(action).method(RequestMethod.HttpMethod.GET).headers(headers).build().execute();
    }

    @Override
    public void success(int requestCode, String json) {
        super.success(requestCode, json);

        switch (requestCode) {
            case HTTP_REQUEST_DETAIL:
                // needReload is set here, before parsing, so resume reloads are enabled even when
                // the reply is then rejected or the orders step fails.
                needReload = true;
                parseDetail(json, true, true);
                break;
            case HTTP_REQUEST_DETAIL_NO_REFRESH:
                parseDetail(json, false, true);
                break;
            case HTTP_REQUEST_DETAIL_REFRESH:
                hideProgress();
                parseDetail(json, false, false);
                break;
            case HTTP_REQUEST_RECENT_BRIEF:
                parseRecentOrders(json, false);
                break;
            case HTTP_REQUEST_RECENT_REMAIN:
                parseRecentOrders(json, true);
                break;
            default:
                break;
        }
    }

    /**
     * 解析主要套餐详情数据
     *
     * @param json             返回json
     * @param isFirstLoad      是否首次加载
     * @param needRecentOrders 是否需要请求最近彩票订单
     */
    private void parseDetail(String json, boolean isFirstLoad, boolean needRecentOrders) {
        final ResultEntity<BigDataModelEntity> entity = Dao.getResultObj(json, BigDataModelEntity.class);
        // A null entity or status and a non-zero code are handled alike: first load shows the
        // error panel, a pull-down refresh just ends the spinner, and the resume reload does
        // nothing more.
        if (null != entity && entity.getStatus() != null) {
            if (entity.getStatus().getCode() == 0) {
                BigDataModelEntity info = entity.getData();
                List<ButtonBean> btns = null;
                // Code 0 with null data still counts as success: header and buttons keep their old
                // values and the orders step still runs.
                if (null != info) {
                    btns = info.getButtons();
                    bindHeader(info);
                    bindButtons(btns);
                }
                if (isFirstLoad) {    //首次加载：请求最近彩票订单或直接显示内容
                    if (needRecentOrders) {
                        requestRecentOrders(HTTP_REQUEST_RECENT_REMAIN);
                    } else {
                        showContent();
                    }
                } else {    //非首次加载：按需刷新最近彩票订单
                    // The resume reload passes false here, so it neither refreshes orders nor
                    // calls onRefreshComplete; success already called hideProgress for it.
                    if (needRecentOrders) {
                        requestRecentOrders(HTTP_REQUEST_RECENT_BRIEF);
                    }
                }
            } else {
                if (isFirstLoad) {
                    showError();
                } else if (needRecentOrders) {
                    scrollView.onRefreshComplete();
                }
            }
        } else {
            if (isFirstLoad) {
                showError();
            } else if (needRecentOrders) {
                scrollView.onRefreshComplete();
            }
        }
    }

    /**
     * 解析最近彩票数据
     *
     * @param json
     */
    private void parseRecentOrders(String json, boolean needRemainList) {
        // needRemainList is true only for the first-load reply; it decides whether failures hide
        // the block and whether the method ends with showContent or onRefreshComplete.
        final ResultEntity<RecentOrderEntity> entity = Dao.getResultObj(json, RecentOrderEntity.class);
        RecentOrderAdapter recentOrderAdapterBrief;
        RecentOrderAdapter recentOrderAdapterRemain;
        RecentOrderEntity recentOrderInfo;
        if (null != entity && entity.getStatus() != null) {
            if (entity.getStatus().getCode() == 0) {
                recentOrderInfo = entity.getData();
                if (null != recentOrderInfo) {
                    // Blank totals and counts are shown as 0.
                    paoUserTotal.setText(TextUtils.isEmpty(recentOrderInfo.getTotal()) ? "0" : recentOrderInfo.getTotal());
                    paoUserCount.setText(TextUtils.isEmpty(recentOrderInfo.getCount()) ? "0" : recentOrderInfo.getCount());
                    List items = recentOrderInfo.getItems();

                    if (null != items) {
                        // Seven items split into four in the brief list and three in the
                        // collapsible remain list; four or fewer all go into the brief list.
                        if (items.size() > 4) {     //大于4条用折叠窗，否则直接显示不用折叠
                            List briefItems = new ArrayList();
                            List remainItems = new ArrayList();
                            for (int i = 0; i < items.size(); i++) {
                                if (i < 4) {
                                    briefItems.add(items.get(i));
                                } else {
                                    remainItems.add(items.get(i));
                                }
                            }
                            recentOrderAdapterBrief = new RecentOrderAdapter(this, briefItems);
                            recentOrderAdapterRemain = new RecentOrderAdapter(this, remainItems);

                            recentOrderAdapterBrief.setShowDetail(false);
                            recentOrderAdapterRemain.setShowDetail(false);

                            briefList.setAdapter(recentOrderAdapterBrief);
                            remainList.setAdapter(recentOrderAdapterRemain);
                            // If the user has already expanded the block, the expand link stays
                            // hidden after a refresh.
                            if (expandableLayout.isExpanded()) {
                                recentExpand.setVisibility(View.GONE);
                            } else {
                                recentExpand.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Only the brief list gets a new adapter; the remain list keeps
                            // whatever adapter it had before.
                            recentExpand.setVisibility(View.GONE);
                            recentOrderAdapterBrief = new RecentOrderAdapter(this, items);

                            recentOrderAdapterBrief.setShowDetail(false);
                            briefList.setAdapter(recentOrderAdapterBrief);
                        }
                        recentContent.setVisibility(View.VISIBLE);
                    } else {
                        // A reply with no item list hides the block on both first load and
                        // refresh; INVISIBLE keeps its space in the layout.
                        recentContent.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Null data or a non-zero code hides the block only on first load; on a
                    // pull-down refresh the previous orders stay shown.
                    if (needRemainList) recentContent.setVisibility(View.INVISIBLE);
                }
            } else {
                if (needRemainList) recentContent.setVisibility(View.INVISIBLE);
            }
        }
        // Runs on every path, including an unparseable reply, so a first load always leaves the
        // loader and a refresh always stops its spinner.
        if (needRemainList) {
            showContent();
        } else {
            scrollView.onRefreshComplete();
        }
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String errorStr) {
        super.mistake(requestCode, errorType, errorStr);

        // Each failure clears the feedback its own code started: the first load shows the error
        // panel, pull-down ends the spinner, and the resume reload closes the progress dialog.
        switch (requestCode) {
            case HTTP_REQUEST_DETAIL:
                showError();
                break;
            case HTTP_REQUEST_DETAIL_NO_REFRESH:
                scrollView.onRefreshComplete();
                break;
            case HTTP_REQUEST_DETAIL_REFRESH:
                hideProgress();
                break;
            case HTTP_REQUEST_RECENT_BRIEF:
                // A failed recent-orders refresh hides the block and stops the header animation.
                recentContent.setVisibility(View.INVISIBLE);
                scrollView.onRefreshComplete();
                break;
            case HTTP_REQUEST_RECENT_REMAIN:
                // A failure with the remain code hides the block and still shows the content.
                recentContent.setVisibility(View.INVISIBLE);
                showContent();
                break;
            default:
                break;
        }
    }

    /**
     * Pull-down reloads detail without the full-screen loader; the spinner stops only after the
     * orders reply or a failure.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        requestData(HTTP_REQUEST_DETAIL_NO_REFRESH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    /**
     * 显示Loading
     */
    private void showLoading() {
        // Each of the three state methods shows exactly one of loader, content and error panel;
        // content is INVISIBLE while loading but GONE on error.
        networkErrorLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.INVISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误提示
     */
    private void showError() {
        loadingImage.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容
     */
    private void showContent() {
        loadingImage.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_text:   //走势图
                IntentUtil.toTrendMap(this);
                break;
            case R.id.tv_optional_button1:
            case R.id.tv_optional_button2:
                //按钮：1-购买，2-查看结果
                int index = v.getId() == R.id.tv_optional_button1 ? 0 : 1;
                // A tap does nothing when the list has no entry for that button. Only types 1 and
                // 2 lead anywhere; any other type falls through without action.
                if (buttons != null && buttons.size() > index) {
                    switch (buttons.get(index).getType()) {
                        case 1:
                            Analytics.onEvent(this, "ssq_kill_open");

                            // Opens the purchase screen with category "3" for this issue; the
                            // purchase-all button below uses "4".
                            IntentUtil.toExcludeRetainCommodities(this, "3", issueNo);
                            break;
                        case 2:
                            // 神机妙算打点：查看结果
                            Analytics.onEvent(this, "ssq_kill_check");

                            IntentUtil.toProductResult(this, BaseConstants.SSQ_GAME_TYPE.SSQ_DS, issueNo, null, false);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.btn_purchase_all_packages:    //一键购买全部套餐
                // 神机妙算打点
                Analytics.onEvent(this, "ssq_kill_all");

                IntentUtil.toAllCommodities(this, "4", issueNo);
                break;
            case R.id.digital_recent_expand:
                // 神机妙算打点：点击展开
                Analytics.onEvent(this, "ssq_kill_unfold");
                // Expands only once and hides the link and divider; the scroll message is sent on
                // every tap.
                if (!expandableLayout.isExpanded()) {
                    expandableLayout.setExpanded(true);
                    recentExpand.setVisibility(View.INVISIBLE);
                    recentDivider.setVisibility(View.INVISIBLE);
                }
                // The 200 ms delay means the block's screen position is read after setExpanded has
                // been called, not during this click.
                timerHandler.sendEmptyMessageDelayed(1, 200);
                break;
            case R.id.fl_network_error:
                requestData(HTTP_REQUEST_DETAIL);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定套餐信息，包括倒计时，描述正文，副标题
     *
     * @param entity
     */
    private void bindHeader(BigDataModelEntity entity) {
        if (null != entity) {
            // Below 0 the pending tick is removed and the live notice shown; otherwise the current
            // value is redrawn. A refresh therefore never restarts a stopped countdown.
            if (openTimeRemain < 0) {
                timerHandler.removeCallbacks(countdownRunnable);
                countdownTipText.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
                liveRemindText.setVisibility(View.VISIBLE);
            } else {
                countdownTipText.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.VISIBLE);
                liveRemindText.setVisibility(View.GONE);
                countdownText.setText(TimeUtil.formatDateTime1(openTimeRemain));
            }

            // An empty subtitle is set as a single space rather than empty text.
            subtitleText.setText(TextUtils.isEmpty(entity.getSubtitle()) ? " " : entity.getSubtitle());

            if (null != entity.getDesc()) {
                StringBuilder builder = new StringBuilder();
                // Entries are joined with line breaks and no trailing one: a, b and c become three
                // lines with nothing after c.
                for (int i = 0; i < entity.getDesc().size(); i++) {
                    if (i == entity.getDesc().size() - 1) {
                        builder.append(entity.getDesc().get(i));
                    } else {
                        builder.append(entity.getDesc().get(i));
                        builder.append("\n");
                    }
                }
                descText.setText(builder.toString());
            } else {
                descText.setText("");
            }
        } else {    //内容为空时停止倒计时
            timerHandler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * 绑定按钮：先确定显示几个按钮，再进行每一个按钮的状态对应
     */
    private void bindButtons(List<ButtonBean> buttons) {
        // A null list leaves the stored list unchanged and only hides button 2 and the divider, so
        // button 1 keeps its old text and clicks still use the old list.
        if (null != buttons) {
            this.buttons = buttons;
            // Only sizes 1 and 2 update the views; any other size, including 0, still replaces the
            // stored list but leaves texts, colours and visibility as they were.
            switch (buttons.size()) {
                case 1:
                    buttonDivider.setVisibility(View.GONE);
                    optionalButton2.setVisibility(View.GONE);
                    optionalButton1.setText(TextUtils.isEmpty(buttons.get(0).getTitle()) ? "" : buttons.get(0).getTitle());
                    // Types 1, 2 and 5 make the button clickable in colour h, while types 3 and 4
                    // disable it in colour f; an unknown type keeps the previous state.
                    switch (buttons.get(0).getType()) {
                        case 1:
                            optionalButton1.setClickable(true);
                            optionalButton1.setTextColor(getResources().getColor(R.color.color_size_h));
                            break;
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
                        default:
                            break;
                    }
                    break;
                case 2:
                    buttonDivider.setVisibility(View.VISIBLE);
                    optionalButton2.setVisibility(View.VISIBLE);
                    optionalButton1.setText(TextUtils.isEmpty(buttons.get(0).getTitle()) ? "" : buttons.get(0).getTitle());
                    optionalButton2.setText(TextUtils.isEmpty(buttons.get(1).getTitle()) ? "" : buttons.get(1).getTitle());
                    // With two buttons, type 2 uses colour b instead of h; every other type maps
                    // as in the single-button case.
                    switch (buttons.get(0).getType()) {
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
                        default:
                            break;
                    }
                    switch (buttons.get(1).getType()) {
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
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            buttonDivider.setVisibility(View.GONE);
            optionalButton2.setVisibility(View.GONE);
        }
    }
}
