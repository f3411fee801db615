/*
 * Order-and-pay screen for one or more products whose ids arrive in the intent as a string array.
 * loadData creates the order through ProduceOrderPresenter, using the signed-order path for the
 * SSQ_EXP product type. showContent then renders the prices and asks the presenter for usable
 * coupons, and the coupon callbacks make the page layouts visible. The coupon row opens a
 * selection screen, whose result updates the chosen coupon, the discount label, the payable amount
 * and the wallet decision. charge sends the coupon price and id, or the order price, then
 * checkChargeResult queries the order and onCheckSuc broadcasts success and closes. Inherited
 * fields such as mEntity, pay_type, checkWallet and payMethod carry state between these steps.
 */
package com.sina.lottery.gai.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.pay.entity.DiscountsCouponsEntity;
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;
import com.sina.lottery.gai.pay.entity.UserWalletBean;
import com.sina.lottery.gai.pay.handle.ProduceOrderPresenter;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil;

/**
 * @Description 商品全品下单
 */
@Route(path = "/app/productOrder")
public class ProductOrderActivity extends BaseOrderPayActivity implements ProduceOrderPresenter.DiscountsListener {

    public static final String PDT_IDS = "pdtIds";
    /**
     * Stays null when the intent has no PDT_IDS extra; joinIds then yields "".
     */
    private String[] pdtIds;
    String orderName;
    /**
     * Set only from the coupon-selection result; null means the order is charged without a coupon.
     */
    private DiscountsCouponsEntity selectedCoupon;
    /**
     * Filled by the coupon query callback and overwritten by each selection result.
     */
    private int availableCount = 0;

    /**
     * Selection outcome code, handled as 101 or 202 in onActivityResult.
     */
    private int resultType;

    @Override
    public void broadcastPaySuccess() {
        // The product ids are broadcast as one comma-separated string.
        MainBroadcastUtil.broadcastPaySuccess(pdtType, mPresenter.joinIds(pdtIds), orderName);
    }

    @Override
    public void charge() {
        if (mPresenter != null && mEntity != null) {
            // With a chosen coupon the charge goes through requestSignedCharge with that coupon's
            // sale price and id. Otherwise requestChargeOrder is called with the order's own sale
            // price and an empty coupon id.
            if (selectedCoupon != null) {
                ((ProduceOrderPresenter) mPresenter).requestSignedCharge(pdtType, mEntity.getOrderNo(), pay_type, checkWallet,
                        selectedCoupon.getSalePrice(), selectedCoupon.getCouponId());
            } else {
                ((ProduceOrderPresenter) mPresenter).requestChargeOrder(pdtType, mEntity.getOrderNo(), pay_type, checkWallet,
                        mEntity.getSalePrice(), "");
            }
        }

    }

    @Override
    public void checkChargeResult(String chargeNo) {
        if (mPresenter != null) {
            ((ProduceOrderPresenter) mPresenter).requestCheckOrder(pdtType, pdtIds, chargeNo, mEntity.getOrderNo());
        }
    }

    @Override
    public void commonDialogContinue() {
        // Repeats the signed-order request with "1", where loadData sends "0" for the same call.
        if (mPresenter != null) {
            ((ProduceOrderPresenter) mPresenter).requestSignedOrder(pdtType, pdtIds, "1");
        }
    }

    @Override
    public void exeClick(View v) {
        super.exeClick(v);
        if (v.getId() == R.id.coupon_layout && mEntity != null) {
            String price = "";
            if (!TextUtils.isEmpty(String.valueOf(mEntity.getSalePrice()))) {
                price = String.valueOf(mEntity.getSalePrice());
            }
            // Passes the joined ids, the product type, the current coupon id (or "" when none is
            // chosen) and the order price; the result comes back in onActivityResult under
            // REQ_SELECT_DISCOUNTS.
            IntentUtil.toSelectDiscounts(this, mPresenter.joinIds(pdtIds), pdtType, selectedCoupon != null ? selectedCoupon.getCouponId() : "", price);

            EventTracker.onEvent(BaseApplication.appContext, "ordercoupon_click");
        }
    }

    @Override
    public void getExtraData() {
        super.getExtraData();
        if (getIntent() != null && getIntent().hasExtra(PDT_IDS)) {
            pdtIds = getIntent().getStringArrayExtra(PDT_IDS);
        }
    }

    @Override
    public void init() {
        super.init();
        couponLayout.setVisibility(View.VISIBLE);
        couponLayout.setOnClickListener(this);
        // The presenter is created here and registered for charge, check and discount callbacks.
        // Every order call in this class casts mPresenter to ProduceOrderPresenter.
        mPresenter = new ProduceOrderPresenter(mContext, this);
        mPresenter.setChargeListener(this);
        mPresenter.setCheckListener(this);
        ((ProduceOrderPresenter)mPresenter).setDiscountsListener(this);
    }

