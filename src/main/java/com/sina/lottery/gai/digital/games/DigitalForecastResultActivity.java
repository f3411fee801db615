/*
 * Shows forecast results for a lottery product and issue, fetched from the server and laid out as
 * one block per returned play section. onCreate reads the intent extras, inflates a
 * pull-to-refresh scroll view into the base container, injects its views and starts a request. The
 * request posts after a short delay, and the reply arrives in success, which rebuilds
 * resultContainer in a fixed order: the latest draw first, then each section. Each section holds a
 * nested list driven by ProductionResultAdapter, which in turn feeds ball rows to
 * ResultBallAdapter using the same productionType and game type.
 */
package com.sina.lottery.gai.digital.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnolio.adapter.CommonAdapter;
import com.velnolio.adapter.ViewHolder;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.velnolio.util.display.DensityUtil;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.base.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshScrollView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.CommonActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.digital.adapter.ResultBallAdapter;
import com.sina.lottery.lotto.ai.entity.GameResultDescEntity;
import com.sina.lottery.lotto.ai.entity.IssueInfoEntity;
import com.sina.lottery.gai.digital.entity.ProductionResultEntity;
import com.sina.lottery.gai.digital.view.DCBallView;
import com.sina.lottery.gai.utils.ParametersUtil;

import java.util.List;

/**
 * Expects productionType and issueNum in the intent; a null productionType leaves the title, back
 * icon and refresh listener unset in initView.
 */
public class DigitalForecastResultActivity extends CommonActivity {
    /********* 参数Key *********/
    // 彩种
    public static final String PRODUCTION_TYPE = "production_type";
    // 期号
    public static final String ISSUE_NUM = "issue_num";
    // 专家ID
    public static final String PROFESSOR_ID = "professor_id";
    // 是否关闭之前打开的页面
    public static final String CLOSE_OTHER_PAGE = "close_other_page";
    // 双色球分胆专家胆码玩法
    public static final String GAME_TYPE_DS = "game_type_ds";

