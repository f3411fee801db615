/*
 * Queues pending JavaScript callback ids and later answers all of them at once with one shared
 * result. A callback-handle broadcast adds an entity to the pending set. That entity has a normal
 * error state and the native id taken from the intent. Pay-success and login-status broadcasts
 * answer every pending id with SUCC, handleErroJSCall answers with FAIL, and a share-result
 * broadcast answers with SUCC or FAIL plus the share source. Answering serializes each entity to
 * JSON, passes it with its id to the listener, and then empties the set.
 */
package com.sina.lottery.common.jsbridge.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.common.jsbridge.JsCallback;
import com.sina.lottery.common.jsbridge.base.IJsBridgeListener;
import com.sina.lottery.common.jsbridge.entity.JsBridgeEntity;

import java.util.HashSet;

public class JsBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_BROADCAST_HANDLE_JS_CALLBACK = "com.sina.lottery.gai_handle_js_callback";
    public static final String packName = "com.sina.lottery.gai";
    public static final String ACTION_BROADECAST_SHARE_RESULT = packName + "_share_result";
    public static final String ACTION_PAY_SUCCESS_ACTION = packName + "_pay_success_action";

    public static final String KEY_SHARE_STATUS = "key_share_status";
    public static final String KEY_SHARE_SOURCE = "key_share_source";
    public static final String KEY_JS_NATIVE_ID = "key_js_native_id";

    /**
     * Entities waiting for a result; being a HashSet, equal entities collapse only as far as
     * JsBridgeEntity's equals and hashCode allow.
     */
    public HashSet<JsBridgeEntity> pendingJsId = new HashSet<>();
    private IJsBridgeListener jsBridgeListener;
    /**
     * Holds the entity last created or answered; it is overwritten on each queuing broadcast and
     * on each pass of the answer loop.
     */
    public JsBridgeEntity jsBridgeEntity;

    public JsBroadcastReceiver(IJsBridgeListener jsBridgeListener) {
        this.jsBridgeListener = jsBridgeListener;
    }

    private void handlePendingId(String result) {
        handlePendingId(result, null);
    }

    /**
     * Answers every pending id with FAIL and no share source.
     */
    public void handleErroJSCall() {
        handlePendingId("FAIL");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String jsNativeId = intent.getStringExtra(KEY_JS_NATIVE_ID);

        // A switch on a null String throws NullPointerException, so an intent without an action
        // stops here.
        switch (action) {
            case ACTION_BROADCAST_HANDLE_JS_CALLBACK:
                try {
                    jsBridgeEntity = new JsBridgeEntity();
                    jsBridgeEntity.setError(JsCallback.JsCallbackErro.NORMAL);
                    // The id is null when the extra is absent; the entity is queued anyway.
                    jsBridgeEntity.setId(jsNativeId);
                    pendingJsId.add(jsBridgeEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Both actions resolve every pending id as SUCC with no share source.
            case "login_status_changed":
            case ACTION_PAY_SUCCESS_ACTION: {
                handlePendingId("SUCC");
                break;
            }
            case ACTION_BROADECAST_SHARE_RESULT: {
                // A missing status defaults to -1, and only 0 counts as success; for example 1 and
                // -1 both give FAIL.
                int shareStatus = intent.getIntExtra(KEY_SHARE_STATUS, -1);
                String result = shareStatus == 0 ? "SUCC" : "FAIL";
                String source = intent.getStringExtra(KEY_SHARE_SOURCE);
                handlePendingId(result, source);
                break;
            }
        }
    }

    private void handlePendingId(String result, String source) {
        // With nothing queued, no result object is built and the listener is not called.
        if (pendingJsId.size() == 0) {
            return;
        }
        // This one ResultBean instance is shared by every pending entity answered in this pass.
        JsBridgeEntity.ResultBean resultBean = new JsBridgeEntity.ResultBean();
        resultBean.setValue(result);
        resultBean.setShareSource(source);

        try {
            for (JsBridgeEntity entity : pendingJsId) {
                jsBridgeEntity = entity;
                jsBridgeEntity.setResult(resultBean);
                // Without a listener, entities still get the result and the set is still cleared.
                if (jsBridgeListener != null) {
                    jsBridgeListener.jsCallback(ParseObj.formatJson(jsBridgeEntity, JsBridgeEntity.class),
                            jsBridgeEntity.getId());
                }
            }
            // The set is cleared only after the whole loop finishes; if formatting or the listener
            // throws, the catch skips this, so every id stays pending, including ones already
            // answered.
            pendingJsId.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
