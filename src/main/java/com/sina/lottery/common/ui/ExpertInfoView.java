package com.sina.lottery.common.ui;

import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.entity.LottoExpertInfoBean;

/**
 * The expert page as ExpertPresenter drives it: loading, the expert's info (sports or number
 * lottery), its refresh, the follow and subscribe state, and the error state.
 */
public interface ExpertInfoView {
    void showLoading();

    void showExpertInfo(ItemExpertEntity expert);

    void updateExpertInfo(ItemExpertEntity expert);

    void showLottoExpertInfo(LottoExpertInfoBean bean);

    void updateLottoExpertInfo(LottoExpertInfoBean bean);

    /**
     * Both states arrive together in one call.
     */
    void getFollowAndSubscribeStatus(boolean isFollow, boolean isSubscribe);

    void showError();
}
