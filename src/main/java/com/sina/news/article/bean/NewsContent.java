/*
 * Holds one news article as a tree of plain data objects. NewsContent wraps a single Data, and
 * Data points to banners, title picture, picture, video, audio, vote, weibo, live, recommendation,
 * special-content and extension modules. Each module is usually a small wrapper that pairs a type
 * string with one payload object or a list of them. Most object and list getters create and store
 * an empty instance when their field is null, so callers can chain calls without null checks, and
 * items they add to a returned list stay in the tree. Plain setters store whatever they get, null
 * included, so a null set is replaced by a fresh empty value on the next get; the exceptions and
 * the getters that return raw fields are noted where they occur.
 */
package com.sina.news.article.bean;

import com.sina.news.article.util.ArticleTextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object of the tree: one Data payload plus a processed flag that lives beside it. Read
 * access goes through getData, which builds the payload on demand, so a NewsContent created with
 * no payload still answers every chained getter with empty defaults instead of failing.
 */
public class NewsContent extends BaseBean {

    public static final int STATUS_FROM_WEB = 302;
    
    private Data data;
    /**
     * Starts false and changes only through setProcessed; no method in this class sets it, so it
     * records only what a caller has chosen to mark. It is not transient, so it is kept along with
     * the payload wherever field state is copied.
     */
    private boolean isProcessed;
    /**
     * Never returns null. A missing payload is replaced by an empty Data that is stored in the
     * field, so edits made through the returned object persist and later calls return that same
     * instance. After setData(null), the next call builds a new empty Data and any earlier edits
     * made through the old one are no longer reachable from here.
     */
    public Data getData() {
        if (data == null)
            data = new Data();
        return data;
    }
    
    public boolean isProcessed() {
        return isProcessed;
    }

    public void setData(Data data) {
        this.data = data;
    }
    
    public void setProcessed(boolean isProcessed) {
        this.isProcessed = isProcessed;
    }

    /**
     * Share text, link, picture and title, each returned exactly as set, so any getter may return
     * null. Unlike most types in this tree it declares no serialVersionUID, so Java serialization
     * computes one from the class shape and any change to its members changes that value.
     * Data.getShareInfo does not create one on demand either.
     */
    public static class ShareInfo implements Serializable {
        private String intro;
        private String link;
        private String pic;
        private String title;
        
