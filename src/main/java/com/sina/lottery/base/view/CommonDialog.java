/*
 * Builds and shows a dialog with a title, optional body text or clickable spannable content, an
 * optional list, and up to two buttons plus a close icon. Callers fill a Params through Builder,
 * and the Params constructor copies the values and picks a button mode from which texts are set.
 * onCreate inflates the layout, finds the views and calls updateViews with that mode to set texts
 * and visibility. Clicks on either button or the close icon run the matching listeners and then
 * cancel the dialog, which reaches onCancel and the dialog cancel listener. The dialog also
 * observes a Lifecycle and dismisses itself on ON_DESTROY.
 */
package com.sina.lottery.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sina.lottery.base.R;
import com.sina.lottery.base.utils.display.ScreenUtils;

/**
 * 通用dialog
 */

public class CommonDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener, LifecycleObserver {
    /**
     * Used for resource lookups and design-pixel conversion in updateViews.
     */
    private Context context;
    /**
     * True when spannable content or non-empty message text exists. Set in the Params constructor,
     * it controls the body view and the title padding.
     */
    private boolean hasContent = false;
    private boolean showCancelIcon = false;
    private String title = "";
    private String message = "";
    /**
     * Takes priority over message when both are set.
     */
    private SpannableString contentSpannable;
    private String positiveText = "";
    /**
     * Shown on the first button only when positiveText is empty; negativeSpannable does the same
     * for the second.
     */
    private SpannableString positiveSpannable;
    private String negativeText = "";
    private SpannableString negativeSpannable;
    /**
     * When non-null, the list view is shown with this adapter; otherwise the list is hidden.
     */
    private BaseAdapter adapter = null;

    // 点击第一个按钮回调接口
    private ConfirmListener firstButtonClickListener;
    // 点击第二个按钮回调接口
    private CancelListener secondButtonClickListener;
    // 点击关闭按钮接口
    private OnCancelButtonClickListener cancelButtonClickListener;
    // 返回键监听接口
    private OnBackPressedListener backPressedListener;
    /**
     * Called from onCancel, so it fires on every cancel, including the one after each button
     * click.
     */
    private OnDismissListener dialogCancelListener;

    /**
     * Chosen in the Params constructor; the Context constructor leaves 0, the two-button layout.
     */
    private int buttonMode = 0;
    private TextView messageView;
    private TextView contentView;
    private ListView listView;
    private TextView button1;
    private TextView button2;
    private View line1;
    private View line2;
    private ImageView cancelIcon;

    // 按钮点击回调接口
    private OnSingleButtonListener singleButtonListener;
    /**
     * In onClick it is notified before the other listeners of the same button.
     */
    private DoubleButtonListener doubleButtonListener;

    /**
     * Sets no texts or listeners, so such a dialog shows an empty title, no body and two blank
     * buttons in mode 0.
     */
    public CommonDialog(Context context) {
        super(context, R.style.CustomeDialog);
        this.context = context;
    }

    /**
     * @param mode 0：两个按钮
     *             1：只有一个按钮
     *             2：底部无按钮
     *             3：两个按钮，带关闭图标
     *             其他：两个按钮
     */
    private void updateViews(int mode) {

        // Runs once from onCreate, so only the values copied at construction are shown.
        messageView.setText(TextUtils.isEmpty(title) ? "" : title);

        if (contentSpannable != null) {
            // LinkMovementMethod lets ClickableSpans in the content receive taps; the transparent
            // highlight hides the press color behind a tapped span.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
            contentView.setText(contentSpannable);
        } else {
            contentView.setText(TextUtils.isEmpty(message) ? "" : message);
        }

        // Plain text wins over the spannable. TextUtils.isEmpty accepts the SpannableString as a
        // CharSequence, so a null or empty one leaves the button blank.
        button1.setText(TextUtils.isEmpty(positiveText) ?
                (TextUtils.isEmpty(positiveSpannable) ? "" : positiveSpannable) : positiveText);
        button2.setText(TextUtils.isEmpty(negativeText) ?
                (TextUtils.isEmpty(negativeSpannable) ? "" : negativeSpannable) : negativeText);

        contentView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        // With a body below, the title gets 18 design px of padding on three sides and 8 at the
        // bottom.
        if (hasContent) {
            messageView.setPadding(ScreenUtils.designPxToPx(context, 18),
                    ScreenUtils.designPxToPx(context, 18),
                    ScreenUtils.designPxToPx(context, 18),
                    ScreenUtils.designPxToPx(context, 8));
        }

        cancelIcon.setVisibility(showCancelIcon ? View.VISIBLE : View.GONE);

        if (adapter != null) {
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
        }


        // Modes differ in the title's minimum height (80 for modes 0 and 3, 55 otherwise), in
        // which buttons and divider lines show, and in which background selector the first button
        // gets.
        switch (mode) {
            case 0://一般的模式
                messageView.setMinHeight(ScreenUtils.designPxToPx(context, 80));
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);

                button1.setBackgroundResource(R.drawable.dialog_right_button_selector_v2);
                button2.setBackgroundResource(R.drawable.dialog_left_button_selector_v2);

                break;
            case 1://单选一个按钮的模式
                messageView.setMinHeight(ScreenUtils.designPxToPx(context, 55));
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);

