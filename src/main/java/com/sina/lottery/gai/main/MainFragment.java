/*
 * Ties a DisCountsDialogPresenter to the fragment lifecycle. It restores the presenter's state
 * from the arguments and reports hide, show and resume changes to it. A login change resets the
 * dialog state, and a sticky Boolean event-bus message switches dialogs on or off. The receiver
 * registered in onCreate and the bus registration made in onActivityCreated are both undone in
 * onDestroy.
 */
package com.sina.lottery.gai.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.gai.pay.coupon.PaymentReadyCheck;
import com.sina.lottery.gai.pay.handle.DisCountsDialogPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements PaymentReadyCheck {
    private DisCountsDialogPresenter discountsPresenter;
    
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("login_status_changed".equals(action)) {
                if (discountsPresenter != null)
                    discountsPresenter.resetDialogState();
            }
        }
    };

    private void initData() {
        // Restores state only when arguments exist, such as the tab bundle built by MainActivity.
        if (discountsPresenter!=null&&getArguments() != null)
            discountsPresenter.restoreState(getArguments());
    }

    @Override
    public boolean isReady() {
        // Reports ready only while the fragment is hidden.
        return isHidden();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here delivers any pending sticky Boolean at once, and the presenter already
        // exists because onCreate has run.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discountsPresenter = new DisCountsDialogPresenter(getContext(), this);
        initData();
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .setReceiver(loginReceiver)
                .register();
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(loginReceiver);
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The presenter gets the new hidden state before super handles the change.
        if (discountsPresenter != null)
            discountsPresenter.onDialogShown(hidden);
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        if (discountsPresenter != null)
            discountsPresenter.onDialogDismissed(isHidden());
        super.onResume();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void setDialogMode(Boolean canShow) {
        LogUtils2.debug("sjp", "--发通知优惠券");
        if (discountsPresenter != null)
            discountsPresenter.setDialogEnabled(canShow);
        // Removes the sticky event after use, so a later registration does not receive the same
        // Boolean again.
        EventBusHelper.getInstance().removeStickyEvent(canShow);

    }
}
