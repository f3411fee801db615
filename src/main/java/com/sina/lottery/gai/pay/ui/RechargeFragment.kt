/*
 * Runs the bottom recharge panel: it takes a product id, type and price, asks the server for a
 * charge, then hands the returned pay info to the Alipay or WeChat Pay helper and finally confirms
 * the payment. Product data arrives either from the arguments built by newInstance and read in
 * getData, or later through setPdtInfo. A submit tap passes the agreement, pay-type and login
 * checks, reports a settle event and calls ChargeBiz.requestCharge; onChargeLoaded stores chargeNo
 * and chooses the pay channel. Alipay success arrives through its listener and WeChat results
 * arrive as EventBus integers; both lead to checkPay, which needs pdtId and chargeNo to be set
 * already.
 */
package com.sina.lottery.gai.pay.ui

import com.sina.lottery.base.router.service.IUserService
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.base.ui.WebViewActivity
import com.sina.lottery.gai.databinding.ViewRechargeBottomBinding
import com.sina.lottery.gai.pay.alipay.AlipayResultListener
import com.sina.lottery.gai.pay.alipay.AlipayUtil
import com.sina.lottery.gai.pay.callback.ChargeSuccessCallback
import com.sina.lottery.gai.pay.callback.PayCheckCallback
import com.sina.lottery.gai.pay.entity.ChargeEntityV2
import com.sina.lottery.gai.pay.service.ChargeBiz
import com.sina.lottery.gai.pay.service.PayCheckBiz
import com.sina.lottery.gai.pay.wxpay.WXPayEntity
import com.sina.lottery.gai.pay.wxpay.WXPayUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class RechargeFragment : BaseFragment() {
    private val userService: IUserService = RouterUtils.getUserService()
    private var binding: ViewRechargeBottomBinding? = null

    private var pdtId: String? = null
    /**
     * Readable from outside but written only here, by getData and setPdtInfo; it also becomes part
     * of the success event name.
     */
    var pdtType: String? = null
        private set
    private var price: String? = null

    private var payService: ChargeBiz? = null
    private var checkService: PayCheckBiz? = null
    /**
     * Filled only when a charge with a non-empty charge way loads; until then checkPay returns
     * without asking the server.
     */
    private var chargeNo: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is cleared in onDestroy, so every later use goes through safe calls.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recharge_bottom, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the register in onViewCreated, so a view that is recreated
        // while the instance stays alive registers only once at a time.
        EventBusHelper.getInstance().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before initPayView runs, because it shows the price taken from
        // them.
        getData()
        // Registering is what lets onWXPayResult receive the WeChat result codes posted on the
        // bus.
        EventBusHelper.getInstance().register(this)

        // The services are built before the submit listener can fire; if context is null here,
        // payService stays null and a submit tap requests nothing.
        initPayServices()
        binding?.let {
            initPayView()

            // The agreement checkbox starts checked, and each tap flips it; submit is refused
            // while it is unchecked.
            it.payIcon.isSelected = true
            it.payIcon.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            // Opens the user agreement page in WebViewActivity; when the fragment has no context
            // it does nothing.
            it.amountText.setOnClickListener {
                val intent = Intent()
                val cxt = context ?: return@setOnClickListener
                intent.setClass(cxt, WebViewActivity::class.java)
                intent.putExtra("urlString", "https://app.example/ai/app/userAgreement.d.html")
                intent.putExtra("title", getString(R.string.user_agreement_title))
                intent.putExtra("rightIcon", false)
                startActivity(intent)
            }
        }
    }

    private fun getData() {
        val data = getArguments()
        pdtId = data?.getString("pdt_id")
        pdtType = data?.getString("pdtType")
        price = data?.getString("price")
    }

    /**
     * Overrides the argument values; price must parse as a Double, for example "6.00" gives 6.0,
     * and a non-numeric string throws NumberFormatException.
     */
    fun setPdtInfo(pdtId: String, pdtType: String, price: String) {
        this.pdtId = pdtId
        this.pdtType = pdtType
        this.price = price
        binding?.payTypeView?.setPayPrice(price.toDouble())
    }

    private fun initPayView() {
        binding?.let {
            it.payTypeView.setupPayType(false, false, "")
            price?.let {
                if (!it.isNullOrBlank()) {
                    binding?.payTypeView?.setPayPrice(it.toDouble())
                }
            }
            // Checks run in this order: agreement accepted, pay type chosen, user logged in; a
            // logged-out user is sent to the login route and no charge is made.
            it.submitButton.setOnClickListener({ v: View? ->
                if (!it.payIcon.isSelected) {
                    ToastUtils.showShort("请先勾选同意用户协议")
                    return@setOnClickListener
                }
                if (it.payTypeView.getSelectedPayType() == null) {
                    return@setOnClickListener
                }
                val p: Int = binding?.payTypeView?.getSelectedPayType() ?: return@setOnClickListener
                if (!userService.isLoggedIn()) {
                    RouterUtils.navigateToUrl("/user/login")
                    return@setOnClickListener
                }
                reportChargeSettle()
                // A missing pdtId or pdtType aborts here, after the settle event has already been
                // reported.
                payService?.requestCharge(
                    pdtId ?: return@setOnClickListener,
                    pdtType ?: return@setOnClickListener,
                    p
                )
            })
        }
    }

    /**
     * Creates both pay helpers and both server services once per view; the listeners below capture
     * the helpers and feed results back into checkPay.
     */
    private fun initPayServices() {
        val aliPayUtil = AlipayUtil(context)
        aliPayUtil.setListener(object : AlipayResultListener {
            override fun onAlipaySuccess() {
                checkPay()
            }

            override fun onAlipayFailed(s: String?) {
                ToastUtils.showShort(s)
            }
        })
        val wxPayUtil = WXPayUtil(context)
        val chargeContext = context ?: return
        // An empty charge way is ignored. "2" passes the raw pay info to the Alipay helper, "8"
        // parses it into a WXPayEntity for the WeChat helper, and any other way does nothing after
        // chargeNo is stored.
        payService = ChargeBiz(chargeContext, object : ChargeSuccessCallback {
            override fun onChargeLoaded(chargeInfo: ChargeEntityV2) {
                if (!TextUtils.isEmpty(chargeInfo.getChargeWay())) {
                    chargeNo = chargeInfo.getChargeNo()
                    val chargeWay = chargeInfo.getChargeWay()
                    if (chargeWay == "2") {
                        LogUtils2.debug("jdoe", "ali pay : " + chargeInfo.getPayInfo())
                        aliPayUtil.pay(chargeInfo.getPayInfo())
                    } else if (chargeWay == "8") {
                        LogUtils2.debug("rroe", "wx pay : " + chargeInfo.getPayInfo())
                        val wxPayEntity = ParseObj.toObject<WXPayEntity>(chargeInfo.getPayInfo(), WXPayEntity::class.java)
                        wxPayUtil.pay(wxPayEntity)
                    }
                }
            }
        })
        val checkContext = context ?: return
        // On success it shows a toast and logs "order_success_" plus the product type, for example
        // "order_success_card"; a failed check is silent.
        checkService = PayCheckBiz(checkContext, object : PayCheckCallback {
            override fun checkPaySuccess() {
                ToastUtils.showShort("充值成功")
                EventTracker.onEvent(context, "order_success_" + pdtType)
            }

            override fun checkPayFail() {}
        })
    }

    private fun checkPay() {
        LogUtils2.debug("jdoe", "checkPay")
        // pdtType may be null and is passed as it is, while a missing pdtId or chargeNo skips the
        // check.
        checkService?.requestPayCheck(pdtType, pdtId ?: return, chargeNo ?: return, "")
    }

    /**
     * POSTING delivers on the poster's thread. Code 0 starts the server check, -1 shows the
     * failure string, -2 shows the cancel string, and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWXPayResult(code: Integer) {
        LogUtils2.debug("jdoe", "onWXPayResult")
        when (code.toInt()) {
            0 -> {
                checkPay()
            }
            -1 -> {
                ToastUtils.showShort(R.string.pay_failure)
            }
            -2 -> {
                ToastUtils.showShort(R.string.pay_cancel)
            }
            else -> {}
        }
    }

    /**
     * One map is reused for every report and cleared first, so no stale keys carry over.
     */
    private val params = HashMap<String, String>()

    /**
     * 上报充值结算统计事件
     */
    private fun reportChargeSettle() {
        // A null or empty pdtType reports nothing. "limitCard" uses its own event name, while
        // "card" and all other types share "market_charge_settle"; a null price is sent as an
        // empty string.
        if (!TextUtils.isEmpty(pdtType)) {
            params.clear()
            params["chargePrice"] = price ?: ""
            if (pdtType == "card") {
                EventTracker.onEvent(context, "market_charge_settle", params)
            } else if (pdtType == "limitCard") {
                EventTracker.onEvent(context, "market_season_charge_settle", params)
            } else {
                EventTracker.onEvent(context, "market_charge_settle", params)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pdtId: String, pdtType: String, price: String): RechargeFragment {
            val bundle = Bundle()
            // These keys must match the ones getData reads back.
            bundle.putString("pdt_id", pdtId)
            bundle.putString("pdtType", pdtType)
            bundle.putString("price", price)
            val rechargeFragment = RechargeFragment()
            rechargeFragment.setArguments(bundle)
            return rechargeFragment
        }
    }
}
