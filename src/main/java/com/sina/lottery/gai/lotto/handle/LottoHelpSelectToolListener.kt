/*
 * Results interface for the tool list request: a list of game type entities or a failure.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.gai.lotto.entity.LottoGameTypeEntity

/**
 * 选号工具——【彩种】工具选号列表
 */
interface LottoHelpSelectToolListener{
    fun onSuccess(list:MutableList<LottoGameTypeEntity>)
    fun onFail()
}
