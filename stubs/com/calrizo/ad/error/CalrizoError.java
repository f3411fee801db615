package com.calrizo.ad.error;

/**
 * Stand-in for the calrizo ad SDK's error (com.calrizo, not served by any registry): a code and a
 * message.
 */
public class CalrizoError {
    private final int code;
    private final String error;

    public CalrizoError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
