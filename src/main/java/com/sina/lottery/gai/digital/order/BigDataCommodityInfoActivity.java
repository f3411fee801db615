/*
 * Shows the big-data commodity screen for one issue number. It reads type and issue number from
 * the intent, binds views and posts a commodity-info request with a bearer token. The base class
 * parses the reply into drawContent, and this subclass then shows the content. Share builds a page
 * link from the issue number.
 */
package com.sina.lottery.gai.digital.order;

import android.os.Bundle;
import android.text.TextUtils;

import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.lotto.ai.entity.CommoditiesInfoEntity;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.HashMap;

public class BigDataCommodityInfoActivity extends BaseCommodityInfoActivity {
    public static final String KEY_ISSUE_NO = "key_issue_no";

    private String issueNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init so the title switch sees the intent's type, and before requestData so
        // issueNo is set.
        loadIntentExtras();
        init();
        requestData();
    }

    private void loadIntentExtras() {
        if (getIntent() == null) return;
        if (getIntent().hasExtra(KEY_TYPE)) {
            // Without this extra, type stays empty and no title or type-specific layout is
            // applied.
            type = getIntent().getStringExtra(KEY_TYPE);
        }
        if (getIntent().hasExtra(KEY_ISSUE_NO)) {
            issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
        }
    }

    @Override
    public void requestData() {
        // Shows the spinner before the request is sent; a tap on the error layout comes back here.
        super.requestData();
        HashMap<String, String> p = ParametersUtil.buildBigDataCommoditiesParameters(issueNo);
        HashMap<String, String> header = new HashMap<>();
        // The access token is fetched again for each request, so retries pick up a fresh value.
        header.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));
        getNewTaskBuilder().setUrl(ApiUrls.Api.COMMODITIES_INFO).setMethod(RequestMethod.HttpMethod.POST).setHeaders(header).setParams(p).build().execute();
    }

    @Override
    public void drawContent(CommoditiesInfoEntity rtcd) {
        super.drawContent(rtcd);
        // Shown even if the parsed entity was null and nothing was drawn.
        showContent();
    }

    @Override
    public void share() {
        super.share();
        // Sharing is skipped when the issue number is missing or empty.
        if (TextUtils.isEmpty(issueNo)) return;
        String title = getResources().getString(R.string.ssq_pdt_info_share_title);
        String description = getResources().getString(R.string.ssq_pdt_info_share_description);
        String url = String.format(ApiUrls.Page.SSQ_BIG_DATA_SHARE, issueNo);
        ShareHelper helper = new ShareHelper();
        // Passes 8 as the numeric share argument, while each sibling screen passes its own value.
        helper.share(this, title, description, url, "", 8, null);
    }
}
