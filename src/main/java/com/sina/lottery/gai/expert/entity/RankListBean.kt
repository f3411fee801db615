/*
 * Groups expert items under one type and title; the items list itself is non-null.
 */
package com.sina.lottery.gai.expert.entity

import com.sina.lottery.common.entity.ItemExpertBean

data class RankListBean(
        val type: String,
        val title: String,
        val items: List<ItemExpertBean>
)
