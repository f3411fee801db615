package com.sina.lottery.gai.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity;
import com.sina.lottery.gai.lotto.handle.DigitalLotteryTabBiz;
import com.sina.lottery.gai.lotto.handle.DigitalLotteryTabListener;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The number-lottery tab's page list: the tabs the server gives, or the failure path (which falls
 * back to the expert page) when the list is empty or the request fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DigitalLotteryTabBizTest {
    private static final String TABS = "/api/szc/tabs";

    private final List<Object> answers = new ArrayList<>();

    private void load() throws InterruptedException {
        answers.clear();
        new DigitalLotteryTabBiz(RuntimeEnvironment.getApplication(), new DigitalLotteryTabListener() {
            @Override
            public void onGetTabsSuccess(@NotNull List<DigitalLotteryTabEntity> tabsList) {
                answers.add(tabsList);
            }

            @Override
            public void onGetTabsFailed() {
                answers.add("failed");
            }
        }).getDigitalLotteryTab();
        for (int i = 0; i < 50 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tabsComeFromTheServerElseTheFailurePath() throws Exception {
        TestUser.install(false);
        ApiStandIn server = ApiTestServer.get();
        server.clear();
        server.put(TABS, "[{\"title\":\"预测推荐\",\"type\":\"expert\",\"ifShow\":1},"
                + "{\"title\":\"开奖\",\"type\":\"open\",\"ifShow\":0}]");
        load();
        List<DigitalLotteryTabEntity> tabs = (List<DigitalLotteryTabEntity>) answers.get(answers.size() - 1);
        assertEquals(2, tabs.size());
        assertEquals("expert", tabs.get(0).getType());
        assertTrue(tabs.get(0).ifShowTab());
        assertFalse(tabs.get(1).ifShowTab());

        server.put(TABS, "[]");
        load();
        assertEquals("failed", answers.get(answers.size() - 1));

        server.putHttpError(TABS, 500);
        load();
        assertEquals("failed", answers.get(answers.size() - 1));
    }
}
