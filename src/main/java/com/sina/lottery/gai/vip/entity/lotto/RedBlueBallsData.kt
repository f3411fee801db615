/*
 * Pairs the red and blue ball number distributions; either list may be null.
 */
package com.sina.lottery.gai.vip.entity.lotto

data class RedBlueBallsData(
        val redBalls: List<BallNumberDistributionBean>?,
        val blueBalls: List<BallNumberDistributionBean>?
)
