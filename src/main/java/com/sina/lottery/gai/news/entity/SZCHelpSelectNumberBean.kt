/*
 * Pairs a list of NewsOpenEntity items, which may be null, with an optional title.
 */
package com.sina.lottery.gai.news.entity

import com.sina.lottery.common.entity.NewsOpenEntity

data class SZCHelpSelectNumberBean(
    val data: List<NewsOpenEntity>?,
    val title: String?
)
