/*
 * Callback pair reporting whether the market page has an unseen update.
 */
package com.sina.lottery.gai.shop.handle

interface MarketUpdateListener {
    fun onNoUpdate()
    fun onUpdateAvailable(title: String)
}
