/*
 * Linear layout that sends the back and settings keys to the key listener set on it instead of
 * dispatching them normally.
 */
package com.sina.lottery.gai.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class FloatingWindowView extends LinearLayout {

    public FloatingWindowView(Context context) {
        super(context);
    }

    public FloatingWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingWindowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    OnKeyListener keyListener = null;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both keys reach the listener as KEYCODE_BACK and are consumed. Without a listener, or
        // for other keys, dispatch is unchanged.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) && keyListener != null) {
            keyListener.onKey(this, KeyEvent.KEYCODE_BACK, event);
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void setOnKeyListener(OnKeyListener keyListener) {
        // Kept here as well as passed to the superclass, so dispatchKeyEvent can call it directly.
        this.keyListener = keyListener;
        super.setOnKeyListener(keyListener);
    }
}
