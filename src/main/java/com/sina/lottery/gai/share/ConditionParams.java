package com.sina.lottery.gai.share;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The chosen filter conditions (key to value), carried to a commodity screen as an intent extra.
 */
public class ConditionParams implements Serializable {

    /**
     * Declared as HashMap so it stays Serializable as an intent extra. The map is held as passed,
     * not copied.
     */
    private HashMap<String, String> params;

    public ConditionParams(HashMap<String, String> params) {
        this.params = params;
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
