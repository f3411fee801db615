/*
 * Static text helpers for the article SDK: one turns plain-text URLs into HTML anchors, and the
 * other turns a comment timestamp into a display string. The timestamp helper takes its strings
 * from resources through the context in ArticleSDK's config. The two share no state.
 */
package com.sina.news.article.util;

import com.sina.news.article.ArticleSDK;
import com.sina.news.article.R;
import com.sina.news.article.constants.SinaDateFormat;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleSDKUtils {
    /**
     * 把文本中的链接转化成a标签
     *
     * @param originalText
     * @return
     */
    public static String displaceUrlToLink(String originalText) {
        if (ArticleTextUtils.isEmpty(originalText)) {
            return "";
        }

        Pattern pattern = Pattern.compile("(https|http|ftp|rtsp|mms)?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?");
        StringBuilder sb = new StringBuilder();
        Matcher m = pattern.matcher(originalText);
        int start = 0; // 最后一次结束的地方的下标
        while (m.find()) {
            String url = m.group();
            sb.append(originalText.substring(start, m.start()));
            sb.append("<a href='" + url + "'>" + url + "</a>");
            start = m.end();
        }
        // Copies the text after the last match, or the whole text when nothing matched.
        sb.append(originalText.substring(start));
        return sb.toString();
    }

    /**
     * 格式化评论发表时间
     *
     * @param time
     * @return
     */
    public static String getCommentsTime(long time) {
        String result = "";
        // time is in seconds since the epoch and is compared with the current time in seconds.
        long currentTime = System.currentTimeMillis() / 1000;
        Date old_time = new Date(time * 1000);
        Date current_time = new Date();
        // Elapsed seconds are divided by 60 with integer division, so 119 seconds gives 1; zero or
        // negative results, as from future timestamps, are shown as 1 minute.
        int minutes = Math.round(((currentTime - time) / 60));
        if (minutes <= 0) {
            minutes = 1;
        }
        if (minutes < 60) {
            result = String.format(
                    ArticleSDK.getInstance().getSdkConfig().getCtx()
                            .getString(R.string.minutes_before), minutes);
        } else if (old_time.getYear() == current_time.getYear()
                && old_time.getMonth() == current_time.getMonth()
                && old_time.getDate() == current_time.getDate()) {
            // An hour or more old but on the same calendar day shows the today label plus the
            // time; anything older shows the full date.
            result = ArticleSDK.getInstance().getSdkConfig().getCtx().getString(R.string.today)
                    + " "
                    + SinaDateFormat.HHMm.format(old_time);
        } else {
            result = SinaDateFormat.YyyyMMDd.format(old_time);
        }
        return result;
    }
}
