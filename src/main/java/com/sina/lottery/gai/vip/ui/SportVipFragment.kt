/*
 * Shows the sport membership page: once the view exists it loads the membership config, fills the
 * benefit and price views from it, then fetches the user's membership state if logged in, or shows
 * the "-1" state if not. The stored config is shared state, and updateVipState refreshes only the
 * first benefit view until setVipConfig has run. Opening membership sends a logged-out user to
 * login, or launches OpenVipActivity through the result launcher, and a state bean it returns is
 * applied the same way as a fetched one. A login broadcast received while the view exists starts a
 * new state fetch.
 */
package com.sina.lottery.gai.vip.ui

import com.sina.lottery.base.router.service.IUserService
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentSportVipBinding
import com.sina.lottery.gai.update.handle.VipConfigCallback
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.gai.vip.callback.VipStateListener
import com.sina.lottery.gai.vip.entity.VipConfigBean
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.presenter.VipStatePresenter

class SportVipFragment : BaseFragment(), VipStateListener {
    /**
     * Resolved once, when the fragment is constructed, and reused for every login check except the
     * one inside loadVipConfig.
     */
    private val userService: IUserService = RouterUtils.getUserService()
    private var binding: FragmentSportVipBinding? = null

    /**
     * Stays null until registerActivityResult runs in onViewCreated; until then startOpenVip
     * launches nothing because of the safe call.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set together with saveMoney in loadVipConfig, and only when the config has a non-empty
     * saveMoney; until then the top view is bound with "" as the URL.
     */
    private var calculatorImgUrl: String? = null

    /**
     * 当前的vip配置信息
     */
    private var vipConfig: VipConfigBean? = null

    companion object Factory {

        fun createInstance() = SportVipFragment().apply {
            arguments = Bundle()
        }
    }

    private fun registerLoginReceiver() {
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
            .setReceiver(loginReceiver).register()
    }

    private val tag = "SportVipFragment"

    /**
     * Initial value passed to the top view, replaced only by a non-empty saveMoney from the loaded
     * config.
     */
    private var saveMoney: String = "2332"

    private fun updateBenefit3(vipState: String, vipConfig: VipConfigBean) {
        binding?.vipBenefit3?.updateService(vipState, vipConfig)
    }

    /**
     * Only "login_status_changed" is handled, and only a logged-in result fetches; after a logout
     * the page keeps the last state it showed.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "login_status_changed" -> if (userService.isLoggedIn()) {
                    fetchVipState()
                }
            }
        }

    }

    /**
     * The first benefit view is updated before the config check, so it follows the state even with
     * no config stored, while the third benefit, the top view and the button wait for the config.
     * Status "1" hides the bottom open button; any other value, including "-1" from clearVipState,
     * shows it.
     */
    private fun updateVipState(vipState: String, vipStateBean: VipStateBean?) {
        binding?.vipBenefit1?.updateState(vipState, vipStateBean)
        val c = vipConfig ?: return
        updateBenefit3(vipState, c)

        binding?.sportVipTop?.bind(calculatorImgUrl ?: "", saveMoney, vipState, vipStateBean,
            payListener = {
                onOpenVipClick(it)
            })
        if (vipState == "1") {
            binding?.openVip?.visibility = View.GONE
        } else {
            binding?.openVip?.visibility = View.VISIBLE
        }
    }

    private fun onOpenVipClick(it: View?) {
        startOpenVip()
    }

    /**
     * Only the first product of pdtInfos supplies the original and sale prices; nothing changes
     * when the config or pdtInfos is null.
     */
    private fun updateOpenVipView() {
        val c = vipConfig ?: return
        val pdtInfos = c.pdtInfos ?: return
        val first = pdtInfos[0]
        binding?.openVip?.configure(
            true,
            first.sourcePrice,
            first.salePrice,
            { onOpenVipButtonClick(it) },
            null
        )
    }

    private fun onOpenVipButtonClick(it: View?) {
        startOpenVip()
    }

