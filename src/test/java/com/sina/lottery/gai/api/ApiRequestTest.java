/*
 * Sends the app's requests through RequestHelper and FollowBiz to an ApiStandIn and checks what
 * the callbacks get. Answers arrive on the main looper, so run and waitFor poll: each round sleeps
 * 10 ms and idles the looper, for up to 500 rounds (about five seconds), until a callback has
 * fired. Two tests share the server from ApiTestServer. The cache test starts a server of its own
 * so it can stop it without touching the shared one.
 */
package com.sina.lottery.gai.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.DataSourceMode;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.common.captcha.FollowBiz;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Requests of the app to the API stand-in, with the app started as its start does: what the app
 * posts is kept and read back, error answers reach the caller's error paths, and the cache answers
 * while the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
    }

    /** Records the answer of one request. */
    static class Answer implements BizCallback {
        /**
         * The success callback sets json and the error callback sets error; run stops waiting as
         * soon as either is non-null.
         */
        String json;
        LoadResult error;

        @Override
        public void resultDataSuccess(int requestCode, String response) {
            json = response;
        }

        @Override
        public void resultDataMistake(int requestCode, LoadResult responseStatus, String errorMessage) {
            error = responseStatus;
        }
    }

    private static Answer run(String url, HttpMethod method, DataSourceMode mode, HashMap<String, String> params) throws InterruptedException {
        Answer answer = new Answer();
        new RequestHelper(answer).newRequest().setUrl(url).setMethod(method).setDataSource(mode).setParams(params)
                .build().execute();
        // If neither callback fires in about five seconds, the Answer comes back with both fields
        // null and the test's assertions fail on it.
        for (int i = 0; i < 500 && answer.json == null && answer.error == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }

    @Test
    public void postedFormIsKeptAndReadBack() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // The seed has follow "0" and expertId "9". The later read shows the post changed follow
        // to "1" and left expertId as seeded, so the posted form is merged into the record rather
        // than replacing it.
        server.put("/api/expert/follow", "{\"expertId\":\"9\",\"follow\":\"0\"}");
        HashMap<String, String> params = new HashMap<>();
        params.put("follow", "1");

        // NO_CACHE makes both the post and the read go to the server, so the read cannot be an
        // earlier cached body.
        Answer posted = run(ApiUrls.EXPERT_FOLLOW_URL, HttpMethod.POST, DataSourceMode.DATA_FROM_NET_NO_CACHE, params);
        Answer read = run(ApiUrls.EXPERT_FOLLOW_URL, HttpMethod.GET, DataSourceMode.DATA_FROM_NET_NO_CACHE, null);

        // Status code 0 is what this test takes as a successful post.
        assertEquals(0, ParseObj.getStatus(posted.json).getCode());
        JSONObject data = new JSONObject(ParseObj.getValueByKey(read.json, "data"));
        assertEquals("1", data.getString("follow"));
        assertEquals("9", data.getString("expertId"));
    }

    @Test
    public void errorAnswersReachTheCallersErrorPaths() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // In this test follow goes to type=1 and gets an API error code with a message, while
        // unfollow goes to type=-1 and gets an HTTP 500.
        server.putError("/gateway/index/entry?cat1=expertMemberFollow&type=1", 15018, "limit reached");
        server.putHttpError("/gateway/index/entry?cat1=expertMemberFollow&type=-1", 500);
        List<String> heard = new ArrayList<>();
        FollowBiz biz = new FollowBiz(RuntimeEnvironment.getApplication());
        biz.setActionCallback(new FollowBiz.ActionCallback() {
            @Override
            public void onSucceeded(boolean add) {
                heard.add("succeeded " + add);
            }

            @Override
            public void onMessage(String msg) {
                heard.add(msg);
            }

            @Override
            public void onFailed(boolean add) {
                heard.add("failed " + add);
            }
        });

        // Waiting after each call fixes the order of the entries in heard.
        biz.follow("9");
        waitFor(heard, 1);
        biz.unfollow("9");
        waitFor(heard, 2);

        // By the time two entries are heard, the API error has come through only as onMessage with
        // its text, and the HTTP error as onFailed(false), false standing for the unfollow.
        assertEquals(Arrays.asList("limit reached", "failed false"), heard);
        // Both calls post to the same path; the first recorded post carries the expert id as
        // followId.
        assertEquals("9", server.posts("/gateway/index/entry").get(0).get("followId"));
    }

    private static void waitFor(List<String> heard, int size) throws InterruptedException {
        for (int i = 0; i < 500 && heard.size() < size; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void cacheAnswersWhileTheServerIsDown() throws Exception {
        // A server of its own, so stopping it does not affect the shared server the other tests
        // use.
        ApiStandIn own = ApiStandIn.start(0);
        own.put("/api/news/menu", "{\"news_all\":[]}");
        String url = own.baseUrl() + "/api/news/menu?format=json";
        // DATA_FROM_NET reaches the server while it is up, and its body is what the later cached
        // read has to match.
        Answer fresh = run(url, HttpMethod.GET, DataSourceMode.DATA_FROM_NET, null);
        own.stop();

        // With the server stopped, DATA_UPDATE_CACHE still hands back the cached body, while
        // NO_CACHE can only fail with LOAD_MISTAKE.
        Answer updated = run(url, HttpMethod.GET, DataSourceMode.DATA_UPDATE_CACHE, null);
        Answer netOnly = run(url, HttpMethod.GET, DataSourceMode.DATA_FROM_NET_NO_CACHE, null);

        assertNotNull(fresh.json);
        assertEquals(fresh.json, updated.json);
        assertEquals(LoadResult.LOAD_MISTAKE, netOnly.error);
    }
}
