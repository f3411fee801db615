/*
 * Bottom-anchored dialog offering three choices for a new image: choose a photo, take a photo, or
 * cancel. The constructor pins the window to the bottom and allows dismissal by an outside touch.
 * onCreate inflates the menu, stretches its root to the screen width and sends all three buttons
 * to one click handler.
 */
package com.sina.lottery.system_user.changeinfo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.utils.display.DensityUtil;
import com.sina.lottery.system_user.R;

public class ChangeImageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ChangeImageListener changeImageListener;

    public ChangeImageDialog(@NonNull Context context, ChangeImageListener l) {
        super(context, R.style.Change_Image_Dialog);
        this.context = context;
        this.changeImageListener = l;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_image_menu);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.chang_image_rootview);
        //屏幕的宽度
        int screenWidth = DensityUtil.getScreenWidth(context);
        // Set at runtime so the menu spans the full screen width, whatever width the layout
        // declares.
        linearLayout.getLayoutParams().width = screenWidth;
        TextView tvChoose = (TextView) findViewById(R.id.choose_photo);
        TextView tvTake = (TextView) findViewById(R.id.take_photo);
        TextView tvCancle = (TextView) findViewById(R.id.cancle);
        tvChoose.setOnClickListener(this);
        tvTake.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Choosing or taking a photo leaves the dialog open; the listener has to dismiss it if
        // needed. Any other view, including the cancel button, only dismisses.
        if (v.getId() == R.id.choose_photo) {
            if (changeImageListener != null) {
                changeImageListener.choosePhoto();
            }
        } else if (v.getId() == R.id.take_photo) {
            if (changeImageListener != null) {
                changeImageListener.takePhoto();
            }
        } else {
            dismiss();
        }
    }

    public interface ChangeImageListener {
        void choosePhoto();

        void takePhoto();
    }
}
