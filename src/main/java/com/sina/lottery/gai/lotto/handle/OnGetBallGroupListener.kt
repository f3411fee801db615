/*
 * Callback pair for a request that yields red/blue ball groups, or a failure with no details.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.common.entity.GroupBallRedBlueListBean

interface OnGetBallGroupListener {
    fun onSuccess(ballList: List<GroupBallRedBlueListBean>)

    fun onFail()
}
