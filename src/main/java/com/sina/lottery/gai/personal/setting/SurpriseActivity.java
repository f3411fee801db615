/*
 * Debug screen opened from the about page. A spinner stores the chosen ad channel name in
 * AdPreferences, and the toast says it takes effect on the next cold or hot start. A URL field
 * opens an H5 page through goH5, and a route field opens the typed route or, when empty, a fixed
 * ranking route. A further button opens a fixed ranking route. onCreate records an event and then
 * calls initView before initSpinner, because the spinner setup uses the envSpinner field that
 * initView assigns.
 */
package com.sina.lottery.gai.personal.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.bitmap.AdPreferences;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;

public class SurpriseActivity extends BaseActivity implements View.OnClickListener {


    private Spinner envSpinner;
    /**
     * The array order sets the spinner positions, and the name string at the chosen position is
     * what gets saved.
     */
    String[] channelNames = {"all","jgads","calrizo","beizi","octopus","huiying"};

    private Button h5Button;

    private EditText urlInput;

    private EditText routeInput;

    private Button routeButton;

    private Button rankingButton;


    private void openRoute(String route) {
        RouterUtils.navigateToUrl(route);
    }


    private void initSpinner() {
        // 创建一个适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, channelNames);
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将适配器绑定到Spinner控件上
        envSpinner.setAdapter(adapter);

        // An empty saved name leaves the spinner on its first entry, so "all" is shown by default.
        String name = AdPreferences.INSTANCE.getChannelName();
        if(!TextUtils.isEmpty(name)){
            int position = adapter.getPosition(name);
            envSpinner.setSelection(position,false);
        }

        // 设置Spinner选项变化监听器
        envSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is saved as soon as it is made.
                String selectedChannel = parent.getItemAtPosition(position).toString();
                AdPreferences.INSTANCE.setChannelName(selectedChannel);
                // 显示所选选项
                Toast.makeText(SurpriseActivity.this, "你选择了："+ selectedChannel+"下次冷热启动生效", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // 未选中任何选项时的操作
            }
        });
    }

    private void initListener(){
        h5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is trimmed, and an empty one shows a prompt instead of opening a page.
                String url = urlInput.getText().toString().trim();
                if(TextUtils.isEmpty(url)){
                    ToastUtil.showShortToast(SurpriseActivity.this,"请输入url");
                    return;
                }
                goH5(url);
            }
        });


        routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String route = routeInput.getText().toString().trim();
                // An empty route still navigates to the fixed default ranking route and also shows
                // the prompt toast.
                if(TextUtils.isEmpty(route)){
                    String defaultRoute = "lotteryroute://lottery.xp.sina.com/qt/rankingList?selectTab1=basketball&selectTab2=rightPct&selectTab3=expertlist_rightPct_2_20";
                    RouterUtils.navigateToUrl(defaultRoute);
                    ToastUtil.showShortToast(SurpriseActivity.this,"请输入openRoute");
                    return;
                }
                openRoute(route);
            }
        });


        rankingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed route, with no input needed.
                openRoute("/match/dcRanking");
            }
        });

    }

    /**
     * Every field is assigned before initListener runs, because the listeners read the input
     * fields when clicked.
     */
    private void initView(){
        envSpinner = findViewById(R.id.spinner);
        ImageView backImage = findViewById(R.id.backButton);
        TextView titleText = findViewById(R.id.title);

        backImage.setImageResource(2131231229);
        titleText.setText(getString(R.string.surprise_activity_title));
        urlInput = findViewById(R.id.input_url);
        routeInput = findViewById(R.id.input_openRoute);

        h5Button = findViewById(R.id.submit_h5_button);

        routeButton = findViewById(R.id.submit_route_button);
        rankingButton = findViewById(R.id.submit_ranking_button);


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initListener();
    }

    /**
     * Opens the given URL in the in-app web page with its menu shown and a fixed title.
     */
    public void goH5(String url){
        new WebPageIntentBuilder(this)
                .url(url)
                .showMenu(true)
                .title("H5 页面")
                .execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492980);
        // The event is recorded on every creation, including recreations of the activity.
        EventTracker.onEvent(this,  "setting_about_suprise");
        initView();
        initSpinner();

    }
}
