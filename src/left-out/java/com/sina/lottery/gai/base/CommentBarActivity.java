/*
 * Shows a multi-line comment or reply input and hands the typed text back to the calling activity.
 * The input is prefilled from the intent extras, and the send button's colour follows whether the
 * text is empty. The screen closes in four ways: a tap on the root layout, the soft keyboard
 * closing (seen as the root layout growing by more than a third of the screen height), the cancel
 * button, or the send button. Each path goes through finishWithResult, which returns RESULT_OK
 * with the text and an action code and then finishes.
 */
package com.sina.lottery.gai.base;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velnolio.util.KeyboardUtil;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;

public class CommentBarActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnLayoutChangeListener,
        View.OnTouchListener {

    /**
     * The same two keys are read from the starting intent and written to the result intent, so
     * KEY_EDIT_DATA carries both the prefill text and the returned text.
     */
    public static final String KEY_IS_REPLY = "key_is_reply";
    public static final String KEY_EDIT_DATA = "key_edit_data";
    public static final String KEY_ACTION_TYPE = "action_type";

    /**
     * Codes returned under KEY_ACTION_TYPE so the caller can tell a send from a dismissal, because
     * the result code is always RESULT_OK.
     */
    public static final int ACTION_SEND = 456;
    public static final int ACTION_TOUCH_OUTSIDE = 123;
    public static final int ACTION_TOUCH_CANCEL = 789;


    @ViewInject(R.id.activity_comment_bar)
    private FrameLayout rootLayout;

    @ViewInject(R.id.et_comment_brief)
    private EditText editText;
    @ViewInject(R.id.tv_comment_cancel)
    private TextView cancelButton;
    @ViewInject(R.id.tv_comment_send)
    private TextView sendButton;
    private String editData;
    private boolean isReply = false;
    /**
     * Shared by every instance and readable from other classes; it stays 0 until some instance's
     * window first gains focus.
     */
    public static int statusBarHeight;

    private int screenHeight = 0; //屏幕高度
    private int keyHeight = 0; //判断软键盘弹起或收起的高度阈值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_bar);

        ViewInjectUtils.inject(this); //使用ViewInject初始化控件
        cancelButton.setOnClickListener(this); //注册操作事件
        sendButton.setOnClickListener(this);
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);//自动换行
        editText.addTextChangedListener(this);//添加监听

        rootLayout.setOnTouchListener(this);//给activity根布局添加触摸事件

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // The threshold for telling a keyboard change from a small relayout, for example 640 on a
        // 1920-pixel-high screen.
        keyHeight = screenHeight / 3;

        loadEditData(); //加载要显示的数据
    }

    //恢复数据的方法
    private void loadEditData() {
        Intent intent = this.getIntent();
        editData = intent.getStringExtra(CommentBarActivity.KEY_EDIT_DATA);
        isReply = intent.getBooleanExtra(CommentBarActivity.KEY_IS_REPLY, false);
        // Both branches show the saved text with the cursor at its end; they differ only in the
        // hint used when there is no text.
        if(isReply){ //回复,处理回复内容的显示
            if(!TextUtils.isEmpty(editData)) {//如果内容不为空
                editText.setText(editData);//输入框显示内容
                editText.setSelection(editData.length());//定义光标位置
            }else { //如果为空
                editText.setText("");
                editText.setHint(R.string.reply_edit_hint); //回复的hint内容转换,
            }
        }else{
            if(!TextUtils.isEmpty(editData)) {
                editText.setText(editData);//设置文本内容
                editText.setSelection(editData.length());//光标位置
            }else {
                editText.setText("");
                editText.setHint(R.string.comment_edit_hint); //评论的hint内容转换,
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard-driven layout changes are watched only from the first resume onward, after
        // loadEditData has filled the field.
        rootLayout.addOnLayoutChangeListener(this);
    }
    //获取状态栏高度
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(hasFocus){
            Rect rect = new Rect();
            //取得整个视图部分, 注意, 如果是以window来算, 状态栏会包含在内
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            //状态栏的高度
            statusBarHeight = rect.top;
        }
    }

    //根布局的点击事件,如果是点击根布局则销毁
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()){
            case R.id.activity_comment_bar:
                if(motionEvent.getAction()== MotionEvent.ACTION_DOWN) {
                    KeyboardUtil.hideSoftInput(this);//关闭软键盘
                    // Appending "" turns the Editable into a String; the text typed so far is
                    // returned so the caller can keep it as a draft.
                    finishWithResult(editText.getText() + "", ACTION_TOUCH_OUTSIDE);
                }
            default:break;
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    //根布局的布局变化事件,软键盘收起时销毁
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom of 0 means the view has not been laid out yet, so no keyboard change can be
        // measured.
        if (oldBottom == 0 || bottom == 0) return;
        //软键盘弹起,不处理
        if (oldBottom - bottom > keyHeight) {
            return;
        }
        // For example, with keyHeight 640, a bottom that grows from 1100 to 1920 (a difference of
        // 820) means the keyboard went away, so the screen closes and keeps the draft.
        if (bottom - oldBottom > keyHeight) {
            finishWithResult(editText.getText() + "", ACTION_TOUCH_OUTSIDE);
        }
    }

    //处理数据返回
    private void finishWithResult(String data , int actionType){
        Intent intent = new Intent();
        // A null or empty text is stored as "", so the caller never reads null from this extra.
        intent.putExtra(CommentBarActivity.KEY_EDIT_DATA, TextUtils.isEmpty(data) ? "" : data);
        intent.putExtra(CommentBarActivity.KEY_ACTION_TYPE, actionType);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //如果字符序列为空时颜色变换
        if(TextUtils.isEmpty(s)){
            sendButton.setTextColor(getResources().getColor(R.color.color_size_f));
        }else{
            sendButton.setTextColor(getResources().getColor(R.color.color_size_a));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_comment_cancel: {//点取消框
                // Cancel drops the draft and is reported with the same action code as a tap
                // outside.
                editText.setText("");//清除数据
                finishWithResult("", ACTION_TOUCH_OUTSIDE);
                break;
            }
            case R.id.tv_comment_send: //点击发送
                // Send returns the current text even when it is empty; only the button colour
                // shows emptiness.
                finishWithResult(editText.getText() + "", ACTION_SEND);
            default:
                break;
        }
    }

}
