/*
 * Runs the app's base screens under Robolectric against the local test server, with a logged-out
 * user. CommonActivity's state switching is driven by direct success and mistake calls. The list
 * activity and list fragment each load a first page and show their empty, error and login-required
 * states. The list screens are configured the way feature modules set them up, with an adapter, an
 * API path and an entity class, and the tests poll the main looper until the expected view state
 * appears.
 */
package com.sina.lottery.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.common.entity.TitleAndSelectedFlag;
import com.sina.lottery.common.ui.BaseRecyclerActivity;
import com.sina.lottery.common.ui.BaseRecyclerFragmentV2;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The base screens of the app: CommonActivity's loading, content and error states, and
 * BaseRecyclerActivity and BaseRecyclerFragmentV2 listing a page of the API stand-in, with their
 * empty and error states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseScreensTest {

    /** A list screen as the modules configure it: an adapter, an API path and an entity class. */
    public static class ListScreen extends BaseRecyclerActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The adapter's convert puts each TitleAndSelectedFlag title into tvName of
            // item_select_pink. The URL already carries type=1, and the listing test shows page=1
            // is added to what goes out.
            init(new RequestConfig(new BaseQuickAdapter<TitleAndSelectedFlag, BaseViewHolder>(R.layout.item_select_pink) {
                @Override
                protected void convert(BaseViewHolder helper, TitleAndSelectedFlag item) {
                    ((TextView) helper.getView(R.id.tvName)).setText(item.getTitle());
                }
            }, HostConstants.API_BASE + "/expert/list?type=1", "Experts", TitleAndSelectedFlag.class));
        }
    }

    /** A list fragment as the modules configure it. */
    public static class ListFragment extends BaseRecyclerFragmentV2 {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment's config has no title string. Its path with type=2 keeps its answers on
            // the test server apart from the activity's.
            applyConfig(new RecyclerConfig(new BaseQuickAdapter<TitleAndSelectedFlag, BaseViewHolder>(R.layout.item_select_pink) {
                @Override
                protected void convert(BaseViewHolder helper, TitleAndSelectedFlag item) {
                    ((TextView) helper.getView(R.id.tvName)).setText(item.getTitle());
                }
            }, HostConstants.API_BASE + "/doc/list?type=2", TitleAndSelectedFlag.class));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each request here goes out with the user that
        // LoggedOutUser.install() puts in place.
        LoggedOutUser.install();
    }

    /**
     * Polls up to 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 seconds. It returns
     * on timeout without failing, which is why each caller asserts the condition again afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void commonActivityShowsLoadingThenContentOrErrorAndRetries() {
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class).setup().get();
        // The loading view is up right after setup, before any answer arrives.
        assertEquals(View.VISIBLE, screen.page_loading.getVisibility());

        // An answer with status code 0 and a data object switches to content and keeps the error
        // page hidden.
        screen.success(0, "{\"result\":{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{}}}");
        assertEquals(View.VISIBLE, screen.rootview_container.getVisibility());
        assertEquals(View.GONE, screen.fl_network_error.getVisibility());

        // A non-zero code, a missing body and a type-0 transport failure all show the error page.
        screen.success(0, "{\"result\":{\"status\":{\"code\":1,\"msg\":\"bad\"}}}");
        assertEquals(View.VISIBLE, screen.fl_network_error.getVisibility());
        // Clicking the error page retries: loading shows again and the error page hides.
        screen.fl_network_error.performClick();
        assertEquals(View.VISIBLE, screen.page_loading.getVisibility());
        assertEquals(View.GONE, screen.fl_network_error.getVisibility());
        screen.success(0, null);
        assertEquals(View.VISIBLE, screen.fl_network_error.getVisibility());
        // Other request types leave the page as it is.
        screen.showContent();
        // Request type 1 with a null result leaves the error page hidden, as showContent() just
        // set it.
        screen.mistake(1, null, "x");
        assertEquals(View.GONE, screen.fl_network_error.getVisibility());
    }

    @Test
    public void listScreenShowsThePageOfTheServer() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.put("/expert/list?type=1", "[{\"title\":\"First\",\"isSelected\":false},{\"title\":\"Second\",\"isSelected\":true}]");

        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        // This is the adapter passed to init, so its data reflects the parsed page.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) screen.mRecyclerView.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);

        assertEquals(2, adapter.getData().size());
        // After the first page is in, page has moved from 1 to 2, and the request that went out
        // carried page=1.
        assertEquals(2, screen.page);
        assertTrue(server.requests().get(0).contains("page=1"));
        assertEquals(View.VISIBLE, screen.refresh_container.getVisibility());
    }

    @Test
    public void listFragmentLoadsWhenShownAndShowsTheErrorPageOnAFailure() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.put("/doc/list?type=2", "[{\"title\":\"Plan A\",\"isSelected\":false}]");
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        ListFragment list = new ListFragment();
        // commitNow attaches the fragment synchronously, so its load starts without waiting for a
        // pending transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> list.recyclerView.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.recyclerView.getAdapter()).getData().size() > 0);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.recyclerView.getAdapter()).getData().size());

        // clear() drops the earlier answer, so the next fragment meets only the HTTP 500.
        server.clear();
        server.putHttpError("/doc/list?type=2", 500);
        ListFragment failing = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, failing).commitNow();
        View error = failing.getView().findViewById(R.id.fl_network_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void listScreenShowsEmptyAndErrorStates() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // An empty array leads to the empty view, not the error page.
        server.put("/expert/list?type=1", "[]");
        ListScreen empty = Robolectric.buildActivity(ListScreen.class).setup().get();
        View emptyRoot = empty.findViewById(R.id.empty_root_view);
        waitFor(() -> emptyRoot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, emptyRoot.getVisibility());

        server.clear();
        // putError answers with a code and message, while putHttpError above fails with an HTTP
        // status. The list screen shows the error page for both.
        server.putError("/expert/list?type=1", 3001, "broken");
        ListScreen failed = Robolectric.buildActivity(ListScreen.class).setup().get();
        View error = failed.findViewById(R.id.fl_network_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    /**
     * A result whose status code is 2001 with an empty data list; the test below registers it for
     * both list paths.
     */
    private static final String LOGIN_REQUIRED = "{\"status\":{\"code\":2001,\"msg\":\"login\"},\"data\":[]}";

    @Test
    public void aLoginRequiredFirstLoadShowsTheDialogOverTheListNotTheLoadingView() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.putResult("/expert/list?type=1", LOGIN_REQUIRED);
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        // A dialog appears over the list. The progress view is gone and the refresh container
        // stays visible rather than a loading view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_progress).getVisibility());
        assertEquals(View.VISIBLE, screen.refresh_container.getVisibility());

        // The activity's dialog is kept so the wait below can tell the fragment's own dialog apart
        // from it.
        Dialog first = ShadowDialog.getLatestDialog();
        server.putResult("/doc/list?type=2", LOGIN_REQUIRED);
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        ListFragment list = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, list.getView().findViewById(R.id.recycler_progress).getVisibility());
        assertEquals(View.VISIBLE, list.refreshLayout.getVisibility());
    }
}
