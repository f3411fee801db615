package com.sina.news.article.util;

import java.lang.reflect.Method;

/**
 * Runs a command of the page script: the method of that name on the receiver, with the command's
 * arguments as one string.
 */
public class ArticleInvokeFunctionHelper {

    /**
     * An unknown method or a failing call is only printed.
     */
    public static void invokeMethod(Object receiver, String method, String args) {
        // Without a receiver or a method name there is nothing to call.
        if (receiver == null || method == null) {
            return;
        }
        try {
            // Only a public method taking exactly one String matches, inherited ones included;
            // overloads with other parameters are not found.
            Method m = receiver.getClass().getMethod(method, String.class);
            m.invoke(receiver, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
