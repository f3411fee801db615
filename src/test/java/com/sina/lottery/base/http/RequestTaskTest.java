/*
 * Sends real requests through RequestHelper to the local test server and checks what reaches a
 * BizCallback. A GET returns a list that ParseObj reads, and a POST sends its form fields apart
 * from its headers. An unknown path and a validator rejection both end as LOAD_MISTAKE, and a
 * cache-mode request is answered from what a network request stored. Each request records the
 * first success string or failure result in fields, and run() polls until one of them is set.
 */
package com.sina.lottery.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.base.json.LeagueType;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * A request made the way the business objects make it (RequestHelper, RequestTask, HttpUtil) to
 * the API stand-in on 127.0.0.1, its answer parsed by ParseObj.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestTaskTest {

    /**
     * Written by the callback. run() stops polling once either field is non-null, so a test that
     * reuses them sets them back to null first.
     */
    private String success;
    private LoadResult failure;

    private final BizCallback callback = new BizCallback() {
        @Override
        public void resultDataSuccess(int requestCode, String response) {
            success = response;
        }

        @Override
        public void resultDataMistake(int requestCode, LoadResult responseStatus, String errorMessage) {
            failure = responseStatus;
        }
    };

    /**
     * Runs the task with a logged-out user (the user module registers the real service) and waits
     * until the answer reached the callback on the main thread.
     */
    private void run(RequestTask task) throws InterruptedException {
        // The proxy answers every boolean method of IUserService with false and every other method
        // with null.
        IUserService loggedOut = (IUserService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IUserService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        // The task and HttpUtil each hold their own userService field, so both must get the proxy
        // before execute().
        task.userService = loggedOut;
        HttpUtil.userService = loggedOut;
        task.execute();
        // Up to 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 seconds in all. The
        // idle lets callbacks posted to the main thread run. On timeout both fields stay null and
        // the test's assertions fail.
        for (int i = 0; i < 500 && success == null && failure == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void getParsesTheListOfTheAnswer() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.put("/league/list", "[{\"league\":\"Premier\",\"leagueId\":\"36\"},{\"league\":\"Liga\",\"leagueId\":\"31\"}]");

        run(new RequestHelper(callback).newRequest().setUrl(HostConstants.API_BASE + "/league/list").build());

        assertNull(failure);
        List<LeagueType> leagues = ParseObj.getList(success, LeagueType.class);
        assertEquals(2, leagues.size());
        // LeagueType compares by value, so the second parsed entry can be checked against a new
        // instance.
        assertEquals(new LeagueType("Liga", "31"), leagues.get(1));
        assertEquals(0, ParseObj.getStatus(success).getCode());
        // The common parameters are added to the URL that goes out.
        assertEquals(true, server.requests().get(0).contains("__caller__=android"));
    }

    @Test
    public void postSendsTheFormAndHeadersApart() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.put("/user/vote", "{}");
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("id", "9");
        java.util.HashMap<String, String> headers = new java.util.HashMap<>();
        headers.put("X-Test", "h");

        run(new RequestHelper(callback).newRequest().setUrl(HostConstants.API_BASE + "/user/vote")
                .setMethod(HttpMethod.POST).setParams(params).setHeaders(headers).build());

        assertNotNull(success);
        // The parameter arrives as a form field of the recorded post. The X-Test header is not
        // among those fields, which shows headers are not folded into the form.
        assertEquals("9", server.posts("/user/vote").get(0).get("id"));
        assertNull(server.posts("/user/vote").get(0).get("X-Test"));
    }

    @Test
    public void missingAnswerAndRejectedAnswerAreMistakes() throws Exception {
        ApiTestServer.get();
        // The server has no answer registered for /none, and that request ends as LOAD_MISTAKE.
        run(new RequestHelper(callback).newRequest().setUrl(HostConstants.API_BASE + "/none").build());
        assertEquals(LoadResult.LOAD_MISTAKE, failure);

        failure = null;
        ApiTestServer.get().put("/league/list", "[]");
        RequestTask task = new RequestHelper(callback).newRequest().setUrl(HostConstants.API_BASE + "/league/list").build()
                .setValidator(data -> false);
        run(task);
        assertEquals(LoadResult.LOAD_MISTAKE, failure);
        assertNull(success);
    }

    @Test
    public void cacheModeAnswersFromWhatTheNetworkModeSaved() throws Exception {
        ApiTestServer.get().put("/league/list", "[{\"league\":\"Cup\",\"leagueId\":\"1\"}]");
        String url = HostConstants.API_BASE + "/league/list";
        // The first run fetches with DATA_FROM_NET. The second uses DATA_FROM_CACHE and must
        // return exactly the same string.
        run(new RequestHelper(callback).newRequest().setUrl(url).setDataSource(DataSourceMode.DATA_FROM_NET).build());
        String fromNet = success;
        assertNotNull(fromNet);

        success = null;
        ApiTestServer.get();
        run(new RequestHelper(callback).newRequest().setUrl(url).setDataSource(DataSourceMode.DATA_FROM_CACHE).build());
        assertEquals(fromNet, success);
    }
}
