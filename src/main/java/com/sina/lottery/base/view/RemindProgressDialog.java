package com.sina.lottery.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.lottery.base.R;

/**
 * Progress dialog with a custom layout that shows a loading animation and an optional message,
 * styled by the dialog theme passed to ProgressDialog. The message can be set before or after the
 * dialog is created: it is kept in a field and applied to the text view once onCreate has found
 * it.
 */
public class RemindProgressDialog extends ProgressDialog {
    private String message = "";//提示信息
    private ImageView closeView;
    private DotLoadingView loadingView;
    private TextView messageView;

    public RemindProgressDialog(Context context) {
        super(context, R.style.Progress_Dialog);
    }

    public RemindProgressDialog(Context context, String message) {
        super(context, R.style.Progress_Dialog);
        this.message = message;
    }

    /**
     * Takes a String, so it overloads rather than replaces ProgressDialog's CharSequence
     * setMessage. Before onCreate only the field is updated; an empty or null message hides the
     * text view.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_progress_dialog);
        messageView = ((TextView) findViewById(R.id.remind_content));
        loadingView = ((DotLoadingView) findViewById(R.id.progress_footer));
        closeView = ((ImageView) findViewById(R.id.pop_finish));

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        // Touches outside do not dismiss the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
