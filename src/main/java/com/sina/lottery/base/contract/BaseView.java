package com.sina.lottery.base.contract;

/**
 * What every screen shows for its presenter: its views, a progress dialog and an error.
 */
public interface BaseView {

    void initView();

    /**
     * The message is the text shown while waiting, and hideProgress ends what this starts.
     */
    void showProgress(String message);

    void hideProgress();

    void showError(String message);
}
