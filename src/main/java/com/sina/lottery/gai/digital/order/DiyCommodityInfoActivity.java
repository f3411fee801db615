/*
 * Shows the commodity screen for a user-built selection. Besides type and issue number, the intent
 * carries red and blue counts, a serialized map of condition parameters and a list of conditions.
 * The counts and map go into the commodity request. The condition list is drawn locally from the
 * intent, not from the reply. Sharing needs the issue number, both counts and the map, and places
 * five map entries into the link.
 */
package com.sina.lottery.gai.digital.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.digital.adapter.ConditionAdapter;
import com.sina.lottery.lotto.ai.entity.CommoditiesInfoEntity;
import com.sina.lottery.lotto.ai.entity.Condition;
import com.sina.lottery.gai.share.ConditionParams;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.HashMap;
import java.util.List;

public class DiyCommodityInfoActivity extends BaseCommodityInfoActivity {
    public static final String KEY_ISSUE_NO = "key_issue_no";
    public static final String KEY_RED_COUNT = "key_red_count";
    public static final String KEY_BLUE_COUNT = "key_blue_count";
    public static final String KEY_CONDITION_PARAMS = "key_condition_params";
    public static final String KEY_CONDITIONS = "key_conditions";

    private String issueNo;
    private String redCount;
    private String blueCount;
    private HashMap<String, String> conditionParams;
    private List<Condition> conditions;

    private ConditionAdapter conditionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init and requestData, which read type and the request parameters set
        // here.
        loadIntentExtras();
        init();
        requestData();
    }

    private void loadIntentExtras() {
        if (getIntent() == null) return;
        if (getIntent().hasExtra(KEY_TYPE)) {
            type = getIntent().getStringExtra(KEY_TYPE);
        }
        if (getIntent().hasExtra(KEY_ISSUE_NO)) {
            issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
        }
        if (getIntent().hasExtra(KEY_RED_COUNT)) {
            redCount = getIntent().getStringExtra(KEY_RED_COUNT);
        }
        if (getIntent().hasExtra(KEY_BLUE_COUNT)) {
            blueCount = getIntent().getStringExtra(KEY_BLUE_COUNT);
        }

        if (getIntent().hasExtra(KEY_CONDITION_PARAMS)) {
            // The serialized wrapper is unpacked at once, and only its parameter map is kept for
            // the request and the share link.
            ConditionParams cp = (ConditionParams) getIntent().getSerializableExtra(KEY_CONDITION_PARAMS);
            conditionParams = cp.getParams();
        }
        if (getIntent().hasExtra(KEY_CONDITIONS)) {
            // Unchecked cast; the list must have been put in the intent as a serializable List of
            // Condition.
            conditions = (List<Condition>) getIntent().getSerializableExtra(KEY_CONDITIONS);
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // Any extra that was absent is passed as null to the parameter builder.
        HashMap<String, String> p = ParametersUtil.buildDiyCommoditiesParameters(issueNo, redCount, blueCount, conditionParams);
        HashMap<String, String> header = new HashMap<>();
        // A bearer token is read for each request, including retries.
        header.put("Authorization", "Bearer " + new UserCenterEntity().getAccessToken(this));
        getNewTaskBuilder().setUrl(ApiUrls.Api.COMMODITIES_INFO).setMethod(RequestMethod.HttpMethod.POST).setHeaders(header).setParams(p).build().execute();
    }

    @Override
    public void drawContent(CommoditiesInfoEntity rtcd) {
        super.drawContent(rtcd);
        // Runs after the base drawing, so the condition list from the intent decides
        // conditions_root visibility whatever the type branch set.
        drawPurchaseInfos(conditions);
        showContent();
    }

    private void drawPurchaseInfos(List<Condition> list) {
        // An empty or missing list hides the conditions block.
        if (list != null && list.size() > 0) {
            conditions_root.setVisibility(View.VISIBLE);

            // A new adapter is built on every draw, replacing any earlier one.
            conditionAdapter = new ConditionAdapter(this, list);
            list_conditions.setAdapter(conditionAdapter);
        } else {
            conditions_root.setVisibility(View.GONE);
        }
    }

    @Override
    public void share() {
        super.share();
        // All four values are needed for the link; if any is missing, sharing does nothing.
        if (TextUtils.isEmpty(issueNo) || TextUtils.isEmpty(redCount) || TextUtils.isEmpty(blueCount) || conditionParams == null)
            return;
        String title = getResources().getString(R.string.ssq_pdt_info_share_title);
        String description = getResources().getString(R.string.ssq_pdt_info_share_description);
        // The five map entries follow the issue number and counts in the format; a key absent from
        // the map passes null.
        String url = String.format(ApiUrls.Page.SSQ_DIY_SHARE, issueNo, redCount, blueCount, conditionParams.get("sqb"), conditionParams.get("job"), conditionParams.get("dxb"), conditionParams.get("hzfw"), conditionParams.get("lhs"));
        ShareHelper helper = new ShareHelper();
        // Passes 9 as the numeric share argument.
        helper.share(this, title, description, url, "", 9, null);
    }
}
