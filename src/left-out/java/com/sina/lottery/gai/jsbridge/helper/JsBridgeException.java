/*
 * Checked exception whose only state is the message passed to Exception.
 */
package com.sina.lottery.gai.jsbridge.helper;

/**
 * desc : 用于返回给JS的异常定义
 */
public class JsBridgeException extends Exception {

    public JsBridgeException(String message) {
        super(message);
    }
}
