/*
 * Shows a match's unlock panel and its football or basketball result ("arrow") view. init stores
 * the match, the VIP data and the listener, then fetches the arrow data with the presenter for the
 * given sports type. Each response must carry a pay status and product info. onStatus then picks
 * the unlock panel mode, and the result view is shown only once the data counts as unlocked. A
 * successful payment in the pay panel calls loadArrow, which fetches the same sport again.
 * Presenter errors and completion are passed on to the ArrowListener.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.entity.PdtInfo
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.UnlockAndResultViewBinding
import com.sina.lottery.gai.vip.callback.ArrowListener
import com.sina.lottery.gai.vip.callback.BasketBallArrowListener
import com.sina.lottery.gai.vip.callback.FootballArrowListener
import com.sina.lottery.gai.vip.callback.SuccessCallback2
import com.sina.lottery.gai.vip.entity.BasketBallArrowInfo
import com.sina.lottery.gai.vip.entity.FootballArrowInfo
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.presenter.BasketBallArrowPresenter
import com.sina.lottery.gai.vip.presenter.FootballArrowPresenter

/**
 * Description:  : 解锁视图以及箭头视图
 */
class UnLockAndResultView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    private val binding: UnlockAndResultViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx), R.layout.unlock_and_result_view, this, true
    )

    /**
     * Gives outside callers direct access to the inner unlock panel.
     */
    val unlockView: UnlockView
        get() = binding.unlockView

    private var listener: ArrowListener? = null
    var matchId: String? = null
    var vipStatesBean: VipStateBean? = null

    /**
     * Set only by init, for type "1" or "2"; it decides which sport loadArrow fetches again.
     */
    private var isFootball = false   //  是否是足球

    /**
     * Becomes true only for pay status "2" and is never reset, so later responses for this view
     * still show results.
     */
    private var isUnlocked: Boolean = false
    private var isVip: Boolean = false

    fun init(
        sportsType: String,
        matchId: String,
        vipStatesBean: VipStateBean?,
        isVip: Boolean,
        listener: ArrowListener?
    ) {
        this.isVip = isVip
        this.matchId = matchId
        this.vipStatesBean = vipStatesBean
        this.listener = listener
        // Any sports type other than "1" or "2" leaves isFootball unchanged and loads nothing.
        when (sportsType) {
            "1" -> {
                isFootball = true
                getFootballArrow()
            }

            "2" -> {
                isFootball = false
                getBasketballArrow()
            }
        }
    }

    /**
     * Shows the unlock panel in mode "1" with no product, using the sport from the last init.
     */
    fun setEmpty(isVip: Boolean) {
        binding.unlockView.apply {
            visibility = View.VISIBLE
            bindData(isFootball, isVip, "1", null, "", null, null)
        }
    }

    /**
     * 获取篮球箭头
     */
    private fun getBasketballArrow() {
        // A new presenter is created on each call; with a null matchId the method returns before
        // any load starts.
        BasketBallArrowPresenter(ctx, object : BasketBallArrowListener {
            override fun onBasketBallArrow(data: BasketBallArrowInfo) {
                // A response without a pay status or product info is ignored, and the views stay
                // as they were.
                val payStatus = data.payStatus ?: return
                val pdtInfo = data.pdtInfo ?: return
                onStatus(payStatus, pdtInfo, data.salePrice)
                if (isUnlocked) {
                    showBasketballArrow(data)
                } else {
                    binding.basketballResultView.visibility = View.GONE
                }
            }

            override fun onError(msg: String) {
                listener?.onError(msg)
            }

            override fun onComplete() {
                listener?.onComplete()
            }

        }).loadBasketBallArrow(matchId ?: return)
    }

    /**
     * 获取足球箭头
     */
    private fun getFootballArrow() {
        FootballArrowPresenter(ctx, object : FootballArrowListener {
            override fun onFootballArrow(data: FootballArrowInfo) {
                val payStatus = data.payStatus ?: return
                val pdtInfo = data.pdtInfo ?: return
                onStatus(payStatus, pdtInfo, data.salePrice)
                if (isUnlocked) {
                    showFootballArrow(data)
                } else {
                    binding.footballResultView.visibility = View.GONE
                }
            }

            override fun onError(msg: String) {
                listener?.onError(msg)
            }

            override fun onComplete() {
                listener?.onComplete()
            }

        }).loadFootballArrow(matchId ?: return)
    }

    /**
     * Pay status "2" hides the panel and marks the view unlocked; "1" shows the pay mode with
     * product and price; "0" shows the unpaid mode. Any other value changes nothing, so the
     * callers then show or hide the result using the earlier isUnlocked.
     */
    private fun onStatus(payStatus: String, pdtInfo: PdtInfo, salePrice: String?) {
        when (payStatus) {
            "2" -> {
                binding.unlockView.visibility = View.GONE
                isUnlocked = true
            }

            "1" -> {
                binding.unlockView.visibility = View.VISIBLE
                showPayView(pdtInfo, salePrice)
            }

            "0" -> {
                binding.unlockView.visibility = View.VISIBLE
                showUnpaidView()
            }
        }
    }

    /**
     * 加载箭头
     */
    private fun loadArrow() {
        // Needs a matchId from init; without one it only shows a toast.
        if (matchId == null) {
            ToastUtil.showShortToast(ctx, "matchId 不能为空，请先调用setContent")
            return
        }
        if (isFootball) getFootballArrow() else getBasketballArrow()
    }

    private fun showUnpaidView() {
        binding.unlockView.bindData(
            isFootball, isVip, "2", null, "", null, null
        )
    }

    /**
     * Mode "3" gets the product, the price ("" when null) and the VIP data; after a successful
     * payment the arrow is fetched again to read the new pay status.
     */
    private fun showPayView(pdtInfo: PdtInfo, salePrice: String?) {
        binding.unlockView.bindData(
            isFootball,
            isVip,
            "3",
            pdtInfo,
            salePrice ?: "",
            vipStatesBean,
            object : SuccessCallback2 {
                override fun success() {
                    loadArrow()
                }

            })
    }


    //   篮球
    private fun showBasketballArrow(data: BasketBallArrowInfo) {
        // The result view is made visible only when unlocked data arrives; locked responses hide
        // it.
        binding.basketballResultView.visibility = View.VISIBLE
        binding.basketballResultView.setContent(data)
    }

    //   足球结果
    private fun showFootballArrow(data: FootballArrowInfo) {
        binding.footballResultView.visibility = View.VISIBLE
        binding.footballResultView.setContent(data)
    }
}
