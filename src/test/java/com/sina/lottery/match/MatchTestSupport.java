package com.sina.lottery.match;

import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.gai.Routes;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the router as the app does, with the match routes, and a user whose login state the test
 * sets where the user module's service is not registered.
 */
final class MatchTestSupport {
    /**
     * The user service proxy reads this on every call, so login state follows the latest start().
     */
    static boolean loggedIn;

    private MatchTestSupport() {
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> warehouse(String name) throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name);
        field.setAccessible(true);
        return (Map<Object, Object>) field.get(null);
    }

    @SuppressWarnings("unchecked")
    static void start(boolean userLoggedIn) throws Exception {
        loggedIn = userLoggedIn;
        Routes.useTestApplication();
        Map<Object, Object> routes = warehouse("routes");
        // The Warehouse maps are static, so the match group is loaded only once and later tests
        // find the routes already there.
        if (!routes.containsKey("/match/matchHomepage")) {
            try {
                ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$match")
                        .getDeclaredConstructor().newInstance()).loadInto((Map) routes);
            } catch (ClassNotFoundException notYetInTheBuild) {
                // The match route table comes with the screens it names.
            }
        }
        // Answers every boolean method true only when its name starts with "isLog" and loggedIn is
        // set. Every other method gets null.
        if (RouterUtils.getUserService() == null) {
            IUserService user = (IUserService) Proxy.newProxyInstance(MatchTestSupport.class.getClassLoader(),
                    new Class[]{IUserService.class},
                    (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) (
                            method.getName().startsWith("isLog") && loggedIn) : null);
            // Registered both as a route and in the provider map under the interface, so the
            // lookup finds the proxy already built.
            routes.put("/user/userService", RouteMeta.build(RouteType.PROVIDER, IUserService.class,
                    "/user/userservice", "user", null, -1, Integer.MIN_VALUE));
            warehouse("providers").put(IUserService.class, (IProvider) user);
        }
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a step, until the condition holds (answers of
     * the stand-in arrive there), for at most 250 steps.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 steps: 12.5 s of looper time and about 5 s of real sleep. The sleep lets
        // answers from other threads arrive. Ends without failing if the condition never holds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Runs anything due now, such as work posted by the step that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
