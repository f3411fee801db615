/*
 * Runs the init-config and config-map requests against the shared test server and checks what
 * reaches their callbacks. setUp copies the server's base URL into the calrizo.api.base property,
 * and tearDown clears it. A single callback class serves both request types and writes into a
 * one-slot holder, and await() polls until that slot is filled.
 */
package com.calrizo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calrizo.core.net.callback.ConfigMapCallback;
import com.calrizo.core.net.callback.InitConfigCallback;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;

/**
 * The ad config requests, against the API stand-in (calrizo.api.base): the init request tells a
 * first call from a retry and hands on the config; a server error reaches the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest {
    private ApiStandIn server;
    /**
     * Holds the latest callback result; null means nothing has arrived yet, so a test resets it to
     * null before issuing another request.
     */
    private final String[] answer = new String[1];

    @Before
    public void setUp() throws Exception {
        server = ApiTestServer.get();
        System.setProperty("calrizo.api.base", System.getProperty("lottery.api.base"));
    }

    @After
    public void tearDown() {
        System.clearProperty("calrizo.api.base");
    }

    /**
     * One onSuccess/onFailed pair satisfies both callback interfaces. Each call writes a single
     * string such as "ok data" or "failed code msg", so the assertions can compare one value.
     */
    private class Callback implements InitConfigCallback, ConfigMapCallback {
        @Override
        public void onSuccess(String data) {
            answer[0] = "ok " + data;
        }

        @Override
        public void onFailed(int code, String msg) {
            answer[0] = "failed " + code + " " + msg;
        }
    }

    /**
     * Polls up to 250 rounds, each a 20 ms sleep plus 20 ms of main-looper time, which is about 5
     * seconds in all. Idling the looper lets anything posted to the main thread run. On timeout it
     * returns quietly and leaves answer null, which fails the assertions.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 250 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void initConfigPostsFirstOrRetryAndHandsOnTheConfig() throws Exception {
        String path = URI.create(ApiUrls.configInitUrl).getPath();
        server.put(path, "{\"interval\":30}");

        // The server records posts in order. This call passes false and its post carries
        // initApiFirstRequest=true, while the call below passes true and its post carries false,
        // so the flag sent is the negation of this argument.
        InitConfigRequest.requestInitConfig(new Callback(), false);
        await();
        assertTrue(answer[0], answer[0].startsWith("ok ") && answer[0].contains("\"interval\":30"));

        answer[0] = null;
        InitConfigRequest.requestInitConfig(new Callback(), true);
        await();
        assertEquals("true", server.posts(path).get(0).get("initApiFirstRequest"));
        assertEquals("false", server.posts(path).get(1).get("initApiFirstRequest"));
    }

    @Test
    public void configMapServerErrorReachesTheCallback() throws Exception {
        // putError makes the config-map path answer with code 500 and message busy, which must
        // arrive in onFailed unchanged.
        server.putError(URI.create(ApiUrls.configMapUrl).getPath(), 500, "busy");

        ConfigMapRequest.requestConfigMap(new Callback());
        await();
        assertEquals("failed 500 busy", answer[0]);
    }
}
