/*
 * Replaces the user service with a dynamic proxy that reports a logged-out user and makes ARouter
 * hand out that proxy for "/user/userService". It also gives the proxy to HttpUtil and has to run
 * before any ARouter lookup in a test.
 */
package com.sina.lottery.common;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.http.HttpUtil;
import com.sina.lottery.base.router.service.IUserService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Test support: starts ARouter on the test's Application and puts a logged-out user service under
 * "/user/userService" (the user module's own service is not what these tests are about).
 */
final class LoggedOutUser {
    private LoggedOutUser() {
    }

    @SuppressWarnings("unchecked")
    static IUserService install() throws Exception {
        // Every call answers false for boolean results, 0 for int results and null otherwise, so
        // login checks read as logged out.
        IUserService user = (IUserService) Proxy.newProxyInstance(LoggedOutUser.class.getClassLoader(),
                new Class[]{IUserService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false
                        : method.getReturnType() == int.class ? 0 : null);
        HttpUtil.userService = user;
        // ARouter.init does nothing once hasInit is set, and each Robolectric case has a new
        // Application, so the flag is cleared first.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/user/userService",
                RouteMeta.build(RouteType.PROVIDER, user.getClass(), "/user/userService", "user", -1, Integer.MIN_VALUE)));
        // Putting the instance into Warehouse.providers, keyed by the proxy class, lets ARouter
        // reuse it instead of constructing the proxy class itself.
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<Class<?>, IProvider>) providers.get(null)).put(user.getClass(), user);
        return user;
    }
}
