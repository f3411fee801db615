/*
 * Router service for the lotto module: init does nothing, and setExpertInfoUrl forwards a base
 * address to LottoUrls, which rebuilds its expert-info URL template from it.
 */
package com.sina.lottery.lotto.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.router.service.ILottoService;

@Route(path = "/lottoExpert/lottoService")
public class LottoService implements ILottoService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void setExpertInfoUrl(String param) {
        LottoUrls.setExpertInfoUrl(param);
    }

}
