/*
 * A modal confirm dialog with a message, a confirm button and an optional cancel button, built
 * from strings and listeners passed to the constructor. The constructor only stores them, and
 * onCreate later inflates the layout and applies them, so the values are read when the dialog is
 * first created. Both buttons send their clicks through onClick, which calls the matching caller
 * listener and then dismisses.
 */
package com.sina.lottery.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.common.R;

public class ContentConfirmDialog extends Dialog
        implements View.OnClickListener {

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private String content;
    private String confirmText;
    private String cancelText;
    private TextView confirmButton;

    /**
     * Any string or listener may be null. A null or empty string keeps the layout's default text,
     * and a null listener leaves that button as a plain close.
     */
    public ContentConfirmDialog(Context context, String content, String cancelText, String confirmText, View.OnClickListener cancelListener,
                                View.OnClickListener confirmListener) {
        super(context, R.style.CustomeDialog);
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }


    /**
     * dismiss runs after the caller's listener on every click, so the listener sees the dialog
     * still showing and need not close it itself.
     */
    public void onClick(View v) {
        final int resId = v.getId();
        if (resId == R.id.tvConfirm) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        } else if (resId == R.id.tvCancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
        dismiss();
    }

    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.custom_dialog_no_title);

        TextView content = findViewById(R.id.tvContent);
        View viewDivider = findViewById(R.id.viewDivider);
        confirmButton = findViewById(R.id.tvConfirm);
        TextView cancleButton = findViewById(R.id.tvCancel);

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        // An empty cancelText hides the cancel button and the divider, and gives the confirm
        // button its own bottom-button background because it is then the only button.
        if (!TextUtils.isEmpty(cancelText)) {
            cancleButton.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            cancleButton.setText(cancelText);
        } else {
            confirmButton.setBackgroundResource(R.drawable.dialog_bottom_button_selector);
            cancleButton.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.content)) {
            content.setText(this.content);
        }

        confirmButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
    }
}
