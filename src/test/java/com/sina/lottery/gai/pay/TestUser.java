package com.sina.lottery.gai.pay;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.http.HttpUtil;
import com.sina.lottery.base.router.service.IUserService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Test support: starts ARouter on the test's Application and puts a user service under
 * "/user/userService" that is logged in or not as the test says; it is no VIP and holds no coupons.
 * The setters it is called with are kept in {@link #calls}.
 */
public final class TestUser {
    /**
     * Shared by all tests. It is emptied on every install.
     */
    public static final List<String> calls = new ArrayList<>();

    private TestUser() {
    }

    @SuppressWarnings("unchecked")
    public static IUserService install(boolean loggedIn) throws Exception {
        calls.clear();
        // Setter calls are recorded as their name plus the arguments after the first, for example
        // setX(a, "b", 1) as "setX[b, 1]". add returns true, so the setter returns null.
        // isLoggedIn answers the flag, other booleans false, ints 0, and everything else null.
        IUserService user = (IUserService) Proxy.newProxyInstance(TestUser.class.getClassLoader(),
                new Class[]{IUserService.class},
                (proxy, method, args) -> method.getName().startsWith("set")
                        && calls.add(method.getName() + Arrays.toString(Arrays.copyOfRange(args, 1, args.length))) ? null
                        : method.getName().equals("isLoggedIn") ? loggedIn
                        : method.getReturnType() == boolean.class ? false
                        : method.getReturnType() == int.class ? 0 : null);
        HttpUtil.userService = user;
        // Clears ARouter's private init flag so init runs again on this test's Application.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        // Registers the proxy class as the provider for the route. The providers cache is then
        // filled with this very instance so the lookup returns it instead of making a new one.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/user/userService",
                RouteMeta.build(RouteType.PROVIDER, user.getClass(), "/user/userService", "user", -1, Integer.MIN_VALUE)));
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<Class<?>, IProvider>) providers.get(null)).put(user.getClass(), user);
        return user;
    }
}
