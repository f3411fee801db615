/*
 * Mutable holder for a profile's data, filled field by field with every field nullable.
 * String-keyed maps group record and history entries, and isSport() turns the type flag into a
 * Boolean.
 */
package com.sina.lottery.hero.entity

import java.util.HashMap

class HeroInfoV2Entity {
    var heroId: String? = null // 高手ID
    var name: String? = null // 高手名称
    var logo: String? = null //logo
    var summary: String? = null // 简介
    var tag: String? = null //个人标签
    var type: String? = null //'是否主打运动彩 0,福彩 1,运动彩',
    var strategyTypeCn: String? = null //方案类型cn'
    var onlineNewsCount: String? = null //'在售方案数量',
    var fansCount: String? = null //'粉丝数量',
    var zcZhanJiTag: String? = null //'足彩标签',
    var footballZhanJiTag: String? = null //'足球标签',
    var basketballZhanJiTag: String? = null // '篮球标签'
    var heroHashTags: HashMap<String, String>? = null
    var zhanJi: HashMap<String, HeroZhanJiItemBean>? = null //'战绩',
    var history: HashMap<String, HeroHistoryItemBean>? = null //'历史高光',
    var leagueRank: List<RankBean>? = null //'本周联赛排名',
    var zhanJiTags: List<String>? = null
    var isFollow: Boolean? = null //是否关注
    /**
     * Per the comment on type, "1" means sports lottery and "0" welfare lottery. Null or any other
     * value returns false.
     */
    fun isSport(): Boolean {
        return type == "1"
    }
}
