/*
 * Shows one lottery tab: the current issue number with a countdown to its draw, a list of expert
 * plans for that issue, and a pull-to-refresh list of previous forecasts with a header view. Data
 * arrives through a chain of requests keyed by request code. Code 1 loads issue info, code 2 loads
 * the expert list, which needs that issue number, and code 3 loads previous forecasts and redraws
 * the page. The success and mistake callbacks move the chain from one step to the next. Later
 * resumes use code 5 to refresh only the issue header and code 4 to reload experts, and a shared
 * handler ticks the countdown once per second.
 */
package com.sina.lottery.gai.digital;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.utils.storage.SharedUtil;
import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshListView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.base.WebViewActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.digital.adapter.PreviousForecastAdapter;
import com.sina.lottery.gai.digital.adapter.RecentOrderAdapter;
import com.sina.lottery.gai.digital.entity.IssueInfoEntity;
import com.sina.lottery.gai.digital.entity.PreviousForecastListEntity;
import com.sina.lottery.gai.digital.entity.ProfessorInfo;
import com.sina.lottery.gai.digital.entity.ProfessorInfoListEntity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.utils.TimeUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.entity.UserCenterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Network results come back through the overridden success and mistake callbacks, switched on the
 * request code given to each task builder; view clicks are all handled in onClick by view id.
 */
public class DigitalFragment extends BaseFragment implements View.OnClickListener {

    //app引导
    public static String APP_REMIND_KEY = "digital_app_remind_button";

    //fragment的view
    private View fragmentView, headerView;

    //以往预测列表
    @ViewInject(parentId = R.layout.fragment_digital, value = R.id.previous_digital_forcast_list)
    private PullToRefreshListView forecastListView;

    //标题
    @ViewInject(parentId = R.layout.fragment_digital, value = R.id.title)
    private TextView titleView;
    //进度条
    @ViewInject(parentId = R.layout.fragment_digital, value = R.id.progress)
    private ProgressImageView progressView;

