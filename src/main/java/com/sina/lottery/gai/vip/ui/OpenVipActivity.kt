/*
 * Lets the user pick a VIP product from the cached VIP config, pay for it, and return the
 * resulting VIP state to the caller. Choosing a product binds the open button to submitOrder,
 * which creates an order. createOrderSuccess then requests payment, and paySuccess branches on
 * chargeWay into a wallet, Alipay or WeChat path. Alipay and WeChat results go through checkPay,
 * then checkPaySuccess and queryVipState, and the wallet path goes to queryVipState directly;
 * getVipStateSuccess shows the success dialog, whose dismissal sets the result and finishes. The
 * methods share list, selectedIndex, orderInfo and chargeInfo, and WeChat results arrive over
 * EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.sina.lottery.gai.vip.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityToOpenVipBinding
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
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.gai.vip.reportVipState
import com.sina.lottery.gai.vip.adapter.VipPdtAdapter
import com.sina.lottery.gai.vip.callback.VipStateListener
import com.sina.lottery.gai.vip.entity.VipConfigBean
import com.sina.lottery.gai.vip.entity.VipPdtInfoBean
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.presenter.VipStatePresenter
import com.sina.lottery.gai.vip.ui.view.OpenVipSuccessDialog
import com.sina.lottery.user.changeinfo.handle.UserAccountBiz
import com.sina.lottery.user.entity.UserAccountV2Entity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述： 开通vip界面
 *
 */
