/*
 * Turns a news article's body into the ordered element list of the HTML5 article protocol and
 * collects the image URLs that still need downloading. extractElements splits the content on
 * "<br/>", and extractJsonElements maps each line either to a text element or, for a
 * "<!--{...}-->" placeholder, to an object taken from the article's Data lists by the 1-based
 * number at the end of the tag; fixed head and tail elements frame the body. Before an object is
 * added, an init method rewrites its image URLs and sizes (only when the data is not yet
 * processed, per mFromCaChe), stores the cached local path from the callback, and appends any URL
 * with no local copy to the caller's mUrls list. Objects are changed in place, so flags such as
 * nativeDeal and hidden stay on the article data. The public get*Json methods build single
 * elements with the same type names as the tail placeholders, for comments, ads, app cards and the
 * support widget, and add their downloads to a URL list passed in with each call.
 */
package com.sina.news.article.util;

import android.content.Context;

import com.sina.news.article.ArticleSDK;
import com.sina.news.article.R;
import com.sina.news.article.bean.ContentBottomAds;
import com.sina.news.article.bean.JsonBottomAd;
import com.sina.news.article.bean.JsonSubscriptedCallBack;
import com.sina.news.article.bean.NewsAttitude;
import com.sina.news.article.bean.NewsCommentBean;
import com.sina.news.article.bean.NewsCommentBean.DataBean.CareConfigBean;
import com.sina.news.article.bean.NewsContent;
import com.sina.news.article.bean.NewsContent.AdBannerData;
import com.sina.news.article.bean.NewsContent.Audio;
import com.sina.news.article.bean.NewsContent.AudioData;
import com.sina.news.article.bean.NewsContent.ChannelData;
import com.sina.news.article.bean.NewsContent.Data;
import com.sina.news.article.bean.NewsContent.DeepRead;
import com.sina.news.article.bean.NewsContent.DeepReadModuleData;
import com.sina.news.article.bean.NewsContent.HdpicModule;
import com.sina.news.article.bean.NewsContent.HdpicModuleData;
import com.sina.news.article.bean.NewsContent.LiveModule;
import com.sina.news.article.bean.NewsContent.LiveVideo;
import com.sina.news.article.bean.NewsContent.OpenApp;
import com.sina.news.article.bean.NewsContent.Pic;
import com.sina.news.article.bean.NewsContent.PicModule;
import com.sina.news.article.bean.NewsContent.PicsGroup;
import com.sina.news.article.bean.NewsContent.PicsModule;
import com.sina.news.article.bean.NewsContent.Recommend;
import com.sina.news.article.bean.NewsContent.RecommendData;
import com.sina.news.article.bean.NewsContent.SingleWeiboData;
import com.sina.news.article.bean.NewsContent.SpecialContent;
import com.sina.news.article.bean.NewsContent.SpecialContentData;
import com.sina.news.article.bean.NewsContent.Subscribe;
import com.sina.news.article.bean.NewsContent.TitlePic;
import com.sina.news.article.bean.NewsContent.TopBannerData;
import com.sina.news.article.bean.NewsContent.User;
import com.sina.news.article.bean.NewsContent.VideoList;
import com.sina.news.article.bean.NewsContent.VideoModule;
import com.sina.news.article.bean.NewsContent.Vote;
import com.sina.news.article.bean.NewsContent.VoteData;
import com.sina.news.article.bean.NewsContent.Weibo;
import com.sina.news.article.bean.NewsContent.WeiboGroupData;
import com.sina.news.article.bean.ShareH5Data;
import com.sina.news.article.bean.WeChatAppInstalledState;
import com.sina.news.article.bean.element.NewsElement;
import com.sina.news.article.bean.element.NewsTitle;
import com.sina.news.article.bean.jsprotocol.NewsContentElement;
import com.sina.news.article.config.HTML5NewsImageSizeConfig;
import com.sina.news.article.constants.ImageElementType;
import com.sina.news.article.constants.SinaDateFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Html5 Parser Protocol Class
 */
public class ArticleNewsContentParser {

    /**
     * Shared prefix of every placeholder tag. A line that starts with it but matches no specific
     * tag is dropped in extractJsonElements, so that check must stay after all the specific tag
     * checks.
     */
    private static final String ELEM_TAG_COMMON = "<!--{";
    /**
     * The text between this prefix and ELEM_TAG_END becomes the subtitle, so a subtitle line must
     * end with "}-->" or the substring cut drops real characters.
     */
    private static final String ELEM_TAG_SUBTITLE = "<!--{SUBTITLE";
    private static final String ELEM_TAG_EDIT_QUESTION = "<!--{EDIT_QUESTION";
    private static final String ELEM_TAG_AUDIO = "<!--{AUDIO_MODULE";
    private static final String ELEM_TAG_VIDEO = "<!--{VIDEO_MODULE";
    private static final String ELEM_TAG_IMAGE = "<!--{IMG";
    private static final String ELEM_TAG_SINGLE = "<!--{SINGLE";
    private static final String ELEM_TAG_DEEP_READ = "<!--{DEEP_READ_MODULE";
    private static final String ELEM_TAG_PIC_MODULE = "<!--{PIC_MODULE";
    private static final String ELEM_TAG_PIC_GROUP = "<!--{PIC_GROUP";
    private static final String ELEM_TAG_HDPIC_GROUP = "<!--{HDPIC_GROUP";
    private static final String ELEM_TAG_WEIBO_GROUP = "<!--{WEIBO_GROUP";
    private static final String ELEM_TAG_HDPIC_MODULE = "<!--{HDPIC_MODULE";
    private static final String ELEM_TAG_SPECIAL_CONTENT = "<!--{SPECIALCONTENT";
    private static final String ELEM_TAG_VOTE = "<!--{VOTE";
    private static final String ELEM_TAG_LIVE_VIDEO = "<!--{LIVE_MODULE";
    private static final String ELEM_TAG_TITLEPIC = "<!--{TITLEPIC";
    /**
     * Closing marker of every tag; its length is cut off the line's end both for subtitle text and
     * for the index number in getElementIndex.
     */
    private static final String ELEM_TAG_END = "}-->";

    /**
     * Filled on first use by getSmallPicWidth from the configured picture width; 0 means "not read
     * yet". Pictures whose width is at or below it are marked small and keep their own height.
     */
    private int smallPicWidth;

    //default SpecialContent ModelName in CaChe
    private static final String sDefaultLeadTitle = "摘要";
    /**
     * Fallback headings written into modules whose server-side title or model name is empty:
     * background and conclusion for special content, deep-read for deep-read modules, editor
     * question for the edit-question block.
     */
    private static final String sDefaultBackgroundTitle = "背景";
    private static final String sDefaultConclusionTitle = "结语";
    private static final String sDefaultDeepReadTitle = "深度解读";
    private static final String sDefaultEditorQuestionTitle = "小编提问";

    /**
     * weibo article type
     */
    public static final String PREFIX_WEIBO = "weibo";

    /**
     * Article whose Data lists are read and mutated in place: init methods write rewritten URLs,
     * local paths, heights, indexes and seen/hidden flags back into these objects.
     */
    private NewsContent mNewsContentData;
    /**
     * Fixed in the constructor from isProcessed(). When true the stored URLs and sizes are taken
     * as already rewritten, so init methods only look up local files and skip every resize and URL
     * rewrite.
     */
    private boolean mFromCaChe = false;
    /**
     * Channel the article is shown in; the media channel card is added only when its id differs
     * from this one.
     */
    private String mChannelId;//Content channel

    /**
     * whether  news data is weibo or not
     */
    private boolean mIsWeiboContent = false;

    /**
     * Supplies the cached local file path for a URL (an empty result is treated as "not cached,
     * download it"), channel subscription state and the WeChat install state.
     */
    private IArticleSdkParser callback;

    /**
     * Size rules read once from the ArticleSDK singleton at construction; used for scaled heights,
     * group sizes and banner heights.
     */
    private HTML5NewsImageSizeConfig hTML5NewsImageSizeConfig;

    /**
     * context
     */
    private Context mContext;

    /**
     * The picture URL to download,parser get
     */
    private ArrayList<String> mUrls;

    /**
     * The urls list is kept by reference, and the image init methods append to it, so after
     * extractElements the caller's list holds every image URL that had no local copy.
     */
    public ArticleNewsContentParser(String channelId, NewsContent newsContentData, ArrayList<String> urls, IArticleSdkParser callback) {
        this.mChannelId = channelId;
        this.mNewsContentData = newsContentData;
        this.callback = callback;
        this.hTML5NewsImageSizeConfig = ArticleSDK.getInstance().getHtml5NewsImageSizeConfig();
        this.mContext = ArticleSDK.getInstance().getSdkConfig().getCtx();
        //common parse url set
        this.mUrls = urls;
        // The cache flag is read only when the article has data and non-empty content; a null
        // article or one with empty content is treated as fresh, so its images would be rewritten
        // and resized.
        boolean fromCahe = false;
        if (mNewsContentData != null && !ArticleTextUtils.isEmpty(mNewsContentData.getData().getContent())) {
            fromCahe = mNewsContentData.isProcessed();     //whether in CaChe,get the flag
        }
        this.mFromCaChe = fromCahe;
    }

