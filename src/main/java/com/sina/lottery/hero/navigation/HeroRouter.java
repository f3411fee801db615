/*
 * Opens hero screens: the article detail screen is started through an Intent, with or without a
 * result. Expert detail, record rule, glory record and ranking screens are reached by router paths
 * with their arguments attached.
 */
package com.sina.lottery.hero.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.hero.ui.HeroArticleDetailActivity;

public class HeroRouter {
    public static void openArticleDetail(Context context, String expertId, String articleId, String title) {
        // Returns silently without a context or article id; an empty expertId or title is simply
        // omitted as an extra.
        if (context == null || TextUtils.isEmpty(articleId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, HeroArticleDetailActivity.class);
        intent.putExtra("newsId", articleId);
        if (!TextUtils.isEmpty(expertId)) {
            intent.putExtra("expertId", expertId);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    /**
     * Same as openArticleDetail, but the context must be an Activity, or the cast below throws
     * ClassCastException.
     */
    public static void openArticleDetailForResult(Context context, String expertId, String articleId, String title) {
        if (context == null || TextUtils.isEmpty(articleId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, HeroArticleDetailActivity.class);
        intent.putExtra("newsId", articleId);
        if (!TextUtils.isEmpty(expertId)) {
            intent.putExtra("expertId", expertId);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // The result comes back to the calling activity with request code 1010
        ((Activity) context).startActivityForResult(intent, 1010);
    }

    public static void openExpertDetail(Context context, String expertId, String title) {
        // Passes expertId and title as the expertId and name extras without checking them.
        RouterUtils.getPostcard("/hero/expertDetail").withString("expertId", expertId).withString("name", title).navigation();
    }

    public static void openDocRecordRule(int typeCode) {
        // type travels as an int here, whereas openGloryRecord sends its type as a String.
        RouterUtils.getRouter().build("/hero/heroDocRecordRule").withInt("type", typeCode).navigation();
    }

    public static void openGloryRecord(String heroId, String typeCode, String title) {
        // heroId is sent under the key expertId.
        RouterUtils.getRouter().build("/hero/heroGloryRecord").withString("expertId", heroId).withString("type", typeCode).withString("title", title).navigation();
    }

    public static void openExpertRanking(String tabId, String subTabId) {
        // subTabId travels under the key sub_tabId.
        RouterUtils.getPostcard("/hero/expertRanking").withString("tabId", tabId).withString("sub_tabId", subTabId).navigation();
    }
}
