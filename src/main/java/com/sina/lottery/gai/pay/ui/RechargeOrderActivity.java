/*
 * Recharge variant of the order pay screen. It reads the product id, price, amount and pack name
 * from intent extras and hides the coupon and wallet parts of the base layout. It installs a
 * RechargeOrderPresenter with itself as the charge and check listener. Loading, refreshing,
 * charging and checking a charge result each forward pdtType and pdtId to that presenter. The pay
 * method is always set to third-party. A successful check broadcasts a recharge success carrying
 * the amount, then closes the screen.
 */
package com.sina.lottery.gai.pay.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;
import com.sina.lottery.gai.pay.handle.RechargeOrderPresenter;
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil;

@Route(path = "/app/rechargeOrder")
public class RechargeOrderActivity extends BaseOrderPayActivity {
    /**
     * Intent extra keys read in getExtraData; callers starting this screen must use these names.
     */
    public static final String PDT_ID = "pdtId";
    public static final String PRICE = "price";
    public static final String AMOUNT = "amount";
    public static final String PACKNAME = "packname";

    /**
     * Each field stays as an empty string when its extra is absent.
     */
    private String pdtId = "";
    private String price = "";
    private String amount = "";
    private String packName = "";

    @Override
    public void getExtraData() {
        super.getExtraData();
        if (getIntent() != null) {
            if (getIntent().hasExtra(PDT_ID)) {
                pdtId = getIntent().getStringExtra(PDT_ID);
            }
            if (getIntent().hasExtra(PRICE)) {
                price = getIntent().getStringExtra(PRICE);
            }
            if (getIntent().hasExtra(AMOUNT)) {
                amount = getIntent().getStringExtra(AMOUNT);
            }
            if (getIntent().hasExtra(PACKNAME)) {
                //名称
                packName = getIntent().getStringExtra(PACKNAME);
            }
        }
    }

    @Override
    public void init() {
        super.init();
        couponLayout.setVisibility(View.GONE);
        // The presenter is created here, and every delegating method below casts it to
        // RechargeOrderPresenter, so this assignment must stay that type.
        mPresenter = new RechargeOrderPresenter(mContext, this);
        mPresenter.setChargeListener(this);
        mPresenter.setCheckListener(this);
    }

    @Override
    public void loadData() {
        // Nothing is requested if init has not created the presenter yet; the same null guard
        // protects refreshOrder, charge and checkChargeResult.
        if (mPresenter != null) {
            ((RechargeOrderPresenter) mPresenter).requestChargeStatus(pdtType,
                    pdtId);
        }
    }

    @Override
    public void refreshOrder() {
        if (mPresenter != null) {
            ((RechargeOrderPresenter) mPresenter).showChargeStatus(pdtType,
                    pdtId);
        }
    }

    @Override
    public void broadcastPaySuccess() {
        MainBroadcastUtil
                .broadcastPaySuccess(pdtType, pdtId, "");
    }

    @Override
    public void charge() {
        // pay_type is held by the base class and is passed as the third argument, after the
        // product id and type.
        if (mPresenter != null) {
            ((RechargeOrderPresenter) mPresenter).requestChargeCard(pdtId,
                    pdtType, pay_type);
        }
    }

    @Override
    public void checkChargeResult(String orderNo) {
        if (mPresenter != null) {
            ((RechargeOrderPresenter) mPresenter).requestPayStatus(pdtType,
                    pdtId, orderNo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showContent(OrderInfoEntityV2 orderInfoEntity) {
        super.showContent(orderInfoEntity);
        // The wallet row, deposit text and divider stay hidden because recharges here always go
        // through third-party payment.
        walletLayout.setVisibility(View.GONE);
        depositText.setVisibility(View.GONE);
        walletDivider.setVisibility(View.GONE);

        // For a sale price of "6" the text is "¥ 6"; the span covers index 0 to 1, so only the "¥"
        // sign is drawn at 14 dip (the true flag means dip units).
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                "¥ " + orderInfoEntity.getSalePrice());
        spannableStringBuilder
                .setSpan(new AbsoluteSizeSpan(14, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableStringBuilder);

        // The original price is shown struck through only when the server supplies one.
        if (TextUtils.isEmpty(orderInfoEntity.getSourcePrice())) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("¥ " + orderInfoEntity.getSourcePrice());
            // setFlags replaces every paint flag, which clears anti-aliasing, so the next line
            // turns it back on.
            tipText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);
            tipText.getPaint().setAntiAlias(true);
        }
        // Progress is hidden before the bottom bar and content are revealed.
        dismissProgress();
        bottomLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);

        EventTracker.onEventWithParam(mContext, "pay_show_" + pdtType, "type", payMethod);
    }

    @Override
    public void onCheckSuc() {
        super.onCheckSuc();
        // The broadcast uses the custom-recharge product type and the amount extra rather than
        // pdtType, then the screen closes.
        MainBroadcastUtil.broadcastRechargeSuccess(BaseConstants.PDT_TYPE.TYPE_CUSTOM_RECHARGE.getValue(), amount);
        EventTracker.onEvent(mContext, "order_success_" + pdtType);
        close();
    }

    @Override
    public void receiveRechargeSuc() {

    }

    @Override
    public void orderWalletNotEnough() {
        //虚拟币不足,默认第三方支付
        rechargeButton.setVisibility(View.GONE);
        // With too little virtual currency the recharge button is hidden; both this case and
        // orderWalletEnough set checkWallet to 0 and choose third-party payment.
        checkWallet = 0;
        payMethod = BaseConstants.PAY_METHOD.THIRD.getValue();
    }

    @Override
    public void orderWalletEnough() {
        //虚拟币够用，默认第三方支付
        payMethod = BaseConstants.PAY_METHOD.THIRD.getValue();
        checkWallet = 0;
    }

    @Override
    public void commonDialogContinue() {

    }
}
