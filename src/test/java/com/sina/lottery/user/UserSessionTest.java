package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.entity.UserCenterEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    private Application app;
    private final UserCenterEntity entity = new UserCenterEntity();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
    }

    private static CreateJwtResult jwt(String refreshToken, long expireAt, String nickname) {
        CreateJwtResult result = new CreateJwtResult();
        result.setRefreshToken(refreshToken);
        result.setExpireAt(expireAt);
        result.setNickname(nickname);
        result.setMemberId("m-1");
        return result;
    }

    @Test
    public void loginSavesTheSessionAndLogoutClearsItWithABroadcast() {
        assertFalse(UserSessionManager.isLoggedIn());
        UserSessionManager.saveJwtResult(app, jwt("refresh-1", 4102444800L, "Nick"));
        entity.setAccessToken(app, "access-1");
        assertTrue(UserSessionManager.isLoggedIn());
        assertEquals("refresh-1", entity.getRefreshToken());
        assertEquals("Nick", entity.getUsername());
        assertEquals("m-1", entity.getLotteryMemberId());

        final List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("login_status_changed"));
        UserSessionManager.logout(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserSessionManager.isLoggedIn());
        assertEquals("", entity.getAccessToken(app));
        assertEquals("", entity.getRefreshToken());
        assertEquals(1, heard.size());
    }

    @Test
    public void storedAccessTokenCountsAsLoggedInAfterRestart() {
        entity.setAccessToken(app, "access-2");
        UserSessionManager.loginState = 0;
        assertTrue(UserSessionManager.isLoggedIn());
    }

    @Test
    public void refreshTokenExpiryNeedsAnAccessTokenAndComparesSeconds() {
        long now = System.currentTimeMillis() / 1000;
        entity.setRefreshTokenExpireTime(app, now - 10);
        assertFalse(UserSessionManager.isRefreshTokenExpired(app));

        entity.setAccessToken(app, "access-3");
        assertTrue(UserSessionManager.isRefreshTokenExpired(app));
        entity.setRefreshTokenExpireTime(app, now + 3600);
        assertFalse(UserSessionManager.isRefreshTokenExpired(app));
    }

    @Test
    public void accessTokenIsStaleOnlyForALoggedInUserPastItsRefreshTime() {
        entity.setAccessTokenNeedRefreshTime(app, 100L);
        assertFalse(UserSessionManager.isAccessTokenStale(app, 200L));

        entity.setAccessToken(app, "access-4");
        assertTrue(UserSessionManager.isAccessTokenStale(app, 100L));
        assertFalse(UserSessionManager.isAccessTokenStale(app, 99L));
    }
}
