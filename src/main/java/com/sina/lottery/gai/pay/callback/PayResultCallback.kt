/*
 * Payment outcome listener; only the success callback carries the resulting ChargeEntityV2.
 */
package com.sina.lottery.gai.pay.callback

import com.sina.lottery.gai.pay.entity.ChargeEntityV2

interface PayResultCallback {
    fun payFail()

    fun paySuccess(charge : ChargeEntityV2)
}
