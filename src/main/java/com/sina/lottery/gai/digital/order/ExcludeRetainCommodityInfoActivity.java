/*
 * Shows the exclude/retain commodity screen for one issue number. It reads type and issue number
 * from the launching intent, binds views and posts a commodity-info request with a bearer token.
 * The base class turns the reply into drawContent, and this subclass makes the content visible.
 * Sharing builds a page link from the issue number.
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

public class ExcludeRetainCommodityInfoActivity extends BaseCommodityInfoActivity {
    public static final String KEY_ISSUE_NO = "key_issue_no";

    private String issueNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init and requestData, because both read the values it sets.
        loadIntentExtras();
        init();
        requestData();
    }

    private void loadIntentExtras() {
        if (getIntent() == null) return;
        // If the type extra is absent, the base default, an empty string, remains.
        if (getIntent().hasExtra(KEY_TYPE)) {
            type = getIntent().getStringExtra(KEY_TYPE);
        }
        if (getIntent().hasExtra(KEY_ISSUE_NO)) {
            issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
        }
    }

    @Override
    public void requestData() {
        // The spinner is shown before the request; error-layout taps call this again.
        super.requestData();
        HashMap<String, String> p = ParametersUtil.buildExcludeRetainCommoditiesParameters(issueNo);
        HashMap<String, String> header = new HashMap<>();
        // The token is read again on every call rather than cached.
        header.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));
        getNewTaskBuilder().setUrl(ApiUrls.Api.COMMODITIES_INFO).setMethod(RequestMethod.HttpMethod.POST).setHeaders(header).setParams(p).build().execute();
    }

    @Override
    public void drawContent(CommoditiesInfoEntity rtcd) {
        super.drawContent(rtcd);
        // Content is revealed after drawing, including when the entity was null.
        showContent();
    }

    @Override
    public void share() {
        super.share();
        // Sharing stops when there is no issue number to put in the link.
        if (TextUtils.isEmpty(issueNo)) return;
        String title = getResources().getString(R.string.ssq_pdt_info_share_title);
        String description = getResources().getString(R.string.ssq_pdt_info_share_description);
        String url = String.format(ApiUrls.Page.SSQ_EXCLUDE_RETAIN_SHARE, issueNo);
        ShareHelper helper = new ShareHelper();
        // Passes 10 as the numeric share argument.
        helper.share(this, title, description, url, "", 10, null);
    }
}
