/*
 * Frame view holding a VIP entry row and a hint that shows a tooltip popup. The popup closes by
 * itself three seconds after the most recent tap. The popup and its dismiss runnable are created
 * once in init and reused for every tap. Tapping the row itself opens the VIP page through
 * RouterUtils.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.ui.BlackPopUpWithArrow
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewOpenLottoVipAccessBinding

class OpenLottoVipAccessView @JvmOverloads constructor(
    val ctx:Context,
    attrs:AttributeSet?=null,
    defStyleAttr:Int=0
):FrameLayout(ctx,attrs,defStyleAttr) {
    var binding: ViewOpenLottoVipAccessBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(ctx),R.layout.view_open_lotto_vip_access,this,true)
    var popUp: BlackPopUpWithArrow? = null
    var dismissRunnable:Runnable?=null

    init {
        popUp = BlackPopUpWithArrow(ctx)
        popUp?.setContentText("开通后获赠38炮弹数字彩免单券，\n可用于解锁方案")
        // The dismiss is guarded, so the runnable does nothing when popUp is null or isShowing is
        // false.
        dismissRunnable = Runnable{
            if (popUp!=null && popUp!!.isShowing){
                popUp?.dismiss()
            }
        }
    }

    /**
     * init does not call this, so every tap does nothing until the owner calls initListeners.
     */
    fun initListeners(){
        binding?.let {
            it.hintIcon.setOnClickListener{
                showPopup()
            }

            it.openVipHint.setOnClickListener{
                showPopup()
            }

            it.rootLayout.setOnClickListener{
                RouterUtils.openVipSportAndLotto(false)
            }
        }
    }


    private fun showPopup(){
        // Cancels any pending dismiss before posting a new one, so each tap restarts the timer.
        // For example, taps at 0 s and 2 s close the popup at 5 s, not at 3 s.
        binding?.root?.removeCallbacks(dismissRunnable)
        popUp?.showPopupWindow(binding?.root)
        binding?.root?.postDelayed(dismissRunnable,3_000)
    }

}