    @Override
    public void loadData() {
        if (mPresenter == null) return;
        // Only the SSQ_EXP product type goes through requestSignedOrder; every other type,
        // including an empty one, uses requestCreateOrder.
        if (!TextUtils.isEmpty(pdtType) && BaseConstants.PDT_TYPE.TYPE_SSQ_EXP.getValue().equals(pdtType)) {
            ((ProduceOrderPresenter) mPresenter).requestSignedOrder(pdtType, pdtIds, "0");
        } else {
            ((ProduceOrderPresenter) mPresenter).requestCreateOrder(pdtType, pdtIds);
        }
    }

    @Override
    public void onCheckSuc() {
        // The order after a confirmed payment is: broadcast success, report the per-type event,
        // show the toast, then close the screen.
        super.onCheckSuc();
        broadcastPaySuccess();
        EventTracker.onEvent(mContext, "order_success_" + pdtType);
        showSuccessToast();
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtil.REQ_SELECT_DISCOUNTS && resultCode == Activity.RESULT_OK && data != null) {
            // A missing result type falls back to 202, the no-coupon branch.
            resultType = data.getIntExtra("key_result_type", 202);
            selectedCoupon = data.getParcelableExtra("key_result_coupon");
            availableCount = data.getIntExtra("key_result_avail", 0);

            switch (resultType) {
                case 101:
                    // A chosen coupon replaces the label with its price description, re-runs the
                    // wallet check against the coupon's sale price and shows that price as the
                    // amount. The original price is struck through: the source price when present,
                    // or else the order's sale price.
                    if (selectedCoupon != null) {//选中优惠券
                        discountText.setTextColor(getResources().getColor(R.color.white));
                        discountText.setText(selectedCoupon.priceCalDesc);

                        UserWalletBean userWallet = mEntity.userWallet;
                        // Without wallet data the method returns here, so the amount label and
                        // struck-through price keep their earlier text.
                        if (userWallet == null) {
                            return;
                        }
                        // Double.parseDouble throws when the balance is null or not numeric.
                        double balance = Double.parseDouble(userWallet.getBalance());
                        judgeWallet(mEntity.getWalletEnabled(), balance, Double.valueOf(selectedCoupon.getSalePrice()), mEntity.getOtherPay());
                        String msg = String.format(getResources().getString(R.string.pay_amount_money), selectedCoupon.getSalePrice() + " ");
                        SpannableStringBuilder style = new SpannableStringBuilder(msg);
                        // The last two characters of the formatted amount text are given an
                        // absolute size of 14, in dip because the second argument is true.
                        style.setSpan(new AbsoluteSizeSpan(14, true), msg.length() - 2, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        agreementText.setText(style);
                        if (TextUtils.isEmpty(mEntity.getSourcePrice())) {
                            tipText.setText(mEntity.getSalePrice() + getResources().getString(R.string.pay_amount_money_tip));
                        } else {
                            tipText.setText(mEntity.getSourcePrice() + getResources().getString(R.string.pay_amount_money_tip));
                        }
                        tipText.setVisibility(View.VISIBLE);
                        tipText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tipText.getPaint().setAntiAlias(true);
                    } else {
                        // 可用券数量 >0
                        if (availableCount > 0) {
                            // With case 101 but no coupon, the label falls back to the available
                            // count or the none text and the amount reverts to the order price.
                            // The wallet check is not re-run in this branch.
                            discountText.setTextColor(getResources().getColor(R.color.white));
                            discountText.setText(String.format(getString(R.string.discounts_tips_available), availableCount));
                        } else {// 无可用券，展示 暂无优惠券
                            discountText.setTextColor(getResources().getColor(R.color.c_999999));
                            discountText.setText(R.string.discounts_tips_none);
                        }

                        // The same amount and source-price display as showContent, rebuilt from
                        // the order entity.
                        String msg = String.format(getResources().getString(R.string.pay_amount_money), mEntity.getSalePrice() + " ");
                        SpannableStringBuilder style = new SpannableStringBuilder(msg);
                        style.setSpan(new AbsoluteSizeSpan(14, true), msg.length() - 2, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        agreementText.setText(style);
                        if (TextUtils.isEmpty(mEntity.getSourcePrice())) {
                            tipText.setVisibility(View.GONE);
                        } else {
                            tipText.setVisibility(View.VISIBLE);
                            tipText.setText(mEntity.getSourcePrice() + getResources().getString(R.string.pay_amount_money_tip));
                            tipText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tipText.getPaint().setAntiAlias(true);
                        }
                    }
                    break;

                // Case 202 restores the label from availableCount and re-runs the wallet check
                // against the order's own sale price before redrawing the amount.
                case 202:
                    // 可用券数量 >0
                    if (availableCount > 0) {
                        discountText.setTextColor(getResources().getColor(R.color.white));
                        discountText.setText(String.format(getString(R.string.discounts_tips_available), availableCount));
                    } else {// 无可用券，展示 暂无优惠券
                        discountText.setTextColor(getResources().getColor(R.color.c_999999));
                        discountText.setText(R.string.discounts_tips_none);
                    }

                    UserWalletBean userWallet = mEntity.userWallet;
                    if (userWallet == null) {
                        return;
                    }
                    double balance = Double.parseDouble(userWallet.getBalance());
                    judgeWallet(mEntity.getWalletEnabled(), balance, mEntity.getSalePrice(), mEntity.getOtherPay());
                    String msg = String.format(getResources().getString(R.string.pay_amount_money), mEntity.getSalePrice() + " ");
                    SpannableStringBuilder style = new SpannableStringBuilder(msg);
                    style.setSpan(new AbsoluteSizeSpan(14, true), msg.length() - 2, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    agreementText.setText(style);
                    if (TextUtils.isEmpty(mEntity.getSourcePrice())) {
                        tipText.setVisibility(View.GONE);
                    } else {
                        tipText.setVisibility(View.VISIBLE);
                        tipText.setText(mEntity.getSourcePrice() + getResources().getString(R.string.pay_amount_money_tip));
                        tipText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tipText.getPaint().setAntiAlias(true);
                    }
                    break;

            }
        }
    }

    @Override
    public void orderWalletEnough() {
        // When the wallet covers the order, pay_type 2 or 8 still routes payment to the third
        // party without the wallet. Any other pay_type pays from the balance with checkWallet 1.
        if(pay_type == 2 || pay_type == 8){
            payMethod = BaseConstants.PAY_METHOD.THIRD.getValue();
            checkWallet = 0;
        }else {
            payMethod = BaseConstants.PAY_METHOD.BALANCE.getValue();
            checkWallet = 1;
        }
    }

    @Override
    public void orderWalletNotEnough() {
        // An insufficient wallet shows the recharge button and forces third-party payment without
        // the wallet.
        rechargeButton.setVisibility(View.VISIBLE);
        payMethod = BaseConstants.PAY_METHOD.THIRD.getValue();
        checkWallet = 0;
    }

    @Override
    public void receiveRechargeSuc() {
        // After a recharge the order is rebuilt through createOrder with the same type and ids.
        refreshOrder();
    }

    @Override
    public void refreshOrder() {
        if(mPresenter != null) {
            ((ProduceOrderPresenter) mPresenter).createOrder(pdtType, pdtIds);
        }
    }


    @Override
    public void showContent(OrderInfoEntityV2 orderInfoEntity) {
        super.showContent(orderInfoEntity);
        // The base class renders first. This override then sets the amount text, shows the
        // struck-through source price only when one exists, and starts the coupon query.
        String msg = String.format(getResources().getString(R.string.pay_amount_money), orderInfoEntity.getSalePrice() + " ");
        SpannableStringBuilder style = new SpannableStringBuilder(msg);
        style.setSpan(new AbsoluteSizeSpan(14, true), msg.length() - 2, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(style);
        if (TextUtils.isEmpty(orderInfoEntity.getSourcePrice())) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(orderInfoEntity.getSourcePrice() + getResources().getString(R.string.pay_amount_money_tip));
            tipText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tipText.getPaint().setAntiAlias(true);
        }
        EventTracker.onEventWithParam(mContext, "pay_show_" + pdtType, "type", payMethod);
        // The progress indicator stays up until onDiscountsSuc or onDiscountsErr dismisses it;
        // both callbacks also make the bottom and content layouts visible.
        showProgress("查询可用优惠券");
        ((ProduceOrderPresenter) mPresenter).requestDiscounts(pdtIds, pdtType, String.valueOf(orderInfoEntity.getSalePrice()));

        // Kept for broadcastPaySuccess, which sends it along with the type and ids.
        orderName = orderInfoEntity.getOrderName();
    }

    @Override
    public void onDiscountsSuc(int availCount) {
        availableCount = availCount;
        dismissProgress();
        // For example, 3 usable coupons give the formatted available text with 3 in white, while 0
        // gives the grey none text.
        if (availCount > 0) {
            discountText.setTextColor(getResources().getColor(R.color.white));
            discountText.setText(String.format(getString(R.string.discounts_tips_available), availCount));
        } else {//无优惠券
            discountText.setTextColor(getResources().getColor(R.color.c_999999));
            discountText.setText(R.string.discounts_tips_none);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDiscountsErr() {
        // A failed query is shown like zero coupons, but availableCount keeps its previous value.
        dismissProgress();
        discountText.setTextColor(getResources().getColor(R.color.c_999999));
        discountText.setText(R.string.discounts_tips_none);
        bottomLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }
}
