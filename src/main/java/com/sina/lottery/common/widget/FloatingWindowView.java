/*
 * Lets one key listener handle both the Back key and the Settings key while focus is inside this
 * layout.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public class FloatingWindowView extends LinearLayout{

    View.OnKeyListener keyListener = null;

    public FloatingWindowView(Context context) {
        super(context);
    }

    public FloatingWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // For either key, a registered listener is called with KEYCODE_BACK as the key code, and
        // the event is consumed. Without a listener, the event is dispatched normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) {
            if (keyListener != null) {
                keyListener.onKey(this, KeyEvent.KEYCODE_BACK, event);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Keeps its own reference so dispatchKeyEvent can call the listener directly. The listener is
     * also registered with super.
     */
    @Override
    public void setOnKeyListener(View.OnKeyListener l) {
        this.keyListener = l;
        super.setOnKeyListener(l);
    }
}
