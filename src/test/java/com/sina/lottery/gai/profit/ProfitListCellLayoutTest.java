/*
 * Lays out one pick of the two-column profit list at real text sizes and checks that its price
 * label is wide enough for its text. The class runs with native graphics on a 360 by 760 dp xxhdpi
 * screen, so text is measured with real fonts. The activity is opened with a pdtType extra, and
 * waitFor pumps the looper until the list fills. A measure and layout pass at the screen's pixel
 * size then creates the rows.
 */
package com.sina.lottery.gai.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.gai.profit.ui.ProfitListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A pick of the two-column profit list, measured with real text sizes on a phone-sized screen
 * (its own class: the native graphics sandbox starts its own API stand-in, which cannot share a
 * run with the legacy-graphics tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ProfitListCellLayoutTest {
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(true);
        server = ApiTestServer.get();
    }

    /**
     * Runs at most 300 rounds of a 10 ms sleep and 100 ms of looper time. It returns quietly when
     * the bound runs out and leaves the assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aPickInTheTwoColumnListShowsItsPriceBesideItsLongLabels() throws Exception {
        String list = URI.create(ApiUrls.RequestUrls.PROFIT_LIST_URL.split("\\?")[0]).getPath();
        // One pick with long game-type and tag labels beside a sale price of 38.
        server.put(list, "[{\"title1\":\"Two picks\",\"gameTypeCn\":\"竞彩足球竞彩足球\",\"issueNoCn\":\"第2026120期\",\"tagCn\":\"已中已中\","
                + "\"salePrice\":\"38\",\"payStatus\":\"1\",\"pdtInfo\":{\"pdtId\":\"P1\",\"pdtType\":\"profit2bind1Football\"}}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitListActivity.class)
                .putExtra("pdtType", "profit2bind1Football");
        ProfitListActivity activity = Robolectric.buildActivity(ProfitListActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.base_recycler_view);
        // More than one adapter item is required before the layout pass.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // xxhdpi is three pixels per dp, so 360 by 760 dp is 1080 by 2280 pixels.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2280);

        TextView price = null;
        // findViewById returns null on rows without the price view, so the loop keeps looking
        // until one row has it.
        for (int i = 0; i < rows.getChildCount() && price == null; i++) {
            price = rows.getChildAt(i).findViewById(R.id.profit_list_item_price_text);
        }
        assertEquals("38 元", price.getText().toString());
        // The label's width must be at least the painted width of its text, so the price is not
        // cut off by the labels beside it.
        assertTrue("price " + price.getWidth() + " px wide", price.getWidth() >= price.getPaint().measureText("38 元"));
    }
}
