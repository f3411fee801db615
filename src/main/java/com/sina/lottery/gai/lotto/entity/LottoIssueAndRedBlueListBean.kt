/*
 * Parcelable record of one issue number with its red and blue results kept as strings.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LottoIssueAndRedBlueListBean(
    val issueNo: String,
    val redResults: List<String>,
    val blueResults: List<String>
) : Parcelable
