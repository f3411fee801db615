/*
 * Shows the purchase detail of one professor forecast, reusing the commodity screen from
 * BaseCommodityInfoActivity. It reads the issue number and professor id from the intent and posts
 * them to the forecast endpoint. drawContent then adds the issue subtitle, and share and toResult
 * reuse both values.
 */
package com.sina.lottery.gai.digital.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnolio.analytics.Analytics;
import com.sina.lottery.base.json.BaseConstants;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.lotto.ai.entity.CommoditiesInfoEntity;
import com.sina.lottery.gai.digital.order.BaseCommodityInfoActivity;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;

/**
 * Description:教授预测购买详情
 */

public class ProfessorOrderActivity extends BaseCommodityInfoActivity implements View.OnClickListener {
    public final static String ISSUE_NUMBER = "number";
    public final static String PROFESSOR_ID = "id";
    private String issueNumber;
    private String professorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.onEvent(this, "ssq_expert_success");
        // Extras are read before requestData so the POST parameters contain the issue number and
        // professor id.
        readIntentExtras();
        init();
        requestData();
    }

    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        final Intent in = getIntent();
        issueNumber = in.getStringExtra(ISSUE_NUMBER);
        professorId = in.getStringExtra(PROFESSOR_ID);
        // type is a field of the base class; here it is filled from the key_type extra.
        type = in.getStringExtra("key_type");
    }

    @Override
    public void requestData() {
        super.requestData();
        getNewTaskBuilder().url(ApiUrls.URLS.PROFESSOR_FORECAST).method(RequestMethod.HttpMethod.POST)
                .params(ParametersUtil.buildProfessorForecastParameters(issueNumber, professorId)).headers(ParametersUtil.buildHeader(this)).build().execute();
    }

    @Override
    public void drawContent(CommoditiesInfoEntity entity) {
        super.drawContent(entity);
        game_type_subtitle.setText(String.format(getResources().getString(R.string.double_color_ball_period), issueNumber));
        game_type_subtitle.setVisibility(View.VISIBLE);
        showContent();
    }

    @Override
    public void share() {
        super.share();

        // Sharing is skipped unless both values are non-empty, since the share link is built from
        // them.
        if (!TextUtils.isEmpty(issueNumber) && !TextUtils.isEmpty(professorId)) {
            ShareHelper shareHelper = new ShareHelper();
            shareHelper.share(this, getResources().getString(R.string.ssq_pdt_info_share_title), getResources().getString(R.string.ssq_pdt_info_share_description), String.format(ApiUrls.PageUrls.PROFESSOR_SHARE, issueNumber, professorId), "", 12, null);
        }

    }

    @Override
    public void toResult() {
        super.toResult();
        // The result page gets the SSQ_EXP game type, the professor id and true as the last
        // argument.
        IntentUtil.toProductResult(this, BaseConstants.SSQ_GAME_TYPE.SSQ_EXP, issueNumber, professorId, true);
    }
}
