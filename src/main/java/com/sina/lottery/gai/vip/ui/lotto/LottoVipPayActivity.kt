/*
 * Sells lotto VIP products and takes the user from choosing a product through to the confirmed
 * membership. Once the product config loads, the products fill a two-column grid and the
 * recommended one is preselected. The pay button then chains several callbacks: create an order,
 * request a charge, hand it to Alipay or WeChat Pay, check the payment with the server, reload the
 * VIP state and show the success dialog. `list`, `selectedIndex`, `orderInfo` and `chargeInfo`
 * carry state between these steps. `checkPay` needs both the current selection and the charge from
 * `paySuccess`.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityOpenLottoVipBinding
import com.sina.lottery.gai.vip.callback.LottoVipConfigListener
import com.sina.lottery.gai.vip.callback.LottoVipStateListener
import com.sina.lottery.gai.vip.presenter2.LottoVipConfigBiz
import com.sina.lottery.gai.vip.presenter2.VipStateBiz
import com.sina.lottery.gai.pay.alipay.AlipayResultListener
import com.sina.lottery.gai.pay.alipay.AlipayUtil
import com.sina.lottery.gai.pay.callback.CreateOrderCallback
import com.sina.lottery.gai.pay.callback.PayCheckCallback
import com.sina.lottery.gai.pay.callback.PayResultCallback
import com.sina.lottery.gai.pay.entity.ChargeEntityV2
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2
import com.sina.lottery.gai.pay.service.CreateOrderBiz
import com.sina.lottery.gai.pay.service.PayCheckBiz
import com.sina.lottery.gai.pay.service.PayRequestBiz
import com.sina.lottery.gai.pay.wxpay.WXPayEntity
import com.sina.lottery.gai.pay.wxpay.WXPayUtil
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil
import com.sina.lottery.gai.vip.adapter.LottoVipPdtAdapter
import com.sina.lottery.gai.vip.entity.lotto.LottoVipConfigBean
import com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/lottoVip/lottoVipPurchasePage")
class LottoVipPayActivity : BaseActivity(), CreateOrderCallback, PayResultCallback,
    PayCheckCallback {
    private val tag = "LottoVipPayActivity"
    /**
     * Stays null until the config has loaded, and the pay button is only bound after that point.
     */
    var createOrderBiz: CreateOrderBiz? = null
    var payOrderBiz: PayRequestBiz? = null
    var binding: ActivityOpenLottoVipBinding? = null
    var aliPayUtil: AlipayUtil? = null
    var wxPayUtil: WXPayUtil? = null
    /**
     * Set in `createOrderSuccess` and read by `checkPay` for the order number.
     */
    private var orderInfo: OrderInfoEntityV2? = null
    /**
     * Set in `paySuccess`; without it, `checkPay` returns before any check is sent.
     */
    private var chargeInfo: ChargeEntityV2? = null
    var checkPayBiz: PayCheckBiz? = null
    var successDialog: OpenLottoVipSuccessDialog? = null
    /**
     * Starts at 0, so the click guard treats item 0 as already selected until another item is
     * chosen.
     */
    var selectedIndex = 0
    var lottoVipState: LottoVipStateBean? = null
    /**
     * Decides what happens when the success dialog is dismissed.
     */
    var isFromVipCenter = false

    /**
     * The adapter holds this same list, so in-place edits followed by `notifyItemChanged` redraw
     * the grid.
     */
    val list = mutableListOf<LottoVipPdtInfo>()
    val adapter = LottoVipPdtAdapter(list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_lotto_vip)
        isFromVipCenter = intent.getBooleanExtra("KEY_IS_FROM_VIP_CENTER", false)
        initTitle()
        initSuccessDialog()
        initData()
        // Registration lets `onWXPayResult` receive WeChat results; `onDestroy` unregisters it.
        EventBusHelper.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getInstance().unregister(this)
        binding?.unbind()
    }

    /**
     * Loads the config asynchronously; the biz objects and the grid are only built in
     * `onConfigLoaded`, and a failed load sets up nothing further.
     */
    private fun initData() {
        val vipConfigBiz = LottoVipConfigBiz(this, object : LottoVipConfigListener {
            override fun onConfigLoaded(configBean: LottoVipConfigBean) {
                initBizObjects(configBean)
            }

            override fun onLoadFailed() {

            }
        })
        vipConfigBiz.loadConfig()
    }

    private fun initBizObjects(configBean: LottoVipConfigBean) {
        // Both biz objects report back to this activity through the callback interfaces it
        // implements.
        createOrderBiz = CreateOrderBiz(this, this)
        payOrderBiz = PayRequestBiz(this, this)
        initRecyclerView(configBean)
    }

    private fun initTitle() {
        val statusBarTextColor = ContextCompat.getColor(this, R.color.yellow_4)
        binding?.commonToolbar?.apply {
            toolbar.backgroundColor = statusBarTextColor
            ivLeft.imageResource = R.drawable.icon_public_affairs
            rightText.text = "数字彩会员"

            toolbarLayout.setOnClickListener {
                finish()
            }
        }
    }

    private fun initSuccessDialog() {
        successDialog = OpenLottoVipSuccessDialog(this)
        // setValidTime fills a view of the dialog, so the views are made before it is called.
        successDialog?.create()
        // The dismiss listener either returns the new VIP state to the caller or opens the member
        // page, and then always finishes this screen.
        successDialog?.setOnDismissListener {
            if (isFromVipCenter) {
                val intent = Intent()
                // `lottoVipState` is assigned in `queryVipState` before the dialog is shown, so it
                // is normally set by the time the dialog is dismissed.
                intent.putExtra("KEY_LOTTO_VIP_STATE", lottoVipState)
                setResult(RESULT_OK, intent)
            } else {
                ARouter.getInstance().build("/member/VIP_SPORT_AND_LOTTO").withString("isSportVip", "false").navigation()
            }
            finish()
        }
    }

    private fun initRecyclerView(lottoVipConfigBean: LottoVipConfigBean) {
        val divider = DividerDecoration.DividerBuilder()
            .setDrawHorizontal(true)
            .setDrawVertical(true)
            .setSkipFirstEdge(false)
            .setHeight(16)
            .setColorStart(android.R.color.transparent)
            .setWidth(16)
            .setColorEnd(android.R.color.transparent)
            .build()
        binding?.apply {
            recyclerView.layoutManager = GridLayoutManager(this@LottoVipPayActivity, 2)
            // A null `pdtInfos` leaves the list empty, so the grid shows nothing and no pay action
            // is bound.
            lottoVipConfigBean.pdtInfos?.let {
                list.addAll(it)
            }
            recyclerView.addItemDecoration(divider)
            // Re-clicking the selected item does nothing, so its pay binding is not rebuilt.
            adapter.setOnItemClickListener { _, _, position ->
                if (selectedIndex == position) return@setOnItemClickListener
                selectPdt(list[position], position)
            }
            recyclerView.adapter = adapter
            // Preselects only the first recommended product. For example, flags [false, true,
            // true] select index 1. If none is recommended, nothing is selected and the pay button
            // stays unbound.
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, it ->
                    if (it.isRecommendFlag()) {
                        selectPdt(it, index)
                        return@apply
                    }
                }
            }
        }
    }

    /**
     * Clears the old selection, marks the new one and rebinds the pay button with this product's
     * prices and a click action that captures `info`.
     */
    private fun selectPdt(info: LottoVipPdtInfo, index: Int) {
        clearSelection()
        list[index].isSelected = true
        selectedIndex = index
        adapter.notifyItemChanged(index)
        binding?.apply {
            payWithAgreement.bind(info.sourcePrice, info.salePrice) {
                // Without a chosen pay method the click ends here and no order is created.
                val payMethod = payTypeView.getSelectedPay() ?: return@bind
                payMethod.toInt()
                createOrder(info)
            }
        }
    }

    /**
     * Depends on `selectedIndex` being a valid index into a non-empty `list`.
     */
    private fun clearSelection() {
        list[selectedIndex].isSelected = false
        adapter.notifyItemChanged(selectedIndex)
    }

    private fun createOrder(info: LottoVipPdtInfo) {
        // Blocks the order when the product id or type is missing and shows a toast instead.
        if (info.pdtId.isNullOrEmpty() || info.pdtType.isNullOrEmpty()) {
            ToastUtil.showShortToast(this, "商品数据异常")
            return
        }
        createOrderBiz?.requestCreateOrder(info.pdtType, arrayOf(info.pdtId ?: ""))
    }

    /**
     * Reads the pay method again at callback time, and the product type comes from the current
     * `selectedIndex`.
     */
    override fun createOrderSuccess(orderInfo: OrderInfoEntityV2) {
        this.orderInfo = orderInfo
        val payMethod = binding?.payTypeView?.getSelectedPay() ?: return
        val payType = payMethod.toInt()
        val pdtInfo = list[selectedIndex]
        payOrderBiz?.requestPayOrder(
            pdtInfo.pdtType, orderInfo.orderNo, payType, 0, orderInfo.salePrice, null
        )
    }

    override fun createOrderFail() {

    }

    /**
     * The charge way picks the payment SDK: "2" goes to Alipay and "8" to WeChat. Any other value
     * starts no payment.
     */
    override fun paySuccess(chargeInfo: ChargeEntityV2) {
        this.chargeInfo = chargeInfo
        val chargeWay = chargeInfo.chargeWay
        //ali pay
        if (chargeWay == "2") {
            // An Alipay success goes on to the server-side check; a failure only shows the SDK
            // message.
            aliPayUtil = AlipayUtil(this).apply {
                setListener(object : AlipayResultListener {
                    override fun onAlipayFailed(msg: String?) {
                        ToastUtils.showShort(msg)
                    }

                    override fun onAlipaySuccess() {
                        checkPay()
                    }
                })
            }
            aliPayUtil?.pay(chargeInfo.payInfo)
        } else if (chargeWay == "8") { //wx pay
            wxPayUtil = WXPayUtil(this)
            // `payInfo` is parsed as JSON into the WeChat request. The result comes back later
            // through `onWXPayResult`, not through a return value.
            val wxPayEntity = ParseObj.toObject(chargeInfo.payInfo, WXPayEntity::class.java) as WXPayEntity?
            wxPayUtil?.pay(wxPayEntity)
        }
    }

    override fun payFail() {

    }

    /**
     * The VIP state is reloaded only after the server has confirmed the payment.
     */
    override fun checkPaySuccess() {
        queryVipState()
    }

    override fun checkPayFail() {

    }

    /**
     * Stores the new state and shows the dialog with the expiry formatted as yyyy.MM.dd, or an
     * empty string if formatting yields null. It then broadcasts the payment success.
     */
    private fun queryVipState() {
        val vipStateBiz = VipStateBiz(
            this,
            object : LottoVipStateListener {
                override fun onVipState(vipState: LottoVipStateBean) {
                        lottoVipState = vipState
                        successDialog?.setValidTime(
                            DateUtil.formatTimestamp(
                                vipState.expireTime,
                                "yyyy.MM.dd"
                            ) ?: ""
                        )?.show()
                    MainBroadcastUtil.broadcastPaySuccess("pdtType", "pdtIdStr", "")
                }

                override fun getVipStateFail() {

                }

            })
        vipStateBiz.loadVipState()
    }

    /**
     * Builds a new `PayCheckBiz` on each call. It returns silently when the selected product has
     * no id or no charge exists yet.
     */
    private fun checkPay() {
        LogUtils2.debug("sjp", "checkPay")
        checkPayBiz = PayCheckBiz(this, this)
        val info = list[selectedIndex]
        val pdtType = info.pdtType
        val pdtId = info.pdtId ?: return
        val chargeNo = chargeInfo?.chargeNo ?: return
        checkPayBiz?.requestPayCheck(pdtType, pdtId, chargeNo, orderInfo?.orderNo)
    }

    /**
     * POSTING delivers the event on the thread that posted it. Code 0 starts the payment check, -2
     * and -1 show the cancel and failure messages, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWXPayResult(code: Integer) {
        LogUtils2.debug("sjp", "onWXPayResult")
        when (code.toInt()) {
            0 -> {
                checkPay()
            }
            -2 -> {
                ToastUtils.showShort(R.string.wx_pay_cancel_msg)
            }
            -1 -> {
                ToastUtils.showShort(R.string.wx_pay_failed_msg)
            }
        }
    }
}
