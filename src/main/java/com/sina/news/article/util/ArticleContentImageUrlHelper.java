/*
 * Rewrites image URLs on the l.sinaimg.cn host so they request a size fitted to the device screen.
 * getAdaptedScreenWidth rounds the SDK's configured device width down to a standard width and
 * caches it. initPictureModel then fills the sScreenWidth_* fields by dividing that width by 1,
 * 1.5, 2, 3, 4 and 5, and getImageUrl picks one field per image type. Every sizing path ends in
 * the private refactorImageUrl, which appends or substitutes a size segment such as "w180q75ndr";
 * getOriginalUrl turns a sized URL back into its "original" form.
 */
package com.sina.news.article.util;

import android.text.TextUtils;

import com.sina.news.article.ArticleSDK;

import java.util.Locale;
import java.util.regex.Pattern;

public class ArticleContentImageUrlHelper {

    public static final String K_IMAGE_HOST = "l.sinaimg.cn";

    public static final int IMAGE_FOCUS = 0;// 焦点图
    public static final int IMAGE_LIST_SMALL = 1;// 列表小图
    public static final int IMAGE_LIST_PICS = 2;// 列表单图组集
    public static final int IMAGE_LIST_BIG = 3;// 列表大图
    public static final int IMAGE_HD = 4;//高清图集
    public static final int IMAGE_VIDEO_PREVIEW = 5;// 视频预览图
    public static final int IMAGE_LIVING = 6;// 直播新闻
    public static final int IMAGE_COVER_STORY = 7;// 封面故事
    public static final int IMAGE_CONTENT_BIG = 8;// 内容大图 售价一页大图 图集、组图
    public static final int IMAGE_CONTENT_SMALL = 9;// 内容小图 文字流中的小图
    public static final int IMAGE_CHANNEL_LIST_ICON = 10;// 频道列表图标
    public static final int IMAGE_LIST_MATCH_LIVE = 11; // 列表体育赛事直播 与IMAGE_LIVING 计算屏宽一致

    /**
     * 当前屏幕下的适配宽度
     * */
    private static float sAdaptedScreenWidth = 0;

    /**
     * Rounds the device width down to the largest of 1080, 720, 640, 540, 480 and 320 that it
     * reaches, else to 240; for example 1000 gives 720 and 300 gives 240. The first result is
     * cached in sAdaptedScreenWidth and returned from then on, so later changes to the configured
     * width are not seen.
     */
    private static float getAdaptedScreenWidth() {
        if (sAdaptedScreenWidth > 0) {
            return sAdaptedScreenWidth;
        }
        float standardWidth = ArticleSDK.getInstance().getSdkConfig().getDeviceWidth();

        if (standardWidth >= ADAPT_SCREEN_1080) {
            sAdaptedScreenWidth = ADAPT_SCREEN_1080;
        } else if (standardWidth >= ADAPT_SCREEN_720) {
            sAdaptedScreenWidth = ADAPT_SCREEN_720;
        } else if (standardWidth >= ADAPT_SCREEN_640) {
            sAdaptedScreenWidth = ADAPT_SCREEN_640;
        } else if (standardWidth >= ADAPT_SCREEN_540) {
            sAdaptedScreenWidth = ADAPT_SCREEN_540;
        } else if (standardWidth >= ADAPT_SCREEN_480) {
            sAdaptedScreenWidth = ADAPT_SCREEN_480;
        } else if (standardWidth >= ADAPT_SCREEN_320) {
            sAdaptedScreenWidth = ADAPT_SCREEN_320;
        } else {
            sAdaptedScreenWidth = ADAPT_SCREEN_240;
        }

        return sAdaptedScreenWidth;
    }

    /**
     * Precondition: initPictureModel must run first, because the sScreenWidth_* fields are 0 until
     * then. Focus, big list, HD, video preview and cover story images use the full width. List
     * small, list pics, living and match live use a quarter, and channel icons a fifth.
     * IMAGE_CONTENT_BIG, IMAGE_CONTENT_SMALL and unknown types keep the URL, only trimmed.
     * Example: at width 720, a small list image gets "w180q75ndr".
     */
    public static String getImageUrl(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        switch (type) {
            case IMAGE_FOCUS:
                url = refactorImageUrl(url, sScreenWidth_1_0, 0);
                break;
            case IMAGE_LIST_SMALL:
                url = refactorImageUrl(url, sScreenWidth_4_0, 0);
                break;
            case IMAGE_LIST_PICS:
                url = refactorImageUrl(url, sScreenWidth_4_0, 0);
                break;
            case IMAGE_LIST_BIG:
                url = refactorImageUrl(url, sScreenWidth_1_0, 0);
                break;
            case IMAGE_HD:
                url = refactorImageUrl(url, sScreenWidth_1_0, 0);
                break;
            case IMAGE_VIDEO_PREVIEW:
                url = refactorImageUrl(url, sScreenWidth_1_0, 0);
                break;
            case IMAGE_LIVING:
                url = refactorImageUrl(url, sScreenWidth_4_0, 0);
                break;
            case IMAGE_COVER_STORY:
                url = refactorImageUrl(url, sScreenWidth_1_0, 0);
                break;
            case IMAGE_LIST_MATCH_LIVE:
                url = refactorImageUrl(url, sScreenWidth_4_0, 0);
                break;
            case IMAGE_CHANNEL_LIST_ICON:
                url = refactorImageUrl(url, sScreenWidth_5_0, 0);
                break;
            default:
                break;
        }
        return url.trim();
    }

