/*
 * A progress dialog that uses the fProgressDialog theme and shows the base_progress_dialog layout
 * once it is created. Touching outside does not dismiss it, but it stays cancelable, so the back
 * key can still close it.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import android.os.Bundle;

import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.common.R;

public class ProgressDialog extends android.app.ProgressDialog {



    public ProgressDialog(Context context) {
        super(context, R.style.fProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_progress_dialog);
        ProgressImageView progressImageView = findViewById(R.id.progress_footer);//初始化进度view

        // Outside touches are blocked while setCancelable(true) keeps back-key cancelling; the two
        // settings are independent.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
