/*
 * Checks whether an ad object can be used: not null, not released, and for isReady also having a
 * listener.
 */
package com.dalnerio.biz.utils;

import com.dalnerio.core.ad.base.BaseAd;

public class AdValidator {

    public static boolean isReady(BaseAd ad) {
        return !isNullOrReleased(ad) && ad.getListener() != null;
    }

    public static boolean isNullOrReleased(BaseAd ad) {
        return ad == null || ad.isReleased();
    }
}
