/*
 * A two-button dialog showing a title, in which one listener receives clicks from both buttons and
 * the dialog closes after each click. The title comes from the constructor and is written into the
 * custom_dialog layout in onCreate.
 */
package com.sina.lottery.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.common.R;

public class TitleConfirmDialog extends Dialog
        implements View.OnClickListener {

    private View.OnClickListener listener;
    private String title;
    private String confirmText;
    private String cancelText;

    public TitleConfirmDialog(Context context, String title, View.OnClickListener listener) {
        super(context, R.style.CustomeDialog);
        this.listener = listener;
        this.title = title;
    }


    /**
     * The same listener gets both make_sure and cancle clicks, so it must check v.getId() to tell
     * confirm from cancel. dismiss runs after the listener returns.
     */
    public void onClick(View v) {
        listener.onClick(v);
        dismiss();
    }

    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.custom_dialog);

        TextView title = (TextView) findViewById(R.id.title);
        TextView make_sure = (TextView) findViewById(R.id.make_sure);
        TextView cancle = (TextView) findViewById(R.id.cancle);
        // Set without an empty check, so a null or empty title leaves the title view blank instead
        // of hiding it.
        title.setText(this.title);

        if (!TextUtils.isEmpty(confirmText)) {
            make_sure.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancle.setText(cancelText);
        }

        make_sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }
}
