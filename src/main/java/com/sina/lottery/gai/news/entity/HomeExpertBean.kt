/*
 * Data class holding a nullable title and a non-null mutable HomeExpertItemBean list.
 */
package com.sina.lottery.gai.news.entity

data class HomeExpertBean(
    val title: String?,
    val data: MutableList<HomeExpertItemBean>
)
