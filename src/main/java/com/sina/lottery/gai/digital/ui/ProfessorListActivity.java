/*
 * Lists the experts for one issue number passed in the intent. The content layout and a header
 * layout are each inflated once, their tagged fields are injected from the matching view, and the
 * content goes into the container provided by CommonActivity. loadProfessors runs from onCreate,
 * onResume and refreshPage, so a first start sends one request in onCreate and another in
 * onResume. success refills professors, writes the highlighted count into the header and
 * re-attaches the header above the list.
 */
package com.sina.lottery.gai.digital.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnolio.utils.AppLogger;
import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.base.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.CommonActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.digital.adapter.RecentOrderAdapter;
import com.sina.lottery.lotto.ai.entity.ProfessorInfo;
import com.sina.lottery.lotto.ai.entity.ProfessorInfoListEntity;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家列表
 */
public class ProfessorListActivity extends CommonActivity {

    public static String ISSUE_NUMBER = "issue_number";
    @ViewInject(parentId = R.layout.activity_professor_list, value = R.id.all_professor_list)
    private ListViewForInner professorList;
    @ViewInject(parentId = R.layout.professor_list_header, value = R.id.professor_num)
    private TextView professorCountView;
    @ViewInject(parentId = R.layout.professor_list_header, value = R.id.open_list)
    private ImageView openButton;

    private String issueNumber;

    private View contentView;

    private View headerView;

    private RecentOrderAdapter adapter;

    private List<ProfessorInfo> professors = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (contentView == null) {
            contentView = View.inflate(this, R.layout.activity_professor_list, null);
        }

        if (headerView == null) {
            headerView = View.inflate(this, R.layout.professor_list_header, null);
        }

        // readIntent must run before setBaseContent and loadProfessors, because both use
        // issueNumber.
        readIntent();
        ViewInjectUtils.inject(this, contentView);
        ViewInjectUtils.inject(this, headerView);
        rootview_container.addView(contentView);
        setBaseContent(String.format(getResources().getString(R.string.issue_num), issueNumber),
                getResources().getString(R.string.no_data_default_tip));
        loadProfessors();
    }

    private void readIntent() {
        if (getIntent() != null) {
            issueNumber = getIntent().getStringExtra(ISSUE_NUMBER);
            AppLogger.d("dev", issueNumber);
        }
    }

    private void loadProfessors() {
        // Without an issue number no request is sent, so the page stays as setBaseContent left it.
        if (TextUtils.isEmpty(issueNumber)) return;
        Map<String,String> headers = new HashMap<>();
        String token = new UserCenterEntity().getAccessToken(this);
        headers.put("Authorization","Bearer " + token);
        getNewTaskBuilder().url(
                String.format(ApiUrls.Paths.PROFESSOR_LIST_URL, issueNumber, "all")).method(
                RequestMethod.HttpMethod.GET).headers(headers).build().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProfessors();
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        loadProfessors();
    }

    @Override
    public void success(int reqcode, String result) {
        super.success(reqcode, result);

        ResultEntity resultEntity = Dao.getResultObj(result, ProfessorInfoListEntity.class);
        // An unparsable body or missing data returns early and leaves the current list and header
        // unchanged.
        if (resultEntity == null) return;
        ProfessorInfoListEntity professorInfoEntity = (ProfessorInfoListEntity) resultEntity.getData();
        if (professorInfoEntity == null) return;
        professors.clear();
        professors.addAll(professorInfoEntity.getProfessorInfos());

        if (professors == null || professors.size() == 0) {
            // The empty view is shown, but the stale header from an earlier load is left in
            // place.
            empty_root_view.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        openButton.setVisibility(View.GONE);

        String numStr = professorInfoEntity.getCount()+"";

        SpannableString style = new SpannableString(String.format(getResources().getString(R.string.professor_list_num),
                numStr));

        // The span starts at offset 2 and covers as many characters as the count has digits, on
        // the assumption that the format string puts the number after two leading characters. For
        // a count of 15, it colors characters 2 and 3.
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, numStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        professorCountView.setText(style);
        // Removing the header before adding it keeps a single header when success runs more than
        // once, as it does after onResume or refreshPage.
        professorList.removeHeaderView(headerView);
        professorList.addHeaderView(headerView);
        // The adapter is built on the first non-empty load; later loads only refresh it after
        // professors has been refilled.
        if (adapter == null) {
            adapter = new RecentOrderAdapter(this, professors);
            professorList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The adapter receives the issue number again on every non-empty load.
        adapter.setIssueNumber(issueNumber);
    }

    @Override
    public void mistake(int reqcode, RequestMethod.RequestError.ErrorType type, String error) {
        // Errors are handled only by CommonActivity; the list keeps whatever it showed before.
        super.mistake(reqcode, type, error);
    }
}
