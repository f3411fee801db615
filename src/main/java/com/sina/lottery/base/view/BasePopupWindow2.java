/*
 * Wraps a PopupWindow around a layout inflated from a resource id and places it next to an anchor
 * view. The constructor inflates the content, lets the subclass bind views and listeners, then
 * builds a focusable PopupWindow and applies setupWindow. showAtAnchor asks a PopupPositioner for
 * offsets from the anchor's bottom-left corner, adds the caller's padding and shows the window as
 * a drop-down. Dimming done through setWindowAlpha is undone by the dismiss listener, which also
 * forwards to the optional DismissCallback.
 */
package com.sina.lottery.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sina.lottery.base.utils.LogUtils2;

/**
 * PopupWindow封装，新增最佳位置调整
 */

public abstract class BasePopupWindow2 {

    protected View contentView;
    protected Context context;
    protected PopupWindow popupWindow;

    public BasePopupWindow2(Context context, int layoutId, int width, int height) {
        this.context = context;
        // Inflated without a parent, so the root element's layout_ attributes do not size the
        // popup; the width and height arguments do.
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        // Both hooks run before popupWindow exists, so subclass implementations must not touch
        // popupWindow and can only use context and contentView.
        initViews();
        initListeners();
        // The last argument makes the window focusable, so it takes key and back events while it
        // is shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        setupWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    protected abstract void initViews();
    protected abstract void initListeners();

    protected void setupWindow() {
        // A non-null background is what lets the outside-touchable setting dismiss the popup on a
        // touch outside it; the fully transparent colour keeps the content's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LogUtils2.debug("sjp", "dismiss");
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
                // activityWindow is only set once setWindowAlpha has run with an Activity context,
                // so a popup that never dimmed skips restoring alpha.
                if (activityWindow != null) {
                    setWindowAlpha(1);
                }
            }
        });
    }

    private Window activityWindow;
    /**
     * Dims or restores the whole host Activity window, for example 0.5 before showing and 1 after;
     * a context that is not an Activity is ignored.
     */
    protected void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            activityWindow = ((Activity) context).getWindow();
            WindowManager.LayoutParams layoutParams = activityWindow.getAttributes();
            layoutParams.alpha = alpha;
            activityWindow.setAttributes(layoutParams);
        }
    }

    public void showAtAnchor(View anchor, PopupPositioner popupPositioner, int paddingX, int offset) {
        // Offsets are measured from the anchor's bottom-left corner, where showAsDropDown puts the
        // popup at (0, 0). Example: horizontal centre with anchor width 200 and popup width 100
        // gives 50, and paddingX 10 makes it 60.
        int[] position = popupPositioner.calculateOffset(anchor, popupWindow);
        position[0] += paddingX;
        position[1] += offset;
        popupWindow.showAsDropDown(anchor, position[0], position[1]);
    }


    /**
     * Set directly by callers; it is invoked from the dismiss listener before the window alpha is
     * restored.
     */
    public DismissCallback dismissCallback;

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * 帮助PopupWindow得到在锚View上的位置
     */
    public static class PopupPositioner {
        /**
         * Bit mask of placement flags: horizontal choices use 1, 4, 16, 64, 256 and vertical
         * choices use 2, 8, 32, 128, 512, as the switch cases in calculateOffset label them.
         */
        private int gravity;

        public PopupPositioner(int gravity) {
            this.gravity = gravity;
        }

        /**
         * 返回PopupWindow水平方向对齐方式
         */
        public int getHorizontalGravity() {
            // i takes 1, 4, 16, 64, 256; the first flag set in gravity wins, so if two horizontal
            // flags are combined the lower one is kept. With no horizontal flag the popup
            // left-aligns.
            for (int i = 1; i <= 1 << 8; i <<= 2) {
                if (hasGravityFlag(i)) {
                    return i;
                }
            }
            return 1;
        }

        /**
         * 返回PopupWindow垂直方向对齐方式
         */
        public int getVerticalGravity() {
            // i takes 2, 8, 32, 128, 512; the lowest vertical flag set wins, and with none the
            // popup sits below the anchor.
            for (int i = 2; i <= 1 << 9; i <<= 2) {
                if (hasGravityFlag(i)) {
                    return i;
                }
            }
            return 128;
        }

        /**
         * Popup 位于anchor view的位置
         */
        public int[] calculateOffset(View anchor, PopupWindow popupWindow) {
            int offsetX = 0, offsetY = 0;
            int anchorWidth = anchor.getWidth(), anchorHeight = anchor.getHeight();

            // Prefers the size given to the PopupWindow; WRAP_CONTENT and MATCH_PARENT are
            // negative and zero means unset, so the content view's laid-out size is tried next,
            // and if that is also missing the content is measured without constraints.
            int componentWidth = popupWindow.getWidth(), componentHeight = popupWindow.getHeight();
            View contentView = popupWindow.getContentView();
            if (componentWidth <= 0) {
                componentWidth = contentView.getWidth();
            }
            if (componentHeight <= 0) {
                componentHeight = contentView.getHeight();
            }
            if (componentWidth <= 0 || componentHeight <= 0) {
                int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                contentView.measure(unspecified, unspecified);
                if (componentWidth <= 0) {
                    componentWidth = contentView.getMeasuredWidth();
                }
                if (componentHeight <= 0) {
                    componentHeight = contentView.getMeasuredHeight();
                }
            }

            switch (getHorizontalGravity()) {
                case 256: { //水平居中
                    offsetX = (anchorWidth - componentWidth) / 2;
                    break;
                }
                case 4: { //右边对齐
                    offsetX = anchorWidth - componentWidth;
                    break;
                }
                case 16: { //位于锚View左侧
                    offsetX = -componentWidth;
                    break;
                }
                case 64: { //位于锚View右侧
                    offsetX = anchorWidth;
                    break;
                }
                case 1: { //左边对齐
                    offsetX = 0;
                    break;
                }
                default:

            }
            switch (getVerticalGravity()) {
                case 512: { //垂直居中
                    // Example: anchor height 40 and popup height 100 give -70, which puts the
                    // popup's middle 20 above the anchor's bottom, the anchor's own middle.
                    offsetY = (-anchorHeight - componentHeight) / 2;
                    break;
                }
                case 32: { //位于锚View上方
                    // Moves up by the anchor's height to its top edge and again by the popup's
                    // height, so the popup ends where the anchor starts.
                    offsetY = -anchorHeight - componentHeight;
                    break;
                }
                case 128: { //位于锚View下方
                    offsetY = 0;
                    break;
                }
                case 2: { //顶边对齐
                    offsetY = -anchorHeight;
                    break;
                }
                case 8: { //底边对齐
                    offsetY = -componentHeight;
                    break;
                }
                default:
            }
            return new int[]{offsetX, offsetY};
        }

        public boolean hasGravityFlag(int flag) {
            // True when any bit of flag is also set in gravity; the two getters call it with
            // single-bit flags.
            return (flag & gravity) > 0;
        }
    }
}
