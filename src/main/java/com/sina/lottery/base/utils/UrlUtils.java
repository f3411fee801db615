/*
 * Rebuilds a URL from its scheme, host, optional port and path, then writes a new query string in
 * which five fixed parameters (__caller__, __verno__, __version__, format, from) always carry this
 * app's values, and re-appends the fragment. Fixed parameters missing from the input are appended
 * first, in that order; each existing parameter name then follows in input order, with the fixed
 * names given the app's values and all others re-encoded. Empty or non-hierarchical input returns
 * null.
 */
package com.sina.lottery.base.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.sina.lottery.base.utils.info.AppInfo;

import java.util.Set;

public class UrlUtils {
    /**
     * Example: a path with query from=web&x=1 and fragment top gets
     * ?__caller__=android&__verno__=V&__version__=N&format=json&from=xiaopao&x=1#top, with V and N
     * being the AppInfo version code and name.
     */
    public static String normalizeUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // Opaque URIs such as mailto: are not hierarchical and give null; Uri.parse itself
            // does not validate the text.
            if (uri != null && uri.isHierarchical() == true) {
                // Names are read before the URL is rebuilt; because they form a set, a repeated
                // name as in a=1&a=2 appears once, and getQueryParameter later returns only its
                // first value, giving a=1.
                Set<String> queryParames = uri.getQueryParameterNames();
                String fragment = uri.getFragment();
                String scheme = uri.getScheme();
                if (TextUtils.isEmpty(scheme)) {
                    scheme = "https";
                }
                // getPort returns -1 when no port is given, so only an explicit port is written
                // after the host.
                if (uri.getPort() > 0) {
                    url = scheme +
                            "://" +
                            uri.getHost() +
                            ":" +
                            uri.getPort() +
                            uri.getPath();
                } else {
                    // Only scheme, host and path survive; user info and the original query text
                    // are dropped here, and the query is rebuilt below.
                    url = scheme +
                            "://" +
                            uri.getHost() +
                            uri.getPath();
                }
                LogUtils2.debug("链接", url);
                if (!TextUtils.isEmpty(url)) {
                    StringBuilder sb = new StringBuilder(url);
                    // index counts the parameters written so far and chooses ? for the first and &
                    // for the rest; it must grow after every append, or two ? separators would
                    // appear.
                    int index = 0;
                    if (queryParames != null) {
                        // Phase one: each fixed name absent from the input is appended with the
                        // app's value, in this fixed order.
                        if (queryParames.contains("__caller__") == false) {
                            sb.append("?");
                            sb.append("__caller__");
                            sb.append("=");
                            sb.append("android");
                            index++;
                        }
                        if (queryParames.contains("__verno__") == false) {
                            if (index == 0) {
                                sb.append("?");
                            } else {
                                sb.append("&");
                            }
                            sb.append("__verno__");
                            sb.append("=");
                            // AppInfo supplies the version code and name at call time, so the
                            // values track the running build.
                            sb.append(AppInfo.getVersionCode());
                            index++;
                        }
                        if (queryParames.contains("__version__") == false) {
                            if (index == 0) {
                                sb.append("?");
                            } else {
                                sb.append("&");
                            }
                            sb.append("__version__");
                            sb.append("=");
                            sb.append(AppInfo.getVersionName());
                            index++;
                        }
                        if (queryParames.contains("format") == false) {
                            if (index == 0) {
                                sb.append("?");
                            } else {
                                sb.append("&");
                            }
                            sb.append("format");
                            sb.append("=");
                            sb.append("json");
                            index++;
                        }
                        if (queryParames.contains("from") == false) {
                            if (index == 0) {
                                sb.append("?");
                            } else {
                                sb.append("&");
                            }
                            sb.append("from");
                            sb.append("=");
                            sb.append("xiaopao");
                            index++;
                        }
                        // Phase two: every input name is written in its original order; fixed
                        // names keep their position but take the app's value, so from=web becomes
                        // from=xiaopao.
                        for (String item : queryParames) {
                            if (TextUtils.equals(item, "__caller__") == true) {
                                if (index == 0) {
                                    sb.append("?");
                                } else {
                                    sb.append("&");
                                }
                                sb.append("__caller__");
                                sb.append("=");
                                sb.append("android");                                
                            } else if (TextUtils.equals(item, "__verno__") == true) {
                                if (index == 0) {
                                    sb.append("?");
                                } else {
                                    sb.append("&");
                                }
                                sb.append("__verno__");
                                sb.append("=");
                                sb.append(AppInfo.getVersionCode());                               
                            } else if (TextUtils.equals(item, "__version__") == true) {
                                if (index == 0) {
                                    sb.append("?");
                                } else {
                                    sb.append("&");
                                }
                                sb.append("__version__");
                                sb.append("=");
                                sb.append(AppInfo.getVersionName());                               
                            } else if (TextUtils.equals(item, "format") == true) {
                                if (index == 0) {
                                    sb.append("?");
                                } else {
                                    sb.append("&");
                                }
                                sb.append("format");
                                sb.append("=");
                                sb.append("json");                               
                            } else if (TextUtils.equals(item, "from") == true) {
                                if (index == 0) {
                                    sb.append("?");
                                } else {
                                    sb.append("&");
                                }
                                sb.append("from");
                                sb.append("=");
                                sb.append("xiaopao");                                
                            } else {
                                if (index == 0) {
                                    sb.append("?");
                                } else {
                                    sb.append("&");
                                }
                                // Other names and their first values are decoded by Uri and
                                // re-encoded with Uri.encode, so a=b%20c comes back as a=b%20c.
                                sb.append(Uri.encode(item));
                                sb.append("=");
                                sb.append(Uri.encode(uri.getQueryParameter(item)));
                            }  
                            // Incremented for every name, fixed or not, so only the very first
                            // written parameter starts with ?.
                            index++;
                        }
                    } else {
                        // Without a name set, all five fixed parameters are written in the same
                        // order as in phase one.
                        sb.append("?");
                        sb.append("__caller__");
                        sb.append("=");
                        sb.append("android");
                        sb.append("&");
                        sb.append("__verno__");
                        sb.append("=");
                        sb.append(AppInfo.getVersionCode());
                        sb.append("&");
                        sb.append("__version__");
                        sb.append("=");
                        sb.append(AppInfo.getVersionName());
                        sb.append("&");
                        sb.append("format");
                        sb.append("=");
                        sb.append("json");
                        sb.append("&");
                        sb.append("from");
                        sb.append("=");
                        sb.append("xiaopao");
                    }
                    // The fragment goes last, after the rebuilt query, as URI syntax requires.
                    if (!TextUtils.isEmpty(fragment)) {
                        sb.append("#");
                        sb.append(fragment);
                    }
                    url = sb.toString();
                } else {
                    url = null;
                }
            } else {
                url = null;
            }
        } else {
            url = null;
        }
        return url;
    }
}
