/*
 * Shows the recommend page with a back arrow. On click, the arrow logs a return event chosen by
 * which screen opened the page, read from the key_from extra, and then closes the page.
 */
package com.sina.lottery.gai.profit.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.ui.BaseActivity;

public class ProfitDoubleRecommendActivity extends BaseActivity{

    public static final String KEY_FROM = "key_from";
    private String from;

    @ViewInject(R.id.back_icon)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_double_recommend);
        // Fills the @ViewInject fields after setContentView, so backButton and titleView can be
        // used directly below.
        ViewInjectUtils.inject(this);
        if (getIntent() != null && getIntent().hasExtra(KEY_FROM)) {
            this.from = getIntent().getStringExtra(KEY_FROM);
        }

        backButton.setImageResource(R.drawable.gai_common_back_icon);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The origin is compared by class name. The football detail screen and the profit
                // list screen each log their own event, and any other or missing origin logs
                // nothing before finish.
                if(TextUtils.equals(from,ProfitDoubleDetailActivity.class.getName())){
                    EventTracker.onEvent(ProfitDoubleRecommendActivity.this, "homepage_fb_detail_notepage_return");
                } else if (TextUtils.equals(from,ProfitListActivity.class.getName())) {
                    EventTracker.onEvent(ProfitDoubleRecommendActivity.this, "homepage_fb_notepage_return");
                }

                finish();
            }
        });
        titleView.setText(R.string.title_profit_recommend);
    }
}
