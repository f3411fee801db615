/*
 * Shows the commodity detail screen for one issue number. It reads the type and issue number from
 * the launching intent, binds views through init and posts a commodity-info request carrying a
 * bearer token. The base class parses the reply into drawContent, and this subclass then reveals
 * the content. Sharing builds a page link from the issue number.
 */
package com.sina.lottery.gai.digital.order;

import android.os.Bundle;
import android.text.TextUtils;

import com.velnolio.analytics.Analytics;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.lotto.ai.entity.CommoditiesInfoEntity;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.HashMap;

public class AllPackagesCommodityInfoActivity extends BaseCommodityInfoActivity {
    public static final String KEY_ISSUE_NO = "key_issue_no";

    private String issueNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs an analytics event on every creation of this screen, before any data arrives.
        Analytics.onEvent(this, "ssq_all_success");
        // Must run before init, because init picks the title text from type, and before
        // requestData, which reads issueNo.
        loadIntentExtras();
        init();
        requestData();
    }

    private void loadIntentExtras() {
        if (getIntent() == null) return;
        if (getIntent().hasExtra(BaseCommodityInfoActivity.KEY_TYPE)) {
            // If the extra is absent, type keeps its default empty string and init leaves the
            // title unset.
            type = getIntent().getStringExtra(BaseCommodityInfoActivity.KEY_TYPE);
        }
        if (getIntent().hasExtra(KEY_ISSUE_NO)) {
            issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
        }
    }

    @Override
    public void requestData() {
        // The base call switches to the loading spinner before the request goes out.
        super.requestData();
        HashMap<String, String> p = ParametersUtil.buildAllCommoditiesParameters(issueNo);
        HashMap<String, String> header = new HashMap<>();
        // The token is read again on each call, so a retry from the error layout uses the current
        // token.
        header.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));
        getNewTaskBuilder().setUrl(ApiUrls.Api.COMMODITIES_INFO).setMethod(RequestMethod.HttpMethod.POST).setHeaders(header).setParams(p).build().execute();
    }

    @Override
    public void drawContent(CommoditiesInfoEntity rtcd) {
        super.drawContent(rtcd);
        // Runs even when the base drawContent returned early on null data, so the scroll area is
        // shown either way.
        showContent();
    }

    @Override
    public void share() {
        super.share();
        // Without an issue number there is nothing to put in the link, so sharing does nothing.
        if (TextUtils.isEmpty(issueNo)) return;
        String title = getResources().getString(R.string.ssq_pdt_info_share_title);
        String description = getResources().getString(R.string.ssq_pdt_info_share_description);
        String url = String.format(ApiUrls.Page.SSQ_ALL_PACKAGES_SHARE, issueNo);
        ShareHelper helper = new ShareHelper();
        // The numeric argument differs per subclass: 11 here, and 8, 9 and 10 in the sibling
        // screens.
        helper.share(this, title, description, url, "", 11, null);
    }
}
