package com.sina.lottery.base.store

import android.content.Context
import com.sina.lottery.base.utils.prefs.MmkvUtils

/**
 * How many coupons the user has received, kept in the app's key-value store.
 */
object CouponCountStore {
    private const val FILE_NAME = "FILE_NAME_COUPON"
    private const val COUNT_KEY = "COUPON_RECEIVE_COUNT"

    /**
     * Zero when nothing was saved. The cast holds because the Int default makes MmkvUtils read the
     * value with getInt.
     */
    fun getCount(context: Context): Int =
        MmkvUtils.getValueFrom(context, FILE_NAME, COUNT_KEY, 0) as Int

    fun saveCount(context: Context, count: Int) {
        // Written with apply, so a read right after, in the same process, already sees the new
        // count.
        MmkvUtils.putTo(context, FILE_NAME, COUNT_KEY, count)
    }
}
