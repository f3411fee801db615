/*
 * Display states a profit-detail screen switches among: loading, error, content and login prompt.
 */
package com.sina.lottery.gai.profit.view;

import com.sina.lottery.gai.profit.entity.ProfitListDetailBean;

public interface ProfitDetailView {
    void showLoading();

    void showError();

    void showContent(ProfitListDetailBean profitList);

    void showLoginContainer();
}
