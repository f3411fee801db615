/*
 * Checked exception that only carries a message string to the Exception constructor.
 */
package com.sina.lottery.common.jsbridge.helper;

public class JsBridgeException extends Exception {
    public JsBridgeException(String s) {
        super(s);
    }
}
