/*
 * Puts MatchDetailEntity items under a title and moreTitle, and every field may be null.
 */
package com.sina.lottery.gai.news.entity

import com.sina.lottery.common.entity.MatchDetailEntity

data class HomeMatchListBean(
    val title: String?,
    val moreTitle: String?,
    val data: MutableList<MatchDetailEntity>?
)
