/*
 * String module-type keys and three distinct integer view-type ids for ranking list rows.
 */
@file:JvmName("ItemRankingEntityKt")

package com.sina.lottery.match.entity

const val TYPE_TEAM = "type_team"
const val TYPE_LEAGUE = "type_league"

const val VIEW_TYPE_TITLE = 0x1111
const val VIEW_TYPE_CONTENT = 0x2222
const val VIEW_TYPE_MORE = 0x4444
