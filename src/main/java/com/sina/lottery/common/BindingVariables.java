/*
 * Holds a shared integer constant, ZERO, equal to 0.
 */
package com.sina.lottery.common;

public class BindingVariables {
    public static final int ZERO = 0;
}
