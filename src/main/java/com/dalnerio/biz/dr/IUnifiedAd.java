/*
 * Declares what a unified ad implementation must provide: an init step, a method that binds an ad
 * view to interaction callbacks and returns a View, and a refresh-state query.
 */
package com.dalnerio.biz.dr;

import android.view.View;

import com.dalnerio.ad.model.IInteractionListener;
import com.dalnerio.ad.model.ITouchView;

public interface IUnifiedAd {
    void init();

    View registerAdListener(String bidId, String adId, String adData, int sdkId, View adRealView, boolean isRegisterListener, int actionTextSource, String adm, IInteractionListener listener);

    int getRefreshState(ITouchView itv);
}
