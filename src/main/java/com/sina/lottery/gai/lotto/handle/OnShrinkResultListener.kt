/*
 * Reports a shrink result as a count, a total and the ball groups, or a failure tagged with its
 * lottery type.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.common.entity.GroupBallRedBlueListBean

interface OnShrinkResultListener {
    fun onSuccess(count: Int, total: Int, list: List<GroupBallRedBlueListBean>)

    fun onFail(lottoType: String)
}
