/*
 * Screen where the user enters a custom recharge amount for a product whose details arrive as
 * Intent extras. As the amount changes, it updates a price preview and an exchange hint, then
 * starts payment. onCreate reads the extras, fills the views and registers a receiver for the
 * pay-success broadcast, which onDestroy unregisters. A purchase click goes to
 * PayManager.checkPurchase, which answers through allow, refuse or logout. allow hands the amount
 * and the derived exchange value to the recharge flow, and the success broadcast closes the
 * screen.
 */
package com.sina.lottery.gai.shop.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.lottery.base.report.EventTracker;
import com.velnolio.json.BaseConstants;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.pay.PayManager;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.util.ClickGuard;

/**
 * 随机金额充值
 */
public class RandomRechargeActivity extends BaseActivity implements View.OnClickListener,PayManager.PayResultCallback{
    /**
     * Intent extra keys read by loadIntentExtras; callers must put values under these same keys,
     * and a missing extra leaves the matching field null.
     */
    public static String AC_RECHARGE_PDTID        = "pdtid";//产品id
    public static String AC_RECHARGE_PDTTYPE      = "pdttype";//产品类型
    public static String AC_RECHARGE_TITLE        = "title";//活动标题
    public static String AC_RECHARGE_DESC         = "desc";//充值描述
    public static String AC_RECHARGE_SHARE        = "share_url";//分享url
    public static String AC_RECHARGE_SHARE_TITLE  = "share_title";//分享标题

