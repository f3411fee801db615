package com.sina.lottery.base.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The number-lottery module's settings that other modules change.
 */
public interface ILottoService extends IProvider {

    /**
     * Implemented by LottoService in the lottoExpert group, found by this interface name.
     */
    void setExpertInfoUrl(String param);
}
