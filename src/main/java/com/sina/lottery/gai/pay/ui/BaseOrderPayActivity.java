/*
 * Base screen for paying an order: it shows an order that a subclass loads, lets the user pick
 * wallet balance, Alipay or WeChat Pay, and starts the charge. onCreate binds the views, reads the
 * pdtType and source extras, then checks permissions; once they are granted it shows progress and
 * calls the subclass's loadData. showContent then calls judgeWallet, which decides which payment
 * rows show and which one is selected, through pay_type, checkWallet and walletChecked. The pay
 * button calls the subclass's charge; onChargeSuc either completes at once or hands the pay info
 * to the Alipay or WeChat helper, and a reported success schedules checkChargeResult 500 ms later
 * with the stored charge number. A broadcast receiver and an EventBus subscription, both released
 * in onDestroy, bring in pay-success, login-change and WeChat result events.
 */
package com.sina.lottery.gai.pay.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.RemindProgressDialog;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.pay.alipay.AlipayResultListener;
import com.sina.lottery.gai.pay.alipay.AlipayUtil;
import com.sina.lottery.gai.pay.entity.ChargeEntityV2;
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;
import com.sina.lottery.gai.pay.handle.BaseOrderPresenter;
import com.sina.lottery.gai.pay.wxpay.WXPayEntity;
import com.sina.lottery.gai.pay.wxpay.WXPayUtil;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.update.handle.AppConfigPresenter;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil;
import com.sina.lottery.user.ThirdPartyAuthManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply loading, charging, result checking and the wallet-state reactions through the
 * abstract methods; this class owns the views, the dialogs and the current payment selection.
 */
public abstract class BaseOrderPayActivity extends BaseActivity implements OrderPayView, BaseOrderPresenter.ChargeListener, BaseOrderPresenter.CheckListener, AlipayResultListener, BaseActivity.LoginDialogClickListener {
	public static final String SOURCE = "source";
	public static final String PDT_TYPE_2 = "pdtType";
	/**
	 * Values of pay_type; they match the charge ways "8" and "2" that onChargeSuc dispatches to
	 * WeChat and Alipay.
	 */
	public static final int WXPAY_TYPE = 8;
	public static final int ALIPAY_TYPE = 2;
	public static final int REQ_PERMISSIONS = 3000;
	public BaseOrderPresenter mPresenter;

	ImageView backButton;
	TextView titleText;
	TextView cancelButton;
	LinearLayout contentLayout;
	TextView orderNameText;
	TextView orderDescText;
	TextView priceText;
	LinearLayout couponLayout;
	TextView discountText;
	View walletDivider;
	FrameLayout walletLayout;
	TextView walletBalanceText;
	TextView balanceTitleText;
	TextView depositText;
	TextView walletNotEnoughText;
	TextView rechargeButton;
	ImageView walletCheckIcon;
	LinearLayout alipayLayout;
	ImageView alipayCheckIcon;
	LinearLayout wxpayLayout;
	ImageView wxpayCheckIcon;
	View payDivider;
	LinearLayout scheduleLayout;
	TextView orderRemindText;
	LinearLayout bottomLayout;
	TextView agreementText;
	TextView tipText;
	TextView payButton;

	public Context mContext;
	/**
	 * Selected third-party method: ALIPAY_TYPE, WXPAY_TYPE, or 0 when the wallet is chosen or
	 * nothing has been chosen yet.
	 */
	public int pay_type;
	/**
	 * Holds 1 when the wallet is selected and 0 otherwise; every branch that changes it also sets
	 * walletChecked to match.
	 */
	public int checkWallet = 0;//是否用钱包余额支付
	@Autowired(name = PDT_TYPE_2)
	public String pdtType = "";
	public OrderInfoEntityV2 mEntity;
	public ChargeEntityV2 chargeEntityV2;
	/**
	 * True only after judgeWallet finds the wallet usable; exeClick ignores taps on the wallet row
	 * while it is false.
	 */
	private boolean walletEnough = false;
	/**
	 * True while the wallet row is the selected method; a tap on an already selected wallet row is
	 * ignored.
	 */
	private boolean walletChecked = false;
	public String payMethod = "";
	/**
	 * Controls whether judgeWallet shows the WeChat Pay row. It is assigned at the end of
	 * onCreate, after checkPermissions, so it is still false for anything that reads it during
	 * that call.
	 */
	private boolean walletSupported = false;
	private CommonDialog errorDialog;
	private CommonDialog networkErrorDialog;
	private CommonDialog commonDialog;
	private RemindProgressDialog progressDialog;
	private CommonDialog exitDialog;
	private AlipayUtil alipayUtil;
	private WXPayUtil wxPayUtil;
	/**
	 * Posts the delayed charge-result checks; cancelHandler clears every pending post.
	 */
	private Handler handler = new Handler();
	@Autowired(name = SOURCE)
	public String source;

