/*
 * Sends a local broadcast that an expert's follow status changed, through the
 * localBroadcastManager inherited from BroadcastUtil.
 */
package com.sina.lottery.hero.navigation;

import android.content.Intent;
import android.text.TextUtils;

import com.sina.lottery.common.frame.BroadcastUtil;

public class HeroFollowBroadcaster extends BroadcastUtil {
    public static void broadcastExpertFollowChange(String expertId, boolean isFollowed) {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.hero_hero_follow");
        // An empty id is left out, so receivers may get the status without an id.
        if (!TextUtils.isEmpty(expertId)) {
            intent.putExtra("key_expert_id", expertId);
        }
        intent.putExtra("key_expert_follow_status", isFollowed);
        localBroadcastManager.sendBroadcast(intent);
    }
}
