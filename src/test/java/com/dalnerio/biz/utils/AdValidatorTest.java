package com.dalnerio.biz.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnerio.core.ad.base.BaseAd;

import org.junit.Test;

/**
 * An ad is ready only when it is there, not released and has a listener.
 */
public class AdValidatorTest {
    @Test
    public void readyOnlyWhenPresentUnreleasedAndListened() {
        // With a non-null constructor argument and no release, the ad counts as ready. With null
        // it does not.
        BaseAd ad = new BaseAd(new Object());
        assertTrue(AdValidator.isReady(ad));

        assertFalse(AdValidator.isReady(null));
        assertTrue(AdValidator.isNullOrReleased(null));
        assertFalse(AdValidator.isReady(new BaseAd(null)));

        // Once released, the ad is no longer ready even though it still has its listener.
        ad.release();
        assertTrue(AdValidator.isNullOrReleased(ad));
        assertFalse(AdValidator.isReady(ad));
    }
}
