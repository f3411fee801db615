/*
 * Static helpers that open expert-related screens. Article detail and the marquee list are started
 * by explicit Intents on the given Context, and the expert subject page is opened through a router
 * path with string parameters. The two Intent-based methods return silently when required input is
 * missing.
 */
package com.sina.lottery.lotto.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.lotto.expert.entity.ItemMarqueeEntity;
import com.sina.lottery.lotto.expert.ui.DigitalExpertArticleDetailActivity;
import com.sina.lottery.lotto.expert.ui.MarqueeListActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpertNavigator {
    /**
     * 专家文章
     */
    public static void openExpertArticle(Context context, String newsId, String title, String expertId) {
        // No screen opens without a context and a news id. The title extra is added only when it
        // is non-empty, while expertId is always added, even when it is null.
        if (context == null || TextUtils.isEmpty(newsId)) return;
        Intent intent = new Intent();
        intent.setClass(context, DigitalExpertArticleDetailActivity.class);
        intent.putExtra("newsId", newsId);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("expertId", expertId);
        context.startActivity(intent);
    }

    /**
     * 专家专辑
     */
    public static void openExpertSubject(String expertId, String expertName) {
        HashMap<String, String> params = new HashMap<>();
        // Null or empty values become "", so the router receives no null parameters.
        params.put("expertId", TextUtils.isEmpty(expertId) ? "" : expertId);
        params.put("expertName", TextUtils.isEmpty(expertName) ? "" : expertName);
        RouterUtils.navigateWithParams("/lottoExpert/expertSubject", params);
    }

    /**
     * 跑马灯列表
     */
    public static void openMarqueeList(Context context, ArrayList<ItemMarqueeEntity> marqueeList) {
        // A null or empty list opens nothing.
        if (context == null || marqueeList == null || marqueeList.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, MarqueeListActivity.class);
        // The list travels as a parcelable extra under "key_list", which the receiving activity
        // has to read with that same key.
        intent.putParcelableArrayListExtra("key_list", marqueeList);
        context.startActivity(intent);
    }
}
