/*
 * Lifecycle contract for an authorization page: show it, forward resume, release its
 * registrations.
 */
package com.sina.lottery.user.login.onekeylogin;

// 授权页控制器接口，控制授权界面的显示和释放
public interface AuthPageController {
    public void showAuthPage();
    public void release();
    public void onResume();
}
