/*
 * Builds image URLs and display sizes for article images, either by returning a rewritten URL or
 * by updating a NewsContent.Pic in place. The two refactorUrl overloads are the central dispatch:
 * each ImageElementType goes to a private helper, which hands the URL to a variant of
 * ArticleContentImageUrlHelper, sometimes with a width taken from that helper's static
 * screen-width fields. The Weibo methods use getPicRatio to pick a URL variant and a scaled size.
 * The group picture sizes come from integer resources, so ArticleSDK must already hold a config
 * with a context when they are called.
 */
package com.sina.news.article.util;

import com.sina.news.article.ArticleSDK;
import com.sina.news.article.R;
import com.sina.news.article.bean.NewsContent;
import com.sina.news.article.config.HTML5NewsImageSizeConfig;
import com.sina.news.article.constants.ImageElementType;

/**
 * All members are static and no state is kept here; any shared state lives in ArticleSDK and in
 * ArticleContentImageUrlHelper's screen-width fields.
 */
public class ArticleNewsContentImageUtil {

    /**
     * Reads an integer resource through the SDK's context, so it fails if the SDK config or its
     * context is not set yet.
     */
    public static int getGroupPictureHeight(){
        return ArticleSDK.getInstance().getSdkConfig().getCtx().getResources().getInteger(R.integer.pics_group_style_height);
    }

    public static int getGroupPictureWidth(){
        return ArticleSDK.getInstance().getSdkConfig().getCtx().getResources().getInteger(R.integer.pics_group_style_width);
    }

    /**
     * Fits an original width into a group slot: widths up to 125 become 125, widths at or above
     * the group width become the group width, and widths in between snap to 150 or to the full
     * group width. For example, with a group width of 300, a width of 140 gives 150 and a width of
     * 200 gives 300. If the group width is 150 or less, the snap point falls back to 125, and any
     * width above 125 then gets the full group width.
     */
    public static int getPicGroupAdaptedWidth(int imageOriWidth) {
        int minWidth = 125;
        // This check runs before the group width is read, so a width of 125 or less returns 125
        // even when the resource width is smaller.
        if (imageOriWidth <= minWidth) {
            return minWidth;
        }
        int groupPictureWidth = getGroupPictureWidth();
        if (imageOriWidth >= groupPictureWidth) {
            return groupPictureWidth;
        } else {
            if (imageOriWidth > minWidth) {
                // between the minimum and the group width, small images align to 150 when it fits
                int alignWidth = 150 < groupPictureWidth ? 150 : minWidth;
                if (imageOriWidth <= alignWidth) {
                    return alignWidth;
                }
                return groupPictureWidth;
            }
        }
        return groupPictureWidth;
    }

    /**
     * Chooses the cover crop from the picture count and the slot. A count of 4 uses the four-cover
     * crop in every slot. A count of 3 uses the left crop for slot 0 and the right crop for all
     * other slots. Any other count uses the five-cover left crop for slots below 2 and the
     * four-cover crop for slots 2 to 4. Slots of 5 or more return "". pic must not be null.
     */
    public static String getHdpicModuleCoversDownUrl(int picsCount, NewsContent.Pic pic, int slot) {
        String imageUrl = "";
        if (picsCount == 4) {
            imageUrl = refactorUrl(pic.getKpic(), ImageElementType.PicModuleFourCovers);
        } else if (picsCount == 3) {
            if (slot == 0) {
                imageUrl = refactorUrl(pic.getKpic(), ImageElementType.PicModuleThreeCoversLeft);
            } else {
                imageUrl = refactorUrl(pic.getKpic(), ImageElementType.PicModuleThreeCoversRight);
            }
        }else {
            if (slot < 2) {
                imageUrl = refactorUrl(pic.getKpic(), ImageElementType.PicModuleFiveCoversLeft);
            } else if (slot < 5) {
                imageUrl = refactorUrl(pic.getKpic(), ImageElementType.PicModuleFourCovers);
            }
        }
        return imageUrl;
    }


