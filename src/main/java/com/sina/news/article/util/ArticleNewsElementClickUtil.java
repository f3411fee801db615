/*
 * Converts the payloads that the article WebView sends on element clicks into what the native side
 * needs: ids, indexes, or the matching items looked up in an already parsed NewsContent. Each
 * public method first parses its uri argument with ArticleGsonHelper.parse into a Js* bean, and
 * returns null (or -1 for int results) when that yields null. Most indexes arrive as strings and
 * are parsed to int with a -1 fallback. They are then range-checked against the lists in
 * NewsContent before any get call. The nested Element*Result classes are Serializable holders for
 * the looked-up values, and the helpers keep no state between calls.
 */
package com.sina.news.article.util;

import android.text.TextUtils;

import com.sina.news.article.bean.ContentBottomAds;
import com.sina.news.article.bean.JsComment;
import com.sina.news.article.bean.JsItemClick;
import com.sina.news.article.bean.JsPlayVideo;
import com.sina.news.article.bean.JsWeiboRepostComment;
import com.sina.news.article.bean.NewsAttitude;
import com.sina.news.article.bean.NewsContent;
import com.sina.news.article.bean.SinaNewsVideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleNewsElementClickUtil {

    /**
     * 获得点击评论回复时评论的id
     *
     * @param uri
     * @return
     */
    public static String getCommentReplyMid(String uri) {
        // Null is returned both when the payload does not parse and when the mid in its data is
        // empty, so callers get either a non-empty mid or null.
        JsComment jsComment = ArticleGsonHelper.parse(uri, JsComment.class);
        if (jsComment == null || TextUtils.isEmpty(jsComment.getData().getMid())) {
            return null;
        }
        return jsComment.getData().getMid();
    }

    /**
     * 执行新闻内容加载成功的 顺便获得是图文还是视频
     *
     * @param uri
     */
    public static String getContentLoadSuccessType(String uri) {
        // The type string is passed through as is; null is returned only when the payload itself
        // does not parse.
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        if (jsItemClick == null) {
            return null;
        }
        return jsItemClick.getData().getType();
    }

    /**
     * 执行app内下载轮播item点击的跳转
     *
     * @param uri
     * @return
     */
    public static int getAppExtIndex(String uri) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);

        if (jsItemClick == null) {
            return -1;
        }
        // Stays -1 when the index is missing or not numeric, because the NumberFormatException is
        // swallowed; e.g. "3" gives 3, while "abc" or null gives -1.
        int index = -1;
        try {
            index = Integer.valueOf(jsItemClick.getData().getIndex());
        } catch (NumberFormatException e1) {

        }
        return index;
    }

    /**
     * 执行广告点击的跳转
     *
     * @param uri
     * @param adsContents
     */
    public static ContentBottomAds.AdsContent getAdsData(String uri, List<ContentBottomAds.AdsContent> adsContents) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);

        // A null or empty ad list short-circuits before the index is read, so no parsing happens
        // for it.
        if (jsItemClick == null || adsContents == null || adsContents.isEmpty()) {
            return null;
        }
        int index = -1;
        try {
            index = Integer.valueOf(jsItemClick.getData().getIndex());
        } catch (NumberFormatException e1) {

        }

        // The bounds check keeps both the -1 from a failed parse and indexes past the end away
        // from get; e.g. with 3 ads, "2" returns the third ad and "3" returns null.
        if (0 <= index && index < adsContents.size()) {
            return adsContents.get(index);
        }
        return null;
    }

    /**
     * 获得推送的新闻数据
     *
     * @param uri
     */
    public static ElementDeepReadResult getDeepReadNewsData(String uri) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);

        // The news id is required; an empty id makes the click produce no result.
        if (jsItemClick == null || TextUtils.isEmpty(jsItemClick.getData().getId())) {
            return null;
        }

        // Unlike the id, a bad index does not abort: the result is still built and carries -1.
        int index = -1;
        try {
            index = Integer.valueOf(jsItemClick.getData().getIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        ElementDeepReadResult elementDeepReadResult = new ElementDeepReadResult();
        elementDeepReadResult.setIndex(index);

        elementDeepReadResult.setNewsId(jsItemClick.getData().getId());

        return elementDeepReadResult;
    }

    /**
     * 获得点击图注的数据
     *
     * @param uri
     * @param content
     */
    public static ElementImageGroupResult getImageGroupData(String uri, NewsContent content) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        // Both the parsed click and loaded content data are needed; either missing yields null.
        if (jsItemClick == null || content == null || content.getData() == null) {
            return null;
        }

        // The group index is parsed before the pic index in one try block. If the group index
        // fails, the pic index is never read and both stay -1, which the range checks below turn
        // into null.
        int groupIndex = -1;
        int picIndex = -1;
        try {
            groupIndex = Integer.parseInt(jsItemClick.getData().getGroupIndex());
            picIndex = Integer.parseInt(jsItemClick.getData().getIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        NewsContent.Data data = content.getData();
        // A non-empty from value selects the single-weibo lookup; an empty one selects the
        // ordinary picture groups.
        String from = jsItemClick.getData().getFrom();
        if (!TextUtils.isEmpty(from)) {
            List<NewsContent.SingleWeiboData> weiboDatas = data.getSingleWeibo();
            // In this branch picIndex picks the weibo entry in getSingleWeibo and groupIndex picks
            // the picture within it, and the result is filled to match: weiboIndex from picIndex,
            // weiboPicIndex from groupIndex.
            if (picIndex > -1 && picIndex < weiboDatas.size()) {
                List<NewsContent.Pic> pics;
                boolean isSingleWeibo = false; // 图片是转发的还是本条微博的
                // Only the exact value singleWeibo reads the weibo's own pictures; any other
                // non-empty from reads the pictures of its retweeted status.
                if (from.equals("singleWeibo")) { // 本条微博
                    isSingleWeibo = true;
                    pics = weiboDatas.get(picIndex).getData().getPics();
                } else { // 转发微博
                    pics = weiboDatas.get(picIndex).getData().getRetweetedStatus().getPics();
                }
                if (groupIndex > -1 && groupIndex < pics.size()) {
                    ElementImageGroupResult elementImageGroupResult = new ElementImageGroupResult();
                    elementImageGroupResult.setIsSingleWeibo(isSingleWeibo);
                    elementImageGroupResult.setWeiboIndex(picIndex);
                    elementImageGroupResult.setWeiboPicIndex(groupIndex);
                    elementImageGroupResult.setFrom(from);
                    return elementImageGroupResult;
                }
            }
        } else {
            // Here groupIndex selects the PicsGroup and picIndex the picture inside it, each
            // checked against its list size.
            List<NewsContent.PicsGroup> groups = data.getPicsGroup();

            // 检查组数合法性
            if (groupIndex > -1 && groupIndex < groups.size()) {
                // 检查组内图数合法性
                List<NewsContent.Pic> pics = groups.get(groupIndex).getData();
                if (picIndex > -1 && picIndex < pics.size()) {
                    ElementImageGroupResult elementImageGroupResult = new ElementImageGroupResult();
                    elementImageGroupResult.setImgIndex(picIndex);
                    elementImageGroupResult.setGroupIndex(groupIndex);
                    return elementImageGroupResult;
                }
            }
        }

        return null;
    }

    public static List<SinaNewsVideoInfo> getLiveVideo(String uri, NewsContent content) {
        // The click payload only has to parse; its fields are not read, and the video comes from
        // the content's live module.
        JsPlayVideo jsPlayVideo = ArticleGsonHelper.parse(uri, JsPlayVideo.class);
        if (jsPlayVideo == null || content == null) {
            return null;
        }
        NewsContent.LiveVideo video = content.getData().getLiveModule().getData().getVideo();
        if (isLiveVideo(video.getType())) {
            String vid = video.getVid();
        }
        // Yields a one-item list marked as live built from the live module video, or null if that
        // video is null.
        return getLiveVideoListInfo(video, content);
    }

    /**
     * 执行新闻内容中视频播放的点击事件跳转
     *
     * @param uri
     * @param content
     */
    public static List<SinaNewsVideoInfo> getVideoData(String uri, NewsContent content) {
        JsPlayVideo jsPlayVideo = ArticleGsonHelper.parse(uri, JsPlayVideo.class);
        if (jsPlayVideo == null || content == null) {
            return null;
        }

        // These indexes come from the payload as ints, so no string parsing or -1 fallback applies
        // here.
        int groupIndex = jsPlayVideo.getData().getGroupIndex();
        int index = jsPlayVideo.getData().getIndex();

        List<NewsContent.VideoModule> videoModules = content.getData().getVideosModule();
        // A group index at or past the module count returns null; e.g. with 2 video modules,
        // groupIndex 2 gives null, and the same rule then applies to index within the chosen
        // group.
        if (groupIndex >= videoModules.size()) { // 组越界
            return null;
        }
        List<NewsContent.VideoList> videoLists = videoModules.get(groupIndex).getData();

        if (index >= videoLists.size()) {   // 组内数越界
            return null;
        }
        return getVideoInfoList(videoLists, index, content);
    }

    /**
     * Builds a single entry from the live video: its url, the article title as the video title,
     * and the live flag set to true.
     */
    private static List<SinaNewsVideoInfo> getLiveVideoListInfo(NewsContent.LiveVideo videoList, NewsContent content) {
        if (videoList == null || content == null) {
            return null;
        }
        List<SinaNewsVideoInfo> sinaNewsVideoInfos = new ArrayList<>();

        SinaNewsVideoInfo sinaNewsVideoInfo = new SinaNewsVideoInfo();

        sinaNewsVideoInfo.setVideoUrl(videoList.getUrl());
        sinaNewsVideoInfo.setVideoTitle(content.getData().getTitle());
        sinaNewsVideoInfo.setIsLive(true);

        sinaNewsVideoInfos.add(sinaNewsVideoInfo);

        return sinaNewsVideoInfos;
    }

    /**
     * True only for the exact type string live; null or empty types are false.
     */
    private static boolean isLiveVideo(String liveVideoType) {
        return !TextUtils.isEmpty(liveVideoType) && liveVideoType.equals("live");
    }

    /**
     * 获得组内视频的数据列表
     *
     * @param videoLists
     * @return
     */
    private static List<SinaNewsVideoInfo> getVideoInfoList(List<NewsContent.VideoList> videoLists, int index, NewsContent content) {
        if (videoLists == null) {
            return null;
        }
        List<SinaNewsVideoInfo> sinaNewsVideoInfos = new ArrayList<>();

        if (index > videoLists.size() - 1) {
            return null;
        }

        if (content == null) {
            return null;
        }

        // Walks from the clicked index to the end of the group; e.g. a group of 4 with index 1
        // produces entries for items 1, 2 and 3, in that order.
        for (int i = index; i < videoLists.size(); i++) {
            SinaNewsVideoInfo sinaNewsVideoInfo = new SinaNewsVideoInfo();
            // An empty per-video title falls back to the article title.
            sinaNewsVideoInfo.setVideoTitle(TextUtils.isEmpty(videoLists.get(i).getTitle()) ?
                    content.getData().getTitle() : videoLists.get(i).getTitle());

            sinaNewsVideoInfo.setVideoUrl(videoLists.get(i).getVideoInfo().getUrl());

            // Unlike the live-module path, the live flag here depends on each video's own type.
            sinaNewsVideoInfo.setIsLive(isLiveVideo(videoLists.get(i).getVideoInfo().getType()));

            sinaNewsVideoInfo.setVideoId(videoLists.get(i).getVideoInfo().getVideoId());
            sinaNewsVideoInfos.add(sinaNewsVideoInfo);
        }

        return sinaNewsVideoInfos;
    }

    /**
     * 执行hd图点击事件的跳转
     *
     * @param uri
     * @param content
     */
    public static ElementHdpicModuleResult getHdImgData(String uri, NewsContent content) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        if (jsItemClick == null || content == null) {
            return null;
        }
        int index = -1;
        int contentIndex = -1;
        try {
            // index is parsed before contentIndex, so a bad index leaves contentIndex at -1 as
            // well and the lookup returns null.
            index = Integer.parseInt(jsItemClick.getData().getIndex());
            contentIndex = Integer.parseInt(jsItemClick.getData().getGroupIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // contentIndex chooses the hd picture module and index the picture inside it.
        List<NewsContent.HdpicModuleData> hdpicModuleDataList = content.getData().getHdpicsModule();

        // 检查组数合法性
        if (-1 < contentIndex && contentIndex < hdpicModuleDataList.size()) {

            // 检查组内图数合法性
            List<NewsContent.HdpicModule> hdpicModuleList = hdpicModuleDataList.get(contentIndex).getData();
            // A null module list is rejected before its size is read, and index must fall in 0 to
            // size minus 1.
            if (hdpicModuleList != null && !hdpicModuleList.isEmpty() && index < hdpicModuleList.size() && -1 < index) {
                ElementHdpicModuleResult elementHdpicModuleResult = new ElementHdpicModuleResult();
                elementHdpicModuleResult.setIndex(index);
                // The result carries the module item itself together with the clicked index.
                elementHdpicModuleResult.setModule(hdpicModuleList.get(index));
                return elementHdpicModuleResult;
            }
        }

        return null;
    }

    /**
     * 执行hd图大组点击事件的跳转
     *
     * @param uri
     * @param content
     */
    public static ElementImageGroupResult getHdImageGroupData(String uri, NewsContent content) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        if (jsItemClick == null) {
            return null;
        }
        if (content.getData() == null) {
            return null;
        }
        int groupIndex = -1;
        int imgIndex = -1;
        try {
            // As in getImageGroupData, a failed group index parse leaves imgIndex at -1 too.
            groupIndex = Integer.parseInt(jsItemClick.getData().getGroupIndex());
            imgIndex = Integer.parseInt(jsItemClick.getData().getIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Same group-then-picture lookup as the ordinary picture groups, but over getHdpicsGroup.
        List<NewsContent.PicsGroup> groups = content.getData().getHdpicsGroup();

        // 检查组数合法性
        if (groupIndex > -1 && groupIndex < groups.size()) {

            // 检查组内图数合法性
            List<NewsContent.Pic> pics = groups.get(groupIndex).getData();
            if (imgIndex > -1 && imgIndex < pics.size()) {
                ElementImageGroupResult elementImageGroupResult = new ElementImageGroupResult();
                elementImageGroupResult.setImgIndex(imgIndex);
                elementImageGroupResult.setGroupIndex(groupIndex);
                return elementImageGroupResult;
            }
        }

        return null;
    }

    /**
     * Holder for a deep-read click: the news id, and the index, which stays -1 when the payload's
     * index did not parse.
     */
    public static class ElementDeepReadResult implements Serializable {
        private int index = -1;
        private String newsId;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }
    }

    /**
     * Holder for a related-recommendation click: the Recommend item and its position in the
     * recommend list.
     */
    public static class ElementRecommendResult implements Serializable {
        private int index = -1;
        private NewsContent.Recommend recommend;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public NewsContent.Recommend getRecommend() {
            return recommend;
        }

        public void setRecommend(NewsContent.Recommend recommend) {
            this.recommend = recommend;
        }
    }

    /**
     * 得到点击的相关推荐的数据
     *
     * @param uri
     * @param content
     * @return
     */
    public static ElementRecommendResult getRecommendData(String uri, NewsContent content) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);

        if (jsItemClick == null || content == null) {
            return null;
        }
        int index = -1;
        try {
            // Parsed before the content data is checked; a bad index stays -1 and fails the range
            // check below.
            index = Integer.valueOf(jsItemClick.getData().getIndex());
        } catch (NumberFormatException e1) {
        }

        if (content.getData() == null) {
            return null;
        }
        List<NewsContent.Recommend> recommends = content.getData().getRecommend().getData();

        // E.g. with 5 recommendations, index 4 returns the last one, while -1 or 5 return null.
        if (0 <= index && index < recommends.size()) {
            ElementRecommendResult recommendResult = new ElementRecommendResult();
            recommendResult.setRecommend(recommends.get(index));
            recommendResult.setIndex(index);
            return recommendResult;
        }

        return null;
    }

    /**
     * Filled in one of two shapes by getImageGroupData: groupIndex and imgIndex for picture
     * groups, or isSingleWeibo, weiboIndex, weiboPicIndex and from for weibo pictures.
     * getHdImageGroupData uses the first shape, and ints left unset stay 0.
     */
    public static class ElementImageGroupResult implements Serializable {
        private boolean isSingleWeibo;

        private int groupIndex;
        private int imgIndex;

        private int weiboPicIndex;
        private int weiboIndex;
        private String from;

        public boolean isSingleWeibo() {
            return isSingleWeibo;
        }

        public void setIsSingleWeibo(boolean isSingleWeibo) {
            this.isSingleWeibo = isSingleWeibo;
        }

        public int getWeiboPicIndex() {
            return weiboPicIndex;
        }

        public void setWeiboPicIndex(int weiboPicIndex) {
            this.weiboPicIndex = weiboPicIndex;
        }

        public int getWeiboIndex() {
            return weiboIndex;
        }

        public void setWeiboIndex(int weiboIndex) {
            this.weiboIndex = weiboIndex;
        }

        public int getImgIndex() {
            return imgIndex;
        }

        public void setImgIndex(int imgIndex) {
            this.imgIndex = imgIndex;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }

    /**
     * Holder for an hd picture click: the clicked HdpicModule item and its index, -1 until set.
     */
    public static class ElementHdpicModuleResult implements Serializable {
        private int index = -1;
        private NewsContent.HdpicModule module;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public NewsContent.HdpicModule getModule() {
            return module;
        }

        public void setModule(NewsContent.HdpicModule module) {
            this.module = module;
        }
    }

    /**
     * Holder for an image click: the url sent by the page and the one derived from it by
     * ArticleContentImageUrlHelper.getOriginalUrl.
     */
    public static class ElementImageResult implements Serializable {
        private String url;
        private String originalUrl;


        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 获得点击图大图的URL
     *
     * @param uri
     */
    public static ElementImageResult getImageUrl(String uri) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        if (jsItemClick == null) {
            return null;
        }


        ElementImageResult elementImageResult = new ElementImageResult();
        // The pic value from the payload is stored as is and is also the input for getOriginalUrl
        // below.
        String bigUrl = jsItemClick.getData().getPic();
        elementImageResult.setUrl(bigUrl);

        //下面是为了获得原图片
        String originalUrl = ArticleContentImageUrlHelper.getOriginalUrl(bigUrl);
        elementImageResult.setOriginalUrl(originalUrl);

        return elementImageResult;
    }

    /**
     * 获得点击图集的下标
     *
     * @param uri
     */
    public static int getImgsIndex(String uri) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        if (jsItemClick == null) {
            return -1;
        }

        String indexStr = jsItemClick.getData().getIndex();

        // An empty index string returns -1 without a parse attempt; a non-numeric one also ends as
        // -1 through the catch below.
        if (TextUtils.isEmpty(indexStr)) {
            return -1;
        }

        int index = -1;
        try {
            index = Integer.parseInt(indexStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return index;
    }

    /**
     * 执行搜索中点击关键字
     *
     * @param uri
     */
    public static String getKeyword(String uri) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        if (jsItemClick == null) {
            return null;
        }

        return jsItemClick.getData().getKeyword();
    }

    /**
     * 执行点击微博评论图标的回调
     *
     * @param uri
     * @return
     */
    public static String getWeiboCommentId(String uri) {
        JsWeiboRepostComment jsWeiboRepostComment = ArticleGsonHelper.parse(uri, JsWeiboRepostComment.class);
        // Needs both the parsed payload and its data object; the weibo id is then returned as is.
        if (jsWeiboRepostComment == null || jsWeiboRepostComment.getData() == null) {
            return null;
        }

        return jsWeiboRepostComment.getData().getWeiboId();
    }

    /**
     * 执行点击了微博转发内容的回调
     *
     * @param uri 得到微博的内容 weicontent
     * @return
     */
    public static NewsContent.Weibo getWeiboRepostData(String uri, NewsContent newsContent) {
        JsWeiboRepostComment jsWeiboRepostComment = ArticleGsonHelper.parse(uri, JsWeiboRepostComment.class);
        if (newsContent == null || jsWeiboRepostComment == null) {
            return null;
        }

        // A bad index stays -1 and fails the range check, returning null.
        int index = -1;
        try {
            index = Integer.parseInt(jsWeiboRepostComment.getData().getIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // index selects an entry of the content's single-weibo list; e.g. with 2 entries, index 1
        // returns the second entry's Weibo data.
        if (-1 < index && index < newsContent.getData().getSingleWeibo().size()) {
            return newsContent.getData().getSingleWeibo().get(index).getData();
        }

        return null;
    }

    /**
     * Looks up a weibo inside a weibo group: groupIndex picks the group from getWeiboGroup, and
     * index picks the weibo inside it.
     */
    public static NewsContent.Weibo getWeiboGroupRepostData(String uri, NewsContent newsContent) {
        JsWeiboRepostComment jsWeiboRepostComment = ArticleGsonHelper.parse(uri, JsWeiboRepostComment.class);
        if (newsContent == null || jsWeiboRepostComment == null) {
            return null;
        }

        int index = -1;
        int groupIndex = -1;
        try {
            // index is parsed first, so if it fails groupIndex is never parsed and stays -1, and
            // null is returned.
            index = Integer.parseInt(jsWeiboRepostComment.getData().getIndex());
            groupIndex = Integer.parseInt(jsWeiboRepostComment.getData().getGroupIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (-1 < groupIndex && groupIndex < newsContent.getData().getWeiboGroup().size()) {
            List<NewsContent.WeiboGroupData> weiboGroupDatas = newsContent.getData().getWeiboGroup();
            List<NewsContent.Weibo> weibos = weiboGroupDatas.get(groupIndex).getData();
            if (-1 < index && index < weibos.size()) {
                return weibos.get(index);
            }
        }
        return null;
    }

    /**
     * 获取微博跳转的url
     *
     * @param uri
     * @return
     */
    public static String getWeiboWapUrl(String uri) {
        JsItemClick jsItemClick = ArticleGsonHelper.parse(uri, JsItemClick.class);
        // Returns the wap url from the payload, or null if the payload does not parse.
        if (jsItemClick != null) {
            return jsItemClick.getData().getWapUrl();
        }
        return null;
    }

    public static int getDiggerSendWeiboData(String uri) {
        // Uses its own bean class for this payload and returns its type as an int, or -1 when the
        // payload does not parse.
        NewsAttitude.JsDiggerSendWeiboClick jsItemClick = ArticleGsonHelper.parse(uri, NewsAttitude.JsDiggerSendWeiboClick.class);
        if (jsItemClick == null) {
            return -1;
        }

        return jsItemClick.getData().getType();
    }
}