        public String getIntro() {
            return intro;
        }
        public String getLink() {
            return link;
        }
        public String getPic() {
            return pic;
        }
        public String getTitle() {
            return title;
        }
        public void setIntro(String intro) {
            this.intro = intro;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public void setPic(String pic) {
            this.pic = pic;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Video details for a live item. Every string starts as an empty string, and five of the seven
     * setters (androidStream, flash, pic, type, url) turn null into an empty string, so those five
     * getters never return null. setOvx and setVid store their argument as is, so getOvx and
     * getVid can return null after a null set even though both fields start non-null.
     */
    public static class LiveVideoInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String url = "";
        private String flash = "";
        private String androidStream = "";
        private String pic = "";
        private String type = "";
        private String vid  = "";
        private String ovx = "";
        public String getAndroidStream() {
            return androidStream;
        }
        public String getFlash() {
            return flash;
        }
        public String getOvx() {
            return ovx;
        }
        public String getPic() {
            return pic;
        }
        public String getType() {
            return type;
        }
        public String getUrl() {
            return url;
        }
        public String getVid() {
            return vid;
        }
        public void setAndroidStream(String androidStream) {
            this.androidStream = androidStream == null ? "" : androidStream;
        }
        public void setFlash(String flash) {
            this.flash = flash == null ? "" : flash;
        }
        public void setOvx(String ovx) {
            this.ovx = ovx;
        }
        public void setPic(String pic) {
            this.pic = pic == null ? "" : pic;
        }
        public void setType(String type) {
            this.type = type == null ? "" : type;
        }
        public void setUrl(String url) {
            this.url = url == null ? "" : url;
        }
        public void setVid(String vid) {
            this.vid = vid;
        }
        
    }
    
    /**
     * Live item details. All string fields except id start as empty strings, but only setLive_type
     * and setMatch_id turn null into an empty string; title, intro and headpic take null as given,
     * and id has no default at all, so those four getters can return null. The two boolean flags
     * start false and only change through their setters.
     */
    public static class LiveInfo implements Serializable {
        
        private static final long serialVersionUID = 1L;
        private String live_type = "";
        private String match_id= "";
        private String title = "";
        private String intro = "";
        private String headpic="";
        /**
         * Starts as an empty LiveVideoInfo and is shared by two accessor pairs, video and
         * video_info. Both getters return this same object and both setters overwrite it, so
         * whichever setter runs last decides the value seen through either name.
         */
        private LiveVideoInfo video = new LiveVideoInfo();
        private String id;
        private boolean hasRecommend;
        private boolean hasLivevideo;
        
        public String getHeadpic() {
            return headpic;
        }
        public String getId() {
            return id;
        }
        public String getIntro() {
            return intro;
        }
        public String getLive_type() {
            return live_type;
        }
        public String getMatch_id() {
            return match_id;
        }
        public String getTitle() {
            return title;
        }
        public LiveVideoInfo getVideo() {
            return video;
        }
        /**
         * Second name for the same field that getVideo reads; both return the identical object, so
         * a change made through one is seen through the other.
         */
        public LiveVideoInfo getVideo_info() {
            return video;
        }
        
        public boolean isHasLivevideo() {
            return hasLivevideo;
        }
        
        public boolean isHasRecommend() {
            return hasRecommend;
        }
        
        public void setHasLivevideo(boolean hasLivevideo) {
            this.hasLivevideo = hasLivevideo;
        }
        
        public void setHasRecommend(boolean hasRecommend) {
            this.hasRecommend = hasRecommend;
        }
        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setIntro(String intro) {
            this.intro = intro;
        }
        public void setLive_type(String live_type) {
            this.live_type = live_type == null ? "" : live_type;
        }
        public void setMatch_id(String match_id) {
            this.match_id = match_id == null ? "" : match_id;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        /**
         * Stores null as given, so getVideo and getVideo_info can return null after this call.
         * setVideo_info below substitutes an empty LiveVideoInfo instead, so the two setters
         * differ only in how they treat null.
         */
        public void setVideo(LiveVideoInfo video) {
            this.video = video;
        }
        /**
         * A null argument yields a fresh empty LiveVideoInfo rather than keeping the old one, so
         * any video values stored earlier are dropped. A non-null argument is stored by reference,
         * and later edits to that object show through getVideo.
         */
        public void setVideo_info(LiveVideoInfo video_info) {
            this.video = video_info == null ? new LiveVideoInfo() : video_info;
        }
        
    }
    
    /**
     * Pairs a type string with one LiveInfo entry. Data keeps a list of these, and getData creates
     * and stores an empty LiveInfo when none is set, so a list element whose payload is absent
     * still reports empty strings for its type-like fields instead of throwing.
     */
    public static class LivesModule  implements Serializable {
        private static final long serialVersionUID = -4423713670904015739L;
        private LiveInfo data;
        private String type;
        /**
         * Creates the payload on first access and stores it, so repeated calls return the same
         * LiveInfo and edits to it persist.
         */
        public LiveInfo getData() {
            if (data == null)
                data = new LiveInfo();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(LiveInfo data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Superclass shared by WeiboGroupData, SingleWeiboData, PicsModule, PicsGroup, PicModule and
     * HdpicModuleData that carries one in-memory flag. It does not implement Serializable itself,
     * so under Java serialization its state is never written; when a subclass is deserialized,
     * this class's no-argument constructor runs and isNativeDeal comes back false.
     */
    public static class BaseModule {
        

        /**
         * Marked transient as well, so the flag is excluded from serialized state even where the
         * class hierarchy would otherwise include it. It starts false and changes only through
         * setNativeDeal; nothing in this file sets it.
         */
        private transient boolean isNativeDeal;

        public boolean isNativeDeal(){
            return isNativeDeal;
        }
        public void setNativeDeal(boolean isNativeDeal){
            this.isNativeDeal = isNativeDeal;
        }
    }
    /**
     * Plain video record with no default values, so every getter returns null until its setter is
     * called. Unlike LiveVideoInfo, none of its setters normalize null. localPic sits beside the
     * remote pic field; the two are stored independently and nothing here copies one into the
     * other.
     */
    public static class LiveVideo implements Serializable {
        private static final long serialVersionUID = -7415645793061807655L;
        private String androidStream;
        private String flash;
        private String ovx;
        private String pic;
        private String type;
        private String url;
        private String vid;
        private String localPic;
        public String getAndroidStream() {
            return androidStream;
        }
        public String getFlash() {
            return flash;
        }
        public String getLocalPic() {
            return localPic;
        }
        public String getOvx() {
            return ovx;
        }
        public String getPic() {
            return pic;
        }
        public String getType() {
            return type;
        }
        public String getUrl() {
            return url;
        }
        public String getVid() {
            return vid;
        }
        public void setAndroidStream(String androidStream) {
            this.androidStream = androidStream;
        }
        public void setFlash(String flash) {
            this.flash = flash;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setOvx(String ovx) {
            this.ovx = ovx;
        }
        public void setPic(String pic) {
            this.pic = pic;
        }
        public void setType(String type) {
            this.type = type;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public void setVid(String vid) {
            this.vid = vid;
        }
        
    }
    
    /**
     * Holds the single video of a live module. getVideo creates and stores an empty LiveVideo when
     * missing, so a caller reading a field of the video gets null for that field rather than a
     * null video.
     */
    public static class LiveModuleData  implements Serializable {
        private static final long serialVersionUID = -4104335045101698713L;
        private LiveVideo video;
     

        public LiveVideo getVideo() {
            if (video == null)
                video = new LiveVideo();
            return video;
        }
        public void setVideo(LiveVideo video) {
            this.video = video;
        }
    }
    
    /**
     * Wrapper whose getData never returns null. Together with Data.getLiveModule and
     * LiveModuleData.getVideo, the chain getLiveModule().getData().getVideo() can be walked with
     * no checks, because each level creates and stores an empty object when missing; only the leaf
     * string values can be null.
     */
    public static class LiveModule implements Serializable {
        private static final long serialVersionUID = 4806216716167335885L;
        private LiveModuleData data;
        private String type;
        public LiveModuleData getData() {
            if (data == null)
                data = new LiveModuleData();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(LiveModuleData data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Results for one poll question, held separately from PollQuestion, which holds the options.
     * Both carry question, questionId and questionState; nothing in these classes joins a result
     * to its question, so any pairing by questionId is done by the caller.
     */
    public static class PollResult implements Serializable{
        private static final long serialVersionUID = 8887748280479305088L;
        private List<Result> answer;
        private String question;
        private int questionId;
        private String questionState;
        /**
         * An empty list of initial capacity 0 is created and stored when missing, so callers may
         * add Result entries to it and see them on later calls; the zero capacity means the first
         * add grows the list.
         */
        public List<Result> getAnswer() {
            if (answer == null)
                answer = new ArrayList<Result>(0);
            return answer;
        }
        public String getQuestion() {
            return question;
        }
        public int getQuestionId() {
            return questionId;
        }
        public String getQuestionState() {
            return questionState;
        }
        public void setAnswer(List<Result> answer) {
            this.answer = answer;
        }
        public void setQuestion(String question) {
            this.question = question;
        }
        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
        public void setQuestionState(String questionState) {
            this.questionState = questionState;
        }
    }
    
    /**
     * One poll question with its options in answer. least and most are kept as strings and
     * checkNull as an int; this class only stores them and applies no range or count rule of its
     * own, so any limits on how many options may be chosen are checked elsewhere.
     */
    public static class PollQuestion implements Serializable{
        private static final long serialVersionUID = -4513794914993744474L;
        private List<Option> answer;
        private int checkNull;
        private String least;
        private String most;
        private String question;
        private int questionId;
        private String questionState;
        /**
         * Lazily creates and stores an empty option list, so iteration over a question with no
         * options simply runs zero times.
         */
        public List<Option> getAnswer() {
            if (answer == null)
                answer = new ArrayList<Option>(0);
            return answer;
        }
        public int getCheckNull() {
            return checkNull;
        }
        public String getLeast() {
            return least;
        }
        public String getMost() {
            return most;
        }
        public String getQuestion() {
            return question;
        }
        public int getQuestionId() {
            return questionId;
        }
        public String getQuestionState() {
            return questionState;
        }
        public void setAnswer(List<Option> answer) {
            this.answer = answer;
        }
        public void setCheckNull(int checkNull) {
            this.checkNull = checkNull;
        }
        public void setLeast(String least) {
            this.least = least;
        }
        public void setMost(String most) {
            this.most = most;
        }
        public void setQuestion(String question) {
            this.question = question;
        }
        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
        public void setQuestionState(String questionState) {
            this.questionState = questionState;
        }
    }
    /**
     * Poll container with separate lists for questions and results, both created and stored on
     * first access. Voter counts (voterNum, trustVoterNum) are kept as strings, so any arithmetic
     * on them needs parsing by the caller; pkStyleFlag is an int whose values this class does not
     * interpret.
     */
    public static class Vote implements Serializable {
        private static final long serialVersionUID = -7751371416436206088L;
        private int pkStyleFlag;
        private String pollId;
        private String pollName;
        private List<PollQuestion> pollQuestion;
        private List<PollResult> pollResult;
        private String pollState;
        private String trustVoterNum;
        private String voteId;
        private String voteUrl;
        private String voterNum;
        public int getPkStyleFlag() {
            return pkStyleFlag;
        }
        public String getPollId() {
            return pollId;
        }
        public String getPollName() {
            return pollName;
        }
        public List<PollQuestion> getPollQuestion() {
            if (pollQuestion == null)
                pollQuestion = new ArrayList<PollQuestion>(0);
            return pollQuestion;
        }
        public List<PollResult> getPollResult() {
            if (pollResult == null)
                pollResult = new ArrayList<PollResult>(0);
            return pollResult;
        }
        public String getPollState() {
            return pollState;
        }
        public String getTrustVoterNum() {
            return trustVoterNum;
        }
        public String getVoteId() {
            return voteId;
        }
        public String getVoteUrl() {
            return voteUrl;
        }
        public String getVoterNum() {
            return voterNum;
        }
        public void setPkStyleFlag(int pkStyleFlag) {
            this.pkStyleFlag = pkStyleFlag;
        }
        public void setPollId(String pollId) {
            this.pollId = pollId;
        }
        public void setPollName(String pollName) {
            this.pollName = pollName;
        }
        public void setPollQuestion(List<PollQuestion> pollQuestion) {
            this.pollQuestion = pollQuestion;
        }
        public void setPollResult(List<PollResult> pollResult) {
            this.pollResult = pollResult;
        }
        public void setPollState(String pollState) {
            this.pollState = pollState;
        }
        public void setTrustVoterNum(String trustVoterNum) {
            this.trustVoterNum = trustVoterNum;
        }
        public void setVoteId(String voteId) {
            this.voteId = voteId;
        }
        public void setVoteUrl(String voteUrl) {
            this.voteUrl = voteUrl;
        }
        public void setVoterNum(String voterNum) {
            this.voterNum = voterNum;
        }
    }
    
    /**
     * Download and launch details for an external app. openUrl is created as an empty list when
     * missing, so callers can iterate it without a null check; the other fields, miniVer included,
     * are strings returned exactly as set and can be null.
     */
    public static class AppDownInfo implements Serializable {
        private static final long serialVersionUID = 6879747153115678355L;
        private String appName;
        private String dlUrl;
        private String dlUrlShare;
        private String miniVer;
        private List<String> openUrl;
        private String packName;
        public String getAppName() {
            return appName;
        }
        public String getDlUrl() {
            return dlUrl;
        }
        public String getDlUrlShare() {
            return dlUrlShare;
        }
        public String getMiniVer() {
            return miniVer;
        }
        public List<String> getOpenUrl() {
            if (openUrl == null)
                openUrl = new ArrayList<String>(0);
            return openUrl;
        }
        public String getPackName() {
            return packName;
        }
        public void setAppName(String appName) {
            this.appName = appName;
        }
        public void setDlUrl(String dlUrl) {
            this.dlUrl = dlUrl;
        }
        public void setDlUrlShare(String dlUrlShare) {
            this.dlUrlShare = dlUrlShare;
        }
        public void setMiniVer(String miniVer) {
            this.miniVer = miniVer;
        }
        public void setOpenUrl(List<String> openUrl) {
            this.openUrl = openUrl;
        }
        public void setPackName(String packName) {
            this.packName = packName;
        }
    }
    
    /**
     * Wraps the list of OpenApp entries with a type string. The list is created and stored on
     * first access, and ExtInfo.getOpenAppData does the same for this wrapper, so the path from
     * ExtInfo to an OpenApp list never yields null.
     */
    public static class OpenAppData implements Serializable{
        private static final long serialVersionUID = -6028009805473019056L;
        private List<OpenApp> data;
        private String type;
        public List<OpenApp> getData() {
            if (data == null)
                data = new ArrayList<OpenApp>(0);
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(List<OpenApp> data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
        
    }
    
    /**
     * Wraps one Subscribe entry with a type string; getData creates and stores an empty Subscribe
     * when missing. Data also has its own Subscribe under getChannel, separate from this one
     * inside ExtInfo.
     */
    public static class ChannelData implements Serializable {
        private static final long serialVersionUID = -7155063891674001292L;
        private Subscribe data;
        private String type;
        public Subscribe getData() {
            if (data == null)
                data = new Subscribe();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(Subscribe data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Extension block holding a channel and an open-app section, both created and stored on first
     * access. The open-app accessors are named getOpenAppData and setOpenAppData while the field
     * is openApp, so under JavaBeans naming the property is openAppData, whereas anything that
     * reads fields directly sees the name openApp.
     */
    public static class ExtInfo implements Serializable {
        private static final long serialVersionUID = 4811435292354051527L;
        private ChannelData channel;
        private OpenAppData openApp;
        public ChannelData getChannel() {
            if (channel == null)
                channel = new ChannelData();
            return channel;
        }
        public OpenAppData getOpenAppData() {
            if (openApp == null)
                openApp = new OpenAppData();
            return openApp;
        }
        public void setChannel(ChannelData channel) {
            this.channel = channel;
        }
        public void setOpenAppData(OpenAppData openApp) {
            this.openApp = openApp;
        }
        
    }
    
    /**
     * One item of a deep-read module. pubDate and totalComment are ints with no conversion here.
     * localPic and localAuthorPic sit beside the remote picture fields authorPic and kpic and are
     * only stored and returned; nothing in this class fills them from the remote values.
     */
    public static class DeepRead implements Serializable{
        private static final long serialVersionUID = -2906228191674925173L;
        private String authorPic;
        private String localAuthorPic;
        private String id;
        private String kpic;
        private String localPic;
        private int pubDate;
        private String source;
        private String summary;
        private String title;
        private int totalComment;
        private String url;
        /**
         * Written only by setKpic and never read by any accessor, so it always holds the last
         * value passed to setKpic, or null if that was never called.
         */
        private String pic;
        
        public String getAuthorPic() {
            return authorPic;
        }
        public String getId() {
            return id;
        }
        public String getKpic() {
            return kpic;
        }
        public String getLocalAuthorPic() {
            return localAuthorPic;
        }
        public String getLocalPic() {
            return localPic;
        }
        public int getPubDate() {
            return pubDate;
        }
        public String getSource() {
            return source;
        }
        public String getSummary() {
            return summary;
        }
        public String getTitle() {
            return title;
        }
        public int getTotalComment() {
            return totalComment;
        }
        public String getUrl() {
            return url;
        }
        public void setAuthorPic(String authorPic) {
            this.authorPic = authorPic;
        }
        public void setId(String id) {
            this.id = id;
        }
        /**
         * Keeps the private pic field in step with kpic. Because pic has no getter, the copy is
         * visible only to code that reads fields directly rather than through accessors.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }
        public void setLocalAuthorPic(String localAuthorPic) {
            this.localAuthorPic = localAuthorPic;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }
        public void setSource(String source) {
            this.source = source;
        }
        public void setSummary(String summary) {
            this.summary = summary;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setTotalComment(int totalComment) {
            this.totalComment = totalComment;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
    
    /**
     * Titled group of DeepRead items with a showType int and a type string. The item list is
     * created and stored on first access, and Data keeps a list of these groups, so a caller can
     * walk both levels without null checks.
     */
    public static class DeepReadModuleData implements Serializable {
        private static final long serialVersionUID = 7393989442912957403L;
        private List<DeepRead> data;
        private int showType;
        private String title;
        private String type;
        public List<DeepRead> getData() {
            if (data == null)
                data = new ArrayList<DeepRead>(0);
            return data;
        }
        public int getShowType() {
            return showType;
        }
        public String getTitle() {
            return title;
        }
        public String getType() {
            return type;
        }
        public void setData(List<DeepRead> data) {
            this.data = data;
        }
        public void setShowType(int showType) {
            this.showType = showType;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Free-form special block made of a content string, a styleType and a modelName. Only
     * styleType and content take part in the validity check below; modelName is stored and
     * returned but never consulted.
     */
    public static class SpecialContent implements Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private String modelName;
        private String styleType;
        public String getContent() {
            return content;
        }
        public String getModelName() {
            return modelName;
        }
        public String getStyleType() {
            return styleType;
        }
        /**
         * Returns true when either styleType or content counts as empty under
         * ArticleTextUtils.isEmpty, so both must be filled for the block to be usable. For
         * example, with styleType and content both non-empty it returns false; if content is empty
         * while styleType is not, it returns true.
         */
        public boolean isInvalid() {
            return ArticleTextUtils.isEmpty(styleType)
                    || ArticleTextUtils.isEmpty(content);
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }
    }

    /**
     * Wraps one SpecialContent with a type string; getData creates and stores an empty
     * SpecialContent when missing. Such an empty payload has unset styleType and content, so its
     * validity depends entirely on how ArticleTextUtils.isEmpty treats those unset values.
     */
    public static class SpecialContentData implements Serializable {
        private static final long serialVersionUID = 1L;
        private SpecialContent data;
        private String type;
        public SpecialContent getData() {
            if (data == null)
                data = new SpecialContent();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(SpecialContent data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Unlike the other wrappers in this tree, data here is a plain String rather than a nested
     * object, and it has no default, so getData can return null. Data.getEditQuestion creates this
     * wrapper on demand, but that does not fill its strings.
     */
    public static class EditQuestionData implements Serializable {
        private static final long serialVersionUID = 2242504275793906342L;
        private String data;
        private String title;
        private String type;
        public String getData() {
            return data;
        }
        public String getTitle() {
            return title;
        }
        public String getType() {
            return type;
        }
        public void setData(String data) {
            this.data = data;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * List of Weibo posts with a type string. Because it extends BaseModule, each instance also
     * carries the transient native-deal flag, and the post list is created and stored on first
     * access.
     */
    public static class WeiboGroupData extends BaseModule implements Serializable {
        private static final long serialVersionUID = 7511036700468268244L;
        private List<Weibo> data;
        private String type;
        public List<Weibo> getData() {
            if (data == null)
                data = new ArrayList<Weibo>(0);
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(List<Weibo> data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Summary of a single post. getUser creates and stores an empty User when missing, so user
     * fields can be read without a null check; text, pic and wapUrl have no defaults and can be
     * null. pubDate is an int with no conversion in this class.
     */
    public static class WeiboGroup implements Serializable {
        private static final long serialVersionUID = -21430177450456915L;
        private String pic;
        private int pubDate;
        private String text;
        private User user;
        private String wapUrl;
        public String getPic() {
            return pic;
        }
        public int getPubDate() {
            return pubDate;
        }
        public String getText() {
            return text;
        }
        public User getUser() {
            if (user == null)
                user = new User();
            return user;
        }
        public String getWapUrl() {
            return wapUrl;
        }
        public void setPic(String pic) {
            this.pic = pic;
        }
        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }
        public void setText(String text) {
            this.text = text;
        }
        public void setUser(User user) {
            this.user = user;
        }
        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
    }
    
    /**
     * Wraps one TitlePic with a type string; getData creates and stores an empty TitlePic when
     * missing, and Data.getTitlePic does the same for this wrapper, so the title picture's kpic
     * can be read through the whole chain without null checks.
     */
    public static class TitlePicData implements Serializable {
        private static final long serialVersionUID = 1499340426252694055L;
        private TitlePic data;
        private String type;
        public TitlePic getData() {
            if (data == null)
                data = new TitlePic();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(TitlePic data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    public static class TitlePic implements Serializable {
        private static final long serialVersionUID = 8384803153432906317L;
        private String extra;
        /**
         * Stored as a float, unlike the int heights of the other picture types here, so fractional
         * values survive and callers converting it to pixels must round it themselves.
         */
        private float height;
        private String kpic;
        private String localPic;
        
        /**
         * Deprecated copy of kpic that only setKpic writes and no accessor returns. getKpic's
         * null-to-empty replacement below does not update it, so after that replacement pic can
         * still be null.
         */
        @Deprecated
        private String pic;

        public String getExtra() {
            return extra;
        }
        public float getHeight() {
            return height;
        }
        /**
         * Replaces a null kpic with an empty string and stores it, so this getter never returns
         * null. The change is written back into the field, which means the first call also changes
         * the object's state.
         */
        public String getKpic() {
            if (kpic == null)
                kpic = "";
            return kpic;
        }
        public String getLocalPic() {
            return localPic;
        }
        public void setExtra(String extra) {
            this.extra = extra;
        }
        public void setHeight(float height) {
            this.height = height;
        }
        /**
         * Writes the same value to kpic and the deprecated pic field, so the two agree after each
         * call; passing null stores null in both, and the next getKpic call then turns only kpic
         * into an empty string.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
    }
    
    /**
     * Wraps a list of keyword strings with a type string. The list is created with capacity 0 and
     * stored on first access, so callers can add keys to it and see them on later calls.
     */
    public static class KeysData implements Serializable {
        private static final long serialVersionUID = 4286492718449761624L;
        private List<String> data;
        private String type;
        public List<String> getData() {
            if (data == null)
                data = new ArrayList<String>(0);
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(List<String> data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Wraps the list of Recommend entries with a type string; the list is created and stored on
     * first access, and Data.getRecommend creates this wrapper on demand, so the list is always
     * reachable without null checks.
     */
    public static class RecommendData implements Serializable {
        private static final long serialVersionUID = 8681894559353570408L;
        private List<Recommend> data;
        private String type;
        public List<Recommend> getData() {
            if (data == null)
                data = new ArrayList<Recommend>(0);
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(List<Recommend> data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * One Weibo post with a type string. It extends BaseModule, so it carries the transient
     * native-deal flag, and getData creates and stores an empty Weibo when missing.
     */
    public static class SingleWeiboData extends BaseModule implements Serializable {
        private static final long serialVersionUID = 944610515233927548L;
        private Weibo data;
        private String type;
        public Weibo getData() {
            if (data == null)
                data = new Weibo();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(Weibo data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Wraps one Audio entry with a type string. getData creates and stores an empty Audio when
     * missing; that Audio's title and url getters then return empty strings rather than null.
     */
    public static class AudioData implements Serializable {
        private static final long serialVersionUID = -2033322456298428514L;
        private Audio data;
        private String type;
        
        public Audio getData() {
            if (data == null)
                data = new Audio();
            return data;
        }
        public String getType() {
            return type;
        }
        
        public void setData(Audio data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Wraps one Vote with a type string; getData creates and stores an empty Vote when missing,
     * whose question and result lists are in turn created on demand.
     */
    public static class VoteData implements Serializable {
        private static final long serialVersionUID = -2673224701820116554L;
        private Vote data;
        private String type;
        public Vote getData() {
            if(data == null)
                data = new Vote();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(Vote data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Promotional entry for an external app, with separate text sets for the download and open
     * cases and download details under android. getAndroid creates and stores an empty AppDownInfo
     * when missing, so download fields can be read without a null check; all other strings are
     * returned as set and may be null.
     */
    public static class OpenApp implements Serializable {
        private static final long serialVersionUID = 5597718924804122642L;
        private AppDownInfo android;
        private String btnText;
        private String dlBtnText;
        private String dlIntro;
        private String dlText;
        private String icon;
        private String openBtnText;
        private String openIntro;
        private String openText;
        private String pic;
        private String appid;
        private String inChannel;
        
        /**
         * Both fields are transient, so Java serialization skips them: after a round trip
         * isInstalled reads false and index reads 0 until set again. localPic below is not
         * transient and is written with the other fields.
         */
        private transient boolean isInstalled;
        private transient int index;
        private String localPic;
        
        public AppDownInfo getAndroid() {
            if (android == null)
                android = new AppDownInfo();
            return android;
        }
        public String getAppid() {
            return appid;
        }
        public String getBtnText() {
            return btnText;
        }
        public String getDlBtnText() {
            return dlBtnText;
        }
        public String getDlIntro() {
            return dlIntro;
        }
        public String getDlText() {
            return dlText;
        }
        public String getIcon() {
            return icon;
        }
        public String getInChannel() {
            return inChannel;
        }
        public int getIndex() {
            return index;
        }
        public String getLocalPic() {
            return localPic;
        }
        public String getOpenBtnText() {
            return openBtnText;
        }
        public String getOpenIntro() {
            return openIntro;
        }
        public String getOpenText() {
            return openText;
        }
        public String getPic() {
            return pic;
        }
        public boolean isInstalled() {
            return isInstalled;
        }
        public void setAndroid(AppDownInfo android) {
            this.android = android;
        }
        public void setAppid(String appid) {
            this.appid = appid;
        }
        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
        public void setDlBtnText(String dlBtnText) {
            this.dlBtnText = dlBtnText;
        }
        public void setDlIntro(String dlIntro) {
            this.dlIntro = dlIntro;
        }
        public void setDlText(String dlText) {
            this.dlText = dlText;
        }
        public void setIcon(String icon) {
            this.icon = icon;
        }
        public void setInChannel(String inChannel) {
            this.inChannel = inChannel;
        }
        public void setIndex(int index) {
            this.index = index;
        }
        public void setInstalled(boolean isInstalled) {
            this.isInstalled = isInstalled;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setOpenBtnText(String openBtnText) {
            this.openBtnText = openBtnText;
        }
        public void setOpenIntro(String openIntro) {
            this.openIntro = openIntro;
        }
        public void setOpenText(String openText) {
            this.openText = openText;
        }
        public void setPic(String pic) {
            this.pic = pic;
        }
    }
    
    /**
     * One result row of a poll. percent, trustDigit and varCount are strings, so any arithmetic or
     * comparison needs parsing by the caller; answerId is an int that can be matched against
     * Option.getAnswerId.
     */
    public static class Result implements Serializable{
        private static final long serialVersionUID = -8337704019373507766L;
        private int answerId;
        private String name;
        private String percent;
        private String trustDigit;
        private String varCount;
        public int getAnswerId() {
            return answerId;
        }
        public String getName() {
            return name;
        }
        public String getPercent() {
            return percent;
        }
        public String getTrustDigit() {
            return trustDigit;
        }
        public String getVarCount() {
            return varCount;
        }
        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setPercent(String percent) {
            this.percent = percent;
        }
        public void setTrustDigit(String trustDigit) {
            this.trustDigit = trustDigit;
        }
        public void setVarCount(String varCount) {
            this.varCount = varCount;
        }
    }
    
    /**
     * Picture recommendation item with two lists of strings, monitor and pv. Both lists are
     * created and stored on first access, here with the default capacity rather than 0, so callers
     * can append to them directly and the entries persist.
     */
    public static class RecommendPicItem implements Serializable {
        private static final long serialVersionUID = 3803651764025210007L;
        private List<String> monitor;
        private List<String> pv;
        private String id;
        private String kpic;
        private String link;
        private String title;
        private String type;
        public String getId() {
            return id;
        }
        public String getKpic() {
            return kpic;
        }
        public String getLink() {
            return link;
        }
        public List<String> getMonitor() {
            if (monitor == null)
                monitor = new ArrayList<String>();
            return monitor;
        }
        public List<String> getPv() {
            if (pv == null)
                pv = new ArrayList<String>();
            return pv;
        }
        public String getTitle() {
            return title;
        }
        public String getType() {
            return type;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setKpic(String kpic) {
            this.kpic = kpic;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public void setMonitor(List<String> monitor) {
            this.monitor = monitor;
        }
        public void setPv(List<String> pv) {
            this.pv = pv;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Titled list of Pic entries with a type string, extending BaseModule for the native-deal
     * flag. The list is created and stored on first access. PicsGroup below has the same shape,
     * and Data keeps these under picsModule.
     */
    public static class PicsModule extends BaseModule implements Serializable{
        private static final long serialVersionUID = -7604221528321485595L;
        private List<Pic> data;
        private String title;
        private String type;
        public List<Pic> getData() {
            if (data == null)
                data = new ArrayList<Pic>(0);
            return data;
        }
        public String getTitle() {
            return title;
        }
        public String getType() {
            return type;
        }
        public void setData(List<Pic> data) {
            this.data = data;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Same shape as PicsModule: a titled, lazily created list of Pic entries plus the BaseModule
     * flag. Data uses this one type for two separate lists, hdpicsGroup and picsGroup, so items in
     * those lists cannot be told apart by their class.
     */
    public static class PicsGroup extends BaseModule implements Serializable {
        private static final long serialVersionUID = -3551605612244856529L;
        private List<Pic> data;
        private String title;
        private String type;
        public List<Pic> getData() {
            if (data == null)
                data = new ArrayList<Pic>(0);
            return data;
        }
        public String getTitle() {
            return title;
        }
        public String getType() {
            return type;
        }
        public void setData(List<Pic> data) {
            this.data = data;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Top banner image with int width and height and remote and local picture fields. Only kpic
     * and localPic have read access; the deprecated pic field is filled only by setKpic.
     */
    public static class TopBanner implements Serializable {
        private static final long serialVersionUID = -8907658070716582504L;
        private int height;
        private String kpic;
        private String localPic;
        private int width;
        @Deprecated
        private String pic;
        
        public int getHeight() {
            return height;
        }

        /**
         * The getter is spelled getKPic while the setter is setKpic; under JavaBeans naming these
         * describe two different properties, KPic and kpic, so anything matching getters to
         * setters by bean property name will not pair them.
         */
        public String getKPic() {
            return kpic;
        }

        public String getLocalPic() {
            return localPic;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Writes the same value into kpic and the deprecated pic field, so the two stay equal
         * after each call.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
    
    /**
     * Same dimensions and picture fields as TopBanner, but here pic is a normal field with its own
     * getter and setter, and setKpic does not touch it, so kpic and pic can hold different values.
     */
    public static class AdBanner implements Serializable {
        private static final long serialVersionUID = -8907658070716582504L;
        private int height;
        private String kpic;
        private String localPic;
        private String pic;
        private int width;
        public int getHeight() {
            return height;
        }
        public String getKpic() {
            return kpic;
        }
        public String getLocalPic() {
            return localPic;
        }
        public String getPic() {
            return pic;
        }
        public int getWidth() {
            return width;
        }
        public void setHeight(int height) {
            this.height = height;
        }
        public void setKpic(String kpic) {
            this.kpic = kpic;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setPic(String pic) {
            this.pic = pic;
        }
        public void setWidth(int width) {
            this.width = width;
        }
    }
    
    /**
     * Wraps one TopBanner with a type string; getData creates and stores an empty TopBanner when
     * missing, whose width and height then read 0.
     */
    public static class TopBannerData implements Serializable {
        private static final long serialVersionUID = 6059639938523032421L;
        private TopBanner data;
        private String type;
        public TopBanner getData() {
            if(data == null)
                data = new TopBanner();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(TopBanner data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Wraps one AdBanner with a type string; getData creates and stores an empty AdBanner when
     * missing, and Data.getAdBanner does the same for this wrapper.
     */
    public static class AdBannerData implements Serializable {
        private static final long serialVersionUID = 6590791362612867646L;
        private AdBanner data;
        private String type;
        public AdBanner getData() {
            if(data == null)
                data = new AdBanner();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(AdBanner data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * One selectable answer of a PollQuestion. answerId is the int that Result.getAnswerId also
     * carries; answerState is a string this class does not interpret.
     */
    public static class Option implements Serializable{
        private static final long serialVersionUID = -1760984674938418338L;
        private int answerId;
        private String answerState;
        private String name;
        public int getAnswerId() {
            return answerId;
        }
        public String getAnswerState() {
            return answerState;
        }
        public String getName() {
            return name;
        }
        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }
        public void setAnswerState(String answerState) {
            this.answerState = answerState;
        }
        public void setName(String name) {
            this.name = name;
        }
    }
    
    /**
     * Author of a post. profileImageUrl and localProfileImageUrl are separate fields, and nothing
     * here copies one into the other. verifiedType is an int whose values this class does not
     * interpret. Getters return fields as set, so all strings can be null.
     */
    public static class User implements Serializable {
        private static final long serialVersionUID = 1L;
        private String description;
        private String id;
        private String localProfileImageUrl;
        private String name;
        private String profileImageUrl;
        private int verifiedType;
        public String getDescription() {
            return description;
        }
        public String getId() {
            return id;
        }
        public String getLocalProfileImageUrl() {
            return localProfileImageUrl;
        }
        public String getName() {
            return name;
        }
        public String getProfileImageUrl() {
            return profileImageUrl;
        }
        public int getVerifiedType() {
            return verifiedType;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setLocalProfileImageUrl(String localProfileImageUrl) {
            this.localProfileImageUrl = localProfileImageUrl;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setProfileImageUrl(String profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }
        public void setVerifiedType(int verifiedType) {
            this.verifiedType = verifiedType;
        }
    }
    
    /**
     * Post that another Weibo reposts. pics and user are created and stored on first access;
     * deleted is an int flag and jsPubDate a string kept beside the int pubDate, with no
     * conversion between them here.
     */
    public static class Retweeted implements Serializable {
        private static final long serialVersionUID = 1L;
        private int deleted;
        private String jsPubDate;
        private List<Pic> pics;
        private int pubDate;
        private String text;
        private User user;
        private String wapUrl;
        private String weiboId;
        public int getDeleted() {
            return deleted;
        }
        public String getJsPubDate() {
            return jsPubDate;
        }
        /**
         * Returns a stored empty list when none was set, so callers can add pictures to it and
         * they stay attached to this post.
         */
        public List<Pic> getPics() {
            if (pics == null)
                pics = new ArrayList<Pic>(0);
            return pics;
        }
        public int getPubDate() {
            return pubDate;
        }
        public String getText() {
            return text;
        }
        public User getUser() {
            if (user == null)
                user = new User();
            return user;
        }
        public String getWapUrl() {
            return wapUrl;
        }
        public String getWeiboId() {
            return weiboId;
        }
        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }
        public void setJsPubDate(String jsPubDate) {
            this.jsPubDate = jsPubDate;
        }
        public void setPics(List<Pic> pics) {
            this.pics = pics;
        }
        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }
        public void setText(String text) {
            this.text = text;
        }
        public void setUser(User user) {
            this.user = user;
        }
        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
        }
    }
    
    /**
     * Social post with counts, picture list, author and an optional reposted post. pics and user
     * are created on demand, but retweetedStatus is not, so only that one of its nested objects
     * can be null when read. groupIndex and index are plain ints that this class never computes.
     */
    public static class Weibo implements Serializable {
        private static final long serialVersionUID = 9018096575700051486L;
        private int comments;
        private int deleted;
        private int groupIndex;
        private int index;
        private String jsPubDate;
        private List<Pic> pics;
        private int pubDate;
        private int reposts;
        private Retweeted retweetedStatus;
        private String text;
        private User user;
        private String wapUrl;
        private int weiboArticle;
        private String weiboId;
        public int getComments() {
            return comments;
        }
        public int getDeleted() {
            return deleted;
        }
        public int getGroupIndex() {
            return groupIndex;
        }
        public int getIndex() {
            return index;
        }
        public String getJsPubDate() {
            return jsPubDate;
        }
        public List<Pic> getPics() {
            if (pics == null)
                pics = new ArrayList<Pic>(0);
            return pics;
        }
        public int getPubDate() {
            return pubDate;
        }
        public int getReposts() {
            return reposts;
        }
        /**
         * Returns the raw field with no default, so it is null for a post that reposts nothing or
         * whose reposted post was never set; callers check for null before reading from it.
         */
        public Retweeted getRetweetedStatus() {
            return retweetedStatus;
        }
        public String getText() {
            return text;
        }
        public User getUser() {
            if (user == null)
                user = new User();
            return user;
        }
        public String getWapUrl() {
            return wapUrl;
        }
        
        public int getWeiboArticle() {
            return weiboArticle;
        }
        
        public String getWeiboId() {
            return weiboId;
        }
        public void setComments(int comments) {
            this.comments = comments;
        }
        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }
        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }
        public void setIndex(int index) {
            this.index = index;
        }
        public void setJsPubDate(String jsPubDate) {
            this.jsPubDate = jsPubDate;
        }
        public void setPics(List<Pic> pics) {
            this.pics = pics;
        }
        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }
        public void setReposts(int reposts) {
            this.reposts = reposts;
        }
        public void setRetweetedStatus(Retweeted retweetedStatus) {
            this.retweetedStatus = retweetedStatus;
        }
        public void setText(String text) {
            this.text = text;
        }
        public void setUser(User user) {
            this.user = user;
        }
        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
        public void setWeiboArticle(int weiboArticle) {
            this.weiboArticle = weiboArticle;
        }
        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
        }
    }
    
    /**
     * Subscription channel card with button text, intro, remote kpic and localPic. Getters return
     * values as set, so any string can be null; Data and ChannelData each create an empty one on
     * demand.
     */
    public static class Subscribe implements Serializable {

        private static final long serialVersionUID = -4601179543219044460L;
        private String btnText;
        private String id;
        private String intro;
        private String kpic;
        private String localPic;
        private String name;
        public String getBtnText() {
            return btnText;
        }
        public String getId() {
            return id;
        }
        public String getIntro() {
            return intro;
        }
        public String getKpic() {
            return kpic;
        }
        public String getLocalPic() {
            return localPic;
        }
        public String getName() {
            return name;
        }
        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setIntro(String intro) {
            this.intro = intro;
        }
        public void setKpic(String kpic) {
            this.kpic = kpic;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setName(String name) {
            this.name = name;
        }
    }
    
    /**
     * Live reference attached to an article, made of text, matchId and type strings. Data.getLive
     * creates an empty one on demand, so isValid below is the way to tell whether any live data
     * was actually supplied.
     */
    public static class Live implements Serializable {
        private static final long serialVersionUID = 3850814952807751598L;
        private String matchId;
        private String text;
        private String type;
        public String getMatchId() {
            return matchId;
        }
        public String getText() {
            return text;
        }
        public String getType() {
            return type;
        }
        
        /**
         * Returns true when at least one of text, matchId or type is non-empty under
         * ArticleTextUtils.isEmpty; only all three empty gives false. For example, a non-empty
         * matchId with text and type empty gives true. This is looser than
         * SpecialContent.isInvalid, which needs two fields filled.
         */
        public boolean isValid() {
            return !ArticleTextUtils.isEmpty(text) || !ArticleTextUtils.isEmpty(matchId) || !ArticleTextUtils.isEmpty(type);
        }
        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
        public void setText(String text) {
            this.text = text;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Width and height pair held in the fields mWidth and mHeight, both 0 until set. The two
     * checks below are independent, and a size can fail both: 50 by 50 is neither valid nor zero.
     */
    public static class ImageSize implements Serializable {
        
        private static final long serialVersionUID = 3363671738015000013L;
        private int mHeight;
        private int mWidth;
        
        public int getHeight() {
            return mHeight;
        }
        public int getWidth() {
            return mWidth;
        }
        /**
         * Both sides must be at least 100. For example, 120 by 80 fails because the height is
         * short, while 100 by 100 passes; the bound is inclusive on each side.
         */
        public boolean isValid() {
            return mWidth >= 100 && mHeight >= 100;
        }
        
        /**
         * True when either side is 0, such as 0 by 300. Negative values are not treated as zero,
         * so minus 1 by 300 gives false here while still failing isValid.
         */
        public boolean isWidthOrHeightZero() {
            return mWidth == 0 || mHeight == 0;
        }
        
        public void setHeight(int mHeight) {
            this.mHeight = mHeight;
        }
        public void setWidth(int mWidth) {
            this.mWidth = mWidth;
        }
    }
     
    /**
     * Recommended article entry with both kpic and pic fields stored independently, and a localPic
     * beside them. isRead is not transient, so unlike OpenApp's install flag it is kept along with
     * the other fields when the object is serialized.
     */
    public static class Recommend implements Serializable {
        private static final long serialVersionUID = 208516756054038487L;
        private String category;
        private int comment;
        private String id;
        private String kpic;
        private String link;
        private String pic;
        private String title;
        private String localPic;
        private boolean isRead;
        
        public String getCategory() {
            return category;
        }
        public int getComment() {
            return comment;
        }
        public String getId() {
            return id;
        }
        public String getKpic() {
            return kpic;
        }
        public String getLink() {
            return link;
        }
        public String getLocalPic() {
            return localPic;
        }
        public String getPic() {
            return pic;
        }
        public String getTitle() {
            return title;
        }
        public boolean isRead() {
            return isRead;
        }
        public void setCategory(String category) {
            this.category = category;
        }
        public void setComment(int comment) {
            this.comment = comment;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setKpic(String kpic) {
            this.kpic = kpic;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setPic(String pic) {
            this.pic = pic;
        }
        public void setRead(boolean isRead) {
            this.isRead = isRead;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }
    
    /**
     * Picture used by several modules, posts and groups. It keeps remote url, kpic and gif
     * addresses beside local copies in localUrl, localPic and localGif, plus display sizes in
     * wrapWidth and wrapHeight that are independent of width and height. None of these are derived
     * from each other here; each is written only by its own setter, except the deprecated pic
     * field.
     */
    public static class Pic implements Serializable {
        private static final long serialVersionUID = -222632312376431220L;
        private String alt;
        private int count;
        private String gif;
        private int height;
        private int index;
        private int isCover;
        private String isSmall;
        private String kpic;
        private String url;
        private int width;
        private int groupIndex;
        private String localUrl;
        private String localPic;
        private String localGif;
        private int wrapHeight;
        private int wrapWidth;
        private boolean isHidden; 
        
        /**
         * Deprecated mirror of kpic that only setKpic writes and no accessor returns.
         */
        @Deprecated
        private String pic;
        
        public String getAlt() {
            return alt;
        }
        public int getCount() {
            return count;
        }
        public String getGif() {
            return gif;
        }
        public int getGroupIndex() {
            return groupIndex;
        }
        public int getHeight() {
            return height;
        }
        public int getIndex() {
            return index;
        }
        public int getIsCover() {
            return isCover;
        }
        public String getIsSmall() {
            return isSmall;
        }
        public String getKpic() {
            return kpic;
        }
        public String getLocalGif() {
            return localGif;
        }
        public String getLocalPic() {
            return localPic;
        }
        public String getLocalUrl() {
            return localUrl;
        }
        public String getUrl() {
            return url;
        }
        public int getWidth() {
            return width;
        }
        public int getWrapHeight() {
            return wrapHeight;
        }
        public int getWrapWidth() {
            return wrapWidth;
        }
        public boolean isHidden() {
            return isHidden;
        }
        
        /**
         * Checks the width alone against an inclusive bound of 100; height is ignored. For
         * example, width 100 with height 0 counts as valid, while width 99 does not, unlike
         * ImageSize.isValid, which also checks the height.
         */
        public boolean isValid() {
            return width >= 100;
        }
        
        public void setAlt(String alt) {
            this.alt = alt;
        }
        public void setCount(int count) {
            this.count = count;
        }
        public void setGif(String gif) {
            this.gif = gif;
        }
        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }
        public void setHeight(int height) {
            this.height = height;
        }
        public void setHidden(boolean isHidden) {
            this.isHidden = isHidden;
        }
        public void setIndex(int index) {
            this.index = index;
        }
        public void setIsCover(int isCover) {
            this.isCover = isCover;
        }
        public void setIsSmall(String isSmall) {
            this.isSmall = isSmall;
        }
        /**
         * Copies the same value into the deprecated pic field, so the two stay equal after each
         * call.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }
        public void setLocalGif(String localGif) {
            this.localGif = localGif;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public void setWidth(int width) {
            this.width = width;
        }
        public void setWrapHeight(int wrapHeight) {
            this.wrapHeight = wrapHeight;
        }
        public void setWrapWidth(int wrapWidth) {
            this.wrapWidth = wrapWidth;
        }
    }
    
    /**
     * Wraps one Pic with a type string and the BaseModule flag. getData creates and stores an
     * empty Pic when missing, which Data.getFirstImageUrl relies on so that a module without a
     * payload yields a null kpic rather than an exception.
     */
    public static class PicModule extends BaseModule implements Serializable {
        private static final long serialVersionUID = -450044245781315041L;
        private Pic data;
        private String type;
        public Pic getData() {
            if (data == null)
                data = new Pic();
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(Pic data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * Video descriptor with stream, flash and url addresses, remote pic and kpic fields and a
     * separate localPic. playNumber and runTime are strings, so callers parse them for any
     * arithmetic. Unlike Pic and TitlePic, setKpic here leaves pic alone, so the two can differ.
     */
    public static class Video implements Serializable {
        
        public static final int WIDTH = 280;
        public static final int HEIGHT = 210;
        
        private static final long serialVersionUID = 583778916245816425L;
        private String androidStream;
        private String flash;
        private String playNumber;
        private int groupIndex;
        private int height;
        private int index;
        private String kpic;
        private String pic;
        private String runTime;
        private String type;
        private String url;
        private boolean widtWidth;
        private String videoId;
        private int width;
        private String localPic;
        
        public String getAndroidStream() {
            return androidStream;
        }
        public String getFlash() {
            return flash;
        }
        public int getGroupIndex() {
            return groupIndex;
        }
        public int getHeight() {
            return height;
        }
        public int getIndex() {
            return index;
        }
        public String getKpic() {
            return kpic;
        }
        public String getLocalPic() {
            return localPic;
        }
        public String getPic() {
            return pic;
        }
        public String getPlayNumber() {
            return playNumber;
        }
        public String getRunTime() {
            return runTime;
        }
        public String getType() {
            return type;
        }
        public String getUrl() {
            return url;
        }
        public String getVideoId() {
            return videoId;
        }
        public int getWidth() {
            return width;
        }
        public void setAndroidStream(String androidStream) {
            this.androidStream = androidStream;
        }
        public void setFlash(String flash) {
            this.flash = flash;
        }
        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }
        public void setHeight(int height) {
            this.height = height;
        }
        public void setIndex(int index) {
            this.index = index;
        }
        public void setKpic(String kpic) {
            this.kpic = kpic;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
        public void setPic(String pic) {
            this.pic = pic;
        }
        public void setPlayNumber(String playNumber) {
            this.playNumber = playNumber;
        }
        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }
        public void setType(String type) {
            this.type = type;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
        public void setWidth(int width) {
            this.width = width;
        }
    }
    
    /**
     * Audio item with title, url, icon, icon text, runtime and a local copy of the icon. Only
     * getTitle and getUrl normalize null; icon, iconText, runtime and local_icon are returned as
     * set and can be null.
     */
    public static class Audio implements Serializable {
        private static final long serialVersionUID = -6861283511255441880L;
        private int index;
        private String icon;
        private String iconText;
        private String title;
        private String url;
        private String runtime;
        private String local_icon;

        public String getIcon() {
            return icon;
        }
        public String getIconText() {
            return iconText;
        }
        public int getIndex() {
            return index;
        }
        public String getLocal_icon() {
            return local_icon;
        }
        public String getRuntime() {
            return runtime;
        }
        public String getTitle() {
            // Replaces a null title with an empty string and stores it, so this getter never
            // returns null; the first call therefore also changes the object's state.
            if (title == null)
                title = "";
            return title;
        }
        public String getUrl() {
            // Same rule as getTitle: a null url becomes an empty string that is stored, so callers
            // can use the result without a null check, but they cannot tell a missing url from an
            // empty one.
            if (url == null)
                url = "";
            return url;
        }
        public void setIcon(String icon) {
            this.icon = icon;
        }
        public void setIconText(String iconText) {
            this.iconText = iconText;
        }
        public void setIndex(int index) {
            this.index = index;
        }
        public void setLocal_icon(String local_icon) {
            this.local_icon = local_icon;
        }
        public void setRuntime(String runtime) {
            this.runtime = runtime;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
    
    /**
     * Wraps a list of VideoList entries with a type string; the list is created and stored on
     * first access, and Data keeps a list of these modules.
     */
    public static class VideoModule implements Serializable {
        private static final long serialVersionUID = -3613105205188725127L;
        private List<VideoList> data;
        private String type;
        public List<VideoList> getData() {
            if (data == null)
                data = new ArrayList<VideoList>(0);
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(List<VideoList> data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
    
    /**
     * High-definition picture group entry with a cover list, a main pic, a count and link. covers
     * and pic are created and stored on first access, so callers can read a cover list or the main
     * picture's fields without null checks; count is stored as given and is not computed from
     * covers.
     */
    public static class HdpicModule implements Serializable {
        private static final long serialVersionUID = -5946024829698146765L;
        private int count;
        private List<Pic> covers;
        private int groupIndex;
        private int height;
        private String id;
        private int index;
        private String link;
        private Pic pic;
        private String title;
        
        public int getCount() {
            return count;
        }
        public List<Pic> getCovers() {
            if (covers == null)
                covers = new ArrayList<Pic>(0);
            return covers;
        }
        public int getGroupIndex() {
            return groupIndex;
        }
        public int getHeight() {
            return height;
        }
        public String getId() {
            return id;
        }
        public int getIndex() {
            return index;
        }
        public String getLink() {
            return link;
        }
        public Pic getPic() {
            if (pic == null)
                pic = new Pic();
            return pic;
        }
        public String getTitle() {
            return title;
        }
        public void setCount(int count) {
            this.count = count;
        }
        public void setCovers(List<Pic> covers) {
            this.covers = covers;
        }
        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }
        public void setHeight(int height) {
            this.height = height;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setIndex(int index) {
            this.index = index;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public void setPic(Pic pic) {
            this.pic = pic;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }
    
    /**
     * List of HdpicModule entries with a type string, extending BaseModule for the native-deal
     * flag. The list is created and stored on first access.
     */
    public static class HdpicModuleData extends BaseModule implements Serializable {
        private static final long serialVersionUID = -4236882820360555740L;
        private List<HdpicModule> data;
        private String type;
        public List<HdpicModule> getData() {
            if (data == null)
                data = new ArrayList<HdpicModule>(0);
            return data;
        }
        public String getType() {
            return type;
        }
        public void setData(List<HdpicModule> data) {
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Titled video entry. getVideoInfo creates and stores an empty Video when missing, so fields
     * of the video can be read with no null check; the title itself can be null.
     */
    public static class VideoList implements Serializable {
        private static final long serialVersionUID = -7436450603303089719L;
        private String title;
        private Video videoInfo;
        
        public String getTitle() {
            return title;
        }
        public Video getVideoInfo() {
            if (videoInfo == null)
                videoInfo = new Video();
            return videoInfo;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setVideoInfo(Video videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * Article payload that links every module type above. It does not implement Serializable,
     * unlike the nested value types. Most object and list getters create and store empty values on
     * demand; getShareInfo and the plain string and int getters return raw fields, and getTitle
     * turns null into an empty string.
     */
    public static class Data {
        private AdBannerData adBanner;
        private List<AudioData> audioModule;
        private String category;
        private Subscribe channel;
        private String commentChannel;
        private String commentStyle;
        private String commentid;
        private String comments;
        private String content;
        private String coverImg;
        private List<DeepReadModuleData> deepReadModule;
        private EditQuestionData editQuestion;
        /**
         * Int read and written only through its accessors; this class assigns no meaning to
         * particular values and performs no check on it.
         */
        private int errorCode;
        private ExtInfo extInfo;
        private String intro;
        private String link;
        private Live live;
        private String longTitle;
        private String newsId;
        private List<PicsModule> picsModule;
        private int pubDate;
        private RecommendData recommend;
        private List<RecommendPicItem> recommendPic;
        /**
         * The only nested object in this class with no on-demand default: getShareInfo returns
         * null when none was set.
         */
        private ShareInfo shareInfo;
        private String shareLead;
        private String source;
        private String title;
        private List<VoteData> votes;
        private KeysData keys;
        private List<WeiboGroupData> weiboGroup;
        private List<PicModule> pics;
        private List<HdpicModuleData> hdpicsModule;
        private List<PicsGroup> hdpicsGroup;
        private List<VideoModule> videosModule;
        private List<SingleWeiboData> singleWeibo;
        private List<PicsGroup> picsGroup;
        private TopBannerData topBanner;
        
        private List<SpecialContentData> specialContent;
        private LiveModule liveModule;
        private List<LivesModule> livesModule;
        private TitlePicData titlePic;
        /**
         * Cache filled by getFirstImageUrl or setFirstImageUrl. It is transient, so Java
         * serialization skips it and it starts out empty again after a round trip, which makes the
         * next getFirstImageUrl call recompute it from pics.
         */
        private transient String mFirstImageUrl;
        
        public AdBannerData getAdBanner() {
            if(adBanner == null)
                adBanner = new AdBannerData();
            return adBanner;
        }
        
        public List<AudioData> getAudioModule() {
            if(audioModule == null)
                audioModule = new ArrayList<AudioData>(0);
            return audioModule;
        }
        
        public String getCategory() {
            return category;
        }
        
        public Subscribe getChannel() {
            if (channel == null)
                channel = new Subscribe();
            return channel;
        }
        
        /**
         * Returns the long title only when isFoldTitle is true and the long title is non-empty
         * under ArticleTextUtils.isEmpty; otherwise it falls back to getTitle, which never returns
         * null. For example, isFoldTitle true with a non-empty long title returns the long title,
         * while isFoldTitle false returns the short title whatever the long title holds. The
         * foldTitle argument does not affect the result.
         */
        public String getCollectTitle(String foldTitle, boolean isFoldTitle) {
            String longTitle = getLongTitle();
            if (isFoldTitle && !ArticleTextUtils.isEmpty(longTitle))
                return longTitle;
            return getTitle();
        }
        
        public String getCommentChannel() {
            return commentChannel;
        }
        
        public String getCommentStyle() {
            return commentStyle;
        }
        
        public String getCommentid() {
            return commentid;
        }
        
        public String getComments() {
            return comments;
        }
        
        public String getContent() {
            return content;
        }
        
        public String getCoverImg() {
            return coverImg;
        }
        
        public List<DeepReadModuleData> getDeepReadModule() {
            if (deepReadModule == null)
                deepReadModule = new ArrayList<DeepReadModuleData>(0);
            return deepReadModule;
        }
        
        public EditQuestionData getEditQuestion() {
            if (editQuestion == null)
                editQuestion = new EditQuestionData();
            return editQuestion;
        }
        
        public int getErrorCode() {
            return errorCode;
        }
        
        public ExtInfo getExtInfo() {
            if(extInfo == null)
                extInfo = new ExtInfo();
            return extInfo;
        }
        
        // Caches the kpic of the first picture module, if any.
        public String getFirstImageUrl() {
            // Only a null cache triggers a lookup, so once a non-null value is stored, later
            // changes to pics are not reflected until setFirstImageUrl replaces it.
            if (mFirstImageUrl == null) {
                // Reads the field directly instead of calling getPics, so asking for the first
                // image does not create and store an empty pics list as a side effect.
                if (pics != null) {
                    for (PicModule pic : pics) {
                        // getData creates an empty Pic when the module has none, so a missing
                        // payload yields a null kpic rather than an exception; elements of pics
                        // must themselves be non-null, since the loop calls a method on each one
                        // it reaches.
                        mFirstImageUrl = pic.getData().getKpic();
                        // Only the first module is examined. If its kpic is null, the cache stays
                        // null and the whole lookup runs again on every call, returning null each
                        // time.
                        break;
                    }
                }
            }
            // Returns null when pics is null or empty, or when the first module has no kpic;
            // otherwise the first module's kpic.
            return mFirstImageUrl;
        }
        
        public List<PicsGroup> getHdpicsGroup() {
            if (hdpicsGroup == null)
                hdpicsGroup = new ArrayList<PicsGroup>(0);
            return hdpicsGroup;
        }
        
        public List<HdpicModuleData> getHdpicsModule() {
            if (hdpicsModule == null)
                hdpicsModule = new ArrayList<HdpicModuleData>(0);
            return hdpicsModule;
        }
        
        public String getIntro() {
            return intro;
        }
        
        public KeysData getKeys() {
            if (keys == null)
                keys = new KeysData();
            return keys;
        }
        
        public String getLink() {
            return link;
        }
        
        public Live getLive() {
            if (live == null)
                live = new Live();
            return live;
        }
        
        public LiveModule getLiveModule() {
            if (this.liveModule == null)
                this.liveModule = new LiveModule();
            return this.liveModule;
        }
        
        public List<LivesModule> getLivesModule() {
            if (livesModule == null)
                livesModule = new ArrayList<LivesModule>();
            return livesModule;
        }
        
        public String getLongTitle() {
            return longTitle;
        }

        public String getNewsId() {
            return newsId;
        }
        
        public List<PicModule> getPics() {
            if(pics == null)
                pics = new ArrayList<PicModule>(0);
            return pics;
        }
        
        public List<PicsGroup> getPicsGroup() {
            if (picsGroup == null)
                picsGroup = new ArrayList<PicsGroup>(0);
            return this.picsGroup;
        }
        
        public List<PicsModule> getPicsModule() {
            if (this.picsModule == null)
                picsModule = new ArrayList<PicsModule>(0);
            return this.picsModule;
        }
        
        public int getPubDate() {
            return pubDate;
        }
        
        public RecommendData getRecommend() {
            if (recommend == null)
                recommend = new RecommendData();
            return recommend;
        }
        
        public List<RecommendPicItem> getRecommendPic() {
            if (recommendPic == null)
                recommendPic = new ArrayList<RecommendPicItem>();
            return recommendPic;
        }
        
        /**
         * Returns the raw field, so callers check for null before reading share details.
         */
        public ShareInfo getShareInfo() {
            return shareInfo;
        }
        
        public String getShareLead() {
            return shareLead;
        }
        
        public List<SingleWeiboData> getSingleWeibo() {
            if (singleWeibo == null)
                singleWeibo = new ArrayList<SingleWeiboData>(0);
            return this.singleWeibo;
        }
        
        public String getSource() {
            return source;
        }
        
        public List<SpecialContentData> getSpecialContent() {
            if (specialContent == null) {
                specialContent = new ArrayList<SpecialContentData>(0);
            }
            return specialContent;
        }
        
        /**
         * Replaces a null title with an empty string and stores it, so this getter never returns
         * null and getCollectTitle can rely on it; the replacement changes the object's state on
         * first call.
         */
        public String getTitle() {
            if (title == null)
                title = "";
            return title;
        }
        
        public TitlePicData getTitlePic() {
            if(titlePic == null)
                titlePic = new TitlePicData();
            return this.titlePic;
        }
        
        public TopBannerData getTopBanner() {
            if (topBanner == null)
                topBanner = new TopBannerData();
            return topBanner;
        }

        public List<VideoModule> getVideosModule() {
            if (videosModule == null)
                videosModule = new ArrayList<VideoModule>(0);
            return this.videosModule;
        }
        
        public List<VoteData> getVotes() {
            if (votes == null)
                votes = new ArrayList<VoteData>(0);
            return votes;
        }
        
        public List<WeiboGroupData> getWeiboGroup() {
            if(weiboGroup == null)
                weiboGroup = new ArrayList<WeiboGroupData>(0);
            return weiboGroup;
        }
        
        public void setAdBanner(AdBannerData adBanner) {
            this.adBanner = adBanner;
        }
        
        public void setAudioModule(List<AudioData> audioModule) {
            this.audioModule = audioModule;
        }
        public void setCategory(String category) {
            this.category = category;
        }
        public void setChannel(Subscribe channel) {
            this.channel = channel;
        }
        public void setCommentChannel(String commentChannel) {
            this.commentChannel = commentChannel;
        }
        public void setCommentStyle(String commentStyle) {
            this.commentStyle = commentStyle;
        }
        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }
        public void setComments(String comments) {
            this.comments = comments;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }
        public void setDeepReadModule(List<DeepReadModuleData> deepReadModule) {
            this.deepReadModule = deepReadModule;
        }
        public void setEditQuestion(EditQuestionData editQuestion) {
            this.editQuestion = editQuestion;
        }
        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
        public void setExtInfo(ExtInfo extInfo) {
            this.extInfo = extInfo;
        }
        /**
         * Overrides the cache used by getFirstImageUrl. A non-null value is returned from then on
         * regardless of pics; passing null makes the next getFirstImageUrl call recompute from the
         * first picture module.
         */
        public void setFirstImageUrl(String firstImageUrl) {
            mFirstImageUrl = firstImageUrl;
        }
        public void setHdpicsGroup(List<PicsGroup> hdpicsGroup) {
            this.hdpicsGroup = hdpicsGroup;
        }
        public void setHdpicsModule(List<HdpicModuleData> hdpicsModule) {
            this.hdpicsModule = hdpicsModule;
        }
        public void setIntro(String intro) {
            this.intro = intro;
        }
        public void setKeys(KeysData keys) {
            this.keys = keys;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public void setLive(Live live) {
            this.live = live;
        }
        public void setLiveModule(LiveModule liveModule) {
            this.liveModule = liveModule;
        }
        public void setLivesModule(List<LivesModule> livesModule) {
            this.livesModule = livesModule;
        }
        public void setLongTitle(String longTitle) {
            this.longTitle = longTitle;
        }
        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }
        public void setPics(List<PicModule> pics) {
            this.pics = pics;
        }
        public void setPicsGroup(List<PicsGroup> picsGroup) {
            this.picsGroup = picsGroup;
        }
        public void setPicsModule(List<PicsModule> picsModule) {
            // Unlike the other setters in Data, a null argument is replaced by an empty list
            // before storing, so the field never holds null after this call; a non-null list is
            // stored by reference and later edits to it show through getPicsModule.
            if (picsModule == null) {
                picsModule = new ArrayList<PicsModule>(0);
            }
            this.picsModule = picsModule;
        }
        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }
        public void setRecommend(RecommendData recommend) {
            this.recommend = recommend;
        }
        public void setRecommendPic(List<RecommendPicItem> recommendPic) {
            this.recommendPic = recommendPic;
        }
        public void setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
        }
        public void setShareLead(String shareLead) {
            this.shareLead = shareLead;
        }
        public void setSingleWeibo(List<SingleWeiboData> singleWeibo) {
            this.singleWeibo = singleWeibo;
        }
        public void setSource(String source) {
            this.source = source;
        }
        public void setSpecialContent(List<SpecialContentData> specialContent) {
            this.specialContent = specialContent;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setTitlePic(TitlePicData titlePic) {
            this.titlePic = titlePic;
        }
        public void setTopBanner(TopBannerData topBanner) {
            this.topBanner = topBanner;
        }
        public void setVideosModule(List<VideoModule> videosModule) {
            this.videosModule = videosModule;
        }
        public void setVotes(List<VoteData> votes) {
            this.votes = votes;
        }
        public void setWeiboGroup(List<WeiboGroupData> weiboGroup) {
            this.weiboGroup = weiboGroup;
        }
    }
}
