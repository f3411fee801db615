package com.sina.lottery.gai.news.entity

import com.sina.lottery.common.entity.ItemExpertBean

/**
 * A plain class, not a data class, so equality is by identity; all three lists may be null
 * independently.
 */
class HomeExpertItemBean(
    val title: String?,
    val type: String?,
    val expertListRank: MutableList<ItemExpertBean>?,
    val recommendNewsList: MutableList<HomeExpertAndDocEntity>?,
    val recommendExpertList: MutableList<HomeExpertAndDocEntity>?
)
