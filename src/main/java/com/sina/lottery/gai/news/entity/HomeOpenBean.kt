/*
 * Every field defaults to null, so calling HomeOpenBean() with no arguments builds an instance
 * holding no OpenLotteryItem list.
 */
package com.sina.lottery.gai.news.entity

import com.sina.lottery.common.entity.OpenLotteryItem

data class HomeOpenBean(
    val title: String? = null,
    val moreTitle: String? = null,
    val moreTitleOpenRoute: String? = null,
    val data: MutableList<OpenLotteryItem>? = null
)
