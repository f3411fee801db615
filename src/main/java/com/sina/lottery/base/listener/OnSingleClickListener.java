package com.sina.lottery.base.listener;

import android.view.View;

import com.sina.lottery.base.utils.FastClickGuard;

/**
 * A click listener that ignores a click coming right after the previous one.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    /**
     * Subclasses implement exeClick, not onClick, so every click passes the guard first.
     */
    @Override
    public void onClick(View v) {
        if (!FastClickGuard.isFastClick()) {
            exeClick(v);
        }
    }

    public abstract void exeClick(View v);
}
