/*
 * Shows one day's match list for the sport given by setParams, fetched in pages of 20, and
 * refreshes scores for the rows on screen. onCreateView inflates the view once and starts the
 * first load. success parses the reply with Dao, then builds, prepends to or appends to the
 * MatchAdapter, updates the date header and picks the pull mode. Pull gestures and the date
 * buttons set direction, lastId and currentDate before calling loadMatches again. While the
 * fragment is visible, a Handler runnable asks for scores of the visible mids every 30 seconds and
 * merges them into the adapter. requestUrl must be set before the view is created, or no list
 * request is made.
 */
package com.sina.lottery.gai.match.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.util.AppLogger;
import com.velnolio.util.NetworkUtil;
import com.velnolio.util.ToastUtil;
import com.velnolio.util.app.AppKeys;
import com.velnolio.util.preference.PreferenceUtil;
import com.velnolio.util.display.DensityUtil;
import com.velnolio.requestdata.http.HttpMethod;
import com.velnolio.requestdata.http.error.RequestError;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.config.Constants;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.match.MatchFragment;
import com.sina.lottery.gai.match.adapter.MatchAdapter;
import com.sina.lottery.gai.match.entity.MatchDetailEntity;
import com.sina.lottery.gai.match.entity.MatchListEntity;
import com.sina.lottery.gai.utils.TimeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 竞彩二级列表cell列表
 * <p/>
 */
