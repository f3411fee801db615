package com.sina.lottery.gai.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sina.lottery.gai.pay.entity.DiscountCouponBean

/**
 * Holds the selected coupon, a count and a flag as LiveData; the getters hand out the mutable
 * objects, so any observer holder can also post values.
 */
class DiscountViewModel : ViewModel() {
    private val couponLiveData by lazy { MutableLiveData<DiscountCouponBean?>() }
    private val countLiveData by lazy { MutableLiveData<Int?>() }
    private val flagLiveData by lazy { MutableLiveData<Boolean>() }


    fun getFlagLiveData(): MutableLiveData<Boolean> =flagLiveData

    fun getCountLiveData(): MutableLiveData<Int?> = countLiveData

    fun getCouponLiveData() : MutableLiveData<DiscountCouponBean?> = couponLiveData

}
