package com.umeng.umverify.listener;

import android.content.Context;

/**
 * Stand-in for the one-key login SDK (com.umeng.umverify, not served by any registry): click on a
 * view that the app added to the auth page.
 */
public interface UMCustomInterface {
    void onClick(Context context);
}
