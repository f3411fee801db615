// Stand-in for the app's native string library (CryptoStringNative, its .so is not in the tree). It decodes
// nothing: the text is handed back as given, so only a plain answer (as the API stand-in serves) can be parsed.
package com.sina.lottery.base.utils;

public class CryptoStringNative {
    public static String decryptString(String text) {
        return text;
    }
}
