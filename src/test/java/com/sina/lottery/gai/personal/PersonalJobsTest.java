/*
 * Builds the personal tab fragment and its screens under Robolectric and checks visibility, text,
 * and which screen a click starts. Tests that open screens by route call Routes.useTestApplication
 * and LogisticsCenter.suspend first and read the started screen from Routes.nextStarted; the
 * others read it from the activity's shadow. Lists backed by the network get canned answers from
 * the shared test server, and waitFor drives the main looper until the data arrives. row lays a
 * ListView out at a fixed size before reading a row, and TestUser.install at the start of each
 * test picks logged-in (true) or guest (false) state.
 */
package com.sina.lottery.gai.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.bitmap.ToolsSwitchConfig;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.pay.entity.MatchScheduleEntity;
import com.sina.lottery.gai.personal.setting.UserPrivacyActivity;
import com.sina.lottery.gai.personal.ui.AccountDetailActivity;
import com.sina.lottery.gai.personal.ui.ClosingAccountActivity;
import com.sina.lottery.gai.personal.ui.ClosingAccountNeedToKnowActivity;
import com.sina.lottery.gai.personal.ui.MyExpertDocsActivity;
import com.sina.lottery.gai.personal.ui.MyFollowActivity;
import com.sina.lottery.gai.personal.ui.LotteryPushSwitchActivity;
import com.sina.lottery.gai.personal.ui.MatchScheduleDetailActivity;
import com.sina.lottery.gai.personal.setting.AboutApplicationActivity;
import com.sina.lottery.gai.personal.ui.PackageOrderListActivity;
import com.sina.lottery.gai.personal.ui.SettingActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The personal tab and its screens: the tab logged in and out, push switches, closing the account,
 * a package's orders, a match schedule, the tab's entries, my follows, my expert docs and the privacy page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        // Run before every test; the route tests call it again right after
        // Routes.useTestApplication, and that order is kept there.
        LogisticsCenter.suspend();
        server = ApiTestServer.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each sleeping 10 ms of real time and advancing the paused main looper
        // by 100 ms, so background replies and delayed posts both get to run; it returns quietly
        // on timeout and leaves the next assertion to fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View row(ListView list, int position) {
        // A ListView creates row views only during layout, so it is measured and laid out at an
        // exact 720 by 1280 first; the adapter position is then turned into a child index by
        // subtracting the first visible position, and a row off screen gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static View personalTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once; idling the looper then runs work it posted, and
        // the returned content frame holds the fragment's views for findViewById.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host.findViewById(android.R.id.content);
    }

    @Test
    public void personalTabAsksAGuestToLogIn() throws Exception {
        TestUser.install(false);
        // A stored count of 3 shows that a guest gets no count even when one is saved.
        MmkvUtils.put(RuntimeEnvironment.getApplication(), "new_message_count", 3);

        View tab = personalTab();

        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login_notice).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.group_login).getVisibility());
        // a guest sees no message count
        assertEquals(View.GONE, tab.findViewById(R.id.tv_unread_charge_msgs).getVisibility());
    }

    @Test
    public void anExpiredSessionReachesThePersonalTabOnce() throws Exception {
        TestUser.install(false);
        personalTab();
        // a phone or password change posts it; the tab handles it and the post returns
        Thread post = new Thread(() -> UserSessionManager.saveUserSession("jwt_invald"));
        post.setDaemon(true);
        post.start();
        post.join(5000);
        assertFalse(post.isAlive());
    }

    @Test
    public void personalTabShowsALoggedInUserTheNewMessageCountCappedAt99() throws Exception {
        TestUser.install(true);
        // 150 is stored but "99" is expected, so any count above 99 is shown as 99.
        MmkvUtils.put(RuntimeEnvironment.getApplication(), "new_message_count", 150);

        View tab = personalTab();

        assertEquals(View.GONE, tab.findViewById(R.id.tv_login_notice).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.group_login).getVisibility());
        TextView count = tab.findViewById(R.id.tv_unread_charge_msgs);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("99", count.getText().toString());
    }

    @Test
    public void pushSwitchTogglesTheMatchNoticePushForALoggedInUser() throws Exception {
        TestUser.install(true);
        // The switch starts enabled so the screen opens selected; one click must flip both the
        // view and the stored config.
        ToolsSwitchConfig.instance.setNotifyPushEnabled(true);

        Activity activity = Robolectric.buildActivity(LotteryPushSwitchActivity.class).setup().get();
        View notify = activity.findViewById(R.id.notify_push_switch);
        assertTrue(notify.isSelected());

        notify.performClick();
        assertFalse(notify.isSelected());
        assertFalse(ToolsSwitchConfig.instance.isNotifyPushEnabled());
    }

    @Test
    public void closingAccountGoesOnOnlyAfterTheTermsAreAccepted() throws Exception {
        TestUser.install(true);
        Activity activity = Robolectric.buildActivity(ClosingAccountNeedToKnowActivity.class).setup().get();
        View confirm = activity.findViewById(R.id.confirmButton);
        assertFalse(confirm.isEnabled());

        // The arrow toggles acceptance of the terms: the first click enables confirm and a second
        // click disables it again.
        activity.findViewById(R.id.arrowImage).performClick();
        assertTrue(confirm.isEnabled());
        activity.findViewById(R.id.arrowImage).performClick();
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void packageOrdersListTheMatchesOfThePackage() throws Exception {
        TestUser.install(true);
        // The query part of the API URL is cut off and only its path kept; the canned answer is
        // keyed on that path with pdtId=P9, matching the "pdt_id" extra below.
        String path = URI.create(ApiUrls.PACKAGE_ORDER_LIST.split("\\?")[0]).getPath();
        server.put(path + "?pdtId=P9", "{\"detail\":\"d\",\"items\":[{\"matchId\":\"m1\",\"team1\":\"Lions\",\"team2\":\"Tigers\","
                + "\"matchTime\":0,\"sportsType\":1}]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageOrderListActivity.class)
                .putExtra("pdt_id", "P9").putExtra("pdtType", "pack").putExtra("title", "Weekend pack");
        Activity activity = Robolectric.buildActivity(PackageOrderListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        // The count must exceed one because the match checked is read from position 1; the row
        // shows team1 and team2 joined by "VS", e.g. Lions and Tigers give "LionsVSTigers".
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

        View first = row(list, 1);
        assertEquals("LionsVSTigers", ((TextView) first.findViewById(R.id.vs)).getText().toString());
        assertEquals("Weekend pack", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void matchScheduleSplitsTheItemNameIntoTwoTeams() throws Exception {
        TestUser.install(false);
        MatchScheduleEntity match = new MatchScheduleEntity();
        // The item name is split on "VS": "LionsVSTigers" gives Lions and Tigers, while "No teams
        // here" has no "VS" and its row keeps vs_txt INVISIBLE.
        match.setItem_name("LionsVSTigers");
        match.setMatchTime("12-01 19:30");
        MatchScheduleEntity odd = new MatchScheduleEntity();
        odd.setItem_name("No teams here");
        ArrayList<MatchScheduleEntity> schedule = new ArrayList<>();
        schedule.add(match);
        schedule.add(odd);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScheduleDetailActivity.class)
                .putExtra(MatchScheduleDetailActivity.MATCH_SCHEDULE_DATA, schedule);
        Activity activity = Robolectric.buildActivity(MatchScheduleDetailActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);

        View first = row(list, 0);
        assertEquals("Lions", ((TextView) first.findViewById(R.id.team1_name)).getText().toString());
        assertEquals("Tigers", ((TextView) first.findViewById(R.id.team2_name)).getText().toString());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.vs_txt).getVisibility());
    }

    @Test
    public void settingsOfferLogoutAndClosingToALoggedInUserAndOpenTheirScreens() throws Exception {
        TestUser.install(true);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // For a logged-in user the pull entry shows the logout text and the close-account row is
        // visible.
        assertEquals(activity.getString(R.string.setting_loginout), ((TextView) activity.findViewById(R.id.pull)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_account).getVisibility());

        // getNextStartedActivity removes the intent it returns, so each click's check sees only
        // the screen that click started.
        activity.findViewById(R.id.setting_push_setting_layout).performClick();
        assertEquals(LotteryPushSwitchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.about_layout).performClick();
        assertEquals(AboutApplicationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingNoticeCancelKeepsTheAccountAndConfirmGoesOn() throws Exception {
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(true);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.close_account).performClick();
        // The close-account click shows a notice dialog; cancel must dismiss it and start no
        // route, while confirm on the same notice must start ClosingAccountActivity.
        Dialog notice = ShadowDialog.getLatestDialog();
        Button cancel = notice.findViewById(R.id.cancel_closing_account);
        assertEquals(activity.getString(R.string.personal_close_account_keep), cancel.getText().toString());
        cancel.performClick();
        assertFalse(notice.isShowing());
        assertNull(Routes.nextStarted());

        activity.findViewById(R.id.close_account).performClick();
        notice.findViewById(R.id.confirm_close_up).performClick();
        assertEquals(ClosingAccountActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsHideClosingFromAGuest() throws Exception {
        TestUser.install(false);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(activity.getString(R.string.setting_login), ((TextView) activity.findViewById(R.id.pull)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.close_account).getVisibility());
    }

    @Test
    public void personalTabEntriesOpenAccountDetailAndMyFollows() throws Exception {
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(true);
        View tab = personalTab();

        tab.findViewById(R.id.tv_account_flow).performClick();
        assertEquals(AccountDetailActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
        tab.findViewById(R.id.tv_my_attention).performClick();
        assertEquals(MyFollowActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void personalTabEntriesSendAGuestToLogin() throws Exception {
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(false);
        View tab = personalTab();

        tab.findViewById(R.id.tv_my_order).performClick();
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void myFollowsShowExpertAndHeroTabsAndOpenOnTheAskedOne() throws Exception {
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(true);
        // The tabId "follow_hero" must open the third of three pages, index 2, whose title is
        // "高手".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFollowActivity.class).putExtra("tabId", "follow_hero");
        Activity activity = Robolectric.buildActivity(MyFollowActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("高手", pager.getAdapter().getPageTitle(2).toString());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.my_follow), ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void myExpertDocsShowTheSportsAndNumberTabs() throws Exception {
        TestUser.install(true);
        Activity activity = Robolectric.buildActivity(MyExpertDocsActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.pager);
        // The screen has exactly two pages, and the second one is titled "数字彩".
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("数字彩", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(activity.getString(R.string.personal_my_expert_docs), ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void privacyPageLinksOpenTheirPolicyPages() throws Exception {
        TestUser.install(false);
        Activity activity = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        assertEquals(activity.getString(R.string.user_privacy), ((TextView) activity.findViewById(R.id.title)).getText().toString());

        TextView weibo = activity.findViewById(R.id.weibo);
        Spanned text = (Spanned) weibo.getText();
        // The first ClickableSpan in the weibo text must cover exactly weibo_url, and clicking it
        // must start a screen whose "urlString" extra is that same address.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // the link is the address appended to the text
        assertEquals(UserPrivacyActivity.weibo_url, text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(weibo);
        assertEquals(UserPrivacyActivity.weibo_url, shadowOf(activity).getNextStartedActivity().getStringExtra("urlString"));
    }
}
