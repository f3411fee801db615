/*
 * A screen that lets the user pick up to three of five number conditions (sqb, job, dxb, hz, lh),
 * choose a single or multiple ticket size, and then open a prediction or go to the matching
 * product pages for one issue. onCreate reads the issue number and countdown from the intent,
 * wires the views and fires request 1, which builds a ConditionManager, binds the page, sets the
 * action buttons and then chains a recent-orders request. Every network reply comes back through
 * success or mistake keyed by a request code: 1 page load, 2 and 4 button status, 5 open
 * prediction, 6 and 7 recent orders. Condition edits go out through IntentUtil.showConditionDialog
 * with request code 3 and come back in onActivityResult. The countdown, the scroll to the orders
 * list and the pay-success receiver share the activity's fields and are torn down in onDestroy.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.AppLogger;
import com.velnolio.util.ToastUtil;
import com.velnolio.util.display.DensityUtil;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestTask;
import com.sina.lottery.base.view.CommonDialog;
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
import com.sina.lottery.match.adapter.OptionalTipAdapter;
import com.sina.lottery.gai.digital.adapter.RecentOrderAdapter;
import com.sina.lottery.lotto.ai.entity.ButtonBean;
import com.sina.lottery.lotto.ai.entity.ButtonsStatusEntity;
import com.sina.lottery.lotto.ai.entity.Condition;
import com.sina.lottery.lotto.ai.entity.MultiCondition;
import com.sina.lottery.lotto.ai.entity.OptionalModelEntity;
import com.sina.lottery.lotto.ai.entity.RecentOrderEntity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.gai.utils.TimeUtil;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.base.utils.FastClickGuard;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for every interactive view on the page and as the pull-to-refresh
 * listener; only the pull-down gesture does anything.
 */
