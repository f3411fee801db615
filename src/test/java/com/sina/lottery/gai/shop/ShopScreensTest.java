/*
 * Opens each shop screen through its ARouter route and checks what it renders from responses put
 * on the shared server, which setUp clears first. open turns a route and string extras into the
 * intent Routes recorded, checks its target class and builds that activity. waitFor pumps the
 * looper until a condition holds. Taps are followed through the intents they start, and the market
 * detail page is driven through its JavaScript bridge. The gateway POSTs the server recorded show
 * whether an order was asked for.
 */
package com.sina.lottery.gai.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshListView;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.shop.ui.MarketActivity;
import com.sina.lottery.gai.shop.ui.MatchPacketListActivity;
import com.sina.lottery.gai.shop.ui.PackListActivity;
import com.sina.lottery.gai.shop.ui.PackageDetailActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The shop screens opened by their routes against the API stand-in: the market, the package list
 * and a package's detail (a tap on one leads to the next), the market detail page with its buy bar,
 * and the match packets, whose buy button needs a logged-in user and then asks for an order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    /**
     * Holds only the path of the gateway entry; orders are looked for among the POSTs to it.
     */
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        // Clearing the server's responses makes each test start with only what it puts.
        server.clear();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds of 50 ms looper time followed by a 10 ms sleep. It returns when
        // the condition holds or the rounds run out.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String route, Class<T> type, String... extras) throws Exception {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route);
        for (int i = 0; i < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        // The intent that navigation() starts is read back from Routes, and its target must be the
        // requested class.
        postcard.navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void marketShowsItsModulesAndItsErrorView() throws Exception {
        // One module holding one picture item.
        server.put("/api/market/list", "{\"items\":[{\"title\":\"足球专区\",\"items\":[{\"pic\":\"http://img/1.png\"}]}]}");
        MarketActivity activity = open("/app/market", MarketActivity.class);
        android.widget.LinearLayout modules = activity.findViewById(R.id.root_view);
        waitFor(() -> modules.getChildCount() > 0);
        assertEquals("足球专区", ((TextView) modules.getChildAt(0).findViewById(R.id.market_module_title)).getText().toString());
        // The whole content view is laid out at 1080 by 2280 so the module gets a real height and
        // window position. Its top must fall within that height.
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 2280);
        int[] at = new int[2];
        modules.getChildAt(0).getLocationInWindow(at);
        assertTrue("the first module is on the screen", modules.getChildAt(0).getHeight() > 0 && at[1] < 2280);
        assertEquals(View.GONE, activity.findViewById(R.id.network_error_content).getVisibility());

        // The same route is opened again after the list returns HTTP 500, and should end on the
        // network error view.
        server.putHttpError("/api/market/list", 500);
        MarketActivity failed = open("/app/market", MarketActivity.class);
        waitFor(() -> failed.findViewById(R.id.network_error_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.network_error_content).getVisibility());
    }

    @Test
    public void packageListLeadsToThePackageDetailAndItsBuyPage() throws Exception {
        // The list row's packType, epl, is the type the detail response is put under.
        server.put("/api/market/packages?sports=football", "[{\"packname\":\"英超套餐\",\"packType\":\"epl\",\"subtitle\":\"全轮次\"}]");
        server.put("/api/market/package?type=epl", "{\"packname\":\"英超\",\"round\":[{\"packname\":\"第1轮\",\"type\":\"discount_football\","
                + "\"pdtIds\":\"11,12\",\"endtimestamp\":9999999999}]}");
        // sportType matches the sports=football list key, and title becomes the screen title.
        PackListActivity list = open("/app/packageList", PackListActivity.class, "sportType", "football", "title", "足球");
        assertEquals("足球", text(list, R.id.title));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        // Waits until the adapter holds more than its headers and footers and the first position
        // after the headers reports view type 1.
        waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()
                && rows.getAdapter().getItemViewType(rows.getHeaderViewsCount()) == 1);
        // Position getHeaderViewsCount() is the first package row; getView builds it without a
        // layout pass.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("英超套餐", ((TextView) row.findViewById(R.id.tv_info_title)).getText().toString());

        row.performClick();
        // The tap's started intent is read from the list activity's shadow, not from Routes.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("epl", detailIntent.getStringExtra("packType"));
        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class, detailIntent).setup().get();
        RecyclerView packages = detail.findViewById(R.id.rv_package_list);
        waitFor(() -> packages.getAdapter().getItemCount() > 0);
        // The height is AT_MOST 1920 so the list sizes itself to its rows.
        // findViewHolderForAdapterPosition returns a holder only after this layout.
        packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        packages.layout(0, 0, 1080, 1920);
        View round = packages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第1轮", ((TextView) round.findViewById(R.id.tv_info_title)).getText().toString());

        round.performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), buy.getComponent().getClassName());
        // The round's type and its pdtIds string reach the buy page as discountType and
        // discountPdtIds.
        assertEquals("discount_football", buy.getStringExtra("discountType"));
        assertEquals("11,12", buy.getStringExtra("discountPdtIds"));
    }

    @Test
    public void packageListRetryAfterAFailedRefreshListsEachPackageOnce() throws Exception {
        String packs = "/api/market/packages?sports=football";
        // The sequence is a good load, then a refresh that fails with 500, then a good response
        // again and a tap on the error view to retry.
        server.put(packs, "[{\"packname\":\"英超套餐\",\"packType\":\"epl\"}]");
        PackListActivity list = open("/app/packageList", PackListActivity.class, "sportType", "football");
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getItemViewType(rows.getHeaderViewsCount()) == 1);

        server.putHttpError(packs, 500);
        // The pull-down handler is called directly with a null view.
        list.onPullDownToRefresh(null);
        View error = list.findViewById(R.id.network_error_content);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        server.put(packs, "[{\"packname\":\"英超套餐\",\"packType\":\"epl\"}]");
        error.performClick();
        waitFor(() -> list.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        // Rows minus headers and footers must be one. For example, one header, one footer and one
        // package give 3 − 1 − 1 = 1, while a package listed twice would give 2.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void packageDetailErrorShowsTheRetryView() throws Exception {
        // This is a business error with code 5001 rather than an HTTP failure; the title is still
        // set while the error view shows.
        server.putError("/api/market/package", 5001, "closed");
        PackageDetailActivity detail = open("/app/packageDetail", PackageDetailActivity.class, "packType", "epl");
        waitFor(() -> detail.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.error_view).getVisibility());
        assertEquals(detail.getString(R.string.shop_gift_detail), text(detail, R.id.title));
    }

    @Test
    public void marketDetailShowsThePageProductAndAsksALoggedOutUserToLogIn() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(false);
        MarketDetailActivity activity = open("/app/marketDetail", MarketDetailActivity.class,
                "discountType", "discount_football", "discountPdtIds", "11,12");
        WebView web = activity.findViewById(R.id.webView);
        // The comma in 11,12 reaches the page URL encoded as %2C.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("pdtIds=11%2C12"));
        assertEquals(activity.getString(R.string.market_discount), text(activity, R.id.title));

        // The page tells the app its product through the JS bridge.
        Object bridge = shadowOf(web).getJavascriptInterface("caitongJsInterface");
        // The bridge's class is known only at runtime, so sendValueToApp(String) is looked up and
        // called by reflection.
        Method send = bridge.getClass().getMethod("sendValueToApp", String.class);
        // The message's params field is itself a JSON string, hence the double escaping. It
        // carries the product id, type, price and a match count of 3.
        send.invoke(bridge, "{\"method\":\"getProductInfo\",\"params\":\"{\\\"pdtId\\\":\\\"p-9\\\",\\\"pdtType\\\":\\\"discount\\\","
                + "\\\"type\\\":\\\"FOOTBALL\\\",\\\"price\\\":\\\"18\\\",\\\"matchNum\\\":\\\"3\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        // goods_match_num_top is formatted with the match count from the bridge message.
        assertEquals(String.format(activity.getString(R.string.goods_match_num_top), "3"), text(activity, R.id.goods_match_num));

        // A logged-out user is asked to log in; nothing is ordered.
        activity.findViewById(R.id.bottom_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.posts(GATEWAY).isEmpty());
    }

    @Test
    public void matchPacketBuyNeedsALoginThenAsksForAnOrder() throws Exception {
        // One packet with isShow 1, a sale price of 30 and a source price of 50.
        server.put("/api/market/league_packets", "[{\"isShow\":\"1\",\"title\":\"欧洲杯神券\",\"orderName\":\"神券\",\"pdtId\":\"p-5\","
                + "\"pdtType\":\"leaguePacket\",\"salePrice\":\"30\",\"sourcePrice\":\"50\"}]");
        MatchPacketListActivity activity = open("/app/divineCoupon", MatchPacketListActivity.class);
        RecyclerView list = activity.findViewById(R.id.base_recycler_view);
        waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The adapter position is shifted by BaseQuickAdapter's header count, so the holder is the
        // first packet row.
        View row = list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
        assertEquals("欧洲杯神券", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("30炮弹", ((TextView) row.findViewById(R.id.tvSalePrice)).getText().toString());

        // No test user is installed before this tap. It is expected to route to the one-key login
        // screen, compared by class name.
        row.findViewById(R.id.btnBuy).performClick();
        Intent login = Routes.nextStarted();
        assertNotNull(login);
        assertEquals("com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity", login.getComponent().getClassName());

        LogisticsCenter.suspend();
        TestUser.install(true);
        // The order call is answered with error 40002, so only the POST itself is checked.
        server.putError(GATEWAY + "?cat1=payOrder", 40002, "sold out");
        row.findViewById(R.id.btnBuy).performClick();
        // Waits for the POST to reach the gateway; its pdtId must then be the packet's.
        waitFor(() -> !server.posts(GATEWAY).isEmpty());
        assertEquals("p-5", server.posts(GATEWAY).get(0).get("pdtId"));
    }
}
