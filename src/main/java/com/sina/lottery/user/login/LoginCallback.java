/*
 * Interface through which a login request reports either success or a failure code with a message.
 */
package com.sina.lottery.user.login;

public interface LoginCallback {
    
    void loginSuccess();
    
    void loginFailed(int code, String message);
}
