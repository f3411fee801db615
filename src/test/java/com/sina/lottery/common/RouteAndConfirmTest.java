package com.sina.lottery.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.common.route.PathReplaceServiceImpl;
import com.sina.lottery.common.route.XpAppInterceptor;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.common.widget.ContentConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The route services of the common module (path rewrites, the login and parameter interceptor) and
 * the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RouteAndConfirmTest {

    @Test
    public void pathReplaceSendsOldPagesToTheirNewRoutes() {
        PathReplaceServiceImpl paths = new PathReplaceServiceImpl();
        Uri member = paths.forUri(Uri.parse("lottery://app/member/guide?from=push"));
        assertEquals("/member/VIP_SPORT_AND_LOTTO", member.getPath());
        assertEquals("true", member.getQueryParameter("isSportVip"));
        assertEquals("push", member.getQueryParameter("from"));
        assertEquals("false", paths.forUri(Uri.parse("lottery://app/lottoVip/lottoVipHomePage")).getQueryParameter("isSportVip"));
        assertEquals("/app/mainTab", paths.forUri(Uri.parse("lottery://app/digital/trendChart")).getPath());
        assertEquals("/news/detail", paths.forUri(Uri.parse("lottery://app/news/detail")).getPath());
    }

    @Test
    public void interceptorStopsALoginPageForAGuestAndPassesQueryParameters() throws Exception {
        XpAppInterceptor interceptor = new XpAppInterceptor();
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
        needsLogin.setExtra(1);
        interceptor.process(needsLogin, callback);
        assertEquals("interrupted", outcome.get(0));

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
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("confirm", clicks.get(0));
        assertFalse(dialog.isShowing());

        // Without a cancel text only the confirm button is shown.
        ContentConfirmDialog single = new ContentConfirmDialog(host, "Saved", null, "OK", null, null);
        single.show();
        assertEquals(View.GONE, single.findViewById(R.id.tvCancel).getVisibility());
        single.findViewById(R.id.tvConfirm).performClick();
        assertFalse(single.isShowing());
    }
}