    private String productionType;
    private String issueNum;
    private String professorId;
    private String pageTitle;
    private PullToRefreshScrollView refreshScrollView;
    @ViewInject(R.id.result_container) private LinearLayout resultContainer;
    private LinearLayout descContainer;
    /**
     * The five view fields below are overwritten on every addGameResultView call, so after a
     * response they point only at the last section added.
     */
    private TextView gameNameView;              // 玩法名称
    private TextView issueNumView;              // 描述
    private ListViewForInner resultList;        // 结果列表
    private SimpleDraweeView professorIcon;     // 专家头像
    private TextView professorNameView;         // 专家名称
    private boolean closeOtherPage = false;     // 是否关闭之前打开的页面

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Extras are read and the scroll view is inflated before super.onCreate, because initView
        // reads productionType and calls methods on refreshScrollView; the null check keeps an
        // existing instance.
        loadIntentExtras();
        if (refreshScrollView == null) {
            refreshScrollView = (PullToRefreshScrollView) getLayoutInflater().inflate(R.layout.activity_production_result, null);
        }
        super.onCreate(savedInstanceState);
        // 刷新控件
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshScrollView.setLayoutParams(layoutParams);
        rootview_container.addView(refreshScrollView);
        // Binds the @ViewInject field resultContainer from the inflated layout; success relies on
        // it being set.
        ViewInjectUtils.inject(this, refreshScrollView);
        requestResult();
    }

    private void loadIntentExtras() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            productionType = intent.getStringExtra(PRODUCTION_TYPE);
            issueNum = intent.getStringExtra(ISSUE_NUM);
            professorId = intent.getStringExtra(PROFESSOR_ID);
            closeOtherPage = intent.getBooleanExtra(CLOSE_OTHER_PAGE, false);
        }
    }

    @Override public void initView() {
        super.initView();
        if (productionType != null) {
            switch (productionType) {
                case "all":
                    // For the combined page the title is the issue-number string filled with
                    // issueNum; codes "1" to "4" share one fixed title, and any other code leaves
                    // pageTitle null.
                    pageTitle = String.format(getResources().getString(R.string.issue_num), issueNum);
                    break;
                case "1":
                case "2":
                case "3":
                case "4":
                    pageTitle = getResources().getString(R.string.digital_forecast_result_title);
                    break;
                default:
                    break;
            }
            // closeOtherPage only swaps the icon here; the click behavior is left to the base
            // class.
            left_button.setImageResource(closeOtherPage ? R.drawable.close_button : R.drawable.icon_back);
            setBaseContent(pageTitle, getResources().getString(R.string.digital_no_forecast_result_remind));
            // 下拉刷新
            refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    requestResult();
                }

                @Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                }
            });
            // Pull-down stays enabled only on the combined page; every other product type turns
            // refreshing off entirely.
            if (!TextUtils.equals(BaseConstants.SSQ_GAME_TYPE.SSQ_ALL.getType(), productionType)) {
                // 非"全部"类型时禁用下拉刷新
                refreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

    /**
     * Reloads the same product, issue and expert by reusing the fields filled from the intent.
     */
    @Override public void refreshPage() {
        super.refreshPage();
        requestResult();
    }

    // 根据彩种，期号从服务器获取结果
    private void requestResult() {
        // The request is sent 500 ms after posting on the scroll view's queue rather than at once.
        // It is a POST whose body is built from productionType, issueNum and professorId; the
        // result comes back through success or mistake.
        refreshScrollView.postDelayed(new Runnable() {
            @Override public void run() {
                getNewTaskBuilder().url(ApiUrls.FORECAST_RESULT_URL).method(RequestMethod.HttpMethod.POST)
                        .headers(ParametersUtil.buildHeader(DigitalForecastResultActivity.this))
                        .params(ParametersUtil.bulidNumberGameForecastResult(productionType, issueNum, professorId))
                        .build().execute();
            }
        }, 500);
    }

    @Override public void success(int callBackCode, String responseStr) {
        super.success(callBackCode, responseStr);
        // Stops the refresh indicator first so it never stays spinning, even on the early returns
        // below.
        refreshScrollView.onRefreshComplete();
        if (TextUtils.isEmpty(responseStr)) {
            showEmptyView();
            return;
        }
        // 解析json
        ResultEntity<ProductionResultEntity> productionEntity = Dao.getResultObj(responseStr, ProductionResultEntity.class);
        // An unparsable reply returns without showing the empty view, unlike the empty-string,
        // null-data and error-code cases.
        if (productionEntity == null) return;
        if (productionEntity.getData() == null) {
            showEmptyView();
            return;
        }
        // A missing status object is accepted; only a present status with a non-zero code counts
        // as failure.
        if (productionEntity.getStatus() != null && productionEntity.getStatus().getCode() != 0) {
            showEmptyView();
            return;
        }
        rootview_container.setVisibility(View.VISIBLE);
        ProductionResultEntity resultEntity = productionEntity.getData();
        // Only on the combined page does a false status inside the data mean no result yet and
        // show the empty view.
        if (BaseConstants.SSQ_GAME_TYPE.SSQ_ALL.getType().equals(productionType) && !resultEntity.isStatus()) {
            showEmptyView();
            return;
        }
        // Clearing first keeps a pull-down refresh from stacking a second copy of every block.
        resultContainer.removeAllViews();
        // 显示期号信息及各玩法结果
        if (resultEntity.getIssueInfo() != null) {
            addIssueInfoView(resultEntity.getIssueInfo());
        }
        if (resultEntity.getSsqauto() != null) {
            addGameResultView(resultEntity.getSsqauto(), "");
        }
        if (resultEntity.getSsqman() != null) {
            addGameResultView(resultEntity.getSsqman(), "");
        }
        if (resultEntity.getSsqexp() != null) {
            addGameResultView(resultEntity.getSsqexp(), "");
        }
        if (resultEntity.getSsqds_s() != null) {
            addGameResultView(resultEntity.getSsqds_s(), GAME_TYPE_DS);
        }
        if (resultEntity.getSsqds_d() != null) {
            addGameResultView(resultEntity.getSsqds_d(), GAME_TYPE_DS);
        }
    }

    @Override public void mistake(int callBackCode, RequestMethod.RequestError.ErrorType errorType, String responseStr) {
        super.mistake(callBackCode, errorType, responseStr);
        // Only the spinner is stopped here; any error display is handled by super.mistake.
        refreshScrollView.onRefreshComplete();
    }

    // 添加<最近一期开奖结果>
    private void addIssueInfoView(IssueInfoEntity entity) {
        LinearLayout historyResultView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_my_ssq_period, null);
        TextView issueNumView = (TextView) historyResultView.findViewById(R.id.item_my_ssq_title);
        TextView dateView = (TextView) historyResultView.findViewById(R.id.item_my_ssq_date);
        DCBallView resultBallView = (DCBallView) historyResultView.findViewById(R.id.item_my_ssq_result);
        View dividerView = historyResultView.findViewById(R.id.divider);
        TextView checkResultView = (TextView) historyResultView.findViewById(R.id.check_result);
        // An empty issue number shows "--" instead of the formatted title; an empty date shows
        // blank text.
        issueNumView.setText(TextUtils.isEmpty(entity.getIssueNo()) ? "--" :
                String.format(getResources().getString(R.string.previous_forecast_title), entity.getIssueNo()));
        dateView.setText(TextUtils.isEmpty(entity.getDate()) ? "" : entity.getDate());
        resultBallView.setRedAndBlueBalls(entity.getRedResult(), entity.getBlueResult());
        // The divider and the check-result link are part of the shared row layout but hidden in
        // this block.
        dividerView.setVisibility(View.GONE);
        checkResultView.setVisibility(View.GONE);
        resultContainer.addView(historyResultView);
    }

    private void addGameResultView(GameResultDescEntity resultEntity, String gameType) {
        descContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.item_game_desc, null);
        gameNameView = (TextView) descContainer.findViewById(R.id.game_name);
        issueNumView = (TextView) descContainer.findViewById(R.id.result_issue_num);
        resultList = (ListViewForInner) descContainer.findViewById(R.id.result_list);
        professorIcon = (SimpleDraweeView) descContainer.findViewById(R.id.professor_icon);
        professorNameView = (TextView) descContainer.findViewById(R.id.professor_name);
        View descDivider = descContainer.findViewById(R.id.desc_divider);
        // 内嵌列表不获取焦点
        resultList.setFocusable(false);

        // On the expert product the section shows the expert's name and avatar instead of the play
        // title; every other type does the opposite.
        gameNameView.setVisibility(TextUtils.equals(BaseConstants.SSQ_GAME_TYPE.SSQ_EXP.getType(), productionType) ? View.GONE : View.VISIBLE);
        professorNameView.setVisibility(TextUtils.equals(BaseConstants.SSQ_GAME_TYPE.SSQ_EXP.getType(), productionType) ? View.VISIBLE : View.GONE);
        professorIcon.setVisibility(TextUtils.equals(BaseConstants.SSQ_GAME_TYPE.SSQ_EXP.getType(), productionType) ? View.VISIBLE : View.GONE);
        // On the combined page only the two split-pick sections keep the divider, so for example
        // the auto and manual blocks show none; on single-product pages every section shows it.
        if (TextUtils.equals(BaseConstants.SSQ_GAME_TYPE.SSQ_ALL.getType(), productionType)) {
            descDivider.setVisibility(TextUtils.equals(GAME_TYPE_DS, gameType) ? View.VISIBLE : View.GONE);
        } else {
            descDivider.setVisibility(View.VISIBLE);
        }
        // 设置界面显示内容
        FrescoHelper.setImageUriString(professorIcon, resultEntity.getImg());
        professorNameView.setText(resultEntity.getNickname());
        gameNameView.setText(resultEntity.getTitle());
        issueNumView.setText(resultEntity.getDesc());
        // On the manual product a purchase guide is appended as a footer under each section's
        // result list.
        if (BaseConstants.SSQ_GAME_TYPE.SSQ_MAN.getType().equals(productionType)) {
            // 手动单式添加购彩指南
            LinearLayout remindView = (LinearLayout) getLayoutInflater().inflate(R.layout.digital_purchase_remind, null);
            resultList.addFooterView(remindView);
        }
        ProductionResultAdapter adapter = new ProductionResultAdapter(this, resultEntity.getItems());
        adapter.setGameType(gameType);
        resultList.setAdapter(adapter);
        // Any block after the first, such as a section following the draw info, gets a 10 dp top
        // margin; the first block keeps its inflated params.
        if (resultContainer.getChildCount() >= 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, DensityUtil.dip2px(this, 10), 0, 0);
            descContainer.setLayoutParams(layoutParams);
        }
        resultContainer.addView(descContainer);
    }

    /**
     * Inner class so bindView can read the activity's productionType; gameType must be set before
     * the list binds rows.
     */
    public class ProductionResultAdapter extends CommonAdapter<GameResultDescEntity.ProductionDesc> {
        private String gameType;
        /**
         * Never assigned in this class, so the value handed to each ball adapter is 0.
         */
        private int ballIndex;

        public ProductionResultAdapter(Context context, List<GameResultDescEntity.ProductionDesc> data) {
            super(context, data);
        }

        @Override protected int getItemLayoutId(int position) {
            return R.layout.item_game_result;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        /**
         * Rows come from item_game_result and child views are looked up through ViewHolder. A new
         * ResultBallAdapter is built for each bind, so rows never share ball data.
         */
        @Override protected void bindView(View contentView, int position) {
            GameResultDescEntity.ProductionDesc item = getItem(position);
            TextView descView = ViewHolder.get(contentView, R.id.result_desc);
            TextView amountView = ViewHolder.get(contentView, R.id.result_ammount);
            ListViewForInner resultList = ViewHolder.get(contentView, R.id.ball_list);
            LinearLayout resultContainer = ViewHolder.get(contentView, R.id.result_container);
            // On the combined page the detail area shows only for split-pick sections; on any
            // other product page it always shows.
            resultContainer.setVisibility(TextUtils.equals(BaseConstants.SSQ_GAME_TYPE.SSQ_ALL.getType(), productionType) ?
                    (TextUtils.equals(GAME_TYPE_DS, gameType) ? View.VISIBLE : View.GONE) : View.VISIBLE);
            // Empty titles and amounts are set to a single space rather than left empty.
            descView.setText(TextUtils.isEmpty(item.getTitle()) ? " " : item.getTitle());
            amountView.setText(TextUtils.isEmpty(item.getAmountTitle()) ? " " : item.getAmountTitle());
            // 添加详细结果
            ResultBallAdapter ballAdapter = new ResultBallAdapter(getContext(), item.getDetail());
            resultList.setAdapter(ballAdapter);
            // The ball adapter gets the ball index, gameType and productionType after it is
            // attached to the list.
            ballAdapter.setBallIndex(ballIndex);
            ballAdapter.setGameType(gameType);
            ballAdapter.setProductionType(productionType);
        }
    }

}
