package com.umeng.umverify.listener;

import android.content.Context;

/**
 * Stand-in for the one-key login SDK (com.umeng.umverify, not served by any registry): clicks on
 * the auth page's own controls.
 */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
