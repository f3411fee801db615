/*
 * Tests the transit screen that asks for a doc's payment state and then either opens the doc or
 * closes. Answers are registered under the payment URL's path plus an exact query built from the
 * pdtType and pdtId extras. An "action" of 2 leads to ExpertDocDetailActivityV2 with the doc id as
 * newsId. Error code 15006 leads to the doc-invalid toast and a finish with nothing started.
 * Started activities are read through Routes.nextStarted().
 */
package com.sina.lottery.gai.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.ui.ExpertCheckPaymentStatusActivity;
import com.sina.lottery.gai.expert.ui.ExpertDocDetailActivityV2;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The transit screen that asks for a doc's payment state before opening it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExpertCheckPaymentStatusTest {
    /**
     * Only the path of DOC_PAYMENT_URL is kept, and each test appends the query it expects, so a
     * request with other parameters does not match.
     */
    private static final String PAYMENT = Uri.parse(ApiUrls.Expert.DOC_PAYMENT_URL).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    /**
     * Returns right after setup() with no wait. Callers that need the answer to arrive poll for it
     * themselves.
     */
    private static ExpertCheckPaymentStatusActivity open(String pdtId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertCheckPaymentStatusActivity.class)
                .putExtra(ExpertCheckPaymentStatusActivity.KEY_EXPERT_ID, "e1")
                .putExtra(ExpertCheckPaymentStatusActivity.KEY_DOC_ID, "n1")
                .putExtra(ExpertCheckPaymentStatusActivity.KEY_DOC_TITLE, "Derby pick")
                .putExtra(ExpertCheckPaymentStatusActivity.KEY_PDT_TYPE, "doc")
                .putExtra(ExpertCheckPaymentStatusActivity.KEY_PDT_ID, pdtId);
        return Robolectric.buildActivity(ExpertCheckPaymentStatusActivity.class, intent).setup().get();
    }

    @Test
    public void boughtDocOpensItsDetailAndTheScreenCloses() throws Exception {
        // The query pdtType=doc&pdtId=p1 must match the extras that open("p1") passes.
        server.put(PAYMENT + "?pdtType=doc&pdtId=p1", "{\"action\":2}");
        ExpertCheckPaymentStatusActivity activity = open("p1");

        Intent next = Routes.nextStarted();
        assertEquals(ExpertDocDetailActivityV2.class.getName(), next.getComponent().getClassName());
        // The KEY_DOC_ID extra "n1" is forwarded as newsId.
        assertEquals("n1", next.getStringExtra("newsId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidDocTellsSoAndClosesWithoutOpeningAnything() throws Exception {
        // Code 15006 with the message "invalid". The toast asserted below is a string resource,
        // not this message.
        server.putError(PAYMENT + "?pdtType=doc&pdtId=p2", 15006, "invalid");
        ExpertCheckPaymentStatusActivity activity = open("p2");
        // Polls for up to 250 passes of main-looper idling and 20 ms sleeps until the screen
        // finishes.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(com.sina.lottery.gai.R.string.doc_invalid_tip), ShadowToast.getTextOfLatestToast());
        // null means no activity was started for the invalid doc.
        assertNull(Routes.nextStarted());
    }
}
