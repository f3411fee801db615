/*
 * Shows toasts through the platform Toast: plain long or short messages by string or resource id,
 * and a centered custom toast with a status icon and text.
 */
package com.sina.lottery.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.lottery.base.R;

public class ToastUtil {
    /**
     * The resource variants have no empty check and pass the id straight to Toast.makeText.
     */
    public static void showLongToastRes(Context context, int resId){
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, String str){
        // Null or empty strings show nothing.
        if(!TextUtils.isEmpty(str)){
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        }
    }

    public static void showShortToastRes(Context context, int resId){
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, String str){
        if(!TextUtils.isEmpty(str)){
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示带有图标和文字的Toast
     * @param type 0：完成图标，1：取消图标
     */
    public static void showResultToast(Context context, int type, String text) {
        // Inflates with a null parent because the view is handed to Toast.setView rather than
        // attached to a hierarchy.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_result_tip_toast, null);
        ImageView ivBackground = layout.findViewById(R.id.iv_result_toast);
        TextView textView = layout.findViewById(R.id.tv_result_toast);
        // A type other than 0 or 1 keeps whatever image the layout defines.
        switch (type) {
            case 0:
                ivBackground.setImageResource(R.drawable.pop_finsh);
                break;
            case 1:
                ivBackground.setImageResource(R.drawable.pop_cancel);
                break;
        }
        textView.setText(text);
        Toast toast = new Toast(context);
        // CENTER_VERTICAL with zero offsets places the toast mid-screen.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
