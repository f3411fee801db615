/*
 * Shows a routed bottom-sheet payment dialog for one order and runs it from price display through
 * payment to verification. onCreateDialog reads the arguments, starts observing the
 * activity-shared DiscountViewModel and registers with EventBus. It then inflates the layout and
 * fills the price, pay-type and coupon views from the order. Pressing pay sends the selected pay
 * type and the current payAmount to PayRequestBiz. Its paySuccess callback either finishes at once
 * or hands off to Alipay or WeChat, whose success leads to startPay and a PayCheckBiz check before
 * onPayFinished broadcasts the result and dismisses. Coupon choices come back through the
 * ViewModel's LiveData and change payAmount through refreshPayAmount.
 */
package com.sina.lottery.gai.pay.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.captcha.CouponPriceCallback
import com.sina.lottery.common.captcha.GetCouponSizeBiz
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.ui.DialogStyleHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.PayDialogBinding
import com.sina.lottery.gai.pay.DiscountViewModel
import com.sina.lottery.gai.pay.alipay.AlipayResultListener
import com.sina.lottery.gai.pay.alipay.AlipayUtil
import com.sina.lottery.gai.pay.callback.DiscountCallback
import com.sina.lottery.gai.pay.callback.PayCheckCallback
import com.sina.lottery.gai.pay.callback.PayResultCallback
import com.sina.lottery.gai.pay.callback.RequestCallback
import com.sina.lottery.gai.pay.entity.ChargeEntityV2
import com.sina.lottery.gai.pay.entity.DiscountCouponBean
import com.sina.lottery.gai.pay.entity.OrderDiscountsTwoListBean
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2
import com.sina.lottery.gai.pay.service.ChooseCouponBiz
import com.sina.lottery.gai.pay.service.PayCheckBiz
import com.sina.lottery.gai.pay.service.PayRequestBiz
import com.sina.lottery.gai.pay.wxpay.WXPayEntity
import com.sina.lottery.gai.pay.wxpay.WXPayUtil
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/showPayDialog")
class PayDialogFragment :
    BottomSheetDialogFragment(),
    PayResultCallback,
    PayCheckCallback {
    /**
     * Child sheet for choosing a coupon, rebuilt each time the coupon list changes; it stays null
     * until discounts load, so tapping the discount row before then does nothing.
     */
    private var selectDiscountFragment: SelectDiscountDialogFragment? = null
    private var pdtId: String? = null
    private var pdtType: String? = null
    private var showLottoVip: Boolean = false
    private var binding: PayDialogBinding? = null

    /**
     * orderNo, salePrice and payAmount are copied from orderInfo in onCreateDialog; payAmount is
     * then recomputed by refreshPayAmount and is what requestPay charges.
     */
    private var orderNo: String? = null
    private var payAmount: Double? = null
    /**
     * Set by paySuccess; startPay returns without checking while it is null.
     */
    private var chargeNo: String? = null
    private var salePrice: Double? = null
    private var discountCount: Int? = null
    private var orderInfo: OrderInfoEntityV2? = null
    /**
     * Used as payAmount by refreshPayAmount whenever pay type 14 is selected.
     */
    private var originalPrice: Double = 0.00
    /**
     * Becomes true once the best-coupon hint has been shown; only then do coupon selection and
     * clearing hide or show couponTip.
     */
    private var discountApplied = false

    private var discountList: OrderDiscountsTwoListBean? = null
    private var selectedDiscount: DiscountCouponBean? = null

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * DiscountViewModel gets these same LiveData objects.
     */
    private val discountViewModel by lazy { ViewModelProvider(requireActivity()).get(DiscountViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
    }

    /**
     * readArguments must run first because the order views below read orderInfo, and the observers
     * use this fragment as lifecycle owner. EventBus registration here is paired with the
     * unregister call in onDismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        readArguments()
        observeDiscounts()
        EventBusHelper.getInstance().register(this)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.apply {
            DialogStyleHelper.applyStyle(this)
        }

        // 加这句是为了预防 view 可能为空
        val view = LayoutInflater.from(context).let { inflater ->
            DataBindingUtil.inflate<PayDialogBinding>(inflater, R.layout.pay_dialog, null, false).also { view ->
                binding = view
            }
        }

        // With no binding there is nothing to show, so the dialog is dismissed and returned
        // without content.
        if (view == null) {
            dismiss()
            return dialog
        }

        // The view setup runs before orderNo, salePrice and payAmount are copied onto the
        // fragment.
        orderInfo?.apply {
            setupCouponVisibility(this)
            setupPriceViews(this)
            this@PayDialogFragment.orderNo = this.orderNo
            this@PayDialogFragment.salePrice = this.salePrice
            this@PayDialogFragment.payAmount = this.salePrice
        }

        dialog.setContentView(view.root)
        initListener()
        return dialog
    }

    /**
     * LiveData replays its last value to new observers, so clearing both keeps a later dialog on
     * the same activity from receiving this dialog's coupon or count.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        discountViewModel.couponLiveData.value = null
        discountViewModel.countLiveData.value = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBusHelper.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * WeChat result codes: 0 starts server verification after 300 ms, -1 and -2 show toasts, and
     * any other code is ignored. Posting through payTypeView means nothing runs once the binding
     * is gone.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWXPayResult(code: Integer) {
        LogUtils2.debug("sjp", "onWXPayResult")
        when (code.toInt()) {
            0 -> {
                binding?.payTypeView?.postDelayed({ startPay() }, 300)
            }
            -1 -> {
                ToastUtils.showShort(R.string.wx_uninstall)
            }
            -2 -> {
                ToastUtils.showShort(R.string.wx_pay_cancel)
            }
        }
    }

    /**
     * Dispatch on chargeWay: "14" and "0" finish at once with lotto-VIP true and false, skipping
     * PayCheckBiz. "2" opens Alipay with payInfo and verifies 300 ms after success. "8" parses
     * payInfo into WXPayEntity, and its result arrives later through onWXPayResult. Any other way
     * does nothing.
     */
    override fun paySuccess(chargeInfo: ChargeEntityV2) {
        LogUtils2.debug("sjp", "paySuccess")
        val chargeWay = chargeInfo.chargeWay
        chargeNo = chargeInfo.chargeNo
        when (chargeWay) {
            "14" -> {
                binding?.payTypeView?.postDelayed({ onPayFinished(true) }, 300)
            }
            "0" -> {
                binding?.payTypeView?.postDelayed({ onPayFinished(false) }, 300)
            }
            "2" -> {
                val alipayUtil = AlipayUtil(context)
                alipayUtil.setListener(object : AlipayResultListener {
                    override fun onAlipaySuccess() {
                        binding?.payTypeView?.postDelayed({ startPay() }, 300)
                    }

                    override fun onAlipayFailed(msg: String?) {
                        ToastUtils.showShort(msg)
                    }
                })
                alipayUtil.pay(chargeInfo.payInfo)
            }
            "8" -> {
                WXPayUtil(context).pay(
                    ParseObj.toObject(chargeInfo.payInfo, WXPayEntity::class.java)
                )
            }
        }
    }

    override fun payFail() {
    }

    /**
     * A verified payment always finishes with the lotto-VIP flag false.
     */
    override fun checkPaySuccess() {
        onPayFinished(false)
    }

    override fun checkPayFail() {
    }

    /**
     * The coupon count refresh runs only while the fragment still has a context.
     * dismissAllowingStateLoss is used because this runs from delayed or async callbacks that may
     * fire after state is saved.
     */
    private fun onPayFinished(isLottoVip: Boolean) {
        LogUtils2.debug("sjp", "finallyPaySuccess")
        context?.apply {
            GetCouponSizeBiz(BaseApplication.instance).fetchCouponSize()
        }
        MainBroadcastUtil.broadcastPaySuccess(pdtType, pdtId, isLottoVip)
        dismissAllowingStateLoss()
    }

    /**
     * The check needs a context, pdtId and chargeNo and quietly returns if any is missing. pdtType
     * and orderNo may be null.
     */
    private fun startPay() {
        LogUtils2.debug("sjp", "checkPay")
        context ?: return
        val localPdtType = pdtType
        val localPdtId = pdtId ?: return
        val localChargeNo = chargeNo ?: return
        PayCheckBiz(requireContext(), this)
            .requestPayCheck(localPdtType, localPdtId, localChargeNo, orderNo)
    }

    /**
     * couponId is an empty string when no coupon is chosen. If payAmount is null, the request
     * object is built but requestPayOrder is never called.
     */
    private fun requestPay(chargeWay: Int, onlyCanUseRechargePay: Int) {
        val couponId: String = selectedDiscount?.couponId ?: ""
        val context = context ?: return
        PayRequestBiz(context, this).requestPayOrder(
            pdtType,
            orderNo,
            chargeWay,
            onlyCanUseRechargePay,
            payAmount ?: return,
            couponId,
        )
    }

    /**
     * A non-null coupon means one was chosen: the amount and label are updated and the chooser is
     * closed. The null written back by the flag observer is ignored here.
     */
    private fun observeDiscounts() {
        discountViewModel.couponLiveData.observe(this) { it: DiscountCouponBean? ->
            if (it != null) {
                selectedDiscount = it
                refreshPayAmount()
                it.priceCalDesc?.let { desc ->
                    binding?.discountText?.text = desc
                    binding?.discountText?.isSelected = true
                }
                if (discountApplied) {
                    binding?.couponTip?.visibility = View.GONE
                }
                binding?.priceView?.setAfterCouponPriceVisible(false)
                try {
                    selectDiscountFragment?.dismiss()
                } catch (e: Exception) {
                    LogUtils2.debug("Exception", e.toString())
                }
            }
        }

        // flagLiveData true means the user chose no coupon. The selection is reset, the count
        // label and the full price come back, and couponLiveData is cleared so its stale coupon is
        // not replayed.
        discountViewModel.flagLiveData.observe(this) { state: Boolean? ->
            LogUtils2.debug("sjp", "notUseDiscount--$state")
            if (state == true) {
                if (discountApplied) {
                    binding?.couponTip?.visibility = View.VISIBLE
                }
                binding?.priceView?.setAfterCouponPriceVisible(true)
                selectedDiscount = null
                updateCouponCount()
                refreshPayAmount()
                discountViewModel.couponLiveData.value = null
            }
        }
    }

    /**
     * Reads product id, product type, the lotto-VIP switch (default false) and the serialized
     * order.
     */
    private fun readArguments() {
        pdtId = arguments?.getString("pdt_id")
        pdtType = arguments?.getString("pdtType")
        showLottoVip = arguments?.getBoolean("KEY_SHOW_LOTTO_VIP", false) ?: false
        orderInfo = arguments?.getSerializable("KEY_ORDER_INFO") as OrderInfoEntityV2
    }

    /**
     * The pay button's listener reads the currently selected pay type; type 0 asks for
     * recharge-only payment. For example, type 8 becomes requestPay(8, 0) and type 0 becomes
     * requestPay(0, 1).
     */
    private fun setupPriceViews(o: OrderInfoEntityV2) {
        setupPayTypes(o)
        binding?.unlockDesc?.text = "正在解锁内容：${o.orderDesc}"
        val sourcePrice = o.sourcePrice
        val specialPrice = "${o.salePrice}"

        binding?.priceView?.apply {
            bindPrices(
                sourcePrice = sourcePrice,
                specialPrice = specialPrice,
                showLottoVip = showLottoVip,
                listener = { it ->
                    val payType = binding?.payTypeView?.getSelectedPayType()
                    payType?.let {
                        requestPay(it, if (it == 0) 1 else 0)
                    }
                },
            )
        }
    }

    /**
     * Coupons are loaded only when the order has couponEnabled == true; a null value hides the row
     * just like false.
     */
    private fun setupCouponVisibility(o: OrderInfoEntityV2) {
        if (o.couponEnabled == true) {
            binding?.discountLayout?.visibility = View.VISIBLE
            loadDiscounts(o)
        } else {
            binding?.discountLayout?.visibility = View.GONE
        }
    }

    /**
     * Needs a non-empty pdtId. On load, the count is the size of the available list (0 if null).
     * The best-price query runs only when that count is above zero, and the chooser is built from
     * the full list.
     */
    private fun loadDiscounts(o: OrderInfoEntityV2) {
        val salePrice = o.salePrice.toString()
        context ?: return
        val localPdtId = pdtId
        if (localPdtId.isNullOrEmpty()) return
        ChooseCouponBiz(
            requireContext(),
            localPdtId,
            pdtType.orEmpty(),
            salePrice,
            object : DiscountCallback {
                override fun onDiscountsLoaded(data: OrderDiscountsTwoListBean) {
                    discountList = data
                    discountCount = data.available?.size ?: 0
                    updateCouponCount()

                    if ((discountCount ?: 0) > 0) {
                        bindCouponPriceView()
                    }

                    selectDiscountFragment = SelectDiscountDialogFragment.newInstance(data)
                }

                override fun onCouponSelected(msg: String, type: Int) {
                    showErrorToast(msg, type)
                }
            },
        ).requestChooseCoupon()
    }

    /**
     * In lotto-VIP mode, both success and cancel of the VIP check recompute the amount, so
     * switching to or away from type 14 changes payAmount.
     */
    private fun setupPayTypes(o: OrderInfoEntityV2) {
        if (showLottoVip) {
            binding?.payTypeView?.setVipPayCheckListener(object : RequestCallback {
                override fun onSuccess() {
                    refreshPayAmount()
                }

                override fun onCancel() {
                    refreshPayAmount()
                }
            })
        }

        binding?.payTypeView?.setupPayType(o.walletEnabled, o.onlyCanUseRecharge(), "", showLottoVip)

        updateAmount("${o.salePrice}")

        // Wallet balance and deposit strings that fail to parse are passed on as null.
        if (o.walletEnabled == true) {
            o.userWallet?.let { userWallet ->
                binding?.payTypeView?.setDiscountPrices(
                    userWallet.balance?.toDoubleOrNull(),
                    userWallet.deposit?.toDoubleOrNull(),
                )
            }
        }
    }

    /**
     * Moves the coupon with the given id to the front and marks it isBest, then writes the new
     * list back into the shared discountList. For example, [A, B, C] with C's id becomes [C, A,
     * B]. If no id matches, the order stays the same.
     */
    fun selectCoupon(couponId: String) {
        val discountData = discountList ?: return
        val data = discountData.available ?: return
        val newData = data.toMutableList()
        val selected = newData.find { it.couponId == couponId }
        selected?.let {
            newData.remove(it)
            newData.add(0, it)
            it.isBest = true
        }
        discountData.available = newData
    }

    /**
     * Runs only with pdtId, pdtType and a binding. The chooser is rebuilt after the reorder so the
     * best coupon comes first. The hint value is salePrice minus couponPrice, or salePrice itself
     * if that is not positive. For example, 10.0 − 3 gives "7.00", and 10.0 − 12 gives "10.00".
     */
    private fun bindCouponPriceView() {
        val pdtId = pdtId
        val pdtType = pdtType
        if (pdtId == null || pdtType == null) return
        binding ?: return
        binding?.priceView?.queryCouponPrice(
            pdtId,
            pdtType,
            orderInfo?.salePrice.toString(),
            object : CouponPriceCallback {
                override fun onCouponPrice(response: CouponPriceBean) {
                    selectCoupon(response.couponId)
                    discountList?.let { data ->
                        selectDiscountFragment = SelectDiscountDialogFragment.newInstance(data)
                    }

                    val couponPrice = response.couponPrice?.toDoubleOrNull()
                    couponPrice ?: return
                    val displayPriceRaw = orderInfo ?: return
                    val displayPrice = displayPriceRaw.salePrice
                    val effectivePrice = (displayPrice - couponPrice)
                        .let { if (it <= 0) displayPrice else it }
                    val formatted = String.format("%.2f", effectivePrice)
                    discountApplied = true

                    binding?.let {
                        it.couponTip.visibility = View.VISIBLE
                        it.couponTip.text = "未选择优惠券，最高立省" + formatted + "炮弹 >"
                    }
                }
            },
        )
    }

    /**
     * Does nothing until discounts have loaded and set discountCount.
     */
    private fun updateCouponCount() {
        discountCount?.let { count ->
            if (count > 0) {
                binding?.discountText?.text = "$discountCount"+"张可用"
            } else {
                binding?.discountText?.text = "暂无卡券"
            }
            binding?.discountText?.isSelected = false
        }
    }

    /**
     * Priority: pay type 14 uses originalPrice, then no coupon uses salePrice, otherwise the
     * coupon's own salePrice. A coupon price "8.5" gives 8.5; an unparseable one gives null, which
     * updateAmount shows as no price and which stops requestPay.
     */
    private fun refreshPayAmount() {
        val isLotto = if (binding?.payTypeView?.getSelectedPayType() == 14) 1 else 0
        payAmount = when {
            isLotto == 1 -> originalPrice
            selectedDiscount == null -> salePrice
            else -> selectedDiscount?.salePrice?.toDoubleOrNull()
        }
        updateAmount("$payAmount")
    }

    /**
     * The top price line always shows the order's salePrice next to the given price.
     */
    private fun updateAmount(price: String) {
        binding?.payTypeView?.setPayPrice(price.toDoubleOrNull())
        val salePriceText = "$salePrice"
        binding?.priceView?.setPriceTexts(salePriceText, price)
    }

    /**
     * Tapping the row toggles the chooser so that a second bottom sheet is not stacked on top of
     * the first.
     */
    private fun initListener() {
        binding?.discountLayout?.setOnClickListener {
            // 避免BottomSheetDialog底部弹出多个
            if (selectDiscountFragment?.isAdded == true) {
                selectDiscountFragment?.dismiss()
            } else {
                selectDiscountFragment?.show(childFragmentManager, "discountDialog")
            }
        }
    }
}
