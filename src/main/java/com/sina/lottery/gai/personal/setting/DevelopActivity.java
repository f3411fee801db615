/*
 * Developer screen whose buttons each trigger one debug action. Four buttons pass a target key to
 * ApiUrls.switchEnvironment through restartApp and then toast. Others open a web test page with a
 * menu and a fixed title, or run ExecutorTester's tests. The send button opens the pay dialog with
 * the two text inputs.
 */
package com.sina.lottery.gai.personal.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.executor.ExecutorTester;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;

public class DevelopActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is the title given to the web test page opened from this screen.
     */
    public static String WEB_TEST_TITLE = "web_test_title_caitong_201792784985972";


    private LinearLayout container;
    private TextView devButton;
    private TextView testButton;
    private TextView officialButton;

    private TextView webTestButton;

    private TextView toolsButton;

    private EditText secondInput;

    private TextView sendButton;

    private EditText firstInput;

    private TextView vpnButton;

    /**
     * This must run after setContentView, because every lookup here reads the inflated layout.
     */
    private void initView() {
        container = findViewById(R.id.container);
        devButton = findViewById(R.id.dev_button);
        testButton = findViewById(R.id.test_button);
        officialButton = findViewById(R.id.official_button);
        webTestButton=findViewById(R.id.web_test_button);
        firstInput = findViewById(R.id.input_firstparam);
        secondInput = findViewById(R.id.input_secondparam);
        sendButton = findViewById(R.id.send_button);
        toolsButton = findViewById(R.id.tool_button);
        vpnButton = findViewById(R.id.vpn_button);

        toolsButton.setOnClickListener(this);

        sendButton.setOnClickListener(this);

        devButton.setOnClickListener(this);

        testButton.setOnClickListener(this);

        officialButton.setOnClickListener(this);

        webTestButton.setOnClickListener(this);

        vpnButton.setOnClickListener(this);


        ImageView backImage = findViewById(R.id.backButton);
        TextView titleText = findViewById(R.id.title);

        backImage.setImageResource(2131231229);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(2131492911);
        initView();
    }


    @Override
    public void onClick(View v) {
        // Clicks from any unlisted view fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.dev_button:
                restartApp("dev");
                break;
            case R.id.test_button:
                restartApp("test");
                break;
            case R.id.official_button:
                // Each target string is passed unchanged to ApiUrls.switchEnvironment.
                restartApp("offical");
                break;
            case R.id.web_test_button:
                String url="https://lotto.example/test/NativeAPI.d.html?from=xiaopao";
                // The test page opens with its menu shown and with WEB_TEST_TITLE as its title.
                new WebPageIntentBuilder(this).url(url).showMenu(true).title(WEB_TEST_TITLE).execute();
                break;
            case R.id.tool_button:
                ExecutorTester executorTester = new ExecutorTester();
                // The tests run directly inside this click handler.
                executorTester.runTests();
                break;
            case R.id.vpn_button:
                restartApp("vpn");
                break;
            case R.id.send_button:
                String firstParam=firstInput.getText().toString();
                String secondParm=secondInput.getText().toString();
                // Both inputs are required; if either is empty, the click is ignored silently.
                if(TextUtils.isEmpty(firstParam)||TextUtils.isEmpty(secondParm)){
                    return;
                }
                // The second input is passed as the first argument and the first input as the
                // second, so the order is deliberate and must be kept.
                RouterUtils.showPayDialog(secondParm,firstParam);
                break;
        }
    }

    /**
     * Only switches the environment and confirms with a toast; the result of the switch is not
     * checked.
     */
    public void restartApp(String target) {
        ApiUrls.switchEnvironment(target);
        ToastUtil.showShortToast(DevelopActivity.this, "切换成功");
    }
}
