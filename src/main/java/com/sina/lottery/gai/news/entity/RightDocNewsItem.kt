/*
 * Holds one entry's expert id, route to open, title and type, each of which may be null.
 */
package com.sina.lottery.gai.news.entity

data class RightDocNewsItem(
    val expertId: String?,
    val openRoute: String?,
    val title: String?,
    val type: String?
)
