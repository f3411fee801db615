package com.sina.lottery.base.utils;

import com.sina.lottery.base.utils.digest.DigestUtils;

/**
 * The token that goes with a signed request's timestamp.
 */
public class TokenUtils {

    public static String makeSignature(String timestamp) {
        // The timestamp's MD5 in lower-case hex, as DigestUtils.digest gives it.
        return DigestUtils.digest(timestamp);
    }
}
