/*
 * Declares one listener method that receives a loaded ChargeEntityV2.
 */
package com.sina.lottery.gai.pay.callback

import com.sina.lottery.gai.pay.entity.ChargeEntityV2

interface ChargeSuccessCallback {
    fun onChargeLoaded(charge: ChargeEntityV2)
}
