package com.sina.lottery.common.entity

/**
 * 获取专家关注/订阅状态
 */
data class FollowAndSubscribeBean(
    val expertFolllowStatus: Map<String, String>,
    val expertSubscribePushStatus: Map<String, String>,
    val lottoExpertFollowStatus: Map<String, String>,
    val lottoExpertSubscribePushStatus: Map<String, String>
)