    //开奖按钮
    @ViewInject(parentId = R.layout.fragment_digital, value = R.id.right_text)
    private TextView rightTextView;
    /**
     * Fields whose parentId is the header layout are bound from headerView, which is added to the
     * forecast list as its header.
     */
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.issue_info_container)
    private LinearLayout issueInfoContainer;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.issue_num)
    private TextView issueNumView;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.lottery_countdown_remind)
    private TextView lotteryCountdownRemindView;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.digital_count_down)
    private TextView digitalCountDownView;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.live_remind)
    private TextView liveRemindView;

    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.big_data)
    private ImageView bigDataView;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.custom)
    private ImageView customView;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.exclude_retain)
    private ImageView excludeRetainView;

    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.professor_list_open)
    private LinearLayout professorListOpenView;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.professor_num)
    private TextView professorNumView;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.professor_list)
    private ListViewForInner professorListView;

    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.previous_title_container)
    private FrameLayout previousTitleContainer;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.app_remind_container)
    private LinearLayout appRemindContainer;
    @ViewInject(parentId = R.layout.digital_header_view, value = R.id.close_app_remind)
    private ImageView closeAppRemindView;


    //没有网络的布局
    @ViewInject(parentId = R.layout.fragment_digital, value = R.id.fl_network_error)
    public FrameLayout networkErrorLayout;

    /**
     * Fake status bar strip, shown and sized to the real status bar height in initViews on API 19
     * and up.
     */
    @ViewInject(R.id.fake_status_bar_layout)
    private View topView;

    //以往预测适配器
    private PreviousForecastAdapter forecastAdapter;

    //大师适配器
    private RecentOrderAdapter professorAdapter;
    //期号数据
    private IssueInfoEntity issueInfo;
    //以往预测数据
    private List<PreviousForecastListEntity> previousForecastList = new ArrayList<>();

    //导师方案数据
    private ProfessorInfoListEntity professorInfoList;
    //导师方案列表
    private List<ProfessorInfo> professorInfos = new ArrayList<>();

    //首次resume标识
    private boolean firstResume = true;
    //头部是否已添加到列表
    private boolean headerAdded = false;
    //倒计时数据
    private long remainingTime;
    /**
     * Carries the countdown ticks. Every path that starts a tick first removes pending callbacks,
     * so only one tick chain runs at a time.
     */
    private Handler handler = new Handler();
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts down by one per 1000 ms. Example: from 2 it shows 1, then 0, then at -1 it
            // switches to the live reminder and stops posting.
            remainingTime--;
            // Once time runs out, the chain ends without reposting itself, so the countdown stays
            // stopped until issue info is loaded again.
            if (remainingTime < 0L) {
                lotteryCountdownRemindView.setVisibility(View.GONE);
                digitalCountDownView.setVisibility(View.GONE);
                liveRemindView.setVisibility(View.VISIBLE);
                return;
            }
            digitalCountDownView.setText(TimeUtil.formatDateTime1(remainingTime));
            handler.postDelayed(countDownRunnable, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only on the first call; later calls reuse the views built before.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_digital, null);
        }
        if (headerView == null) {
            headerView = inflater.inflate(R.layout.digital_header_view, null);
        }
        // Inject twice so fields from both layouts are bound before initViews touches them.
        ViewInjectUtils.inject(this, fragmentView);
        ViewInjectUtils.inject(this, headerView);
        //获取数据
        requestIssueInfo();
        //初始化view
        initViews();
        //显示进度条
        progressView.setVisibility(View.VISIBLE);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the issue header on every resume after the first, which also restarts the
        // countdown stopped in onPause.
        if (!firstResume) {
            requestIssueInfoRefresh();
        }
        firstResume = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tick chain while paused so remainingTime does not keep running in the
        // background.
        handler.removeCallbacks(countDownRunnable);
    }

    private void initViews() {
        titleView.setText(getString(R.string.digital_title));
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(getString(R.string.digital_result_live));
        rightTextView.setOnClickListener(this);
        int statusBarHeight = DensityUtil.getStatusBarHeight(getActivity());
        // On API 19 and up the strip takes the status bar height. A height of 0 or less keeps the
        // height set in the layout.
        if (Build.VERSION.SDK_INT >= 19) {
            topView.setVisibility(View.VISIBLE);
            if (statusBarHeight > 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topView.getLayoutParams();
                lp.height = statusBarHeight;
                topView.setLayoutParams(lp);
            }
        } else {
            topView.setVisibility(View.GONE);
        }
        // The header must be added before setAdapter in updateForecastViews for the list to show
        // it on every platform level.
        if (!headerAdded) {
            forecastListView.getRefreshableView().addHeaderView(headerView);
            headerAdded = true;
        }
        // Pull-down restarts the whole chain at request 1. Pull-up is not handled.
        forecastListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestIssueInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        bigDataView.setOnClickListener(this);
        customView.setOnClickListener(this);
        excludeRetainView.setOnClickListener(this);
        networkErrorLayout.setOnClickListener(this);
        //专家方案设置
        professorListOpenView.setOnClickListener(this);
        // The banner and its close button share the stored flag, so both stay hidden once the user
        // has closed the banner.
        boolean appRemind = (boolean) SharedUtil.get(getActivity(), APP_REMIND_KEY, true);
        appRemindContainer.setVisibility(appRemind ? View.VISIBLE : View.GONE);
        closeAppRemindView.setVisibility(appRemind ? View.VISIBLE : View.GONE);
        closeAppRemindView.setOnClickListener(this);
    }

    /**
     * 获取期号
     */
    private void requestIssueInfo() {
        // Request code 1; its result is handled in case 1 of success and mistake.
        getNewTaskBuilder().url(ApiUrls.Api.ISSUE_INFO).requestCode(1).method(RequestMethod.HttpMethod.GET).build().execute();
    }

    /**
     * 获取导师方案
     */
    private void requestProfessors() {
        // The professor list URL needs an issue number, so nothing is sent until issue info has
        // loaded with a non-empty number. In that case the chain moves straight on to request 3.
        if (issueInfo != null && !TextUtils.isEmpty(issueInfo.getIssueNo())) {
            // The expert request carries the user's JWT as a Bearer Authorization header.
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", "Bearer " + new UserCenterEntity().getJwttoken(getContext()));
            // Request code 2. The URL is filled with the current issue number and the fixed
            // argument "3".
            getNewTaskBuilder().url(String.format(ApiUrls.Api.PROFESSOR_LIST, issueInfo.getIssueNo(),"3")).requestCode(2).method(RequestMethod.HttpMethod.GET).headers(header).build().execute();
        } else {
            requestPreviousForecasts();
        }
    }

    /**
     * 获取期号（刷新期号信息）
     */
    private void requestIssueInfoRefresh() {
        // Same endpoint as request 1 but with code 5, so the result only updates the header and
        // reloads experts, leaving the forecast list as it is.
        getNewTaskBuilder().url(ApiUrls.Api.ISSUE_INFO).requestCode(5).method(RequestMethod.HttpMethod.GET).build().execute();
    }

    /**
     * 获取以往数据
     */
    private void requestPreviousForecasts() {
        getNewTaskBuilder().url(ApiUrls.Api.PREVIOUS_FORECAST).requestCode(3).method(RequestMethod.HttpMethod.GET).build().execute();
    }

    /**
     * 刷新导师方案
     */
    private void reloadProfessors() {
        // Request code 4 refreshes only the expert section. Without an issue number nothing is
        // sent and the section is left unchanged.
        if (issueInfo != null && !TextUtils.isEmpty(issueInfo.getIssueNo())) {
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", "Bearer " + new UserCenterEntity().getJwttoken(getContext()));
            getNewTaskBuilder().url(String.format(ApiUrls.Api.PROFESSOR_LIST, issueInfo.getIssueNo(),"3")).requestCode(4).method(RequestMethod.HttpMethod.GET).headers(header).build().execute();
        }
    }

    /**
     * 更新导师方案
     */
    private void updateProfessorView() {
        // The section shows only when the count is nonzero and the list is non-null and non-empty;
        // any other case hides both views.
        if (professorInfoList != null && professorInfoList.getCount() != 0 && professorInfoList.getProfessorInfos() != null && professorInfoList.getProfessorInfos().size() != 0) {
            professorListOpenView.setVisibility(View.VISIBLE);
            professorListView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) professorListOpenView.getLayoutParams();
            params.setMargins(DensityUtil
                    .dip2px(getContext(), 10), DensityUtil
                    .dip2px(getContext(), 20), DensityUtil
                    .dip2px(getContext(), 10), DensityUtil
                    .dip2px(getContext(), 10));
            professorListOpenView.setLayoutParams(params);
            // The count is coloured black from character index 2 for its own length. Example: a
            // count of 12 gives num "12" and a span from 2 to 4, which relies on the format string
            // placing the number at index 2.
            String num = professorInfoList.getCount() + "";
            SpannableString string = new SpannableString(String.format(getResources().getString(R.string.professor_list_num), num));
            string.setSpan(new ForegroundColorSpan(Color.BLACK), 2, num.length() + 2, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            professorNumView.setText(string);
            // Contents are copied into the fragment's own list, and a new adapter is built on each
            // update.
            professorInfos.clear();
            professorInfos.addAll(professorInfoList.getProfessorInfos());
            professorAdapter = new RecentOrderAdapter(getContext(), professorInfos);
            professorListView.setAdapter(professorAdapter);
            professorAdapter.setIssueNo(issueInfo.getIssueNo());
        } else {
            professorListOpenView.setVisibility(View.GONE);
            professorListView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置更新预测数据后的界面
     */
    private void updateForecastViews() {
        // Expert views are drawn here as well, using whatever professorInfoList holds after
        // request 2.
        updateProfessorView();
        if (issueInfo == null) {
            issueInfoContainer.setVisibility(View.GONE);
        } else {
            // Clear any running tick before possibly posting a new one, so two chains cannot
            // decrement remainingTime together.
            handler.removeCallbacks(countDownRunnable);
            issueInfoContainer.setVisibility(View.VISIBLE);
            issueNumView.setText(TextUtils.isEmpty(issueInfo.getIssueNo()) ? "--" : String.format(getResources().getString(R.string.issue_num), issueInfo.getIssueNo()));
            // Time left is the issue's open timestamp minus its res time. Example: 1000 - 940 =
            // 60, so the countdown shows 60 and starts ticking; a negative result shows the live
            // reminder at once.
            remainingTime = issueInfo.getOpenTimestamp() - issueInfo.getResTime();
            if (remainingTime < 0L) {
                lotteryCountdownRemindView.setVisibility(View.GONE);
                digitalCountDownView.setVisibility(View.GONE);
                liveRemindView.setVisibility(View.VISIBLE);
            } else {
                lotteryCountdownRemindView.setVisibility(View.VISIBLE);
                digitalCountDownView.setVisibility(View.VISIBLE);
                liveRemindView.setVisibility(View.GONE);
                digitalCountDownView.setText(TimeUtil.formatDateTime1(remainingTime));
                handler.postDelayed(countDownRunnable, 1000);
            }
        }
        // The previous-forecast title is hidden when the list is empty.
        if (previousForecastList == null || previousForecastList.size() == 0) {
            previousTitleContainer.setVisibility(View.GONE);
        } else {
            previousTitleContainer.setVisibility(View.VISIBLE);
        }
        // Case 3 of success sets the adapter to null, so a successful load attaches a fresh
        // adapter. The mistake path for request 3 keeps the existing adapter and only notifies it.
        if (forecastAdapter == null) {
            forecastAdapter = new PreviousForecastAdapter(getContext(), previousForecastList);
            forecastListView.setAdapter(forecastAdapter);
        } else {
            forecastAdapter.notifyDataSetChanged();
        }
        forecastListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, the expert list is reloaded and a show event is
        // logged.
        if (!hidden) {
            reloadProfessors();
            if (getActivity() != null) {
                Analytics.onEvent(getActivity(), "tab_ssq_show");
            }
        }
    }

    @Override
    public void success(int what, String result) {
        super.success(what, result);
        switch (what) {
            // Case 1: an empty result, an unparsable result or missing data all switch to the
            // network error layout. Otherwise the chain continues to the expert request.
            case 1:
                if (TextUtils.isEmpty(result)) {
                    forecastListView.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    return;
                }
                ResultEntity entity = Dao.getResultObj(result, IssueInfoEntity.class);
                if (entity == null) {
                    forecastListView.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    return;
                }
                issueInfo = (IssueInfoEntity) entity.getData();
                if (issueInfo == null) {
                    forecastListView.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    return;
                }
                requestProfessors();
                break;
            case 2:
                // The forecast request is sent first, so the chain goes on even when the expert
                // result is empty or unparsable. In that case professorInfoList keeps its earlier
                // value.
                requestPreviousForecasts();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResultEntity entity1 = Dao.getResultObj(result, ProfessorInfoListEntity.class);
                if (entity1 == null) {
                    return;
                }
                professorInfoList = (ProfessorInfoListEntity) entity1.getData();
                break;
            case 3:
                // Request 3 is the end of the chain, so the spinner and the pull-to-refresh state
                // are cleared here whatever the result.
                progressView.setVisibility(View.GONE);
                forecastListView.onRefreshComplete();
                forecastAdapter = null;
                ResultEntity listEntity = Dao.getResultList(result, PreviousForecastListEntity.class);
                // An unparsable list returns before updateForecastViews, so the page is not
                // redrawn and the nulled adapter stays unset.
                if (listEntity == null) {
                    return;
                }
                // Old entries are replaced rather than appended, so repeated refreshes do not
                // duplicate rows.
                if (previousForecastList != null && previousForecastList.size() > 0) {
                    previousForecastList.clear();
                }
                List<PreviousForecastListEntity> data = (List<PreviousForecastListEntity>) listEntity.getData();
                previousForecastList.addAll(data);
                updateForecastViews();
                break;
            // Case 4 redraws only the expert section, leaving the countdown and the forecast list
            // untouched.
            case 4:
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResultEntity entity2 = Dao.getResultObj(result, ProfessorInfoListEntity.class);
                if (entity2 == null) {
                    return;
                }
                professorInfoList = (ProfessorInfoListEntity) entity2.getData();
                updateProfessorView();
                break;
            case 5:
                // Unlike case 1, only a null result is rejected here; an empty string goes on to
                // parsing.
                if (result == null) {
                    return;
                }
                ResultEntity entityForRefresh = Dao.getResultObj(result, IssueInfoEntity.class);
                if (entityForRefresh == null) {
                    forecastListView.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    return;
                }
                issueInfo = (IssueInfoEntity) entityForRefresh.getData();
                if (issueInfo == null) {
                    forecastListView.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    return;
                }

                // Repeats the countdown setup from updateForecastViews without redrawing the
                // forecast list, then reloads experts with the new issue number.
                handler.removeCallbacks(countDownRunnable);
                issueInfoContainer.setVisibility(View.VISIBLE);
                issueNumView.setText(TextUtils.isEmpty(issueInfo.getIssueNo()) ? "--" : String.format(getResources().getString(R.string.issue_num), issueInfo.getIssueNo()));
                remainingTime = issueInfo.getOpenTimestamp() - issueInfo.getResTime();
                if (remainingTime < 0L) {
                    lotteryCountdownRemindView.setVisibility(View.GONE);
                    digitalCountDownView.setVisibility(View.GONE);
                    liveRemindView.setVisibility(View.VISIBLE);
                } else {
                    lotteryCountdownRemindView.setVisibility(View.VISIBLE);
                    digitalCountDownView.setVisibility(View.VISIBLE);
                    liveRemindView.setVisibility(View.GONE);
                    digitalCountDownView.setText(TimeUtil.formatDateTime1(remainingTime));
                    handler.postDelayed(countDownRunnable, 1000);
                }
                reloadProfessors();
                break;
        }
    }

    @Override
    public void mistake(int what, RequestMethod.RequestError.ErrorType errorType, String message) {
        super.mistake(what, errorType, message);
        // Every failed request ends the pull-to-refresh state.
        forecastListView.onRefreshComplete();
        switch (what) {
            // A failed issue request shows the error layout, whose click handler retries from
            // request 1.
            case 1:
                forecastListView.setVisibility(View.GONE);
                networkErrorLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;
            // A failed expert request still moves on to previous forecasts, so the page can load
            // without experts.
            case 2:
                requestPreviousForecasts();
                break;
            // A failed forecast request still draws the page from the data already held.
            case 3:
                progressView.setVisibility(View.GONE);
                updateForecastViews();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the live draw results page in WebViewActivity, titled with the same string as
            // the button.
            case R.id.right_text:
                Intent intent = new Intent();
                intent.putExtra("URL", ApiUrls.H5.RESULT_LIVE);
                intent.putExtra("rightIcon", true);
                intent.putExtra("lottery_live_push", true);
                intent.putExtra("title", getResources().getString(R.string.digital_result_live));
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);
                break;
            // The three model entries need a login. They pass the issue number, or "--" when it is
            // missing, together with the current remainingTime; without a login they show the
            // login dialog, but only when hosted by MainActivity.
            case R.id.big_data:
                Analytics.onEvent(getActivity(), "ssq_select");
                if (LoginUtil.isLogin(getContext())) {
                    IntentUtil.toBigDataModel(getContext(), issueInfo != null && !TextUtils.isEmpty(issueInfo.getIssueNo()) ? issueInfo.getIssueNo() : "--", remainingTime);
                } else {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showLoginDialog();
                    }
                }
                break;
            case R.id.custom:
                Analytics.onEvent(getActivity(), "ssq_auto");
                if (LoginUtil.isLogin(getContext())) {
                    IntentUtil.toOptionalModel(getContext(), issueInfo != null && !TextUtils.isEmpty(issueInfo.getIssueNo()) ? issueInfo.getIssueNo() : "--", remainingTime);
                } else {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showLoginDialog();
                    }
                }

                break;
            case R.id.exclude_retain:
                Analytics.onEvent(getActivity(), "ssq_kill");
                if (LoginUtil.isLogin(getContext())) {
                    IntentUtil.toExcludeRetainModel(getContext(), issueInfo != null && !TextUtils.isEmpty(issueInfo.getIssueNo()) ? issueInfo.getIssueNo() : "--", remainingTime);
                } else {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showLoginDialog();
                    }
                }
                break;
            // Retry from the error layout restarts the chain at request 1 and shows the spinner
            // again.
            case R.id.fl_network_error:
                requestIssueInfo();
                networkErrorLayout.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
            // The false flag is stored only if the banner was still enabled, and the banner is
            // hidden for this and later views.
            case R.id.close_app_remind:
                boolean v = (boolean) SharedUtil.get(getActivity(), APP_REMIND_KEY, true);
                if (v) {
                    appRemindContainer.setVisibility(View.GONE);
                    SharedUtil.put(getActivity(), APP_REMIND_KEY, false);
                }
                break;
            case R.id.professor_list_open:
                // Opens the full expert list for the current issue. This row is visible only after
                // expert data, and so issue info, has loaded.
                Analytics.onEvent(getActivity(), "ssq_expertmore");
                IntentUtil.toProfessorList(getContext(), issueInfo.getIssueNo());

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable does not touch views after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(countDownRunnable);
        }
    }
}
