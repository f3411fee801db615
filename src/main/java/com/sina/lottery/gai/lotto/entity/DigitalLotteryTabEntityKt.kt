/*
 * Tab type keys; JvmName makes Java callers see these as DigitalLotteryTabEntityKt members.
 */
@file:JvmName("DigitalLotteryTabEntityKt")

package com.sina.lottery.gai.lotto.entity

const val TYPE_INTELLIGENT: String = "intelligent"
const val TYPE_ZST: String = "zst"
const val TYPE_EXPERT: String = "expert"
const val TYPE_OPEN: String = "open"
