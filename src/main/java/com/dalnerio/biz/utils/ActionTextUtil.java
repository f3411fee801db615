/*
 * Chooses the call-to-action label for an ad. Interaction types 1, 4 and 5 look up ConfigManager
 * by the type itself, and type 2 looks it up by landing page id. Any other type, or an empty
 * lookup result, falls back to the string resource defaultId.
 */
package com.dalnerio.biz.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalnerio.core.manager.ConfigManager;

public class ActionTextUtil {

    public static String getActionText(Context context, int adInteractionType, int landingPageId, String defaultString, int defaultId) {
        // Without a context the resource fallback cannot be read, so a fixed label is returned
        // instead.
        if (context == null) {
            return "点击查看";
        }

        String title = null;
        if (adInteractionType == 1) {
            title = ConfigManager.getInstance().getActionText(String.valueOf(adInteractionType), defaultString);
        } else if (adInteractionType == 2) {
            title = ConfigManager.getInstance().getLandingPageActionText(String.valueOf(landingPageId), defaultString);
        } else if (adInteractionType == 4 || adInteractionType == 5) {
            title = ConfigManager.getInstance().getActionText(String.valueOf(adInteractionType), defaultString);
        }
        // Also catches unknown interaction types, which leave title null.
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(defaultId);
        }
        return title;
    }
}
