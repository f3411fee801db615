package com.sina.lottery.match.entity

import com.google.gson.annotations.SerializedName

/**
 * 比赛关联的专家文章
 * */
data class MatchExpertDocEntity(

    /***
     * 客队
     **/
    @SerializedName("a_team")
    var aTeam: String?,

    /**
     * 审核状态
     */
    @SerializedName("audit")
    var audit: String?,

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    var createTime: String?,

    /***
     * 主队
     */
    @SerializedName("h_team")
    var hTeam: String?,

    /**
     * 专家头像
     */
    @SerializedName("headimg")
    var headimg: String?,

    @SerializedName("id")
    var id: String?,

    /**
     * 赛事联赛
     */
    @SerializedName("league")
    var league: String?,

    /**
     * 直播id
     **/
    @SerializedName("livecast_id")
    var livecastId: String?,

    /**
     * 赛事id
     */
    @SerializedName("match_id")
    var matchId: String?,

    /**
     * 场次编号
     */
    @SerializedName("match_no")
    var matchNo: String?,

    /**
     * 比赛时间
     */
    @SerializedName("match_time")
    var matchTime: String?,

    /**
     * 最高盈利
     **/
    @SerializedName("maxReturn")
    var maxReturn: String?,

    /**
     * 盈利回报
     */
    @SerializedName("return")
    var profitReturn: String?,

    /***
     * 盈利回报数
     */
    @SerializedName("returnNum")
    var profitReturnNum: String?,

    /**
     * 专家id
     */
    @SerializedName("member_id")
    var memberId: String?,

    /**
     * 研究id
     */
    @SerializedName("news_id")
    var newsId: String?,

    /**
     * 专家昵称
     */
    @SerializedName("nickname")
    var nickname: String?,

    /**
     * 专家在线状态
     */
    @SerializedName("online")
    var online: String?,

    @SerializedName("order")
    var order: String?,

    /**
     * 产品id
     * */
    @SerializedName("pdtId")
    var pdtId: String?,

    /**
     * 产品类型
     * */
    @SerializedName("pdtType")
    var pdtType: String?,

    /**
     * 价格
     */
    @SerializedName("price")
    var price: String?,

    /**
     * 赛事结果
     */
    @SerializedName("result")
    var result: String?,

    @SerializedName("role_id")
    var roleId: String?,

    /**
     * 售卖时间
     */
    @SerializedName("sale_time")
    var saleTime: String?,

    /**
     * 标题
     */
    @SerializedName("title")
    var title: String?,

    /**
     * 研究类型
     */
    @SerializedName("type")
    var type: String?,

    /**
     * 比赛类型
     */
    @SerializedName("type2")
    var type2: String?,

    /**
     * 类型名称
     */
    @SerializedName("typeCn")
    var typeCn: String?,

    /**
     * 近期战绩标记
     */
    @SerializedName("zhanjiTag1")
    var zhanjiTag1: String?,

    /**
     * 历史交锋战绩标记
     */
    @SerializedName("zhanjiTag2")
    var zhanjiTag2: String?

)
