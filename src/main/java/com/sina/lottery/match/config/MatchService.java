/*
 * Module service reached through its router path; switchEnvironment passes the environment name to
 * MatchUrlConfig.applyEnvironment, and init does nothing.
 */
package com.sina.lottery.match.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.router.service.IBaseService;

@Route(path = "/match/matchService")
public class MatchService implements IBaseService {
    @Override
    public void switchEnvironment(String str) {
        MatchUrlConfig.applyEnvironment(str);
    }

    @Override
    public void init(Context context) {

    }

}
