/*
 * Callback pair for a request returning per-issue red/blue lists, or a failure with no details.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean

interface OnHistoryFollowListener {
    fun onSuccess(list: List<LottoIssueAndRedBlueListBean>)
    fun onFail()
}