	/**
	 * Overwrites pdtType and source only when the intent holds the key. A non-empty source then
	 * gets a resource string and getClassName() appended; onCreate calls this once, and a second
	 * call would append the suffix again.
	 */
	public void getExtraData() {
		if (getIntent() != null && getIntent().hasExtra(PDT_TYPE_2)) {
			pdtType = getIntent().getStringExtra(PDT_TYPE_2);
		}
		if (getIntent() != null && getIntent().hasExtra(SOURCE)) {
			source = getIntent().getStringExtra(SOURCE);
		}

		if (!TextUtils.isEmpty(source)) {
			source = source + getString(R.string._order) + getClassName();
		}
	}

	/**
	 * From Android 10 (Q) only phone state is requested; on older versions storage read and write
	 * are requested as well, each case with its own rationale text.
	 */
	@AfterPermissionGranted(REQ_PERMISSIONS)
	public void checkPermissions() {
		String[] perms;
		String content;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			perms = new String[]{Manifest.permission.READ_PHONE_STATE};
			content = getResources().getString(R.string.rationale_phone_state);
		} else {
			perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
			content = getResources().getString(R.string.rationale_storage_phone);
		}
		// With all permissions held it loads at once. Otherwise EasyPermissions asks the user: a
		// grant runs this method again through the annotation, and a denial ends in
		// onPermissionsDenied.
		if (EasyPermissions.hasPermissions(this, perms)) {
			LogUtils2.debug("检查读写权限", "已经拥有读写权限");
			showProgress(getString(R.string.start_verify));
			loadData();
		} else {
			EasyPermissions.requestPermissions(
					this,
					content,
					REQ_PERMISSIONS, perms);
		}
	}

	/**
	 * Must run after setContentView, because every view field is looked up by id here.
	 */
	public void init() {
		mContext = this;

		backButton = findViewById(R.id.back);
		titleText = findViewById(R.id.title);
		cancelButton = findViewById(R.id.cancel);
		contentLayout = findViewById(R.id.content_layout);

		orderNameText = findViewById(R.id.order_name);
		orderDescText = findViewById(R.id.order_desc);
		priceText = findViewById(R.id.price);
		couponLayout = findViewById(R.id.coupon_layout);
		discountText = findViewById(R.id.discount);
		walletDivider = findViewById(R.id.wallet_divider);
		walletLayout = findViewById(R.id.wallet_layout);
		walletBalanceText = findViewById(R.id.wallet_balance);
		balanceTitleText = findViewById(R.id.balance_title);
		depositText = findViewById(R.id.status_deposit);
		walletNotEnoughText = findViewById(R.id.wallet_not_enough);
		rechargeButton = findViewById(R.id.recharge);
		walletCheckIcon = findViewById(R.id.wallet_check);
		alipayLayout = findViewById(R.id.alipay_layout);
		alipayCheckIcon = findViewById(R.id.alipay_check);
		wxpayLayout = findViewById(R.id.wxpay_layout);
		wxpayCheckIcon = findViewById(R.id.wxpay_check);
		payDivider = findViewById(R.id.pay_divider);
		scheduleLayout = findViewById(R.id.schedule_layout);
		orderRemindText = findViewById(R.id.order_remind);
		bottomLayout = findViewById(R.id.bottom_layout);
		agreementText = findViewById(R.id.agreement);
		tipText = findViewById(R.id.tip);
		payButton = findViewById(R.id.pay);

		alipayUtil = new AlipayUtil(mContext);
		// INVISIBLE keeps the content's space in the layout while hiding it until the order is
		// shown.
		contentLayout.setVisibility(View.INVISIBLE);
		alipayUtil.setListener(this);

		wxPayUtil = new WXPayUtil(mContext);

		backButton.setImageResource(R.drawable.btn_back);
		titleText.setText(getText(R.string.pay_title));
		cancelButton.setVisibility(View.GONE);
		cancelButton.setText(getText(R.string.cancel));

		// exeClick handles these clicks by switching on the view id.
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		scheduleLayout.setOnClickListener(this);
		rechargeButton.setOnClickListener(this);

		payButton.setText(R.string.confirm_pay);
		payButton.setOnClickListener(this);

		setLoginDialogClickListener(this);

		// Built ahead of time and shown by onPermissionsDenied; confirming closes the screen.
		exitDialog = new CommonDialog.Builder(this)
				.setTitleRes(R.string.exit)
				.setContent(R.string.permission_denied_tip)
				.setConfirmText(R.string.confirm)
				.setConfirmListener(new CommonDialog.ConfirmListener() {
					@Override
					public void onClick() {
						finish();
					}
				})
				.build();
		// The user cannot dismiss it by touching outside, so leaving through the confirm button is
		// the only way out of the dialog.
		exitDialog.setCanceledOnTouchOutside(false);
		// Registered here and unregistered first thing in onDestroy, so broadcasts arrive only
		// while the screen exists.
		BroadcastUtil.getRegisterBuilder()
				.addAction("com.sina.lottery.gai_pay_success_action")
				.addAction("login_status_changed")
				.setReceiver(payReceiver)
				.register();
	}

	/**
	 * On pay success, a broadcast whose key_pdt_type is the custom recharge type goes to
	 * receiveRechargeSuc. Any other pay success opens the package order list, with the broadcast's
	 * product id and order name, but only when this screen's pdtType is TYPE_CUP or TYPE_RD. On a
	 * login change the order is reloaded only if the user is now logged in, so logouts are
	 * ignored.
	 */
	private BroadcastReceiver payReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.sina.lottery.gai_pay_success_action")) {
				String pdt_type_custom_recharge = "";
				if (intent.hasExtra("key_pdt_type")) {
					String pdt_type = intent.getStringExtra("key_pdt_type");
					pdt_type_custom_recharge = pdt_type;
				}
				if (!TextUtils.isEmpty(pdt_type_custom_recharge) && BaseConstants.PDT_TYPE.TYPE_CUSTOM_RECHARGE.getValue().equals(pdt_type_custom_recharge)) {
					receiveRechargeSuc();
				} else {
					// This test reads this screen's own pdtType, not the type carried by the
					// broadcast.
					if (BaseConstants.PDT_TYPE.TYPE_CUP.getValue().equals(pdtType) ||
							BaseConstants.PDT_TYPE.TYPE_RD.getValue().equals(pdtType)) {
						String pdt_id = intent.getStringExtra("key_pdt_id");
						String orderName = intent.getStringExtra("key_order_name");
						IntentUtil.toPackageOrderList(BaseOrderPayActivity.this, pdt_id, pdtType, orderName);
					}
				}
			}
			if (intent.getAction().equals("login_status_changed")) {
				if (!RouterUtils.getUserService().isLoggedIn()) {
					return;
				}
				refreshOrder();
			}
		}
	};

	/**
	 * Called for a login-change broadcast and by the retry button of the network error dialog.
	 */
	public abstract void refreshOrder();

	/**
	 * Called by onChargeSuc for charge way "0", before the success toast and close.
	 */
	public abstract void broadcastPaySuccess();

	/**
	 * Called at the end of judgeWallet's not-enough branch, after the fallback method has been
	 * selected.
	 */
	public abstract void orderWalletNotEnough();

	/**
	 * Called at the end of judgeWallet's enough branch, after the selection has been decided.
	 */
	public abstract void orderWalletEnough();

	/**
	 * Called by payConfirm once the waiting progress dialog is up; onChargeSuc handles a charge
	 * entity.
	 */
	public abstract void charge();

	/**
	 * Receives the charge number 500 ms after Alipay or WeChat reports success.
	 */
	public abstract void checkChargeResult(String chargeNoValue);

	/**
	 * Called only from checkPermissions, once the permissions are held and the verifying progress
	 * is showing.
	 */
	public abstract void loadData();

	public abstract void receiveRechargeSuc();

	/**
	 * Runs when the user confirms the dialog from showCommonDialog.
	 */
	public abstract void commonDialogContinue();

	/**
	 * Reuses one lazily created dialog and does nothing once the activity is finishing or
	 * destroyed, because a dialog cannot be shown on a dead window. An empty msg keeps whatever
	 * text the dialog already shows.
	 */
	@Override
	public void showProgress(String msg) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = new RemindProgressDialog(mContext);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		if (!TextUtils.isEmpty(msg)) {
			progressDialog.setMessage(msg);
		}
	}

	@Override
	public void showProgress(int strId) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = new RemindProgressDialog(mContext);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		progressDialog.setMessage(getString(strId));
	}

	@Override
	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showErrorMsg(String msg, int id, final boolean finish) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (errorDialog != null && errorDialog.isShowing()) {
			return;
		}
		errorDialog = new CommonDialog.Builder(mContext)
				.setMessage(msg)
				.setConfirmText(getString(id))
				.setConfirmListener(new CommonDialog.ConfirmListener() {
					@Override
					public void onClick() {
						if (finish) {
							MainBroadcastUtil.broadcastPayBreak(pdtType);
							finish();
						}
					}
				})
				.build();
		errorDialog.show();
	}

	/**
	 * Same as the resource-id overload, but takes the button text directly; it shares errorDialog,
	 * so the one-at-a-time rule covers both.
	 */
	public void showErrorMsg(String msg, String btn, final boolean finish) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (errorDialog != null && errorDialog.isShowing()) {
			return;
		}
		errorDialog = new CommonDialog.Builder(this)
				.setMessage(msg)
				.setConfirmText(btn)
				.setConfirmListener(new CommonDialog.ConfirmListener() {
					@Override
					public void onClick() {
						if (finish) {
							MainBroadcastUtil.broadcastPayBreak(pdtType);
							finish();
						}
					}
				})
				.build();
		errorDialog.show();
	}

	@Override
	public void showLogin(String msg) {
		showLoginDialog(msg);
	}

	//展示获取订单详情数据
	@Override
	public void showContent(OrderInfoEntityV2 entity) {
		// A null entity is ignored, so the previously shown order stays on screen.
		if (entity == null) {
			return;
		}
		this.mEntity = entity;
		String name = "";
		String desc = "";
		String price = "";
		String amount = "";
		if (!TextUtils.isEmpty(entity.getOrderName())) {
			name = entity.getOrderName();
		}
		if (!TextUtils.isEmpty(entity.getOrderDesc())) {
			desc = entity.getOrderDesc();
		}

		orderNameText.setText(name);
		orderDescText.setText(desc);

		// getDetailShow is a Boolean object; null counts as false.
		if (entity.getDetailShow() != null && entity.getDetailShow()) {//显示赛程详情
			scheduleLayout.setVisibility(View.VISIBLE);
		} else {
			scheduleLayout.setVisibility(View.GONE);
		}

		if (entity.couponEnabled) {
			couponLayout.setVisibility(View.VISIBLE);
		} else {
			couponLayout.setVisibility(View.GONE);
		}

		// A non-empty source price is shown as given; otherwise salePrice is shown as a number
		// string.
		if(!TextUtils.isEmpty(entity.getSourcePrice())){
			priceText.setText(entity.getSourcePrice());
		}else{
			priceText.setText(String.valueOf(entity.getSalePrice()));
		}


		if (entity.userWallet != null) {
			// When balanceType is "2" the deposit is shown and used as the wallet amount; any
			// other value uses the balance. The same string is parsed below for judgeWallet.
			if (TextUtils.equals(entity.balanceType, "2")) {
				amount = entity.userWallet.getDeposit();
				price = String.format(getResources().getString(R.string.redeem_balance_deposit), amount);
				depositText.setVisibility(View.VISIBLE);
			} else {
				amount = entity.userWallet.getBalance();
				price = String.format(getResources().getString(R.string.redeem_wallet_balance), amount);
			}

			walletBalanceText.setText(price);
		}

		// Falls back to a fixed resource title when the entity has none.
		String blnName = TextUtils.isEmpty(entity.getBalanceTitle()) ? getResources().getString(R.string.order_deposit_address) : entity.getBalanceTitle();
		balanceTitleText.setText(blnName);

		// Without a wallet, judgeWallet gets false with a balance of 0, so the wallet row hides.
		if (mEntity.userWallet == null) {
			judgeWallet(false, 0, entity.getSalePrice(), entity.getOtherPay());
		} else {
			// parseDouble throws on an empty or non-numeric amount; for example "12.50" becomes
			// 12.5 and is compared with salePrice.
			double balance = Double.parseDouble(amount);
			judgeWallet(entity.getWalletEnabled(), balance, entity.getSalePrice(), entity.getOtherPay());
		}
	}

	@Override
	public void showOrderRemind(boolean show) {
		orderRemindText.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void close() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		init();
		getExtraData();
		checkPermissions();//监测权限
		EventBusHelper.getInstance().register(this);
		walletSupported = AppConfigPresenter.isWxpayAvailable();
	}

	@Override
	public void exeClick(View v) {
		super.exeClick(v);
		switch (v.getId()) {
			// Back and cancel both broadcast a cancel for pdtType before finishing, the same as
			// onBackPressed.
			case R.id.back:
			case R.id.cancel:
				MainBroadcastUtil.broadcastPayCanceled(pdtType);
				finish();
				break;
			case R.id.wallet_layout:
				// Because walletChecked is false once past this guard, the toggle below always
				// sets it to true.
				if (walletChecked || !walletEnough) {
					return;
				}

				checkWallet = 1;
				// pay_type 0 marks that no third-party method is selected while the wallet is.
				pay_type = 0;

				walletCheckIcon.setImageResource(R.drawable.state_selected);
				alipayCheckIcon.setImageResource(R.drawable.state_unselected);
				wxpayCheckIcon.setImageResource(R.drawable.state_unselected);

				walletChecked = !walletChecked;

				break;
			case R.id.pay:
				payConfirm(v);
				break;
			case R.id.schedule_layout:
				EventTracker.onEvent(mContext, "bagorder_schedule_click");
				IntentUtil.toMatchScheduleDetail(mContext, mEntity.getDetail());
				break;
			// Opens MarketDetailActivity with the recharge discount type, so the user can top up a
			// wallet that is short.
			case R.id.recharge:
				EventTracker.onEvent(mContext, "order_pay_cz_click");
				Intent intent = new Intent();
				intent.putExtra("discountType", BaseConstants.MarketDiscount.RECHARGE.getVaule());
				intent.setClass(mContext, MarketDetailActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	//支付
	public void payConfirm(View v) {
		if (TextUtils.isEmpty(pdtType)) {
			return;
		}
		if (pay_type == WXPAY_TYPE) {
			boolean installed = ThirdPartyAuthManager.getInstance().isWeixinInstalled();
			if (!installed) {
				ToastUtil.showShortToast(mContext, getString(R.string.wx_is_not_installed));
				return;
			}
		}
		EventTracker.onEvent(mContext, "order_click_" + pdtType);
		showProgress(getString(R.string.waiting));
		charge();//获取支付详情
	}

	//切换为支付宝支付
	@Override
	public void switchToAlipay(View v) {
		checkWallet = 0;
		walletChecked = false;
		pay_type = ALIPAY_TYPE;
		walletCheckIcon.setImageResource(R.drawable.state_unselected);
		alipayCheckIcon.setImageResource(R.drawable.state_selected);
		wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
	}

	//切换为微信支付
	@Override
	public void switchToWXpay(View v) {
		checkWallet = 0;
		walletChecked = false;
		pay_type = WXPAY_TYPE;
		walletCheckIcon.setImageResource(R.drawable.state_unselected);
		alipayCheckIcon.setImageResource(R.drawable.state_unselected);
		wxpayCheckIcon.setImageResource(R.drawable.state_selected);
	}

	//展示公告
	public void showAnnouncement() {
		showAnnouncementDialog();
	}

	@Override
	public void onCheckSuc() {
		if (!TextUtils.isEmpty(source)) {
			EventTracker.onEventWithParam(mContext, "charge_success", "source", source);
		}
	}

	@Override
	public void onChargeSuc(ChargeEntityV2 entity) {
		this.chargeEntityV2 = entity;
		if (entity == null) {
			return;
		}

		if (!TextUtils.isEmpty(entity.getChargeWay())) {
			// Way "0" completes at once by logging, broadcasting, toasting and closing. "2" passes
			// the pay info to Alipay, whose outcome comes back through onAlipaySuccess or
			// onAlipayFailed. "8" parses it into a WXPayEntity for WeChat, and onWXPayResult
			// handles the result codes. Empty or other ways do nothing, and the progress dialog is
			// not dismissed here.
			switch (entity.getChargeWay()) {
				case "0":
					if (!TextUtils.isEmpty(source)) {
						EventTracker.onEventWithParam(mContext, "charge_success", "source", source);
					}
					broadcastPaySuccess();
					showSuccessToast();
					close();
					break;
				case "2":
					LogUtils2.debug("sjp", "ali pay : " + entity.getPayInfo().toString());
					alipayUtil.pay(entity.getPayInfo());
					break;
				case "8":
					LogUtils2.debug("csy", "wx pay : " + entity.getPayInfo().toString());
					WXPayEntity wxPayEntity = ParseObj.toObject(entity.getPayInfo(), WXPayEntity.class);
					wxPayUtil.pay(wxPayEntity);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Decides which payment rows show and which one is selected. The wallet is usable when balance
	 * >= finalPrice or miniSum <= 0: balance 5 against price 8 with miniSum 3 is not enough, while
	 * the same amounts with miniSum 0 are. When usable, an earlier Alipay or WeChat choice that is
	 * still offered is kept; otherwise the wallet is selected. Every other case deselects the
	 * wallet and picks Alipay, unless WeChat was already chosen and is shown or Alipay is not
	 * offered.
	 */
	public void judgeWallet(boolean canUseWallet, double balance, double finalPrice, double miniSum) {
		if (canUseWallet) {
			walletLayout.setVisibility(View.VISIBLE);
			walletDivider.setVisibility(View.VISIBLE);
			if (balance >= finalPrice || miniSum <= 0) {//余额充足或者起投金额小于等于0都可以用钱包钱支付
				walletEnough = true;

				walletLayout.setClickable(true);
				walletCheckIcon.setVisibility(View.VISIBLE);
				rechargeButton.setVisibility(View.GONE);
				walletNotEnoughText.setVisibility(View.GONE);

				if (AppConfigPresenter.isAlipayAvailable()) {
					alipayLayout.setVisibility(View.VISIBLE);

					if (walletSupported) {
						payDivider.setVisibility(View.VISIBLE);
						wxpayLayout.setVisibility(View.VISIBLE);

						// pay_type here holds the user's previous third-party choice; only when
						// there is none does the wallet become the default.
						if (pay_type == ALIPAY_TYPE) {
							checkWallet = 0;
							walletChecked = false;

							walletCheckIcon.setImageResource(R.drawable.state_unselected);
							alipayCheckIcon.setImageResource(R.drawable.state_selected);
							wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
						} else if (pay_type == WXPAY_TYPE) {
							checkWallet = 0;
							walletChecked = false;

							walletCheckIcon.setImageResource(R.drawable.state_unselected);
							alipayCheckIcon.setImageResource(R.drawable.state_unselected);
							wxpayCheckIcon.setImageResource(R.drawable.state_selected);
						} else {
							checkWallet = 1;
							walletChecked = true;

							walletCheckIcon.setImageResource(R.drawable.state_selected);
							alipayCheckIcon.setImageResource(R.drawable.state_unselected);
							wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
						}
					} else {
						payDivider.setVisibility(View.GONE);
						wxpayLayout.setVisibility(View.GONE);

						if (pay_type == ALIPAY_TYPE) {
							checkWallet = 0;
							walletChecked = false;

							walletCheckIcon.setImageResource(R.drawable.state_unselected);
							alipayCheckIcon.setImageResource(R.drawable.state_selected);
							wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
						} else {
							checkWallet = 1;
							walletChecked = true;

							walletCheckIcon.setImageResource(R.drawable.state_selected);
							alipayCheckIcon.setImageResource(R.drawable.state_unselected);
							wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
						}
					}
				} else {
					alipayLayout.setVisibility(View.GONE);
					payDivider.setVisibility(View.GONE);

					if (walletSupported) {
						wxpayLayout.setVisibility(View.VISIBLE);
						if (pay_type == WXPAY_TYPE) {
							checkWallet = 0;
							walletChecked = false;

							walletCheckIcon.setImageResource(R.drawable.state_unselected);
							alipayCheckIcon.setImageResource(R.drawable.state_unselected);
							wxpayCheckIcon.setImageResource(R.drawable.state_selected);
						} else {
							checkWallet = 1;
							walletChecked = true;

							walletCheckIcon.setImageResource(R.drawable.state_selected);
							alipayCheckIcon.setImageResource(R.drawable.state_unselected);
							wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
						}
					} else {
						wxpayLayout.setVisibility(View.GONE);

						checkWallet = 1;
						walletChecked = true;

						walletCheckIcon.setImageResource(R.drawable.state_selected);
						alipayCheckIcon.setImageResource(R.drawable.state_unselected);
						wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
					}
				}

				orderWalletEnough();//钱包金额足够时订单调用
			} else {
				// Not enough: the wallet row stays visible but cannot be tapped, and the recharge
				// button and shortfall note appear.
				checkWallet = 0;
				walletEnough = false;
				walletChecked = false;

				walletLayout.setClickable(false);
				walletCheckIcon.setVisibility(View.GONE);
				rechargeButton.setVisibility(View.VISIBLE);
				walletNotEnoughText.setVisibility(View.VISIBLE);

				if (AppConfigPresenter.isAlipayAvailable()) {
					if (walletSupported) {
						alipayLayout.setVisibility(View.VISIBLE);
						wxpayLayout.setVisibility(View.VISIBLE);

						payDivider.setVisibility(View.VISIBLE);
						if (pay_type == ALIPAY_TYPE) {
							walletCheckIcon.setImageResource(R.drawable.state_unselected);
							alipayCheckIcon.setImageResource(R.drawable.state_selected);
							wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
						} else if (pay_type == WXPAY_TYPE) {
							walletCheckIcon.setImageResource(R.drawable.state_unselected);
							alipayCheckIcon.setImageResource(R.drawable.state_unselected);
							wxpayCheckIcon.setImageResource(R.drawable.state_selected);
						} else {
							// Any earlier choice other than Alipay or WeChat, including the
							// wallet, falls back to Alipay.
							pay_type = ALIPAY_TYPE;
							walletCheckIcon.setImageResource(R.drawable.state_unselected);
							alipayCheckIcon.setImageResource(R.drawable.state_selected);
							wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
						}
					} else {
						wxpayLayout.setVisibility(View.GONE);
						payDivider.setVisibility(View.GONE);

						pay_type = ALIPAY_TYPE;

						alipayLayout.setVisibility(View.VISIBLE);
						walletCheckIcon.setImageResource(R.drawable.state_unselected);
						alipayCheckIcon.setImageResource(R.drawable.state_selected);
						wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
					}
				} else {
					alipayLayout.setVisibility(View.GONE);
					payDivider.setVisibility(View.GONE);

					if (walletSupported) {
						pay_type = WXPAY_TYPE;
						wxpayLayout.setVisibility(View.VISIBLE);
						walletCheckIcon.setImageResource(R.drawable.state_unselected);
						alipayCheckIcon.setImageResource(R.drawable.state_unselected);
						wxpayCheckIcon.setImageResource(R.drawable.state_selected);
					} else {
						wxpayLayout.setVisibility(View.GONE);
						// With neither third-party method offered nothing is selected, and
						// pay_type keeps its old value.
						walletCheckIcon.setImageResource(R.drawable.state_unselected);
						alipayCheckIcon.setImageResource(R.drawable.state_unselected);
						wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
					}

				}

				orderWalletNotEnough();//钱包金额不足时订单调用
			}
		} else {
			// Wallet disabled: the row and its divider are hidden entirely.
			checkWallet = 0;
			walletEnough = false;
			walletChecked = false;

			walletLayout.setVisibility(View.GONE);
			walletDivider.setVisibility(View.GONE);

			walletLayout.setClickable(false);
			walletCheckIcon.setVisibility(View.GONE);

			if (AppConfigPresenter.isAlipayAvailable()) {
				if (walletSupported) {
					alipayLayout.setVisibility(View.VISIBLE);
					wxpayLayout.setVisibility(View.VISIBLE);

					payDivider.setVisibility(View.VISIBLE);
					if (pay_type == WXPAY_TYPE) {
						walletCheckIcon.setImageResource(R.drawable.state_unselected);
						alipayCheckIcon.setImageResource(R.drawable.state_unselected);
						wxpayCheckIcon.setImageResource(R.drawable.state_selected);
					} else {
						// Any earlier choice other than WeChat, including the wallet, falls back
						// to Alipay.
						pay_type = ALIPAY_TYPE;
						walletCheckIcon.setImageResource(R.drawable.state_unselected);
						alipayCheckIcon.setImageResource(R.drawable.state_selected);
						wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
					}
				} else {
					wxpayLayout.setVisibility(View.GONE);
					payDivider.setVisibility(View.GONE);

					pay_type = ALIPAY_TYPE;

					alipayLayout.setVisibility(View.VISIBLE);
					walletCheckIcon.setImageResource(R.drawable.state_unselected);
					alipayCheckIcon.setImageResource(R.drawable.state_selected);
					wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
				}
			} else {
				alipayLayout.setVisibility(View.GONE);
				payDivider.setVisibility(View.GONE);

				if (walletSupported) {
					pay_type = WXPAY_TYPE;
					wxpayLayout.setVisibility(View.VISIBLE);
					walletCheckIcon.setImageResource(R.drawable.state_unselected);
					alipayCheckIcon.setImageResource(R.drawable.state_unselected);
					wxpayCheckIcon.setImageResource(R.drawable.state_selected);
				} else {
					// As in the not-enough branch, nothing is selected here and pay_type is left
					// unchanged.
					wxpayLayout.setVisibility(View.GONE);
					walletCheckIcon.setImageResource(R.drawable.state_unselected);
					alipayCheckIcon.setImageResource(R.drawable.state_unselected);
					wxpayCheckIcon.setImageResource(R.drawable.state_unselected);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Broadcasts the cancel before the default back handling finishes the activity.
		MainBroadcastUtil.broadcastPayCanceled(pdtType);
		super.onBackPressed();
	}

	@Override
	public void onAlipaySuccess() {
		LogUtils2.debug("sjp", "onAlipaySuccess");
		showProgress(R.string.check_order_status);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (chargeEntityV2 != null) {
					checkChargeResult(chargeEntityV2.getChargeNo());//查询充值结果
				}
			}
		}, 500);
	}

	@Override
	public void onAlipayFailed(String errorMsg) {
		showErrorMsg(errorMsg, getString(R.string.confirm), false);
	}


	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onWXPayResult(Integer result) {
		LogUtils2.debug("csy", "onWXPayResult  " + result);
		switch (result) {
			case 0://0是成功，去查询充值结果
				showProgress(R.string.check_order_status);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (chargeEntityV2 != null) {
							checkChargeResult(chargeEntityV2.getChargeNo());//查询充值结果
						}
					}
				}, 500);

				break;
			case -1:
				//交易失败
				showErrorMsg(getString(R.string.errcode_failed), getString(R.string.confirm), false);
				break;
			case -2:
				//支付取消
				showErrorMsg(getString(R.string.errcode_cancel), getString(R.string.confirm), false);
				break;
			default:

				break;
		}
	}

	@Override
	public void onCancelClick() {
		close();
	}

	public void onRegisterClick() {
	}


	/**
	 * 显示充值成功toast
	 */
	public void showSuccessToast() {
		ToastUtil.showResultToast(mContext, 0, getString(R.string.charge_success));
	}

	@Override
	public void showNetworkErrorDialog() {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
			return;
		}

		networkErrorDialog = new CommonDialog.Builder(mContext)
				.setTitleRes(R.string.network_error)
				.setConfirmText(R.string.try_again)
				.setCancelText(R.string.shop_exit)
				.setConfirmListener(new CommonDialog.ConfirmListener() {
					@Override
					public void onClick() {
						refreshOrder();
					}
				})
				.setCancelListener(new CommonDialog.CancelListener() {
					@Override
					public void onClick() {

					}
				})
				.build();

		networkErrorDialog.show();
	}

	@Override
	public void onPermissionsDenied(int i, List<String> list) {
		LogUtils2.debug("权限被拒绝", "denied");
		if (!isFinishing() && !isDestroyed()) {
			if (exitDialog != null && !exitDialog.isShowing()) {
				exitDialog.show();
			}
		}
	}

	@Override
	public void onLoginClick() {
	}

	@Override
	public void onLoginDialogCancel() {
	}

	@Override
	public void cancelHandler() {
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void showCommonDialog(String msg) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (commonDialog == null) {
			commonDialog = new CommonDialog.Builder(this)
					.setMessage(msg)
					.setConfirmText(R.string.continue_str)
					.setConfirmListener(new CommonDialog.ConfirmListener() {
						@Override
						public void onClick() {
							commonDialogContinue();
						}
					})
					.setCancelText(R.string.cancel)
					.setCancelListener(new CommonDialog.CancelListener() {
						@Override
						public void onClick() {
							finish();
						}
					})
					.build();
		}
		commonDialog.show();
	}

	@Override
	public void onDestroy() {
		BroadcastUtil.unregisterBroadcast(payReceiver);
		if (errorDialog != null && errorDialog.isShowing()) {
			errorDialog.dismiss();
		}
		if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
			networkErrorDialog.dismiss();
		}
		if (commonDialog != null && commonDialog.isShowing()) {
			commonDialog.dismiss();
		}
		if (exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		EventBusHelper.getInstance().unregister(this);
		super.onDestroy();
	}

}
