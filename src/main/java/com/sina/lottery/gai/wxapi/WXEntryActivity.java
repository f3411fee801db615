/*
 * Callback activity for the WeChat open SDK. It registers an API handle, hands its launch intent
 * to the SDK, and turns each response into app broadcasts. Share responses produce a share-result
 * broadcast and, for some codes, a toast. Login responses produce a broadcast scoped to this
 * package, carrying an error code and, on success, the auth code. onResp always ends in finish(),
 * and onDestroy releases the handle created in onCreate.
 */
package com.sina.lottery.gai.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a fixed literal when the manifest meta-data is missing or empty, so createWXAPI
        // always gets a non-empty id.
        String appId = AppInfo.getMetaData("WX_APP_ID");
        if(TextUtils.isEmpty(appId)){
            appId = "YOUR_WX_APP_ID";
        }
        // Uses the application context so the SDK handle does not hold this activity. The false
        // argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.appContext, appId, false);
        wxApi.registerApp(appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what onCreate set up. wxApi is always assigned there, so it is non-null here.
        wxApi.unregisterApp();
        wxApi.detach();
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest delivery when the existing instance
        // is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq){

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils2.debug("WXEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // shareResult stays -1 and msg stays 0 for error codes not listed, and then no toast
            // is shown.
            int shareResult = -1;
            // string resource id of the toast text
            int msg = 0;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    msg = R.string.errcode_success;
                    shareResult = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg = R.string.errcode_cancel;
                    shareResult = 1;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    msg = R.string.errcode_deny;
                    shareResult = 1;
                    break;
            }
            // Sent for every share response, so listeners also hear about unlisted error codes, as
            // -1.
            com.sina.lottery.common.frame.BroadcastUtil.broadcastShareResult("weixin",shareResult);

            if (msg != 0) {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        }

        // 微信登录
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Stays empty unless the SDK reports success, and in that case the wx_auth_code extra
            // is left out.
            String wxAuthCode = "";
            // Stays 0 for codes not listed below, and the receiver gets the extra in every case.
            int errorCode = 0;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The cast happens only on success, where a SENDAUTH response is a
                    // SendAuth.Resp carrying the code.
                    final SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    wxAuthCode = authResp.code;
                    LogUtils2.info("微信授权票据", "openId=" + authResp.openId);
                    errorCode = 110;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    errorCode = 220;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errorCode = 330;
                    break;
            }
            final Intent intent = new Intent();
            intent.setAction("wx_auth_action");
            // setPackage limits delivery to this app's own receivers.
            intent.setPackage(getPackageName());
            intent.putExtra("wx_auth_error_code", errorCode);
            if (!TextUtils.isEmpty(wxAuthCode)) {
                intent.putExtra("wx_auth_code", wxAuthCode);
            }
            sendBroadcast(intent);
        }

        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
        }
        // Finishes for every response type, including ones that match none of the branches above.
        finish();
    }
}
