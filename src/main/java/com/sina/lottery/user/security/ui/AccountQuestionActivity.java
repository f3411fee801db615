/*
 * Shows a static account-security help page. onCreate sets the layout before calling super, and
 * initView wires a back button that closes the page.
 */
package com.sina.lottery.user.security.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserBaseActivity;

/**
 * 账号安全-常见问题
 */
@Route(path = "/user/accountQuestion")
public class AccountQuestionActivity extends UserBaseActivity implements View.OnClickListener {
    public ImageView mLeft_button;
    public TextView mTitle;

    @Override
    public void initView() {
        super.initView();
        ViewMarginKt.setMarginTop(findViewById(R.id.toolbar));
        mLeft_button = findViewById(R.id.left_button);
        mTitle = findViewById(R.id.title);
        mTitle.setText(getString(R.string.account_question_title));
        mLeft_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_button) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_account_question);
        // The layout is set before super.onCreate, so any view lookup made while the base class
        // creates the page finds these views.
        super.onCreate(savedInstanceState);
    }
}
