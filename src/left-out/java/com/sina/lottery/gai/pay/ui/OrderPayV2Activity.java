/*
 * Shows an order before payment and drives the payment through one signed server endpoint.
 * onCreate reads the product extras, registers a receiver for pay-success and login-change
 * broadcasts, and sends an order or product-info request. success() routes each reply by its
 * request code: it fills the screen through showOrderInfo, starts a charge, or confirms the
 * payment result. isSinglePdt picks one of two modes: a multi-id order that can draw on the wallet
 * balance, or a single package or recharge item paid only through a third-party channel. A charge
 * answered with chargeWay "2" opens the Alipay flow, whose success callback polls the pay status
 * after a short delay; payType, checkWallet, orderInfo and chargeEntity carry the choices and
 * replies between these steps.
 */
package com.sina.lottery.gai.pay.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.lottery.base.report.EventTracker;
import com.velnolio.util.AppLogger;
import com.velnolio.util.ToastUtil;
import com.velnolio.util.app.AppKeys;
import com.velnolio.json.BaseConstants;
import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.requestdata.SignUtil;
import com.velnolio.view.CommonDialog;
import com.velnolio.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.base.widget.RemindProgressDialog;
import com.sina.lottery.gai.pay.adapter.DiscountAdapter;
import com.sina.lottery.gai.pay.alipay.AlipayListener;
import com.sina.lottery.gai.pay.alipay.AlipayUtil;
import com.sina.lottery.gai.pay.entity.ChargeEntityV2;
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.entity.UserCenterEntity;

import java.util.HashMap;

/**
 * 改版后的订单页
 *
 */
public class OrderPayV2Activity extends BaseActivity implements View.OnClickListener, AlipayListener{

    /**
     * Intent extra keys read in onCreate. Each one is optional, and a missing key leaves the
     * matching field at its default: an empty string, null pdtIds, or false.
     */
    public static final String PDT_TYPE_2 = "pdtType";
    public static final String PDT_IDS = "pdtIds"; // 购买彩种时，ids形如：4024,4025
    public static final String PDT_ID = "pdtId"; // 购买套餐时，id
    public static final String AMOUNT = "amount"; // 充值金额
    public static final String PRICE = "price"; // 价格
    public static final String PACKNAME = "packname"; // 套餐名
    /**
     * Read into isSinglePdt, which then chooses the request, the charge and the status-query path
     * everywhere below.
     */
    public static final String KEY_PAGE_FLAG = "key_page_flag"; // 关键字：false 订单页（普通购买）；true 特殊页（目前用于套餐、充值）

    /**
     * Request codes passed to sendRequest and handed back to success() and mistake() to tell
     * replies apart. All three go to the same URL and differ only by their actionType parameter;
     * REQUEST_PAY_INFO serves both the order and the pdtInfo request.
     */
    public static final int REQUEST_PAY_INFO = 1; // 获取支付订单
    public static final int REQUEST_CHARGE = 2; // 充值支付
    public static final int REQUEST_SUC = 3; // 支付是否成功