    /**
     * 刷新个人vip状态
     */
    private fun fetchVipState() {
        // A new presenter is made for each call, and its result comes back through
        // getVipStateSuccess or getVipStateFail on this fragment.
        VipStatePresenter(requireContext(), this).also { it.loadVipState() }
    }

    /**
     * Both the top view's pay click and the bottom button end here.
     */
    private fun startOpenVip() {
        if (!userService.isLoggedIn()) {
            RouterUtils.toLogin()
        } else {
            Intent(requireContext(), OpenVipActivity::class.java).also {
                resultLauncher?.launch(it)
            }
        }
    }

    private fun loadVipConfig() {
        // The config is stored first, so the updateVipState reached later through fetchVipState or
        // clearVipState finds it. A null config changes nothing; an empty saveMoney stops after
        // storing it, so content, prices and state are not refreshed.
        VipConfigBiz(context, null).loadVipConfig(object : VipConfigCallback {
            override fun onVipConfigLoaded(config: VipConfigBean?) {
                if (config == null) return
                setVipConfig(config)
                val money = config.saveMoney
                if (money.isNullOrEmpty()) return
                saveMoney = money
                calculatorImgUrl = config.saveCalculatorImgUrl
                updateVipContent(config)
                if (RouterUtils.getUserService().isLoggedIn()) {
                    fetchVipState()
                } else {
                    clearVipState()
                }
            }

            override fun onVipConfigFailed() {

            }
        })
    }

    /**
     * Registers the unlock view as a lifecycle observer, so it receives this fragment's lifecycle
     * events.
     */
    private fun observeUnlockView() {
        binding?.vipBenefit1?.getUnlockView()?.let { view ->
            this@SportVipFragment.lifecycle.addObserver(view)
        }
    }

    private fun registerActivityResult() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleVipResult(result)
        }
    }

    /**
     * Only RESULT_OK with a "KEY_VIP_STATE" parcelable updates the page; OK without that extra and
     * a cancel are just logged, and other codes are ignored.
     */
    private fun handleVipResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            LogUtils2.debug(tag, "OK")
            (result.data?.getParcelableExtra("KEY_VIP_STATE") as VipStateBean?)?.also {
                applyVipState(it)
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            LogUtils2.debug(tag, "cancel")
        }
    }

    fun updateVipContent(vipConfig: VipConfigBean) {
        binding?.apply {
            vipBenefit2?.setContent(vipConfig)
            updateOpenVipView()

            // Both texts use the daily free count; the second also adds the arrow sale price per
            // match.
            vipTopFour?.tvFreeCount?.text = "每日${vipConfig.todayExpertArrowFreeBuyCount}场"
            vipTopFour?.tvFreeCountDesc?.text =
                "会员专享每日${vipConfig.todayExpertArrowFreeBuyCount}场(价值${vipConfig.arrowSalePrice}炮弹/场)"
            vipTopFour.tvReturnMoney.text = "立返${vipConfig.returnMoney}炮弹"
        }
    }

    fun clearVipState() {
        updateVipState("-1", null)
    }

    fun setVipConfig(config: VipConfigBean?) {
        vipConfig = config
    }

    fun applyVipState(vipState: VipStateBean) {
        // A null status is shown as "-1", the same as the logged-out state.
        updateVipState(vipState.status ?: "-1", vipState)
    }

    override fun getVipStateSuccess(vipState: VipStateBean) {
        applyVipState(vipState)
    }

    /**
     * A failed fetch leaves the displayed state unchanged.
     */
    override fun getVipStateFail() {
        //nothing to do.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<FragmentSportVipBinding>(
            inflater,
            R.layout.fragment_sport_vip,
            container,
            false
        ).also {
            // Every later update goes through this field with safe calls, so updates made while it
            // is null do nothing.
            binding = it
        }?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds in onDestroy, after the view is gone; the field itself is not cleared.
        binding?.unbind()
    }

    override fun onDestroyView() {
        // Paired with registerLoginReceiver in onViewCreated, so each created view registers the
        // receiver once and removes it here before the view is torn down.
        BroadcastUtil.unregisterBroadcast(loginReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUnlockView()
        loadVipConfig()
        registerLoginReceiver()
        registerActivityResult()
    }
}
