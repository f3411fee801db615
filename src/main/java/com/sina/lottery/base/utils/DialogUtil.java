package com.sina.lottery.base.utils;

import android.content.Context;

import com.sina.lottery.base.view.CommonDialog;

/**
 * Small ready-made dialogs.
 */
public class DialogUtil {

    /**
     * A message with one button that closes it.
     */
    public static void showTipDialog(Context context, String message, String buttonText) {
        // The message is shown as the dialog's title, and only a positive button is set.
        new CommonDialog.Builder(context)
                .setTitle(message)
                .setPositiveText(buttonText)
                .build()
                .show();
    }
}
