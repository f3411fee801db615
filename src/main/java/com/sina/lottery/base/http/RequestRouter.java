/*
 * Routes a request either to the network through HttpUtil or to a DbCache store whose keys are URL
 * digests. fetch picks the HttpUtil call from the method and from whether headers or an "Etag"
 * param are present. saveCache and loadCache each call DbCache.init first, so they can be called
 * in any order.
 */
package com.sina.lottery.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.requestdata.dbcache.DbCache;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.digest.DigestUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 数据源路由(网络/cache)
 */

public class RequestRouter {

    private static final String TAG = "b";

    public static void saveCache(String url, String json, Context context) {

        LogUtils2.debug(TAG, "cacheJson" + url);

        DbCache.init(context);
        // The key is the digest of the URL alone, so requests to the same URL with different
        // params or methods share one cache entry.
        DbCache.put(DigestUtils.digest(url), json);

        LogUtils2.debug(TAG, "cacheJson end");
    }

    public static String loadCache(String url, Context context) {

        LogUtils2.debug(TAG, "getJsonFromCache" + url);

        DbCache.init(context);

        return DbCache.get(DigestUtils.digest(url));
    }

    /**
     * Any JSONException from the HttpUtil calls reaches the caller, where RequestTask reports it
     * as LOAD_EXCEPTION.
     */
    public static String fetch(String url, Context context, HttpMethod method, HashMap<String, String> params, HashMap<String, String> headers) throws JSONException {
        String jsonString;
        String track = null;

        // Removes "track" from the caller's own map and passes it as a separate argument. If the
        // same map is passed again, it carries no track.
        if (params != null && params.size() > 0) {
            track = params.get("track");
            params.remove("track");
        }

        // Only POST and GET can use custom headers; PUT and DELETE ignore them. Any method not
        // matched here, including GET, takes the last branch.
        if (method == HttpMethod.POST) {
            if (headers != null && headers.size() > 0) {
                jsonString = HttpUtil.postWithHeaders(url, params, context, track, headers);
            } else {
                jsonString = HttpUtil.post2(url, params, context, track);
            }
        } else if (method == HttpMethod.PUT) {
            jsonString = HttpUtil.put2(url, params, context, track);
        } else if (method == HttpMethod.DELETE) {
            jsonString = HttpUtil.delete(url, params, context, track);
        } else {
            LogUtils2.debug(TAG, "url: " + url);
            String etag = "";
            // An "Etag" param holds a LastModifiedStore key; if it is present and non-empty, the
            // GET is conditional and uses the stored last-modified value. A missing key or a null
            // params map leads to a plain GET.
            if (params != null) {
                etag = params.get("Etag");
            }
            if (!TextUtils.isEmpty(etag)) {
                jsonString = HttpUtil.getIfModified(url, LastModifiedStore.getLastModified(context, etag), context, track, headers);
            } else {
                if (headers != null && headers.size() > 0) {
                    // Params are not passed on either plain-GET path; only POST, PUT and DELETE
                    // send them.
                    jsonString = HttpUtil.getWithHeaders(url, context, track, headers);
                } else {
                    jsonString = HttpUtil.get(url, context, track);
                }
            }
        }



        return jsonString;
    }
}
