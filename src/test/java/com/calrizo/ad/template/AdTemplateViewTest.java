/*
 * Robolectric test of AdTemplateView's banner layout. It sets a container padding and a content
 * size, checks the body and container sizes, then binds a title once with the background hidden
 * and once with it shown.
 */
package com.calrizo.ad.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrizo.core.ad.view.style.config.PaddingConfig;
import com.calrizo.core.res.BannerResIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The banner template: the body takes the content height less the container's padding, the title
 * shows the bound text, and the background is painted unless hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTemplateViewTest {
    @Test
    public void sizesBodyShowsTitleAndPaintsBackgroundUnlessHidden() {
        AdTemplateView view = new AdTemplateView(RuntimeEnvironment.getApplication());
        view.setContainerPadding(new PaddingConfig(0, 10, 0, 10));
        // With a content height of 300 and the two vertical paddings of 10, the body expects 300 -
        // 10 - 10 = 280, while the container keeps the full width of 600.
        view.setContentSize(600, 300);
        assertEquals(280, view.getView().findViewById(BannerResIds.bodyId).getLayoutParams().height);
        assertEquals(600, view.getView().findViewById(BannerResIds.containerId).getLayoutParams().width);

        RelativeLayout container = view.getView().findViewById(BannerResIds.containerId);
        // The background follows the hide flag as it stands at bindData time. After the flag is
        // cleared below, the test binds again before it expects a painted background.
        view.setHideBackground(true);
        view.setColorString("#ff0000");
        view.bindData("今日开奖", null, null, null, null, null);
        assertEquals("今日开奖", ((TextView) view.getView().findViewById(BannerResIds.titleId)).getText().toString());
        assertNull(container.getBackground());

        view.setHideBackground(false);
        view.bindData("今日开奖", null, null, null, null, null);
        assertNotNull(container.getBackground());
    }
}
