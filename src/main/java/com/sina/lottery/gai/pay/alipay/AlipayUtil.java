/*
 * Runs an Alipay payment through the SDK's PayTask on a new background thread, then reports the
 * outcome on the handler's thread. pay starts a thread that calls the blocking payV2 and posts the
 * result map to resultHandler. The handler parses that map with PayResult and calls the listener.
 * The listener must be set before the result arrives, or the outcome is only logged.
 */
package com.sina.lottery.gai.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sina.lottery.base.utils.LogUtils2;

import java.util.Map;

public class AlipayUtil {

    private Context context;

    private AlipayResultListener listener;

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so this
     * object must be created on a thread that has a Looper, normally the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            // Despite the variable names, resultStatus holds the memo text that is passed to
            // onAlipayFailed, and resultCode holds the status code.
            String resultStatus = payResult.getMemo();
            String resultCode = payResult.getResultStatus();

            LogUtils2.debug("pay_result", "code="+resultCode + "----memo="+resultStatus + "----info="+resultInfo);

            // 判断resultCode 为9000则代表支付成功
            if (TextUtils.equals(resultCode, "9000")) {
                // Only the exact code "9000" counts as success. Any other code, including null,
                // takes the failure branch.
                if (listener != null) {
                    listener.onAlipaySuccess();
                }
                LogUtils2.info("支付结果:", "支付成功");
            } else {
                if (listener != null) {
                    listener.onAlipayFailed(resultStatus);
                }
                LogUtils2.info("支付结果:", "支付失败");
            }
        }
    };

    public AlipayUtil(Context context) {
        this.context = context;
    }

    public void pay(final String payInfo) {
        LogUtils2.debug("paylog", "payInfo:" + payInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The context is cast here, so it must be an Activity. Otherwise a
                // ClassCastException is thrown on this worker thread.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the payment flow ends, which is why this runs off the main
                // thread.
                Map<String, String> result = alipay.payV2(payInfo, true);
                LogUtils2.info("paylog  result", result.toString());
                Message msg = new Message();
                msg.obj = result;
                // Hands the raw result map to resultHandler, which then parses it on its own
                // thread.
                resultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void setListener(AlipayResultListener listener) {
        this.listener = listener;
    }
}
