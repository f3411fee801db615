/*
 * Reports logged in only when the router returns a user service and that service says it is logged
 * in; without a service the answer is false.
 */
package com.sina.lottery.system_user.base;

import android.content.Context;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;

/**
 * Login state, read from the app's user service.
 */
public class LoginUtil {

    public static boolean isLogin(Context context) {
        IUserService userService = RouterUtils.getUserService();
        return userService != null && userService.isLoggedIn();
    }
}
