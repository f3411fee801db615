/*
 * Callback pair through which the tab request reports its parsed tab list or a failure.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity

interface DigitalLotteryTabListener {
    fun onGetTabsSuccess(tabsList:MutableList<DigitalLotteryTabEntity>)
    fun onGetTabsFailed()
}
