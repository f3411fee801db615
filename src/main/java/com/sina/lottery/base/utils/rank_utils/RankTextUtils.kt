/*
 * Lets Java call setRankText on RankTextUtils, which shows rankStr with each digit and '.' bold,
 * colored and 1.5 times larger.
 */
@file:JvmName("RankTextUtils")

package com.sina.lottery.base.utils.rank_utils

import android.text.SpannableStringBuilder
import android.widget.TextView

/**
 * desc   : 专家排名数字显示 加粗变大 + 字体颜色
 */
fun setRankText(tv: TextView, rankStr: String) {
    val span = SpannableStringBuilder(rankStr)
    // 加粗 + 字体颜色
    tv.text = buildColoredBoldRankText(rankStr, 1.5f)
}
