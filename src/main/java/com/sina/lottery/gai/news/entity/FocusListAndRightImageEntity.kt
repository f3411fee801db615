/*
 * Groups news entries with one side picture and its route; every field defaults to null.
 */
package com.sina.lottery.gai.news.entity

import com.sina.lottery.common.entity.NewsOpenEntity

data class FocusListAndRightImageEntity (
    val items: List<NewsOpenEntity>? = null,
    val rightPic: String? = null,
    val rightPicOpenRoute: String? = null
)