                button1.setBackgroundResource(R.drawable.dialog_one_button_selector_v2);
                break;
            case 2://无按钮的模式
                messageView.setMinHeight(ScreenUtils.designPxToPx(context, 55));
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                // Mode 2 also hides the body, even when hasContent made it visible above.
                contentView.setVisibility(View.GONE);
                break;
            case 3://两个按钮+图标的模式
                messageView.setMinHeight(ScreenUtils.designPxToPx(context, 80));
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                // Only mode 3 recolors the second button.
                button2.setTextColor(getContext().getResources().getColor(R.color.color_size_b));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);

                button1.setBackgroundResource(R.drawable.dialog_right_button_selector_v2);
                button2.setBackgroundResource(R.drawable.dialog_left_button_selector_v2);

                break;
            // Unknown modes show two buttons like mode 0, but with the shorter 55 minimum height.
            default:
                messageView.setMinHeight(ScreenUtils.designPxToPx(context, 55));
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);

                button1.setBackgroundResource(R.drawable.dialog_right_button_selector_v2);
                button2.setBackgroundResource(R.drawable.dialog_left_button_selector_v2);
                break;
        }
    }

    /**
     * 生命周期感知组件，关闭dialog
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void closeDialog() {
        // Runs only once the dialog is registered through Lifecycle.addObserver; the dialog then
        // closes when its owner is destroyed.
        this.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The base call cancels only if the dialog is cancelable, but the listener is told of the
        // key press either way.
        super.onBackPressed();
        if (backPressedListener != null) {
            backPressedListener.onClick();
        }
    }

    /**
     * 对话框取消时回调
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached through setOnCancelListener(this) in onCreate, both from cancel() after any
        // button click and from a back-key cancel.
        if (dialogCancelListener != null) {
            dialogCancelListener.onDialogCancel(dialog);
        }
    }

    @Override
    public void onClick(View v) {
        // The first button notifies the double-button, single-button and confirm listeners in that
        // order, and any of them may be null.
        if (v.getId() == R.id.common_dialog_button1_v2) {
            if (doubleButtonListener != null) {
                doubleButtonListener.onPositiveClick();
            }
            if (singleButtonListener != null) {
                singleButtonListener.onPositiveClick();
            }

            if (firstButtonClickListener != null) {
                firstButtonClickListener.onClick();
            }

        } else if (v.getId() == R.id.common_dialog_button2_v2) {
            if (doubleButtonListener != null)
                doubleButtonListener.onNegativeClick();
            if (secondButtonClickListener != null) {
                secondButtonClickListener.onClick();
            }
        } else if (v.getId() == R.id.common_dialog_cancel_v2) {
            if (cancelButtonClickListener != null) {
                cancelButtonClickListener.onClick();
            }
        }
        // Every click ends in cancel(), which runs even when the dialog is not cancelable and
        // triggers onCancel. The dialog cancel listener therefore fires after the button's own
        // listener.
        this.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups must come after setContentView, and updateViews must come after the lookups,
        // since it uses every view field set here.
        setContentView(R.layout.common_dialog_layout_v2);
        messageView = (TextView) this.findViewById(R.id.common_dialog_message_v2);
        contentView = (TextView) this.findViewById(R.id.common_dialog_content_v2);
        listView = (ListView) this.findViewById(R.id.common_dialog_list_content);
        button1 = (TextView) this.findViewById(R.id.common_dialog_button1_v2);
        button2 = (TextView) this.findViewById(R.id.common_dialog_button2_v2);
        line1 = this.findViewById(R.id.common_dialog_line1_v2);
        line2 = this.findViewById(R.id.common_dialog_line2_v2);
        cancelIcon = (ImageView) this.findViewById(R.id.common_dialog_cancel_v2);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);

        updateViews(buttonMode);

        // From here, outside taps and the back key no longer cancel; cancel() from onClick still
        // closes the dialog, since it ignores this flag.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setOnCancelListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Copies the Params fields; the builder's cancelable flag is applied separately in
     * Builder.build.
     */
    public CommonDialog(CommonDialog.Params params) {
        super(params.context, params.themeResId);

        this.context = params.context;
        this.title = params.title;
        this.message = params.message;
        this.contentSpannable = params.contentSpannable;
        this.showCancelIcon = params.showCancelIcon;
        this.positiveText = params.positiveText;
        this.positiveSpannable = params.positiveSpannable;
        this.negativeText = params.negativeText;
        this.negativeSpannable = params.negativeSpannable;
        this.adapter = params.adapter;
        this.firstButtonClickListener = params.firstButtonClickListener;
        this.secondButtonClickListener = params.secondButtonClickListener;
        this.cancelButtonClickListener = params.cancelButtonClickListener;
        this.backPressedListener = params.backPressedListener;
        this.dialogCancelListener = params.dialogCancelListener;

        // Spannable content always counts as a body; otherwise an empty message means no body.
        if (contentSpannable != null) {
            hasContent = true;
        } else {
            hasContent = !TextUtils.isEmpty(message);
        }
        // Confirm and cancel text give mode 0, or 3 with the close icon, confirm text alone gives
        // 1, and neither gives 2. Cancel text alone keeps the default 0. Only the String texts
        // count, so a dialog with just positiveSpannable gets mode 2 and shows no buttons.
        if (!TextUtils.isEmpty(positiveText)) {
            if (!TextUtils.isEmpty(negativeText)) {
                if (showCancelIcon) {
                    buttonMode = 3;
                } else {
                    buttonMode = 0;
                }
            } else {
                buttonMode = 1;
            }
        } else {
            if (TextUtils.isEmpty(negativeText)) {
                buttonMode = 2;
            }
        }
    }

    /**
     * Collects settings into one Params object and builds the dialog from it; each setter returns
     * the builder for chaining.
     */
    public static class Builder {
        private CommonDialog.Params params;
        private Context context;

        public Builder(Context context) {
            this(context, R.style.CustomeDialog);//默认风格
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            // The same Params object backs every later build, so settings made after one build
            // carry into the next dialog but never change an already built one.
            params = new CommonDialog.Params(context, themeResId);
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(params);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private boolean cancelable = true;

        public CommonDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialog create() {
            // Same as build: each call makes a new dialog from the current Params.
            return build();
        }

        public CommonDialog.Builder setAdapter(BaseAdapter adapter) {
            params.adapter = adapter;
            return this;
        }

        /**
         * 点击第一个按钮回调接口
         */
        public CommonDialog.Builder setFirstButtonClickListener(ConfirmListener listener) {
            params.firstButtonClickListener = listener;
            return this;
        }

        public CommonDialog.Builder setPositiveTextRes(@StringRes int positiveText) {
            // Resolves the resource at once; a later setPositiveText replaces it, so the last call
            // wins.
            params.positiveText = context.getString(positiveText);
            return this;
        }

        public CommonDialog.Builder setPositiveText(String positiveText) {
            params.positiveText = positiveText;
            return this;
        }

        /**
         * 点击第二个按钮回调接口
         */
        public CommonDialog.Builder setSecondButtonClickListener(CancelListener listener) {
            params.secondButtonClickListener = listener;
            return this;
        }

        public CommonDialog.Builder setNegativeTextRes(@StringRes int negativeText) {
            params.negativeText = context.getString(negativeText);
            return this;
        }

        public CommonDialog.Builder setNegativeText(String negativeText) {
            params.negativeText = negativeText;
            return this;
        }

        public CommonDialog.Builder setTitleRes(@StringRes int titleRes) {
            params.title = context.getString(titleRes);
            return this;
        }

        public CommonDialog.Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public CommonDialog.Builder setShowCancelIcon(boolean showCancelIcon) {
            params.showCancelIcon = showCancelIcon;
            return this;
        }

        public CommonDialog.Builder setMessageRes(@StringRes int messageRes) {
            params.title = context.getString(messageRes);
            return this;
        }

        public CommonDialog.Builder setMessage(String message) {
            params.title = message;
            return this;
        }

        public CommonDialog.Builder setPositiveSpannable(SpannableString positiveSpannable) {
            params.positiveSpannable = positiveSpannable;
            return this;
        }

        public CommonDialog.Builder setContentSpannable(SpannableString contentSpanned) {
            params.contentSpannable = contentSpanned;
            return this;
        }


        public CommonDialog.Builder setOnDialogCancelListener(OnDismissListener dialogCancelListener) {
            params.dialogCancelListener = dialogCancelListener;
            return this;
        }

        // The names the app's screens call: confirm is the positive (first) button, cancel the
        // negative (second) one, content the text under the title.
        public CommonDialog.Builder setConfirmText(String confirmText) {
            return setPositiveText(confirmText);
        }

        public CommonDialog.Builder setConfirmText(@StringRes int confirmText) {
            return setPositiveTextRes(confirmText);
        }

        public CommonDialog.Builder setSingleButtonText(@StringRes int buttonText) {
            return setPositiveTextRes(buttonText);
        }

        public CommonDialog.Builder setCancelText(String cancelText) {
            return setNegativeText(cancelText);
        }

        public CommonDialog.Builder setCancelText(@StringRes int cancelText) {
            return setNegativeTextRes(cancelText);
        }

        public CommonDialog.Builder setConfirmListener(ConfirmListener listener) {
            return setFirstButtonClickListener(listener);
        }

        public CommonDialog.Builder setCancelListener(CancelListener listener) {
            return setSecondButtonClickListener(listener);
        }

        public CommonDialog.Builder setContent(String content) {
            // The body text; content set through setContentSpannable is shown instead when
            // present.
            params.message = content;
            return this;
        }

        public CommonDialog.Builder setContent(@StringRes int content) {
            params.message = context.getString(content);
            return this;
        }

        public CommonDialog.Builder setContentRes(@StringRes int content) {
            return setContent(content);
        }
    }

    /**
     * Plain holder passed from Builder to the constructor. The context and theme are fixed at
     * creation, and the rest start null or false until a Builder setter fills them.
     */
    public static class Params {
        public final Context context;
        public final int themeResId;
        public String title;
        public String message;
        public SpannableString contentSpannable;
        public String positiveText;
        public SpannableString positiveSpannable;
        public String negativeText;
        public SpannableString negativeSpannable;
        public BaseAdapter adapter;
        public ConfirmListener firstButtonClickListener;
        public CancelListener secondButtonClickListener;
        public OnCancelButtonClickListener cancelButtonClickListener;
        // 返回键监听接口
        public OnBackPressedListener backPressedListener;
        public OnDismissListener dialogCancelListener;
        public boolean showCancelIcon;

        public Params(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }
    }

    /**
     * 点击第一个按钮回调接口
     */
    public interface ConfirmListener {
        void onClick();
    }

    /**
     * 点击第二个按钮回调接口
     */
    public interface CancelListener {
        void onClick();
    }

    /**
     * 点击关闭按钮回调接口
     */
    public interface OnCancelButtonClickListener {
        void onClick();
    }

    /**
     * 对话框取消回调接口
     */
    public interface OnDismissListener {
        void onDialogCancel(DialogInterface dialog);
    }

    /**
     * 返回键回调接口
     */
    public interface OnBackPressedListener {
        void onClick();
    }

    public interface DoubleButtonListener {
        /**
         * 点击右按钮，正向
         */
        void onPositiveClick();

        /**
         * 点击左按钮
         */
        void onNegativeClick();
    }

    public interface OnSingleButtonListener {
        /**
         * 点击第一个按钮
         */
        void onPositiveClick();
    }
}
