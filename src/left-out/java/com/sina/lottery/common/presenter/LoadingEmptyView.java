package com.sina.lottery.common.presenter;

import com.sina.lottery.base.view.BaseView;

public interface LoadingEmptyView extends BaseView {
    void showLoading();

    void showEmpty();
}
