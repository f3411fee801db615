/*
 * Sets the announcement layout as the activity's content, looks up its message text, content text
 * and confirm button by id, then runs ViewInjectUtils.inject on the activity.
 */
package com.sina.lottery.common.announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.common.R;
import com.sina.lottery.common.ui.BaseActivity;

public class AnnouncementActivity extends BaseActivity implements View.OnClickListener {

    private TextView messageView;
    private TextView contentView;
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which search the inflated layout and return
        // null before it exists.
        setContentView(R.layout.activity_announcement);
        messageView = findViewById(R.id.tv_announcement_message);
        contentView = findViewById(R.id.tv_announcement_content);
        confirmButton = findViewById(R.id.announcement_button);
        ViewInjectUtils.inject(this);
    }

    @Override
    public void onClick(View view) {

    }
}
