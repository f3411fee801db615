/*
 * Lets the user edit the nickname. initView() wires the back, clear and confirm controls, and a
 * confirm click checks the text locally before NicknamePresenter sends it. The presenter calls
 * success() back on this Activity, which closes the screen. The layout is set before
 * super.onCreate because the base onCreate calls initView(), which looks up views.
 */
package com.sina.lottery.system_user.changeinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velnolio.analytics.Analytics;
import com.velnolio.utils.AppLogger;
import com.velnolio.utils.DialogUtil;
import com.velnolio.utils.KeyboardUtil;
import com.velnolio.utils.ToastUtil;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.base.UserBaseActivity;
import com.sina.lottery.system_user.changeinfo.handle.NicknamePresenter;

@Route(path = "/XP_USER/ModifyNickName")
public class ModifyNickNameActivity extends UserBaseActivity implements View.OnClickListener, NicknamePresenter.NicknameCallback {

    private ImageView leftButton;
    private ImageView clearButton;
    private TextView title;
    private EditText nicknameEdit;
    private TextView rightText;

    /**
     * Hides the base class's presenter field, so the base onDestroy never detaches this one; the
     * onDestroy here does.
     */
    private NicknamePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_nickname);
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so initView() cannot use it.
        presenter = new NicknamePresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        leftButton = (ImageView) findViewById(R.id.left_button);
        title = (TextView) findViewById(R.id.title);
        rightText = (TextView) findViewById(R.id.right_text);
        nicknameEdit = (EditText) findViewById(R.id.nickname_modify_content);
        clearButton = (ImageView) findViewById(R.id.clear_content);
        clearButton.setOnClickListener(this);

        rightText.setOnClickListener(this);
        leftButton.setOnClickListener(this);

        title.setText(getString(R.string.modify_nickname_title));
        leftButton.setImageResource(R.drawable.icon_back);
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
                // The clear button is visible only while there is text.
                clearButton.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_text) {
            // Empty input gets a toast before any analytics event or request.
            if (TextUtils.isEmpty(nicknameEdit.getText().toString())) {
                ToastUtil.show(this, getString(R.string.modify_empty_remind));
            } else {
                Analytics.onEvent(this, "IDset_update-nickname_click");
                String s = nicknameEdit.getText().toString();

                if (!s.matches("^[*a-zA-Z0-9\u4e00-\u9fa5]+$")) {
                    DialogUtil.showSingleButtonDialog(this, getString(R.string.modify_special_content_remind), getString(R.string.make_sure));
                } else {
                    KeyboardUtil.hideKeyboard(this);
                    presenter.modifyNickname(s, this);
                }

                // Logs the match result for any non-empty input, whether accepted or not.
                AppLogger.d("dev", "match" + nicknameEdit.getText().toString().matches("^[*a-zA-Z0-9\u4e00-\u9fa5]+$"));

            }


        } else if (v.getId() == R.id.left_button) {
            KeyboardUtil.hideKeyboard(this);
            finish();
        } else if (v.getId() == R.id.clear_content) {
            // Clearing the text fires the watcher, which hides the clear button.
            nicknameEdit.getText().clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Called back through NicknameCallback by the presenter.
     */
    @Override
    public void success() {
        //统计用户更改昵称成功情况
        Analytics.onEvent(this, "IDset_update-nickname_click");
        ToastUtil.show(this, getString(R.string.modify_nickname_success));
        KeyboardUtil.hideKeyboard(this);
        finish();
    }
}
