/*
 * Builds the HTML for the article WebView by reading a template from the app assets and filling
 * its placeholders with the article JSON and display settings from ArticleSDK's config.
 * getNewsHtml is the public entry and passes the fixed template path to getHtml. getHtml copies
 * the template piece by piece between tags and appends each value where its tag stood.
 * getOsVersionJS supplies the OS flag written into the page.
 */
package com.sina.news.article.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sina.news.article.ArticleSDK;

import java.io.IOException;
import java.io.InputStream;

public class ArticleNewsHtmlUtil {

    private static final String NEWS_HTML_PATH = "html/compindex.html";

    private static final String HTML_TAG_NIGHT_MODE = "[PAGE_NIGHT]";

    private static final String HTML_TAG_FONT_SIZE = "[FONT_SIZE]";

    private static final String HTML_TAG_JSON_DATA = "[JSON_DATA]";

    private static final String HTML_TAG_PLATFORM = "[PLATFORM]";

    private static final String HTML_TAG_OS_VERSION = "[OS_VERSION]";

    private static final String HTML_TAG_ARTICLE_CONTENT_MARGIN_TOP =
            "[ARTICLE_CONTENT_MARGIN_TOP]";

    /**
     * 给新闻正文加载WebView的HTML
     * @param ctx
     * @param content
     * @param isCollection 是否使用收藏页的内容布局
     * @return
     */
    public static String getNewsHtml(Context ctx, String content, boolean isCollection) {
        return getHtml(ctx, content, NEWS_HTML_PATH, isCollection);
    }

    /**
     * Writes 1 for release strings starting with 2, and 0 otherwise, including an empty release.
     */
    private static int getOsVersionJS() {
        String osVersion = Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(osVersion)) {
            return 0;
        }

        if (osVersion.startsWith("2")) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * 使用html片段
     *
     * @param ctx
     * @param content
     * @param htmlPath
     * @param isCollection 是否使用收藏页的内容布局
     * @return
     */
    private static String getHtml(Context ctx, String content, String htmlPath, boolean isCollection) {
        // An empty article payload becomes an empty JSON object, so the JSON_DATA slot always
        // receives JSON.
        if (TextUtils.isEmpty(content)) {
            content = "{}";
        }
        StringBuilder sb = new StringBuilder();
        try {
            InputStream fis = ctx.getAssets().open(htmlPath);
            String html = ArticleIoUtils.readStream(fis);
            // Tags are found in a fixed order, each search starting after the previous tag. The
            // template must hold PAGE_NIGHT, ARTICLE_CONTENT_MARGIN_TOP, PLATFORM, JSON_DATA,
            // FONT_SIZE and OS_VERSION in that order. A missing or reordered tag makes indexOf
            // return -1 and the substring calls throw.
            int position = html.indexOf(HTML_TAG_NIGHT_MODE);
            sb.append(html.substring(0, position));
            boolean isNightMode = ArticleSDK.getInstance().getSdkConfig().isNightMode();
            if (isNightMode) {
                sb.append("N_night");
            }

            position += HTML_TAG_NIGHT_MODE.length();
            int position2 = html.indexOf(HTML_TAG_ARTICLE_CONTENT_MARGIN_TOP, position);

            // 在收藏和搜索中正文和标题的边距与文章列表中的不同
            sb.append(html.substring(position, position2));
            ArticleSDK.ArticleSDKConfig sdkConfig = ArticleSDK.getInstance().getSdkConfig();
            int marginLeft = 0;
            // Only the collection layout computes a value: the device width in density-independent
            // units minus 44. E.g. 1080 px at density 3.0 gives 360, so 316 is written; otherwise
            // 0 is written.
            if (isCollection) {
                int deviceWidth = (int) (sdkConfig.getDeviceWidth() / sdkConfig.getDeviceDensity());
                marginLeft = deviceWidth - 44;
            }
            sb.append(marginLeft);

            position = html.indexOf(HTML_TAG_PLATFORM, position2);
            sb.append(html.substring(position2 + HTML_TAG_ARTICLE_CONTENT_MARGIN_TOP.length(), position))
                    .append("android");

            position2 = html.indexOf(HTML_TAG_JSON_DATA, position);
            sb.append(html.substring(position + HTML_TAG_PLATFORM.length(), position2))
                    .append(content);

            position = html.indexOf(HTML_TAG_FONT_SIZE, position2);
            sb.append(html.substring(position2 + HTML_TAG_JSON_DATA.length(), position));

            // Falls back to s_middle when no font size is configured; in night mode N_night is
            // appended after it, so the same slot carries both.
            String fontSize = ArticleSDK.getInstance().getSdkConfig().getFontSize();
            if (TextUtils.isEmpty(fontSize)) {
                fontSize = "s_middle";
            }

            if (isNightMode) {
                sb.append(fontSize).append(" N_night");
            } else {
                sb.append(fontSize);
            }

            position2 = html.indexOf(HTML_TAG_OS_VERSION, position);
            // The tail after the last tag is appended whole, completing the page.
            sb.append(html.substring(position + HTML_TAG_FONT_SIZE.length(), position2))
                    .append(getOsVersionJS())
                    .append(html.substring(position2 + HTML_TAG_OS_VERSION.length()));

        } catch (IOException e) {
            // An IOException while opening or reading the asset discards what was built and
            // returns an empty string.
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }
}
