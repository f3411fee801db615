/*
 * Plays each of the three alert sounds once through SoundPlayer. It then reads SoundPlayer's
 * private static soundPool field by reflection and asks Robolectric's shadow of that pool whether
 * each raw resource was played.
 */
package com.sina.lottery.match;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.match.util.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The goal, red-card and basketball alert sounds of the match lists play their own raw sounds.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void eachAlertPlaysItsSound() throws Exception {
        // The Robolectric application is placed in BaseApplication.instance before any sound is
        // played.
        BaseApplication.instance = (BaseApplication) RuntimeEnvironment.getApplication();
        SoundPlayer.INSTANCE.playGoalSound();
        SoundPlayer.INSTANCE.playRedCardSound();
        SoundPlayer.INSTANCE.playBasketballSound();

        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        // field.get(null) reads a static field, and it is read only after the plays.
        SoundPool pool = (SoundPool) field.get(null);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.football_goal));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.football_red_card));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.basketball));
    }
}
