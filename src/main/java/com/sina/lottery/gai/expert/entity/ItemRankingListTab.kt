package com.sina.lottery.gai.expert.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One second-level ranking tab (football or basketball) with the third-level tabs it holds.
 */
@Parcelize
class ItemRankingListTab(
    val title: String? = null,
    val type: String? = null,
    val items: ArrayList<RankingTabEntity>? = null
) : Parcelable
