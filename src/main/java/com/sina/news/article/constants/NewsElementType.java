/*
 * Lists the element kinds an article page's JSON can contain, each carrying the string key that
 * identifies it in that JSON, which getType returns. Several keys cannot be derived from the
 * constant name: Pictures is "pics", EditorQuestion is "edit_question", AppSpread is "openApp" and
 * AllMiddleSection is "fixed_section_for_iterate". So code matching JSON keys has to compare
 * against getType() rather than name().
 */
package com.sina.news.article.constants;

/**
 * 文章页的json文件的新闻模块化元素类型
 */
public enum NewsElementType {

    TopBanner("top_banner"),
    Title("title"),
    Live("live"),
    Video("video"),
    Audio("audio"),
    Text("text"),
    Lead("lead"),
    Pictures("pics"),
    Picture("pic"),
    SmallPictures("smallpics"),
    SubTitle("subtitle"),
    DeepRead("deep_read_module"),
    TitlePic("title_pic"),
    PicsGroup("pics_group"),
    HdpicsModule("hdpics_module"),
    WeiboGroup("weibo_group"),
    Weibo("single_weibo"),
    Votes("vote"),
    Conclusion("conclusion"),
    Recommends("recommends"),
    PicsModule("pics_module"),
    OriginalPage("original_page"),
    LiveModule("live_module"),
    EditorQuestion("edit_question"),
    AllMiddleSection("fixed_section_for_iterate"),
    Attitude("attitude"),
    AppSpread("openApp"),
    AdBanner("ad_banner"),
    Channel("channel"),
    AdSpreadText("ad_spread_text"),
    Keys("keys"),
    AdSpreadPic("ad_spread_pic"),
    PeopleComment("people_comments"),
    Share("share"),
    HotComment("hot_comments");

    private String type;

    NewsElementType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
