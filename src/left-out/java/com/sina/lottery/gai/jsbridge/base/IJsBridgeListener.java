package com.sina.lottery.gai.jsbridge.base;

/**
 * desc : JsBridge JsBridgeException 回调接口定义
 */
public interface IJsBridgeListener {
    /**
     * Receives the callback payload already serialized as JSON, ready to hand back to the page.
     */
    void jsCallback(String jsCallJson);
}
