/*
 * Checks the IUserService that RouterUtils returns against the session that UserSessionManager
 * stores. The test stores a login result, fetches an access token through AccessTokenBiz from the
 * ApiStandIn server, reads the session through the service, judges staleness by time, and logs
 * out. The order matters, because each step reads state the earlier one stored.
 */
package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.listener.AccessTokenListener;
import com.sina.lottery.user.token.AccessTokenBiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The user service that other modules reach through "/user/userService": the session after a
 * login, the access token request and the logout broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    /**
     * Posts and replies are keyed by the path of the base URL alone.
     */
    private static final String GATEWAY = URI.create(UserApiConfig.baseUrl).getPath();

    private Application app;
    private IUserService service;
    /**
     * Written by the listener and polled by the test: it is null while the request is pending,
     * holds the token on success and is empty on failure.
     */
    private String token;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Login state is static and shared between tests, so it is reset before each one.
        UserSessionManager.loginState = 0;
        service = RouterUtils.getUserService();
    }

    @Test
    public void serviceHoldsTheSessionGetsAnAccessTokenAndLogsOut() throws Exception {
        assertFalse(service.isLoggedIn());
        CreateJwtResult jwt = new CreateJwtResult();
        jwt.setRefreshToken("refresh-7");
        jwt.setMemberId("m-7");
        jwt.setPhone("13800000007");
        // Stores the refresh token, member id and phone that the token request and the service
        // getters read later.
        UserSessionManager.saveJwtResult(app, jwt);

        ApiStandIn server = ApiTestServer.get();
        server.put(GATEWAY, "{\"accessToken\":\"access-7\",\"refreshAt\":4102444800}");
        new AccessTokenBiz(app, new AccessTokenListener() {
            @Override
            public void getAccessTokenSuccess(String accessToken) {
                token = accessToken;
            }

            @Override
            public void getAccessTokenFail() {
                token = "";
            }
        }).requestAccessToken("1700000000");
        // Polls up to 500 times at 10 ms, idling the main looper so the listener callback can run.
        for (int i = 0; i < 500 && token == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("access-7", token);
        // The token request posts the refresh token that was saved above.
        assertEquals("refresh-7", server.posts(GATEWAY).get(0).get("refreshToken"));
        assertTrue(service.isLoggedIn());
        assertEquals("access-7", service.getAccessToken());
        assertEquals("m-7", service.getMemberId());
        assertEquals("13800000007", service.getPhoneNumber());
        // The reply set refreshAt to 4102444800. A time one second earlier is not stale and the
        // equal time is stale, so the bound is inclusive.
        assertFalse(service.isAccessTokenStale(app, 4102444799L));
        assertTrue(service.isAccessTokenStale(app, 4102444800L));

        final List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("login_status_changed"));
        service.logout(app);
        // Local broadcasts are delivered through the main looper, so it is idled before the
        // receiver's list is counted.
        shadowOf(Looper.getMainLooper()).idle();

        // A logout sends exactly one login_status_changed broadcast, and the access token reads as
        // empty afterwards.
        assertEquals(1, heard.size());
        assertFalse(service.isLoggedIn());
        assertEquals("", service.getAccessToken());
    }
}