    /**
     * Sent to the server as chargeWay. The charge reply's chargeWay string is matched against "2"
     * to start the Alipay flow.
     */
    public static final int ALIPAY_TYPE = 2;
    public static final int WXPAY_TYPE = 8;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_ll_root_view_v2)
    LinearLayout rootView;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_goods_info_v2)
    TextView goodsInfo;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_pay_info_v2)
    TextView payInfo;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_goods_price_v2)
    TextView goodsPrice;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_discount_divider)
    View discountDivider;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_rl_discount_v2)
    RelativeLayout discountLayout;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_goods_discount_v2)
    TextView goodsDiscount;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_ll_sale_v2)
    LinearLayout saleLayout;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_list_sale_v2)
    ListViewForInner saleList;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_more_discount_divider)
    View moreDiscountDivider;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_final_price)
    TextView finalPrice;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_final_price_divider)
    View finalPriceDivider;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_wallet_divider_v2)
    View walletDivider;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_ll_wallet_available_v2)
    FrameLayout walletLayout;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_wallet_available_v2)
    TextView walletAvailable;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_balance_title)
    TextView balanceTitle;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_balance_tip)
    TextView balanceTip;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_wallet_not_enough_tip)
    TextView walletNotEnoughTip;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_recharge_tip)
    TextView rechargeTip;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_img_wallet_selector_v2)
    ImageView walletSelector;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_img_alipay_selector_v2)
    ImageView alipaySelector;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_img_wxpay_selector_v2)
    ImageView wxpaySelector;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_ll_schedule_v2)
    LinearLayout scheduleLayout;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_schedule_divider)
    View scheduleDivider;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.order_detail_remind)
    TextView detailRemind;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value =  R.id.market_purchase_container)
    LinearLayout marketPurchaseContainer;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.current_price)
    TextView currentPrice;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value =  R.id.origin_price)
    TextView originPrice;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.purchase)
    TextView purchaseButton;

    /**
     * Created lazily by showProgress and reused for every step, which only swaps its message.
     */
    public RemindProgressDialog remindProgressDialog;
    private AlipayUtil alipayUtil;



    /**
     * showAlertDialog opens nothing while this dialog is already showing, so a second message that
     * arrives in that window is dropped.
     */
    private CommonDialog alertDialog; // 支付结果弹框和确认弹框公用
    private CommonDialog networkErrorDialog; //重新请求的弹框
    private CommonDialog continueDialog; //继续支付

    /**
     * Third-party channel sent as chargeWay. It starts at ALIPAY_TYPE and is changed by
     * switchToAlipay, switchToWXpay and the wallet toggle.
     */
    private int payType;
    /**
     * Last order reply shown on screen. payConfirm takes its order number and sale price from it,
     * and the schedule click reads its detail.
     */
    private OrderInfoEntityV2 orderInfo;
    /**
     * Last charge reply. The delayed status query in onAlipaySuccess reads its chargeNo.
     */
    private ChargeEntityV2 chargeEntity;
    /**
     * Ids of a multi-id order, joined with commas by joinIds whenever they are sent.
     */
    private String[] pdtIds;
    private boolean isSinglePdt = false; // 是否购买单子（即：是否为套餐和充值）

    /**
     * The activity itself, used as the Context for dialogs, the token lookup and the Alipay
     * helper.
     */
    public Context context = this;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.left_button)
    ImageView leftButton;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.title)
    TextView titleView;

    @ViewInject(parentId = R.layout.activity_order_pay_v2, value = R.id.right_text)
    TextView rightText;



    /**
     * Sent as checkWallet on a multi-id charge: 1 pays from the wallet balance and 0 uses the
     * third-party channel only. showOrderInfo sets it, and the wallet and channel toggles change
     * it.
     */
    private int checkWallet = 0;
    private String pdtType = "";
    private String pdtId = "";
    private String price = "";
    private String amount = "";
    private String packName = "";
    /**
     * balanceEnough is fixed by each order reply and gates the wallet toggle; balanceSelected
     * tracks whether the wallet tick is currently on.
     */
    private boolean balanceEnough = false;
    private boolean balanceSelected = false;
    /**
     * Only reported in the pay_show_ tracking event; payment requests do not send it.
     */
    private String payMethod = "";

    /**
     * Runs the delayed status query after Alipay succeeds. Its pending callbacks are cleared when
     * a status reply or any network error arrives.
     */
    private Handler handler = new Handler();

    /**
     * Listens for the two actions registered in onCreate. Both branches reuse the extras stored at
     * creation, so a refresh asks for the same product again.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A pay-success broadcast refreshes only a multi-id order page, and only when it
            // carries the custom-recharge product type. After a recharge finishes elsewhere, the
            // order, including its wallet balance, is fetched again.
            if(intent.getAction().equals("com.sina.lottery.gai_pay_success_action")) {
                //支付成功
                String refreshPdtType ="";
                if (intent.hasExtra("key_pdt_type")) {
                    refreshPdtType = intent.getStringExtra("key_pdt_type");
                }
                //或pdt为套餐，为充值，则接受
                if(!TextUtils.isEmpty(refreshPdtType) &&
                        BaseConstants.PDT_TYPE.TYPE_CUSTOM_RECHARGE.getValue().equals(refreshPdtType) && !isSinglePdt) {
                    refreshOrder(pdtType, pdtIds);
                }
            }
            //用户登录成功广播监听
            if (intent.getAction().equals("login_status_changed")) {
                // 更新页面
                if (!LoginUtil.isLogin(context)) {
                    return;
                }
                if(isSinglePdt) { // 套餐和充值页
                    refreshPdtInfo(pdtType, pdtId,  price, packName);
                } else { // 购买彩种
                    refreshOrder(pdtType, pdtIds);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_v2);
        // Injection has to follow setContentView, because the annotated ids are looked up in the
        // inflated layout.
        ViewInjectUtils.inject(this);


        //获取参数
        if(getIntent() != null && getIntent().hasExtra(PDT_TYPE_2)){
            // Every extra is guarded by hasExtra, so a caller can omit any of them and the field
            // keeps its default.
            pdtType = getIntent().getStringExtra(PDT_TYPE_2);
        }


        if (getIntent() != null && getIntent().hasExtra(PDT_IDS)){
            // pdtIds may stay null here; joinIds turns null or empty into "" when the ids are
            // sent.
            pdtIds = getIntent().getStringArrayExtra(PDT_IDS);
        }


        if (getIntent() != null && getIntent().hasExtra(PDT_ID)){
            pdtId = getIntent().getStringExtra(PDT_ID);
        }

        if(getIntent() != null && getIntent().hasExtra(PRICE)){
            price = getIntent().getStringExtra(PRICE);
        }

        if(getIntent() != null && getIntent().hasExtra(AMOUNT)){
            amount = getIntent().getStringExtra(AMOUNT);
        }

        if(getIntent() != null && getIntent().hasExtra(PACKNAME)){
            packName = getIntent().getStringExtra(PACKNAME);
        }

        if(getIntent() != null && getIntent().hasExtra(KEY_PAGE_FLAG)){
            isSinglePdt = getIntent().getBooleanExtra(KEY_PAGE_FLAG, false);
        }

        //注册广播
        BroadcastUtil.getRegisterBuilder()
                .addAction("com.sina.lottery.gai_pay_success_action")
                .addAction("login_status_changed")
                .setReceiver(receiver)
                .builder();

        // 初始化视图和监听
        initViews();

        //初始化完后获取数据
        showProgress(getString(R.string.build_order_info));

        // Single-item pages fetch product info and pass the price extra as the amount. Multi-id
        // orders of type TYPE_SSQ_EXP use the confirm variant with confirm "0", which
        // showContinueDialog can later resend with "1"; all other types use the plain order
        // request.
        if (isSinglePdt) {
            requestPdtInfo(pdtType, pdtId, price, packName);
        } else {
           if(!TextUtils.isEmpty(pdtType) && BaseConstants.PDT_TYPE.TYPE_SSQ_EXP.getValue().equals(pdtType)) {
               requestPayIndexConfirm(pdtType, pdtIds, "0");
           } else {
               requestPayIndex(pdtType, pdtIds);
           }
        }


    }

    @Override
    public void onDestroy() {
        // Unregistering first stops broadcasts from starting requests on a closing page. Each open
        // dialog is then dismissed so none outlives the activity window.
        BroadcastUtil.unregisterBroadcast(receiver);
        if(alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        if(networkErrorDialog != null && networkErrorDialog.isShowing()) {
            networkErrorDialog.dismiss();
        }

        if(continueDialog != null && continueDialog.isShowing()) {
            continueDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 初始化视图和设置监听
     */
    private void initViews() {
        alipayUtil = new AlipayUtil(context);
        // The page stays invisible until showOrderInfo shows it after the first order reply with
        // code 0, so errors never reveal a half-filled order.
        rootView.setVisibility(View.INVISIBLE);

        alipayUtil.setListener(this);

        leftButton.setImageResource(R.drawable.icon_back);
        titleView.setText(getText(R.string.order_pay_title));
        // The cancel text is hidden, though it still gets a click listener below.
        rightText.setVisibility(View.GONE);
        rightText.setText(getText(R.string.cancle));

        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);


        walletLayout.setOnClickListener(this);
        scheduleLayout.setOnClickListener(this);
        // Underlines the recharge link by setting the paint flag directly; anti-aliasing is turned
        // back on because setFlags replaces every existing flag.
        rechargeTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rechargeTip.getPaint().setAntiAlias(true);
        rechargeTip.setOnClickListener(this);
        purchaseButton.setText(R.string.order_pay_confirm);
        purchaseButton.setOnClickListener(this);



        //默认选择支付宝钱包支付
        payType = ALIPAY_TYPE;
    }

    /**
     * 订单
     * @param data
     */
    private void showOrderInfo(OrderInfoEntityV2 data) {
        // A null payload returns early and leaves rootView hidden, because the page is only made
        // visible at the end of this method.
        if(data == null) {
            return;
        }

        // Stored first so payConfirm and the schedule click can use it once the page becomes
        // visible.
        this.orderInfo = data;

        goodsInfo.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle().trim());
        payInfo.setText(TextUtils.isEmpty(data.getGameType_cn()) ? "" : data.getGameType_cn().trim());

        // getDetailShow is a boxed Boolean, so it is null-checked; null or false hides the
        // schedule row and its divider.
        if(data.getDetailShow() != null && data.getDetailShow()) {
            this.scheduleLayout.setVisibility(View.VISIBLE);
            this.scheduleDivider.setVisibility(View.VISIBLE);
        } else {
            this.scheduleLayout.setVisibility(View.GONE);
            this.scheduleDivider.setVisibility(View.GONE);
        }

        // 商品原价
        if(!TextUtils.isEmpty(data.getSourcePrice())) {
            // Shows the original price, falling back to the sale price when the source price is
            // empty.
            goodsPrice.setText("" + data.getSourcePrice());
        } else {
            goodsPrice.setText("" + data.getSalePrice());
        }

        // The discount row and its divider appear only when the reply carries a discount text.
        if(TextUtils.isEmpty(data.getDiscount())){
            this.discountLayout.setVisibility(View.GONE);
            this.discountDivider.setVisibility(View.GONE);
        } else {
            this.discountLayout.setVisibility(View.VISIBLE);
            this.discountDivider.setVisibility(View.VISIBLE);
            goodsDiscount.setText(TextUtils.isEmpty(data.getDiscount()) ? "" : data.getDiscount());
        }


        // A non-empty moreDiscount list is rendered through DiscountAdapter; a null or empty list
        // hides the section.
        if(data.getMoreDiscount() != null && data.getMoreDiscount().size() > 0) {
            this.saleLayout.setVisibility(View.VISIBLE);
            this.moreDiscountDivider.setVisibility(View.VISIBLE);
            saleList.setAdapter(new DiscountAdapter(this, data.getMoreDiscount()));
        }  else {
            this.saleLayout.setVisibility(View.GONE);
            this.moreDiscountDivider.setVisibility(View.GONE);
        }


        // The final-price row appears only when some discount exists, either the single text or
        // the list. For example, an empty discount and an empty list hide it; a discount of any
        // text shows the sale price in the order_final_price_tip format.
        if( (TextUtils.isEmpty(data.getDiscount())) && (data.getMoreDiscount() == null || data.getMoreDiscount().size() <= 0) ) {
            this.finalPrice.setVisibility(View.GONE);
            this.finalPriceDivider.setVisibility(View.GONE);
        } else {
            this.finalPrice.setVisibility(View.VISIBLE);
            this.finalPriceDivider.setVisibility(View.VISIBLE);
            this.finalPrice.setText(
                    String.format(getResources().getString(R.string.order_final_price_tip),
                            "" + data.getSalePrice() ));
        }

        // The balance is shown through String.valueOf, so the text follows Java's number
        // formatting for its type.
        walletAvailable.setText(String.format(getResources().getString(R.string.order_wallet_remain_tip_1),
                String.valueOf(data.getBalance())));

        // An empty balance title falls back to the order_wallet_available string; the extra tip
        // line shows only when the reply supplies one.
        balanceTitle.setText(TextUtils.isEmpty(data.getBalanceTitle()) ? getResources().getString(R.string.order_wallet_available) : data.getBalanceTitle());
        if(!TextUtils.isEmpty(data.getBalanceExtra())){
            balanceTip.setVisibility(View.VISIBLE);
            balanceTip.setText(data.getBalanceExtra());
        } else {
            balanceTip.setVisibility(View.GONE);
        }


        // The wallet is pre-selected when the balance covers the sale price or nothing is left for
        // a third party to pay (otherPay <= 0). For example, a balance of 10 with a sale price of
        // 8 selects the wallet; a balance of 5 with a sale price of 8 and otherPay 3 falls back to
        // Alipay.
        if( data.getBalance() >= (data.getSalePrice()) || data.getOtherPay() <= 0) {
            balanceEnough = true;
            balanceSelected = true;
            walletSelector.setImageResource(R.drawable.order_icon_tick_pre);
            alipaySelector.setImageResource(R.drawable.order_icon_tick_normal);
            wxpaySelector.setImageResource(R.drawable.order_icon_tick_normal);
            walletLayout.setClickable(true);
            walletSelector.setVisibility(View.VISIBLE);

            rechargeTip.setVisibility(View.GONE);
            walletNotEnoughTip.setVisibility(View.GONE);
            // Single-item pages still record THIRD and checkWallet 0 in this branch, since their
            // wallet row is hidden further down.
            if(isSinglePdt) {
                payMethod = BaseConstants.PAY_METHOD.THIRD.getValue();
                checkWallet = 0;
            } else {
                payMethod = BaseConstants.PAY_METHOD.BALANCE.getValue();
                checkWallet = 1;
            }


        } else {
            // The wallet row is made unclickable and its tick hidden, so onClick's wallet case
            // cannot turn the wallet on when the balance is short.
            balanceEnough = false;
            balanceSelected = false;
            payType = ALIPAY_TYPE;
            walletSelector.setImageResource(R.drawable.order_icon_tick_normal);
            alipaySelector.setImageResource(R.drawable.order_icon_tick_pre);
            wxpaySelector.setImageResource(R.drawable.order_icon_tick_normal);
            walletLayout.setClickable(false);
            walletSelector.setVisibility(View.GONE);

            rechargeTip.setVisibility(View.VISIBLE);
            walletNotEnoughTip.setVisibility(View.VISIBLE);
            // The recharge link is shown only on multi-id pages. Both modes pay through a third
            // party here, so checkWallet is 0 either way.
            if(isSinglePdt) {
                this.rechargeTip.setVisibility(View.GONE);
                checkWallet = 0;
                payMethod = BaseConstants.PAY_METHOD.THIRD.getValue();
            } else {
                this.rechargeTip.setVisibility(View.VISIBLE);
                payMethod = BaseConstants.PAY_METHOD.THIRD.getValue();
                checkWallet = 0;
            }
        }
        // Single-item pages hide the wallet row, its tip and its divider regardless of the balance
        // branch above.
        if(isSinglePdt) { //套餐和充值没有钱包
            this.walletLayout.setVisibility(View.GONE);
            this.balanceTip.setVisibility(View.GONE);
            this.walletDivider.setVisibility(View.GONE);
        } else {
            this.walletLayout.setVisibility(View.VISIBLE);
            this.walletDivider.setVisibility(View.VISIBLE);
        }

        if(isSinglePdt) {
            // A currency sign, a space, then the price. The 14dp span covers only index 0 to 1,
            // which is the sign.
            SpannableStringBuilder sp = new SpannableStringBuilder("\u00a5 " + data.getSalePrice());
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
            sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            currentPrice.setText(sp);

            if(TextUtils.isEmpty(data.getSourcePrice())) {
                originPrice.setVisibility(View.GONE);
            } else {
                originPrice.setVisibility(View.VISIBLE);
                originPrice.setText("\u00a5 " + data.getSourcePrice());
                originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originPrice.getPaint().setAntiAlias(true);
            }
        } else {

            // The price plus a trailing space is formatted into lottery_product_price_unit. The
            // 14dp span covers the last two characters of the result, so where it lands depends on
            // how that format string ends.
            SpannableStringBuilder sp =
                    new SpannableStringBuilder(String.format(getResources().getString(R.string.lottery_product_price_unit), data.getSalePrice() + " "));
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
            sp.setSpan(span, sp.toString().length() - 2, sp.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            currentPrice.setText(sp);

            if(TextUtils.isEmpty(data.getSourcePrice())) {
                originPrice.setVisibility(View.GONE);
            } else {
                originPrice.setVisibility(View.VISIBLE);
                // A non-empty source price is shown struck through with the order_unit suffix; an
                // empty one hides the original-price view.
                originPrice.setText(data.getSourcePrice() + getResources().getString(R.string.order_unit));
                originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originPrice.getPaint().setAntiAlias(true);
            }
        }




        // The bottom purchase bar and the whole page are shown only after every field above has
        // been set.
        this.marketPurchaseContainer.setVisibility(View.VISIBLE);

       this.rootView.setVisibility(View.VISIBLE);

        // Reports the page view with the product type in the event name and the chosen pay method
        // as a parameter.
        EventTracker.onEventWithParam(this, "pay_show_" + pdtType, "type", payMethod);


    }

    /**
     * 包裹入参
     * @param requestMode
     * @param params
     */

    private void sendRequest(int requestMode, HashMap<String, String> params) {
        // A null parameter map sends nothing, and no error callback follows.
        if(params == null) {
            return;
        }

        HashMap<String, String> head = new HashMap<>();
        // Every call carries the stored JWT as a Bearer header and goes by POST to the same
        // PAY_INDEX URL; requestMode only tags the reply for success() and mistake().
        String token = "Bearer " + new UserCenterEntity().getJwttoken(context);
        head.put("Authorization", token);
        getNewTaskBuilder().setUrl(ApiUrls.Urls.PAY_INDEX)
                .setMethod(RequestMethod.HttpMethod.POST).setRequestCode(requestMode).setHeaders(head).setParams(params)
                .build().execute();
    }


    /**
     * 请求商品详情等信息
     */
    private void requestPayIndex(String pdtType, String[] pdtId) {
        // Order request for multi-id products. Each request builder repeats the same caller,
        // version and format fields before its own action fields.
        HashMap<String, String> temp = new HashMap<>();

        temp.put("cat1", "payIndex");
        temp.put("format", "json");
        temp.put("__caller__", "android");
        temp.put("__version__", AppKeys.getVersionName());
        temp.put("__verno__", "" + AppKeys.getVersionCode());

        temp.put("actionType", "order");
        // An empty pdtType is sent as a single space, as are the other blank fields in these
        // builders.
        temp.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        temp.put("pdtIds", joinIds(pdtId));
        temp.put("fromChnl", "android");

        // The signature covers every parameter put so far and is added last, so any new parameter
        // must be put before this line to be included in the signature.
        String sign = SignUtil.sign(temp);

        temp.put("sign", sign);

        sendRequest(REQUEST_PAY_INFO, temp);

    }

    /**
     * 请求商品详情等信息(二次确认)
     */
    private void requestPayIndexConfirm(String pdtType, String[] pdtId, String confirm) {
        HashMap<String, String> temp = new HashMap<>();

        temp.put("cat1", "payIndex");
        temp.put("format", "json");
        temp.put("__caller__", "android");
        temp.put("__version__", AppKeys.getVersionName());
        temp.put("__verno__", "" + AppKeys.getVersionCode());

        temp.put("actionType", "order");
        temp.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        temp.put("pdtIds", joinIds(pdtId));
        // An empty confirm falls back to "0", the first-pass value; showContinueDialog resends
        // with "1".
        temp.put("confirm", TextUtils.isEmpty(confirm) ? "0" : confirm);
        temp.put("fromChnl", "android");

        String sign = SignUtil.sign(temp);

        temp.put("sign", sign);

        sendRequest(REQUEST_PAY_INFO, temp);

    }



    /**
     * 充值或商品的，不是彩种的
     * @param pdtType
     * @param id
     * @param amount
     * @param packName
     */
    private void requestPdtInfo(String pdtType, String id, String amount, String packName) {
        HashMap<String, String> temp = new HashMap<>();

        temp.put("cat1", "payIndex");
        temp.put("format", "json");
        temp.put("__caller__", "android");
        temp.put("__version__", AppKeys.getVersionName());
        temp.put("__verno__", "" + AppKeys.getVersionCode());

        // Product-info request for single-item pages. The callers pass the price extra as amount,
        // not the amount extra.
        temp.put("actionType", "pdtInfo");
        temp.put("pdtType",  TextUtils.isEmpty(pdtType) ? " " : pdtType);
        // Unlike the other fields here, id has no blank-space fallback.
        temp.put("pdtId", id);
        temp.put("amount", TextUtils.isEmpty(amount) ? " " : amount);
        temp.put("packname", TextUtils.isEmpty(packName) ? " " : packName);
        temp.put("fromChnl", "android");

        String sign = SignUtil.sign(temp);

        temp.put("sign", sign);

        sendRequest(REQUEST_PAY_INFO, temp);
    }





    /**
     * 刷新订单（支付完成和登陆状态改变时调用）
     */
    private void refreshOrder(String pdtType, String[] pdtId) {
        // Shows the update message, then repeats onCreate's choice between the confirm and the
        // plain order request.
        showProgress(getString(R.string.update_order_info));
        if(!TextUtils.isEmpty(pdtType) && BaseConstants.PDT_TYPE.TYPE_SSQ_EXP.getValue().equals(pdtType)) {
            requestPayIndexConfirm(pdtType, pdtId, "0");
        } else {
            requestPayIndex(pdtType, pdtId);
        }

    }

    /**
     * 套餐和充值详情的刷新
     * @param pdtType
     * @param pdtId
     * @param amount -> price
     * @param packName
     */
    private void refreshPdtInfo(String pdtType, String pdtId, String amount, String packName) {
        // Single-item counterpart of refreshOrder, again passing the price as the amount.
        showProgress(getString(R.string.update_order_info));
        requestPdtInfo(pdtType, pdtId, amount, packName);
    }

    /**
     * 为支持购买多个彩种ids封装
     * @param pdtIds
     * @return
     */
    private String joinIds(String[] pdtIds) {
        // Null or empty input gives "". Otherwise the ids are joined in order with commas, e.g.
        // {"4024","4025"} gives "4024,4025"; duplicates are kept as they are.
        if (pdtIds == null || pdtIds.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pdtIds.length; i++) {
            if (i == 0) {
                sb.append(pdtIds[0]);
            } else {
                sb.append(",");
                sb.append(pdtIds[i]);
            }
        }
        return sb.toString();
    }


    /**
     * 获取付款信息
     * @param pdtType
     * @param orderNo
     * @param salePrice
     */
    private void requestChargeOrder(String pdtType, String orderNo, double salePrice) {
        // Multi-id charge. It sends the order number from the last order reply, the chosen
        // channel, the wallet flag and the sale price through String.valueOf, so 8.0 goes out as
        // "8.0".
        HashMap<String, String> temp = new HashMap<>();

        temp.put("cat1", "payIndex");
        temp.put("format", "json");
        temp.put("__caller__", "android");
        temp.put("__version__", AppKeys.getVersionName());
        temp.put("__verno__", "" + AppKeys.getVersionCode());

        temp.put("actionType", "charge");
        temp.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        temp.put("orderNo", TextUtils.isEmpty(orderNo) ? " " : orderNo);
        temp.put("chargeWay", String.valueOf(payType));
        temp.put("checkWallet", String.valueOf(checkWallet));
        temp.put("salePrice", String.valueOf(salePrice));
        temp.put("fromChnl", "android");

        String sign = SignUtil.sign(temp);

        temp.put("sign", sign);

        sendRequest(REQUEST_CHARGE, temp);
    }

    /**
     * 获取付款信息
     * @param id
     * @param pdtType
     */
    private void requestChargeByPdt(String id, String pdtType) {
        // Single-item charge. Only the product id and the channel are sent, with no wallet flag or
        // price.
        HashMap<String, String> temp = new HashMap<>();

        temp.put("cat1", "payIndex");
        temp.put("format", "json");
        temp.put("__caller__", "android");
        temp.put("__version__", AppKeys.getVersionName());
        temp.put("__verno__", "" + AppKeys.getVersionCode());

        temp.put("actionType", "charge");
        temp.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        temp.put("pdtId", TextUtils.isEmpty(id) ? " " : id);
        temp.put("chargeWay", String.valueOf(payType));
        temp.put("fromChnl", "android");

        String sign = SignUtil.sign(temp);

        temp.put("sign", sign);

        sendRequest(REQUEST_CHARGE, temp);
    }


    /**
     * 查询支付状态
     * @param chargeNo
     */
    private void queryPayStatus(String chargeNo) {
        // Status check after a third-party payment, tagged REQUEST_SUC so success() can close the
        // page or explain the result.
        HashMap<String, String> temp = new HashMap<>();
        temp.put("cat1", "payIndex");
        temp.put("format", "json");
        temp.put("__caller__", "android");
        temp.put("__version__", AppKeys.getVersionName());
        temp.put("__verno__", "" + AppKeys.getVersionCode());

        temp.put("actionType", "isSucc");
        temp.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        // Single-item pages send their one pdtId under the pdtIds key; multi-id pages send the
        // comma-joined list.
        if(isSinglePdt) {
            temp.put("pdtIds", TextUtils.isEmpty(pdtId) ? " " : pdtId);
        } else {
            temp.put("pdtIds", joinIds(pdtIds));
            AppLogger.d("pdtIds", joinIds(pdtIds));
        }

        temp.put("chargeNo", TextUtils.isEmpty(chargeNo) ? " " : chargeNo);
        temp.put("fromChnl", "android");
        String sign = SignUtil.sign(temp);
        temp.put("sign", sign);

        sendRequest(REQUEST_SUC, temp);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the back arrow and the cancel text broadcast a cancel for this product type
            // before closing, as onBackPressed does.
            case R.id.left_button:
                BroadcastUtil.broadcastPayCanceled(pdtType);
                finish();
                break;
            case R.id.right_text:
                BroadcastUtil.broadcastPayCanceled(pdtType);
                finish();
                break;
            // Routes the purchase button through payConfirm.
            case R.id.purchase: // 开始付款
                payConfirm(view);
                break;
            case R.id.order_ll_schedule_v2:
                EventTracker.onEvent(this, "bagorder_schedule_click");
                // The schedule row is only made visible by showOrderInfo, which sets orderInfo
                // first.
                IntentUtil.toMatchScheduleDetail(this, orderInfo.getDetail());
                break;
            case R.id.order_ll_wallet_available_v2:
                // The toggle acts only while balanceEnough is true. Turning the wallet off
                // restores the channel tick: WXPAY stays if it was chosen, otherwise payType is
                // forced to 2, which equals ALIPAY_TYPE.
                if (balanceSelected) {

                    EventTracker.onEvent(this, "pay_balance_cancel");


                    if (balanceEnough) {
                        //取消
                        checkWallet = 0;
                        walletSelector.setImageResource(R.drawable.order_icon_tick_normal);
                        if(payType == WXPAY_TYPE) {
                            alipaySelector.setImageResource(R.drawable.order_icon_tick_normal);
                            wxpaySelector.setImageResource(R.drawable.order_icon_tick_pre);
                        } else {
                            payType = 2;
                            alipaySelector.setImageResource(R.drawable.order_icon_tick_pre);
                            wxpaySelector.setImageResource(R.drawable.order_icon_tick_normal);
                        }
                        balanceSelected = !balanceSelected;
                    }

                } else {
                    // Turning the wallet back on sets checkWallet to 1 and clears both channel
                    // ticks, but payType keeps its last value for the chargeWay field.
                    if (balanceEnough) {
                        checkWallet = 1;
                        walletSelector.setImageResource(R.drawable.order_icon_tick_pre);
                        alipaySelector.setImageResource(R.drawable.order_icon_tick_normal);
                        wxpaySelector.setImageResource(R.drawable.order_icon_tick_normal);
                        balanceSelected = !balanceSelected;
                    }

                }
                break;
            // Opens the market detail page on its recharge discount, so the user can top up the
            // balance.
            case R.id.order_recharge_tip:
                EventTracker.onEvent(this, "order_pay_cz_click");
                Intent intent = new Intent();
                intent.putExtra("discount_type", BaseConstants.MarketDiscount.RECHARGE.getVaule());
                intent.setClass(this, MarketDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 选择支付方式
     * @param view
     */
    public void switchToAlipay(View view) {
        //选择支付方式，也就是不选择用钱包。
        checkWallet = 0;
        // Choosing a channel always drops the wallet, even when the balance covers the order, so
        // the next charge sends checkWallet 0.
        balanceSelected = false;
        payType = ALIPAY_TYPE;
        walletSelector.setImageResource(R.drawable.order_icon_tick_normal);
        alipaySelector.setImageResource(R.drawable.order_icon_tick_pre);
        wxpaySelector.setImageResource(R.drawable.order_icon_tick_normal);
    }

    public void switchToWXpay(View view) {
        //选择支付方式，也就是不选择用钱包。
        checkWallet = 0;
        balanceSelected = false;
        // Same as switchToAlipay, but it selects the channel whose code is 8.
        payType = WXPAY_TYPE;
        walletSelector.setImageResource(R.drawable.order_icon_tick_normal);
        alipaySelector.setImageResource(R.drawable.order_icon_tick_normal);
        wxpaySelector.setImageResource(R.drawable.order_icon_tick_pre);
    }


    @Override
    public void success(int requestId, String json) {
        // Every reply first closes the progress dialog and is then handled by its request code.
        super.success(requestId, json);
        dismissProgress();
        AppLogger.d("OrderPayV2Activity", json);
        switch (requestId) {
            case REQUEST_PAY_INFO:
                ResultEntity<OrderInfoEntityV2> resultEntity = Dao.getResultObj(json, OrderInfoEntityV2.class);


                // Codes other than 0, those from 2000 to 2999, and 1111 are shown in a dialog
                // whose button finishes the page. 40019 and 40055 also send their broadcasts, and
                // 50014 offers to continue instead. Among the accepted codes only 0 fills the
                // page, so 2000 to 2999 or 1111 leave it hidden.
                if (resultEntity == null || resultEntity.getStatus() == null) {
                    AppLogger.d("充值json解析异常", json);
                } else if(resultEntity.getStatus().getCode() != 0 &&
                        !(resultEntity.getStatus().getCode() >= 2000 && resultEntity.getStatus().getCode() < 3000) &&
                        resultEntity.getStatus().getCode() != 1111){
                    if(resultEntity.getStatus().getCode() == 40019){
                        showAlertDialog(resultEntity.getStatus().getMsg(),
                                getResources().getString(R.string.read_message_tip),
                                true);
                        BroadcastUtil.broadcastPayRepeat();

                    } else if(resultEntity.getStatus().getCode() == 50014) {
                        showContinueDialog(resultEntity.getStatus().getMsg());

                    } else if(resultEntity.getStatus().getCode() == 40055) {
                        showAlertDialog(resultEntity.getStatus().getMsg(),
                                getResources().getString(R.string.read_message_tip),
                                true);
                        BroadcastUtil.broadcastPayContainPaid();
                    } else {
                        showAlertDialog(resultEntity.getStatus().getMsg(),
                                getResources().getString(R.string.read_message_tip),
                                true);

                    }
                    // Errors stop here, so the page stays hidden behind the dialog.
                    return;
                }



                else {
                    // Only code 0 reveals the remind text and fills the order.
                    if(resultEntity.getStatus().getCode() == 0) {
                        detailRemind.setVisibility(View.VISIBLE);
                        showOrderInfo(resultEntity.getData());
                    }
                }
                break;
            case REQUEST_CHARGE:

                ResultEntity<ChargeEntityV2> result = Dao.getResultObj(json, ChargeEntityV2.class);


                // An unparsable charge reply ends quietly, with the progress dialog already
                // dismissed.
                if (result == null || result.getStatus() == null) {
                    return;
                } else {
                    // Stored before the status check, so a later onAlipaySuccess reads this
                    // reply's chargeNo.
                    chargeEntity = result.getData();

                    // Code 0 or 200 acts on the reply's chargeWay: "2" hands payInfo to Alipay,
                    // and "0" means the charge is already complete, so success is broadcast and
                    // the page closes.
                    if(result.getStatus().getCode() == 0 || result.getStatus().getCode() == 200) {
                        //支付成功
                        if(chargeEntity != null && !TextUtils.isEmpty(chargeEntity.getChargeWay())) {
                            switch (chargeEntity.getChargeWay()) {
                                case "8":
                                    break;
                                case "2":
                                    alipayUtil.pay(chargeEntity.getPayInfo());
                                    break;
                                case "0":
                                    BroadcastUtil.broadcastPaySuccess(pdtType);
                                    showBuySuccessToast(context);
                                    finish();
                                    break;
                            }
                        }
                    } else if((result.getStatus().getCode() > 2000 && result.getStatus().getCode() <= 3000) ||
                            result.getStatus().getCode() == 1111) {
                        return;
                    } else {
                        // Other codes show the server message with a button that finishes the
                        // page; 40019 or 40023 also broadcast a repeat, and 40055 broadcasts that
                        // the order contains paid items.
                        showAlertDialog(result.getStatus().getMsg(), getResources().getString(R.string.read_message_tip), true);
                        if(result.getStatus().getCode() == 40019 || result.getStatus().getCode() == 40023) {
                            BroadcastUtil.broadcastPayRepeat();
                        } else if(result.getStatus().getCode() == 40055) {
                            BroadcastUtil.broadcastPayContainPaid();
                        }
                    }




                }

                break;
            case REQUEST_SUC:
                // Only the status block of the reply is parsed here; a missing block gets the same
                // paying-or-error dialog as an unknown code.
                ResultEntity.StatusBean statusBean = Dao.getStatus(json);
                if (statusBean == null) {
                    showAlertDialog(getString(R.string.paying_or_err_tip), getString(R.string.pay_confirm), true);
                } else if (statusBean.getCode() == 0 || statusBean.getCode() == 200) {
                    // Single-item pages report a recharge with the amount extra; multi-id pages
                    // report a purchase of their product type.
                    if(isSinglePdt) {
                        BroadcastUtil.broadcastRechargeSuccess( BaseConstants.PDT_TYPE.TYPE_CUSTOM_RECHARGE.getValue(), amount );
                    } else {
                        BroadcastUtil.broadcastPaySuccess(pdtType);
                    }

                    EventTracker.onEvent(this, "order_success_" + pdtType);


                    // Only multi-id purchases show the success toast before the page closes.
                    if(!isSinglePdt) {
                        showBuySuccessToast(context);
                    }

                    finish();
                } else if (statusBean.getCode() == 40031) {
                    showAlertDialog(getResources().getString(R.string.deducted_but_refuse),
                            getResources().getString(R.string.read_message_tip),
                            true);
                }
                else {
                    showAlertDialog(getString(R.string.paying_or_err_tip), getString(R.string.pay_confirm), true);
                }
                // Clears any delayed status query that is still pending, whatever the outcome.
                handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    public void mistake(int requestId, RequestMethod.RequestError.ErrorType errorType, String msg) {
        // Any failed request, whatever its code, closes the progress dialog and offers the retry
        // dialog.
        super.mistake(requestId, errorType, msg);
        dismissProgress();
         //网络故障弹框
        showNetworkErrorDialog(requestId);

        // A pending status query is dropped, and the remind text is hidden until a later order
        // reply shows it again.
        handler.removeCallbacksAndMessages(null);
        detailRemind.setVisibility(View.GONE);
    }


    /**
     * Needs a non-empty pdtType. Multi-id pages also need orderInfo from an earlier order reply
     * before a charge can be built.
     */
    public void payConfirm(View view) {
        if(TextUtils.isEmpty(pdtType)) {
            return;
        }
        EventTracker.onEvent(this, "order_click_" + pdtType);
        showProgress(getString(R.string.jump_to_pay));
        if(isSinglePdt) {
            requestChargeByPdt(pdtId, pdtType);
        } else {
            if(orderInfo != null)
                requestChargeOrder(pdtType, orderInfo.getOrderLogNo(), orderInfo.getSalePrice());
        }
    }

    @Override
    public void onAlipaySuccess() {
        //支付宝支付成功
        showProgress(getString(R.string.update_charge_status));
        // The query runs 500 ms later and reads chargeEntity at that moment, so it uses the latest
        // charge reply.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chargeEntity != null) {
                    queryPayStatus(chargeEntity.getChargeNo());
                }
            }
        }, 500);
    }

    @Override
    public void onAlipayFailed(String msg) {
        // backPress is false, so closing this dialog leaves the page open for another attempt.
        showAlertDialog(msg, getResources().getString(R.string.read_message_tip), false);
    }

    /**
     * 进度相关
     */

    @Override
    public void showProgress(String text) {
        // The dialog is never shown on a finishing or destroyed activity; isDestroyed is only
        // available from API 17, hence the version check.
        if (isFinishing()) return;
        if (Build.VERSION.SDK_INT >= 17) {
            if (((Activity) context).isDestroyed()) return;
        }
        if (remindProgressDialog == null) {
            remindProgressDialog = new RemindProgressDialog(context);
        }
        if (!remindProgressDialog.isShowing()) {
            remindProgressDialog.show();
        }
        // The message is updated even when the dialog is already showing, so consecutive steps
        // reuse one dialog.
        remindProgressDialog.setMessage(text);
    }

    public void dismissProgress() {
        if (remindProgressDialog != null && remindProgressDialog.isShowing()) {
            remindProgressDialog.dismiss();
        }
    }

    /** 支付结果提示 */
    private void showAlertDialog(String msg, String title, boolean backPress) {
        if (isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        // Only one alert is kept at a time.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(this);

        alertDialog = builder
                .setContent(msg)
                .setPositiveText(title).setPositiveListener(new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        // With backPress true, confirming broadcasts a pay break for this product
                        // type and closes the page.
                        if(backPress) {
                            BroadcastUtil.broadcastPayBreak(pdtType);
                            finish();
                        }
                    }
                }).create();
        alertDialog.show();
    }



    /** 网络故障弹框 */
    private void showNetworkErrorDialog(final int requestID) {
        if (isFinishing()) return;
        if (Build.VERSION.SDK_INT >= 17) {
            if (((Activity) context).isDestroyed()) return;
        }
        // While a retry dialog is showing, further failures add nothing.
        if (networkErrorDialog != null && networkErrorDialog.isShowing()) return;
        networkErrorDialog = new CommonDialog.Builder(context)
                .setContent(R.string.network_error)
                .setPositiveText(R.string.retry_tip)
                .setNegativeText(R.string.close_tip)
                .setPositiveListener(new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        // Retry reloads the order or product info for the current mode rather than
                        // repeating the request that failed.
                        if(isSinglePdt) {
                            refreshPdtInfo(pdtType, pdtId, price, packName);
                        } else {
                            refreshOrder(pdtType, pdtIds);
                        }
                    }
                }).setNegativeListener(new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .create();
        networkErrorDialog.show();
    }


    /**
     * 成功提示
     * @param context
     */
    private void showBuySuccessToast(Context context) {
        // Shared by the immediate charge-complete path and the status-confirmed path.
        ToastUtil.showShortToast(context, getString(R.string.order_buy_success));
    }

    /**
     多买
     * @param msg
     */
    private void showContinueDialog(String msg) {
        if (isFinishing()) return;
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) return;
        }

        // Built only once and then reused, so later calls show the first message again.
        if(continueDialog == null) {
            continueDialog = new CommonDialog.Builder(this)
                    .setContent(msg)
                    .setPositiveText(R.string.go_on).setPositiveListener(new CommonDialog.OnPositiveListener() {
                        @Override
                        public void onClick() {
                            // Resends the confirm variant with "1". Its reply comes back under
                            // REQUEST_PAY_INFO and fills the page on code 0.
                            requestPayIndexConfirm(pdtType, pdtIds, "1");
                        }
                    }).setNegativeText(R.string.cancle).setNegativeListener(new CommonDialog.OnNegativeListener() {
                        @Override
                        public void onClick() {
                            // Declining closes the page without the cancel broadcast that the back
                            // paths send.
                            finish();
                        }
                    })
                    .create();
        }
        continueDialog.show();
    }


    @Override
    public void onBackPressed() {

        // The cancel broadcast goes out before the default back handling finishes the activity.
        BroadcastUtil.broadcastPayCanceled(pdtType);
        super.onBackPressed();
    }
}
