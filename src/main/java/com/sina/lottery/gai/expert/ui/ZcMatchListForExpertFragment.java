/*
 * Shows the match list for one issue in a refreshable list, with a header that shows the issue
 * number, the end time and a count. The issue number and count come from the hosting
 * ExpertMatchHomePageActivity, or from setIssue, and go into the request URL when appendPageParams
 * runs during onCreate. Responses arrive in success, which checks the issue, payload and status
 * code before replacing the list and rebinding the header. A broadcast receiver registered in
 * initView and unregistered in onDestroy refreshes the page on request. Tapping the header opens
 * the total scheme list for this fragment's game type.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.common.entity.ExpertMatchEntity;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseRecyclerFragmentV2;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.adapter.ExpertMatchListAdapter;
import com.sina.lottery.gai.expert.entity.ExpertMatchForZCEntity;
import com.sina.lottery.gai.expert.entity.ZcEntity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The list has no paging: each successful load of type 2 clears matchList and refills it with the
 * returned matches, and the adapter is built over this same list instance.
 */
public class ZcMatchListForExpertFragment extends BaseRecyclerFragmentV2 {

    private ExpertMatchListAdapter matchAdapter;
    private List<ExpertMatchEntity> matchList = new ArrayList<>();
    private String issueNo;
    private String count;
    private String leagueType;
    private String schemeId;
    private String gameType;
    private LinearLayout headerLayout;
    private TextView issueNoText;
    private TextView endTimeText;
    private TextView countText;
    private View emptyView;

