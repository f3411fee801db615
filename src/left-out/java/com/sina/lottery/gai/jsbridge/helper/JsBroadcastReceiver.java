/*
 * Collects JavaScript calls that are waiting for a native outcome, and answers them when a
 * broadcast reports that outcome. A callback broadcast records an entry holding the JS id with a
 * NORMAL error. Later, a share-result, login-change or pay-success broadcast, or a call to
 * handleErroJSCall, gives every recorded entry the same result, serializes it to JSON and hands it
 * to the listener. onReceive and handleErroJSCall share pendingJsId and jsBridgeEntity without any
 * locking.
 */
package com.sina.lottery.gai.jsbridge.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.jsbridge.JsCallback;
import com.sina.lottery.gai.jsbridge.base.IJsBridgeListener;
import com.sina.lottery.gai.jsbridge.entity.JsBridgeEntity;

import java.util.HashSet;

/**
 * desc : 广播接收者，接受各种消息，返回给js
 */
public class JsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds calls awaiting a native result; every outcome answers each entry and then drops all of
     * them.
     */
    public HashSet<JsBridgeEntity> pendingJsId = new HashSet<>();

    /**
     * Holds the entry most recently created or answered; each broadcast and each loop pass
     * overwrites it.
     */
    public JsBridgeEntity jsBridgeEntity;

    /**
     * May be null; pending entries are then still cleared, without anything being sent.
     */
    private IJsBridgeListener jsBridgeListener;


    public JsBroadcastReceiver(IJsBridgeListener jsBridgeListener) {
        this.jsBridgeListener = jsBridgeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String jsId = intent.getStringExtra("key_js_native_id");
        if (intent == null) {
            return;
        }
        switch (action) {
            case "com.sina.lottery.gai_handle_js_callback":
                try {
                    jsBridgeEntity = new JsBridgeEntity();
                    jsBridgeEntity.setError(JsCallback.JsCallbackErro.NORMAL);
                    jsBridgeEntity.setId(jsId);
                    pendingJsId.add(jsBridgeEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "com.sina.lottery.gai_share_result":
                // A missing extra gives -1, and only 0 maps to SUCC: status 0 gives SUCC, while 1
                // or an absent value gives FAIL.
                int shareResult = intent.getIntExtra("key_share_status", -1);
                String shareSource = intent.getStringExtra("key_share_source");
                handlePendingId((shareResult == 0) ? "SUCC" : "FAIL", shareSource);
                break;
            // A login change and a successful payment both resolve pending calls as SUCC.
            case "login_status_changed":
            case "com.sina.lottery.gai_pay_success_action":
                handlePendingId("SUCC");
                break;
        }
    }

    /**
     * Resolves every pending call as FAIL, for callers outside the broadcast path.
     */
    public void handleErroJSCall() {
        handlePendingId("FAIL");
    }

    private void handlePendingId(String status) {
        // With nothing pending, no result is built and the listener is not called.
        if (pendingJsId.size() == 0) {
            return;
        }

        // One ResultBean instance is shared by every answered entry.
        JsBridgeEntity.ResultBean resultBean = new JsBridgeEntity.ResultBean();
        resultBean.setValue(status);
        // Every pending call is answered with the same result.
        try {
            for (JsBridgeEntity entity : pendingJsId) {
                jsBridgeEntity = entity;
                jsBridgeEntity.setResult(resultBean);
                if (jsBridgeListener != null) {
                    jsBridgeListener.jsCallback(Dao.formatJson(jsBridgeEntity, JsBridgeEntity.class));
                }
            }
            // Clearing happens only after the loop finishes; if serialization or the listener
            // throws, the catch skips it, so the entries stay pending and are answered again on
            // the next outcome.
            pendingJsId.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Share variant: the same flow as above, but the result also carries the share source.
     */
    private void handlePendingId(String status, String shareSource) {
        if (pendingJsId.size() == 0) {
            return;
        }

        JsBridgeEntity.ResultBean resultBean = new JsBridgeEntity.ResultBean();
        resultBean.setValue(status);
        resultBean.setShareSource(shareSource);

        try {
            for (JsBridgeEntity entity : pendingJsId) {
                jsBridgeEntity = entity;
                jsBridgeEntity.setResult(resultBean);
                if (jsBridgeListener != null) {
                    jsBridgeListener.jsCallback(Dao.formatJson(jsBridgeEntity, JsBridgeEntity.class));
                }
            }
            pendingJsId.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
