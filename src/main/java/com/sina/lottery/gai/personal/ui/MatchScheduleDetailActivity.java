/*
 * Shows a read-only list of match schedules handed over in the launching intent under
 * MATCH_SCHEDULE_DATA, through MatchScheduleAdapter on the injected ListView; the back arrow just
 * finishes.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.pay.entity.MatchScheduleEntity;
import com.sina.lottery.gai.personal.adapter.MatchScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchScheduleDetailActivity extends BaseActivity {

    /**
     * Intent extra key. Its value must be a Serializable List of MatchScheduleEntity, since init
     * casts it without a check.
     */
    public static final String MATCH_SCHEDULE_DATA = "key_match_schedule_data";

    @ViewInject(R.id.iv_title_back)
    private ImageView backButton;

    @ViewInject(R.id.title)
    private TextView titleText;

    @ViewInject(R.id.listView)
    private ListView listView;

    /**
     * Starts empty, so the adapter still gets a list when the extra is absent, and the screen
     * shows no rows.
     */
    private List<MatchScheduleEntity> matchSchedules = new ArrayList<>();
    private MatchScheduleAdapter adapter;

    private void init() {
        if (getIntent() != null && getIntent().hasExtra(MATCH_SCHEDULE_DATA)) {
            matchSchedules = (List<MatchScheduleEntity>) getIntent().getSerializableExtra(MATCH_SCHEDULE_DATA);
        }
        backButton.setImageResource(R.drawable.arrowwhiteleft);
        titleText.setText(getString(R.string.match_schedule));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MatchScheduleAdapter(this, matchSchedules);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_schedule_detail);
        // Must come before init, which dereferences the injected views.
        ViewInjectUtils.inject(this);
        init();
    }
}
