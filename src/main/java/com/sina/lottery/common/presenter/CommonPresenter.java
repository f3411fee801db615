/*
 * Presenter whose request, token-invalidation and announcement hooks are all empty. It gives
 * subclasses a BasePresenter that needs nothing but a context.
 */
package com.sina.lottery.common.presenter;

import android.content.Context;

import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.presenter.BasePresenter;

public class CommonPresenter extends BasePresenter {

    public CommonPresenter(Context context) {
        super(context);
    }

    /**
     * Results are dropped here; a subclass must override this to use them.
     */
    @Override
    public void requestSuccess(int requestID, String jsonStr) {

    }

    @Override
    public void requestFailed(int requestID, LoadResult failType, String jsonStr) {

    }

    @Override
    public void jwtInvalidate() {

    }

    @Override
    public void showAnnouncementDialog() {

    }
}
