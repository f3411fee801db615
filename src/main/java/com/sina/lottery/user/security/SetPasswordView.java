/*
 * Outcomes of a token-authorized password set: success, transport failure, or rejection.
 */
package com.sina.lottery.user.security;

public interface SetPasswordView {

    void onSetPasswordSuccess();

    void onSetPasswordRequestFailed();

    void onSetPasswordRejected();
}
