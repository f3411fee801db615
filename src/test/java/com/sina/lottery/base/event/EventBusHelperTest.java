/*
 * Checks that an event posted through EventBusHelper before any subscriber exists reaches a screen
 * that registers afterwards. Because the first screen removes the event in its handler, a second
 * screen registered later gets nothing.
 */
package com.sina.lottery.base.event;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusHelperTest {

    public static class TabScreen {
        String tab;

        @Subscribe(sticky = true)
        public void onTab(String tab) {
            this.tab = tab;
            // Removing the event object here is what leaves the second registration with a null
            // tab.
            EventBusHelper.getInstance().removeStickyEvent(tab);
        }
    }

    @Test
    public void aScreenRegisteredAfterThePostGetsTheEventOnce() {
        EventBusHelper.getInstance().post("expert");

        TabScreen first = new TabScreen();
        EventBusHelper.getInstance().register(first);
        TabScreen second = new TabScreen();
        EventBusHelper.getInstance().register(second);

        assertEquals("expert", first.tab);
        assertEquals(null, second.tab);
        // Both screens are unregistered because the helper is a shared instance that outlives this
        // test.
        EventBusHelper.getInstance().unregister(first);
        EventBusHelper.getInstance().unregister(second);
    }
}
