/*
 * Holds shared numeric constants for time and count conversions, and two groups of string keys for
 * article content.
 */
package com.sina.news.article.util;

public class ArticleConstantData {

    public static final int MINUTS_PER_HOUR = 60;

    public static final int SECONDS_PER_MINUT = 60;
    /** 万 */
    public static final int TEN_THOUSAND = 10 * 1000;

    /**
     * Declared long, so any product with it is computed in long arithmetic.
     */
    public static final long ONE_THOUAND = 1000;

    /**
     * String keys for article element types. Keys that also appear in the NewsElementType enum
     * carry the same values there, for example Weibo is "single_weibo" in both. Support has no
     * enum counterpart.
     */
    public interface NewsElementType {
        /** 标题 */
        String Title = "title";
        /** 支持数 */
        String Support = "iSupport";
        /** 热点解读 */
        String SubTitle = "subtitle";
        /** 正文 */
        String Text = "text";
        /** 视频类型 **/
        String Video = "video";
        /** 音频类型*/
        String Audio = "audio";
        /** 微博类 **/
        String Weibo = "single_weibo";
        /** 直播类 */
        String Live = "live";
        /** 应用推广模块 **/
        String AppSpread = "openApp";
        /** 广告文字链形式 **/
        String AdSpreadText = "ad_spread_text";
        /** 广告图片 **/
        String AdSpreadPic = "ad_spread_pic";
        /** 领读 **/
        String Lead = "lead";
        /** 组图 **/
        String PicsModule = "pics_module";
        /** 网友评论 **/
        String PeopleComment = "people_comments";
        /** 媒体态度 **/
        String Attitude = "attitude";
        String HotComment = "hot_comments";
        String Share = "share";
    }

    /**
     * Keys naming special text blocks within article content; "conclusion" matches the enum's
     * Conclusion key.
     */
    public interface NewsSpecialContentType {
        String SUMMARY_TYPE = "summary";
        String CONCLUSION_TYPE = "conclusion";
        String BACKGROUND_TYPE = "background";
        String QUOTE_TYPE = "blockquote";
    }
}