    @ViewInject(R.id.left_button)
    private ImageView leftButton;
    @ViewInject(R.id.right_button)
    private ImageView rightButton;
    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.ac_recharge_title)
    private TextView rechargeTitleView;//充值标题
    @ViewInject(R.id.ac_recharge_desc)
    private TextView rechargeDescView;//充值描述
    @ViewInject(R.id.input_random_amount)
    private EditText amountInput;//充值输入框
    @ViewInject(R.id.exchange_remind)
    private TextView exchangeRemindView;//兑换提示框
    @ViewInject(R.id.current_price)
    private TextView currentPriceView;//充值金额
    @ViewInject(R.id.purchase)
    private TextView purchaseButton;//购买按钮
    @ViewInject(R.id.purchase_remind)
    private TextView purchaseRemindView;//购买提醒

    private String pdtId;
    private String pdtType;
    private String title;
    private String desc;
    private String shareUrl;
    private String shareTitle;
    /**
     * Holds 1.5 times the amount as a string, recomputed only when the entered amount is 200 or
     * more, and passed to IntentUtil.toRecharge by allow.
     */
    private String exchangeValue;//兑换数值

    /**
     * Prefilled amount; initAmountInput derives the initial price text, exchange hint and
     * exchangeValue from it directly, since no text change fires for it.
     */
    private String defaultAmount = "1000";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_recharge);
        // Views must be injected before any init method touches the annotated fields.
        ViewInjectUtils.inject(this);
        // Without an Intent the screen stays as inflated: no extras, no click or text listeners
        // and no pay-success receiver.
        if (getIntent() == null) {
            return;
        }
        // Extras are loaded first because initAmountInput and initTitleBar read title and desc
        // from the fields set here.
        loadIntentExtras();
        initAmountInput();
        initTitleBar();
        // 注册广播
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_pay_success_action").setReceiver(payReceiver).builder();
    }

    @Override
    public void onDestroy() {
        // Pairs with the receiver registration made in onCreate.
        BroadcastUtil.unregisterBroadcast(payReceiver);
        super.onDestroy();
    }


    private void loadIntentExtras() {
        Intent intent = getIntent();
        pdtId       =   intent.getStringExtra(AC_RECHARGE_PDTID);
        pdtType     =   intent.getStringExtra(AC_RECHARGE_PDTTYPE);
        title       =   intent.getStringExtra(AC_RECHARGE_TITLE);
        desc        =   intent.getStringExtra(AC_RECHARGE_DESC);
        shareUrl    =   intent.getStringExtra(AC_RECHARGE_SHARE);
        shareTitle  =   intent.getStringExtra(AC_RECHARGE_SHARE_TITLE);
    }

    private void initTitleBar() {
        leftButton.setImageResource(R.drawable.icon_back);
        rightButton.setImageResource(R.drawable.share);
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The bar shows a fixed string resource, not the title extra; the extra only decides
        // whether any text is set at all.
        if (title != null)
            this.titleView.setText(getResources().getString(R.string.market_discount_recharge));
    }

    /**
     * 初始化输入框
     */
    private void initAmountInput() {
        purchaseButton.setEnabled(true);
        this.rechargeTitleView.setText(title);
        this.rechargeDescView.setText(desc);
        // The cursor is placed after the prefilled digits; this setText runs before the watcher is
        // added below, so it does not reach afterTextChanged.
        amountInput.setText(defaultAmount);
        amountInput.setSelection(defaultAmount.length());
        purchaseButton.setOnClickListener(this);
        //-----------init view 数据，金额改动的时候view变化根据text数值
        SpannableStringBuilder init = new SpannableStringBuilder("¥ " + defaultAmount);
        // The span covers index 0 to 1, only the currency sign, sized 12 in density-independent
        // units, so "¥ 1000" shows a small sign next to the number.
        init.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentPriceView.setText(init);
        // The hint gets half the amount: 1000 passes 500.0 to the format string.
        exchangeRemindView.setText(String.format(getString(R.string.activity_recharge_exchange), Float.parseFloat(defaultAmount) / 2));
        // 1.5 times 1000 is computed as a double and concatenated, so exchangeValue becomes
        // "1500.0".
        exchangeValue = 1.5 * Float.parseFloat(defaultAmount) + "";
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field returns early, so the views, the button state and exchangeValue
                // keep whatever the last non-empty value set.
                if(TextUtils.isEmpty(amountInput.getText().toString())){
                    return;
                }
                // Parsed as int for the 200 threshold; the same text is parsed again as float
                // further down for the derived values.
                int value = Integer.parseInt(amountInput.getText().toString());
                // 200 is the minimum, and exactly 200 counts as valid. For example, 150 shows the
                // reminder, hides the price, switches the button colour and disables it. 300 does
                // the reverse and shows "¥ 300".
                purchaseRemindView.setVisibility(value < 200 ? View.VISIBLE : View.GONE);
                currentPriceView.setVisibility(value < 200 ? View.GONE : View.VISIBLE);
                purchaseButton.setBackgroundColor(ContextCompat.getColor(
                        RandomRechargeActivity.this, value < 200 ? R.color.color_size_f : R.color.color_size_a));
                purchaseButton.setEnabled(value >= 200);
                if (value < 200) {
                    purchaseRemindView.setText(getResources().getString(R.string.activity_recharge_min_remind));
                    exchangeRemindView.setText(getResources().getString(R.string.activity_recharge_min_remind));
                } else {
                    // For 300 the hint receives 150.0 and exchangeValue becomes "450.0", the same
                    // rule as the defaults set in initAmountInput.
                    float head = Float.parseFloat(amountInput.getText().toString()) / 2;
                    exchangeValue = 1.5 * Float.parseFloat(amountInput.getText().toString()) + "";
                    exchangeRemindView.setText(String.format(getString(R.string.activity_recharge_exchange), head));
                    SpannableStringBuilder span = new SpannableStringBuilder("¥ " + value);
                    span.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    currentPriceView.setText(span);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard reports as too fast are ignored for every button before the switch.
        if (ClickGuard.isFastClick()) return;
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.purchase:
                // 统计数据点击
                EventTracker.onEventWithParam(this, "season_charge_inputpay_settle","chargePrice",TextUtils.isEmpty(amountInput.getText()) ? "" : amountInput.getText().toString());
                // Only a logged-in user reaches PayManager.checkPurchase; its verdict comes back
                // through allow, refuse or logout on this activity.
                if(LoginUtil.isLogin(this)) {
                    //进行购买操作
                    PayManager.getInstance().checkPurchase(this, pdtId, this);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.right_button://分享
                ShareHelper helper = new ShareHelper();
                helper.share(this, shareTitle, getString(R.string.setting_share_app_desc), shareUrl, "", 5, null);
                break;
        }
    }

    @Override
    public void refuse(String message) {
        // On API levels below 17 the whole guard is skipped, including isFinishing, because
        // isDestroyed is unavailable there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
            return;
        }
        com.velnolio.view.CommonDialog
                .Builder builder = new com.velnolio.view.CommonDialog.Builder(this);
        // A null or empty refusal message falls back to the default refusal text.
        builder.setMessage(TextUtils.isEmpty(message) ? getResources().getString(R.string.activity_recharge_refuse_remind) : message)
                .setNegativeText(R.string.cancel).setNegativeListener(new com.velnolio.view.CommonDialog.OnNegativeClickListener() {
            @Override
            public void onClick() {

            }
        }).setPositiveText(R.string.goto_other_recharge).setPositiveListener(new com.velnolio.view.CommonDialog.OnPositiveClickListener() {
            @Override
            public void onClick() {
                // Result code 1 with isFinished set to true goes to the starting activity;
                // setResult has to come before finish to take effect. The market detail screen is
                // then opened on the recharge discount type.
                setResult(1,new Intent().putExtra("isFinished",true));
                finish();
                Intent intent = new Intent();
                intent.putExtra("discount_type", BaseConstants.MarketDiscount.RECHARGE.getVaule());
                intent.setClass(RandomRechargeActivity.this,MarketDetailActivity.class);
                startActivity(intent);
            }
        }).create().show();
    }

    @Override
    public void allow() {
        // The order id is pdtId with the amount text appended, so pdtId "p1" and amount "300" give
        // "p1300"; pdtId must be non-null for the StringBuilder constructor.
        StringBuilder stringBuilder = new StringBuilder(pdtId).append(amountInput.getText().toString());
        // exchangeValue reflects the last amount of at least 200, the range in which the purchase
        // button is enabled.
        IntentUtil.toRecharge(this, pdtType, stringBuilder.toString(), amountInput.getText().toString(), exchangeValue, title);
    }

    @Override
    public void logout() {
        // A logout verdict shows the login dialog with the re-login reminder, unlike the plain
        // dialog used in onClick.
        showLoginDialog(getString(R.string.relogin_remind));
    }

    /**
     * 支付回传
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Only the pay-success action counts; success is tracked with the amount still in the
            // input, then the screen closes.
            if ("com.sina.lottery.gai_pay_success_action".equals(intent.getAction())) {
                // 支付成功
                EventTracker.onEventWithParam(RandomRechargeActivity.this, "season_charge_inputpay_success","chargePrice",TextUtils.isEmpty(amountInput.getText()) ? "" : amountInput.getText().toString());
                RandomRechargeActivity.this.finish();
            }
        }
    };
}
