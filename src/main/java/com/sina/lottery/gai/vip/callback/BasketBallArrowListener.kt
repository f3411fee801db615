/*
 * Adds a callback for parsed basketball arrow data; presenters call it before onComplete.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.BasketBallArrowInfo

interface BasketBallArrowListener : ArrowListener {
    fun onBasketBallArrow(resultBean: BasketBallArrowInfo)
}
