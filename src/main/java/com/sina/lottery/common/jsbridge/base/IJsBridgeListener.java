package com.sina.lottery.common.jsbridge.base;

/**
 * desc : JsBridge JsBridgeException 回调接口定义
 */
public interface IJsBridgeListener {
    /**
     * Receives the callback payload already serialized as JSON, ready to hand back to the page,
     * with the id of the JS call it answers.
     */
    void jsCallback(String jsCallJson, String id);
}
