/*
 * Shows the detail page for one profit record. The base activity loads the data and calls
 * showContent, which fills a header view built in init, attaches it to the list once and binds the
 * matches through MatchListAdapter. The result icon is decided last in showContent, after
 * setHeaderData has hidden it.
 */
package com.sina.lottery.gai.profit.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.profit.adapter.MatchListAdapter;
import com.sina.lottery.gai.profit.entity.MatchItem;
import com.sina.lottery.gai.profit.entity.ProfitListDetailBean;

import java.util.List;

/**
 * 收益详情
 *
 */
@Route(path = "/profit/profit2chuan1Detail")
public class Profit2chuan1DetailActivity extends ProfitDetailBaseActivity {

    private View headerView;

    private TextView title1View;
    private TextView title2View;
    private TextView issueNoView;
    private TextView gameTypeView;
    private TextView expireView;
    private ImageView resultIcon;
    private View gameTypeLine;

    /**
     * super.init finds the shared views and starts the presenter. The header here is inflated
     * without a parent because the ListView attaches it later in showContent.
     */
    @Override
    public void init() {
        super.init();

        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.profit_detail_header_view, null);
        }
        issueNoView = headerView.findViewById(R.id.tv_issue_Number);
        gameTypeView = headerView.findViewById(R.id.tv_game_type);
        gameTypeLine = headerView.findViewById(R.id.common_line);
        expireView = headerView.findViewById(R.id.tv_expire);
        title1View = headerView.findViewById(R.id.tv_detail_title1);
        resultIcon = headerView.findViewById(R.id.iv_results_statue);
        title2View = headerView.findViewById(R.id.tv_detail_title2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTracker.onEvent(this, "homepage_matchstring_pageshow");
    }

    public void setHeaderData(ProfitListDetailBean data) {
        this.issueNoView.setText(TextUtils.isEmpty(data.getIssueNoCn()) ? "" : data.getIssueNoCn());
        if(!TextUtils.isEmpty(data.getGameTypeCn())){
            this.gameTypeView.setVisibility(View.VISIBLE);
            this.gameTypeLine.setVisibility(View.VISIBLE);
            this.gameTypeView.setText(data.getGameTypeCn());
        } else {
            this.gameTypeView.setVisibility(View.GONE);
            this.gameTypeLine.setVisibility(View.GONE);
        }

        // The 1000L factor turns the expiry value into milliseconds in long arithmetic, so
        // 1,700,000,000 becomes 1,700,000,000,000 without int overflow. An empty formatted string
        // clears the label instead of showing the suffix alone.
        String expireTime = DateUtil.formatMillis(data.getExpireTime() * 1000L, "MM月dd日 HH:mm");
        if (!TextUtils.isEmpty(expireTime)) {
            this.expireView.setText(expireTime + getResources().getString(R.string.tv_profit_detail_expire));
        } else {
            expireView.setText("");
        }

        String title1 = "";
        if (!TextUtils.isEmpty(data.getTitle1())) {
            title1 = data.getTitle1();
        }
        String title2 = data.getTitle2();

        title1View.setText(title1);
        // Title 2 is written only when it is non-empty, so an empty value leaves whatever text the
        // view already had from the layout or an earlier load.
        if (!TextUtils.isEmpty(title2)) {
            title2View.setText(title2);
        }

        // The icon is hidden here so that showContent, which runs its result switch after this
        // call, is the only place that makes it visible.
        resultIcon.setVisibility(View.GONE);
    }

    /**
     * 填充订单内容
     */
    @Override
    public void showContent(ProfitListDetailBean data) {
        super.showContent(data);

        setHeaderData(data);
        // The header is added only while the list has none, and before setAdapter, so reloads
        // triggered by the base receiver do not stack extra copies.
        if (lv_profit_detail_content.getHeaderViewsCount() == 0) {
            lv_profit_detail_content.addHeaderView(headerView);
        }

        List<MatchItem> matches = data.getData();

        // A new adapter is built on every showContent call, so a reload replaces the previous
        // match rows instead of appending to them.
        lv_profit_detail_content.setAdapter(new MatchListAdapter(this, matches));

        // A value of 1 shows the correct icon and 2 the error icon; 0 or any other value keeps the
        // icon hidden.
        int forecastResult = data.getForecastResult();

        switch (forecastResult) {
            case 1:
                this.resultIcon.setVisibility(View.VISIBLE);
                this.resultIcon.setImageResource(R.drawable.profit_detail_result_correct);
                break;
            case 2:
                this.resultIcon.setVisibility(View.VISIBLE);
                this.resultIcon.setImageResource(R.drawable.profit_detail_result_error);
                break;
            case 0:
            default:
                this.resultIcon.setVisibility(View.GONE);
            break;
        }
    }
}
