/*
 * Checks the common module's route services and several dialogs under Robolectric, without any
 * network. The path service and the interceptor are called directly with hand-built URIs and
 * Postcards, and the interceptor's outcome is captured through its callback. The dialog cases
 * build a CommonActivity, open a dialog or sheet and click its views. They then assert on the
 * resulting texts, visibilities, listener calls and started activities, running the main looper
 * after each step that posts work.
 */
package com.sina.lottery.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.adapter.TitleGridAdapter;
import com.sina.lottery.common.bitmap.NetworkState;
import com.sina.lottery.common.entity.TitleWithSelectBean;
import com.sina.lottery.common.route.PathReplaceServiceImpl;
import com.sina.lottery.common.route.XpAppInterceptor;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.common.ui.NotificationExpertDocDialogFragment;
import com.sina.lottery.common.ui.NotificationGuideDialogFragment;
import com.sina.lottery.common.ui.SelectRvDialogFragment;
import com.sina.lottery.common.widget.ContentConfirmDialog;
import com.sina.lottery.gai.Routes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The route services of the common module (path rewrites, the login and parameter interceptor) and
 * the confirm, notification and choice dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RouteAndConfirmTest {

    @Test
    public void pathReplaceSendsOldPagesToTheirNewRoutes() {
        PathReplaceServiceImpl paths = new PathReplaceServiceImpl();
        // forUri rewrites a known legacy path and keeps the existing query: member/guide becomes
        // /member/VIP_SPORT_AND_LOTTO, with isSportVip=true added next to from=push.
        Uri member = paths.forUri(Uri.parse("lottery://app/member/guide?from=push"));
        assertEquals("/member/VIP_SPORT_AND_LOTTO", member.getPath());
        assertEquals("true", member.getQueryParameter("isSportVip"));
        assertEquals("push", member.getQueryParameter("from"));
        // The lotto VIP page gets isSportVip=false instead.
        assertEquals("false", paths.forUri(Uri.parse("lottery://app/lottoVip/lottoVipHomePage")).getQueryParameter("isSportVip"));
        assertEquals("/app/mainTab", paths.forUri(Uri.parse("lottery://app/digital/trendChart")).getPath());
        // A path with no rewrite comes back unchanged.
        assertEquals("/news/detail", paths.forUri(Uri.parse("lottery://app/news/detail")).getPath());
    }

    @Test
    public void interceptorStopsALoginPageForAGuestAndPassesQueryParameters() throws Exception {
        XpAppInterceptor interceptor = new XpAppInterceptor();
        // The logged-out proxy is assigned straight to the interceptor's field, so no injection is
        // needed.
        interceptor.userService = LoggedOutUser.install();
        List<Object> outcome = new ArrayList<>();
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                outcome.add(postcard);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                outcome.add("interrupted");
            }
        };

        Postcard needsLogin = new Postcard("/personal/orders", "personal");
        // An extra of 1 makes this page require login, so for a guest the interceptor interrupts
        // instead of continuing.
        needsLogin.setExtra(1);
        interceptor.process(needsLogin, callback);
        assertEquals("interrupted", outcome.get(0));

        // Query values are decoded and trimmed: "%2042%20" decodes to " 42 " and arrives as
        // expertId "42". pdtIds becomes a one-element CharSequence array holding "9", and the
        // empty value is dropped rather than stored as an empty string.
        Postcard open = new Postcard("/lottoExpert/detail", "lottoExpert",
                Uri.parse("lottery://app/lottoExpert/detail?expertId=%2042%20&pdtIds=9&empty="), null);
        interceptor.process(open, callback);
        Postcard passed = (Postcard) outcome.get(1);
        assertEquals("42", passed.getExtras().getString("expertId"));
        assertEquals("9", passed.getExtras().getCharSequenceArray("pdtIds")[0]);
        assertFalse(passed.getExtras().containsKey("empty"));
    }

    @Test
    public void confirmDialogRunsTheChosenButtonAndCloses() {
        Activity host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        ContentConfirmDialog dialog = new ContentConfirmDialog(host, "Delete this plan?", "Keep", "Delete",
                v -> clicks.add("cancel"), v -> clicks.add("confirm"));
        dialog.show();
        assertEquals("Delete this plan?", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // Confirming runs the confirm listener and also dismisses the dialog.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("confirm", clicks.get(0));
        assertFalse(dialog.isShowing());

        // Without a cancel text only the confirm button is shown.
        ContentConfirmDialog single = new ContentConfirmDialog(host, "Saved", null, "OK", null, null);
        single.show();
        assertEquals(View.GONE, single.findViewById(R.id.tvCancel).getVisibility());
        // Null listeners are accepted, and the confirm button still closes the dialog.
        single.findViewById(R.id.tvConfirm).performClick();
        assertFalse(single.isShowing());
    }

    @Test
    public void commonDialogShowsTheTitleAboveTheContent() {
        Activity host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        CommonDialog dialog = new CommonDialog.Builder(host)
                .setTitle("Unfollow")
                .setContent("Stop following this expert?")
                .setPositiveText("OK")
                .build();
        dialog.show();
        // The title goes into the view with the message id and the content into the content view;
        // both ids come from the base module's R.
        assertEquals("Unfollow", ((TextView) dialog.findViewById(com.sina.lottery.base.R.id.common_dialog_message_v2)).getText().toString());
        assertEquals("Stop following this expert?", ((TextView) dialog.findViewById(com.sina.lottery.base.R.id.common_dialog_content_v2)).getText().toString());
    }

    @Test
    public void notificationSheetsOpenByRouteOnTheTopScreen() throws Exception {
        Routes.useTestApplication();
        Application app = RuntimeEnvironment.getApplication();
        // utilcode's own provider does this at start; the test's manifest merges no library's.
        com.blankj.utilcode.util.Utils.init(app);
        AppCompatActivity host = Robolectric.buildActivity(CommonActivity.class).setup().get();

        // showNotifyGuide opens the guide sheet on the current activity under the tag
        // GuideNotifyDialog; running the looper lets the fragment transaction commit.
        RouterUtils.showNotifyGuide();
        ShadowLooper.idleMainLooper();
        NotificationGuideDialogFragment guide = (NotificationGuideDialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("GuideNotifyDialog");
        assertTrue(guide.getDialog().isShowing());
        // Showing the guide also sets the shown flag in NetworkState.
        assertTrue(NetworkState.INSTANCE.isNotificationGuideShown());
        // "Open" goes to the app's notification settings and closes the sheet.
        guide.getBinding().openShadowLayout.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so the null check at the end sees
        // only activities started after this point.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("GuideNotifyDialog"));

        // "Not now" of the expert-doc sheet only closes it.
        RouterUtils.showNotifyExpertDoc();
        ShadowLooper.idleMainLooper();
        // Both sheets use the same tag, so this lookup finds the newly shown expert-doc sheet.
        NotificationExpertDocDialogFragment doc = (NotificationExpertDocDialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("GuideNotifyDialog");
        assertTrue(doc.getDialog().isShowing());
        doc.getBinding().thinkText.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(doc.isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void selectDialogKeepsOneChoiceReportsItAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        SelectRvDialogFragment dialog = SelectRvDialogFragment.Companion.newInstance(Arrays.asList(
                new TitleWithSelectBean("Today", true), new TitleWithSelectBean("Tomorrow", false),
                new TitleWithSelectBean("Weekend", false)), "Date", 0);
        // The item listener gets the clicked position, and the dismiss listener runs after it, as
        // the expected order below shows.
        dialog.setItemClickListener(pos -> events.add("item " + pos));
        dialog.setDismissListener(d -> events.add("dismissed"));
        dialog.show(host.getSupportFragmentManager(), "select");
        ShadowLooper.idleMainLooper();

        assertEquals("Date", dialog.getBinding().tvTitle.getText().toString());
        RecyclerView list = dialog.getBinding().rv;
        // The list is measured and laid out by hand at 1080 px wide so that view holders exist;
        // before layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(3, list.getAdapter().getItemCount());
        // Clicking position 2 ("Weekend") reports the position, dismisses the sheet and moves the
        // single selection from Today to Weekend.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("item 2", "dismissed"), events);
        List<TitleWithSelectBean> items = ((TitleGridAdapter) list.getAdapter()).getData();
        assertFalse(items.get(0).isSelected());
        assertTrue(items.get(2).isSelected());

        // Without a title the title keeps its place but is not shown.
        SelectRvDialogFragment untitled = SelectRvDialogFragment.Companion.newInstance(items, "", 0);
        // The untitled sheet reuses those items, now with Weekend selected, and gets an empty
        // title string.
        untitled.show(host.getSupportFragmentManager(), "untitled");
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, untitled.getBinding().tvTitle.getVisibility());
    }
}