    /**
     * Extract all elements
     *
     * @param editors content lines
     * @param isNewsc whether the long title is used
     * @return element list
     */
    private List<Object> extractJsonElements(String[] editors, boolean isNewsc) {
        // Output order: top banner, title and live block, then one element per body line, then the
        // fixed tail of share, attitude, support, openApp placeholders, ad banner, channel card,
        // text-ad placeholder, recommend, keywords, picture-ad placeholder and the two comment
        // placeholders.
        List<Object> elements = new ArrayList<>();
        //DataObj
        Data dataObj = mNewsContentData.getData();

        //parse topBanner
        if (!ArticleTextUtils.isEmpty(dataObj.getTopBanner().getData().getKPic())) {
            // The top banner is included only when its picture URL is non-empty; its height and
            // URLs are set before it is added.
            initTopBannerData(dataObj.getTopBanner());
            elements.add(dataObj.getTopBanner());
        }

        // parse title
        NewsTitle titleObj = new NewsTitle();
        // swh is set to 1 only when the caller asks for long-title mode and a long title exists;
        // otherwise it keeps its default, and both titles are still copied below.
        if (isNewsc && !ArticleTextUtils.isEmpty(dataObj.getLongTitle())) {
            //swh==1 use longTitle,else long title is empty use title field
            titleObj.setSwh(1);
        }
        titleObj.setLongTitle(dataObj.getLongTitle());
        titleObj.setTitle(dataObj.getTitle());
        titleObj.setSource(dataObj.getSource());
        if (dataObj.getPubDate() != 0) {
            // The publish time is in seconds; multiplying by the long literal 1000L gives
            // milliseconds as a long, e.g. 1 becomes 1000. A zero publish time leaves the date
            // unset.
            titleObj.setDate(SinaDateFormat.YyyyMMDdHHMm.format(dataObj.getPubDate() * 1000L));
        }
        elements.add(new NewsElement("title", titleObj));
        //direct, parse Live Video
        if(!ArticleTextUtils.isEmpty(dataObj.getLive().getMatchId())) {
            // The live block is keyed on a non-empty match id rather than on any tag in the body.
            elements.add(new NewsElement("live", dataObj.getLive()));
        }
        //index of resources start from 0, taken from the tag of list elements
        int elementIndex = -1;
        for (String line : editors) {
            // The index is parsed from the trimmed line, e.g. "<!--{IMG_3}-->" gives 2. A tag
            // whose number cannot be parsed, or is "0", yields -1 and the whole line is skipped
            // rather than falling through to the text case.
            if (isListElement(line)) {
                elementIndex = getElementIndex(line.trim());
                if (elementIndex == -1) {
                    continue;
                }
            }

            //Subtitle
            if (line.startsWith(ELEM_TAG_SUBTITLE)) {
                // Cuts off the prefix and the closing "}-->", e.g. "<!--{SUBTITLEabc}-->" yields
                // "abc".
                elements.add(new NewsElement("subtitle", line.substring(ELEM_TAG_SUBTITLE.length(), line.length() - ELEM_TAG_END.length())));
            }
            //deal -> Question of editors
            else if (line.startsWith(ELEM_TAG_EDIT_QUESTION)) {
                // The editor-question block is added only when it has data; an empty title is
                // filled with the default heading first.
                if (!ArticleTextUtils.isEmpty(dataObj.getEditQuestion().getData())) {
                    if (ArticleTextUtils.isEmpty(dataObj.getEditQuestion().getTitle())) {
                        dataObj.getEditQuestion().setTitle(sDefaultEditorQuestionTitle);
                    }
                    elements.add(dataObj.getEditQuestion());
                }
            }
            //parse Audio
            else if (line.startsWith(ELEM_TAG_AUDIO)) {
                // Each list case bounds-checks the 0-based index against its list; a tag numbered
                // past the list's end adds nothing.
                if (elementIndex < dataObj.getAudioModule().size()) {
                    AudioData audioData = dataObj.getAudioModule().get(elementIndex);
                    initAudioData(audioData, elementIndex);
                    elements.add(audioData);
                }
            }
            //parse Image
            else if (line.startsWith(ELEM_TAG_IMAGE)) {
                if (elementIndex < dataObj.getPics().size()) {
                    PicModule picData = dataObj.getPics().get(elementIndex);
                    //create aux field,to record whether has seen
                    if (picData.isNativeDeal()) {
                        continue;
                    }
                    Pic pic = picData.getData();
                    // Hidden pictures are neither added nor marked seen; the image init and URL
                    // queueing run only for visible ones.
                    if (hiddenPic(pic)) {
                        continue;
                    }
                    initImageData(pic);
                    elements.add(picData);
                    picData.setNativeDeal(true);
                }
            }
            //parse Video
            else if (line.startsWith(ELEM_TAG_VIDEO)) {
                if (elementIndex < dataObj.getVideosModule().size()) {
                    VideoModule videoMolist = dataObj.getVideosModule().get(elementIndex);
                    initVideoData(videoMolist, elementIndex);
                    elements.add(videoMolist);
                }
            }
            //parse SingleWeibo
            else if (line.startsWith(ELEM_TAG_SINGLE)) {
                // In a weibo article the first single-weibo tag always produces an element: if the
                // server sent none, a placeholder flagged deleted and as a weibo article is added
                // instead.
                if (mIsWeiboContent && elementIndex == 0) {
                    if (dataObj.getSingleWeibo().size() == 0) {
                        SingleWeiboData weiboModule = new SingleWeiboData();
                        weiboModule.getData().setDeleted(1);
                        weiboModule.getData().setWeiboArticle(1);
                        weiboModule.setType("single_weibo");
                        elements.add(weiboModule);
                    } else {
                        // elementIndex is 0 here and the list is non-empty, so get(0) cannot go
                        // out of range.
                        SingleWeiboData weiboModule = dataObj.getSingleWeibo().get(elementIndex);
                        weiboModule.getData().setWeiboArticle(1);
                        initSingleWeiboData(weiboModule, elementIndex);
                        elements.add(weiboModule);
                    }
                } else {
                    // Outside weibo articles a single-weibo tag behaves like any other list tag
                    // and is dropped when its number is out of range.
                    if (elementIndex < dataObj.getSingleWeibo().size()) {
                        SingleWeiboData weiboModule = dataObj.getSingleWeibo().get(elementIndex);
                        initSingleWeiboData(weiboModule, elementIndex);
                        elements.add(weiboModule);
                    }
                }
            }
            //parse DeepRead
            else if (line.startsWith(ELEM_TAG_DEEP_READ)) {
                if (elementIndex < dataObj.getDeepReadModule().size()) {
                    DeepReadModuleData deepReadObj = dataObj.getDeepReadModule().get(elementIndex);
                    initDeepReadData(deepReadObj, elementIndex);
                    // The default heading is applied after init, so only a title left empty by the
                    // server gets replaced.
                    if (ArticleTextUtils.isEmpty(deepReadObj.getTitle())) {
                        deepReadObj.setTitle(sDefaultDeepReadTitle);
                    }
                    elements.add(deepReadObj);
                }
            }
            //parse SpecialContent
            else if (line.startsWith(ELEM_TAG_SPECIAL_CONTENT)) {
                if (elementIndex < dataObj.getSpecialContent().size()) {
                    SpecialContentData specialContentDate = dataObj.getSpecialContent().get(elementIndex);
                    // Special content flagged invalid is skipped with no default name applied.
                    if (specialContentDate.getData().isInvalid()) {
                        continue;
                    }
                    initSpecialContentData(specialContentDate);
                    elements.add(specialContentDate);
                }
            }
            //parse TitlePic
            else if (line.startsWith(ELEM_TAG_TITLEPIC)) {
                // The title picture is a single object, not indexed, and has no seen flag; it is
                // added whenever its picture URL is non-empty.
                TitlePic titlePic = dataObj.getTitlePic().getData();
                if(!ArticleTextUtils.isEmpty(titlePic.getKpic())){
                    initTitlePicData(titlePic);
                    elements.add(dataObj.getTitlePic());
                }
            }
            //parse PicModule
            else if (line.startsWith(ELEM_TAG_PIC_MODULE)) {
                if (elementIndex < dataObj.getPicsModule().size()) {
                    PicsModule pictures = dataObj.getPicsModule().get(elementIndex);
                    //create aux field,to record whether has seen
                    if (pictures.isNativeDeal()) {
                        continue;   //has seen,ignore it
                    }
                    List<Pic> pictureList = pictures.getData();
                    // An empty picture module is skipped before init, because initPicModuleData
                    // reads the first picture of the list.
                    if (pictureList == null || pictureList.isEmpty()) {
                        continue;
                    }
                    initPicModuleData(pictures, elementIndex);
                    elements.add(pictures);
                    pictures.setNativeDeal(true);   //mark seen
                }
            }
            //parse PicGroup
            else if (line.startsWith(ELEM_TAG_PIC_GROUP)) {
                if (elementIndex < dataObj.getPicsGroup().size()) {
                    PicsGroup pictures = dataObj.getPicsGroup().get(elementIndex);
                    if (pictures.isNativeDeal()) {
                        continue;   //has seen,ignore it
                    }
                    // Picture groups are resized and indexed by initPicsGroupData before being
                    // marked seen.
                    initPicsGroupData(pictures, elementIndex);
                    elements.add(pictures);
                    pictures.setNativeDeal(true);   //mark seen
                }
            }
            //parse HDPicture Module
            else if (line.startsWith(ELEM_TAG_HDPIC_MODULE)) {
                if (elementIndex < dataObj.getHdpicsModule().size()) {
                    HdpicModuleData hdMoPics = dataObj.getHdpicsModule().get(elementIndex);
                    if (hdMoPics.isNativeDeal()) {
                        continue;   //has seen,ignore it
                    }
                    // initHdpicsData picks the group, single-cover or multi-cover path from the
                    // picture and cover counts.
                    initHdpicsData(hdMoPics, elementIndex);
                    elements.add(hdMoPics);
                    hdMoPics.setNativeDeal(true);   //mark seen
                }
            }
            //parse WEIBO Group
            else if (line.startsWith(ELEM_TAG_WEIBO_GROUP)) {
                if (elementIndex < dataObj.getWeiboGroup().size()) {
                    WeiboGroupData weiboGroupData = dataObj.getWeiboGroup().get(elementIndex);
                    if (weiboGroupData.isNativeDeal()) {
                        continue;   //has seen,ignore it
                    }
                    // Weibo-group entries get their group and position indexes and formatted dates
                    // during init.
                    initWeiboGroupData(weiboGroupData, elementIndex);
                    elements.add(weiboGroupData);
                    weiboGroupData.setNativeDeal(true);   //mark seen
                }
            }
            //parse HDPIC,but processed as PIC
            else if (line.startsWith(ELEM_TAG_HDPIC_GROUP)) {
                if (elementIndex < dataObj.getHdpicsGroup().size()) {
                    PicsGroup hdPics = dataObj.getHdpicsGroup().get(elementIndex);
                    if (hdPics.isNativeDeal()) {
                        continue;   //has seen,ignore it
                    }
                    // HD picture groups share the plain picture-group handling and are stored as
                    // PicsGroup.
                    initPicsGroupData(hdPics, elementIndex);
                    elements.add(hdPics);
                    hdPics.setNativeDeal(true);   //mark seen
                }
            }
            //parse VOTE
            else if (line.startsWith(ELEM_TAG_VOTE)) {
                if (elementIndex < dataObj.getVotes().size()) {
                    VoteData voteCardData = dataObj.getVotes().get(elementIndex);
                    // Only the inner vote object is processed (voter count shortening); the
                    // wrapper is what gets added.
                    initVotesData(voteCardData.getData());
                    elements.add(voteCardData);
                }
            }
            //parse LIVE VIDEO
            else if (line.startsWith(ELEM_TAG_LIVE_VIDEO)) {
                // Like the title picture, the live module is a single object keyed on a non-empty
                // type, not on the tag number.
                if (!ArticleTextUtils.isEmpty(dataObj.getLiveModule().getType())) {
                    initLiveModuleData(dataObj.getLiveModule());
                    elements.add(dataObj.getLiveModule());
                }
            }
            //not parsed tags is also not needed,pass over it
            else if (line.startsWith(ELEM_TAG_COMMON) || ArticleTextUtils.isEmpty(line)) {
                continue;
            } else {
                // parse Text
                elements.add(new NewsElement("text", line));
            }
        }
        //add other elements need to dispose
        elements.add(new NewsElement("share", getNeedShareData()));//share
        // The attitude and support entries are empty placeholders; getNewsSupport builds a filled
        // element with the same "iSupport" type.
        elements.add(new NewsElement("attitude", ""));//support or attitude
        elements.add(new NewsElement("iSupport", ""));
        //ExtInfo
        for (int i = 0; i < dataObj.getExtInfo().getOpenAppData().getData().size(); i++) {
            elements.add(new NewsElement("openApp", ""));
        }

        //ad Banner
        if (!ArticleTextUtils.isEmpty(dataObj.getAdBanner().getData().getKpic())) {
            // The ad banner is included only when its picture URL is non-empty.
            initAdBannerData(dataObj.getAdBanner());
            elements.add(dataObj.getAdBanner());
        }
        //media channel
        String channelId = dataObj.getExtInfo().getChannel().getData().getId();
        // The channel data is initialised even when the card is not added, so its button text and
        // local picture are set either way (init itself skips an empty id).
        initMediaChannelData(dataObj.getExtInfo().getChannel());
        // The card is added only for a non-empty channel id different from the channel the article
        // is viewed in.
        if (!ArticleTextUtils.isEmpty(channelId) && !channelId.equals(mChannelId)) {
            elements.add(dataObj.getExtInfo().getChannel());
        }
        //ad text Banner
        NewsElement adTextBanner = new NewsElement("ad_spread_text", "");
        elements.add(adTextBanner);
        //recommend
        if (dataObj.getRecommend().getData().size() > 0) {
            initRecommendData(dataObj.getRecommend());
            elements.add(dataObj.getRecommend());
        }
        //keywords, add when size > 0
        if (dataObj.getKeys().getData().size() > 0) {
            elements.add(dataObj.getKeys());
        }
        //ad pic Banner
        NewsElement adPicBanner = new NewsElement("ad_spread_pic", "");
        elements.add(adPicBanner);
        //placeholder content, protocol point needs this,but this is not needed
        NewsElement peopleComments = new NewsElement("people_comments", "");
        elements.add(peopleComments);
        //placeholder content, protocol point needs this,but this is not needed
        NewsElement hotComments = new NewsElement("hot_comments", "");
        elements.add(hotComments);
        return elements;
    }


