/*
 * Callback pair delivering a cached result string with parsed history beans, or a failure.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.gai.lotto.entity.NumberHistoryOpenBean

interface HistoryOpenListener {
    fun onSuccess(cacheResult: String, openInfo: MutableList<NumberHistoryOpenBean>)
    fun onFail()
}