public class MatchListFragment extends BaseFragment implements OnClickListener {
    /**
     * Task ids that tell list replies from score replies in success and mistake.
     */
    private static final int ACTION_GET_MATCH_LIST = 1;
    private static final int ACTION_GET_SCORE = 2;

    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorLayout;//网络错误布局
    @ViewInject(R.id.match_list)
    private FootLoadingListView matchListView;//内容列表
    @ViewInject(R.id.progress)
    private FrameLayout progressLayout;//加载进度布局
    private View contentView;
    private View emptyView;
    private View headerView;//直播列表头部
    private FrameLayout footerView;//覆盖底部加载按钮，防止不满一屏弹出加载更多按钮
    private TextView beforeDateView;//前一天日期视图
    private TextView afterDateView;//后一天日期视图
    private TextView dateView;//当前显示的日期视图
    private MatchAdapter adapter;//用来添加新上拉或者下拉的列表项
    /**
     * Mid of the first row (pull down) or last row (pull up); an empty string asks for the start
     * of the day.
     */
    private String lastId = "";//最上或者最下的赛事id
    /**
     * One of "default", "up" or "down"; it is sent with the request and later decides whether
     * success prepends or appends and how updateRefreshMode sets the footer.
     */
    private String direction = "default";
    private String requestUrl;//请求地址
    /**
     * Read from the "sports" query parameter of requestUrl on each load; "nba" turns off pulling
     * in updateRefreshMode.
     */
    private String sports = "";//所属分类：足球和篮球
    /**
     * Last parsed list reply; its isFirstDate and isLastDate flags block the date buttons at the
     * ends of the range.
     */
    private MatchListEntity matchListEntity;
    private Date currentDate;//当前显示的日历
    /**
     * Starts true and becomes false in onPause, so onResume restarts polling only after a pause;
     * the first start comes from setUserVisibleHint or onHiddenChanged.
     */
    private boolean canResumeRefresh = true;//resume时是否需要重新刷新数据
    private String sportType = "football";//默认是足球
    /**
     * Only the first startRefresh uses the short 200 ms delay.
     */
    private boolean firstRefresh = true;
    /**
     * Reused for every analytics event and cleared before each one.
     */
    private HashMap<String, String> statParams = new HashMap<String, String>();
    /**
     * Created with the field, so refreshRunnable runs on the looper of the thread that builds the
     * fragment.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onDestroyView, so injection, list setup and the first
        // load happen only once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_match_list, container, false);
            emptyView = inflater.inflate(R.layout.empty_view, container, false);
            ViewInjectUtils.inject(this, contentView);
            initListView();
            // A null adapter makes the next list reply build a new adapter instead of adding to an
            // old one.
            adapter = null;
            progressLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            progressLayout.setVisibility(View.VISIBLE);
            networkErrorLayout.setVisibility(View.GONE);
            // First load: direction "default" with an empty lastId.
            loadMatches(direction, lastId);
        }
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When this flag comes from a pager, it follows page visibility; polling runs only while
        // the page is visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startRefresh();
        } else {
            stopRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is not the visible page never polls on resume.
        if(!getUserVisibleHint())
            return;
        if (!canResumeRefresh){
            startRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that a pause happened, so the next visible onResume restarts polling.
        canResumeRefresh = false;
        stopRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached contentView is detached from its old parent so the next onCreateView can
        // return it to a new container; Android will not add a view that still has a parent.
        if (contentView != null && contentView.getParent() != null) {
            if (contentView.getParent() instanceof ViewGroup){
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Polling restarts when the fragment is shown and is also the visible page, and stops when
        // it is hidden.
        if (!hidden) {
            if (getUserVisibleHint())
                startRefresh();
        } else
            stopRefresh();
    }

    //加载赛事列表
    private void loadMatches(String direction, String lastId) {
        // Without a URL no request is made, and the spinner is hidden so it does not stay on
        // screen.
        if (TextUtils.isEmpty(requestUrl)) {
            progressLayout.setVisibility(View.GONE);
            return;
        }
        Uri uri = Uri.parse(requestUrl);
        // date is sent empty until currentDate has been set, either from a reply by updateDate or
        // by a date button.
        String date = currentDate != null ? TimeUtil.getStringFromDate(currentDate) : "";
        //获取类型NBA和足球
        sports = uri.getQueryParameter("sports");
        // Adds date, caller, app version, direction, lastId and limit=20 to requestUrl; limit 20
        // is the page size that updateRefreshMode tests against to spot the last page.
        uri = uri.buildUpon().appendQueryParameter("date", date).appendQueryParameter("__caller__", "android").
                appendQueryParameter("__verno__", "" + AppKeys.getVersionNumber()).appendQueryParameter("direction", direction).
                appendQueryParameter("lastId", lastId).appendQueryParameter("limit", "20").build();
        String url = uri.toString();
        // The reply arrives in success or mistake with ACTION_GET_MATCH_LIST.
        getNewTaskBuilder().setUrl(url).setMethod(HttpMethod.GET).setTaskId(ACTION_GET_MATCH_LIST)
                .build().execute();
    }

    //加载真实的比赛比分
    private void loadMatchScores(String matchIds) {
        // The network check needs a context, so it runs only while the fragment is attached to an
        // activity.
        if(getActivity() != null){
            if(!NetworkUtil.isNetworkAvailable(getContext())){
                return;
            }
        }
        // MATCH_SCORE is filled with sportType and a comma-separated mid string from
        // getVisibleMatchIds.
        getNewTaskBuilder().setUrl(
                String.format(Constants.ApiUrls.MATCH_SCORE, sportType, matchIds)).setMethod(HttpMethod.GET).setTaskId(ACTION_GET_SCORE)
                .build().execute();
    }

    /***初始化列表布局***/
    private void initListView() {
        // The list stays hidden until the first success or mistake shows it.
        matchListView.setVisibility(View.GONE);
        networkErrorLayout.setOnClickListener(this);
        // Removes any earlier header first, so the list never holds two date headers.
        if (this.headerView != null) {
            matchListView.getRefreshableView().removeHeaderView(headerView);
        }
        headerView = View.inflate(getActivity(), R.layout.match_list_header, null);
        matchListView.getRefreshableView().addHeaderView(headerView);
        beforeDateView = (TextView) headerView
                .findViewById(R.id.before);
        afterDateView = (TextView) headerView
                .findViewById(R.id.after);
        dateView = (TextView) headerView.findViewById(R.id.date);
        // Inflated here but added to the list only by updateRefreshMode.
        footerView = (FrameLayout) View.inflate(getActivity(), R.layout.footer_match_liat_load_more, null);
        matchListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull down asks for matches before the first row ("up"); with no rows, lastId
                // stays empty.
                lastId = "";
                direction = "up";
                if (adapter != null && adapter.getCount() > 0 && !adapter.isEmpty()) {
                    lastId = ((MatchDetailEntity) adapter.getItem(0)).getMid();
                }
                loadMatches(direction, lastId);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull up asks for matches after the last row ("down").
                lastId = "";
                direction = "down";
                if (adapter != null && adapter.getCount() > 0 && !adapter.isEmpty()) {
                    lastId = ((MatchDetailEntity) adapter.getItem(adapter.getCount() - 1)).getMid();
                }
                //添加换页统计
                statParams.clear();
                statParams.put("matchTabName", TextUtils.isEmpty(sportType) ? "sport" : sportType);
                statParams.put("matchDate", currentDate == null ? "date" : TimeUtil.getStringFromDate(currentDate));
                // Logs the page-turn event with the current tab and date before the load starts.
                Analytics.onEvent(getActivity(), "match_matchlist_morepage", statParams);
                loadMatches(direction, lastId);
            }
        });
        beforeDateView.setOnClickListener(this);
        afterDateView.setOnClickListener(this);
    }

    //更新日历视图
    private void updateDate(String queryDate) {
        // With no date yet, an empty queryDate gives today; a non-empty one is parsed from the
        // stored reply. An existing date is replaced only when the reply carries a queryDate, so a
        // date picked by a button survives a reply without one.
        if (currentDate == null) {
            if (TextUtils.isEmpty(queryDate)) {
                currentDate = TimeUtil.getTodayDate();
            } else if (!TextUtils.isEmpty(queryDate)) {
                currentDate = TimeUtil.getDateFromString(matchListEntity.getResult().getQueryDate());
            }
        } else {
            if (!TextUtils.isEmpty(queryDate)) {
                currentDate = TimeUtil.getDateFromString(matchListEntity.getResult().getQueryDate());
            }
        }
        // The header always shows the date that will be sent with the next request.
        dateView.setText(TimeUtil.getStringFromDate(currentDate));
    }

    /***
     * 更新刷新类型
     *
     * @param list 加载回来的list
     */
    private void updateRefreshMode(List<MatchDetailEntity> list) {
        // Basketball lists get no pulling at all.
        if ("nba".equalsIgnoreCase(sports)) {//篮球
            matchListView.setMode(PullToRefreshBase.Mode.DISABLED);
            return;
        }
        // "up" matches no case, so after a pull down the mode and footer stay as they were.
        switch (direction) {
            case "down"://加载更多不满一屏时需要设计footerView高度
            case "default"://第一次加载不满一屏时需要设计footerView高度
                //足球
                if (list == null || list.size() < 20) {//显示完后取消刷新
                    matchListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // Each row is assumed to be 160 dp tall.
                    int footerHeight = calculateFooterHeight(adapter.getCount(), DensityUtil.dpToPx(getActivity(), 160));
                    AbsListView.LayoutParams layoutParams;
                    // The computed height is used only when it is larger than the normal footer;
                    // otherwise the footer wraps its content.
                    if (footerHeight > getActivity().getResources().getDimensionPixelOffset(R.dimen.footer_load_more_height))
                        layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
                    else
                        layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    footerView.setLayoutParams(layoutParams);
                    // Removed before it is added, so repeated last pages never stack two footers.
                    matchListView.getRefreshableView().removeFooterView(footerView);
                    matchListView.getRefreshableView().addFooterView(footerView);
                } else {//加载完整屏列表或者返回后，显示两种刷新
                    // A full page of 20 rows may have more after it, so both pull directions stay
                    // on.
                    matchListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.before: {//显示当前日期的前一天
                //添加统计
                statParams.clear();
                statParams.put("matchTabName", TextUtils.isEmpty(sportType) ? "sport" : sportType);
                statParams.put("matchDate", currentDate == null ? "date" : TimeUtil.getStringFromDate(currentDate));
                Analytics.onEvent(getActivity(), "match_preday_click", statParams);
                // On the first available date, a toast is shown and nothing is loaded.
                if (this.matchListEntity != null && this.matchListEntity.getResult() != null && this.matchListEntity.getResult().isFirstDate) {
                    ToastUtil.show(getActivity(), getString(R.string.last_date_remind));
                } else {
                    // Clears the list state: no footer, no adapter, no stored reply and direction
                    // "default", so the reply for the new day builds a fresh list.
                    matchListView.getRefreshableView().removeFooterView(footerView);
                    lastId = "";
                    currentDate = TimeUtil.getPreDate(currentDate);
                    adapter = null;
                    matchListEntity = null;
                    direction = "default";
                    lastId = "";
                    // Shows the loading overlay over the whole area with zero margins and the list
                    // progress background.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    progressLayout.setBackgroundResource(R.drawable.match_list_progress_bg);
                    progressLayout.setVisibility(View.VISIBLE);
                    loadMatches(direction, lastId);
                }
                break;
            }
            case R.id.after: {//显示当前日期的后一天
                statParams.clear();
                statParams.put("matchTabName", TextUtils.isEmpty(sportType) ? "sport" : sportType);
                statParams.put("matchDate", currentDate == null ? "date" : TimeUtil.getStringFromDate(currentDate));
                Analytics.onEvent(getActivity(), "match_nextday_click", statParams);
                // On the last available date, a toast is shown and the date stays the same.
                if (this.matchListEntity != null && this.matchListEntity.getResult() != null && this.matchListEntity.getResult().isLastDate) {
                    ToastUtil.show(getActivity(), getString(R.string.last_date_remind));
                } else {
                    // Same reset as the previous-day case, but moves one day forward.
                    matchListView.getRefreshableView().removeFooterView(footerView);
                    lastId = "";
                    currentDate = TimeUtil.getNextDate(currentDate);
                    adapter = null;
                    matchListEntity = null;
                    direction = "default";
                    lastId = "";
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    progressLayout.setBackgroundResource(R.drawable.match_list_progress_bg);
                    progressLayout.setVisibility(View.VISIBLE);
                    loadMatches(direction, lastId);
                }
                break;
            }
            case R.id.fl_network_error: {//点击网络错误按钮
                // Retries the load after a failure, for the same date.
                refreshCurrentList();
                break;
            }
        }
    }

    /***
     * 刷新当前的赛事列表
     */
    public void refreshCurrentList() {
        // Does nothing while detached, because getString and the activity calls below need an
        // activity.
        if (getActivity() == null) {
            return;
        }
        // Unlike the date buttons, this keeps currentDate and matchListEntity, so the same day
        // reloads from its top.
        matchListView.getRefreshableView().removeFooterView(footerView);
        adapter = null;
        direction = "default";
        lastId = "";
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        progressLayout.setBackgroundResource(R.drawable.match_list_progress_bg);
        progressLayout.setVisibility(View.VISIBLE);
        loadMatches(direction, lastId);
        // Shows a refreshing title; success or mistake replaces it when the reply arrives.
        if(getActivity() != null && getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).setMatchTitle(getString(R.string.match_list_refresh_remind));
        }
    }

    @Override
    public void success(int action, String result) {
        super.success(action, result);
        // Any successful reply, score replies included, shows the list and hides the spinner.
        this.matchListView.setVisibility(View.VISIBLE);
        this.progressLayout.setVisibility(View.GONE);
        switch (action) {
            case ACTION_GET_MATCH_LIST://竞彩列表数据
                matchListView.setOnRefreshComplete();
                // A good list reply removes any error screen and restores the main title and
                // refresh button.
                networkErrorLayout.setVisibility(View.GONE);
                if(getActivity() != null){
                    ((MainActivity)getActivity()).closeProgressDialog();
                }
                if(getActivity() != null && getActivity() instanceof MainActivity){
                    MainActivity activity = (MainActivity)getActivity();
                    activity.setMatchTitle(getString(R.string.sports_forecast_tip));
                    if (activity.refresh_btn != null && activity.refresh_btn.getVisibility() == View.VISIBLE) {
                        activity.refresh_btn.setVisibility(View.GONE);
                        activity.refresh_animation.clearAnimation();
                    }
                }
                // matchListEntity is replaced even when parsing gives null or no result; in that
                // case the list rows are left unchanged.
                matchListEntity = Dao.getMatchList(result);
                if (matchListEntity == null) {
                    return;
                }
                if (matchListEntity.getResult() == null) {
                    return;
                }
                updateDate(matchListEntity.getResult().getQueryDate());
                List<MatchDetailEntity> list = matchListEntity.getResult().getData();
                // A null adapter means a fresh load. An empty day gets an empty adapter with
                // pulling off, but updateRefreshMode below may switch the mode on again.
                if (adapter == null) {
                    if (list == null || list.size() == 0) {
                        list = new LinkedList<MatchDetailEntity>();
                        adapter = new MatchAdapter(getContext(), list);
                        matchListView.setAdapter(adapter);
                        matchListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        adapter = new MatchAdapter(getActivity(), list);
                        matchListView.setAdapter(adapter);
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        // Inserting in reverse at index 0 keeps the server's order: new rows
                        // [A,B,C] become C, then B, then A at the top, giving A,B,C followed by
                        // the old rows.
                        if ("up".equals(direction)) {//向上滚动，插入到上面
                            for (int i = list.size() - 1; i >= 0; i--) {
                                adapter.insertItem(0, list.get(i));
                            }
                            // Position 0 is the header and the new rows fill 1..n, so n+1 is the
                            // row that was on top before; the list keeps it in view, then scrolls
                            // 65 dp.
                            matchListView.getRefreshableView().setSelection(list.size() + 1);
                            matchListView.getRefreshableView().smoothScrollBy(DensityUtil.dpToPx(getActivity(), 65), 500);
                        } else {
                            // "down" and "default" replies with an existing adapter are appended.
                            adapter.addItems(list);
                        }
                    }
                }
                // The mode check uses this page's list, not the whole adapter.
                updateRefreshMode(list);
                break;
            case ACTION_GET_SCORE: {//请求真实比分
                if(result == null){
                    return;
                }
                MatchListEntity scoreEntity = Dao.getMatchList(result);
                // A reply with no data leaves the list untouched.
                if (scoreEntity == null || scoreEntity.getResult() == null || scoreEntity.getResult().getData() == null) {
                    return;
                }
                List<MatchDetailEntity> dataList = scoreEntity.getResult().getData();
                if (dataList.size() <= 0) {
                    return;
                }
                if (adapter != null) {
                    // Score results replace only the rows with the same mid; all other rows are
                    // kept. Nothing happens when no list adapter exists yet.
                    List<MatchDetailEntity> merged = new LinkedList<MatchDetailEntity>();
                    // For each adapter row the first score with an equal mid wins; null rows and
                    // unmatched rows are kept as they were.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        MatchDetailEntity item = adapter.getItem(i);
                        if (item != null) {
                            for (MatchDetailEntity score : dataList) {
                                if (score != null && TextUtils.equals(score.getMid(), item.getMid())) {
                                    item = score;
                                    break;
                                }
                            }
                        }
                        merged.add(item);
                    }
                    // The merged list replaces the adapter contents, so row order stays the same.
                    adapter.setItems(merged);
                    adapter.notifyDataSetChanged();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void mistake(int action, RequestError error, String result) {
        // Only list failures are handled here; failed score requests leave the list as it is.
        super.mistake(action, error, result);
        switch (action) {
            case ACTION_GET_MATCH_LIST: {
                matchListView.setVisibility(View.VISIBLE);
                matchListView.setOnRefreshComplete();
                progressLayout.setVisibility(View.GONE);
                // The error screen appears only when no list is shown yet; a failed page load
                // keeps the rows already there.
                if (adapter == null) {
                    matchListView.getRefreshableView().setSelection(0);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                }
                if(getActivity() != null){
                    ((MainActivity)getActivity()).closeProgressDialog();
                }
                if(getActivity() != null && getActivity() instanceof MainActivity){
                    MainActivity activity = (MainActivity)getActivity();
                    // The title goes back to the app name, and the refresh button and its
                    // animation are stopped.
                    activity.setMatchTitle(getString(R.string.app_name));
                    if (activity.refresh_btn != null && activity.refresh_btn.getVisibility() == View.VISIBLE) {
                        activity.refresh_btn.setVisibility(View.GONE);
                        activity.refresh_animation.clearAnimation();
                    }
                }
                break;
            }
        }
    }

    //获取可视范围内的mid
    private String getVisibleMatchIds() {
        if (adapter != null && !adapter.isEmpty()) {
            StringBuilder midBuilder = new StringBuilder();
            // ListView positions count the header view, and adapter indexes do not; the lines
            // below convert one to the other.
            int startPos = matchListView.getRefreshableView().getFirstVisiblePosition();
            // Example with one header and 30 rows: first visible 0 (the header) and last visible 5
            // give start 0 and end 4, that is rows 0 to 4. With 4 rows and the footer visible at
            // 5, min gives 4, which equals the count, so end is 3.
            int endPos = Math.min(matchListView.getRefreshableView().getLastVisiblePosition(), adapter.getCount());

            int start = startPos >= matchListView.getRefreshableView()
                    .getHeaderViewsCount() ? startPos
                    - matchListView.getRefreshableView().getHeaderViewsCount()
                    : 0;
            int end = endPos == adapter.getCount() ? endPos - 1 : endPos
                    - matchListView.getRefreshableView().getHeaderViewsCount();
            for (int i = start; i <= end; i++) {
                if (adapter.getItem(i) != null) {
                    midBuilder.append(adapter.getItem(i).getMid()).append(",");
                }
            }
            if (midBuilder.length() > 0) {
                // Drops the trailing comma: "m1,m2," becomes "m1,m2".
                String idString = midBuilder.deleteCharAt(midBuilder.length() - 1).toString();
                return idString;
            }
        }
        return "";
    }

    /**
     * 启动0.2秒后刷新一次，以后每三十刷新一次
     */
    private void startRefresh() {
        // The first start fires after 200 ms and later starts after 30 s; stopRefresh cancels
        // whatever is pending.
        AppLogger.debug("dev", "startRefresh");
        if(firstRefresh){
            firstRefresh = false;
            handler.postDelayed(refreshRunnable, 200);
        } else {
            handler.postDelayed(refreshRunnable, 30 * 1000);
        }
    }

    //计算列总高
    private int calculateFooterHeight(int itemCount, int itemHeight) {
        // screenHeight stays 0 outside MainActivity, which makes the result negative, so the
        // footer wraps its content.
        int screenHeight = 0;
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity.rootHeight != 0)
                screenHeight = mainActivity.rootHeight;
            else
                screenHeight = DensityUtil.getScreenHeight(getActivity());
        }
        // Fixed height above and between rows: three title bars, the date header, the status bar
        // and (1 px + 10 dp) per row.
        int footerHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.title_bar_height) * 3
                + getActivity().getResources().getDimensionPixelOffset(R.dimen.match_list_date_height)
                + (1 + DensityUtil.dpToPx(getActivity(), 10)) * itemCount + MainActivity.statusBarHeight;//计算实体列表总高度

        // The reminder bar's height is added when its preference is true, which is also the
        // default.
        if (((Boolean) PreferenceUtil.get(getActivity(), MatchFragment.appRemindKey, true)))//如果可见，需要加上提示条高度
            footerHeight += getResources().getDimensionPixelOffset(R.dimen.xiappao_remind_height);
        // Example: screenHeight 1920 and 5 rows of 480 px give 1920 - 2400 - fixed, a negative
        // number, so a full screen gets no padding footer.
        return screenHeight - itemCount * itemHeight - footerHeight;
    }
    
    //每三十秒刷新一次比分
    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            // No score request is made when no rows are visible, but the runnable still posts
            // itself again.
            String mids = getVisibleMatchIds();
            if (!TextUtils.isEmpty(mids)) {
                loadMatchScores(mids);
            }
            // Reposting here keeps the 30-second cycle going until stopRefresh removes the
            // callback.
            handler.postDelayed(this, 30 * 1000);
        }
    };
    
    private void stopRefresh() {
        AppLogger.debug("dev", "stopRefresh");
        // Removes every pending post of refreshRunnable from this handler.
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * 设置传进标题类型和请求接口url
     **/
    public void setParams(String requestUrl, String matchTitle) {
        // matchTitle is stored as sportType, which fills the score URL and the analytics tab name;
        // call this before the view is created so the first load has a URL.
        this.requestUrl = requestUrl;
        this.sportType = matchTitle;
    }
}
