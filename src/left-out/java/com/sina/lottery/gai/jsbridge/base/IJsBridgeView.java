package com.sina.lottery.gai.jsbridge.base;

/**
 * desc : Js - Native View 交互接口
 */
public interface IJsBridgeView {
    /**
     * 页面关闭
     */
    void close();

    /**
     * Replaces the page title shown by the hosting view.
     */
    void updateTitle(String title);

}
