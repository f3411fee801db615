/*
 * Shows one match's details for the expert section: a header with team names, home/away icons,
 * league and kickoff time, above a pull-to-refresh list of expert articles for that match.
 * onCreate binds the views, reads the game type and match id from the Intent, then requests the
 * match info. Pull-down clears the article cursor and list and requests both the info and the
 * articles again, while pull-up requests the next page. Both replies come back through success or
 * mistake, told apart by request code. They share docList, lastNewsId and the adapter's view type,
 * which together choose between the article list, an empty view and a tap-to-retry error view.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnolio.util.screen.DensityUtil;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshListView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.config.AppUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.expert.adapter.ExpertDocAdapter;
import com.sina.lottery.gai.expert.entity.ExpertMatchEntity;
import com.sina.lottery.gai.expert.entity.ItemExpertDocEntity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>描        述：</b>专家中心儿->竞猜->查看赛事<br/>
 */
public class MatchDetailForExpertActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in loadIntentExtras; both go into every request URL and into the
     * share URL.
     */
    public static final String Game_Type = "_game_type";
    public static final String Expert_Match_Id = "_expert_match_id";
    /**
     * Request codes that let success route each reply to the right parser.
     */
    public static final int Request_Code_Get_Match_Info = 1;
    public static final int Request_Code_Get_Match_Doc_List = 2;

    /**
     * Game type for which the time line gets the numbered label built from getNum and getMatch_no
     * instead of the bare match number.
     */
    public static final String Expert_BD = "bjdc";
    /**
     * Page size sent to the article API; a reply shorter than this is taken as the last page.
     */
    public static final int PAGE_SIZE = 10;
    @ViewInject(R.id.lv_match_detail)
    private PullToRefreshListView listView;
    @ViewInject(R.id.simple_right_team_name)
    private TextView rightTeamName;
    @ViewInject(R.id.simple_left_team_name)
    private TextView leftTeamName;
    @ViewInject(R.id.simple_header_container)
    private RelativeLayout headerContainer;
    @ViewInject(R.id.go_back)
    private ImageView backButton;
    @ViewInject(R.id.share)
    private ImageView shareButton;


    /**
     * Fields with parentId are bound from headerView by the second inject call, not from the
     * activity layout.
     */
    @ViewInject(value = R.id.match_left_team_name, parentId = R.layout.header_expert_match_detail)
    private TextView matchLeftTeamName;
    @ViewInject(value = R.id.match_right_team_name, parentId = R.layout.header_expert_match_detail)
    private TextView matchRightTeamName;

    @ViewInject(value = R.id.match_time, parentId = R.layout.header_expert_match_detail)
    private TextView matchTime;
    @ViewInject(value = R.id.match_type, parentId = R.layout.header_expert_match_detail)
    private TextView matchType;
    @ViewInject(value = R.id.match_info_container, parentId = R.layout.header_expert_match_detail)
    private LinearLayout matchInfoContainer;
    @ViewInject(value = R.id.left_situation_icon, parentId = R.layout.header_expert_match_detail)
    private ImageView leftSituationIcon;
    @ViewInject(value = R.id.right_situation_icon, parentId = R.layout.header_expert_match_detail)
    private ImageView rightSituationIcon;


    /**
     * Inflated without a parent so it can be added to the ListView as a header.
     */
    private View headerView;


    private ExpertDocAdapter adapter;
    /**
     * 游戏类型
     */
    private String gameType;
    /**
     * 赛事id
     */
    private String expertMatchId;
    /**
     * 文章列表
     */
    private List<ItemExpertDocEntity> docList = new ArrayList<>();

    /**
     * 最后一条资讯id
     */
    private String lastNewsId = "";

    /**
     * shareTitle is filled by setMatchInfo and shareUrl by loadIntentExtras; onClick reads both.
     */
    private String shareTitle;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail_for_expert);
        // The header must exist before inject(this, headerView), which looks up the header-bound
        // fields inside it.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_expert_match_detail, null);
        ViewInjectUtils.inject(this);
        ViewInjectUtils.inject(this, headerView);

        // Extras are loaded before the first request because the request URLs format gameType and
        // expertMatchId; a null value would be formatted as the text "null".
        initViews();
        loadIntentExtras();
        requestMatchInfo();

    }

    private void loadIntentExtras() {
        if (null != getIntent()) {
            Intent intent = getIntent();
            gameType = intent.getStringExtra(Game_Type);
            expertMatchId = intent.getStringExtra(Expert_Match_Id);
            // The share URL takes the match id first and the game type second, the reverse of the
            // API URLs' argument order.
            shareUrl = String.format(AppUrls.PageUrls.EXPERT_MATCH_DETAIL, expertMatchId, gameType);
        }
    }


    private void initViews() {

        adapter = new ExpertDocAdapter(this, docList);
        //赛事
        adapter.setViewType("seat");
        adapter.setViewType("_expert_matchdetail");
        // Empty-view height is the screen height minus the status bar and 156dp; e.g. a 1920px
        // screen, a 72px status bar and density 3 give 1920 - 72 - 468 = 1380px.
        int height = DensityUtil.getScreenHeight(this) - MainActivity.statusBarHeight - DensityUtil.dpToPx(this, 156);
        adapter.setEmptyViewHeight(height);

        listView.setAdapter(adapter);
        //移除headerview
        listView.getRefreshableView().removeHeaderView(headerView);
        listView.getRefreshableView().addHeaderView(headerView);
        listView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Cross-fades the compact top bar and the header's match block while the header
                // scrolls. At row 1, e.g. a 296px child scrolled to top -100 gives 100 / (296 -
                // 96) = 0.5, so both views sit at half opacity.
                if (firstVisibleItem == 0) {
                    headerContainer.setAlpha(0);
                    matchInfoContainer.setAlpha(1);
                } else if (firstVisibleItem == 1) {
                    View v = view.getChildAt(0);
                    if (null != v) {
                        int top = v.getTop();
                        float base = v.getHeight() - 96;
                        float result = Math.abs(top) / base;
                        headerContainer.setAlpha(result);
                        matchInfoContainer.setAlpha(1 - result);
                    }
                } else {
                    // Once past that row the compact bar is fully shown and the match block
                    // hidden.
                    headerContainer.setAlpha(1);
                    matchInfoContainer.setAlpha(0);
                }

            }
        });

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Share stays hidden until setMatchInfo succeeds; mistake hides it again.
        shareButton.setVisibility(View.GONE);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing the cursor makes the next article request start from the first page,
                // and the list is emptied before any reply arrives.
                lastNewsId = "";
                docList.clear();
                adapter.notifyDataSetChanged();
                requestMatchInfo();
                requestMatchDocs();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up sends the current lastNewsId as the cursor, so it fetches the page after
                // the last loaded article.
                requestMatchDocs();
            }
        });
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //错误重新加载
                if (adapter.getViewType().equals("error")) {
                    requestMatchInfo();
                }
            }
        });
    }


    private void setMatchInfo(ExpertMatchEntity entity) {
        shareButton.setVisibility(View.VISIBLE);
        // The share title uses the raw team names, without the side swap below.
        shareTitle = entity.getH_team() + "VS" + entity.getA_team();
        // Each name is kept only when the other team's name is also present.
        String h = TextUtils.isEmpty(entity.getA_team()) ? "" : entity.getH_team();
        String a = TextUtils.isEmpty(entity.getH_team()) ? "" : entity.getA_team();
        // A side whose desc is "1" shows the home name. E.g. H_desc "1" and A_desc "0" put h on
        // the left and a on the right; if neither is "1", both sides show a.
        String home = TextUtils.equals("1", entity.getH_desc()) ? h : a;
        String away = TextUtils.equals("1", entity.getA_desc()) ? h : a;
        //比赛队名
        leftTeamName.setText(home);
        rightTeamName.setText(away);
        matchLeftTeamName.setText(home);
        matchRightTeamName.setText(away);


        try {
            // A null date leaves the time text as it was; a parse or format failure fills it with
            // spaces instead.
            if (entity.getDate() != null) {
                long stringToTime = TimeUtil.parseTime(entity.getDate(), "yyyy-MM-dd HH:mm:ss");
                //比赛时间
                String str = entity.getMatch_no();
                if (Expert_BD.equalsIgnoreCase(gameType)) {
                    str = String.format(getResources().getString(R.string.expert_match_num), entity.getNum(), entity.getMatch_no());
                }
                // The label is the match number, or the numbered label for the game type above,
                // followed by the kickoff reformatted from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm".
                matchTime.setText(TextUtils.isEmpty(entity.getDate()) ? "" : str + " " + TimeUtil.formatTime(stringToTime, "MM-dd HH:mm"));
            }

        } catch (Exception e) {
            matchTime.setText("             ");
        }
        matchType.setText(TextUtils.isEmpty(entity.getLeague()) ? "" : String.format(getString(R.string.expert_match_league), entity.getLeague()));
        //主客场
        int leftIcon = TextUtils.equals("1", entity.getH_desc()) ? R.drawable.matchedetail_icon_hometeam_yellow
                : R.drawable.matchedetail_icon_guestteam_yellow;
        leftSituationIcon.setImageResource(leftIcon);
        int rightIcon = TextUtils.equals("1", entity.getA_desc()) ? R.drawable.matchedetail_icon_hometeam_yellow
                : R.drawable.matchedetail_icon_guestteam_yellow;
        rightSituationIcon.setImageResource(rightIcon);


    }

    private void requestMatchInfo() {
        // Starts the refresh indicator; success and mistake each end it.
        listView.setRefreshing(true);

        getNewTaskBuilder()
                .setHttpMethod(RequestMethod.HttpMethod.GET)
                .setUrl(String.format(AppUrls.ApiUrls.EXPERT_MATCH_INFO, gameType, expertMatchId))
                .setRequestCode(Request_Code_Get_Match_Info)
                .build()
                .execute();


    }

    private void requestMatchDocs() {
        // The URL takes game type, match id, cursor and page size, in that order.
        getNewTaskBuilder()
                .setHttpMethod(RequestMethod.HttpMethod.GET)
                .setUrl(String.format(AppUrls.ApiUrls.EXPERT_MATCH_DOC_LIST, gameType, expertMatchId,
                        lastNewsId, PAGE_SIZE + ""))
                .setRequestCode(Request_Code_Get_Match_Doc_List)
                .build()
                .execute();
    }

    /**
     * 成功时调用
     *
     * @param requestCode 请求码
     */
    @Override
    public void success(int requestCode, String responseStr) {
        // Ends the indicator for either request code before the reply is parsed.
        listView.onRefreshComplete();
        super.success(requestCode, responseStr);
        switch (requestCode) {
            case Request_Code_Get_Match_Info:
                if (!TextUtils.isEmpty(responseStr)) {
                    ExpertMatchEntity entity = Dao.getObj(responseStr, ExpertMatchEntity.class);
                    if (null != entity) {
                        setMatchInfo(entity);
                    }
                }
                break;
            case Request_Code_Get_Match_Doc_List:
                if (!TextUtils.isEmpty(responseStr)) {
                    List<ItemExpertDocEntity> list = Dao.getList(responseStr, ItemExpertDocEntity.class);
                    if (list != null && list.size() > 0) {
                        // The last article's news id becomes the cursor for the next pull-up.
                        lastNewsId = list.get(list.size() - 1).getNews_id();
                        docList.addAll(list);
                        adapter.setViewType("normal");
                        adapter.notifyDataSetChanged();
                        // E.g. 7 items against a page size of 10 means no more pages, so only
                        // pull-down stays enabled.
                        if (list.size() < PAGE_SIZE) {
                            //没有更多数据了
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        //没有数据显示无数据
                        if (TextUtils.isEmpty(lastNewsId)) {
                            // An empty page counts as "no data" only when nothing is loaded yet;
                            // an empty later page leaves the list as it is.
                            docList.clear();
                            adapter.setViewType("empty");
                            adapter.notifyDataSetChanged();
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                } else {
                    //没有返回数据显示错误
                    if (TextUtils.isEmpty(lastNewsId)) {
                        // A blank body shows the error view only on the first page.
                        docList.clear();
                        adapter.setViewType("error");
                        adapter.notifyDataSetChanged();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                break;
        }

    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String message) {
        // Handles failures of either request the same way: share is hidden, and the error view
        // replaces the list only when no article page is loaded.
        super.mistake(requestCode, errorType, message);
        listView.onRefreshComplete();
        shareButton.setVisibility(View.GONE);
        if (TextUtils.isEmpty(lastNewsId)) {
            docList.clear();
            adapter.setViewType("error");
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the scroll listener, which holds the activity's header views.
        listView.getRefreshableView().setOnScrollListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.share:
                ShareHelper shareHelper = new ShareHelper();
                // Appends a full-width comma to the title only when match info has loaded;
                // otherwise an empty string is put into the share title format.
                String shareTxt = TextUtils.isEmpty(shareTitle) ? "" : shareTitle + "，";
                shareHelper.share(this,
                        String.format(getString(R.string.expert_match_detail_share_title), shareTxt),
                        getString(R.string.expert_match_detail_share_summary),
                        shareUrl, "", 17, null);
                break;
        }
    }
}
