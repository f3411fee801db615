/*
 * Contract for checks that accept or reject a data string.
 */
package com.sina.lottery.base.http;

/**
 * 验证信息是否正确
 */
public interface Validator {
	boolean accept(String data);
}
