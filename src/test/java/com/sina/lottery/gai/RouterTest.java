package com.sina.lottery.gai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.route.DegradeServiceImpl;
import com.sina.lottery.common.share.ShareActivity;
import com.sina.lottery.common.ui.NotificationGuideDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ARouter as the app's start sets it up: the route tables load by name, and a path opens its
 * screen, returns its fragment or its provider.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
    }

    @Test
    public void routesOfEachKindResolve() throws Exception {
        assertTrue(ARouter.getInstance().navigation(DegradeService.class) instanceof DegradeServiceImpl);
        assertTrue(ARouter.getInstance().build("/common/showNotifyGuide").navigation() instanceof NotificationGuideDialogFragment);
        ARouter.getInstance().build("/common/share").navigation();
        assertEquals(ShareActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownPathDegradesToItsMessage() throws Exception {
        ARouter.getInstance().build(Uri.parse("lottery://app/nothing/here?toastContent=later")).navigation();
        assertEquals("later", ShadowToast.getTextOfLatestToast());
    }
}
