/*
 * Screen for editing the user's nickname: the input is checked locally, then handed to
 * ModifyNicknamePresenter, and the activity's success() callback returns the new name to the
 * caller as a RESULT_OK extra. onCreate sets the layout, builds the presenter and registers a
 * receiver for "login_status_changed"; onDestroy cancels the presenter's task and unregisters that
 * receiver. Clicks on the toolbar back button, the confirm text and the clear icon all go through
 * onClick.
 */
package com.sina.lottery.user.changeinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.utils.DialogUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserBaseActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.changeinfo.handle.ModifyNicknamePresenter;

/*
 * 修改用户昵称界面
 */
@Route(path = "/user/modifyNickName")
public class ModifyNickNameActivity extends UserBaseActivity implements View.OnClickListener, ModifyNicknamePresenter.NicknameChangeListener {

    private TextView titleView;

    private ImageView leftButton;

    private TextView rightText;

    private EditText nicknameEdit;

    private ImageView clearButton;

    private ModifyNicknamePresenter presenter;
    /**
     * Holds the name sent to the presenter; success() reads it back as the result, so it is
     * assigned before submitNickname is called.
     */
    private String nickName;

    /**
     * Closes the screen when a login-status broadcast arrives and no user is logged in any more,
     * then stores the "jwt_invald" session value.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login_status_changed".equals(intent.getAction()) && !UserSessionManager.isLoggedIn()) {
                finish();
                UserSessionManager.saveUserSession("jwt_invald");
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        ViewMarginKt.setMarginTop(findViewById(R.id.toolbar));

        leftButton = findViewById(R.id.left_button);
        titleView = findViewById(R.id.title);
        rightText = findViewById(R.id.right_text);
        nicknameEdit = findViewById(R.id.nickname_modify_content);
        clearButton = findViewById(R.id.clear_content);

        clearButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        titleView.setText(getString(R.string.modify_nickname_title));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.make_sure));

        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text, so an empty field never
                // offers it.
                clearButton.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Confirm: an empty field only shows a toast; otherwise the text is checked here before
        // any request is made.
        if (v.getId() == R.id.right_text) {
            if (TextUtils.isEmpty(nicknameEdit.getText().toString())) {
                ToastUtil.showShortToast(this, this.getString(R.string.modify_empty_remind));
            } else {
                EventTracker.onEvent(this, "IDset_update-nickname_click");
                nickName = nicknameEdit.getText().toString();

                // Accepts one or more characters from '*', ASCII letters, digits and CJK
                // ideographs U+4E00 to U+9FA5. For example "张三99" is submitted, while "ab_c" or a
                // name containing a space shows the tip dialog and nothing is sent.
                if (!nickName.matches("^[*a-zA-Z0-9\u4e00-\u9fa5]+$")) {
                    DialogUtil.showTipDialog(this, getString(R.string.modify_special_content_remind), getString(R.string.make_sure));
                } else {
                    DensityUtils.hideKeyboard(ModifyNickNameActivity.this);
                    presenter.submitNickname(nickName, ModifyNickNameActivity.this);
                }
                LogUtils2.debug("csy","match"+nicknameEdit.getText().toString().matches("^[*a-zA-Z0-9\u4e00-\u9fa5]+$"));
            }
        } else if (v.getId() == R.id.left_button) {
            DensityUtils.hideKeyboard(ModifyNickNameActivity.this);
            finish();
        } else if (v.getId() == R.id.clear_content) {
            nicknameEdit.getText().clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewMarginKt.applyImmersiveStatus(this);
        // The layout is set before super.onCreate, so any view lookup the base class makes during
        // its onCreate finds these ids.
        setContentView(R.layout.activity_modify_nickname);
        super.onCreate(savedInstanceState);
        // Both constructor arguments are this activity, which also implements the presenter's
        // NicknameChangeListener.
        presenter = new ModifyNicknamePresenter(this, this);
        //注册登录状态变化接收器
        BroadcastUtil.getRegisterBuilder()
                .setReceiver(loginStatusReceiver)
                .addAction("login_status_changed")
                .register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from throwing if the presenter was never created.
        if (presenter != null) {
            presenter.cancelTask();
        }
        BroadcastUtil.unregisterBroadcast(loginStatusReceiver);
    }

    @Override
    public void success() {
        EventTracker.onEvent(this, "IDset_update-nickname_click");
        ToastUtil.showShortToast(ModifyNickNameActivity.this, ModifyNickNameActivity.this.getString(R.string.modify_nickname_success));
        DensityUtils.hideKeyboard(ModifyNickNameActivity.this);
        // The submitted name goes back under "NICK_NAME_KEY" with RESULT_OK, and the screen then
        // closes.
        Intent intent = new Intent();
        intent.putExtra("NICK_NAME_KEY", nickName);
        setResult(RESULT_OK, intent);
        finish();
    }

}
