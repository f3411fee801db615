package com.sina.lottery.gai.base;

import android.os.Bundle;
import android.view.View;

import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.presenter.CheckPaymentStatusPresenter;

/**
 * A transit screen: it shows a loading view while its presenter asks for the payment state, and
 * the subclass decides from the reply which page to open.
 */
public abstract class BaseCheckPaymentStatusActivity extends BaseActivity
        implements CheckPaymentStatusPresenter.CheckPaymentStatusView {

    public CheckPaymentStatusPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_payment_status);
        // The extras are read first so initPresenter can build the presenter from them.
        // initPresenter must set mPresenter, or the next line throws.
        getExtraData();
        initPresenter();
        mPresenter.checkStatus();
    }

    public abstract void getExtraData();

    public abstract void initPresenter();

    /**
     * Builds the path given to the presenter. An empty path makes checkStatus fail at once, with a
     * toast and close.
     */
    public abstract String buildPath();

    /**
     * The reply has arrived: the loading view goes away before the subclass reads it.
     */
    @Override
    public void formatResult(String result) {
        findViewById(R.id.check_payment_progress).setVisibility(View.GONE);
    }

    @Override
    public void onCheckFailed() {
        ToastUtil.showShortToast(this, getString(R.string.msg_network_unavailable));
        // The toast is shown first, then the screen leaves.
        close();
    }

    public void close() {
        finish();
        // Passing 0 and 0 means no exit animation, so the screen disappears at once.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // This can still be null if onCreate stopped before initPresenter ran.
        if (mPresenter != null) {
            mPresenter.cancelTask();
        }
        super.onDestroy();
    }
}
