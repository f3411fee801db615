/*
 * Drives the home presenter and the menu biz against stubbed API paths and records what they
 * report through two small callback recorders. Each test stubs a path, starts a load, and pumps
 * the main looper until the recorder shows content, an error or a list. The tests cover a full
 * home answer, an HTTP error, a success status with no data, and a menu type that is present or
 * absent in the answer.
 */
package com.sina.lottery.gai.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.news.entity.NewsMainResult;
import com.sina.lottery.gai.news.entity.NewsMenuEntity;
import com.sina.lottery.gai.news.mvp.NewsMainPresenter;
import com.sina.lottery.gai.news.mvp.NewsMainView;
import com.sina.lottery.gai.news.mvp.NewsMenuBiz;
import com.sina.lottery.gai.news.mvp.NewsMenuCallback;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home tab's data and the news list's menus, loaded from the API stand-in through the home
 * presenter and the menu biz.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDataTest {

    /** Records what the home presenter shows. */
    static class HomeView implements NewsMainView {
        /**
         * Stays null unless showData is called, which the error tests rely on.
         */
        NewsMainResult data;
        boolean loading;
        boolean content;
        boolean error;

        public void hideLoading() { loading = false; }
        public void clearContent() { }
        public void showData(NewsMainResult data) { this.data = data; }
        public void showContent() { content = true; }
        public void showError() { error = true; }
        public void showLoading() { loading = true; }
    }

    /** Records the menus of the news list. */
    static class Menus implements NewsMenuCallback {
        /**
         * Stays null when the menu load fails, so the wait condition also checks the error flag.
         */
        List<NewsMenuEntity> list;
        boolean error;

        public void onGetTabCancel() { }
        public void onGetTabSuc(List<NewsMenuEntity> list) { this.list = list; }
        public void onGetTabErr() { error = true; }
    }

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
    }

    /**
     * Up to 500 rounds of a 10 ms sleep plus an idled main looper; it gives up silently, leaving
     * the assertions to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void homeDataFromTheServerIsShown() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // Stubs each part the home page reads: the section order, the nav entries, the results
        // block, and the news block.
        server.put("/api/news/main", "{\"pageOrder\":[\"focus\",\"nav\",\"open\"],"
                + "\"navAll\":[{\"title\":\"Tools\",\"openRoute\":\"/lottoTool/DigitalTools\"}],"
                + "\"open\":{\"title\":\"Results\",\"data\":[{\"lottoTypeCn\":\"Daily\",\"issueNo\":\"2026101\"}]},"
                + "\"newsAll\":{\"title\":\"Hot news\",\"defaultShowNum\":\"5\",\"data\":[{\"lid\":\"7\",\"title\":\"Top\",\"type\":\"common\"}]}}");
        HomeView view = new HomeView();

        new NewsMainPresenter(RuntimeEnvironment.getApplication(), view).load();
        await(() -> view.content || view.error);

        assertTrue(view.content);
        // hideLoading must have run after showLoading, so loading ends false.
        assertEquals(false, view.loading);
        assertEquals("nav", view.data.getPageOrder().get(1));
        assertEquals("/lottoTool/DigitalTools", view.data.getNavAll().get(0).getOpenRoute());
        assertEquals("2026101", view.data.getOpen().getData().get(0).getIssueNo());
        assertEquals("7", view.data.getNewsAll().getData().get(0).getLid());
    }

    @Test
    public void serverErrorsAndMissingDataShowTheErrorView() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // An HTTP 500 reaches showError, and showData is never called.
        server.putError("/api/news/main", 500, "busy");
        HomeView failed = new HomeView();
        new NewsMainPresenter(RuntimeEnvironment.getApplication(), failed).load();
        await(() -> failed.content || failed.error);

        assertTrue(failed.error);
        assertNull(failed.data);

        // A result whose status code is 0 but which has no data is still shown as an error;
        // refresh is expected to take the same path as load.
        server.putResult("/api/news/main", "{\"status\":{\"code\":0,\"msg\":\"\"}}");
        HomeView empty = new HomeView();
        new NewsMainPresenter(RuntimeEnvironment.getApplication(), empty).refresh();
        await(() -> empty.content || empty.error);

        assertTrue(empty.error);
        assertNull(empty.data);
    }

    @Test
    public void newsListTakesTheMenusOfItsType() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // The answer holds one list per menu type, and the biz returns only the list under its own
        // type key, children included.
        server.put("/api/news/menu", "{\"news_all\":[{\"lid\":\"1\",\"title\":\"All\",\"type\":\"common\"}],"
                + "\"news_jjc\":[{\"lid\":\"2\",\"title\":\"Sports\",\"type\":\"common\","
                + "\"children\":[{\"lid\":\"21\",\"title\":\"Football\"}]}],"
                + "\"news_szc\":[]}");
        Menus sports = new Menus();
        new NewsMenuBiz(RuntimeEnvironment.getApplication(), "news_jjc", sports).loadMenus();
        await(() -> sports.list != null || sports.error);

        assertEquals(1, sports.list.size());
        assertEquals("2", sports.list.get(0).getLid());
        assertEquals("21", sports.list.get(0).getChildren().get(0).getLid());

        Menus unknown = new Menus();
        // A type key missing from the answer reports an error instead of an empty list.
        new NewsMenuBiz(RuntimeEnvironment.getApplication(), "news_other", unknown).loadMenus();
        await(() -> unknown.list != null || unknown.error);

        assertTrue(unknown.error);
    }
}
