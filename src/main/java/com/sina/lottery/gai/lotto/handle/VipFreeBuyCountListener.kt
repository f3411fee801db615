/*
 * Two-outcome callback: success receives a result string, and fail receives no details.
 */
package com.sina.lottery.gai.lotto.handle

interface VipFreeBuyCountListener
{
    fun success(result: String)

    fun fail()
}