    /**
     * return if subscript is  success of false
     *
     * @param success subscribe result
     * @param isData  return only the data part
     * @return json string
     */
    public static String getCallbackJson(boolean success, boolean isData) {
        // Static helper with no parser state: status 1 for success and 0 for failure; with isData
        // only the inner status object is serialised, otherwise the wrapper that contains it.
        JsonSubscriptedCallBack callBack = new JsonSubscriptedCallBack();
        JsonSubscriptedCallBack.JsonSubscriptedData subd = new JsonSubscriptedCallBack.JsonSubscriptedData();
        if (success) {
            subd.setStatus(1);
        } else {
            subd.setStatus(0);
        }
        callBack.setData(subd);
        if (isData) {
            return ArticleGsonHelper.toString(subd);
        }
        return ArticleGsonHelper.toString(callBack);
    }

    /**
     * Judge whether element is list
     *
     * @param tagValue content line
     * @return true if the line is a list element tag
     */
    private boolean isListElement(String tagValue) {
        // Only tags listed here carry a trailing number and update the running element index; an
        // empty line is not a list tag.
        if (ArticleTextUtils.isEmpty(tagValue)) {
            return false;
        }
        if (tagValue.startsWith(ELEM_TAG_AUDIO)
                || tagValue.startsWith(ELEM_TAG_VIDEO)
                || tagValue.startsWith(ELEM_TAG_IMAGE)
                || tagValue.startsWith(ELEM_TAG_SINGLE)
                || tagValue.startsWith(ELEM_TAG_DEEP_READ)
                || tagValue.startsWith(ELEM_TAG_PIC_MODULE)
                || tagValue.startsWith(ELEM_TAG_PIC_GROUP)
                || tagValue.startsWith(ELEM_TAG_HDPIC_GROUP)
                || tagValue.startsWith(ELEM_TAG_WEIBO_GROUP)
                || tagValue.startsWith(ELEM_TAG_HDPIC_MODULE)
                || tagValue.startsWith(ELEM_TAG_SPECIAL_CONTENT)
                || tagValue.startsWith(ELEM_TAG_VOTE)
                ) {
            return true;
        }
        return false;
    }

