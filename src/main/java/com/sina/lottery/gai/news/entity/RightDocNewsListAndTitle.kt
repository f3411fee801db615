/*
 * Pairs a non-null list of RightDocNewsItem entries with an optional title.
 */
package com.sina.lottery.gai.news.entity

data class RightDocNewsListAndTitle(
    val data: List<RightDocNewsItem>,
    val title: String?
)
