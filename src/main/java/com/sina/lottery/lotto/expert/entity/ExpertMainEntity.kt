package com.sina.lottery.lotto.expert.entity

import com.sina.lottery.common.entity.FocusOpenEntity
import com.sina.lottery.common.entity.NewsOpenEntity

/**
 * 专家首页主实体
 */
class ExpertMainEntity {
    /** Tab 排序 */
    var order: List<String>? = null

    /** Tab 内容 */
    var docTab: List<HomeTabEntity>? = null

    /** 导航 */
    var nav: List<NewsOpenEntity>? = null

    /** 焦点新闻列表 */
    var focus: List<FocusOpenEntity>? = null

    /** 榜单列表 */
    var ranking: List<ItemRankingEntity>? = null

    /** 战绩 */
    var zhanJi: ZhanjiEntity? = null

    /** 专区 */
    var zhuanQu: ZhuanquEntity? = null
}
