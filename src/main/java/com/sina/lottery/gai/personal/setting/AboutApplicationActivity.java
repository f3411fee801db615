/*
 * Shows the app version and an ICP link, and hides a password dialog behind rapid taps on the
 * logo, slogan or version text. The fields clickCount and lastClickTime count consecutive taps.
 * clickLimit quick taps open submitPassword. If the trimmed input matches the accepted string
 * case-insensitively, jump opens SurpriseActivity.
 */
package com.sina.lottery.gai.personal.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;

/**
 * 关于彩票
 */

public class AboutApplicationActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(value = R.id.backButton)
    private ImageView backButton;

    @ViewInject(value = R.id.title)
    private TextView titleText;

    @ViewInject(value = R.id.image_logo)
    private ImageView logoImage;

    @ViewInject(value = R.id.image_logo_title)
    private TextView sloganText;

    @ViewInject(value = R.id.text_version)
    private TextView versionText;

    @ViewInject(value = R.id.icpText)
    TextView icpText;

    /**
     * This is the number of quick consecutive taps needed to open the password dialog.
     */
    private final int clickLimit = 6;// 达到次数
    private int clickCount;
    /**
     * A value of 0 means no tap run is in progress, so the next tap only increments the count.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);

        setContentView(2131492892);
        ViewInjectUtils.inject(this);
        initViews();
    }

    private void initViews() {
        ViewMarginKt.setMarginTop(findViewById(R.id.statusBarView));
        logoImage.setOnClickListener(this);
        sloganText.setOnClickListener(this);
        versionText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        versionText.setText("V " + BaseApplication.versionName);
        titleText.setText(getString(R.string.setting_about_application));
        icpText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.image_logo:
            case R.id.image_logo_title:
            case R.id.text_version:
                // elapsedRealtime is monotonic, so clock changes cannot break a run. For example,
                // taps at 0, 200, 400, 600, 800 and 1000 ms count 1 to 6, and the sixth opens the
                // dialog. If the fourth tap came 500 ms or more after the third, the count would
                // restart at 1.
                long currentTime=SystemClock.elapsedRealtime();
                if(lastClickTime!=0&&currentTime-lastClickTime>=500) {
                    clickCount=1;
                }else{
                    clickCount++;
                }
                if(clickCount==clickLimit){
                    clickCount=0;
                    // Both counters are reset so that the tap run after the dialog starts from
                    // zero.
                    lastClickTime=0;
                    submitPassword();
                }else{
                    lastClickTime=SystemClock.elapsedRealtime();
                }
                break;
            case R.id.icpText:
                new WebPageIntentBuilder(this).url("https://beian.miit.gov.cn/").execute();
                break;
            default:
                break;
        }
    }

    /**
     * Empty input returns at once. Any input other than the accepted string, compared after
     * lowercasing, does nothing and gives no feedback.
     */
    public void jump(String password){
        if(password.isEmpty()){
            return  ;
        }
        if(password.toLowerCase().equals("xp")){
            Intent intent=new Intent();
            intent.setClass(this, SurpriseActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The dialog holds a plain EditText, and Cancel only dismisses it.
     * setCanceledOnTouchOutside(false) keeps a stray tap outside from dismissing it.
     */
    public void submitPassword() {
        final EditText editText = new EditText(this);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
        inputDialog.setView(editText).setTitle("请输入密码").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String password = editText.getText().toString().trim();
                jump(password);
            }
        });
        AlertDialog alert = inputDialog.show();
        alert.setCanceledOnTouchOutside(false);
    }
}
