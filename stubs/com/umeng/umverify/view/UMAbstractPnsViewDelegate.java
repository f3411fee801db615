package com.umeng.umverify.view;

import android.view.View;

/**
 * Stand-in for the one-key login SDK (com.umeng.umverify, not served by any registry): told when
 * the app's own layout for the auth page has been inflated.
 */
public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
