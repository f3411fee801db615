/*
 * Pairs a non-null NewsMenuEntity list with nullable strings, and defaultShowNum is kept as text.
 */
package com.sina.lottery.gai.news.entity

data class HomeNewsTabsBean(
    val data: List<NewsMenuEntity>,
    val defaultShowNum: String?,
    val moreTitle: String?,
    val pageId: String?,
    val title: String?
)
