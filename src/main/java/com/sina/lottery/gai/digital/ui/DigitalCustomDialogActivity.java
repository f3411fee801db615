/*
 * Shows a dialog-style grid of pick conditions for one lottery type, lets the user choose one and
 * returns it to the caller. The intent extras fix the condition type, and the type decides the
 * title, the adapter and requestId. Type "0" uses the multi-condition list with request code 34,
 * and types "1" to "5" use the single-condition list with code 17. loadData fetches the
 * conditions, and success fills the list and preselects either the recommended item or the one
 * matching conditionValue. The response handler, onItemClick and confirmSelection all read
 * requestId and selectedIndex, so all three work on the same list.
 */
package com.sina.lottery.gai.digital.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.digital.adapter.ConditionAdapter;
import com.sina.lottery.gai.digital.adapter.MultiConditionAdapter;
import com.sina.lottery.lotto.ai.entity.Condition;
import com.sina.lottery.lotto.ai.entity.MultiCondition;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 自定义单挑选号条件弹层
 */
public class DigitalCustomDialogActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    /**
     * Used both to read the condition type from the launching intent and to send it back with the
     * result, so the caller can tell which kind of condition was picked.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_LOTTERY_TYPE = "key_lottery_type";
    /**
     * Result extras: KEY_CONDITION carries a chosen single Condition and KEY_MULTI_CONDITION a
     * chosen MultiCondition, depending on requestId.
     */
    public static final String KEY_CONDITION= "key_condition";
    public static final String KEY_MULTI_CONDITION= "key_multi_condition";
    /**
     * Optional input. A non-empty value preselects the condition whose desc (single) or label
     * (multi) equals it, overriding the recommended item.
     */
    public static final String KEY_CONDITION_VALUE= "key_condition_value";
    /***容器标题 */
    @ViewInject(R.id.digital_condition_dialog_title)
    private TextView titleView;
    /***选号条件GridView*/
    @ViewInject(R.id.digital_condition_grid)
    private GridView conditionGrid;
    /***Loading界面*/
    @ViewInject(R.id.digital_condition_loading)
    private ProgressImageView loadingView;
    /***确定按钮*/
    @ViewInject(R.id.digital_condition_dialog_confirm)
    private TextView confirmButton;
    /***取消按钮*/
    @ViewInject(R.id.digital_condition_dialog_cancel)
    private TextView cancelButton;
    /**
     * 适配器
     */
    private ConditionAdapter conditionAdapter;
    /**
     * Only the adapter that matches the list chosen in initViews is created; the other stays null.
     */
    private MultiConditionAdapter multiConditionAdapter;
    /**彩种类型*/
    private String lotteryType = "";
    /***条件类型*/
    private String type = "";
    /***其他条件过滤值*/
    private String conditionValue = "";

    /**单挑辅助选号条件*/
    private List<Condition> conditions = new ArrayList<>();
    /**多挑辅助选号条件*/
    private List<MultiCondition> multiConditions = new ArrayList<>();
    /**选中项的位置*/
    private int selectedIndex = 0;
    /**请求ID：17-单挑条件  34-多挑条件*/
    private int requestId = 17;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_custom_dialog);
        // Views must be injected before initViews uses them. initViews must run before loadData,
        // because the request path and code come from the type and requestId it sets.
        ViewInjectUtils.inject(this);
        initViews();
        loadData();
    }

    /**
     * Reads the lottery type, condition type and preset value from the intent. Any missing extra
     * keeps its empty-string default.
     */
    private void initViews(){
        /***获取参数*/
        if(getIntent() != null && getIntent().hasExtra(KEY_LOTTERY_TYPE)){
            lotteryType = getIntent().getStringExtra(KEY_LOTTERY_TYPE);
        }
        /***获取参数*/
        if(getIntent() != null && getIntent().hasExtra(KEY_TYPE)){
            type = getIntent().getStringExtra(KEY_TYPE);
        }
        /***获取参数*/
        if(getIntent() != null && getIntent().hasExtra(KEY_CONDITION_VALUE)){
            conditionValue = getIntent().getStringExtra(KEY_CONDITION_VALUE);
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        conditionGrid.setOnItemClickListener(this);
        /**根据类型进行加载对应的数据*/
        switch (type){
            // Type "0" is the only multi-condition case. It switches requestId to 34, so the
            // response, item clicks and confirmation all go to multiConditions.
            case "0":
                titleView.setText(R.string.dialog_single_multi_title);
                requestId = 34;
                multiConditionAdapter = new MultiConditionAdapter(this,multiConditions);
                conditionGrid.setAdapter(multiConditionAdapter);
                break;
            case "1":
                requestId = 17;
                titleView.setText(R.string.dialog_sqb_title);
                conditionAdapter = new ConditionAdapter(this,conditions);
                conditionGrid.setAdapter(conditionAdapter);
                break;
            case "2":
                requestId = 17;
                titleView.setText(R.string.dialog_job_title);
                conditionAdapter = new ConditionAdapter(this,conditions);
                conditionGrid.setAdapter(conditionAdapter);
                break;
            case "3":
                requestId = 17;
                titleView.setText(R.string.dialog_dxb_title);
                conditionAdapter = new ConditionAdapter(this,conditions);
                conditionGrid.setAdapter(conditionAdapter);
                break;
            case "4":
                requestId = 17;
                titleView.setText(R.string.dialog_hz_title);
                conditionAdapter = new ConditionAdapter(this,conditions);
                conditionGrid.setAdapter(conditionAdapter);
                break;
            case "5":
                requestId = 17;
                titleView.setText(R.string.dialog_lh_title);
                conditionAdapter = new ConditionAdapter(this,conditions);
                conditionGrid.setAdapter(conditionAdapter);
                break;
            // Any other type leaves requestId at 17 with no adapter attached and no title set.
            default:
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData(){
        // Shows the loading view first. The path is then filled with lotteryType and type, and
        // requestId goes out as the request code that success and mistake receive back.
        showLoading();
        HashMap<String,String> headers = new HashMap<>();
        // The JWT goes in as a Bearer header. If there is no token, the header still carries
        // whatever string getAccessToken returns.
        String token = new UserCenterEntity().getAccessToken(this);
        headers.put("Authorization","Bearer " + token);
        /**根据类型加载不同的条件数据*/
        getNewTaskBuilder().url(String.format(ApiUrls.Paths.FILTER_CONDITION_URL,lotteryType,type)).method(RequestMethod.HttpMethod.GET).headers(headers).requestCode(requestId).build().execute();
    }

    @Override
    public void success(int reqcode, String result) {
        super.success(reqcode, result);
        // Dispatches on the request code set in initViews; each branch parses into its own entity
        // class and list.
        switch (reqcode){
            case 34:
                /**多挑数据请求成功*/
                ResultEntity resultEntity = Dao.getResultList(result,MultiCondition.class);
                // A missing entity or status returns without touching the views, so the loading
                // view stays up.
                if(resultEntity == null || resultEntity.getStatus() == null){
                    return;
                }
                // A non-zero status code closes the dialog without calling setResult, so the
                // caller gets the default cancelled result.
                if(resultEntity.getStatus().getCode() == 0){
                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter was handed this list object in initViews.
                    multiConditions.clear();
                    List<MultiCondition> conditionList = (List<MultiCondition>) resultEntity.getData();
                    multiConditions.addAll(conditionList);
                    /**处理选中条件*/
                    for(int i = 0; i < multiConditions.size(); i++){
                        if(multiConditions.get(i).getIs_recommend()){
                            selectedIndex  = i;
                            multiConditions.get(i).setChecked(true);
                        }
                    }
                    /**处理特殊的条件*/
                    if(!TextUtils.isEmpty(conditionValue)){
                        for(int i  = 0; i < multiConditions.size(); i++){
                            if(!TextUtils.isEmpty(multiConditions.get(i).getLabel()) && conditionValue.equals(multiConditions.get(i).getLabel())){
                                multiConditions.get(selectedIndex).setChecked(false);
                                selectedIndex = i;
                                multiConditions.get(i).setChecked(true);
                            }
                        }
                    }
                    multiConditionAdapter.notifyDataSetChanged();
                    showContent();
                }else {
                    /**加载数据失败*/
                    finish();
                }
                break;
            // Same flow as the multi branch, except that preselection compares conditionValue with
            // desc instead of label.
            case 17:
                /**单挑数据请求成功*/
                ResultEntity resultList = Dao.getResultList(result,Condition.class);
                if(resultList == null || resultList.getStatus() == null){
                    return;
                }
                if(resultList.getStatus().getCode() == 0){
                  /**加载数据成功*/
                  conditions.clear();
                  List<Condition> conditionList = (List<Condition>) resultList.getData();
                  conditions.addAll(conditionList);
                  /**处理选中条件*/
                  for(int i = 0; i < conditions.size(); i++){
                      if(conditions.get(i).getIs_recommend()){
                          selectedIndex  = i;
                          conditions.get(i).setChecked(true);
                      }
                  }
                  /**处理特殊的条件*/
                  if(!TextUtils.isEmpty(conditionValue)){
                      for(int i  = 0; i < conditions.size(); i++){
                          if(!TextUtils.isEmpty(conditions.get(i).getDesc()) && conditionValue.equals(conditions.get(i).getDesc())){
                              conditions.get(selectedIndex).setChecked(false);
                              selectedIndex = i;
                              conditions.get(i).setChecked(true);
                          }
                      }
                  }
                  conditionAdapter.notifyDataSetChanged();
                  showContent();
              }else {
                  /**加载数据失败*/
                  finish();
              }
            break;
        }
    }

    @Override
    public void mistake(int reqcode, RequestMethod.RequestError.ErrorType type, String error) {
        // Any request failure closes the dialog without setting a result.
        super.mistake(reqcode, type, error);
        /**加载失败*/
        finish();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Cancel closes the dialog without a result, the same as a failed load.
            case R.id.digital_condition_dialog_cancel:
                finish();
                break;
            case R.id.digital_condition_dialog_confirm:
                /***确定选择的选号条件*/
                confirmSelection();
                break;
        }
    }

    /**
     * 显示加载Loading
     */
    private void showLoading(){
        conditionGrid.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容部分
     */
    private void showContent(){
        conditionGrid.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        switch (requestId) {
            case 34:
                // The bounds check ignores positions past the loaded list. The previous selection
                // is unchecked before the new one is checked and stored.
                if (position < multiConditions.size()) {
                    multiConditions.get(selectedIndex).setChecked(false);
                    multiConditions.get(position).setChecked(true);
                    multiConditionAdapter.notifyDataSetChanged();
                    selectedIndex = position;

                }
                break;
            case 17:
                if (position < conditions.size()) {
                    conditions.get(selectedIndex).setChecked(false);
                    conditions.get(position).setChecked(true);
                    conditionAdapter.notifyDataSetChanged();
                    selectedIndex = position;

                }
                break;
        }

    }

    /**
     * 确认条件选择
     */
    private void confirmSelection(){
        // Sends back the type plus the selected entity under the key for the current list. If
        // selectedIndex is not below the list size, as with an empty list, nothing is returned and
        // the dialog stays open.
        Intent data = new Intent();
        switch (requestId) {
            case 34:

                /**传递选中的数据*/
                if (selectedIndex < multiConditions.size()) {
                    data.putExtra(KEY_TYPE, type);
                    data.putExtra(KEY_MULTI_CONDITION, multiConditions.get(selectedIndex));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }

                break;
            case 17:

                /**传递选中的数据*/
                if (selectedIndex < conditions.size()) {
                    data.putExtra(KEY_TYPE, type);
                    data.putExtra(KEY_CONDITION, conditions.get(selectedIndex));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            break;
        }

    }

}
