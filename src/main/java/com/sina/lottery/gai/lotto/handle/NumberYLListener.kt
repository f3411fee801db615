/*
 * Receives the outcome of the omission request: the filtered and sorted red and blue entries, or a
 * failure with no details.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.gai.lotto.entity.NumberAndYLBean

interface NumberYLListener {

    fun onSuccess(
        redList: List<NumberAndYLBean>,
        blueList: List<NumberAndYLBean>
    )

    fun onFail()
}
