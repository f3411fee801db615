/*
 * Shows the detail page for a football match record. On top of the base flow, init inflates a
 * header and a footer, and showContent fills the header from the loaded bean, numbers each match
 * and binds the list through FootballMatchAdapter. The footer's recommend button routes through
 * onClick, which first lets the base handle back and retry, then opens the recommend screen and
 * logs an event. The result icon is set last in showContent, after setHeaderData has hidden it.
 */
package com.sina.lottery.gai.profit.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.profit.adapter.FootballMatchAdapter;
import com.sina.lottery.gai.profit.entity.MatchItem;
import com.sina.lottery.gai.profit.entity.ProfitListDetailBean;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

/**
 * 收益详情（竞彩对阵）
 *
 */
@Route(path = "/profit/profitDoubleDetail")
public class ProfitDoubleDetailActivity extends ProfitDetailBaseActivity {

    private View headerView;
    private View footerView;

    private TextView title12View;
    private TextView issueNoView;
    private TextView gameTypeView;
    private TextView expireView;
    private ImageView resultIcon;
    private View gameTypeLine;

    private LinearLayout recommendButton;

    @Override
    public void init() {
        super.init();

        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.profit_double_detail_header_view, null);
        }
        title12View= headerView.findViewById(R.id.tv_matchname);
        issueNoView = headerView.findViewById(R.id.tv_issue_Number);
        gameTypeView = headerView.findViewById(R.id.tv_game_type);
        gameTypeLine = headerView.findViewById(R.id.common_line);
        expireView = headerView.findViewById(R.id.tv_expire);
        resultIcon = headerView.findViewById(R.id.iv_results_statue);
        // Header and footer are each inflated once without a parent; the ListView attaches them in
        // showContent.
        if (footerView == null) {
            footerView = getLayoutInflater().inflate(R.layout.profit_double_detail_footer, null);
        }
        recommendButton = footerView.findViewById(R.id.ll_recommand);

        recommendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Calling super first keeps the back icon and the network-error retry working, since the
        // base handles those ids.
        super.onClick(view);
        int id = view.getId();
        switch (id){
            case R.id.ll_recommand:
                // 进入荐单页面
                IntentUtil.toProfitDoubleRecommend(this, ProfitDoubleDetailActivity.class.getName());
                EventTracker.onEvent(this, "homepage_fb_detail_note");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTracker.onEvent(this, "homepage_fb_detail_pageshow");
    }

    public void setHeaderData(ProfitListDetailBean data) {
        String title1 = "";
        String title2 = "";
        if (!TextUtils.isEmpty(data.getTitle1())) {
            title1 = data.getTitle1();
        }
        if (!TextUtils.isEmpty(data.getTitle2())) {
            title2 = data.getTitle2();
        }
        // Both parts default to empty. A title1 of "A" with no title2 gives "A ", and when both
        // are empty the view shows a single space.
        title12View.setText(title1 + " " + title2);
        issueNoView.setText(TextUtils.isEmpty(data.getIssueNoCn()) ? "" : data.getIssueNoCn());

        if(!TextUtils.isEmpty(data.getGameTypeCn())){
            this.gameTypeView.setVisibility(View.VISIBLE);
            this.gameTypeLine.setVisibility(View.VISIBLE);
            this.gameTypeView.setText(data.getGameTypeCn());
        } else {
            this.gameTypeView.setVisibility(View.GONE);
            this.gameTypeLine.setVisibility(View.GONE);
        }

        // The 1000L factor turns the expiry value into milliseconds in long arithmetic before
        // formatting. An empty result clears the label instead of showing the suffix alone.
        String expireTime = DateUtil.formatMillis(data.getExpireTime() * 1000L, "MM月dd日 HH:mm");
        if (!TextUtils.isEmpty(expireTime)) {
            expireView.setText(expireTime + getResources().getString(R.string.tv_profit_detail_expire));
        } else {
            expireView.setText("");
        }

        resultIcon.setVisibility(View.GONE);
    }

    @Override
    public void showContent(ProfitListDetailBean data) {
        super.showContent(data);

        setHeaderData(data);

        // The MatchItem objects in the bean's own list are changed in place, each given a number
        // and a tip, before they go to the adapter.
        List<MatchItem> matchs = data.getData();
        String[] macthNos = getResources().getStringArray(R.array.match_no);
        // When the list is null or empty, none of this runs: no header, footer or new adapter is
        // set, and the list keeps its previous state.
        if(matchs != null && matchs.size() > 0){
            for(int i = 0; i < matchs.size(); i++) {
                // A null entry is skipped but still uses up its index, so numbering follows list
                // position. For example, in [a, null, c], c is formatted with 3 and takes the
                // third match_no entry.
                if(matchs.get(i) == null){
                    continue;
                }
                matchs.get(i).setMatchNo(String.format(getResources().getString(R.string.profit_detail_match_num_title), i + 1));
                // Tips come from the match_no array by position, so matches beyond the array's
                // length keep whatever tip they already had.
                if(i < macthNos.length) {
                    matchs.get(i).setMatchTip(TextUtils.isEmpty(macthNos[i]) ? "" : macthNos[i]);
                }
            }

            // Header and footer are added once, before the first setAdapter, so the list shows
            // them around the matches and a reload does not add them again.
            if (lv_profit_detail_content.getHeaderViewsCount() == 0) {
                lv_profit_detail_content.addHeaderView(headerView);
                lv_profit_detail_content.addFooterView(footerView);
            }
            lv_profit_detail_content.setAdapter(new FootballMatchAdapter(this, matchs));
        }


        int forecastResult = data.getForecastResult();

        // The values 1, 2 and 3 each pick a different drawable; 0 or any other value hides the
        // icon.
        switch (forecastResult) {
            case 1:
                this.resultIcon.setVisibility(View.VISIBLE);
                this.resultIcon.setImageResource(R.drawable.profit_re_yes);
                break;
            case 2:
                this.resultIcon.setVisibility(View.VISIBLE);
                this.resultIcon.setImageResource(R.drawable.profit_double_result_error);
                break;
            case 3:
                this.resultIcon.setVisibility(View.VISIBLE);
                this.resultIcon.setImageResource(R.drawable.profit_re);
                break;
            case 0:
            default:
                this.resultIcon.setVisibility(View.GONE);
                break;
        }

    }
}
