/*
 * Holds six non-null strings for an ad, including its picture, title and route.
 */
package com.sina.lottery.gai.news.entity

data class HomeAdBean(
    val h: String,
    val openRoute: String,
    val pic: String,
    val title: String,
    val url: String,
    val w: String
)
