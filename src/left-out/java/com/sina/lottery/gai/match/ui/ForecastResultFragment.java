/*
 * Shows a match's forecast results to a logged-in user and a login or register prompt to anyone
 * else. Creating the view injects the widgets, picks one of those two states and registers a
 * receiver so that login, payment and refresh broadcasts make the same choice again. When the user
 * is logged in, a signed GET request runs, and the success and mistake overrides switch between
 * the progress, list and network-error views. A successful response refills forecastList, logs
 * whether anything can be purchased, then builds the adapter once or notifies it and trims its
 * pdtMap. A session code from 2000 to 2999, or a JWT-invalid item, logs the user out.
 */
package com.sina.lottery.gai.match.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import com.velnolio.utils.AppLogger;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.json.BaseConstants;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.requestdata.SignUtil;
import com.velnolio.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.match.adapter.ForecastResultAdapter;
import com.sina.lottery.gai.match.entity.ForecastDataEntity;
import com.sina.lottery.gai.match.entity.ForecastResultEntity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.entity.UserCenterEntity;
import com.velnolio.analytics.Analytics;
import com.velnolio.utils.app.AppKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForecastResultFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated only once and reused when the view is created again, but view injection and
     * receiver registration still run on every onCreateView.
     */
    private View rootView;
    /**
     * Used as matchId in the signed request and URL, and in the click analytics.
     */
    private String sportMid;        //赛事ID
    private String matchName;        //赛事名称
    private String sportType;        //赛事类型

    @ViewInject(R.id.match_forecast_result_list)
    private ListViewForInner listView;
    @ViewInject(R.id.empty_container)
    private LinearLayout emptyContainer;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorLayout;
    @ViewInject(R.id.match_detail_login)
    private TextView loginView;
    @ViewInject(R.id.match_detail_register)
    private TextView registerView;
    @ViewInject(R.id.progress)
    private FrameLayout progressView;
    @ViewInject(R.id.match_detail_remind)
    private TextView remindView;
    @ViewInject(R.id.login_icon)
    private ImageView loginIcon;
    @ViewInject(R.id.login_remind)
    private TextView loginRemindView;

    private ForecastResultAdapter adapter;
    /**
     * Handed to the adapter constructor; later refreshes clear and refill this list and call
     * notifyDataSetChanged instead of passing new data.
     */
    private List<ForecastDataEntity> forecastList = new ArrayList<>();
    /**
     * Set through setTitle and read only as matchName in the login and register analytics events.
     */
    private String title;//赛事标题
    /**
     * Reused across clicks and cleared before each event, so the login and register events never
     * carry each other's values.
     */
    private HashMap<String, String> statParams = new HashMap<>();

    /**
     * The three values go under the keys that onCreate reads back.
     */
    public static ForecastResultFragment newInstance(String sportMid, String sportType, String matchName) {
        ForecastResultFragment f = new ForecastResultFragment();
        Bundle args = new Bundle();
        args.putString("sport_type", sportType);
        args.putString("sport_mid", sportMid);
        args.putString("match_name", matchName);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sportMid = bundle.getString("sport_mid");
            // A missing or empty id stops reading here, so sportType and matchName stay null.
            if (TextUtils.isEmpty(sportMid))
                return;
            sportType = bundle.getString("sport_type");
            matchName = bundle.getString("match_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_forecast, null);
        ViewInjectUtils.inject(this, rootView);
        updateLoginState();
        initViews();
        // Each of these five actions goes to loginStatusReceiver; it is removed in onDestroy.
        BroadcastUtil.getRegisterBuilder()
            .addAction("login_status_changed")
            .addAction("com.sina.lottery.gai_pay_success_action")
            .addAction("com.sina.lottery.gai_merge_pay_contain_paid")
            .addAction("com.sina.lottery.gai_pay_can_not_repeat_action")
            .addAction("com.sina.lottery.gai_refresh_match_detail")
            .setReceiver(loginStatusReceiver)
            .builder();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(loginStatusReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until the first successful, non-empty response; later refreshes pass
        // getUserVisibleHint() to it themselves.
        if (adapter != null) {
            adapter.setUserVisible(isVisibleToUser);
        }
    }

    private void initViews() {
        loginView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        loginIcon.setImageResource(R.drawable.icon_forecast);
        loginRemindView.setText(R.string.match_detail_forecast_login_remind);
        networkErrorLayout.setVisibility(View.GONE);
        networkErrorLayout.setOnClickListener(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Leaves the screen height minus the header and status bar. For example, a 1920 px screen
        // with a 600 px header and a 72 px status bar gives 1248 px; the float difference is
        // truncated before the status bar is subtracted. The progress and error layouts share this
        // one params object.
        params.height = (int) (DensityUtil.getScreenHeight(getContext()) - getContext().getResources().getDimension(R.dimen.match_detail_header_height)) - MainActivity.statusBarHeight;
        progressView.setLayoutParams(params);
        networkErrorLayout.setLayoutParams(params);
    }

    private void updateLoginState() {
        // Logged in: hide the prompt, show the list and start a request. Otherwise only the prompt
        // stays visible.
        if (LoginUtil.isLogin(getContext())) {
            emptyContainer.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            remindView.setVisibility(View.VISIBLE);
            AppLogger.d("页面刷新", "购买或重新登录");
            requestForecast();
            return;
        }
        emptyContainer.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        remindView.setVisibility(View.GONE);
    }

    /**
     * 获取赛事预测数据
     */
    private void requestForecast() {
        // The list stays hidden behind the progress view until success or mistake runs.
        progressView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        //头部
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Bearer " + (new UserCenterEntity()).getJwttoken(getActivity()));
        //参数
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("__caller__", "android");
        parameterMap.put("__verno__", "" + AppKeys.getVersionCode());
        parameterMap.put("format", "json");
        parameterMap.put("__version__", AppKeys.getVersionName());
        parameterMap.put("cat1", "getMatchForecast");
        parameterMap.put("matchId", sportMid);
        parameterMap.put("sports", sportType);
        // The signature covers all seven parameters, but only matchId, sports and sign go into the
        // URL, in the order the FORECAST format expects.
        String sign = SignUtil.sign(parameterMap);

        getNewTaskBuilder().url(String.format(ApiUrls.Match.FORECAST, sportMid, sportType, sign))
                .method(RequestMethod.HttpMethod.GET).headers(headMap).build().execute();
    }

    /**
     * Clears the local login and shows the prompt again; the adapter is marked not visible so it
     * stops showing itself as on screen.
     */
    private void handleInvalidSession() {
        LoginUtil.logout(getContext());
        emptyContainer.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        remindView.setVisibility(View.GONE);
        if (adapter != null)
            adapter.setUserVisible(false);
    }

    @Override
    public void success(int requestId, String result) {
        super.success(requestId, result);
        // These visibility changes happen before parsing, so an unparsable or unknown response
        // still leaves the list shown with its old contents.
        progressView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.GONE);
        if (result != null) {
            ForecastResultEntity entity = Dao.getForecastResultEntity(result);
            if (entity == null || entity.status == null)
                return;
            int code = entity.status.code;
            // Any code from 2000 to 2999, such as 2001, is a dead session. Codes such as 1999 or
            // 3000 are not 0, so they change nothing.
            if (code >= 2000 && code < 3000) {
                handleInvalidSession();
                return;
            } else if (code == 0 && entity.data != null) {
                //数据获取成功
                forecastList.clear();
                forecastList.addAll(entity.data);
                boolean isAllNoData = true;
                // "0" is only reported when at least one item had no result or an unpurchasable result
                boolean hasCheckedResult = false;
                for (ForecastDataEntity data:forecastList) {
                    //jwt失效
                    if (data.switchFlag.equals(BaseConstants.ForecastResultShow.JWT_INVALIDATION)) {
                        // A JWT-invalid item seen before the loop breaks logs the user out and
                        // leaves the list unbound.
                        handleInvalidSession();
                        return;
                    }
                    //无结果
                    if (data.switchFlag.equals(BaseConstants.ForecastResultShow.NO_RESULT)) {
                        // No result counts as a checked item but does not end the scan.
                        hasCheckedResult = true;
                        continue;
                    }
                    //无购买权限
                    else if(data.switchFlag.equals(BaseConstants.ForecastResultShow.NO_PURCHASE)){
                        // The first purchasable item logs "1" and ends the scan, so later items,
                        // including a JWT-invalid one, are never checked.
                        if (getActivity() != null)
                            Analytics.onEvent(getActivity(),"match_matchlist_matchshow","is_can_purchase","1");
                        isAllNoData = false;
                        break;
                    }
                    //有结果
                    else if (data.switchFlag.equals(BaseConstants.ForecastResultShow.SHOW_DATA)){
                        // A non-zero forecastResult counts as a settled result; only 0 counts as
                        // purchasable.
                        if (data.forecastResult != 0){
                            hasCheckedResult = true;
                            continue;
                        }
                        if (getActivity() != null)
                            Analytics.onEvent(getActivity(),"match_matchlist_matchshow","is_can_purchase","1");
                            // This runs whether or not an activity exists, so the "0" event is
                            // suppressed either way.
                            isAllNoData = false;
                        break;
                    }
                }
                // "0" is logged only when no item was purchasable and at least one was checked.
                // For example, [NO_RESULT, SHOW_DATA with result 2] logs "0", while [NO_RESULT,
                // NO_PURCHASE] logged "1" inside the loop. Unknown flags set neither flag.
                if (isAllNoData&&hasCheckedResult&&getActivity() != null)
                    Analytics.onEvent(getActivity(),"match_matchlist_matchshow","is_can_purchase","0");
                // An empty data list returns here, before the adapter is created. An adapter
                // that already exists is notified first.
                if (forecastList == null || forecastList.size() <= 0){
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    return;
                }
                // The first non-empty response creates and binds the adapter and shows the
                // reminder text; later ones only notify it.
                if (adapter == null) {
                    remindView.setVisibility(View.VISIBLE);
                    adapter = new ForecastResultAdapter(getActivity(), forecastList);
                    adapter.setMatchName(matchName);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                    // For each SHOW_DATA item, its pdtId is removed from the adapter's pdtMap; the
                    // size check skips the lookup when the map is empty.
                    for (ForecastDataEntity data : forecastList) {
                        if (adapter == null)
                            return;
                        if (data.switchFlag.equals(BaseConstants.ForecastResultShow.SHOW_DATA) && adapter.pdtMap.size() != 0) {

                            if (adapter.pdtMap.containsKey(data.pdtId))
                                adapter.pdtMap.remove(data.pdtId);
                        }
                    }

                    // Sends the current visibility to the adapter again after a refresh, because
                    // only setUserVisibleHint does so otherwise.
                    adapter.setUserVisible(getUserVisibleHint());
                }
                return;
            }
        }
    }

    @Override
    public void mistake(int requestId, RequestMethod.RequestError.ErrorType type, String error) {
        super.mistake(requestId, type, error);
        // Replaces both progress and list with the error layout; tapping it (see onClick)
        // broadcasts a match detail refresh.
        progressView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * Every registered broadcast reruns updateLoginState, so a login or purchase reloads the
     * forecast and a logout brings the prompt back.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateLoginState();
        }
    };

    @Override
    public void onClick(View v) {
        // Login and register act only when the host is a MatchDetailActivity; the analytics event
        // goes out first, with empty strings for a missing title or id.
        switch (v.getId()) {
            case R.id.match_detail_login:
                if (getActivity() != null && getActivity() instanceof MatchDetailActivity) {
                    statParams.clear();
                    statParams.put("matchName",TextUtils.isEmpty(title) ? "" : title);
                    statParams.put("matchId",TextUtils.isEmpty(sportMid) ? "" : sportMid);
                    Analytics.onEvent(getActivity(),"match_matchdetails_predict_login",statParams);
                    if (getActivity() != null)
                        ((MatchDetailActivity) getActivity()).login();
                }
                break;
            case R.id.match_detail_register:
                if (getActivity() != null && getActivity() instanceof MatchDetailActivity) {
                    statParams.clear();
                    statParams.put("matchName",TextUtils.isEmpty(title) ? "" : title);
                    statParams.put("matchId",TextUtils.isEmpty(sportMid) ? "" : sportMid);
                    Analytics.onEvent(getActivity(),"match_matchdetails_predict_signup",statParams);
                    if (getActivity() != null)
                        ((MatchDetailActivity) getActivity()).gotoRegisterActivity();
                }
                break;
            case R.id.fl_network_error:
                BroadcastUtil.broadcastRefreshMatchDetail(getActivity());
                break;
            default:
                break;
        }
    }
}
