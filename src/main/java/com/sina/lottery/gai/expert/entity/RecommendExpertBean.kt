package com.sina.lottery.gai.expert.entity

/**
 * 为你推荐专家bean
 */
data class RecommendExpertBean(val title: String,
    val data: List<RankListBean>?)
