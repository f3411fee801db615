/*
 * Bottom-sheet menu offering choose photo, take photo and cancel, and reporting the choice to a
 * ChangeImageListener. The constructor anchors the window at the bottom. onCreate stretches it to
 * full width, inflates the menu and wires the three text views to onClick, which always dismisses
 * the dialog before notifying the listener.
 */
package com.sina.lottery.user.changeinfo.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.user.R;

public class ChangeImageDialog extends BottomSheetDialog implements View.OnClickListener {
	private Context context;
	private ChangeImageListener changeImageListener;

	public ChangeImageDialog(@NonNull Context context, ChangeImageListener changeImageListener)
	{
		super(context, R.style.Change_Image_Dialog);
		this.context = context;
		this.changeImageListener = changeImageListener;

		if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v)
	{
		// Every branch dismisses first, so the listener runs with the menu already closing; with a
		// null listener the menu only closes, and any other view, such as cancel, just dismisses.
		if (v.getId() == R.id.choose_photo) {
			dismiss();
			if (changeImageListener != null) {
				changeImageListener.choosePhoto();
			}
		} else if (v.getId() == R.id.take_photo) {
			dismiss();
			if (changeImageListener != null) {
				changeImageListener.takePhoto();
			}
		} else {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Window window = getWindow();

		if (window != null) {
			// Zero decor padding plus MATCH_PARENT width lets the sheet span the screen edge to
			// edge.
			window.getDecorView().setPadding(0, 0, 0, 0);
			final WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.horizontalMargin = 0f;
			window.setAttributes(attributes);
		}

		setContentView(R.layout.change_image_menu);

		LinearLayout rootLayout = findViewById(R.id.chang_image_rootview);
		TextView choose_photo = findViewById(R.id.choose_photo);
		TextView take_photo = findViewById(R.id.take_photo);
		TextView cancel = findViewById(R.id.cancel);

		if (rootLayout != null) {
			ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
			// Fixes the root height at 160.5 design dp, converted to pixels for this context.
			params.height = ScreenUtils.designDpToPx(context, 160.5f);
			rootLayout.setLayoutParams(params);
		}

		// The null checks let the layout omit any of these views without a crash.
		if (choose_photo != null) choose_photo.setOnClickListener(this);
		if (take_photo != null) take_photo.setOnClickListener(this);
		if (cancel != null) cancel.setOnClickListener(this);
	}

	public interface ChangeImageListener {
		void choosePhoto();

		void takePhoto();
	}
}
