/*
 * Base click listener that passes taps to onSingleClick but drops repeat taps on the same view id
 * that come within 500 ms of the last tap passed on. A tap on a view with a different id is passed
 * on at once. The timing state lives in this instance, so one listener shared by several views
 * debounces across all of them. It also holds an optional container view group for subclasses.
 */
package com.dalnerio.biz.listener;

import android.view.View;
import android.view.ViewGroup;

import com.dalnerio.core.click.ClickHandler;

public abstract class SingleClickListener extends ClickHandler implements View.OnClickListener {
    private ViewGroup container;
    private long lastClickTime = 0;
    private int lastClickViewId = 0;

    public SingleClickListener() {
    }

    @Override
    public void performClick(View view) {
        super.performClick(view);
    }

    /**
     * Final so every tap goes through the debounce; subclasses react in onSingleClick instead.
     */
    @Override
    public final void onClick(View v) {
        int currentViewId;
        long currentTime = System.currentTimeMillis();
        currentViewId = v.getId();

        //上次的view和当前点击的的view不一样时,就让点击
        if (lastClickViewId != currentViewId) {
            // Switching views skips the time check entirely: A at 0 ms, B at 100 ms and A at 200
            // ms all fire.
            lastClickViewId = currentViewId;
            dispatchClick(v, currentTime);
            return;
        }

        //判断间隔有没有超过500毫秒，没有不让点击,超过让点击
        if ((currentTime - lastClickTime) > 500) {
            // The gap must be strictly greater: with the last forwarded tap at 1000 ms, a same-id
            // tap at 1500 is dropped and one at 1501 fires.
            dispatchClick(v, currentTime);
        }


    }

    /**
     * Only forwarded taps move lastClickTime, so dropped taps never extend the window.
     */
    private void dispatchClick(View v, long currentTime) {
        lastClickTime = currentTime;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
