/*
 * Builds WeChat entry activities under Robolectric and hands them SDK response objects directly
 * through onResp. It then checks that the screen finishes and, for login answers, what broadcast
 * it sent. authAnswer reads the last broadcast recorded on the application, so each login check
 * reads the intent from its own call.
 */
package com.sina.lottery.gai.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The WeChat entry screen hands a login answer to the app by broadcast and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Sends a SendAuth.Resp with the given errCode and code, asserts that the screen finished, and
     * returns the latest broadcast, which must carry the wx_auth_action action.
     */
    private static Intent authAnswer(int errCode, String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("wx_auth_action", last.getAction());
        return last;
    }

    @Test
    public void loginSuccessCarriesTheCode() {
        Intent answer = authAnswer(BaseResp.ErrCode.ERR_OK, "c1");
        // ERR_OK arrives as wx_auth_error_code 110; the -1 here is only the default for an absent
        // extra.
        assertEquals(110, answer.getIntExtra("wx_auth_error_code", -1));
        assertEquals("c1", answer.getStringExtra("wx_auth_code"));
    }

    @Test
    public void failedShareClosesTheScreen() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        // A share answer also finishes the screen, even when the share failed.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledLoginCarriesNoCode() {
        Intent answer = authAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // ERR_USER_CANCEL arrives as 330, and with a null code the wx_auth_code extra is not added
        // at all.
        assertEquals(330, answer.getIntExtra("wx_auth_error_code", -1));
        assertFalse(answer.hasExtra("wx_auth_code"));
    }
}
