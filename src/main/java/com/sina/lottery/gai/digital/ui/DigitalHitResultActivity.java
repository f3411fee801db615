/*
 * Shows the winning results for one draw. The issue number comes from the intent, loadData
 * requests the hit-result endpoint with the headers from ParametersUtil, and success builds the
 * page by appending inflated rows to resultContainer. The page has four states (loading, content,
 * empty and error), and each show method makes exactly one of those four views visible.
 * addIssueInfo adds the draw summary, and addHitList adds up to two hit lists, typed 1 for ssqds_d
 * and 2 for ssqds_s. Tapping the error view calls loadData again.
 */
package com.sina.lottery.gai.digital.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.base.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.digital.adapter.HitDsItemAdapter;
import com.sina.lottery.gai.digital.entity.DigitalHitResult;
import com.sina.lottery.lotto.ai.entity.HitDsItemEntity;
import com.sina.lottery.lotto.ai.entity.IssueInfoEntity;
import com.sina.lottery.gai.digital.view.DCBallView;
import com.sina.lottery.gai.utils.ParametersUtil;

import java.util.List;

/**
 * 数字彩(双色球)中奖结果
 */
public class DigitalHitResultActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra holding the issue number, which is used in both the title and the request path.
     */
    public static final String KEY_ISSUE_NO = "key_issue_no";
    /**结果容器*/
    @ViewInject(R.id.hit_result_container)
    private LinearLayout resultContainer;
    /***Loading界面*/
    @ViewInject(R.id.digital_hit_result_progress)
    private ProgressImageView progressView;
    /***滚动视图容器*/
    @ViewInject(R.id.scroll_hit_result)
    private ScrollView scrollView;
    /**空视图*/
    @ViewInject(R.id.empty_root_view)
    private View emptyView;
    /**左按钮*/
    @ViewInject(R.id.left_button)
    private ImageView leftButton;
    /**右按钮*/
    @ViewInject(R.id.right_button)
    private ImageView rightButton;
    /**标题*/
    @ViewInject(R.id.title)
    private TextView titleView;
    /**错误界面*/
    @ViewInject(R.id.fl_network_error)
    private FrameLayout errorView;
    /**期次号*/
    private String issueNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_hit_result);
        ViewInjectUtils.inject(this);
        initViews();
        loadData();
    }

    private void initViews(){
        // Without this extra, issueNo stays null and is still passed to the title format and the
        // request URL.
        if(getIntent() != null && getIntent().hasExtra(KEY_ISSUE_NO)){
            issueNo = getIntent().getStringExtra(KEY_ISSUE_NO);
        }
        /***设置标题*/
        titleView.setText(String.format(getResources().getString(R.string.double_color_ball_period),issueNo));
        // The scroll and progress views both start hidden; loadData turns the progress view on
        // right after initViews.
        scrollView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        leftButton.setImageResource(R.drawable.icon_back);
        rightButton.setVisibility(View.VISIBLE);
        // Only the back button and the error view get click handlers here.
        leftButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
    }

    /**
     * 加载数据
     */
    private void loadData(){
        showLoading();
        getNewTaskBuilder().url(String.format(ApiUrls.Paths.HIT_RESULT_URL,issueNo)).method(RequestMethod.HttpMethod.GET).headers(ParametersUtil.buildHeader(this)).build().execute();
    }

    @Override
    public void success(int reqcode, String result) {
        super.success(reqcode, result);
        // An empty body is treated as having no data rather than as an error.
        if(TextUtils.isEmpty(result)){
            showEmpty();
            return;
        }
        ResultEntity resultEntity = Dao.getResultObj(result,DigitalHitResult.class);
        // A missing entity or status counts as an error and offers a retry. A non-zero code, null
        // data, or a result with all three parts null counts as empty.
        if(resultEntity != null && resultEntity.getStatus() != null){
            if(resultEntity.getStatus().getCode() == 0){
                DigitalHitResult hitResult = (DigitalHitResult) resultEntity.getData();
                if (hitResult != null){
                    /*****判断是否有数据*/
                    if(hitResult.getIssueInfo() == null && hitResult.getSsqds_d() == null && hitResult.getSsqds_s() == null){
                        showEmpty();
                    }else {
                        // Rows are appended to resultContainer, not replaced. Each part skips
                        // itself when its data is missing, so the page shows only the parts that
                        // exist.
                        addIssueInfo(hitResult.getIssueInfo());
                        addHitList(1,hitResult.getSsqds_d());
                        addHitList(2,hitResult.getSsqds_s());
                        showContent();
                    }
                }else {
                    showEmpty();
                }
            }else {
                showEmpty();
            }

        }else {
            showError();
        }

    }

    @Override
    public void mistake(int reqcode, RequestMethod.RequestError.ErrorType type, String error) {
        super.mistake(reqcode, type, error);
        showError();
    }

    /**
     * 添加上期开奖数据到列表
     * @param entity
     */
    private void addIssueInfo(IssueInfoEntity entity){
        // A null summary adds nothing, so the hit lists can still appear without a summary row.
        if(entity == null){
            return;
        }
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_my_ssq_period, null);
        TextView title = (TextView) layout.findViewById(R.id.item_my_ssq_title);
        TextView desc = (TextView) layout.findViewById(R.id.item_my_ssq_date);
        DCBallView result = (DCBallView) layout.findViewById(R.id.item_my_ssq_result);
        View divider = layout.findViewById(R.id.divider);
        TextView status = (TextView) layout.findViewById(R.id.check_result);
        // Falls back to "--" when the issue number is empty, and to an empty string when the date
        // is empty.
        title.setText(TextUtils.isEmpty(entity.getIssueNo()) ? "--" : String.format(getResources().getString(R.string.previous_forecast_title), entity.getIssueNo()));
        desc.setText(TextUtils.isEmpty(entity.getDate()) ? "" : entity.getDate());
        result.setRedAndBlueBalls(entity.getRedResult(), entity.getBlueResult());
        // The layout also holds a result-check label; here it is hidden and the divider is shown.
        divider.setVisibility(View.VISIBLE);
        status.setVisibility(View.GONE);
        resultContainer.addView(layout);
    }

    /**
     * type picks the section title: 1 and 2 map to their tip strings, and any other value leaves
     * the title blank.
     */
    private void addHitList(int type,List<HitDsItemEntity> list){
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.include_list_with_title,null);
        TextView title = (TextView)layout.findViewById(R.id.group_list_title);
        ListViewForInner section = (ListViewForInner)layout.findViewById(R.id.group_list_desc);

        /***判断是否有数据*/
        if(list != null && list.size() > 0){
            // Reached only for a non-null, non-empty list; otherwise no section is added at all,
            // not even its title.
            section.setAdapter(new HitDsItemAdapter(this,list));
            switch (type){
                case 1:
                    title.setText(R.string.ssq_ds_d_tip);
                    break;
                case 2:
                    title.setText(R.string.ssq_ds_s_tip);
                    break;
                default:
                    title.setText("");
                    break;
            }
            resultContainer.addView(layout);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.left_button:
                finish();
                break;
            // The error view acts as a retry button; loadData switches back to the loading state
            // before the request.
            case R.id.fl_network_error:
                loadData();
                break;
        }
    }

    /**
     * 显示加载Loading
     */
    private void showLoading(){
        progressView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * 显示内容部分
     */
    private void showContent(){
        progressView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * 显示空数据
     */
    private void showEmpty(){
        progressView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /***
     * 显示错误界面
     */
    private void showError(){
        progressView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
