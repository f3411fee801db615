package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity

/**
 * 类名称：DigitalLotteryTabListener2
 * 类介绍：会员--数字彩数据加载
 */
interface DigitalLotteryTabListener2 {
    /**
     * 正在加载中
     */
    fun onLoading()

    /**
     * lottery数据
     * @param lotteryList List<DigitalLotteryTabEntity>
     */
    fun onTabsLoaded(lotteryList: List<DigitalLotteryTabEntity>)
}
