/*
 * Fills the route table of the "user" group, which ARouter$$Root$$user maps to this class. It
 * holds ten activity routes for the login, phone, password, nickname, agreement and user info
 * screens, plus one provider route to UserService. ARouter$$Providers$$user indexes the same
 * UserService class under its interface name, so it can be reached both by path and by interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.user.base.UserService;
import com.sina.lottery.user.changeinfo.ModifyNickNameActivity;
import com.sina.lottery.user.changeinfo.ModifyPhoneNumActivity;
import com.sina.lottery.user.changeinfo.UserInfoSettingActivity;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;
import com.sina.lottery.user.login.ui.SmsCodeLoginActivity;
import com.sina.lottery.user.register.bindphone.BindPhoneNumActivity;
import com.sina.lottery.user.security.ui.AccountQuestionActivity;
import com.sina.lottery.user.security.ui.ModifyLoginPasswordActivity;
import com.sina.lottery.user.security.ui.ResetPasswordActivity;
import com.sina.lottery.user.security.ui.UserAgreementActivity;

import java.util.Map;

/**
 * Registers the routes of the "user" group: the login, account and user info screens and the user service provider.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/accountQuestion", RouteMeta.build(RouteType.ACTIVITY, AccountQuestionActivity.class, "/user/accountquestion", "user", null, -1, -2147483648));
    atlas.put("/user/bindPhoneNum", RouteMeta.build(RouteType.ACTIVITY, BindPhoneNumActivity.class, "/user/bindphonenum", "user", null, -1, -2147483648));
    // The plain login path opens OneKeyLoginActivity. SMS-code login has its own path,
    // "/user/smsCodeLogin".
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    atlas.put("/user/modifyLoginPassword", RouteMeta.build(RouteType.ACTIVITY, ModifyLoginPasswordActivity.class, "/user/modifyloginpassword", "user", null, -1, -2147483648));
    atlas.put("/user/modifyNickName", RouteMeta.build(RouteType.ACTIVITY, ModifyNickNameActivity.class, "/user/modifynickname", "user", null, -1, -2147483648));
    atlas.put("/user/modifyPhoneNum", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneNumActivity.class, "/user/modifyphonenum", "user", null, -1, -2147483648));
    // The key says "setLoginPassword", but the target is ResetPasswordActivity.
    atlas.put("/user/setLoginPassword", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/user/setloginpassword", "user", null, -1, -2147483648));
    atlas.put("/user/smsCodeLogin", RouteMeta.build(RouteType.ACTIVITY, SmsCodeLoginActivity.class, "/user/smscodelogin", "user", null, -1, -2147483648));
    atlas.put("/user/userAgreement", RouteMeta.build(RouteType.ACTIVITY, UserAgreementActivity.class, "/user/useragreement", "user", null, -1, -2147483648));
    atlas.put("/user/userInfoSetting", RouteMeta.build(RouteType.ACTIVITY, UserInfoSettingActivity.class, "/user/userinfosetting", "user", null, -1, -2147483648));
    // This is a PROVIDER entry: navigation returns a UserService instance instead of starting a
    // screen. The key matches the "/user/userService" path used in ARouter$$Providers$$user, while
    // this RouteMeta holds the lower-cased form.
    atlas.put("/user/userService", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/userservice", "user", null, -1, -2147483648));
  }
}