    /**
     * Refreshes only for its one action, and only while the fragment is not hidden and its
     * user-visible hint is set, so other instances that receive the same broadcast stay idle.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.sina.lottery.gai_expert_refresh_current_page".equals(action) && !isHidden() && getUserVisibleHint()) {
                refreshPage();
            }
        }
    };

    public String filter;

    @Override
    public void initView(View view) {
        super.initView(view);
        // This registration is paired with the unregister in onDestroy; removing either one would
        // leave the receiver registered, or unregister one that was never registered.
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_expert_refresh_current_page").setReceiver(refreshReceiver).register();

        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.network_error_for_football, null);
        int minHeight = ScreenUtils.getScreenHeight(getActivity()) - MainActivity.statusBarHeight - ScreenUtils.designPxToPx(getActivity(), 150);
        emptyView.setMinimumHeight(minHeight);
        emptyView.setVisibility(View.VISIBLE);

        headerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_list_header_deadline_for_expert, null);
        issueNoText = headerLayout.findViewById(R.id.text_issue_no);
        endTimeText = headerLayout.findViewById(R.id.text_deadline);
        countText = headerLayout.findViewById(R.id.num);
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target depends on the host. In ExpertMatchHomePageActivity with a non-empty
                // source, the extra argument is source, then the main_center string, then the
                // class name. With an empty source it is just the class name. Any other host gets
                // no extra argument but does log a click event.
                if (getActivity() != null) {
                    if (getActivity() instanceof ExpertMatchHomePageActivity) {
                        if (!TextUtils.isEmpty(((ExpertMatchHomePageActivity)getActivity()).source)) {
                            IntentUtil.toExpertTotalDocList(getActivity(),gameType,
                                    ((ExpertMatchHomePageActivity)getActivity()).source + getActivity().getString(R.string.main_center) + ((ExpertMatchHomePageActivity)getActivity()).getClassName());
                        } else {
                            IntentUtil.toExpertTotalDocList(getActivity(),gameType,
                                    ((ExpertMatchHomePageActivity)getActivity()).getClassName());
                        }
                    } else {
                        IntentUtil.toExpertTotalDocList(getActivity(),gameType);
                        EventTracker.onEventWithParam(getActivity(), "match_zucai_scheme_click","id",schemeId);
                    }
                }
            }
        });
    }

    /**
     * The argument keys must match the ones read back in onCreate. The title is set on the
     * instance directly rather than stored in the bundle.
     */
    public static ZcMatchListForExpertFragment newInstance(String gameType, String leagueType, String title) {
        ZcMatchListForExpertFragment fragment = new ZcMatchListForExpertFragment();
        Bundle args = new Bundle();
        args.putString("_game_type", gameType);
        args.putString("_league_type", leagueType);
        fragment.setTitle(title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overwrites issueNo and count only when the host is ExpertMatchHomePageActivity. Other hosts
     * keep the values given to setIssue. The debug line logs issueNo before it is overwritten.
     */
    public void readIssueFromActivity(){
        FragmentActivity activity = getActivity();
        if (activity instanceof ExpertMatchHomePageActivity) {
            LogUtils2.debug("dev","issueNo:" + issueNo);
            ExpertMatchHomePageActivity matchHomePageActivity = (ExpertMatchHomePageActivity) activity;
            issueNo = matchHomePageActivity.issueNo;
            count = matchHomePageActivity.count;
        }
    }

    public void setIssue(String issueNo, String count) {
        this.issueNo = issueNo;
        this.count = count;
    }

    /**
     * Stores the filter and reloads the list at once.
     */
    public void setFilter(String filter) {
        this.filter = filter;
        refreshPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments set by newInstance; getArguments would return null otherwise.
        gameType = bundle.getString("_game_type");
        leagueType = bundle.getString("_league_type");
        // Must run before RecyclerConfig is built, because it sets url, which the config captures.
        appendPageParams();
        matchAdapter = new ExpertMatchListAdapter(matchList,gameType);
        RecyclerConfig config = new RecyclerConfig(matchAdapter, url, ExpertMatchForZCEntity.class);
        config.setLoadMoreEnabled(false);
        config.setLazyLoadMode(LazyLoadDelay);
        config.setRefreshEnabled(true);
        // Page size 10 matches the 10 formatted into the URL in appendPageParams.
        config.setPageSize(10);
        config.setLoginRequired(false);
        config.setEmptyImageRes(R.drawable.bg_no_match);
        config.setEmptyTip(getString(R.string.empty_match_content));
        applyConfig(config);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
    }

    @Override
    public void appendPageParams() {
        readIssueFromActivity();
        // If issueNo is still null, String.format writes the text "null" into the URL. success
        // then shows the empty state because issueNo is empty, whatever the response holds.
        url = String.format(ApiUrls.urls.ZC_MATCH_LIST, issueNo, 10);
        super.appendPageParams();
    }

    @Override
    public void refreshPage() {
        onRefresh();
    }

    @Override
    public void success(int type, String result) {
        if(matchAdapter != null) {
            // Headers are dropped first so that an error, empty or non-matching result never keeps
            // the previous issue's header on screen.
            matchAdapter.removeAllHeaderView();
        }
        // With no issue number, there is nothing to show, so refresh ends and the empty state
        // appears before the result is even parsed.
        if (TextUtils.isEmpty(issueNo)) {
            finishRefresh(false);
            showEmpty();
            return;
        }
        if (TextUtils.isEmpty(result)) {
            showError();
            return;
        }
        ResultEntity.StatusBean status = ParseObj.getStatus(result);
        ZcEntity zcEntity = ParseObj.getObj(result, ZcEntity.class);
        if (zcEntity == null) {
            showError();
            return;
        }
        List<ExpertMatchEntity> matches = zcEntity.getMatches();
        // Only type 2 changes the list. For other types the result is parsed but nothing on screen
        // changes.
        if (type == 2) {
            if (matches == null) {
                showError();
                return;
            }
            if (status == null) {
                showError();
                return;
            }
            if (status.getCode() != 0) {
                showError();
                return;
            }
            // Cleared before the size check, so an empty match list both empties the adapter data
            // and shows the empty state.
            matchList.clear();
            if (matches.size() > 0) {
                bindHeader(zcEntity);
                if (matches.size() > 0) {
                    matchList.addAll(matches);
                    matchAdapter.notifyDataSetChanged();
                    finishRefresh(false);
                    showContent();
                } else {
                    finishRefresh(false);
                    showEmpty();
                }
            } else {
                finishRefresh(false);
                showEmpty();
            }
        }
    }

    /**
     * Each header text is either formatted or set to empty. This keeps the reused header views
     * from holding values from an earlier issue.
     */
    private void bindHeader(ZcEntity queryEntity) {
        if (!TextUtils.isEmpty(queryEntity.getIssueNo())) {
            issueNoText.setText(String.format(getActivity().getString(R.string.fromat_issue),queryEntity.getIssueNo()));
        } else {
            issueNoText.setText("");
        }

        if (!TextUtils.isEmpty(queryEntity.getEndTime())) {
            // The raw end time is passed to formatTimestamp, which renders it with the
            // minute-precision pattern before it is placed into the stop-time format string.
            String endTime = DateUtil.formatTimestamp(queryEntity.getEndTime(), "yyyy-MM-dd HH:mm");
            endTimeText.setText(String.format(getActivity().getString(R.string.format_stop_sail_time), endTime));
        } else {
            endTimeText.setText("");
        }

        if (!TextUtils.isEmpty(count)) {
            SpannableString ss = new SpannableString(String.format(getString(R.string.format_zc_scheme_count), count));
            // Colors the first count.length() characters red. This marks the count only if the
            // format string begins with it; with count "12", characters 0 and 1 are colored.
            ss.setSpan(new ForegroundColorSpan(Color.RED),0,count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countText.setText(ss);
        }else {
            countText.setText("");
        }

        // Removing before adding keeps exactly one copy of the header in the adapter, even when
        // bindHeader runs again on a later refresh.
        matchAdapter.removeHeaderView(headerLayout);
        matchAdapter.addHeaderView(headerLayout);
    }
}