    /**
     * Returns long side divided by short side, so the result is at least 1 for real sizes; for
     * example, 1200x400 gives 3.0. If the shorter side is zero or negative, the result is 0, which
     * avoids dividing by zero.
     */
    public static double getPicRatio(NewsContent.Pic picture) {
        int imgWidth = picture.getWidth();
        int imgHeight = picture.getHeight();
        int max = Math.max(imgWidth, imgHeight);
        int min = Math.min(imgWidth, imgHeight);
        double imgRatio = 0;
        if (min > 0) {
            imgRatio = max * 1.0 / min;
        }
        return imgRatio;
    }

    /**
     * Only tall images whose ratio is above WeiboPictureRadio get the 4_0 URL; wide images and
     * images within the ratio get 2_0. This matches the URL choice in processWeiboPicBig but
     * changes nothing on the picture.
     */
    public static String getWeiboPicBigUrl(NewsContent.Pic picture) {
        if (picture == null)
            return "";
        String imageUrl = "";
        String originUrl = picture.getKpic();
        double imgRatio = getPicRatio(picture);
        if (imgRatio <= HTML5NewsImageSizeConfig.WeiboPictureRadio) {
            imageUrl = ArticleContentImageUrlHelper.refactorImageUrl_2_0(originUrl);
        } else {
            if (picture.getWidth() > picture.getHeight()) {
                imageUrl = ArticleContentImageUrlHelper.refactorImageUrl_2_0(originUrl);
            } else {
                imageUrl = ArticleContentImageUrlHelper.refactorImageUrl_4_0(originUrl);
            }
        }
        return imageUrl;
    }

    /**
     * Overwrites the picture's size, wrap size and kpic. width and height hold the full scaled
     * size, and wrap holds the visible box. Because kpic is replaced, calling this again would
     * rewrite the already rewritten URL.
     */
    public static void processWeiboPicBig(NewsContent.Pic picture){
        if(picture == null)
            return;
        String refactoredUrl = "";
        int width = 0;
        int height = 0;
        int wrapWidth = 0;
        int wrapHeight = 0;
        String originUrl = picture.getKpic();
        int originImageWidth = picture.getWidth();
        int originImageHeight = picture.getHeight();
        HTML5NewsImageSizeConfig imageSizeConfig = ArticleSDK.getInstance().getHtml5NewsImageSizeConfig();
        double imgRatio = getPicRatio(picture);
        // Within the ratio, the longer side is set to the max size and the other side is scaled
        // with ceil. Square images take the else branch. For example, with a max of 600, 800x400
        // becomes 600x300.
        if(imgRatio <= HTML5NewsImageSizeConfig.WeiboPictureRadio){
            if (originImageWidth > originImageHeight) {
                width = imageSizeConfig.getMaxWeiboPicSize();
                height = (int)Math.ceil(width * 1.0 * originImageHeight / originImageWidth);
            } else {
                height = imageSizeConfig.getMaxWeiboPicSize();
                // A zero height here (width is not larger) leaves width at 0 instead of dividing
                // by zero.
                if (originImageHeight > 0) {
                    width = (int)Math.ceil(height * 1.0 * originImageWidth / originImageHeight);
                }
            }
            refactoredUrl = ArticleContentImageUrlHelper.refactorImageUrl_2_0(originUrl);
            wrapWidth = width;
            wrapHeight = height;
        }else{
            // Above the ratio, the short side is fixed to the min size and the long side is
            // scaled; only the wrap side is capped at the max. For example, with min 200 and max
            // 600, 3000x500 gives height 200, width 1200 and wrapWidth 600.
            if (originImageWidth > originImageHeight) {//宽图
                height = imageSizeConfig.getMinWeiboPicSize();
                // No zero guard is used: a ratio above the threshold comes only from positive
                // dimensions, as long as the threshold is not negative.
                width = (int)Math.ceil(height * 1.0 * originImageWidth / originImageHeight);
                wrapWidth = Math.min(width, imageSizeConfig.getMaxWeiboPicSize());
                refactoredUrl = ArticleContentImageUrlHelper.refactorImageUrl_2_0(picture.getKpic());
                wrapHeight = height;
            } else {//长图
                width = imageSizeConfig.getMinWeiboPicSize();
                height = (int)Math.ceil(width * 1.0 * originImageHeight / originImageWidth);
                wrapHeight = Math.min(height, imageSizeConfig.getMaxWeiboPicSize());
                refactoredUrl = ArticleContentImageUrlHelper.refactorImageUrl_4_0(picture.getKpic());
                wrapWidth = width;
            }
        }
        picture.setWidth(width);
        picture.setHeight(height);
        picture.setWrapWidth(wrapWidth);
        picture.setWrapHeight(wrapHeight);
        picture.setKpic(refactoredUrl);
    }

