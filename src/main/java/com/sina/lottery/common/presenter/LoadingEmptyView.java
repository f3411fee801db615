/*
 * View contract that adds loading and empty states to the base view.
 */
package com.sina.lottery.common.presenter;

import com.sina.lottery.base.contract.BaseView;

public interface LoadingEmptyView extends BaseView {
    void showLoading();

    void showEmpty();
}
