/*
 * Drives FollowBiz, HeroDetailTabBiz and HeroInfoBiz against canned answers on ApiTestServer, and
 * records every callback as a string in one events list. Each test makes its requests one after
 * another and waits after each with await, which polls through HeroTestSupport.waitFor until the
 * list reaches the expected length. Because of this, the final events.toString comparison also
 * checks the order of the callbacks. Answers are registered under HeroTestSupport.key for the hero
 * URLs, or under the gateway path for follow calls.
 */
package com.sina.lottery.hero;

import static com.sina.lottery.hero.HeroTestSupport.key;
import static com.sina.lottery.hero.HeroTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.hero.api.HeroUrls;
import com.sina.lottery.hero.entity.HeroDetailTabEntity;
import com.sina.lottery.hero.entity.HeroHistoryItemBean;
import com.sina.lottery.hero.entity.HeroInfoV2Entity;
import com.sina.lottery.hero.handle.FollowBiz;
import com.sina.lottery.hero.handle.HeroDetailTabBiz;
import com.sina.lottery.hero.handle.HeroInfoBiz;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.jetbrains.annotations.NotNull;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rules the hero screens rest on: how the follow answers, the tab kinds and the hero info
 * reach their callers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HeroBizTest {
    private Application app;
    private ApiStandIn server;
    /**
     * Shared by all callbacks in a test; its order is what the final asserts compare.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        app = RuntimeEnvironment.getApplication();
        server = ApiTestServer.get();
    }

    private void await(int count) throws InterruptedException {
        // Returns once at least count events are recorded; the timing is left to
        // HeroTestSupport.waitFor.
        waitFor(() -> events.size() >= count);
    }

    @Test
    public void followAnswersReachTheCallback() throws Exception {
        // Follow and unfollow both post to the gateway, so this one path carries all three answers
        // in turn.
        String gateway = Uri.parse(LotteryUrls.gatewayEntry).getPath();
        FollowBiz biz = new FollowBiz(app);
        biz.setFollowCallback(new FollowBiz.FollowCallback() {
            @Override
            public void onFollowSuccess(boolean subscribeHero) {
                events.add("success:" + subscribeHero);
            }

            @Override
            public void onFollowFailed(boolean subscribeHero) {
                events.add("failed:" + subscribeHero);
            }

            @Override
            public void showMessage(String message) {
                events.add("message:" + message);
            }
        });

        server.put(gateway, "{}");
        biz.follow("7");
        await(1);
        // The first post is a follow with cat1 heroMemberFollow, type 1 and the hero id as
        // followId.
        Map<String, String> form = server.posts(gateway).get(0);
        assertEquals("heroMemberFollow", form.get("cat1"));
        assertEquals("1", form.get("type"));
        assertEquals("7", form.get("followId"));

        // Error 18001 goes to showMessage with the server's message, not to onFollowFailed.
        server.putError(gateway, 18001, "too many heroes");
        biz.follow("8");
        await(2);

        // Error 500 on unfollow ends in onFollowFailed(false); the flag is false for unfollow,
        // while the earlier follow reported true.
        server.putError(gateway, 500, "busy");
        biz.unfollow("7");
        await(3);

        assertEquals("[success:true, message:too many heroes, failed:false]", events.toString());
    }

    @Test
    public void tabsFollowTheHeroKind() throws Exception {
        server.put(key(HeroUrls.detailTabsUrl), "{\"footballConfig\":[{\"title\":\"All\",\"type\":\"football\"}],"
                + "\"numberConfig\":[{\"title\":\"Number\",\"type\":\"number\"},{\"title\":\"Ssq\",\"type\":\"ssq\"}]}");
        HeroDetailTabBiz.HeroDetailTabListener listener = new HeroDetailTabBiz.HeroDetailTabListener() {
            @Override
            public void onTabsLoaded(@NotNull List<HeroDetailTabEntity.TabInfo> tabs) {
                events.add(tabs.size() + ":" + tabs.get(tabs.size() - 1).getType());
            }

            @Override
            public void onTabsFailed() {
                events.add("failed");
            }
        };
        // Hero kind 2 uses numberConfig, whose last of two tabs is ssq, so the event is "2:ssq".
        new HeroDetailTabBiz(app, listener).requestTabs("2");
        await(1);
        // With the same answer still registered, kind 0 ends in onTabsFailed.
        new HeroDetailTabBiz(app, listener).requestTabs("0");
        await(2);

        assertEquals("[2:ssq, failed]", events.toString());
    }

    @Test
    public void heroInfoFillsNumberHistoryFromBothLotteries() throws Exception {
        List<HeroInfoV2Entity> loaded = new ArrayList<>();
        HeroInfoBiz.HeroInfoListener listener = new HeroInfoBiz.HeroInfoListener() {
            @Override
            public void onHeroInfoLoaded(@NotNull HeroInfoV2Entity info) {
                loaded.add(info);
                events.add("loaded");
            }

            @Override
            public void onHeroInfoFailed() {
                events.add("failed");
            }
        };
        // history.number holds only isShow, while ssq and dlt carry the prize counts that are
        // expected to appear on the number item.
        server.put(key(HeroUrls.heroInfoUrl), "{\"heroId\":\"9\",\"history\":{\"number\":{\"isShow\":\"1\"},"
                + "\"ssq\":{\"prize1Count\":\"2\",\"prize2Count\":\"5\"},\"dlt\":{\"prize1Count\":\"1\"}}}");
        new HeroInfoBiz(app, listener).requestHeroInfo("9");
        await(1);

        // clear drops the earlier answer before the HTTP error is registered.
        server.clear();
        server.putHttpError(key(HeroUrls.heroInfoUrl), 500);
        new HeroInfoBiz(app, listener).requestHeroInfo("9");
        await(2);

        assertEquals("[loaded, failed]", events.toString());
        // The number item gets ssq prize1Count 2 and prize2Count 5, and dlt prize1Count 1.
        HeroHistoryItemBean number = loaded.get(0).getHistory().get("number");
        assertEquals("2", number.getSsqFirstClassCount());
        assertEquals("5", number.getSsqSecondClassCount());
        assertEquals("1", number.getDltFirstClassCount());
    }
}
