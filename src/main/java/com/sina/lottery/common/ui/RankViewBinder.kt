/*
 * Top-level helpers, exposed to Java as RankViewBinder, fill or hide a title and value pair of
 * text views for a rank; bindRank hides both views when the type is "zc" and otherwise passes the
 * work to setRankPair.
 */
@file:JvmName("RankViewBinder")

package com.sina.lottery.common.ui

import android.view.View
import android.widget.TextView
import com.sina.lottery.base.utils.rank_utils.setRankText
import com.sina.lottery.common.entity.TypeInfo

private fun setRankPair(
    titleView: TextView, title: String?, valueView: TextView, value: String?
) {
    if (value.isNullOrEmpty()) {
        titleView.setVisibility(View.GONE)
        valueView.setVisibility(View.GONE)
    } else {
        // An empty title leaves the title view's earlier text and visibility as they were, while
        // the value is still shown.
        if (!title.isNullOrEmpty()) {
            titleView.setText(title)
            titleView.setVisibility(View.VISIBLE)
        }
        valueView.setVisibility(View.VISIBLE)
        setRankText(valueView, value)
    }
}

fun bindRank(
    info: TypeInfo?,
    tvRankTitle: TextView,
    title: String?,
    tvRankValue: TextView,
    value: String?,
) {
    if (info != null && info.type == "zc") {
        tvRankTitle.setVisibility(View.GONE)
        tvRankValue.setVisibility(View.GONE)
    } else {
        setRankPair(tvRankTitle, title, tvRankValue, value)
    }
}
