/*
 * Shows the two lotto VIP dialogs on a bare Robolectric Activity and taps their buttons to check
 * which callback runs and when each dialog closes. The agreement dialog is shown, dismissed and
 * shown again, so the test also covers reuse after a dismissal.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.vip.ui.lotto.AgreementDialog;
import com.sina.lottery.gai.vip.ui.lotto.OpenLottoVipSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The VIP dialogs: the agreement dialog passes on only its confirm tap, and the success dialog
 * shows the new expiry date and stays until it is closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VipDialogsTest {

    @Test
    public void agreementDialogAgreesOnlyOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda count confirm taps, because a lambda cannot assign
        // to a local variable.
        int[] agreed = {0};
        AgreementDialog dialog = new AgreementDialog(activity, v -> agreed[0]++, null);
        dialog.show();
        // populate runs after show, and the confirm label set here is checked again after the
        // dialog is dismissed and shown a second time.
        dialog.populate("Terms", "Read these", "Agree", null);

        // Cancel must close the dialog without calling the confirm listener.
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals(0, agreed[0]);
        assertFalse(dialog.isShowing());

        dialog.show();
        assertEquals("Agree", ((TextView) dialog.findViewById(R.id.confirm)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(1, agreed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openSuccessDialogShowsTheExpiryAndStaysOnOutsideTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenLottoVipSuccessDialog dialog = new OpenLottoVipSuccessDialog(activity);
        dialog.show();
        dialog.setValidTime("2030-01-01");
        // Runs the work pending on the main looper before the text is read.
        ShadowLooper.idleMainLooper();

        TextView time = dialog.findViewById(R.id.open_lotto_vip_time);
        // The date is formatted into the vip_expire_time string, which is wrapped in "- " and "
        // -".
        assertEquals("- " + activity.getString(R.string.vip_expire_time, "2030-01-01") + " -", time.getText().toString());
        // Touching outside must not cancel the dialog; here only the close button dismisses it.
        assertFalse(dialog.getCanceledOnTouchOutsideS());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.open_lotto_vip_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
