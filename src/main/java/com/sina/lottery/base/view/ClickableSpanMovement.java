/*
 * Touch handling for TextViews that hold ClickableSpans, shared as one lazily created instance. A
 * press selects the span under the finger and notes the time. A release over a span fires the
 * first such span only if it comes less than 500 ms after the press, so long presses do not click.
 * Touches that miss every span clear the selection and fall through to LinkMovementMethod.
 */
package com.sina.lottery.base.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView里面放ClickableSpan时使用的自定义MovementMethod，单例
 */

public class ClickableSpanMovement extends LinkMovementMethod {

    /**
     * Time of the last press over a span; it is shared by every TextView that uses the single
     * instance.
     */
    private long lastClickTime;
    private static ClickableSpanMovement instance;
    public static ClickableSpanMovement getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates: a touch at x 120 with 20 px of left
            // padding and no scroll lands on layout x 100.
            int x = (int) event.getX(), y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (spans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickTime < 500L) {
                        spans[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Consuming both the press and the release over a span keeps LinkMovementMethod
                // from handling them as well.
                return true;
            }else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
