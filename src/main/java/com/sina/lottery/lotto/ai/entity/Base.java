/*
 * Declares an empty class with no fields or methods.
 */
package com.sina.lottery.lotto.ai.entity;

public class Base {
}
