/*
 * Shows a static account-appeal page whose only behaviour is a back button in the title bar that
 * closes it. The views are wired in initView after the base initView has run.
 */
package com.sina.lottery.system_user.security.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.base.UserBaseActivity;

/**
 * Description： 帐号申诉
 */
@Route(path = "/XP_USER/AccountQuestion")
public class AccountQuestionActivity extends UserBaseActivity implements View.OnClickListener{

    public ImageView mLeft_button;
    public TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_question);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        mLeft_button = (ImageView) findViewById(R.id.left_button);
        mTitle = (TextView) findViewById(R.id.title);

        mLeft_button.setImageResource(R.drawable.icon_back);
        mTitle.setText(getString(R.string.account_question_title));

        mLeft_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.left_button) {
            finish();
        }
    }
}
