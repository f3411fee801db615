/*
 * Checks UserSessionManager's static login and expiry checks against values written through a
 * UserCenterEntity. Before each test the application context is set and the session token and
 * login state are cleared.
 */
package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.UserCenterEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    private Application app;
    /**
     * Used only to write the values the manager reads back; each setter takes the application
     * context.
     */
    private final UserCenterEntity entity = new UserCenterEntity();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
    }

    @Test
    public void storedAccessTokenCountsAsLoggedInAfterRestart() {
        entity.setAccessToken(app, "access-2");
        // loginState is reset after the write, so only the stored token can make isLoggedIn true,
        // as it would after a restart.
        UserSessionManager.loginState = 0;
        assertTrue(UserSessionManager.isLoggedIn());
    }

    @Test
    public void refreshTokenExpiryNeedsAnAccessTokenAndComparesSeconds() {
        long now = System.currentTimeMillis() / 1000;
        entity.setRefreshTokenExpireTime(app, now - 10);
        // Without an access token, an expiry in the past does not count as expired.
        assertFalse(UserSessionManager.isRefreshTokenExpired(app));

        entity.setAccessToken(app, "access-3");
        // With a token stored, an expiry 10 s before now counts as expired and one an hour ahead
        // does not; both are in seconds.
        assertTrue(UserSessionManager.isRefreshTokenExpired(app));
        entity.setRefreshTokenExpireTime(app, now + 3600);
        assertFalse(UserSessionManager.isRefreshTokenExpired(app));
    }

    @Test
    public void accessTokenIsStaleOnlyForALoggedInUserPastItsRefreshTime() {
        entity.setAccessTokenNeedRefreshTime(app, 100L);
        // Logged out, a refresh time in the past is not stale.
        assertFalse(UserSessionManager.isAccessTokenStale(app, 200L));
        // Just logged in, before the access token arrived.
        UserSessionManager.loginState = 1;
        // A loginState of 1 with no stored access token is still not stale.
        assertFalse(UserSessionManager.isAccessTokenStale(app, 200L));

        entity.setAccessToken(app, "access-4");
        // With a token stored, a check at exactly 100 is stale and one at 99 is not.
        assertTrue(UserSessionManager.isAccessTokenStale(app, 100L));
        assertFalse(UserSessionManager.isAccessTokenStale(app, 99L));
    }
}
