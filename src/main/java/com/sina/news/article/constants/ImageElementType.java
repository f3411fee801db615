package com.sina.news.article.constants;

/**
 * 新闻图片模块化接口图片类型
 */
public enum ImageElementType {

    /** Banner顶部 **/
    TopBanner(0),
    /** 所有轮播的广告Banner **/
    AdBanner(1),
    /** 单图 **/
    SinglePic(2),
    /** 普通图集 **/
    PicGroup(3),
    /** 普通图集展示模块 **/
    PicModule(4),
    /** 高清图集 **/
    HdPicGroup(5),
    /** 单页高清图集 **/
    SingleHdPicModule(6),
    /** 高清图集展示模块 **/
    HdPicModuleGroup(7),
    /** 图集微博 **/
    WeiboGroup(8),
    /** 标题下 **/
    TitlePic(9),
    /** 单视频首图 **/
    SingleVideoPic(10),
    /** 视频组首图 **/
    VideoGroupPic(11),
    /** 深度阅读封面**/
    DeepRead(12),
    /** 图文直播封面 **/
    LiveModule(13),
    /** 自媒体头像 **/
    MediaChannel(14),
    /** 大图微博 **/
    WeiboBigNormal(15),
    /** 大长图微博 **/
    WeiboBigXLong(16),
    /** 小图微博 **/
    WeiboSmall(17),
    /** 图集展示模块三图居左 **/
    PicModuleThreeCoversLeft(18),
    /** 图集展示模块三图居右 **/
    PicModuleThreeCoversRight(19),
    /** 图集展示模块四图 **/
    PicModuleFourCovers(20),
    /** 图集展示模块五图居左 **/
    PicModuleFiveCoversLeft(21),
    /** 相关阅读图文模块化Feed卡片图片 */
    RecommendImage(22);

    /**
     * The number is the type code the image interface uses, separate from ordinal(); keep each
     * value stable when reordering or inserting constants.
     */
    private int type;

    ImageElementType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