    /**
     * Resets width and height to 0 and leaves the wrap size untouched; only the URL is rewritten,
     * through the WeiboSmall path.
     */
    public static void processWeiboPicSmall(NewsContent.Pic picture){
        if(picture == null)
            return;
        int width = 0;
        int height = 0;
        String refactoredUrl = "";
        String originUrl = picture.getKpic();
        refactoredUrl = refactorUrl(originUrl, ImageElementType.WeiboSmall);

        picture.setWidth(width);
        picture.setHeight(height);
        picture.setKpic(refactoredUrl);
    }

    private static String refactorTopBanner(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    private static String refactorAdBanner(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    private static String refactorSingleImage(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    private static String refactorPicModule(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    private static String refactorHdPicModule(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    private static String refactorHdPicGroup(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    /**
     * Uses three quarters of the 1_0 screen width; both HdPicModuleGroup and VideoGroupPic route
     * here.
     */
    private static String refactorGroupStyleModule(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl, (int)(ArticleContentImageUrlHelper.sScreenWidth_1_0 * 0.75));
    }

    /**
     * This is the only helper that passes explicit dimensions, and it is reached only from the
     * four-argument refactorUrl.
     */
    private static String refactorPicGroup(String originUrl, int imgWidth, int imgHeight){
        return ArticleContentImageUrlHelper.refactorImageUrl(originUrl, imgWidth, imgHeight);
    }

    private static String refactorWeiBoGroup(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    /**
     * Title pictures ask for the full 1_0 screen width, unlike the default-width 1_0 helpers
     * above.
     */
    private static String refactorTitlePic(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl, ArticleContentImageUrlHelper.sScreenWidth_1_0);
    }

    private static String refactorSingleVideoPic(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl, (int)(ArticleContentImageUrlHelper.sScreenWidth_1_0 * 0.75));
    }

    /**
     * Uses the 4_0 variant with three quarters of the 4_0 screen width.
     */
    private static String refactorDeepRead(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_4_0(originUrl, (int)(ArticleContentImageUrlHelper.sScreenWidth_4_0 * 0.75));
    }

    private static String refactorLiveModule(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    private static String refactorMediaModule(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_5_0(originUrl);
    }

    private static String refactorWeiboBigNormal(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_1_0(originUrl);
    }

    private static String refactorWeiboBigXLong(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_4_0(originUrl);
    }

    /**
     * Small Weibo images use the 3_0 variant at the full 3_0 screen width.
     */
    private static String refactorWeiboSmall(String originUrl){
        return ArticleContentImageUrlHelper.refactorImageUrl_3_0(originUrl, ArticleContentImageUrlHelper.sScreenWidth_3_0);
    }

    private static String refactorPicModuleThreeCoversLeft(String originUrl){
        return ArticleContentImageUrlHelper.getPicModuleThreeCoversLeftImageUrl(originUrl);
    }

    private static String refactorPicModuleThreeCoversRight(String originUrl){
        return ArticleContentImageUrlHelper.getPicModuleThreeCoversRightImageUrl(originUrl);
    }

    private static String refactorPicModuleFourCovers(String originUrl){
        return ArticleContentImageUrlHelper.getPicModuleFourCoversImageUrl(originUrl);
    }

    private static String refactorPicModuleFiveCoversLeft(String originUrl){
        return ArticleContentImageUrlHelper.getPicModuleFiveCoversLeftImageUrl(originUrl);
    }

    private static String refactorRecommendImage(String originUrl){
        return ArticleContentImageUrlHelper.refactorRecommendImageUrl(originUrl);
    }

    /**
     * HdPicGroup and PicGroup use the given width and height; every other type ignores them and
     * goes to the two-argument form. PicGroup is handled only here, so passing it to the
     * two-argument form reaches that form's default and throws.
     */
    public static String refactorUrl(String originUrl, ImageElementType imageElementType, int width, int height){
        String url = "";
        switch (imageElementType){
            case HdPicGroup:
            case PicGroup:
                url = refactorPicGroup(originUrl, width, height);
                break;
            default:
                url = refactorUrl(originUrl, imageElementType);
        }
        return url;
    }


    /**
     * 按图片类型改写url
     * @param originUrl 原始地址
     * @param imageElementType 类型
     * @return 拼接好参数的url
     */
    public static String refactorUrl(String originUrl, ImageElementType imageElementType){
        // Most cases end in refactorImageUrl_1_0 with its default width. A null type fails with a
        // NullPointerException at the switch, and any type without a case throws, so each new
        // ImageElementType needs a case here.
        String url = "";
        switch (imageElementType){
            case TopBanner:
                url = refactorTopBanner(originUrl);
                break;
            case AdBanner:
                url = refactorAdBanner(originUrl);
                break;
            case SinglePic:
                url = refactorSingleImage(originUrl);
                break;
            case PicModule:
                url = refactorPicModule(originUrl);
                break;
            case HdPicGroup:
                url = refactorHdPicGroup(originUrl);
                break;
            case SingleHdPicModule:
                url = refactorHdPicModule(originUrl);
                break;
            case HdPicModuleGroup:
                url = refactorGroupStyleModule(originUrl);
                break;
            case WeiboGroup:
                url = refactorWeiBoGroup(originUrl);
                break;
            case TitlePic:
                url = refactorTitlePic(originUrl);
                break;
            case SingleVideoPic:
                url = refactorSingleVideoPic(originUrl);
                break;
            case VideoGroupPic:
                url = refactorGroupStyleModule(originUrl);
                break;
            case DeepRead:
                url = refactorDeepRead(originUrl);
                break;
            case LiveModule:
                url = refactorLiveModule(originUrl);
                break;
            case MediaChannel:
                url = refactorMediaModule(originUrl);
                break;
            case WeiboBigNormal:
                url = refactorWeiboBigNormal(originUrl);
                break;
            case WeiboBigXLong:
                url = refactorWeiboBigXLong(originUrl);
                break;
            case WeiboSmall:
                url = refactorWeiboSmall(originUrl);
                break;
            case PicModuleThreeCoversLeft:
                url = refactorPicModuleThreeCoversLeft(originUrl);
                break;
            case PicModuleThreeCoversRight:
                url = refactorPicModuleThreeCoversRight(originUrl);
                break;
            case PicModuleFourCovers:
                url = refactorPicModuleFourCovers(originUrl);
                break;
            case PicModuleFiveCoversLeft:
                url = refactorPicModuleFiveCoversLeft(originUrl);
                break;
            case RecommendImage:
                url = refactorRecommendImage(originUrl);
                break;
            default:
                throw new RuntimeException("Unsupported Image Type");
        }
        return url;
    }
}
