/*
 * Builds signed request parameter maps for following or unfollowing a hero and for querying follow
 * status. Each method fills the common client fields, then the call-specific fields, then adds a
 * signature computed over everything before it.
 */
package com.sina.lottery.hero.navigation;

import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.ParamSigner;

import java.util.HashMap;

public class HeroRequestParams {
    public static HashMap<String, String> makeFollowParams(boolean isFollow, String heroId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", BaseApplication.versionCode);
        params.put("__version__", BaseApplication.versionName);
        params.put("format", "json");
        params.put("cat1", "heroMemberFollow");
        // true sends 1, false sends -1.
        params.put("type", isFollow ? "1" : "-1");
        // Null or empty ids become an empty string, so the map holds no null before signing.
        params.put("followId", TextUtils.isEmpty(heroId) ? "" : heroId);
        // Signing must come after all other puts; a parameter added later would not be covered by
        // sign.
        String sign = ParamSigner.buildSignature(params);
        params.put("sign", sign);
        return params;
    }

    public static HashMap<String, String> makeFollowStatusParams(String heroIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", BaseApplication.versionCode);
        params.put("__version__", BaseApplication.versionName);
        params.put("format", "json");
        params.put("cat1", "heroFollowStatus");
        params.put("heroIds", TextUtils.isEmpty(heroIds) ? "" : heroIds);
        String sign = ParamSigner.buildSignature(params);
        params.put("sign", sign);
        return params;
    }
}