@Route(path = "/member/memberRecharge")
class OpenVipActivity : BaseActivity(), CreateOrderCallback, PayResultCallback,
    VipStateListener, PayCheckCallback {
    private var binding: ActivityToOpenVipBinding? = null
    private var payService: CreateOrderBiz? = null
    var payOrderBiz: PayRequestBiz? = null
    var checkPayBiz: PayCheckBiz? = null
    /**
     * Holds the VIP state last loaded by getVipStateSuccess; it is put into the result intent when
     * the success dialog is dismissed.
     */
    var successVipState: VipStateBean? = null

    /**
     * The adapter is built on this same list instance, so items added in initRecycler are what the
     * grid shows, and selectedIndex indexes into it.
     */
    val list: MutableList<VipPdtInfoBean> = mutableListOf()
    val adapter: VipPdtAdapter = VipPdtAdapter(list)

    override fun onCreate(args: Bundle?) {
        super.onCreate(args)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_to_open_vip)
        // Reports the page view once for each creation of the activity.
        reportVipState(
            this,
            "vipPay_page_view",
            null,
            true
        )
        initView()
        initData()
        //注册微信回调
        EventBusHelper.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so WeChat results stop reaching this instance
        // after it is destroyed.
        EventBusHelper.getInstance().unregister(this)
        binding?.unbind()
    }

    /**
     * @description 刷新钱包余额
     */
    override fun onResume() {
        super.onResume()
        // Reloads the account on every resume, so the wallet figures in payTypeView are refetched
        // whenever the screen returns to the foreground.
        refreshBalance()
    }

    /**
     * @description 微信返回结果
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWXPayResult(code: java.lang.Integer) {
        LogUtils2.debug("sjp", "onWXPayResult")
        // Only code 0 goes on to the payment check; -2 and -1 each show a toast, and any other
        // code is ignored.
        when (code.toInt()) {
            0 -> {
                checkPay()
            }
            -2 -> ToastUtils.showShort(R.string.wx_pay_cancel)
            -1 -> ToastUtils.showShort(R.string.wx_pay_fail)
            else -> {
            }
        }
    }

    /**
     * @description 检测支付结果
     */
    private fun checkPay() {
        LogUtils2.debug("sjp", "checkPay")
        checkPayBiz = PayCheckBiz(this, this)
        val pdtInfo = list[selectedIndex]
        // Returns without sending a request if the product id or charge number is null; chargeInfo
        // is only set in paySuccess, so a pay request must have succeeded first.
        checkPayBiz?.requestPayCheck(
            pdtInfo.pdtType,
            pdtInfo.pdtId ?: return,
            chargeInfo?.chargeNo ?: return,
            orderInfo?.orderNo
        )
    }

    /**
     * orderInfo is set by createOrderSuccess and chargeInfo by paySuccess; checkPay reads both.
     */
    private var orderInfo: OrderInfoEntityV2? = null
    private var chargeInfo: ChargeEntityV2? = null

    /**
     * Records the pay option read from payTypeView when submitOrder runs.
     */
    var payType: Int? = null

    /**
     * @description 创建订单成功
     *
     * @param info -订单信息
     */
    override fun createOrderSuccess(info: OrderInfoEntityV2) {
        LogUtils2.debug("sjp", " createOrderSuccess")
        orderInfo = info
        // Nothing is paid if no pay option is selected. Option 0 counts as wallet pay, so its
        // fourth argument is 1; for example, option 2 sends 0.
        binding?.payTypeView?.getSelectedPay()?.let {
            val isWalletPay = it == 0
            val pdtInfo = list[selectedIndex]
            //调起支付
            payOrderBiz?.requestPayOrder(
                pdtInfo.pdtType, info.orderNo, it,
                if (isWalletPay) 1 else 0, info.salePrice, null
            )
        }
    }

    /**
     * @description 创建订单失败
     */
    override fun createOrderFail() {

    }

    var aliPayUtil: AlipayUtil? = null
    var wxPayUtil: WXPayUtil? = null

    /**
     * @description  调起支付成功
     */
    override fun paySuccess(chargeEntityV2: ChargeEntityV2) {
        // Stored before branching so that checkPay can later send its chargeNo.
        chargeInfo = chargeEntityV2
        val chargeWay = chargeEntityV2.chargeWay
        // Way "0" calls no payment SDK and queries the VIP state 300 ms later on openVipView's
        // queue. Way "2" pays through Alipay and checks the payment on success. Way "8" hands off
        // to WeChat, whose result returns through onWXPayResult. Any other value does nothing.
        when (chargeWay) {
            "0" -> {
                binding?.openVipView?.postDelayed({ queryVipState() }, 300)
            }
            "2" -> {
                aliPayUtil = AlipayUtil(this)
                aliPayUtil?.setListener(object : AlipayResultListener {
                    override fun onAlipaySuccess() {
                        //支付宝支付返回-支付成功
                        checkPay()
                    }

                    override fun onAlipayFailed(message: String?) {
                        ToastUtils.showShort(message)
                    }
                })
                aliPayUtil?.pay(chargeEntityV2.payInfo)
            }
            "8" -> {
                wxPayUtil = WXPayUtil(this)
                // The parse result is cast to a nullable type, so pay may receive null.
                val entity =
                    ParseObj.toObject(chargeEntityV2.payInfo, WXPayEntity::class.java) as WXPayEntity?
                wxPayUtil?.pay(entity)
            }
        }
    }

    /**
     * @description  调起支付失败
     */
    override fun payFail() {

    }

    private fun refreshBalance() {
        UserAccountBiz(this, object : UserAccountBiz.AccountCallback {
            override fun onAccountLoaded(accountV2Entity: UserAccountV2Entity?) {
                // The balance is converted to Double; when the account is null, both values passed
                // are null.
                binding?.payTypeView?.updateWallet(accountV2Entity?.balance?.toDouble(), accountV2Entity?.deposit)
            }

            override fun onAccountLoadFailed() {}
        }).requestAccountInfo()
    }

    /**
     * @description 检测支付结果成功
     */
    override fun checkPaySuccess() {
        // After the server confirms the payment, the VIP state is reloaded to fill the success
        // dialog.
        queryVipState()
    }

    override fun checkPayFail() {
    }

    private fun queryVipState() {
        // A new presenter is made on each call, and its result returns through getVipStateSuccess
        // or getVipStateFail.
        val presenter = VipStatePresenter(this, this)
        presenter.loadVipState()
    }

    override fun getVipStateSuccess(vipState: VipStateBean) {
        successVipState = vipState
        val endTime = DateUtil.formatTimestamp(vipState.expireTime, "yyyy.MM.dd")

        // An empty string is shown when formatting returns null.
        successDialog?.setExpireTime(endTime ?: "")
        successDialog?.show()
    }

    override fun getVipStateFail() {
    }

    var successDialog: OpenVipSuccessDialog? = null

    /**
     * @description 初始化UI
     */
    private fun initView() {
        initToolBar()
        initSuccessDialog()
    }

    private fun initSuccessDialog() {
        successDialog = OpenVipSuccessDialog(this)
        // setExpireTime fills a view of the dialog, so the views are made before it is called.
        successDialog?.create()
        // Any dismissal of the dialog ends the activity with RESULT_OK and the VIP state under
        // KEY_VIP_STATE; successVipState is assigned before show, so it is already set when this
        // runs.
        successDialog?.setOnDismissListener { _ ->
            val data = Intent()
            data.putExtra("KEY_VIP_STATE", successVipState)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * @description 初始化工具条
     */
    private fun initToolBar() {
        binding?.commonToolbar?.let { toolbarBinding ->
            toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.common_white_color))
            toolbarBinding.ivLeft.setImageResource(
                R.drawable.toolbar_back_icon_new
            )
            toolbarBinding.rightText.text = "竞技彩会员"
            // A tap anywhere on the toolbar layout closes the screen, not only on the back icon.
            toolbarBinding.toolbarLayout.setOnClickListener { finish() }
        }
    }

    /**
     * @description 初始化数据
     */
    private fun initData() {
        // The config is read only from cache and may be null; then the list stays empty, no
        // product is selected, and the open button is never bound.
        val config = VipConfigBiz(this, null).getCachedVipConfig()

        //创建订单
        payService = CreateOrderBiz(this, this)
        payOrderBiz = PayRequestBiz(this, this)

        initRecycler(config)
        setPayConfig(config)

        setReturnMoneyText(config)
    }

    /**
     * @description 返利透传参数
     */
    private fun setReturnMoneyText(config: VipConfigBean?) {
        binding?.returnMoneyText?.text =
            String.format(getString(R.string.vip_return_title), config?.returnMoney)
    }

    /**
     * Starts at 0 and always points at the item currently marked selected, which resetSelected
     * relies on.
     */
    var selectedIndex: Int = 0

    /**
     * @description 初始化Recycler
     */
    private fun initRecycler(config: VipConfigBean?) {
        val decoration = DividerDecoration.DividerBuilder()
            .setDrawHorizontal(true)
            .setDrawVertical(true)
            .setSkipFirstEdge(false)
            .setHeight(16)
            .setColorStart(android.R.color.transparent)
            .setWidth(16)
            .setColorEnd(android.R.color.transparent)
            .build()
        // The products are laid out two per row.
        binding?.recyclerView?.layoutManager = GridLayoutManager(this, 2)

        config?.pdtInfos?.let { list.addAll(it) }

        binding?.recyclerView?.addItemDecoration(decoration)

        // Tapping the product that is already selected is ignored, so its price and button are not
        // reconfigured.
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedIndex == position) {
                return@setOnItemClickListener
            }

            selectPdt(list[position], position)
        }
        binding?.recyclerView?.adapter = adapter

        // This guard keeps list[0] from being read when the config has no products.
        if (list.isNotEmpty()) {
            selectPdt(list[selectedIndex], selectedIndex)
        }
    }

    /**
     * @description 选择产品
     */
    private fun selectPdt(pdtBean: VipPdtInfoBean, position: Int) {
        // Runs first, while selectedIndex still points at the old item, so that item is cleared
        // before the index moves.
        resetSelected()
        val pdtInfo = list[position]

        binding?.payTypeView?.updatePrice(pdtInfo.salePrice?.toDouble())

        selectedIndex = position
        pdtInfo.isSelected = true

        adapter.notifyItemChanged(selectedIndex)

        //刷新状态
        binding?.openVipView?.configure(false, pdtBean.sourcePrice, pdtBean.salePrice, null) {
            if (binding?.payTypeView?.getSelectedPay() != null) {
                submitOrder(pdtBean)
            }
        }
    }

    private fun resetSelected() {
        // Needs a non-empty list; it is reached only through selectPdt, which runs only when
        // products exist.
        list[selectedIndex].isSelected = false
        adapter.notifyItemChanged(selectedIndex)
    }

    /**
     * @description 提交订单
     */
    private fun submitOrder(pdtBean: VipPdtInfoBean) {
        payType = binding?.payTypeView?.getSelectedPay()

        // With no pay option chosen, nothing is submitted.
        payType ?: return
        val pdtId = pdtBean.pdtId
        val pdtType = pdtBean.pdtType
        // A missing or empty id or type shows an error toast, and no order is created.
        if (pdtId.isNullOrEmpty() || pdtType.isNullOrEmpty()) {
            ToastUtil.showShortToast(this, "商品数据异常")
            return
        }
        // The order holds just this one product, and the reply arrives in createOrderSuccess.
        payService?.requestCreateOrder(pdtType, arrayOf(pdtId))
    }

    /**
     * @description 配置支付方式
     */
    private fun setPayConfig(config: VipConfigBean?) {
        // The second argument is true only when the config's balanceType is exactly "2"; it is
        // false for a null config.
        binding?.payTypeView?.setConfig(
            true,
            config?.balanceType == "2",
            "vipPay_charge_click"
        )
    }
}
