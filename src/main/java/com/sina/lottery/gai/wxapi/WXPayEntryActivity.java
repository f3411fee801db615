/*
 * Receives payment results from the WeChat open SDK and posts the error code to the app's event
 * bus. It finishes once a pay response arrives. Setup repeats WXEntryActivity's: same meta-data
 * key, same fallback id, registration, then handing over the launch intent.
 */
package com.sina.lottery.gai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI wxApi;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String wxAppId = AppInfo.getMetaData("WX_APP_ID");
        if(TextUtils.isEmpty(wxAppId)){
            wxAppId = "YOUR_WX_APP_ID";
        }
        LogUtils2.info("devlog","app id"+wxAppId);
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.appContext, wxAppId);
        wxApi.registerApp(wxAppId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        setIntent(intent);
        // A reused instance hands the new intent to the SDK, so a later payment result still
        // reaches onResp.
        wxApi.handleIntent(intent, this);
    }
    
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses post a result and finish the activity. Any other response type leaves
		// it open.
		if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			//errCode： => -1失败,0成功,-2取消支付
			EventBusHelper.getInstance().postPayResult(resp.errCode);
			LogUtils2.info("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode+resp.errStr);
			finish();
		}
	}
}
