/*
 * Drives the expert search screen under Robolectric against a local API server. The test seeds one
 * answer per result type and keyword, types a keyword and fires the keyboard's search action, then
 * pumps the main looper until the requests have answered. It then finds each result page as a
 * child of the result ViewPager and checks whether the page shows a list, its empty view or its
 * reload view.
 */
package com.sina.lottery.gai.expert;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.search.ui.ExpertSearchActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Expert search: the typed keyword goes to both result pages (sports and number games), each asks
 * its own search and shows the experts found, "no expert found", or the reload page on an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExpertSearchTest {
    /**
     * Base path of the search request; the type (jc or szc) and keyword in the query pick which
     * seeded answer comes back.
     */
    private static final String SEARCH = "/api/search/experts";
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        TestUser.install(false);
        // What the app's start does for every image view.
        FrescoHelper.initFresco(RuntimeEnvironment.getApplication());
        server = ApiTestServer.get();
    }

    /**
     * Index 0 is the page fed by the jc answer and 1 the page fed by the szc answer, as the
     * assertions below pair them.
     */
    private View page(ExpertSearchActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_search_expert_result);
        return pager.getChildAt(index);
    }

    /**
     * Calls onEditorAction directly with IME_ACTION_SEARCH, as the keyboard would; the fixed 50
     * rounds of a 20 ms sleep plus a main-looper idle give about one second for the background
     * requests and their main-thread callbacks, with no early exit.
     */
    private void search(ExpertSearchActivity activity, String keyword) throws InterruptedException {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(keyword);
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void searchShowsExpertsOfEachPageOrItsEmptyAndErrorState() throws Exception {
        // One expert for jc and an empty list for szc, so a single search covers both a filled
        // page and an empty page.
        server.put(SEARCH + "?type=jc&keyword=Li",
                "[{\"expertId\":\"e1\",\"name\":\"Li\",\"type\":\"expert\",\"onlineNewsCount\":3}]");
        server.put(SEARCH + "?type=szc&keyword=Li", "[]");
        ExpertSearchActivity activity = Robolectric.buildActivity(ExpertSearchActivity.class).setup().get();
        search(activity, "Li");

        RecyclerView list = page(activity, 0).findViewById(R.id.rv_search_expert_result);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount()); // the expert and the footer
        // The empty szc answer leaves page 1 showing its net-error/empty layout rather than a
        // list.
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.ll_net_error_empty).getVisibility());

        // Only jc fails for the new keyword, with HTTP 500, so page 0 must switch from its list to
        // the reload layout.
        server.putHttpError(SEARCH + "?type=jc&keyword=Wu", 500);
        search(activity, "Wu");
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.fl_reload).getVisibility());
    }
}
