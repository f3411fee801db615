package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the GeTui push SDK (com.igexin.sdk, not served by any registry). No push server is
 * reached: a receipt for a message cannot be sent, so it answers false.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