    /**
     * Get index of element
     *
     * @param tagValue element tag
     * @return index starting from 0, or -1
     */
    private int getElementIndex(String tagValue) {
        // Takes the text between the last "_" and the closing "}-->", e.g. "<!--{PIC_MODULE_2}-->"
        // gives "2" and returns 1. For "<!--{IMG}-->" there is no "_", the cut starts at 0,
        // "<!--{IMG" fails to parse and -1 is returned.
        if (ArticleTextUtils.isEmpty(tagValue)) {
            return -1;
        }
        int index = -1;
        String indexValue = tagValue.substring(tagValue.lastIndexOf("_") + 1, tagValue.length() - ELEM_TAG_END.length());
        if (ArticleTextUtils.isEmpty(tagValue)) {
            return index;//no value
        }
        try {
            index = Integer.parseInt(indexValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
        // Tag numbers are 1-based; subtracting 1 makes them list indexes, so a tag numbered 0
        // returns -1 and is skipped by the caller.
        return index - 1;//start from 0
    }

    /**
     * Get indexes of cover pictures
     *
     * @param picsModule picture module
     * @return cover indexes
     */
    private List<Integer> getPicModuleCoverOrderList(PicsModule picsModule) {
        // Collects, in ascending order, the positions of pictures flagged as covers (isCover 1),
        // e.g. flags [0,1,0,1] give [1,3]; the count decides single-cover versus multi-cover
        // handling.
        List<Pic> picList = picsModule.getData();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            Pic pic = picList.get(i);
            if (pic.getIsCover() == 1) {     //if == 1,this picture is cover,need to change pic url
                order.add(i);
            }
        }
        return order;
    }

    /**
     * @param pic hidden picture
     * @return whether the picture is hidden
     */
    private boolean hiddenPic(Pic pic) {
        // For cached data only the stored hidden flag counts. For fresh data an invalid picture is
        // hidden and the flag is written on the Pic, so the cached branch, which reads only
        // isHidden, gives the same answer for this object.
        if (mFromCaChe) {//from cahe
            if (pic.isHidden()) {
                return true;
            }
        } else {//Not from CaChe if pic is valid ,not hidden;use isvalid flag
            if (!pic.isValid()) {
                // picture not valid, not downland,and hidden this pic.
                pic.setHidden(true);
                return true;
            }
        }
        return false;
    }

    /**
     * init Ad Banner data
     */
    private void initAdBannerData(AdBannerData adBannerData) {
        // Rewrites the banner URL and scales its height only for fresh data; the local lookup and
        // download queueing run in both cases.
        String url;
        String pic;
        if (!mFromCaChe) {
            pic = adBannerData.getData().getKpic();
            int width = adBannerData.getData().getWidth();
            int height = adBannerData.getData().getHeight();
            // Scales the banner height to the configured picture width with integer division, e.g.
            // width 640, height 100, configured width 720 gives 720 * 100 / 640 = 112. A zero
            // width keeps the original height.
            int realHeight = width != 0 ? hTML5NewsImageSizeConfig.getPicWidth() * height / width : height;
            url = ArticleNewsContentImageUtil.refactorUrl(pic, ImageElementType.AdBanner);
            adBannerData.getData().setKpic(url);//change url
            adBannerData.getData().setHeight(realHeight);//real height
        } else {    //from CaChe,url not Refactor
            url = adBannerData.getData().getKpic();
        }
        // The local path is stored even when empty; an empty path means no cached copy, so the URL
        // is queued for download.
        String kpicPrefixUrl = callback.getFileFromCachePrefixFileScheme(url);
        adBannerData.getData().setLocalPic(kpicPrefixUrl);
        if (ArticleTextUtils.isEmpty(kpicPrefixUrl)) {
            mUrls.add(url);
        }
    }

    /**
     * init Audio data
     *
     * @param audioData Audio
     */
    private void initAudioData(AudioData audioData, int indexAudio) {
        // Only the audio icon is an image here; the module's position is stored on the audio
        // object. Missing audio data returns without queueing anything.
        String audioUrl;
        if (audioData == null || audioData.getData() == null) {
            return;
        }
        Audio audio = audioData.getData();
        audioUrl = callback.getFileFromCachePrefixFileScheme(audio.getIcon());
        audio.setIndex(indexAudio);
        audio.setLocal_icon(audioUrl);
        if (ArticleTextUtils.isEmpty(audioUrl)) {
            mUrls.add(audio.getIcon());
        }
    }

    /**
     * For each deep-read item, fresh data gets its non-empty picture URL rewritten; the author
     * avatar is never rewritten. Both the picture and the avatar are looked up locally, and each
     * one without a cached copy is queued.
     */
    private void initDeepReadData(DeepReadModuleData deepReadObj, int indexDeepRead) {
        String authorpicUrl = "";
        String kpicUrl;
        String authorpic;
        List<DeepRead> deepReadList = deepReadObj.getData();
        for (DeepRead deepRead : deepReadList) {
            //deal author avatar
            kpicUrl = "";
            authorpic = deepRead.getAuthorPic();
            if (!mFromCaChe) {//not from CaChe
                String picUrl = deepRead.getKpic();
                if (!ArticleTextUtils.isEmpty(picUrl)) {
                    kpicUrl = ArticleNewsContentImageUtil.refactorUrl(picUrl, ImageElementType.DeepRead);
                    deepRead.setKpic(kpicUrl);
                }
            } else {//from CaChe,url not change
                kpicUrl = deepRead.getKpic();
            }
            authorpicUrl = callback.getFileFromCachePrefixFileScheme(authorpic);
            deepRead.setLocalAuthorPic(authorpicUrl);
            if (ArticleTextUtils.isEmpty(authorpicUrl)) {
                mUrls.add(authorpic);
            }
            String localPicUrl = callback.getFileFromCachePrefixFileScheme(kpicUrl);
            deepRead.setLocalPic(localPicUrl);
            if (ArticleTextUtils.isEmpty(localPicUrl)) {
                mUrls.add(kpicUrl);
            }
        }
    }

    /**
     * Handles one picture of a multi-picture HD module. A picture at or below the small width is
     * flagged small and gets no group or position index; a wider one gets the module index, its
     * position and the fixed group width and height from config. Either way its URL is rewritten
     * for fresh data.
     */
    private void initHdpicModuleGroup(int indexHdPicsModule, List<HdpicModule> hdPictures, int i, Pic picture) {
        String kpicUrl;
        if (!mFromCaChe) {
            if (picture.getWidth() <= getSmallPicWidth()) {
                // picture [full/compensation]width < screen width,display as small pictures
                picture.setIsSmall("1");
            } else {
                hdPictures.get(i).setGroupIndex(indexHdPicsModule);
                hdPictures.get(i).setIndex(i);
                picture.setWidth(hTML5NewsImageSizeConfig.getGroupPicWidth());
                picture.setHeight(hTML5NewsImageSizeConfig.getGroupPicHeight());
            }
            kpicUrl = ArticleNewsContentImageUtil.refactorUrl(picture.getKpic(), ImageElementType.HdPicModuleGroup);
            picture.setKpic(kpicUrl);
        } else {
            kpicUrl = picture.getKpic();
        }
        kpicUrl = callback.getFileFromCachePrefixFileScheme(kpicUrl);
        picture.setLocalPic(kpicUrl);//set loacl HD image url
        if (ArticleTextUtils.isEmpty(kpicUrl)) {
            mUrls.add(picture.getKpic());
        }
    }

    /**
     * With more than one entry each picture goes through the group path. With exactly one, fewer
     * than 3 covers use the single-cover path and 3 or more use the multi-cover path; an empty
     * list does nothing.
     */
    private void initHdpicsData(HdpicModuleData hdPics, int indexHdPicsModule) {
        List<HdpicModule> hdPictures = hdPics.getData();
        for (int i = 0; i < hdPictures.size(); i++) {
            Pic picture = hdPictures.get(i).getPic();
            if (hdPictures.size() > 1) {//hd template is group image
                initHdpicModuleGroup(indexHdPicsModule, hdPictures, i, picture);
            } else {//only has one picture，init one cover
                List<Pic> covers = hdPictures.get(i).getCovers();
                int size = covers.size();
                if (size < 3) { //covers.size() < 3,init one covers
                    initSingleHdpicModuleOneCover(indexHdPicsModule, hdPictures, i, size);
                } else { //init multi covers
                    initSingleHdpicModuleCovers(indexHdPicsModule, hdPictures, i, covers);
                }
            }
        }
    }

    /**
     * Null pictures are ignored. Fresh wide pictures are rescaled to the configured width with
     * rounding, e.g. 1000×333 at 720 gives 720×333/1000 = 239.76, plus 0.5 truncates to 240; small
     * pictures keep their height.
     */
    private void initImageData(Pic pic) {
        if (pic == null) {
            return;
        }
        String kpicUrl;
        if (!mFromCaChe) {
            //get pic local height /pic orginal width
            int height = pic.getHeight();//get pic real height
            int width = pic.getWidth();//get pic orginal width
            if (width <= getSmallPicWidth()) {
                // picture [full/compensation]width < screen width,display as small pictures
                kpicUrl = ArticleNewsContentImageUtil.refactorUrl(pic.getKpic(), ImageElementType.SinglePic);
                pic.setIsSmall("1");
            } else {
                int resultHeight = (int) ((hTML5NewsImageSizeConfig.getPicWidth() * ((double) height) / width) + 0.5);
                kpicUrl = ArticleNewsContentImageUtil.refactorUrl(pic.getKpic(), ImageElementType.SinglePic);
                pic.setHeight(resultHeight);
            }
            if (ArticleContentImageUrlHelper.isGif(pic.getGif())) {
                //if picture is gif, not change the referred
                pic.setGif(pic.getGif());
            }
            pic.setKpic(kpicUrl);
        } else {//from CaChe,not refer the picture url
            kpicUrl = pic.getKpic();
        }
        kpicUrl = callback.getFileFromCachePrefixFileScheme(kpicUrl);//set Local image display,file:/// prefix
        pic.setLocalPic(kpicUrl);
        if (ArticleTextUtils.isEmpty(kpicUrl)) {
            // The queued URL is the rewritten one stored back on the picture, not the original.
            mUrls.add(pic.getKpic());
        }
    }

    /**
     * Without a preview picture URL the live module gets no local path and queues nothing.
     */
    private void initLiveModuleData(LiveModule liveVideo) {
        LiveVideo video = liveVideo.getData().getVideo();
        String videoUrl = video.getPic();
        String localUrl;
        if (ArticleTextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (!mFromCaChe) {
            videoUrl = ArticleNewsContentImageUtil.refactorUrl(videoUrl, ImageElementType.LiveModule);
            video.setPic(videoUrl);
        }
        localUrl = callback.getFileFromCachePrefixFileScheme(videoUrl);
        video.setLocalPic(localUrl);
        if (ArticleTextUtils.isEmpty(localUrl)) {
            mUrls.add(videoUrl);
        }
    }

    /**
     * Does nothing for an empty channel id. The button text follows the subscription state; for
     * fresh data the picture URL is rewritten and a non-empty intro is shortened with
     * getSubStr(intro, 26).
     */
    private void initMediaChannelData(ChannelData channelData) {
        String url;
        Subscribe subscribe = channelData.getData();
        String channelId = subscribe.getId();
        if (!ArticleTextUtils.isEmpty(channelId)) {
            boolean isSubscribe = callback.isChannelSubscribed(channelId);
            //  set button text
            if (isSubscribe) {
                subscribe.setBtnText(mContext.getString(R.string.subscribe_open_text));
            } else {
                subscribe.setBtnText(mContext.getString(R.string.subscribe_text));
            }

            if (!mFromCaChe) {
                url = subscribe.getKpic();
                url = ArticleNewsContentImageUtil.refactorUrl(url, ImageElementType.MediaChannel);
                subscribe.setKpic(url);
                
                String intro = subscribe.getIntro();
                if (!ArticleTextUtils.isEmpty(intro)) {
                	subscribe.setIntro(ArticleTextUtils.getSubStr(intro, 26));
                }
            } else {//from CaChe,not refer the picture url
                url = subscribe.getKpic();
            }
            url = callback.getFileFromCachePrefixFileScheme(url);
            subscribe.setLocalPic(url);
            if (ArticleTextUtils.isEmpty(url)) {
                mUrls.add(subscribe.getKpic());
            }
        }
    }
    /**
     * init Picgroup data
     *
     * @param picsModule Picgroup
     */
    private void initPicModuleData(PicsModule picsModule, int index) {
        // With fewer than 3 covers one picture is prepared: the first cover, or, when none is
        // flagged, the first picture, which is then marked as cover. E.g. covers at [2,5] prepare
        // picture 2; 3 or more covers are each prepared. The caller guarantees the list is
        // non-empty.
        List<Pic> picList = picsModule.getData();
        List<Integer> orderList = getPicModuleCoverOrderList(picsModule);
        if (orderList.size() < 3) {
            Pic pic;
            if (orderList.size() == 0) {
                pic = picList.get(0);
                picList.get(0).setIsCover(1);
            } else {
                pic = picList.get(orderList.get(0));
            }
            initPicModuleDataFirstPic(pic, index, picList.size());
        } else {
            initPicModuleDataCovers(orderList, picList, index);
        }
    }

    /**
     * Pic_Module with at least 3 covers
     *
     * @param orderList index_cover
     * @param data      Pic_Module
     */
    private void initPicModuleDataCovers(List<Integer> orderList, List<Pic> data, int index) {
        // Each cover gets a URL from its position among the covers and the cover count; an empty
        // result keeps the old URL. Index is the module number and count is the total picture
        // count, not the cover count.
        for (int i = 0; i < orderList.size(); i++) {
            Pic pic = data.get(orderList.get(i));
            String kpic;
            if (!mFromCaChe) {
                kpic = ArticleNewsContentImageUtil.getHdpicModuleCoversDownUrl(orderList.size(), pic, i);
                if (!ArticleTextUtils.isEmpty(kpic)) {
                    pic.setKpic(kpic);
                }
                pic.setIndex(index);
                pic.setCount(data.size());
            } else {
                kpic = pic.getKpic();
            }
            String localKpic = callback.getFileFromCachePrefixFileScheme(kpic);
            pic.setLocalPic(localKpic);
            if (ArticleTextUtils.isEmpty(localKpic)) {
                mUrls.add(kpic);
            }
        }
    }

    /**
     * Pic_Module,Pic -> 1
     *
     * @param picture first picture
     * @param index   module index
     */
    private void initPicModuleDataFirstPic(Pic picture, int index, int dataSize) {
        // Also used for the first of more than three pictures in a weibo article, with module
        // index 0. Wide pictures are scaled to the configured width with integer division, e.g.
        // 1000×333 at 720 gives 239.
        String kpicUrl;
        if (!mFromCaChe) {
            //get pic real height/pic orginal width
            int height = picture.getHeight();
           int width = picture.getWidth();//get pic width
            int realHeight;
            int iResult;
            if (width <= getSmallPicWidth()) {
                // picture [full/compensation]width < screen width,display as small pictures
                picture.setIsSmall("1");
                kpicUrl = ArticleNewsContentImageUtil.refactorUrl(picture.getKpic(), ImageElementType.PicModule);
            } else {
                //picture that needs adaptation width
                realHeight = hTML5NewsImageSizeConfig.getPicWidth() * height / width;
                iResult = (int) Math.ceil(realHeight); //set iResult is ceil
                kpicUrl = ArticleNewsContentImageUtil.refactorUrl(picture.getKpic(), ImageElementType.PicModule);
                picture.setHeight(iResult);//pic real height
            }
            picture.setKpic(kpicUrl);
            picture.setIndex(index);
            picture.setCount(dataSize);
        } else {//from CaChe,not refer the picture url
            kpicUrl = picture.getKpic();
        }
        kpicUrl = callback.getFileFromCachePrefixFileScheme(kpicUrl);//set Local image display,file:/// prefix
        picture.setLocalPic(kpicUrl);
        if (ArticleTextUtils.isEmpty(kpicUrl)) {
            mUrls.add(picture.getKpic());
        }
    }

    /**
     * Init PictureGroup
     *
     * @param picSgroup      picture group
     * @param indexPicsGroup group index
     */
    private void initPicsGroupData(PicsGroup picSgroup, int indexPicsGroup) {
        // Every picture in the group gets the fixed group height and a width from its aspect
        // ratio, adapted by getPicGroupAdaptedWidth. E.g. 800×600 at group height 200 gives
        // (int)(200 × 1.333) = 266 before adaptation; a zero height uses ratio 1.
        List<Pic> pictureG = picSgroup.getData();
        int pictureGSize = pictureG.size();
        // deal  Picture Group
        for (int i = 0; i < pictureGSize; i++) {
            final Pic pic = pictureG.get(i);
            String kpic;
            if (!mFromCaChe) {
                int picWidth = pic.getWidth();
                int picHeight = pic.getHeight();
                float factor = 1f;
                if (picHeight != 0) {
                    factor = (float) picWidth / (float) picHeight;
                }
                String oldKpic = pic.getKpic();
                int adaptedWidth = ArticleNewsContentImageUtil.getPicGroupAdaptedWidth((int) (ArticleNewsContentImageUtil.getGroupPictureHeight() * factor));
                kpic = ArticleNewsContentImageUtil.refactorUrl(oldKpic, ImageElementType.PicGroup, adaptedWidth, ArticleNewsContentImageUtil.getGroupPictureHeight());
                pic.setGroupIndex(indexPicsGroup);
                pic.setIndex(i);
                // carry index of each grou photo
                pic.setHeight(ArticleNewsContentImageUtil.getGroupPictureHeight());
                pic.setWidth(adaptedWidth);
                // The rewritten URL is stored in both url and kpic, so both fields point at the
                // resized image.
                pic.setUrl(kpic);
                pic.setKpic(kpic);
            } else {//from CaChe,not refer the picture url
                kpic = pic.getKpic();
            }
            kpic = callback.getFileFromCachePrefixFileScheme(kpic);
            pic.setLocalPic(kpic);
            if (ArticleTextUtils.isEmpty(kpic)) {
                mUrls.add(pic.getKpic());
            }
        }
    }

    /**
     * Recommend data
     *
     * @param recommendData recommend list
     */
    private void initRecommendData(RecommendData recommendData) {
        // For fresh data each recommendation URL is rewritten, and the picture keeps its old URL
        // if the rewrite comes back empty. Every item gets its local path set, but only the first
        // five without a cached copy are queued for download.
        List<Recommend> recommendList = recommendData.getData();
        for (int i = 0; i < recommendList.size(); i++) {
            Recommend recommend = recommendList.get(i);
            String kpic = recommend.getKpic();
            if (!mFromCaChe) {
                kpic = ArticleNewsContentImageUtil.refactorUrl(kpic, ImageElementType.RecommendImage);
                if (!ArticleTextUtils.isEmpty(kpic)) {
                    recommend.setKpic(kpic);
                }
            }
            String localKpic = callback.getFileFromCachePrefixFileScheme(kpic);
            recommendList.get(i).setLocalPic(localKpic);
            if (ArticleTextUtils.isEmpty(localKpic)) {
                if (i < 5) {//only download the first 5 recommend images
                    mUrls.add(kpic);
                }
            }
        }
    }

    /**
     * init single hd picture module cover
     *
     * @param indexHdPicsModule index module
     * @param hdPictures        hd
     * @param i                 picture index
     * @param covers            covers of the picture
     */
    private void initSingleHdpicModuleCovers(int indexHdPicsModule, List<HdpicModule> hdPictures, int i, List<Pic> covers) {
        // Prepares each cover of a single HD picture from its position and the cover count,
        // keeping the old URL if none comes back; the entry's module index and position are set on
        // every iteration.
        String kpicUrl;
        for (int j = 0; j < covers.size(); j++) {
            if (!mFromCaChe) {
                kpicUrl = ArticleNewsContentImageUtil.getHdpicModuleCoversDownUrl(covers.size(), covers.get(j), j);
                if (!ArticleTextUtils.isEmpty(kpicUrl)) {
                    covers.get(j).setKpic(kpicUrl);
                }
                hdPictures.get(i).setGroupIndex(indexHdPicsModule);
                //Pictures The corresponding index of each module
                hdPictures.get(i).setIndex(i);
            } else {//from CaChe,url not change
                kpicUrl = covers.get(j).getKpic();
            }
            String localUrl = callback.getFileFromCachePrefixFileScheme(kpicUrl);
            covers.get(j).setLocalPic(localUrl);
            if (ArticleTextUtils.isEmpty(localUrl)) {
                mUrls.add(kpicUrl);
            }
        }
    }

    /**
     * init single hd picture module one cover
     *
     * @param indexHdPicsModule index module
     * @param hdPictures        hd
     * @param i                 picture index
     * @param size              cover
     */
    private void initSingleHdpicModuleOneCover(int indexHdPicsModule, List<HdpicModule> hdPictures, int i, int size) {
        // Called only when the module has exactly one entry, so i is 0 and hdPictures.get(0) is
        // that entry. With no covers its main picture is used and, for fresh data, stored as the
        // only cover; wide pictures get an integer-divided scaled height, e.g. 1000×333 at 720
        // gives 239.
        Pic pic;
        String kpicUrl;
        if (size == 0) {
            pic = hdPictures.get(0).getPic();
        } else {
            pic = hdPictures.get(i).getCovers().get(0);
        }
        if (!mFromCaChe) {
            if (size == 0) {
                List<Pic> pictur = new ArrayList<>();
                pictur.add(pic);
                hdPictures.get(i).setCovers(pictur);
            }

            int width = pic.getWidth();
            int height = pic.getHeight();
            int realHeight;
            int iResult;
            if (width <= getSmallPicWidth()) {
                // picture [full/compensation]width < screen width,display as small pictures
                pic.setIsSmall("1");
                kpicUrl = ArticleNewsContentImageUtil.refactorUrl(pic.getKpic(), ImageElementType.SingleHdPicModule);
                pic.setKpic(kpicUrl);
            } else {
                realHeight = hTML5NewsImageSizeConfig.getPicWidth() * height / width;
                iResult = (int) Math.ceil(realHeight); //set iResult is ceil
                hdPictures.get(i).setGroupIndex(indexHdPicsModule);
                //Pictures The corresponding index of each module
                hdPictures.get(i).setIndex(i);
                pic.setHeight(iResult);//set real height of pic
                kpicUrl = ArticleNewsContentImageUtil.refactorUrl(pic.getKpic(), ImageElementType.SingleHdPicModule);
                pic.setKpic(kpicUrl);
            }
        } else {//url not change
            kpicUrl = pic.getKpic();
        }
        kpicUrl = callback.getFileFromCachePrefixFileScheme(kpicUrl);
        pic.setLocalPic(kpicUrl);
        if (ArticleTextUtils.isEmpty(kpicUrl)) {
            mUrls.add(pic.getKpic());
        }
    }

    /**
     * Single Weibo
     *
     * @param singleWeiboData Single Weibo
     * @param index           weibo index
     */
    private void initSingleWeiboData(SingleWeiboData singleWeiboData, int index) {
        // A retweet is processed only if its id is non-empty. In weibo articles its text links are
        // converted and the retweeter avatar resolved; its pictures use the big size when there is
        // exactly one, otherwise the small size, and groupIndex holds each picture's position.
        Weibo weibo = singleWeiboData.getData();
        weibo.setIndex(index);
        String url;
        //if has sub microblog(bigGrid)
        if (weibo.getRetweetedStatus() != null && !ArticleTextUtils.isEmpty(weibo.getRetweetedStatus().getWeiboId())) {
            if (mIsWeiboContent) {
                if (!mFromCaChe) {
                    weibo.getRetweetedStatus().setText(ArticleSDKUtils.displaceUrlToLink(weibo.getRetweetedStatus().getText()));
                }
                User user = weibo.getRetweetedStatus().getUser();
                url = user.getProfileImageUrl();
                if (!ArticleTextUtils.isEmpty(url)) {
                    url = callback.getFileFromCachePrefixFileScheme(url);
                    user.setLocalProfileImageUrl(url);
                    if (ArticleTextUtils.isEmpty(url)) {
                        mUrls.add(user.getProfileImageUrl());
                    }
                }
            }

            List<Pic> pictures = weibo.getRetweetedStatus().getPics();
            int picsize = pictures.size();
            for (int i = 0; i < picsize; i++) {
                Pic pic = pictures.get(i);
                pic.setGroupIndex(i);
                if (!mFromCaChe) {
                    // a single picture uses the big size, otherwise the small size
                    if (picsize == 1) {
                        ArticleNewsContentImageUtil.processWeiboPicBig(pic);
                    } else {
                        ArticleNewsContentImageUtil.processWeiboPicSmall(pic);
                    }
                }
                url = pic.getKpic();
                url = callback.getFileFromCachePrefixFileScheme(url);
                pic.setLocalPic(url);
                if (ArticleTextUtils.isEmpty(url)) {
                    mUrls.add(pic.getKpic());
                }
            }
            if (!mFromCaChe) {
                // The retweet's publish time in seconds is formatted once for fresh data; cached
                // data already holds the formatted string.
                weibo.getRetweetedStatus().setJsPubDate(SinaDateFormat.YyyyMMDdHHMm.format(weibo.getRetweetedStatus().getPubDate() * 1000L));
            }
        }

        if (!mFromCaChe) {
            if (mIsWeiboContent) {
                weibo.setText(ArticleSDKUtils.displaceUrlToLink(weibo.getText()));
            }
            weibo.setJsPubDate(SinaDateFormat.YyyyMMDdHHMm.format(weibo.getPubDate() * 1000L));
        }

        // In weibo articles up to three pictures each go through single-image handling, while more
        // than three prepare only the first. Other articles use the same big/small weibo sizing as
        // retweets, e.g. one picture is sized big and two are both sized small.
        List<Pic> pictures = weibo.getPics();
        int picsize = pictures.size();
        if (mIsWeiboContent) {
            if (picsize <= 3) {
                for (int i = 0; i < picsize; i++) {
                    Pic pic = pictures.get(i);
                    initImageData(pic);//send to one image logic
                }
            } else {
                Pic pic = pictures.get(0);
                initPicModuleDataFirstPic(pic, 0, pictures.size());//当做组图图集处理
            }
        } else {
            for (int i = 0; i < picsize; i++) {
                Pic pic = pictures.get(i);
                pic.setGroupIndex(i);
                if (!mFromCaChe) {
                    if (picsize == 1) {
                        ArticleNewsContentImageUtil.processWeiboPicBig(pic);
                    } else {
                        ArticleNewsContentImageUtil.processWeiboPicSmall(pic);
                    }
                }
                url = pic.getKpic();
                url = callback.getFileFromCachePrefixFileScheme(url);
                pic.setLocalPic(url);
                if (ArticleTextUtils.isEmpty(url)) {
                    mUrls.add(pic.getKpic());
                }
            }
        }

        // The author avatar is looked up only when its URL is non-empty and is queued when it is
        // not cached.
        String profileImageUrl = weibo.getUser().getProfileImageUrl();
        if (!ArticleTextUtils.isEmpty(profileImageUrl)) {
            url = callback.getFileFromCachePrefixFileScheme(profileImageUrl);
            weibo.getUser().setLocalProfileImageUrl(url);
            if (ArticleTextUtils.isEmpty(url)) {
                mUrls.add(profileImageUrl);
            }
        }
    }

    /**
     * Special content data
     *
     * @param specialContentDate special content
     */
    private void initSpecialContentData(SpecialContentData specialContentDate) {
        // Null guard, then an empty model name is filled with the default heading for "summary",
        // "background" or "conclusion"; any other style type is left unchanged.
        if (specialContentDate == null || specialContentDate.getData() == null) {
            return;
        }
        SpecialContent specialContent = specialContentDate.getData();
        String styleType = specialContent.getStyleType();
        if (styleType.equals("summary")) {
            if (ArticleTextUtils.isEmpty(specialContent.getModelName())) {
                specialContent.setModelName(sDefaultLeadTitle);
            } else {
                specialContent.setModelName(specialContent.getModelName());
            }

        } else if (styleType.equals("background")) {
            if (ArticleTextUtils.isEmpty(specialContent.getModelName())) {
                specialContent.setModelName(sDefaultBackgroundTitle);
            } else {
                specialContent.setModelName(specialContent.getModelName());
            }
        } else if (styleType.equals("conclusion")) {
            if (ArticleTextUtils.isEmpty(specialContent.getModelName())) {
                specialContent.setModelName(sDefaultConclusionTitle);
            } else {
                specialContent.setModelName(specialContent.getModelName());
            }
        }
    }

    /**
     * init title pic data
     *
     * @param titlePic title picture
     */
    private void initTitlePicData(TitlePic titlePic) {
        // The URL is rewritten only for fresh data and then re-read, so the lookup and queueing
        // use the stored value in both cases; the height is set from config each time.
        String url;
        if (!mFromCaChe) {
            url = ArticleNewsContentImageUtil.refactorUrl(titlePic.getKpic(), ImageElementType.TitlePic);
            titlePic.setKpic(url);
        }
        url = titlePic.getKpic();
        String localUrl = callback.getFileFromCachePrefixFileScheme(url);
        titlePic.setLocalPic(localUrl);
        titlePic.setHeight(ArticleSDK.getInstance().getHtml5NewsImageSizeConfig().getTopBannerWidth());
        if(ArticleTextUtils.isEmpty(localUrl)){ //not exist in cache, need download
            mUrls.add(url);
        }
    }

    /**
     * init top banner data
     *
     * @param topBannerData top banner
     */
    private void initTopBannerData(TopBannerData topBannerData) {
        // The banner height is reset from config even for cached data; only the URL rewrite
        // depends on the cache flag.
        String url;
        int topBannerHeight = hTML5NewsImageSizeConfig.getTopBannerHeight();
        topBannerData.getData().setHeight(topBannerHeight);
        if (!mFromCaChe) {
            url = topBannerData.getData().getKPic();
            url = ArticleNewsContentImageUtil.refactorUrl(url, ImageElementType.TopBanner);
            topBannerData.getData().setKpic(url);
        } else {
            url = topBannerData.getData().getKPic();
        }
        String localUrl = callback.getFileFromCachePrefixFileScheme(url);
        topBannerData.getData().setLocalPic(localUrl);
        if (ArticleTextUtils.isEmpty(localUrl)) {
            mUrls.add(url);
        }
    }

    /**
     * initVideos data
     *
     * @param videoList Video
     */
    private void initVideoData(VideoModule videoList, int index) {
        // Entries with an empty cover URL are skipped. For fresh data a module with one video uses
        // the single-video size from config, while two or more use the group size, and each entry
        // gets its position and the module index.
        List<VideoList> videoMolDetailList = videoList.getData();
        for (int i = 0; i < videoMolDetailList.size(); i++) {
            VideoList video = videoMolDetailList.get(i);
            String url = video.getVideoInfo().getKpic();
            if (!ArticleTextUtils.isEmpty(url)) {
                if (!mFromCaChe) {
                    if (videoMolDetailList.size() < 2) {//single video
                        url = ArticleNewsContentImageUtil.refactorUrl(url, ImageElementType.SingleVideoPic);
                        video.getVideoInfo().setKpic(url);
                        video.getVideoInfo().setIndex(i);
                        video.getVideoInfo().setGroupIndex(index);
                        video.getVideoInfo().setWidth(hTML5NewsImageSizeConfig.getPicWidth());
                        video.getVideoInfo().setHeight(hTML5NewsImageSizeConfig.getPicHeight());
                    } else {//video group
                        url = ArticleNewsContentImageUtil.refactorUrl(url, ImageElementType.VideoGroupPic);
                        video.getVideoInfo().setKpic(url);
                        video.getVideoInfo().setIndex(i);
                        video.getVideoInfo().setGroupIndex(index);
                        video.getVideoInfo().setWidth(hTML5NewsImageSizeConfig.getGroupPicWidth());
                        video.getVideoInfo().setHeight(hTML5NewsImageSizeConfig.getGroupPicHeight());
                    }

                }
                url = callback.getFileFromCachePrefixFileScheme(url);
                video.getVideoInfo().setLocalPic(url);
                if (ArticleTextUtils.isEmpty(url)) {
                    mUrls.add(video.getVideoInfo().getKpic());
                }
            }
        }
    }

    /**
     * Vote
     *
     * @param data vote
     */
    private void initVotesData(Vote data) {
        // Counts of 10000 or more become whole ten-thousands rounded half up with "万", e.g. 12500
        // gives 1.25 + 0.5 = 1.75, shown as "1万", and 15000 gives "2万". Smaller counts stay
        // unchanged, and non-numeric counts are silently left as they are.
        if (data == null) {
            return;
        }
        String num = data.getVoterNum();
        if (!ArticleTextUtils.isEmpty(num)) {
            try {
                int n = Integer.valueOf(num);
                if (n >= 10000) {
                    String result = (int) ((n / 10000.0 + 0.5)) + "万";
                    data.setVoterNum(result);//rounded count in units of ten thousand
                }
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * For fresh data each weibo gets the group index, its position and a formatted date; for all
     * data the author avatar is looked up and queued when not cached.
     */
    private void initWeiboGroupData(WeiboGroupData weiboGroupData, int indexWeiboGroup) {
        List<Weibo> weiboList = weiboGroupData.getData();
        for (int i = 0; i < weiboList.size(); i++) {
            Weibo weibo = weiboList.get(i);
            if (!mFromCaChe) {
                weibo.setGroupIndex(indexWeiboGroup);
                weibo.setIndex(i);
                weibo.setJsPubDate(SinaDateFormat.YyyyMMDdHHMm.format((weibo.getPubDate()*1000L)));
            }

            String profileImageUrl = weibo.getUser().getProfileImageUrl();
            String profileImageLocalUrl = callback.getFileFromCachePrefixFileScheme(profileImageUrl);
            weibo.getUser().setLocalProfileImageUrl(profileImageLocalUrl);
            if (ArticleTextUtils.isEmpty(profileImageLocalUrl)) {
                mUrls.add(profileImageUrl);
            }
            weibo.getUser().setProfileImageUrl(profileImageUrl);
        }
    }


    /**
     * Parse news protocol-point,script
     *
     * @param isNewsc_mode new mode,whether has long title or not
     */
    public NewsContentElement extractElements(boolean isNewsc_mode) {
        // mIsWeiboContent must be set here before extractJsonElements runs, since single-weibo and
        // picture handling branch on it. The content is split on "<br/>", so each line is one text
        // paragraph or one tag.
        String content = mNewsContentData.getData().getContent();//get news content
        mIsWeiboContent = PREFIX_WEIBO.equals(mNewsContentData.getData().getCategory());//news data is weibo or not
        String[] lines = content.split("<br/>");
        NewsContentElement pkgdata = new NewsContentElement();
        pkgdata.setData(extractJsonElements(lines, isNewsc_mode));
        return pkgdata;
    }

    /**
     * Picks the button text from the installed state and uses the icon as the picture. The local
     * path is stored only when cached; otherwise the icon is queued in the caller's list rather
     * than in mUrls.
     */
    public String getAppJson(OpenApp openApp, ArrayList<String> urls) {

        if (openApp.isInstalled()) {
            openApp.setBtnText(openApp.getOpenBtnText());
        } else {
            openApp.setBtnText(openApp.getDlBtnText());
        }
        openApp.setIndex(openApp.getIndex());
        String picText = openApp.getIcon();
        openApp.setPic(picText);
        String localUrl = callback.getFileFromCachePrefixFileScheme(picText);
        if(ArticleTextUtils.isEmpty(localUrl)) { //not exist in cache, need download
            urls.add(picText);
        } else {//use local url as image source
            openApp.setLocalPic(localUrl);
        }
        return ArticleGsonHelper.toString(new NewsElement("openApp", openApp));
    }

    /**
     * hot and people comments
     *
     * @param data comments
     * @return comment element, or null if there are no comments
     */
    public NewsElement getHotCommentsJson(NewsCommentBean data, ArrayList<String> urls) {
        // VIP comments (vlist) take precedence and yield "people_comments"; otherwise the hot list
        // yields "hot_comments". Non-blank avatars are resolved and queued when not cached, times
        // are formatted, and null is returned when the chosen list is empty.
        List<NewsCommentBean.DataBean.CommentItemBean> vlist;
        boolean isMineComment = false;//VIP comments
        if (data.getData().getVlist() != null && data.getData().getVlist().size() > 0) {
            isMineComment = true;
            vlist = data.getData().getVlist();
        } else {
            vlist = data.getData().getCmnthotList();
        }
        if (vlist != null && !vlist.isEmpty()) {
            for (NewsCommentBean.DataBean.CommentItemBean item : vlist) {
                String imgUrl = item.getWbProfileImg();
                if (!ArticleTextUtils.isEmptyOrBlank(imgUrl)) {
                    String imgLocalUrl = callback.getFileFromCachePrefixFileScheme(imgUrl);
                    item.setLocalWbProfileImg(imgLocalUrl);
                    if (ArticleTextUtils.isEmpty(imgLocalUrl)) {
                        urls.add(imgUrl);
                    }
                }
                item.setJsTime(ArticleSDKUtils.getCommentsTime(item.getTime()));
            }
            if (isMineComment) {
                return new NewsElement("people_comments", vlist);
            }
            return new NewsElement("hot_comments", vlist);
        }
        return null;
    }

    /**
     * unique container to share data
     *
     * @return share data
     */
    public ShareH5Data getNeedShareData() {
        // Weibo sharing is always on and QQ off. With WeChat installed, both WeChat and
        // friend-circle are enabled, then WeChat alone is turned off if the API is unsupported;
        // with no state or no install both are left unset.
        ShareH5Data shareH5Data = new ShareH5Data();
        shareH5Data.setWeibo(1);
        shareH5Data.setQq(0);
        //WX installed enables WX's friend and friend circle share
        WeChatAppInstalledState mWeixinBtnState = callback.checkWXAppState();
        if (mWeixinBtnState != null && mWeixinBtnState.isWXAppInstalled()) {
            shareH5Data.setWeixin(1);
            shareH5Data.setFriends(1);
            if (!mWeixinBtnState.isWXAppSupportAPI()) {
                shareH5Data.setWeixin(0);
            }
        }
        return shareH5Data;
    }


    /**
     * picture ad banners
     *
     * @param adList ads
     * @return ad element
     */
    public NewsElement getNewsContentAdJson(ContentBottomAds.AdsList adList, ArrayList<String> urls) {
        // Each banner height is the ceiling of picWidth × 130 / 280, e.g. 720 gives 93600 / 280 =
        // 334 with remainder 80, so 335. The picture URL comes from ktitle through
        // refactorImageUrl_1_0, and an empty banner list yields an element with no picture list.
        JsonBottomAd bottomAds = new JsonBottomAd();
        List<ContentBottomAds.AdsContent> adsContents = adList.getBottomBanner();
        if(adsContents.size() > 0) {
            List<JsonBottomAd.JsonBottomBannerAd> jsonBottomAds = new ArrayList<>();
            //bottom ad
            for (int i = 0, size = adsContents.size(); i < size; i++) {
                JsonBottomAd.JsonBottomBannerAd jsonBottomAd = new JsonBottomAd.JsonBottomBannerAd();
                String url = adsContents.get(i).getKtitle();
                int defaultHeight = hTML5NewsImageSizeConfig.getPicWidth() * 130;
                int iRealHeight = (int) (defaultHeight / 280.0);
                int height = hTML5NewsImageSizeConfig.getPicWidth() * 130;
                int width = 280;
                // The sign of the remainder height − iRealHeight × 280 decides the step: positive
                // adds 1, so a non-exact division rounds up; zero leaves the exact quotient.
                iRealHeight += (height - iRealHeight * width > 0) ? 1 : (height - iRealHeight * width < 0) ? -1 : 0;
                jsonBottomAd.setHeight(iRealHeight);
                String backupUrl = ArticleContentImageUrlHelper.refactorImageUrl_1_0(url);//make picture small change
                String filePrefixUrl = callback.getFileFromCachePrefixFileScheme(backupUrl);//return null if not in CaChe
                jsonBottomAd.setPic(backupUrl);
                if (ArticleTextUtils.isEmpty(filePrefixUrl)) {
                    urls.add(backupUrl);
                } else {
                    jsonBottomAd.setLocalPic(filePrefixUrl);
                }
                jsonBottomAd.setIndex(i);
                jsonBottomAds.add(jsonBottomAd);
            }
            bottomAds.setPic(jsonBottomAds);
        }
        return new NewsElement("ad_spread_pic", bottomAds);
    }

    /**
     * text ad banners
     *
     * @param adList ads
     * @return ad element
     */
    public NewsElement getNewsContentTextAdJson(ContentBottomAds.AdsList adList) {
        // Copies each text ad's ktitle as its title with its position as index; an empty list
        // yields an element with no text list.
        JsonBottomAd bottomAds = new JsonBottomAd();
        List<ContentBottomAds.AdsContent> adsContents = adList.getBottomText();
        if(adsContents.size() > 0) {
            List<JsonBottomAd.JsonBottomTextAd> jsonBottomAds = new ArrayList<>();
            //bottom text ad
            for (int i = 0, size = adsContents.size(); i < size; i++) {
                JsonBottomAd.JsonBottomTextAd jsonBottomAd = new JsonBottomAd.JsonBottomTextAd();
                String title = adsContents.get(i).getKtitle();
                jsonBottomAd.setTitle(title);
                jsonBottomAd.setIndex(i);
                jsonBottomAds.add(jsonBottomAd);
            }
            bottomAds.setText(jsonBottomAds);
        }
        return new NewsElement("ad_spread_text", bottomAds);
    }


    /**
     * get h5 attitude data
     *
     * @param careConfig support config
     * @return support element
     */
    public NewsElement getNewsSupport(CareConfigBean careConfig, int iTotal, int index) {
        // Resolves the icon and the day and night animation images to local paths but queues
        // nothing for download; total and current are passed through unchanged.
        String showIcon = careConfig.getShowIcon();
        String showStyle = careConfig.getShowStyle();
        String showStyleNight = careConfig.getShowStyleNight();
        String iconPath = callback.getFileFromCachePrefixFileScheme(showIcon);
        String stylePath = callback.getFileFromCachePrefixFileScheme(showStyle);
        String styleNightPath = callback.getFileFromCachePrefixFileScheme(showStyleNight);
        NewsAttitude.SupportH5JsonData supportH5Data = new NewsAttitude.SupportH5JsonData();
        supportH5Data.setButtonPic(showIcon);
        supportH5Data.setLocalButtonPic(iconPath);
        supportH5Data.setDayAnimatePic(showStyle);
        supportH5Data.setLocalDayAnimatePic(stylePath);
        supportH5Data.setNightAnimatePic(showStyleNight);
        supportH5Data.setLocalNightAnimatePic(styleNightPath);
        supportH5Data.setTitle(careConfig.getShowText());
        supportH5Data.setTotal(iTotal);
        supportH5Data.setCurrent(index);
        return new NewsElement("iSupport", supportH5Data);
    }

    /**
     * get small image width
     *
     * @return small image width
     */
    public int getSmallPicWidth() {
        // The configured width is cached after the first read; if config returns 0 it is read
        // again on each call.
        if (smallPicWidth == 0) {
            smallPicWidth = hTML5NewsImageSizeConfig.getPicWidth();
        }
        return smallPicWidth;
    }
}
