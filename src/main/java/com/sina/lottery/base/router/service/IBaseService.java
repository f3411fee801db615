package com.sina.lottery.base.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module service that follows the server environment the app is switched to.
 */
public interface IBaseService extends IProvider {

    /**
     * Implemented by MatchService, which the provider index reaches by this interface name.
     */
    void switchEnvironment(String str);
}