    /**
     * With an adapted width of 720 the six fields become 720, 480, 360, 240, 180 and 144, each
     * truncated to int.
     */
    public static void initPictureModel() {
        sAdaptedScreenWidth = getAdaptedScreenWidth();
        sScreenWidth_1_0 = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_1_0);
        sScreenWidth_1_5 = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_1_5);
        sScreenWidth_2_0 = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_2_0);
        sScreenWidth_3_0 = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_3_0);
        sScreenWidth_4_0 = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_4_0);
        sScreenWidth_5_0 = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_5_0);
    }

    /**
     * return 1.0 screen width
     */
    public static String refactorImageUrl_1_0(String url) {
        // Computes the width from getAdaptedScreenWidth instead of reading sScreenWidth_1_0, so it
        // works before initPictureModel; height 0 gives a width-only segment.
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_1_0), 0);
    }

    /**
     * return 4.0 screen width
     */
    public static String refactorImageUrl_4_0(String url) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_4_0), 0);
    }

    /**
     * return 3.0 screen width
     */
    public static String refactorImageUrl_3_0(String url) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_3_0), 0);
    }

    /**
     * return 2.0 screen width
     */
    public static String refactorImageUrl_2_0(String url) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_2_0), 0);
    }

    /**
     * return 1.5 screen width
     */
    public static String refactorImageUrl_1_5(String url) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_1_5), 0);
    }

    /**
     * return 5.0 screen width
     */
    public static String refactorImageUrl_5_0(String url) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_5_0), 0);
    }

    /**
     * Set only by initPictureModel; each holds the adapted width divided by the factor in its
     * name.
     */
    public static int sScreenWidth_1_0;
    public static int sScreenWidth_1_5;
    public static int sScreenWidth_2_0;
    public static int sScreenWidth_3_0;
    public static int sScreenWidth_4_0;
    public static int sScreenWidth_5_0;

    /**
     * Standard widths that the device width is rounded down to.
     */
    private static final float ADAPT_SCREEN_240 = 240;
    private static final float ADAPT_SCREEN_320 = 320;
    private static final float ADAPT_SCREEN_480 = 480;
    private static final float ADAPT_SCREEN_540 = 540;
    private static final float ADAPT_SCREEN_640 = 640;
    private static final float ADAPT_SCREEN_720 = 720;
    private static final float ADAPT_SCREEN_1080 = 1080;

    private static final float ADAPT_DIVIDER_1_5 = 1.5f;
    private static final float ADAPT_DIVIDER_1_0 = 1.0f;
    private static final float ADAPT_DIVIDER_2_0 = 2.0f;
    private static final float ADAPT_DIVIDER_3_0 = 3.0f;
    private static final float ADAPT_DIVIDER_4_0 = 4.0f;
    private static final float ADAPT_DIVIDER_5_0 = 5.0f;

    /**
     * Replaces a sized last segment with "original" plus the URL's suffix, so
     * ".../abc.jpg/w180q75ndr.jpg" becomes ".../abc.jpg/original.jpg". URLs whose last segment is
     * unsized, empty or absent come back unchanged, and null or empty input gives "".
     */
    public static String getOriginalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.lastIndexOf("/");
        if (-1 != index && index < url.length() - 1 && IMAGE_URL_PATTERN.matcher(url.substring(index + 1)).matches()) {
            url = url.substring(0, index + 1) + IMAGE_URL_ORIGINAL + getSuffix(url);
        }
        return url;
    }

    /**
     * Matches a size segment as the formatters below write it, followed by an extension, e.g.
     * "w180q75ndr.jpg" or "w360h540l50t50q75z1ndr.jpg"; widths and heights need 2 to 4 digits.
     */
    private static final Pattern IMAGE_URL_PATTERN = Pattern.compile("w\\d{2,4}(h\\d{2,4})?(l\\d{1,3})?(t\\d{1,3})?q\\d{1,3}(z1)?ndr\\.\\w+");
    private static final String IMAGE_URL_ORIGINAL = "original";
    private static final String IMAGE_URL_CODE = "ndr";
    private static final String IMAGE_URL_FORMATTER = "w%dq%d" + IMAGE_URL_CODE;
    private static final String IMAGE_URL_FORMATTER_WITH_HEIGHT = "w%dh%dl%dt%dq%dz1" + IMAGE_URL_CODE;

    /**
     * Reads the cached sAdaptedScreenWidth field, which stays 0 until getAdaptedScreenWidth or
     * initPictureModel has run. At 720 the box is 360 by 540, giving "w360h540l50t50q75z1ndr".
     */
    public static String getPicModuleThreeCoversLeftImageUrl(String url) {
        int width = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_2_0);
        return refactorImageUrl(url, width, width * 3 / 2, 75);
    }

    public static String getPicModuleThreeCoversRightImageUrl(String url) {
        int width = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_2_0);
        // Height is three quarters of half the screen width: 360 by 270 at 720.
        return refactorImageUrl(url, width, width * 3 / 4, 75);
    }

    public static String getPicModuleFourCoversImageUrl(String url) {
        int width = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_2_0);
        return refactorImageUrl(url, width, width * 2 / 3, 75);
    }

    public static String getPicModuleFiveCoversLeftImageUrl(String url) {
        int width = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_2_0);
        return refactorImageUrl(url, width, width, 75);
    }

    public static String refactorRecommendImageUrl(String url) {
        // Quarter width in a 4:3 box: 180 by 135 at 720.
        int width = (int) (sAdaptedScreenWidth / ADAPT_DIVIDER_4_0);
        return refactorImageUrl(url, width, width * 3 / 4, 75);
    }

    /**
     * Fixes the quality at 75. A height of 0 or less leaves the height out of the size segment.
     */
    public static String refactorImageUrl(String url,
                                          int width, int height) {
        return refactorImageUrl(url, width, height, 75);
    }

    /**
     * Returns "" for null or empty input. It returns the URL unchanged when it lacks the
     * l.sinaimg.cn host, ends in "/", or its last segment already matches IMAGE_URL_PATTERN.
     * Otherwise a last segment starting with "original" has that word replaced by the size
     * segment. Any other URL gets the size segment and suffix appended as a new path part, e.g.
     * ".../abc.jpg" becomes ".../abc.jpg/w180q75ndr.jpg".
     */
    private static String refactorImageUrl(String url, int width, int height, int quality) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.contains(K_IMAGE_HOST)) {
            return url;
        }
        int index = url.lastIndexOf("/");
        if (-1 != index && index < url.length() - 1) {
            String imageName = url.substring(index + 1);
            if (IMAGE_URL_PATTERN.matcher(imageName).matches()) {
                return url;
            } else {
                String refactorImageRatio = "";
                if (height > 0) {
                    refactorImageRatio = String.format(Locale.getDefault(), IMAGE_URL_FORMATTER_WITH_HEIGHT, width, height, 50, 50, quality);
                } else {
                    refactorImageRatio = String.format(Locale.getDefault(), IMAGE_URL_FORMATTER, width, quality);
                }

                if (imageName.startsWith(IMAGE_URL_ORIGINAL)) {
                    // String.replace swaps every occurrence of "original" in the name, so
                    // "original.jpg" becomes "w180q75ndr.jpg".
                    url = url.substring(0, index + 1) + imageName.replace(IMAGE_URL_ORIGINAL, refactorImageRatio);
                } else {
                    url = url + "/" + refactorImageRatio + getSuffix(url);
                }
            }
        }

        return url;
    }

    /**
     * return 1.0 screen width and picture wide and high
     */
    public static String refactorImageUrl_1_0(String url, int imageHeight) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_1_0), imageHeight);
    }

    /**
     * return 3.0 screen width and picture wide and high
     */
    public static String refactorImageUrl_3_0(String url, int imageHeight) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_3_0), imageHeight);
    }

    /**
     * return 4.0 screen width and picture wide and high
     */
    public static String refactorImageUrl_4_0(String url, int imageHeight) {
        return refactorImageUrl(url, (int) (getAdaptedScreenWidth() / ADAPT_DIVIDER_4_0), imageHeight);
    }

    /**
     * Returns the text from the last '.' in the whole string, dot included, so "a/b.JPG" gives
     * ".JPG". With no dot or empty input it returns "".
     */
    public static String getSuffix(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        int index = imageUrl.lastIndexOf(".");
        if (-1 != index) {
            return imageUrl.substring(index);
        }
        return "";
    }

    private static final String MIME_GIF = ".gif";

    /**
     * Compares ignoring case, so ".GIF" also counts.
     */
    public static boolean isGif(String url) {
        return MIME_GIF.equalsIgnoreCase(getSuffix(url));
    }
}
