/*
 * Tests navigation from open items. The entity helper builds BaseOpenEntity objects with a route
 * string, an open type and a URL. IntentController.handleIntent, the IntentUtil helpers and the
 * /app/openService provider are expected to start screens through the router, and
 * Routes.nextStarted reads those intents back one at a time. setUp clears the session and builds a
 * plain Activity to open items from, so the live room test sees the login screen.
 */
package com.sina.lottery.gai.utils.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.common.entity.BaseOpenEntity;
import com.sina.lottery.common.frame.IOpenService;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.hero.ui.HeroDetailV2Activity;
import com.sina.lottery.lotto.expert.ui.DigitalExpertArticleDetailActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * IntentUtil and IntentController, the navigator that push, H5 pages and banners use: route
 * strings and open types open their screens through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilTest {

    /** The screen the item is opened from (banners, lists and H5 pages open from a screen). */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // A null token and loginState 0 leave no logged-in session behind from an earlier test.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds an item from the three fields the navigator reads; any of them may be null to reach a
     * given path.
     */
    private static BaseOpenEntity entity(String openRoute, String openType, String url) {
        BaseOpenEntity entity = new BaseOpenEntity();
        entity.setOpenRoute(openRoute);
        entity.setOpenType(openType);
        entity.setUrl(url);
        return entity;
    }

    @Test
    public void routeStringOpensItsScreenWithItsParameters() throws Exception {
        // Query parameters of the route string become string extras of the started intent, so
        // expertId=7 arrives as "7".
        IntentController.handleIntent(RuntimeEnvironment.getApplication(),
                entity("lottery://app/hero/expertDetail?expertId=7", null, null));
        Intent intent = Routes.nextStarted();
        assertEquals(HeroDetailV2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("expertId"));
    }

    @Test
    public void routeWithSourceCarriesTheSource() throws Exception {
        BaseOpenEntity item = entity("lottery://app/hero/expertDetail?expertId=8", "2", null);
        item.setSource("banner");
        IntentController.handleIntent(RuntimeEnvironment.getApplication(), item);
        Intent intent = Routes.nextStarted();
        assertEquals(HeroDetailV2Activity.class.getName(), intent.getComponent().getClassName());
        // The source extra is the item's source followed by its open type: "banner" and "2" give
        // "banner2".
        assertEquals("banner2", intent.getStringExtra("source"));
    }

    @Test
    public void openTypeWithoutRouteOpensTheWebPage() throws Exception {
        // With no route, open type 9 and a URL open the web page screen with the URL as urlString;
        // this call passes an Activity rather than the application.
        IntentController.handleIntent(screen, entity(null, "9", "https://h5.example/a"));
        Intent intent = Routes.nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.example/a", intent.getStringExtra("urlString"));
    }

    @Test
    public void emptyItemOpensNothing() throws Exception {
        // Neither a null item nor an item with an empty route and no type or URL starts anything;
        // the second call uses the overload without a context.
        IntentController.handleIntent(RuntimeEnvironment.getApplication(), null);
        IntentController.handleIntent(entity("", null, null));
        assertNull(Routes.nextStarted());
    }

    @Test
    public void navigatorMethodsOpenTheirRoutes() throws Exception {
        // toHeroDetail passes the given name through as the name extra.
        IntentUtil.toHeroDetail("9", "Hero");
        Intent hero = Routes.nextStarted();
        assertEquals(HeroDetailV2Activity.class.getName(), hero.getComponent().getClassName());
        assertEquals("Hero", hero.getStringExtra("name"));

        IntentUtil.toLottoExpertDocDetail("n1", "Expert");
        assertEquals(DigitalExpertArticleDetailActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());

        // An empty id starts no screen.
        IntentUtil.toHeroDetail("", "Nobody");
        assertNull(Routes.nextStarted());
    }

    @Test
    public void liveRoomNeedsLogin() throws Exception {
        // With the session cleared in setUp, asking for the live room leads to OneKeyLoginActivity
        // instead.
        IntentUtil.toLotteryLive(RuntimeEnvironment.getApplication(), "tc", "wap");
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void openServiceProviderOpensTheItem() throws Exception {
        // The provider found by path is the app's OpenService, and opening type 10 with a URL also
        // goes to the web page screen.
        IOpenService service = RouterUtils.getServiceByPath("/app/openService");
        assertTrue(service instanceof OpenService);
        service.open(screen, entity(null, "10", "https://h5.example/b"));
        Intent intent = Routes.nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.example/b", intent.getStringExtra("urlString"));
    }
}
