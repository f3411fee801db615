package com.sina.lottery.gai.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.entity.GroupBallRedBlueListBean;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.lotto.handle.GetMatrixBiz;
import com.sina.lottery.gai.lotto.handle.GetShrinkNumberBiz;
import com.sina.lottery.gai.lotto.handle.OnGetBallGroupListener;
import com.sina.lottery.gai.lotto.handle.OnShrinkResultListener;
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList;
import com.sina.lottery.gai.lotto.lotto_pic_detect.LottoPicCheckBiz;
import com.sina.lottery.gai.lotto.lotto_pic_detect.PicCheckListener;
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.LottoPicCheckResultBean;
import com.sina.lottery.gai.lotto.ui.LottoHelpSelectToolActivity;
import com.sina.lottery.gai.lotto.ui.LottoHistoryFollowActivity;
import com.sina.lottery.gai.lotto.ui.LottoNumberAnalysisActivity;
import com.sina.lottery.gai.lotto.ui.LottoSelectNumberActivity;
import com.sina.lottery.gai.lotto.ui.LottoShrinkResultActivity;
import com.sina.lottery.gai.lotto.utils.DataRepository;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The number-lottery tools (/lottoTool/*) on the app's own start, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoToolScreensTest {
    private static final String GATEWAY = "/gateway/index/entry";

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        server.clear();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A gateway answer (the stand-in merges posted forms into object data, so list answers are given whole). */
    private void putGateway(String cat1, String resultFields) {
        server.putBody(GATEWAY + "?cat1=" + cat1, "{\"result\":{\"status\":{\"code\":0,\"msg\":\"\"}," + resultFields + "}}");
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    @Test
    public void helpSelectToolListsTheToolsOfEachLottery() throws Exception {
        server.put("/api/szc/select_tools", "[{\"gameType\":\"all\",\"gameTypeCn\":\"全部\",\"items\":[]},"
                + "{\"gameType\":\"101\",\"gameTypeCn\":\"双色球\",\"items\":[{\"name\":\"选号\",\"openRoute\":\"/lottoTool/selectNumTool\"}]},"
                + "{\"gameType\":\"201\",\"gameTypeCn\":\"大乐透\",\"items\":[{\"name\":\"缩水\",\"openRoute\":\"/lottoTool/shrinkFilterationTool\"}]}]");
        ARouter.getInstance().build("/lottoTool/DigitalTools").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(LottoHelpSelectToolActivity.class.getName(), intent.getComponent().getClassName());

        LottoHelpSelectToolActivity activity = Robolectric.buildActivity(LottoHelpSelectToolActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("大乐透", pager.getAdapter().getPageTitle(2));
        assertEquals("数字彩工具箱", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // the "all" page lists the other two lotteries
        idle(5);
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));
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
        View redPanel = normal.findViewById(R.id.secondBallsView);
        View bluePanel = normal.findViewById(R.id.firstBallsView);
        RecyclerView reds = laidOut(redPanel.findViewById(R.id.rv));
        RecyclerView blues = laidOut(bluePanel.findViewById(R.id.rv));
        assertEquals(33, reds.getAdapter().getItemCount());
        assertEquals(16, blues.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            laidOut(reds).findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        laidOut(blues).findViewHolderForAdapterPosition(0).itemView.performClick();
        laidOut(blues).findViewHolderForAdapterPosition(1).itemView.performClick();
        // 7 reds choose 6 times 2 blues choose 1: 14 bets of 2 yuan
        assertEquals("14注", ((TextView) normal.findViewById(R.id.unitText)).getText().toString());
        assertEquals("28元", ((TextView) normal.findViewById(R.id.moneyText)).getText().toString());

        normal.findViewById(R.id.confirmButton).performClick();
        Intent analysis = Routes.nextStarted();
        assertEquals("com.sina.lottery.gai.lotto.ui.LottoNumberAnalysisActivity", analysis.getComponent().getClassName());
        assertEquals("101", analysis.getStringExtra("lottoType"));
        assertTrue(analysis.getStringExtra("tickets").contains("\"red\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\",\"07\"]"));

        // clearing the picks zeroes the price
        normal.findViewById(R.id.clearButton).performClick();
        assertEquals("0注", ((TextView) normal.findViewById(R.id.unitText)).getText().toString());
    }

    @Test
    public void shrinkFiltersOnTheServerAndTheResultScreenListsTheGroups() throws Exception {
        putGateway("ssFilter", "\"filterBeforeCount\":\"28\",\"filterAfterCount\":\"2\",\"data\":["
                + "{\"qqs\":\"01,02,03,04,05,06\",\"hqs\":\"09\"},{\"qqs\":\"01,02,03,04,05,07\",\"hqs\":\"09\"}]");
        LottoTypeAndGroupBallList picks = new LottoTypeAndGroupBallList(true, true,
                new GroupBallRedBlueListBean(Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08"), Arrays.asList("09")),
                null, null, null);
        Map<String, String> conditions = new HashMap<>();
        conditions.put("hz", "100-120");
        List<Object> answers = new ArrayList<>();
        new GetShrinkNumberBiz(RuntimeEnvironment.getApplication(), picks, conditions, new OnShrinkResultListener() {
            @Override
            public void onSuccess(int count, int total, List<GroupBallRedBlueListBean> list) {
                answers.add(count + "/" + total);
                answers.add(list);
            }

            @Override
            public void onFail(String msg) {
                answers.add(msg);
            }
        }).getShrinkNumber();
        waitFor(() -> !answers.isEmpty());
        assertEquals("28/2", answers.get(0));
        @SuppressWarnings("unchecked")
        List<GroupBallRedBlueListBean> groups = (List<GroupBallRedBlueListBean>) answers.get(1);
        assertEquals(Arrays.asList("01", "02", "03", "04", "05", "07"), groups.get(1).getRed());

        DataRepository.INSTANCE.putDataGroupBall(groups);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LottoShrinkResultActivity.class)
                .putExtra("KEY_IS_SSQ", true).putExtra("KEY_LOTTO_BEFORE_SHRINK", 28).putExtra("KEY_LOTTO_AFTER_SHRINK", 2);
        LottoShrinkResultActivity result = Robolectric.buildActivity(LottoShrinkResultActivity.class, intent).setup().get();
        idle(5);
        RecyclerView list = laidOut(result.findViewById(R.id.recyclerView));
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertEquals("过滤结果", ((TextView) result.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void shrinkReportsAnEmptyResultAndAServerError() throws Exception {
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
        new GetShrinkNumberBiz(RuntimeEnvironment.getApplication(), picks, new HashMap<>(), listener).getShrinkNumber();
        waitFor(() -> !answers.isEmpty());
        assertEquals("过滤结果为空\n建议您修改过滤条件重新过滤", answers.get(0));

        server.putBody(GATEWAY + "?cat1=ssFilter", "{\"result\":{\"status\":{\"code\":1001,\"msg\":\"条件错误\"}}}");
        new GetShrinkNumberBiz(RuntimeEnvironment.getApplication(), picks, new HashMap<>(), listener).getShrinkNumber();
        waitFor(() -> answers.size() > 1);
        assertEquals("条件错误", answers.get(1));
    }

    @Test
    public void rotationMatrixGivesTheServersGroupsWithTheChosenBlues() throws Exception {
        server.put("/api/szc/matrix?lottoType=101&nos=01,02,03,04,05,06,07,08", "[{\"reds\":\"01,02,03,04,05,06\",\"blues\":\"\",\"status\":\"1\"},"
                + "{\"reds\":\"\",\"blues\":\"\",\"status\":\"1\"},{\"reds\":\"03,04,05,06,07,08\",\"blues\":\"\",\"status\":\"1\"}]");
        List<Object> answers = new ArrayList<>();
        OnGetBallGroupListener listener = new OnGetBallGroupListener() {
            @Override
            public void onSuccess(List<GroupBallRedBlueListBean> list) {
                answers.add(list);
            }

            @Override
            public void onFail() {
                answers.add("fail");
            }
        };
        new GetMatrixBiz(RuntimeEnvironment.getApplication(), Arrays.asList("09"), listener)
                .getMatrixInfo("101", new ArrayList<>(Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08")));
        waitFor(() -> !answers.isEmpty());
        @SuppressWarnings("unchecked")
        List<GroupBallRedBlueListBean> groups = (List<GroupBallRedBlueListBean>) answers.get(0);
        // the group without reds is left out; every group gets the chosen blues
        assertEquals(2, groups.size());
        assertEquals(Arrays.asList("03", "04", "05", "06", "07", "08"), groups.get(1).getRed());
        assertEquals(Arrays.asList("09"), groups.get(1).getBlue());

        server.put("/api/szc/matrix?lottoType=101&nos=01,02,03,04,05,06,07,08", "[]");
        new GetMatrixBiz(RuntimeEnvironment.getApplication(), Arrays.asList("09"), listener)
                .getMatrixInfo("101", new ArrayList<>(Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08")));
        waitFor(() -> answers.size() > 1);
        assertEquals("fail", answers.get(1));
    }

    @Test
    public void historyFollowCountsTheDrawsThatFollowTheChosenNumber() throws Exception {
        // newest first: the draw after 2024001 is 2024002, and so on
        putGateway("historyGs", "\"data\":[{\"issueNo\":\"2024004\",\"redResults\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\"],\"blueResults\":[\"01\"]},"
                + "{\"issueNo\":\"2024003\",\"redResults\":[\"07\",\"08\",\"09\",\"10\",\"11\",\"12\"],\"blueResults\":[\"02\"]},"
                + "{\"issueNo\":\"2024002\",\"redResults\":[\"01\",\"13\",\"14\",\"15\",\"16\",\"17\"],\"blueResults\":[\"03\"]},"
                + "{\"issueNo\":\"2024001\",\"redResults\":[\"20\",\"21\",\"22\",\"23\",\"24\",\"25\"],\"blueResults\":[\"04\"]},"
                + "{\"issueNo\":\"2023150\",\"redResults\":[\"01\",\"26\",\"27\",\"28\",\"29\",\"30\"],\"blueResults\":[\"05\"]}]");
        ARouter.getInstance().build("/lottoTool/HistoryFollowTool").withString("lottoType", "101").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(LottoHistoryFollowActivity.class.getName(), intent.getComponent().getClassName());
        LottoHistoryFollowActivity activity = Robolectric.buildActivity(LottoHistoryFollowActivity.class, intent).setup().visible().get();
        View[] red = new View[1];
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
        red[0].findViewById(R.id.moneyText).performClick();
        idle(3);
        // 01 came in 2024004 (current, not counted), 2024002 (followed by 2024003) and 2023150
        // (followed by 2024001, but the last stored draw is left out of the search)
        assertEquals(View.VISIBLE, red[0].findViewById(R.id.historyPrizeResult).getVisibility());
        View statistics = red[0].findViewById(R.id.followStatisticsBlue);
        assertEquals(View.VISIBLE, statistics.getVisibility());
        assertEquals("红球跟随号统计", ((TextView) statistics.findViewById(R.id.titleView)).getText().toString());
    }

    private LottoNumberAnalysisActivity analysis(Intent intent) throws InterruptedException {
        LottoNumberAnalysisActivity activity = Robolectric.buildActivity(LottoNumberAnalysisActivity.class, intent).setup().get();
        idle(3);
        laidOut(activity.findViewById(R.id.recyclerView));
        return activity;
    }

    @Test
    public void numberAnalysisPricesTheTicketsAndTheMatrixSavings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LottoNumberAnalysisActivity.class)
                .putExtra("lottoType", "101")
                .putExtra("tickets", "[{\"red\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\",\"07\"],\"blue\":[\"01\",\"02\"]}]");
        LottoNumberAnalysisActivity plain = analysis(intent);
        assertEquals("已选号码分析", ((TextView) plain.findViewById(R.id.title)).getText().toString());
        assertEquals("已选号码（1组），共14注，28元", ((TextView) plain.findViewById(R.id.selectedInfoView)).getText().toString());

        intent = new Intent(RuntimeEnvironment.getApplication(), LottoNumberAnalysisActivity.class)
                .putExtra("lottoType", "101").putExtra("KEY_IS_MATRIX", true).putExtra("KEY_BEFORE_MATRIX_UNIT", 28)
                .putExtra("tickets", "[{\"red\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\"],\"blue\":[\"09\"]},"
                        + "{\"red\":[\"03\",\"04\",\"05\",\"06\",\"07\",\"08\"],\"blue\":[\"09\"]}]");
        LottoNumberAnalysisActivity matrix = analysis(intent);
        assertEquals("旋转矩阵结果", ((TextView) matrix.findViewById(R.id.title)).getText().toString());
        assertEquals("本次选号，共28注，56元", ((TextView) matrix.findViewById(R.id.unitInfoView)).getText().toString());
        assertEquals("共2注，4元，为您节省52元", ((TextView) matrix.findViewById(R.id.matrixInfoView)).getText().toString());
    }
}
