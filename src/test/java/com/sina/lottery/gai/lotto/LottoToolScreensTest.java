/*
 * Drives the number-lottery tool screens, opened through their ARouter routes, under Robolectric
 * against a local test server that setUp clears for each test. The idle and waitFor helpers pump
 * the main looper so network callbacks run, and laidOut forces a RecyclerView layout so rows have
 * view holders to click. The page helper finds a fragment, and pick taps balls by adapter
 * position. Tests move from picking balls to pricing, filtering, matrix reduction, history follow
 * and analysis screens by catching each started intent and building its activity. Two tests call
 * GetShrinkNumberBiz and GetGameOpenInfoBiz directly, collecting their listener callbacks into a
 * list.
 */
package com.sina.lottery.gai.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sina.lottery.common.entity.GroupBallRedBlueListBean;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.lotto.entity.GameOpenInfoBean;
import com.sina.lottery.gai.lotto.handle.GameOpenInfoListener;
import com.sina.lottery.gai.lotto.handle.GetGameOpenInfoBiz;
import com.sina.lottery.gai.lotto.handle.GetShrinkNumberBiz;
import com.sina.lottery.gai.lotto.handle.OnShrinkResultListener;
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList;
import com.sina.lottery.gai.lotto.entity.NumberAndYLBean;
import com.sina.lottery.gai.lotto.ui.DanTuoSelectNumberFragment;
import com.sina.lottery.gai.lotto.ui.FuShiSelectNumberFragment;
import com.sina.lottery.gai.lotto.ui.LottoHelpSelectToolActivity;
import com.sina.lottery.gai.lotto.ui.LottoHistoryFollowDetailActivity;
import com.sina.lottery.gai.lotto.ui.LottoHistoryFollowActivity;
import com.sina.lottery.gai.lotto.ui.LottoNumberAnalysisActivity;
import com.sina.lottery.gai.lotto.ui.LottoSelectNumberActivity;
import com.sina.lottery.gai.lotto.ui.LottoSelectedNumberResultView;
import com.sina.lottery.gai.lotto.ui.LottoShrinkFragment;
import com.sina.lottery.gai.lotto.ui.LottoShrinkNumberActivity;
import com.sina.lottery.gai.lotto.ui.LottoShrinkResultActivity;
import com.sina.lottery.gai.lotto.ui.LottoShrinkViewRvHeader;
import com.sina.lottery.gai.lotto.ui.MatrixSelectNumberFragment;
import com.sina.lottery.gai.lotto.ui.RandomSelectNumberFragment;
import com.sina.lottery.gai.lotto.ui.RotationMatrixActivity;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The number-lottery tools (/lottoTool/*) on the app's own start, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoToolScreensTest {
    /**
     * Gateway answers are keyed by this path plus "?cat1=" and the operation, as putGateway builds
     * them.
     */
    private static final String GATEWAY = "/gateway/index/entry";

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        // Clearing here means each test starts from the answers it registers itself.
        server.clear();
    }

    /**
     * Runs a fixed number of rounds, each idling the main looper and then sleeping 10 ms so
     * background work can post its results.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Runs at most 300 rounds of idle plus 10 ms sleep, so it waits roughly three seconds. It
     * stops without failing, leaving the check to the assertions that follow.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A gateway answer (the stand-in merges posted forms into object data, so list answers are given whole). */
    private void putGateway(String cat1, String resultFields) {
        // Wraps the given fields in a result object after a status with code 0. For example, cat1
        // historyGs with "data":[...] becomes {"result":{"status":{...},"data":[...]}}.
        server.putBody(GATEWAY + "?cat1=" + cat1, "{\"result\":{\"status\":{\"code\":0,\"msg\":\"\"}," + resultFields + "}}");
    }

    /**
     * Measures the list to an exact width of 1080 and a height of at most 1920, then lays it out.
     * Only rows that fit are bound, so findViewHolderForAdapterPosition returns null for rows
     * below that height.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The page of the given type (and, for lottery pages, of the double colour ball) with its view. */
    private static <T extends Fragment> T page(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type that has a view. A fragment without arguments
        // matches, and a missing KEY_IS_SSQ argument counts as true.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null
                    && (f.getArguments() == null || f.getArguments().getBoolean("KEY_IS_SSQ", true))) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the balls at the given positions of a ball panel (a SelectBallsView). */
    private static void pick(View panel, int... positions) {
        RecyclerView rv = panel.findViewById(R.id.rv);
        for (int p : positions) {
            // The list is laid out again before every tap, since a tap can change the rows.
            laidOut(rv).findViewHolderForAdapterPosition(p).itemView.performClick();
        }
    }

    /** The shrink tool opened by its route, its double colour ball page and the number dialog opened on it. */
    private DialogFragment openShrinkNumberDialog(LottoShrinkFragment[] pageOut) throws Exception {
        // Navigation only records the intent, and the assertion below checks that the route
        // resolves to the shrink activity.
        ARouter.getInstance().build("/lottoTool/shrinkFilterationTool").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(LottoShrinkNumberActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the activity to a window, so views get sizes and clicks behave as on
        // screen.
        LottoShrinkNumberActivity activity = Robolectric.buildActivity(LottoShrinkNumberActivity.class, intent).setup().visible().get();
        idle(5);
        LottoShrinkFragment page = page(activity.getSupportFragmentManager(), LottoShrinkFragment.class);
        pageOut[0] = page;
        // Tapping this area opens the number dialog, and the idle lets its fragment transaction
        // commit before the lookup by tag.
        page.getView().findViewById(R.id.frameLayout).performClick();
        idle(5);
        // This returns null if the dialog was not added under that tag.
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("selectNumberDialogFragment");
    }

    @Test
    public void helpSelectToolListsTheToolsOfEachLottery() throws Exception {
        // Three game types are returned. The all entry has no tools of its own.
        server.put("/api/szc/select_tools", "[{\"gameType\":\"all\",\"gameTypeCn\":\"全部\",\"items\":[]},"
                + "{\"gameType\":\"101\",\"gameTypeCn\":\"双色球\",\"items\":[{\"name\":\"选号\",\"openRoute\":\"/lottoTool/selectNumTool\"}]},"
                + "{\"gameType\":\"201\",\"gameTypeCn\":\"大乐透\",\"items\":[{\"name\":\"缩水\",\"openRoute\":\"/lottoTool/shrinkFilterationTool\"}]}]");
        ARouter.getInstance().build("/lottoTool/DigitalTools").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(LottoHelpSelectToolActivity.class.getName(), intent.getComponent().getClassName());

        LottoHelpSelectToolActivity activity = Robolectric.buildActivity(LottoHelpSelectToolActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // There is one page per game type, in the order the server returned them.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("大乐透", pager.getAdapter().getPageTitle(2));
        assertEquals("数字彩工具箱", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // the "all" page lists the other two lotteries
        idle(5);
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));
        // The all page lists the other two lotteries, so its list holds 2 rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void selectedBallsArePricedAndConfirmOpensTheAnalysis() throws Exception {
        ARouter.getInstance().build("/lottoTool/selectNumTool").withString("lottoType", "101").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(LottoSelectNumberActivity.class.getName(), intent.getComponent().getClassName());
        LottoSelectNumberActivity activity = Robolectric.buildActivity(LottoSelectNumberActivity.class, intent).setup().visible().get();
        idle(10);
        View normal = null;
        // The normal picking page sits two fragment levels down, so each top fragment's children
        // are searched by simple class name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getClass().getSimpleName().equals("NormalSelectNumberFragment") && child.getView() != null) {
                    normal = child.getView();
                    break;
                }
            }
            if (normal != null) break;
        }
        assertNotNull(normal);
        // The second panel holds the reds and the first holds the blues, as the counts 33 and 16
        // below confirm.
        View redPanel = normal.findViewById(R.id.secondBallsView);
        View bluePanel = normal.findViewById(R.id.firstBallsView);
        RecyclerView reds = laidOut(redPanel.findViewById(R.id.rv));
        RecyclerView blues = laidOut(bluePanel.findViewById(R.id.rv));
        assertEquals(33, reds.getAdapter().getItemCount());
        assertEquals(16, blues.getAdapter().getItemCount());
        // Positions 0 to 6 are reds 01 to 07, the same reds the tickets extra is checked for
        // below.
        for (int i = 0; i < 7; i++) {
            laidOut(reds).findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        laidOut(blues).findViewHolderForAdapterPosition(0).itemView.performClick();
        laidOut(blues).findViewHolderForAdapterPosition(1).itemView.performClick();
        // 7 reds choose 6 times 2 blues choose 1: 14 bets of 2 yuan
        assertEquals("14注", ((TextView) normal.findViewById(R.id.unitText)).getText().toString());
        assertEquals("28元", ((TextView) normal.findViewById(R.id.moneyText)).getText().toString());

        // the bar's buttons are seen with their words
        TextView confirm = normal.findViewById(R.id.confirmButton);
        assertEquals("确认", confirm.getText().toString());
        assertEquals("清空", ((TextView) normal.findViewById(R.id.clearButton)).getText().toString());
        // The confirm button must be laid out with a height, be narrower than the page and have a
        // background.
        assertTrue(confirm.getHeight() > 0 && confirm.getWidth() < normal.getWidth() && confirm.getBackground() != null);
        normal.findViewById(R.id.confirmButton).performClick();
        Intent analysis = Routes.nextStarted();
        assertEquals("com.sina.lottery.gai.lotto.ui.LottoNumberAnalysisActivity", analysis.getComponent().getClassName());
        assertEquals("101", analysis.getStringExtra("lottoType"));
        // The tickets extra is JSON holding the picked reds as two-digit strings.
        assertTrue(analysis.getStringExtra("tickets").contains("\"red\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\",\"07\"]"));

        // clearing the picks zeroes the price
        normal.findViewById(R.id.clearButton).performClick();
        assertEquals("0注", ((TextView) normal.findViewById(R.id.unitText)).getText().toString());
    }

    @Test
    public void randomPicksMakeTheChosenNumberOfGroups() throws Exception {
        ARouter.getInstance().build("/lottoTool/selectNumTool").withString("lottoType", "101").navigation();
        LottoSelectNumberActivity activity = Robolectric.buildActivity(LottoSelectNumberActivity.class, Routes.nextStarted()).setup().visible().get();
        idle(10);
        View random = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each top fragment's children are searched. A later match replaces an earlier one,
            // and a null result leaves random unchanged.
            Fragment child = page(f.getChildFragmentManager(), RandomSelectNumberFragment.class);
            if (child != null) random = child.getView();
        }
        // by default five groups of 6 reds and 1 blue
        assertEquals("机选5组", ((TextView) random.findViewById(R.id.tvGroupNum)).getText().toString());
        random.findViewById(R.id.tvCreateRandom).performClick();
        // One row per group: 5 groups make 5 bets, and at 2 yuan each that is 10 yuan.
        assertEquals(5, ((RecyclerView) random.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("5注", ((TextView) random.findViewById(R.id.unitText)).getText().toString());
        assertEquals("10元", ((TextView) random.findViewById(R.id.moneyText)).getText().toString());
    }

    @Test
    public void shrinkPicksInTheDialogFiltersByTheChosenConditionAndOpensTheResult() throws Exception {
        // the server answers only the picks and the condition that the page posts
        putGateway("ssFilter&xhType=1&reds=01,02,03,04,05,06,07&blues=01&hzws=3", "\"filterBeforeCount\":\"7\",\"filterAfterCount\":\"2\",\"data\":["
                + "{\"qqs\":\"01,02,03,04,05,06\",\"hqs\":\"01\"},{\"qqs\":\"01,02,03,04,05,07\",\"hqs\":\"01\"}]");
        // A one-element array carries the shrink page out of the helper alongside the dialog it
        // returns.
        LottoShrinkFragment[] page = new LottoShrinkFragment[1];
        DialogFragment dialog = openShrinkNumberDialog(page);
        View fuShi = page(dialog.getChildFragmentManager(), FuShiSelectNumberFragment.class).getView();
        // Positions 0 to 6 on the red panel are 01 to 07, and position 0 on the blue panel is 01.
        // These match the reds and blues in the registered ssFilter key.
        pick(fuShi.findViewById(R.id.ballsTwo), 0, 1, 2, 3, 4, 5, 6);
        pick(fuShi.findViewById(R.id.ballsOne), 0);
        fuShi.findViewById(R.id.clearOrConfirm).findViewById(R.id.confirmText).performClick();
        idle(3);
        // A complete pick closes the dialog after the confirm tap.
        assertFalse(dialog.isAdded());
        View shrink = page[0].getView();
        assertEquals("修改号码", ((TextView) shrink.findViewById(R.id.selectedNumberResult).findViewById(R.id.textView1)).getText().toString());

        // the second condition (sum's last digit): choose 3
        laidOut(shrink.findViewById(R.id.shrinkCondition).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(3);
        // The condition dialog is looked up by its tag in the shrink page's child fragments.
        DialogFragment condition = (DialogFragment) page[0].getChildFragmentManager().findFragmentByTag("ShrinkConditionDialogFragment");
        // Position 3 is the digit 3, which must reach the server as hzws=3 for the registered
        // answer to match.
        laidOut(condition.getDialog().findViewById(R.id.rv)).findViewHolderForAdapterPosition(3).itemView.performClick();
        condition.getDialog().findViewById(R.id.numberOnlyView).findViewById(R.id.confirmText).performClick();
        idle(3);

        shrink.findViewById(R.id.shrinkButton).performClick();
        Intent intent = Routes.nextStarted();
        assertEquals(LottoShrinkResultActivity.class.getName(), intent.getComponent().getClassName());
        // The count before filtering comes from filterBeforeCount, which is 7. That equals 7 reds
        // choose 6 times 1 blue.
        assertEquals(7, intent.getIntExtra("KEY_LOTTO_BEFORE_SHRINK", 0));
        LottoShrinkResultActivity result = Robolectric.buildActivity(LottoShrinkResultActivity.class, intent).setup().get();
        idle(5);
        RecyclerView list = laidOut(result.findViewById(R.id.recyclerView));
        // The server returned two groups, so the list holds at least those two rows.
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertEquals("过滤结果", ((TextView) result.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theShrinkResultHeaderShowsItsTitleAndCountsInTheirOwnViews() {
        LottoShrinkViewRvHeader header = new LottoShrinkViewRvHeader(RuntimeEnvironment.getApplication());
        // config(7, 2) gives 7 − 2 = 5 filtered out, as the count text shows.
        header.config(7, 2);
        assertEquals("- 过滤后 -", ((TextView) header.findViewById(R.id.title_text)).getText().toString());
        assertEquals("过滤前7注，过滤后2注，共过滤掉5注", ((TextView) header.findViewById(R.id.count_text)).getText().toString());
    }

    @Test
    public void danTuoPicksKeepDanAndTuoApartAndAreHandedBack() throws Exception {
        LottoShrinkFragment[] page = new LottoShrinkFragment[1];
        DialogFragment dialog = openShrinkNumberDialog(page);
        ((ViewPager) dialog.getDialog().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(3);
        View danTuo = page(dialog.getChildFragmentManager(), DanTuoSelectNumberFragment.class).getView();
        View reds = danTuo.findViewById(R.id.ballsTwo);
        View confirm = danTuo.findViewById(R.id.clearOrConfirm).findViewById(R.id.confirmText);
        // Dan reds 01 and 02 are picked first.
        pick(reds.findViewById(R.id.firstBallsView), 0, 1);
        // 02 as a tuo ball leaves the dan balls
        pick(reds.findViewById(R.id.secondBallsView), 1, 2, 3, 4, 5);
        // no blue yet: nothing is handed back
        confirm.performClick();
        idle(3);
        // Without a blue, the confirm tap keeps the dialog open.
        assertTrue(dialog.isAdded());
        // The blue dan ball 01 completes the pick, and the next confirm closes the dialog.
        pick(danTuo.findViewById(R.id.ballsOne).findViewById(R.id.firstBallsView), 0);
        confirm.performClick();
        idle(3);
        assertFalse(dialog.isAdded());
        // The page hands the dialog's picks back through its selected-number view.
        LottoTypeAndGroupBallList picks = ((LottoSelectedNumberResultView) page[0].getView().findViewById(R.id.selectedNumberResult)).getSelectedBean();
        assertFalse(picks.isFuShi());
        assertEquals(Arrays.asList("01"), picks.getDanTuoBean().getDan().getRed());
        assertEquals(Arrays.asList("01"), picks.getDanTuoBean().getDan().getBlue());
        assertEquals(Arrays.asList("02", "03", "04", "05", "06"), picks.getDanTuoBean().getTuo().getRed());
    }

    @Test
    public void shrinkReportsAnEmptyResultAndAServerError() throws Exception {
        // The filter answers with no groups and an after-count of 0.
        putGateway("ssFilter", "\"filterBeforeCount\":\"28\",\"filterAfterCount\":\"0\",\"data\":[]");
        LottoTypeAndGroupBallList picks = new LottoTypeAndGroupBallList(true, true,
                new GroupBallRedBlueListBean(Arrays.asList("01", "02", "03", "04", "05", "06", "07"), Arrays.asList("09")),
                null, null, null);
        List<String> answers = new ArrayList<>();
        OnShrinkResultListener listener = new OnShrinkResultListener() {
            @Override
            public void onSuccess(int count, int total, List<GroupBallRedBlueListBean> list) {
                answers.add("ok");
            }

            @Override
            public void onFail(String msg) {
                answers.add(msg);
            }
        };
        // The biz is called directly with an empty condition map, and its result reaches the
        // listener.
        new GetShrinkNumberBiz(RuntimeEnvironment.getApplication(), picks, new HashMap<>(), listener).getShrinkNumber();
        waitFor(() -> !answers.isEmpty());
        // An empty filter result is reported through onFail with advice text, not through
        // onSuccess.
        assertEquals("过滤结果为空\n建议您修改过滤条件重新过滤", answers.get(0));

        // A non-zero status code also goes to onFail, and the server's msg is passed on as it is.
        server.putBody(GATEWAY + "?cat1=ssFilter", "{\"result\":{\"status\":{\"code\":1001,\"msg\":\"条件错误\"}}}");
        new GetShrinkNumberBiz(RuntimeEnvironment.getApplication(), picks, new HashMap<>(), listener).getShrinkNumber();
        waitFor(() -> answers.size() > 1);
        assertEquals("条件错误", answers.get(1));
    }

    @Test
    public void drawInfoThatFailsToLoadIsReportedAsAFailure() throws Exception {
        // An HTTP 500 on the draw info must produce exactly one callback, the failure one.
        server.putHttpError("/api/szc/open_info", 500);
        List<String> answers = new ArrayList<>();
        new GetGameOpenInfoBiz(RuntimeEnvironment.getApplication(), new GameOpenInfoListener() {
            @Override
            public void getOpenInfoSuccess(GameOpenInfoBean openInfo) {
                answers.add("success");
            }

            @Override
            public void getOpenInfoFail() {
                answers.add("fail");
            }
        }).getGameOpenInfo("101", "");
        waitFor(() -> !answers.isEmpty());
        assertEquals(Arrays.asList("fail"), answers);
    }

    @Test
    public void rotationMatrixSendsTheRedsToTheServerAndShowsTheSavings() throws Exception {
        // The matrix query carries the eight picked reds as nos.
        String matrix = "/api/szc/matrix?lottoType=101&nos=01,02,03,04,05,06,07,08";
        server.put(matrix, "[]");
        ARouter.getInstance().build("/lottoTool/rotationMatrixTool").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(RotationMatrixActivity.class.getName(), intent.getComponent().getClassName());
        RotationMatrixActivity activity = Robolectric.buildActivity(RotationMatrixActivity.class, intent).setup().visible().get();
        idle(5);
        View page = page(activity.getSupportFragmentManager(), MatrixSelectNumberFragment.class).getView();
        // Reds 01 to 08 are at positions 0 to 7, and blue position 8 is 09.
        pick(page.findViewById(R.id.secondBallsView), 0, 1, 2, 3, 4, 5, 6, 7);
        pick(page.findViewById(R.id.firstBallsView), 8);
        // 8 reds choose 6 with one blue gives 28 bets.
        assertEquals("28注", ((TextView) page.findViewById(R.id.unitText)).getText().toString());

        // no groups from the server: nothing opens
        page.findViewById(R.id.confirmButton).performClick();
        // The test waits until the matrix request is recorded, then idles so any reaction to the
        // empty answer would have run before the check.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/api/szc/matrix")));
        idle(20);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a group without reds is left out; each group gets the chosen blue
        server.put(matrix, "[{\"reds\":\"01,02,03,04,05,06\",\"blues\":\"\",\"status\":\"1\"},"
                + "{\"reds\":\"\",\"blues\":\"\",\"status\":\"1\"},{\"reds\":\"03,04,05,06,07,08\",\"blues\":\"\",\"status\":\"1\"}]");
        page.findViewById(R.id.confirmButton).performClick();
        Intent analysis = Routes.nextStarted();
        assertEquals(LottoNumberAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertTrue(analysis.getStringExtra("tickets").contains("{\"red\":[\"03\",\"04\",\"05\",\"06\",\"07\",\"08\"],\"blue\":[\"09\"]}"));
        LottoNumberAnalysisActivity result = analysis(analysis);
        assertEquals("旋转矩阵结果", ((TextView) result.findViewById(R.id.title)).getText().toString());
        // The full pick is 28 bets at 2 yuan each, which is 56 yuan.
        assertEquals("本次选号，共28注，56元", ((TextView) result.findViewById(R.id.unitInfoView)).getText().toString());
        // The two kept groups cost 4 yuan, so 56 − 4 = 52 yuan is saved.
        assertEquals("共2注，4元，为您节省52元", ((TextView) result.findViewById(R.id.matrixInfoView)).getText().toString());
    }

    @Test
    public void historyFollowCountsTheDrawsThatFollowTheChosenNumber() throws Exception {
        // newest first: the draw after 2024001 is 2024002, and so on
        putGateway("historyGs", "\"data\":[{\"issueNo\":\"2024004\",\"redResults\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\"],\"blueResults\":[\"01\"]},"
                + "{\"issueNo\":\"2024003\",\"redResults\":[\"07\",\"08\",\"09\",\"10\",\"11\",\"12\"],\"blueResults\":[\"02\"]},"
                + "{\"issueNo\":\"2024002\",\"redResults\":[\"01\",\"13\",\"14\",\"15\",\"16\",\"17\"],\"blueResults\":[\"03\"]},"
                + "{\"issueNo\":\"2024001\",\"redResults\":[\"20\",\"21\",\"22\",\"23\",\"24\",\"25\"],\"blueResults\":[\"04\"]},"
                + "{\"issueNo\":\"2023150\",\"redResults\":[\"01\",\"26\",\"27\",\"28\",\"29\",\"30\"],\"blueResults\":[\"05\"]}]");
        // The history follow tool opens for lottoType 101.
        ARouter.getInstance().build("/lottoTool/HistoryFollowTool").withString("lottoType", "101").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(LottoHistoryFollowActivity.class.getName(), intent.getComponent().getClassName());
        LottoHistoryFollowActivity activity = Robolectric.buildActivity(LottoHistoryFollowActivity.class, intent).setup().visible().get();
        View[] red = new View[1];
        // The red-ball page of this lottery is found by simple class name, with isRedKey and
        // KEY_IS_SSQ both true in its arguments.
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child.getClass().getSimpleName().equals("RedOrBlueBallHistoryFollowFragment") && child.getView() != null
                            && Boolean.TRUE.equals(child.getArguments().getBoolean("isRedKey")) && child.getArguments().getBoolean("KEY_IS_SSQ")) {
                        red[0] = child.getView();
                    }
                }
            }
            return red[0] != null;
        });
        assertNotNull(red[0]);
        RecyclerView balls = laidOut(red[0].findViewById(R.id.rv));
        assertEquals(33, balls.getAdapter().getItemCount());
        balls.findViewHolderForAdapterPosition(0).itemView.performClick();   // red 01
        // Tapping the money text starts the follow search for the picked ball.
        red[0].findViewById(R.id.moneyText).performClick();
        idle(3);
        // 01 came in 2024004 (current, not counted), 2024002 (followed by 2024003) and 2023150
        // (followed by 2024001, but the last stored draw is left out of the search)
        assertEquals(View.VISIBLE, red[0].findViewById(R.id.historyPrizeResult).getVisibility());
        View statistics = red[0].findViewById(R.id.followStatisticsBlue);
        assertEquals(View.VISIBLE, statistics.getVisibility());
        assertEquals("红球跟随号统计", ((TextView) statistics.findViewById(R.id.titleView)).getText().toString());

        // sorted by count, 07 (the first number of the following draw) leads; its bar opens the detail
        statistics.findViewById(R.id.sortByValueView).performClick();
        // After sorting by count, the first bar is 07, and tapping it opens the follow detail.
        laidOut(statistics.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Routes.nextStarted();
        assertEquals(LottoHistoryFollowDetailActivity.class.getName(), detail.getComponent().getClassName());
        LottoHistoryFollowDetailActivity page = Robolectric.buildActivity(LottoHistoryFollowDetailActivity.class, detail).setup().get();
        // 07 followed 01 once, in the draw after 2024002.
        assertEquals("- 07跟随01 的历史跟随详情,共1次 -", ((TextView) page.findViewById(R.id.emptyText)).getText().toString());
    }

    /**
     * Builds the analysis activity and lays its list out with a height of up to 20000, so every
     * row is bound.
     */
    private LottoNumberAnalysisActivity analysis(Intent intent) throws InterruptedException {
        LottoNumberAnalysisActivity activity = Robolectric.buildActivity(LottoNumberAnalysisActivity.class, intent).setup().get();
        idle(5);
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return activity;
    }

    @Test
    public void numberAnalysisPricesTheTicketsAndShowsTheirHistoryAndOmissions() throws Exception {
        // Reports 100 past draws and one prize entry, which the history text and first list show.
        putGateway("historyOpenStats", "\"historyOpenTotalCount\":\"100\",\"data\":[{\"latestOpenIssueNo\":\"2024001\",\"prizeLevel\":\"6\","
                + "\"prizeLevelDesc\":\"六等奖\",\"prizeCount\":\"3\",\"latestOpenRedResult\":[\"01\",\"02\"],\"latestOpenBlueResult\":[\"07\"]}]");
        // the omissions of every ball: only the chosen ones are shown, in number order
        server.put("/api/szc/omission?lottoType=101", "{\"red\":[{\"number\":\"07\",\"curYl\":\"3\"},{\"number\":\"01\",\"curYl\":\"5\"},"
                + "{\"number\":\"20\",\"curYl\":\"9\"}],\"blue\":[{\"number\":\"02\",\"curYl\":\"1\"},{\"number\":\"16\",\"curYl\":\"8\"}]}");
        // The intent is built by hand with one group of 7 reds and 2 blues.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LottoNumberAnalysisActivity.class)
                .putExtra("lottoType", "101")
                .putExtra("tickets", "[{\"red\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\",\"07\"],\"blue\":[\"01\",\"02\"]}]");
        LottoNumberAnalysisActivity plain = analysis(intent);
        assertEquals("已选号码分析", ((TextView) plain.findViewById(R.id.title)).getText().toString());
        // One group of 7 reds choose 6 times 2 blues makes 14 bets, which is 28 yuan.
        assertEquals("已选号码（1组），共14注，28元", ((TextView) plain.findViewById(R.id.selectedInfoView)).getText().toString());

        // The omission list and the history text come from separate requests, so the test waits
        // for both.
        waitFor(() -> ((RecyclerView) plain.findViewById(R.id.secondList)).getAdapter().getItemCount() > 0
                && ((TextView) plain.findViewById(R.id.textView1)).length() > 0);
        assertEquals("您的号码在最近100次开奖中，中奖情况如下", ((TextView) plain.findViewById(R.id.textView1)).getText().toString());
        RecyclerView reds = plain.findViewById(R.id.secondList);
        // Of the red omissions 07, 01 and 20, only the picked 01 and 07 are shown, with 01 first.
        assertEquals(2, reds.getAdapter().getItemCount());
        assertEquals("01", ((NumberAndYLBean) ((BaseQuickAdapter<?, ?>) reds.getAdapter()).getItem(0)).getNumber());
        // Of the blue omissions 02 and 16, only the picked 02 is shown.
        assertEquals(1, ((RecyclerView) plain.findViewById(R.id.firstList)).getAdapter().getItemCount());
    }
}
