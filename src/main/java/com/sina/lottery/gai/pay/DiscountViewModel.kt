package com.sina.lottery.gai.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sina.lottery.gai.pay.entity.DiscountCouponBean

/**
 * Holds the selected coupon, a count and a flag as LiveData; the properties hand out the mutable
 * objects, so any observer holder can also post values.
 */
class DiscountViewModel : ViewModel() {
    val couponLiveData by lazy { MutableLiveData<DiscountCouponBean?>() }
    val countLiveData by lazy { MutableLiveData<Int?>() }
    val flagLiveData by lazy { MutableLiveData<Boolean>() }

}
