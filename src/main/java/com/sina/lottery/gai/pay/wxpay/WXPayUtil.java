/*
 * Sends WeChat payment requests through one IWXAPI handle per instance. The constructor creates
 * and registers that handle with an app id read from manifest metadata. pay copies a WXPayEntity
 * into a PayReq and sends it only if checkArgs passes, and disposeWxAPi unregisters and detaches
 * the handle. Both methods rely on the handle that regToWx sets, so the constructor must run
 * first.
 */
package com.sina.lottery.gai.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.gai.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付工具类
 */

public class WXPayUtil {

	private Context context;
	/**
	 * Each instance keeps its own handle, so disposing one leaves the others' handles working.
	 */
	private IWXAPI wxApi ;

	public WXPayUtil(Context context){
		this.context = context;
		regToWx(context);
	}

    public void disposeWxAPi(){
        wxApi.unregisterApp();
        wxApi.detach();
    }

	public void pay(WXPayEntity wxPayEntity){
		// The installed check comes before the null check, so without WeChat installed the toast
		// still shows for a null entity. A null entity with WeChat installed returns silently.
		if (!wxApi.isWXAppInstalled()) {
			ToastUtil.showShortToast(context,context.getString(R.string.wx_not_install));
			return;
		}

		if(wxPayEntity == null){
			return;
		}
		PayReq payReq = new PayReq();
		payReq.appId = wxPayEntity.getAppid();
		payReq.partnerId = wxPayEntity.getPartnerid();
		payReq.prepayId = wxPayEntity.getPrepay_id();
		payReq.packageValue = wxPayEntity.getPgId();
		payReq.nonceStr = wxPayEntity.getNoncestr();
		// PayReq expects a String, so the timestamp is concatenated into one: a value of 1234
		// becomes "1234".
		payReq.timeStamp = wxPayEntity.getTimestamp()+"";
		payReq.sign = wxPayEntity.getSign();
		if (payReq.checkArgs()){
			wxApi.sendReq(payReq);
		}
	}

	public void regToWx(Context context) {
		final String WX_APPID_KEY = "WX_APP_ID";
		String APP_ID = AppInfo.getMetaData(WX_APPID_KEY);
		// An empty or missing metadata value falls back to a fixed literal, so createWXAPI and
		// registerApp always get a non-empty id.
		if(TextUtils.isEmpty(APP_ID)){
			APP_ID = "YOUR_WX_APP_ID";
		}
		wxApi= WXAPIFactory.createWXAPI(context, APP_ID);
		wxApi.registerApp(APP_ID);
	}

}
