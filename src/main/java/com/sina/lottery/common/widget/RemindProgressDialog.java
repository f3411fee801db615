/*
 * A progress dialog that replaces the stock ProgressDialog content with its own layout, which
 * holds an optional reminder text, a dot loading animation and a finish icon. onCreate looks up
 * these views and hides the text line when message is empty, or shows it with that text otherwise.
 */
package com.sina.lottery.common.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.R;

public class RemindProgressDialog extends ProgressDialog {

    private TextView remindContent;
    private ImageView finishIcon;
    private DotLoadingView loadingView;
    private String message = "";

    public RemindProgressDialog(Context context) {
        super(context, R.style.Progress_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_progress_dialog);
        remindContent = (TextView) findViewById(R.id.remind_content);
        loadingView = (DotLoadingView) findViewById(R.id.progress_footer);
        finishIcon = (ImageView) findViewById(R.id.pop_finish);
        // A touch outside the dialog does not close it, while setCancelable(true) still lets the
        // back key cancel it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        if (TextUtils.isEmpty(message)) {
            remindContent.setVisibility(View.GONE);
        } else {
            remindContent.setVisibility(View.VISIBLE);
            remindContent.setText(message);
        }
    }
}
