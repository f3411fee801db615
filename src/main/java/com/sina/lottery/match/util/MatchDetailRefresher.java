/*
 * Sends a local broadcast asking the match detail screen to refresh, through the
 * localBroadcastManager inherited from BroadcastUtil, but only when a context is given and the
 * network is available.
 */
package com.sina.lottery.match.util;

import android.content.Context;
import android.content.Intent;

import com.sina.lottery.common.frame.BroadcastUtil;

/**
 * @description: 赛事详情刷新广播发送器
 */
public class MatchDetailRefresher extends BroadcastUtil {
    
    /**
     * 发送刷新赛事详情的本地广播
     *
     * @param context 上下文
     */
    public static void sendRefreshBroadcast(Context context) {
        if (context == null) {
            return;
        }
        // When the device is offline nothing is sent, so receivers never refresh without a
        // connection.
        if (com.sina.lottery.base.utils.NetworkUtil.isNetworkAvailable()) {
            Intent intent = new Intent();
            intent.setAction("com.sina.lottery.gai_refresh_match_detail");
            localBroadcastManager.sendBroadcast(intent);
        }
    }
}
