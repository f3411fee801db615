/*
 * Holds seven nullable strings; HomeShortRecommendDocAdapter reads name, showTitle and both zhanJi
 * labels.
 */
package com.sina.lottery.gai.news.entity

data class HomeExpertAndDocEntity(
    val expertId: String?,
    val name: String?,
    val newsId: String?,
    val showTitle: String?,
    val zhanJiLabel1: String?,
    val zhanJiLabel2: String?,
    val title: String?
)
