package com.sina.lottery.gai.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.http.DataSourceMode;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.HttpUtil;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.http.RequestTask;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.HashMap;

/**
 * The app's API URLs requested through RequestTask from the API stand-in: what the app posts is
 * kept, error answers reach the parsers, and the cache answers while the server is down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiRequestTest {

    /** Records the answer of one request. */
    static class Answer implements BizCallback {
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
        IUserService loggedOut = (IUserService) Proxy.newProxyInstance(ApiRequestTest.class.getClassLoader(),
                new Class[]{IUserService.class},
                (proxy, m, args) -> m.getReturnType() == boolean.class ? false : null);
        HttpUtil.userService = loggedOut;
        RequestTask task = new RequestHelper(answer).newRequest().setUrl(url).setMethod(method).setDataSource(mode)
                .setParams(params).build();
        task.userService = loggedOut;
        task.execute();
        for (int i = 0; i < 500 && answer.json == null && answer.error == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }

    @Test
    public void postedFormIsKeptAndReadBack() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.put("/api/expert/follow", "{\"expertId\":\"9\",\"follow\":\"0\"}");
        HashMap<String, String> params = new HashMap<>();
        params.put("follow", "1");

        Answer posted = run(ApiUrls.EXPERT_FOLLOW_URL, HttpMethod.POST, DataSourceMode.DATA_FROM_NET_NO_CACHE, params);
        Answer read = run(ApiUrls.EXPERT_FOLLOW_URL, HttpMethod.GET, DataSourceMode.DATA_FROM_NET_NO_CACHE, null);

        assertEquals(0, ParseObj.getStatus(posted.json).getCode());
        JSONObject data = new JSONObject(ParseObj.getValueByKey(read.json, "data"));
        assertEquals("1", data.getString("follow"));
        assertEquals("9", data.getString("expertId"));
    }

    @Test
    public void errorStatusReachesTheParser() throws Exception {
        ApiTestServer.get().putError("/api/expert/follow", 15018, "limit reached");

        Answer answer = run(ApiUrls.EXPERT_FOLLOW_URL, HttpMethod.POST, DataSourceMode.DATA_FROM_NET_NO_CACHE, new HashMap<>());

        ResultEntity.StatusBean status = ParseObj.getStatus(answer.json);
        assertEquals(15018, status.getCode());
        assertEquals("limit reached", status.getMsg());
    }

    @Test
    public void cacheAnswersWhileTheServerIsDown() throws Exception {
        ApiStandIn own = ApiStandIn.start(0);
        own.put("/api/news/menu", "{\"news_all\":[]}");
        String url = own.baseUrl() + "/api/news/menu?format=json";
        Answer fresh = run(url, HttpMethod.GET, DataSourceMode.DATA_FROM_NET, null);
        own.stop();

        Answer updated = run(url, HttpMethod.GET, DataSourceMode.DATA_UPDATE_CACHE, null);
        Answer netOnly = run(url, HttpMethod.GET, DataSourceMode.DATA_FROM_NET_NO_CACHE, null);

        assertNotNull(fresh.json);
        assertEquals(fresh.json, updated.json);
        assertEquals(LoadResult.LOAD_MISTAKE, netOnly.error);
    }
}