public class OptionalModelActivity extends BaseActivity implements View.OnClickListener,
    PullToRefreshBase.OnRefreshListener2<ScrollView> {


  /**
   * Intent extra keys read in initViews: the issue number used in every request URL and title, and
   * the seconds left before the draw that seed the countdown.
   */
  public static final String KEY_ISSUE_NO = "key_issue_no";
  public static final String KEY_OPEN_TIME_REMAIN = "key_open_time_remain";
  /**
   * Stays empty when the intent lacks KEY_ISSUE_NO; that empty value then goes into the title
   * format and into each request URL.
   */
  private String issueNo = "";

  @ViewInject(R.id.title)
  private TextView titleText;

  @ViewInject(R.id.right_text)
  private TextView trendButton;

  @ViewInject(R.id.left_button)
  private ImageView backButton;

  /**
   * 倒计时提示文字
   */
  @ViewInject(R.id.tv_lottery_countdown_tip)
  private TextView countdownTipText;

  /**
   * 倒计时
   */
  @ViewInject(R.id.tv_lottery_countdown)
  private TextView countdownText;

  /**
   * 播出提醒文字
   */
  @ViewInject(R.id.tv_lottery_live_remind)
  private TextView liveRemindText;

  /**
   * 查看全部按钮
   */
  @ViewInject(R.id.btn_purchase_all_packages)
  private Button purchaseAllButton;

  /**
   * 描述
   */
  @ViewInject(R.id.tv_optional_desc)
  private TextView descText;

  /**
   * 副标题
   */
  @ViewInject(R.id.tv_optional_subtitle)
  private TextView subtitleText;


  /**
   * 单式复式
   */
  @ViewInject(R.id.optional_radio_group)
  private RadioGroup optionalRadioGroup;

  /**
   * 单式
   */
  @ViewInject(R.id.check_single_model)
  private RadioButton singleModelRadio;

  /**
   * 复式
   */
  @ViewInject(R.id.check_multi_model)
  private RadioButton multiModelRadio;

  /**
   * 自定义单式和复式
   */
  @ViewInject(R.id.diy_multi_model)
  private LinearLayout diyMultiModelLayout;

  /**
   * 自定义单式和复式
   */
  @ViewInject(R.id.tv_diy_multi_condition)
  private TextView diyMultiConditionText;

  /**
   * sqb布局
   */
  @ViewInject(R.id.ll_sqb)
  private LinearLayout sqbLayout;

  /**
   * sqb text
   */
  @ViewInject(R.id.tv_sqb)
  private TextView sqbText;

  /**
   * sqb icon
   */
  @ViewInject(R.id.iv_sqb)
  private ImageView sqbIcon;

  /**
   * sqb条件
   */
  @ViewInject(R.id.tv_sqb_condition)
  private TextView sqbConditionText;

  /**
   * sqb自定义条件
   */
  @ViewInject(R.id.sqb_diy_condition)
  private TextView sqbDiyConditionText;

  /**
   * sqb推荐提示
   */
  @ViewInject(R.id.iv_sqb_recommend_hint)
  private ImageView sqbRecommendHint;

  /**
   * sqb条件提示
   */
  @ViewInject(R.id.sqb_condition_tip)
  private TextView sqbConditionTip;

  /**
   * job布局
   */
  @ViewInject(R.id.ll_job)
  private LinearLayout jobLayout;

  /**
   * job text
   */
  @ViewInject(R.id.tv_job)
  private TextView jobText;

  /**
   * job icon
   */
  @ViewInject(R.id.iv_job)
  private ImageView jobIcon;

  /**
   * job条件
   */
  @ViewInject(R.id.tv_job_condition)
  private TextView jobConditionText;

  /**
   * job自定义条件
   */
  @ViewInject(R.id.job_diy_condition)
  private TextView jobDiyConditionText;

  /**
   * job推荐提示
   */
  @ViewInject(R.id.iv_job_recommend_hint)
  private ImageView jobRecommendHint;

  /**
   * job条件提示
   */
  @ViewInject(R.id.job_condition_tip)
  private TextView jobConditionTip;

  /**
   * dxb布局
   */
  @ViewInject(R.id.ll_dxb)
  private LinearLayout dxbLayout;

  /**
   * dxb text
   */
  @ViewInject(R.id.tv_dxb)
  private TextView dxbText;

  /**
   * dxb icon
   */
  @ViewInject(R.id.iv_dxb)
  private ImageView dxbIcon;

  /**
   * dxb条件
   */
  @ViewInject(R.id.tv_dxb_condition)
  private TextView dxbConditionText;

  /**
   * dxb自定义条件
   */
  @ViewInject(R.id.dxb_diy_condition)
  private TextView dxbDiyConditionText;

  /**
   * dxb推荐提示
   */
  @ViewInject(R.id.iv_dxb_recommend_hint)
  private ImageView dxbRecommendHint;

  /**
   * dxb条件提示
   */
  @ViewInject(R.id.dxb_condition_tip)
  private TextView dxbConditionTip;

  /**
   * hz布局
   */
  @ViewInject(R.id.ll_hz)
  private LinearLayout hzLayout;

  /**
   * hz text
   */
  @ViewInject(R.id.tv_hz)
  private TextView hzText;

  /**
   * hz icon
   */
  @ViewInject(R.id.iv_hz)
  private ImageView hzIcon;

  /**
   * hz条件
   */
  @ViewInject(R.id.tv_hz_condition)
  private TextView hzConditionText;

  /**
   * hz自定义条件
   */
  @ViewInject(R.id.hz_diy_condition)
  private TextView hzDiyConditionText;

  /**
   * hz推荐提示
   */
  @ViewInject(R.id.iv_hz_recommend_hint)
  private ImageView hzRecommendHint;

  /**
   * hz条件提示
   */
  @ViewInject(R.id.hz_condition_tip)
  private TextView hzConditionTip;

  /**
   * lh布局
   */
  @ViewInject(R.id.ll_lh)
  private LinearLayout lhLayout;

  /**
   * lh text
   */
  @ViewInject(R.id.tv_lh)
  private TextView lhText;

  /**
   * lh icon
   */
  @ViewInject(R.id.iv_lh)
  private ImageView lhIcon;

  /**
   * lh条件
   */
  @ViewInject(R.id.tv_lh_condition)
  private TextView lhConditionText;

  /**
   * lh自定义条件
   */
  @ViewInject(R.id.lh_diy_condition)
  private TextView lhDiyConditionText;

  /**
   * lh推荐提示
   */
  @ViewInject(R.id.iv_lh_recommend_hint)
  private ImageView lhRecommendHint;

  /**
   * lh条件提示
   */
  @ViewInject(R.id.lh_condition_tip)
  private TextView lhConditionTip;

  /**
   * 按钮1
   */
  @ViewInject(R.id.tv_optional_button1)
  private TextView optionalButton1;

  /**
   * 按钮2
   */
  @ViewInject(R.id.tv_optional_button2)
  private TextView optionalButton2;

  /**
   * 按钮1和按钮2之间的分割线
   */
  @ViewInject(R.id.button1_and_button2_divider)
  private View buttonDivider;

  /**
   * loading加载页面
   */
  @ViewInject(R.id.optional_model_loading)
  private ProgressImageView loadingView;

  /**
   * 滑动控件
   */
  @ViewInject(R.id.scroll_optional_model)
  private PullToRefreshScrollView scrollView;

  /**
   * 网络错误布局
   */
  @ViewInject(R.id.fl_network_error)
  private FrameLayout networkErrorLayout;

  /**
   * 最近订单信息布局
   */
  @ViewInject(R.id.digital_recent_content)
  private LinearLayout recentContent;

  /**
   * 总数
   */
  @ViewInject(R.id.digital_pao_user_total)
  private TextView paoUserTotal;

  /**
   * 数量
   */
  @ViewInject(R.id.digital_pao_user_count)
  private TextView paoUserCount;

  /**
   * 最近订单的前四条
   */
  @ViewInject(R.id.list_digital_recent_brief)
  private ListViewForInner recentBriefList;

  /**
   * 展开布局
   */
  @ViewInject(R.id.digital_expandable_layout)
  private ExpandableLayout expandableLayout;

  /**
   * 最近订单的其余条目
   */
  @ViewInject(R.id.list_digital_recent_remain)
  private ListViewForInner recentRemainList;

  /**
   * 展开提示
   */
  @ViewInject(R.id.digital_recent_expand)
  private LinearLayout recentExpand;

  /**
   * 下方分割线
   */
  @ViewInject(R.id.digital_recent_divider)
  private View recentDivider;

  /**
   * DIY说明按钮
   */
  @ViewInject(R.id.iv_diy_model_tip)
  private ImageView diyModelTip;

  /**
   * Built lazily on the first tap of the DIY help icon and reused after that; onDestroy dismisses
   * it if it is still showing.
   */
  private CommonDialog tipDialog;

  /**
   * Null until request 1 succeeds with data, so every condition tap and action button checks it
   * first and does nothing while it is missing.
   */
  private ConditionManager conditionManager;

  /**
   * Last button list from either the page load or a status refresh; onClick reads the type of
   * entry 0 or 1 from here to decide what each action button does.
   */
  private List<ButtonBean> buttonBeans;

  /**
   * 自动开启的状态
   */
  private boolean autoOpenEnabled = false;

  /**
   * 是否选择了复式
   */
  private boolean multiModelSelected = true;

  /**
   * Label, red count and blue count of the multiple ticket, set from the server default on load
   * and replaced when the multi-condition dialog returns; with no label the DIY text falls back to
   * R.string.diy_hint.
   */
  private String multipleLabel;

  /**
   * Sent as the ticket size whenever multiModelSelected is true, both as separate strings to the
   * order or open request and as "red+blue", for example "7+2", to the dialog and analytics.
   */
  private int multipleRedCount, multipleBlueCount;

  /**
   * Single ticket size used when the single radio is checked; defaults to 6 red and 1 blue and is
   * overwritten by the server default group when it carries a simplex entry.
   */
  private int simplexRedCount = 6, simplexBlueCount = 1;

  /**
   * Window x and y of the recent orders block, filled by getLocationInWindow after orders are
   * shown and read by the handler to scroll to the list after it expands.
   */
  private int[] recentLocation = new int[2];

  /**
   * 开奖倒计时
   */
  private long openTimeRemain;

  /**
   * 是否需要刷新状态
   */
  private boolean needsRefresh = false;


  /**
   * The receiver is registered before the first request so a pay-success broadcast can be handled
   * for the whole life of the page; it is removed again in onDestroy.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_optional_model);
    ViewInjectUtils.inject(this);

    BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_pay_success_action")
        .setReceiver(payReceiver).register();

    initViews();
    loadOptionalModel();
    Analytics.onEvent(this, "ssq_auto_success");
  }

  /**
   * Skips the status refresh on the first resume after onCreate, because needsRefresh starts false
   * and only becomes true afterwards. On later resumes it calls refreshStatus(2), unless a
   * condition dialog was just opened, which clears the flag so the return from that dialog also
   * skips one refresh.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (needsRefresh) {
      refreshStatus(2);
    }
    needsRefresh = true;
  }

  /**
   * Clearing all handler callbacks and messages stops the per-second countdown and any pending
   * scroll message before the views go away.
   */
  @Override
  public void onDestroy() {
    if (refreshHandler != null) {
      refreshHandler.removeCallbacksAndMessages(null);
    }
    if (tipDialog != null && tipDialog.isShowing()) {
      tipDialog.dismiss();
    }
    BroadcastUtil.unregisterBroadcast(payReceiver);
    super.onDestroy();
  }

  /**
   * Reads the intent extras, starts the countdown, sets the title bar and registers this activity
   * as the click listener for every tappable view.
   */
  private void initViews() {
    if (getIntent() != null && getIntent().hasExtra(KEY_ISSUE_NO)) {
      issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
    }
    if (getIntent() != null && getIntent().hasExtra(KEY_OPEN_TIME_REMAIN)) {
      openTimeRemain = getIntent().getLongExtra(KEY_OPEN_TIME_REMAIN, 0);
    }

    // refreshHandler and countdownRunnable are instance field initializers, so they already exist
    // here even though they are declared further down. With zero or a missing extra no countdown
    // ticks are posted.
    if (openTimeRemain > 0) {
      refreshHandler.postDelayed(countdownRunnable, 1000);
    }

    backButton.setImageResource(R.drawable.icon_back);
    titleText.setText(String.format(getResources()
            .getString(R.string.double_color_ball_period),
        issueNo));
    trendButton.setText(R.string.double_ball_trend_map);
    trendButton.setVisibility(View.VISIBLE);

    backButton.setOnClickListener(this);
    trendButton.setOnClickListener(this);
    purchaseAllButton.setOnClickListener(this);
    diyMultiModelLayout.setOnClickListener(this);
    diyModelTip.setOnClickListener(this);

    scrollView.setOnRefreshListener(this);
    scrollView.scrollTo(0, 0);

    // The listener is attached before the radio is checked below so that the initial setChecked
    // call also runs it and keeps multiModelSelected in step with the checked button.
    optionalRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.check_multi_model:
            multiModelSelected = true;
            break;
          case R.id.check_single_model:
            multiModelSelected = false;
        }
      }
    });
    // multiModelSelected starts true, so the multiple radio is checked by default when the page
    // opens.
    if (multiModelSelected) {
      multiModelRadio.setChecked(true);
    } else {
      singleModelRadio.setChecked(true);
    }
    sqbText.setOnClickListener(this);
    jobText.setOnClickListener(this);
    dxbText.setOnClickListener(this);
    hzText.setOnClickListener(this);
    lhText.setOnClickListener(this);

    sqbDiyConditionText.setOnClickListener(this);
    jobDiyConditionText.setOnClickListener(this);
    dxbDiyConditionText.setOnClickListener(this);
    hzDiyConditionText.setOnClickListener(this);
    lhDiyConditionText.setOnClickListener(this);

    sqbIcon.setOnClickListener(this);
    jobIcon.setOnClickListener(this);
    dxbIcon.setOnClickListener(this);
    hzIcon.setOnClickListener(this);
    lhIcon.setOnClickListener(this);

    optionalButton1.setOnClickListener(this);
    optionalButton2.setOnClickListener(this);
    networkErrorLayout.setOnClickListener(this);
    recentExpand.setOnClickListener(this);

    // Taking focus away from the two inner lists keeps them from grabbing focus inside the scroll
    // view.
    recentBriefList.setFocusable(false);
    recentRemainList.setFocusable(false);
  }

  /**
   * 加载自定义页面
   */
  private void loadOptionalModel() {
    // Hides the error and content views and shows the spinner; the content only becomes visible
    // once the recent orders reply (code 7) arrives or fails.
    showLoading();

    HashMap<String, String> header = new HashMap<>();
    // The bearer token is read from the stored user each time the request is built; the URL takes
    // the two fixed arguments and the issue number.
    header.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));

    getNewTaskBuilder()
        .url(String.format(ApiUrls.Digital.OPTIONAL_MODEL, "1", "2", issueNo))
        .requestCode(1)
        .method(RequestTask.HttpMethod.GET)
        .headers(header)
        .build().execute();
  }

  /**
   * 更新按钮状态，请求码为2时显示进度提示
   */
  private void refreshStatus(final int requestCode) {
    // Request code 2 shows a blocking progress message that success or mistake hides; code 4 from
    // pull-to-refresh shows none, since the pull widget already shows progress.
    if (requestCode == 2) {
      showProgress("状态更新中");
    }
    // The status request is posted on optionalButton1 with a 500 ms delay, so the reply always
    // arrives after this call returns, and the same request code comes back in success or mistake.
    optionalButton1.postDelayed(new Runnable() {
      @Override
      public void run() {
        getNewTaskBuilder().url(String.format(ApiUrls.Digital.BUTTONS_STATUS, issueNo))
            .requestCode(requestCode)
            .method(RequestTask.HttpMethod.GET)
            .headers(ParametersUtil.buildHeader(OptionalModelActivity.this)).build().execute();
      }
    }, 500);
  }

  /**
   * 提交开启预测
   */
  private void submitOpenNumber(String issueNo, String redCount, String blueCount,
      HashMap<String, String> conditions) {

    // Builds the form body from the issue, ticket size and selected condition parameters and posts
    // it with request code 5; the progress message stays until success or mistake hides it.
    showProgress("正在开启预测");
    HashMap<String, String> params = ParametersUtil.buildOpenNumberParameters(issueNo, redCount,
        blueCount, conditions);

    HashMap<String, String> header = new HashMap<>();
    header.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));

    getNewTaskBuilder().url(ApiUrls.OPEN_NUMBER).requestCode(5)
        .method(RequestTask.HttpMethod.POST).params(params).headers(header).build().execute();
  }


  /**
   * 加载最近订单信息
   */
  private void loadRecentOrders(int requestCode) {

    HashMap<String, String> header = new HashMap<>();
    header.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));

    // The request code passed in decides how the reply is shown: 7 after the first page load
    // reveals the content, 6 after a pull-to-refresh ends the refresh animation.
    getNewTaskBuilder()
        .url(ApiUrls.Digital.RECENT_ORDERS)
        .requestCode(requestCode)
        .method(RequestTask.HttpMethod.GET)
        .headers(header)
        .build().execute();
  }

  @Override
  public void success(int requestCode, String json) {
    super.success(requestCode, json);

    AppLogger.d("自定义页面返回的数据", json);
    ResultEntity resultEntity;
    // Dispatches on the request code used to start each task; code 3 never reaches here because it
    // is only used for the condition dialog's activity result.
    switch (requestCode) {
      case 1:
        // Setting the flag here means the next onResume refreshes the buttons, even if the user
        // returns before the first onResume has run.
        needsRefresh = true;

        resultEntity = Dao.getResultObj(json, OptionalModelEntity.class);
        // A reply that cannot be parsed or has no status switches to the network error layout,
        // which itself reloads on tap. A non-zero code falls through without any view change.
        if (resultEntity == null || resultEntity.getStatus() == null) {
          showError();
          return;
        } else if (resultEntity.getStatus().getCode() == 0) {
          OptionalModelEntity optionalEntity = (OptionalModelEntity) resultEntity.getData();
          if (optionalEntity != null) {
            List<Condition> conditions = optionalEntity.getConditions();
            List<ButtonBean> buttons = optionalEntity.getButtons();
            // The server default group overrides the built-in single size of 6+1 and sets the
            // multiple label and size; when a part is missing the previous values are kept.
            if (optionalEntity.getDefaultGrp() != null &&
                optionalEntity.getDefaultGrp().getSimplex() != null) {
              simplexRedCount = optionalEntity.getDefaultGrp().getSimplex().getRedCount();
              simplexBlueCount = optionalEntity.getDefaultGrp().getSimplex().getBlueCount();
            }
            if (optionalEntity.getDefaultGrp() != null &&
                optionalEntity.getDefaultGrp().getMultiple() != null) {
              multipleLabel = optionalEntity.getDefaultGrp().getMultiple().getLabel();
              multipleRedCount = optionalEntity.getDefaultGrp().getMultiple().getRedCount();
              multipleBlueCount = optionalEntity.getDefaultGrp().getMultiple().getBlueCount();
            }
            // The manager is rebuilt from the server conditions on every successful load, which
            // drops any selection made before a reload.
            conditionManager = new ConditionManager(conditions);
            bindEntity(optionalEntity);
            // setButtons runs before the auto-open check on purpose, since it is the call that
            // sets autoOpenEnabled when any button has type 1.
            setButtons(buttons);

            // When a type 1 button was seen, sqb and job are preselected and the count is forced
            // to 2, leaving room for one more under the limit of three.
            if (autoOpenEnabled && conditionManager != null) {
              conditionManager.setSqbSelected(true);
              conditionManager.setJobSelected(true);
              conditionManager.setSelectedCount(2);
            }
            updateConditionViews(conditionManager);
          }
          // Orders are only requested on code 0; even when the entity data is null this still
          // runs, and its reply with code 7 is what finally replaces the spinner with content.
          loadRecentOrders(7);
        }
        break;
      case 2:
        hideProgress();
        showButtonStatus(json);
        break;
      // Pull-to-refresh updates the buttons and then fetches orders with code 6, whose reply calls
      // onRefreshComplete to end the pull animation.
      case 4:
        showButtonStatus(json);
        loadRecentOrders(6);
        break;
      // On code 0 the page jumps to the product result screen; any other code shows the server
      // message and refreshes the buttons with a progress message. An unparsable status does
      // nothing beyond hiding the progress.
      case 5:
        hideProgress();
        ResultEntity.StatusBean statusBean = Dao.getStatus(json);
        if (statusBean != null) {
          if (statusBean.getCode() == 0) {
            IntentUtil.toProductResult(this, BaseConstants.SSQ_GAME_TYPE.SSQ_MAN, issueNo,
                null, false);
          } else {
            ToastUtil.show(this, statusBean.getMsg());
            refreshStatus(2);
          }
        }
        break;
      case 6:
        showRecentOrders(json, false);
        break;
      case 7:
        showRecentOrders(json, true);
        break;
      default:
        break;
    }
  }

  /**
   * 展示最近的投注订单信息
   *
   * @param json 返回的数据
   */
  private void showRecentOrders(String json, boolean showContent) {
    // Fills the totals and the orders list; the showContent flag only changes what happens when
    // there is nothing to show and how the loading state ends.
    ResultEntity resultEntity = Dao.getResultObj(json, RecentOrderEntity.class);
    if (resultEntity == null || resultEntity.getStatus() == null) {
      // DO nothing
    } else if (resultEntity.getStatus().getCode() == 0) {
      RecentOrderEntity recentOrderEntity = (RecentOrderEntity) resultEntity.getData();
      if (recentOrderEntity != null) {
        // Empty or null totals are shown as "0" rather than blank.
        paoUserTotal.setText(TextUtils.isEmpty( recentOrderEntity.getTotal()) ?"0":recentOrderEntity.getTotal() );
        paoUserCount.setText(TextUtils.isEmpty(recentOrderEntity.getCount()) ?"0":recentOrderEntity.getCount());
        List items = recentOrderEntity.getItems();
        if (items != null) {
          // More than four orders are split so the first four always show and the rest live in the
          // collapsible layout; for 6 items, indices 0 to 3 go to the brief list and 4 and 5 to
          // the remaining list.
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
            briefAdapter.setShowDivider(false);
            remainAdapter.setShowDivider(false);
            recentBriefList.setAdapter(briefAdapter);
            recentRemainList.setAdapter(remainAdapter);

            // The expand hint is only offered while the remaining list is still collapsed; once
            // the user has expanded it, a refresh keeps it hidden.
            if (expandableLayout.isExpanded()) {
              recentExpand.setVisibility(View.GONE);
            } else {
              recentExpand.setVisibility(View.VISIBLE);
            }
          } else {
            recentExpand.setVisibility(View.GONE);
            RecentOrderAdapter adapter = new RecentOrderAdapter(this, items);
            adapter.setShowDivider(false);
            recentBriefList.setAdapter(adapter);
          }
          recentContent.setVisibility(View.VISIBLE);
          // The block is made visible first so its window position is meaningful; the stored y is
          // used later to scroll after expansion.
          recentContent.getLocationInWindow(recentLocation);
        } else {
          // A successful reply with no item list hides the block but keeps its space, whether it
          // came from the first load or a refresh.
          recentContent.setVisibility(View.INVISIBLE);
        }
      } else {
        if (showContent) {
          recentContent.setVisibility(View.INVISIBLE);
        }
      }
    } else {
      if (showContent) {
        recentContent.setVisibility(View.INVISIBLE);
      }
    }

    // The first load (code 7) reveals the page here whatever the orders reply contained; a refresh
    // (code 6) only ends the pull animation.
    if (showContent) {
      showContent();
    } else {
      scrollView.onRefreshComplete();
    }
  }

  /**
   * 展示按钮的状态
   *
   * @param json 返回的数据
   */
  private void showButtonStatus(String json) {
    // Only a parsed reply with code 0 and data updates the subtitle and buttons; anything else
    // leaves them untouched, and the caller has already hidden any progress.
    ResultEntity resultEntity = Dao.getResultObj(json, ButtonsStatusEntity.class);
    if (resultEntity == null || resultEntity.getStatus() == null) {
      // DO nothing
    } else if (resultEntity.getStatus().getCode() == 0) {
      ButtonsStatusEntity statusEntity = (ButtonsStatusEntity) resultEntity.getData();
      if (statusEntity != null) {
        subtitleText.setText(TextUtils.isEmpty(statusEntity.getSubtitle()) ?
            "" : statusEntity.getSubtitle());
        // The new list replaces buttonBeans, so later taps act on the refreshed types.
        setButtons(statusEntity.getButtons());
      }
    }
  }

  @Override
  public void mistake(int requestCode, RequestTask.RequestError.ErrorType errorType, String error) {
    super.mistake(requestCode, errorType, error);
    // Each failing request undoes its own loading state: the page load shows the error layout,
    // status and open requests hide progress, and refresh requests end the pull animation. A
    // failed first orders load still reveals the page with the orders block hidden.
    switch (requestCode) {
      case 1:
        showError();
        break;
      case 2:
        hideProgress();
        break;
      case 4:
        scrollView.onRefreshComplete();
        break;
      case 5:
        hideProgress();
        break;
      case 6:
        recentContent.setVisibility(View.INVISIBLE);
        scrollView.onRefreshComplete();
        break;
      case 7:
        recentContent.setVisibility(View.INVISIBLE);
        showContent();
        break;
      default:
        break;
    }
  }

  /**
   * 根据条件更新条件选择布局
   */
  private void updateConditionViews(ConditionManager conditionManager) {
    // Pushes the manager's selection, recommendation flags, condition texts and tips into the five
    // rows; null texts become empty strings. It does nothing while the manager is null.
    if (conditionManager != null) {
      sqbIcon.setSelected(conditionManager.isSqbSelected());
      jobIcon.setSelected(conditionManager.isJobSelected());
      dxbIcon.setSelected(conditionManager.isDxbSelected());
      hzIcon.setSelected(conditionManager.isHzSelected());
      lhIcon.setSelected(conditionManager.isLhSelected());

      // The row layout and its icon share the selected state so the selector drawables of both
      // match.
      sqbLayout.setSelected(conditionManager.isSqbSelected());
      jobLayout.setSelected(conditionManager.isJobSelected());
      dxbLayout.setSelected(conditionManager.isDxbSelected());
      hzLayout.setSelected(conditionManager.isHzSelected());
      lhLayout.setSelected(conditionManager.isLhSelected());

      // INVISIBLE rather than GONE keeps each row's layout stable whether or not its hint is
      // shown.
      sqbRecommendHint.setVisibility(conditionManager.isSqbRecommended() ? View.VISIBLE : View.INVISIBLE);
      jobRecommendHint.setVisibility(conditionManager.isJobRecommended() ? View.VISIBLE : View.INVISIBLE);
      dxbRecommendHint.setVisibility(conditionManager.isDxbRecommended() ? View.VISIBLE : View.INVISIBLE);
      hzRecommendHint.setVisibility(conditionManager.isHzRecommended() ? View.VISIBLE : View.INVISIBLE);
      lhRecommendHint.setVisibility(conditionManager.isLhRecommended() ? View.VISIBLE : View.INVISIBLE);

      sqbConditionText.setText(TextUtils.isEmpty(conditionManager.getSqbCondition()) ?
          "" : conditionManager.getSqbCondition());
      jobConditionText.setText(TextUtils.isEmpty(conditionManager.getJobCondition()) ?
          "" : conditionManager.getJobCondition());
      dxbConditionText.setText(TextUtils.isEmpty(conditionManager.getDxbCondition()) ?
          "" : conditionManager.getDxbCondition());
      hzConditionText.setText(TextUtils.isEmpty(conditionManager.getHzCondition()) ?
          "" : conditionManager.getHzCondition());
      lhConditionText.setText(TextUtils.isEmpty(conditionManager.getLhCondition()) ?
          "" : conditionManager.getLhCondition());

      sqbConditionTip.setText(TextUtils.isEmpty(conditionManager.getSqbConditionTip()) ?
          "" : conditionManager.getSqbConditionTip());

      jobConditionTip.setText(TextUtils.isEmpty(conditionManager.getJobConditionTip()) ?
          "" : conditionManager.getJobConditionTip());

      dxbConditionTip.setText(TextUtils.isEmpty(conditionManager.getDxbConditionTip()) ?
          "" : conditionManager.getDxbConditionTip());

      hzConditionTip.setText(TextUtils.isEmpty(conditionManager.getHzConditionTip()) ?
          "" : conditionManager.getHzConditionTip());

      lhConditionTip.setText(TextUtils.isEmpty(conditionManager.getLhConditionTip()) ?
          "" : conditionManager.getLhConditionTip());
    }
  }

  /**
   * 设置按钮状态
   */
  private void setButtons(List<ButtonBean> buttons) {
    // Maps each button type to a click state and colour: types 1, 2 and 5 are clickable and 3 and
    // 4 are greyed. A type 1 anywhere also sets autoOpenEnabled, which nothing here clears again.
    if (buttons != null) {
      this.buttonBeans = buttons;
      // Only lists of one or two entries change the views; an empty list or one with more than two
      // keeps the previous button layout while still replacing buttonBeans.
      switch (buttons.size()) {
        case 1:
          buttonDivider.setVisibility(View.GONE);
          optionalButton2.setVisibility(View.GONE);
          optionalButton1.setText(TextUtils.isEmpty(buttons.get(0).getTitle()) ?
              "" : buttons.get(0).getTitle());
          // With a single button, type 2 uses color_size_h; with two buttons it uses color_size_b
          // instead. Types outside 1 to 5 leave the button's clickability and colour unchanged.
          switch (buttons.get(0).getType()) {
            case 1:
              autoOpenEnabled = true;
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
          }
          break;
        case 2:
          buttonDivider.setVisibility(View.VISIBLE);
          optionalButton2.setVisibility(View.VISIBLE);

          optionalButton1.setText(TextUtils.isEmpty(buttons.get(0).getTitle()) ?
              "" : buttons.get(0).getTitle());
          optionalButton2.setText(TextUtils.isEmpty(buttons.get(1).getTitle()) ?
              "" : buttons.get(1).getTitle());

          switch (buttons.get(0).getType()) {
            case 1:
              autoOpenEnabled = true;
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

          switch (buttons.get(1).getType()) {
            case 1:
              autoOpenEnabled = true;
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
      // A null list hides the second button and the divider but keeps the first button and the
      // previous buttonBeans.
      buttonDivider.setVisibility(View.GONE);
      optionalButton2.setVisibility(View.GONE);
    }
  }

  /**
   * 将OptionalModelEntity传递的值绑定到控件
   */
  private void bindEntity(OptionalModelEntity optionalModelEntity) {
    if (optionalModelEntity != null) {
      // A negative remaining time means the draw has passed: the countdown is stopped and the live
      // reminder is shown instead. Zero or more shows the current value, which the runnable keeps
      // updating.
      if (openTimeRemain < 0) {
        refreshHandler.removeCallbacks(countdownRunnable);
        countdownTipText.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        liveRemindText.setVisibility(View.VISIBLE);
      } else {
        countdownTipText.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        liveRemindText.setVisibility(View.GONE);

        countdownText.setText(TimeUtil.formatDateTime1(openTimeRemain));
      }

      subtitleText.setText(TextUtils.isEmpty(optionalModelEntity.getSubtitle()) ?
          "" : optionalModelEntity.getSubtitle());

      // Joins the description lines with a newline between them and none at the end; ["a", "b",
      // "c"] becomes "a\nb\nc". A null list clears the text.
      if (optionalModelEntity.getDesc() != null) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < optionalModelEntity.getDesc().size(); i++) {
          if (i == optionalModelEntity.getDesc().size() - 1) {
            sb.append(optionalModelEntity.getDesc().get(i));
          } else {
            sb.append(optionalModelEntity.getDesc().get(i));
            sb.append("\n");
          }
        }

        descText.setText(sb.toString());
      } else {
        descText.setText("");
      }

      // Reads multipleLabel, so it must run after the default group has been copied in success.
      diyMultiConditionText.setText(TextUtils.isEmpty(multipleLabel) ?
          getResources().getString(R.string.diy_hint) : multipleLabel);
    } else {
      // With no entity the countdown is stopped and the views are left as they were.
      refreshHandler.removeCallbacks(countdownRunnable);
    }
  }

  /**
   * 展开最近订单后滚动到订单列表的位置
   */
  private Handler refreshHandler = new Handler() {
    // Message 1 is sent 200 ms after the expand tap, which gives the expandable layout time to
    // open before the scroll.
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          ScrollView refreshableView = scrollView.getRefreshableView();
          // Scrolls so the orders block sits just below a 48 dp bar and the status bar: with y =
          // 1200 px, 48 dp = 144 px at density 3 and a 72 px status bar, the target is 1200 - 144
          // - 72 = 984.
          refreshableView.smoothScrollTo(0, Math.abs(recentLocation[1]) -
              DensityUtil.dip2px(OptionalModelActivity.this, 48) - MainActivity.statusBarHeight);
          AppLogger.d("滑动距离", recentLocation[1] + "");
          break;
      }
    }
  };

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    // Uses code 4, which refreshes the buttons and then the recent orders, with no blocking
    // progress message.
    refreshStatus(4);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null) {
      return;
    }
    // Request code 3 is the one passed to every showConditionDialog call; key_type "0" is the
    // multiple ticket and "1" to "5" are the sqb, job, dxb, hz and lh conditions, in the same
    // order as the type strings sent from onClick.
    if (resultCode == RESULT_OK && requestCode == 3) {
      String type = "";
      if (data.hasExtra("key_type")) {
        type = data.getStringExtra("key_type");
      }
      switch (type) {
        case "0":
          addMultiCondition(data);
          break;
        case "1":
          addCondition(data, 1);
          break;
        case "2":
          addCondition(data, 2);
          break;
        case "3":
          addCondition(data, 3);
          break;
        case "4":
          addCondition(data, 4);
          break;
        case "5":
          addCondition(data, 5);
          break;
        default:
          break;
      }
      // Redraws all five rows after any result, so an edited condition text or tip appears at
      // once.
      updateConditionViews(conditionManager);
    }
  }

  /**
   * 添加条件
   * 
   * @param data 要添加的条件
   * @param type 添加的条件的类型
   */
  private void addCondition(Intent data, int type) {
    // Copies the returned condition's description, value, condition text and recommend flag into
    // the matching slot; it does not change which conditions are selected or the selected count.
    switch (type) {
      case 1:
        Condition sqbCondition = (Condition) data.getSerializableExtra("key_condition");
        conditionManager.updateSqbCondition(sqbCondition.getDesc(), sqbCondition.getValue(), sqbCondition.getCdt_desc(),
            sqbCondition.getIs_recommend());
        break;
      case 2:
        Condition jobCondition = (Condition) data.getSerializableExtra("key_condition");
        conditionManager.updateJobCondition(jobCondition.getDesc(), jobCondition.getValue(), jobCondition.getCdt_desc(),
            jobCondition.getIs_recommend());
        break;
      case 3:
        Condition dxbCondition = (Condition) data.getSerializableExtra("key_condition");
        conditionManager.updateDxbCondition(dxbCondition.getDesc(), dxbCondition.getValue(), dxbCondition.getCdt_desc(),
            dxbCondition.getIs_recommend());
        break;
      case 4:
        Condition hzCondition = (Condition) data.getSerializableExtra("key_condition");
        conditionManager.updateHzCondition(hzCondition.getDesc(), hzCondition.getValue(), hzCondition.getCdt_desc(),
            hzCondition.getIs_recommend());
        break;
      case 5:
        Condition lhCondition = (Condition) data.getSerializableExtra("key_condition");
        conditionManager.updateLhCondition(lhCondition.getDesc(), lhCondition.getValue(), lhCondition.getCdt_desc(),
            lhCondition.getIs_recommend());
        break;
      default:
        break;
    }
  }

  /**
   * 添加MultiCondition
   */
  private void addMultiCondition(Intent data) {
    // A missing extra leaves the ticket size unchanged. When present it replaces label and counts
    // and also checks the multiple radio, so the edited size is the one that will be used.
    MultiCondition multiCondition = (MultiCondition) data.getSerializableExtra("key_multi_condition");
    if (multiCondition != null) {
      multipleLabel = multiCondition.getLabel();
      multipleRedCount = multiCondition.getRedCount();
      multipleBlueCount = multiCondition.getBlueCount();
      diyMultiConditionText.setText(TextUtils.isEmpty(multipleLabel) ? getResources()
          .getString(R.string.diy_hint) : multipleLabel);
      multiModelSelected = true;
      multiModelRadio.setChecked(true);
    }
  }

  @Override
  public void onClick(View v) {
    // Condition and action taps return early once handled, while the other cases break; both
    // simply end the click.
    switch (v.getId()) {
      case R.id.left_button:
        finish();
        break;
      case R.id.right_text:
        IntentUtil.toTrendMap(this);
        break;
      case R.id.btn_purchase_all_packages:
        Analytics.onEvent(this, "ssq_auto_all");
        IntentUtil.toAllCommodities(this, "4", issueNo);
        break;
      case R.id.digital_recent_expand:
        Analytics.onEvent(this, "ssq_auto_unfold");
        // Expands only once and hides the hint and divider; the scroll message is still sent on
        // every tap so the list is brought into view again.
        if (!expandableLayout.isExpanded()) {
          expandableLayout.setExpanded(true);
          recentExpand.setVisibility(View.INVISIBLE);
          recentDivider.setVisibility(View.INVISIBLE);
        }
        refreshHandler.sendEmptyMessageDelayed(1, 200);
        break;
      case R.id.diy_multi_model:
        if (FastClickGuard.isFastClick()) {
          return;
        }
        // Clearing the flag makes the onResume that follows the dialog skip the button refresh;
        // that onResume sets it back to true.
        needsRefresh = false;
        // Passes the current size as "red+blue", for example "7+2", with result code 3 so
        // onActivityResult receives the chosen size.
        IntentUtil
            .showConditionDialog(this, "1", "0",
                multipleRedCount + "+" + multipleBlueCount,
                3);
        break;
      case R.id.sqb_diy_condition:
        if (conditionManager == null || FastClickGuard.isFastClick()) {
          return;
        } else {
          // Editing is allowed for an already selected condition or while fewer than three are
          // selected; with three selected, an unselected condition cannot be edited and only the
          // limit toast appears. FastClickGuard drops rapid repeat taps before a second dialog
          // opens.
          if (conditionManager.getSelectedCount() >= 3 && !conditionManager.isSqbSelected()) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            // Same flag handling as the multiple dialog; the dialog's type "1" comes back as
            // key_type "1" and updates the sqb slot.
            needsRefresh = false;
            IntentUtil
                .showConditionDialog(this, "1", "1", conditionManager.getSqbCondition(),
                    3);
          }
          return;
        }
      case R.id.job_diy_condition:
        if (conditionManager == null || FastClickGuard.isFastClick()) {
          return;
        } else {
          if (conditionManager.getSelectedCount() >= 3 && !conditionManager.isJobSelected()) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            needsRefresh = false;
            IntentUtil
                .showConditionDialog(this, "1", "2", conditionManager.getJobCondition(),
                    3);
          }
          return;
        }
      case R.id.dxb_diy_condition:
        if (conditionManager == null || FastClickGuard.isFastClick()) {
          return;
        } else {
          if (conditionManager.getSelectedCount() >= 3 && !conditionManager.isDxbSelected()) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            needsRefresh = false;
            IntentUtil
                .showConditionDialog(this, "1", "3", conditionManager.getDxbCondition(),
                    3);
          }
          return;
        }
      case R.id.hz_diy_condition:
        if (conditionManager == null || FastClickGuard.isFastClick()) {
          return;
        } else {
          if (conditionManager.getSelectedCount() >= 3 && !conditionManager.isHzSelected()) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            needsRefresh = false;
            IntentUtil
                .showConditionDialog(this, "1", "4", conditionManager.getHzCondition(),
                    3);
          }
          return;
        }
      case R.id.lh_diy_condition:
        if (conditionManager == null || FastClickGuard.isFastClick()) {
          return;
        } else {
          if (conditionManager.getSelectedCount() >= 3 && !conditionManager.isLhSelected()) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            needsRefresh = false;
            IntentUtil
                .showConditionDialog(this, "1", "5", conditionManager.getLhCondition(),
                    3);
          }
          return;
        }
      // The label and the icon both toggle the condition. Deselecting is always allowed; selecting
      // is refused once three are selected. The manager flag, icon, layout and count change
      // together, so the count stays equal to the number of selected rows.
      case R.id.tv_sqb:
      case R.id.iv_sqb:
        if (conditionManager == null) {
          return;
        } else {
          if (conditionManager.isSqbSelected()) {
            conditionManager.setSqbSelected(false);
            sqbIcon.setSelected(false);
            sqbLayout.setSelected(false);
            conditionManager.decreaseSelectedCount();
          } else if (conditionManager.getSelectedCount() >= 3) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            conditionManager.setSqbSelected(true);
            sqbIcon.setSelected(true);
            sqbLayout.setSelected(true);
            conditionManager.increaseSelectedCount();
          }
          return;
        }
      case R.id.tv_job:
      case R.id.iv_job:
        if (conditionManager == null) {
          return;
        } else {
          if (conditionManager.isJobSelected()) {
            conditionManager.setJobSelected(false);
            jobIcon.setSelected(false);
            jobLayout.setSelected(false);
            conditionManager.decreaseSelectedCount();
          } else if (conditionManager.getSelectedCount() >= 3) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            conditionManager.setJobSelected(true);
            jobIcon.setSelected(true);
            jobLayout.setSelected(true);
            conditionManager.increaseSelectedCount();
          }
          return;
        }
      case R.id.tv_dxb:
      case R.id.iv_dxb:
        if (conditionManager == null) {
          return;
        } else {
          if (conditionManager.isDxbSelected()) {
            conditionManager.setDxbSelected(false);
            dxbIcon.setSelected(false);
            dxbLayout.setSelected(false);
            conditionManager.decreaseSelectedCount();
          } else if (conditionManager.getSelectedCount() >= 3) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            conditionManager.setDxbSelected(true);
            dxbIcon.setSelected(true);
            dxbLayout.setSelected(true);
            conditionManager.increaseSelectedCount();
          }
          return;
        }

      case R.id.tv_hz:
      case R.id.iv_hz:
        if (conditionManager == null) {
          return;
        } else {
          if (conditionManager.isHzSelected()) {
            conditionManager.setHzSelected(false);
            hzIcon.setSelected(false);
            hzLayout.setSelected(false);
            conditionManager.decreaseSelectedCount();
          } else if (conditionManager.getSelectedCount() >= 3) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            conditionManager.setHzSelected(true);
            hzIcon.setSelected(true);
            hzLayout.setSelected(true);
            conditionManager.increaseSelectedCount();
          }
          return;
        }
      case R.id.tv_lh:
      case R.id.iv_lh:
        if (conditionManager == null) {
          return;
        } else {
          if (conditionManager.isLhSelected()) {
            conditionManager.setLhSelected(false);
            lhIcon.setSelected(false);
            lhLayout.setSelected(false);
            conditionManager.decreaseSelectedCount();
          } else if (conditionManager.getSelectedCount() >= 3) {
            ToastUtil.show(this, getResources().
                getString(R.string.max_conditions_limit_tip));
          } else {
            conditionManager.setLhSelected(true);
            lhIcon.setSelected(true);
            lhLayout.setSelected(true);
            conditionManager.increaseSelectedCount();
          }
          return;
        }
      // The action depends on the type of the first button from the last status: 1 opens the DIY
      // commodities page, 2 the product result, 5 submits an open prediction, and 3 and 4 do
      // nothing.
      case R.id.tv_optional_button1:
        if (buttonBeans != null && buttonBeans.size() > 0) {
          switch (buttonBeans.get(0).getType()) {
            case 1:
              if (conditionManager == null) {
                return;
              } else {
                // At least one condition must be selected; the radio state then picks the multiple
                // or single red and blue counts sent along with the condition parameters and their
                // descriptions.
                if (conditionManager.getSelectedCount() < 1) {
                  ToastUtil.showRes(this, R.string.min_conditions_limit_tip);
                } else if (multiModelSelected) {
                  IntentUtil.toDiyCommodities(this, "2", issueNo, multipleRedCount + "",
                      multipleBlueCount + "",
                      conditionManager.getConditionParams(), conditionManager.getConditionDesc());
                } else {
                  IntentUtil.toDiyCommodities(this, "2", issueNo, simplexRedCount + "",
                      simplexBlueCount + "",
                      conditionManager.getConditionParams(), conditionManager.getConditionDesc());
                }
              }
              break;
            case 2:
              Analytics.onEvent(this, "ssq_auto_check");
              IntentUtil.toProductResult(this, BaseConstants.SSQ_GAME_TYPE.SSQ_MAN, issueNo,
                  null, false);
              break;
            case 3:

              break;
            case 4:

              break;
            // Submits with the ticket size the radio selects; analytics are sent right after the
            // request is started, without waiting for its reply.
            case 5:
              if (conditionManager == null) {
                return;
              } else {
                if (conditionManager.getSelectedCount() < 1) {
                  ToastUtil.showRes(this, R.string.min_conditions_limit_tip);
                  return;
                } else if (multiModelSelected) {
                  submitOpenNumber(issueNo, multipleRedCount + "", multipleBlueCount + "",
                      conditionManager.getConditionParams());
                } else {
                  submitOpenNumber(issueNo, simplexRedCount + "", simplexBlueCount + "",
                      conditionManager.getConditionParams());
                }
                submitAnalyticsData();
              }
              break;
          }
        }
        break;
      case R.id.tv_optional_button2:
        // Same type handling as the first button, but reading the second entry, so it only acts
        // when the last list held at least two buttons.
        if (buttonBeans != null && buttonBeans.size() > 1) {
          switch (buttonBeans.get(1).getType()) {
            case 1:
              if (conditionManager == null) {
                return;
              } else {
                if (conditionManager.getSelectedCount() < 1) {
                  ToastUtil.showRes(this, R.string.min_conditions_limit_tip);
                } else if (multiModelSelected) {
                  IntentUtil.toDiyCommodities(this, "2", issueNo, multipleRedCount + "",
                      multipleBlueCount + "",
                      conditionManager.getConditionParams(), conditionManager.getConditionDesc());
                } else {
                  IntentUtil.toDiyCommodities(this, "2", issueNo, simplexRedCount + "",
                      simplexBlueCount + "",
                      conditionManager.getConditionParams(), conditionManager.getConditionDesc());
                }
              }
              break;
            case 2:
              Analytics.onEvent(this, "ssq_auto_check");
              IntentUtil.toProductResult(this, BaseConstants.SSQ_GAME_TYPE.SSQ_MAN, issueNo,
                  null, false);
              break;
            case 3:

              break;
            case 4:

              break;
            case 5:

              if (conditionManager == null) {
                return;
              } else {
                if (conditionManager.getSelectedCount() < 1) {
                  ToastUtil.showRes(this, R.string.min_conditions_limit_tip);
                  return;
                } else if (multiModelSelected) {
                  submitOpenNumber(issueNo, multipleRedCount + "", multipleBlueCount + "",
                      conditionManager.getConditionParams());
                } else {
                  submitOpenNumber(issueNo, simplexRedCount + "", simplexBlueCount + "",
                      conditionManager.getConditionParams());
                }
                submitAnalyticsData();
              }
              break;
          }
        }
        break;
      case R.id.iv_diy_model_tip:
        Analytics.onEvent(this, "ssq_auto_open_buy_help");
        // The dialog lists the lines of R.array.digital_diy_tip_arr through OptionalTipAdapter and
        // is created once, then shown again on later taps.
        if (tipDialog == null) {
          tipDialog = new CommonDialog.Builder(this)
              .setTitleRes(R.string.digital_diy_tip_title)
              .setAdapter(new OptionalTipAdapter(this,
                  Arrays.asList(
                      getResources().getStringArray(R.array.digital_diy_tip_arr))))
              .setConfirmText(R.string.digital_diy_tip_known)
              .create();
        }
        tipDialog.show();
        break;
      // The error layout is the retry control; tapping it repeats the full page load starting from
      // the spinner.
      case R.id.fl_network_error:
        loadOptionalModel();
        break;
    }
  }

  /**
   * The scroll view is INVISIBLE rather than GONE while loading, so it keeps its layout; the error
   * state uses GONE.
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

  /**
   * Called once the recent orders reply or failure for code 7 arrives, which ends the loading
   * state started by loadOptionalModel.
   */
  private void showContent() {
    loadingView.setVisibility(View.GONE);
    scrollView.setVisibility(View.VISIBLE);
    networkErrorLayout.setVisibility(View.GONE);
  }

  /**
   * Ticks once a second through refreshHandler, lowering openTimeRemain by 1 on each run.
   */
  private Runnable countdownRunnable = new Runnable() {
    @Override
    public void run() {
      openTimeRemain -= 1;

      // The value 0 is still shown and one more tick is posted; the tick after that makes it
      // negative and switches to the live reminder without posting again. Starting from 2: shows
      // 1, then 0, then hides.
      if (openTimeRemain < 0) {
        countdownTipText.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        liveRemindText.setVisibility(View.VISIBLE);
        return;
      }
      countdownText.setText(TimeUtil.formatDateTime1(openTimeRemain));
      refreshHandler.postDelayed(countdownRunnable, 1000);
    }
  };

  /**
   * Sends the manager's analytics parameters plus "hlb" set to the chosen size as "red+blue", for
   * example "6+1" for the default single ticket; it does nothing while the manager is null.
   */
  public void submitAnalyticsData() {

    if (conditionManager == null) {
      return;
    }

    HashMap<String, String> map = conditionManager.getAnalyticsParams();

    if (multiModelSelected) {
      map.put("hlb", multipleRedCount + "+" + multipleBlueCount);
    } else {
      map.put("hlb", simplexRedCount + "+" + simplexBlueCount);
    }

    Analytics.onEventWithParams(this, "ssq_auto_open", map);
  }

  // 支付成功广播
  private BroadcastReceiver payReceiver = new BroadcastReceiver() {

    // Reacts only to the pay-success action and only when key_pdt_type matches TYPE_SSQ_MAN; a
    // missing extra is treated as an empty string, which does not match.
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals("com.sina.lottery.gai_pay_success_action")) {
        String pdtType = intent.hasExtra("key_pdt_type") ?
            intent.getStringExtra("key_pdt_type") : "";

        if (BaseConstants.PDT_TYPE.TYPE_SSQ_MAN.getValue().equals(pdtType)) {
          // Opens the product result for this issue with the last argument true, unlike the button
          // and open-success paths, which pass false.
          IntentUtil.toProductResult(OptionalModelActivity.this, BaseConstants.SSQ_GAME_TYPE.SSQ_MAN,
              issueNo, null, true);
        }
      }
    }
  };
}
