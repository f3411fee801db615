package com.sina.lottery.gai.news.entity

import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.common.entity.ItemExpertDocEntity

/**
 * A plain class, not a data class, so equality is by identity; all four lists may be null
 * independently.
 */
class HomeExpertItemBean(
    val title: String?,
    val type: String?,
    val expertListRank: MutableList<ItemExpertBean>?,
    val recommendNewsList: MutableList<HomeExpertAndDocEntity>?,
    val recommendExpertList: MutableList<HomeExpertAndDocEntity>?,
    val expertNewsList: MutableList<ItemExpertDocEntity>? = null
)
