/*
 * Checks whether a logged-in, recently registered user may claim the new-user coupon, requests it
 * through NewUserCouponBiz, and on success updates local coupon state and posts a system
 * notification. The presenter passes itself to NewUserCouponBiz as the callback. tryPickCoupon
 * starts the flow, and onReceiveSucceeded or onReceiveFailed ends it. The popup bean supplies the
 * time window, the on switch and the push texts. Nothing happens until tryPickCoupon is called.
 */
package com.sina.lottery.gai.pay.handle

import android.content.Context
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.gai.pay.coupon.CouponReceiveCallback
import com.sina.lottery.gai.pay.coupon.NewUserCouponBiz
import com.sina.lottery.gai.push.PushEntity
import com.sina.lottery.gai.push.PushNotifyHelper
import com.sina.lottery.gai.update.entity.PopUpNewUserBean
import com.sina.lottery.user.entity.UserCenterEntity

/**
 * 新用户弹窗，请求优惠券
 */
class PickNewUserPresenter(ctx: Context, private val popUpNewUserBean: PopUpNewUserBean) : CommonPresenter(ctx), CouponReceiveCallback{

    /**
     * Created in init with this presenter as its CouponReceiveCallback, so the coupon request's
     * result comes back to the overrides below.
     */
    private var couponPickBiz : NewUserCouponBiz

    private val context : Context = ctx

    init {
        couponPickBiz = NewUserCouponBiz(ctx, this)
    }

    /**
     * 判断注册时长是否在限定范围内
     * @return true: 在限定时长内
     */
    private fun isWithinLimitTime( ) : Boolean{
        var isInTime = false
        try {
            val limitHours = popUpNewUserBean.limitHours
            // curTime is in seconds, so the check only holds when createTime is also in seconds.
            // With limitHours = 24 the window is 86400, and a gap of exactly 86400 counts as
            // outside.
            val registerTime = UserCenterEntity().createTime
            val curTime = System.currentTimeMillis() / 1000
            if ((curTime - registerTime) < limitHours * 3600) {
                // 时差在限定时间内
                isInTime = true
            }
        } catch (e : Exception) {
            println(e.toString())
        }
        LogUtils2.debug("sjp", "isInTime:$isInTime")
        return isInTime
    }

    /**
     * 判断领取新用户优惠券的条件是否满足，分别为：
     * 1 已登录
     * 2 已在限定时间内注册
     * 3 当前未领取过新人优惠券
     * 4 后台设置了开启领优惠券
     */
    private fun isEligibleForPick() : Boolean{
        val isHaveReceivedCoupon = UserCenterEntity().getIsHavePickNewUserCoupon(context)
        // The && chain short-circuits, so the time check and its log run only after the other
        // three pass. ifStart must be exactly the string "1".
        return RouterUtils.getUserService().isLoggedIn() && popUpNewUserBean.ifStart == "1" && !isHaveReceivedCoupon && isWithinLimitTime()
    }

    /**
     * 向系统推送新人专享通知
     */
    fun pushNewUserNotify() {
        val pushEntity = PushEntity()
        pushEntity.title = popUpNewUserBean.pushTitle
        pushEntity.content = popUpNewUserBean.pushContent
        pushEntity.openRoute = popUpNewUserBean.pushUrl
        pushEntity.type = 1
        PushNotifyHelper.notify(this.context, pushEntity)
    }

    /**
     * 尝试领取新人券
     */
    fun tryPickCoupon() {
        // When any condition fails, no request is sent and no callback fires.
        if (isEligibleForPick()) {
            couponPickBiz.requestNewUserCoupon()
        }
    }

    /**
     * Bumps the locally stored coupon count by one. It then marks the coupon as claimed so
     * isEligibleForPick rejects later attempts, and finally notifies and broadcasts the change.
     * discountId and status are not used.
     */
    override fun onReceiveSucceeded(discountId : String?, status : Int ) {
        val couponCount = userService.getCouponSize(context)
        userService.setCouponSize(context, couponCount+1)
        UserCenterEntity().setIsHavePickNewUserCoupon(context, true)
        pushNewUserNotify()
        BroadcastUtil.broadcastCouponChange()
    }

    /**
     * The claimed flag stays unset, so a later tryPickCoupon can try again.
     */
    override fun onReceiveFailed() {
        //do nothing
    }
}
