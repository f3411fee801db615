/*
 * Receives the outcome of a verification-code request: code sent, request failed, or a server
 * error message.
 */
package com.sina.lottery.user.common;

public interface AuthCodeCallback {
	void onCodeSent(String phone);
	void onRequestFailed();
	void showErrorMessage(String message);
}
