/*
 * A confirm dialog with up to two title lines, a message, and confirm and cancel buttons, filled
 * from constructor arguments. The constructor only stores the values. onCreate inflates
 * custom_dialog1 and shows or hides each title line and the cancel button depending on whether its
 * string is empty. Clicks on either button go through onClick, which calls the matching listener
 * and then closes the dialog.
 */
package com.sina.lottery.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.common.R;

public class MultiLineConfirmDialog extends Dialog
        implements View.OnClickListener {

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private String title;
    private String subtitle;
    private String content;
    private String confirmText;
    private String cancelText;

    /**
     * title2 is stored as the subtitle shown on the second title line. A null or empty string
     * hides its title line or the cancel button, and keeps the layout's default text for the
     * message and the confirm label.
     */
    public MultiLineConfirmDialog(Context context, String title, String title2, String content, String cancelText, String confirmText,
                                  View.OnClickListener cancelListener,
                                  View.OnClickListener confirmListener) {
        super(context, R.style.CustomeDialog);
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.title = title;
        this.subtitle = title2;
    }


    /**
     * The listener runs before dismiss, so it sees the dialog still showing, and a null listener
     * leaves the button as a plain close.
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

        setContentView(R.layout.custom_dialog1);

        TextView title1 = findViewById(R.id.title1);
        TextView title2 = findViewById(R.id.title2);
        TextView content = findViewById(R.id.content);
        View viewDivider = findViewById(R.id.viewDivider);
        TextView confirmButton = findViewById(R.id.tvConfirm);
        TextView cancleButton = findViewById(R.id.tvCancel);
        // Each title line is set to VISIBLE or GONE explicitly, so a missing line takes no space
        // and the content below it moves up.
        if (!TextUtils.isEmpty(title)) {
            title1.setVisibility(View.VISIBLE);
            title1.setText(this.title);
        } else {
            title1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            title2.setVisibility(View.VISIBLE);
            title2.setText(subtitle);
        } else {
            title2.setVisibility(View.GONE);
        }
        // Unlike ContentConfirmDialog, hiding the cancel button here leaves the confirm button's
        // background unchanged.
        if (!TextUtils.isEmpty(cancelText)) {
            cancleButton.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            cancleButton.setText(cancelText);
        } else {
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
