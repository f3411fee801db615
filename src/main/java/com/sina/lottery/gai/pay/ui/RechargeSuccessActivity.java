/*
 * Screen shown after a coin recharge succeeds. onCreate reads the recharge amount, shows a loading
 * indicator and, after half a second, calls startPhoneBinding on the user service. It then waits
 * for a UserAccountEvent on the event bus, to which it is subscribed only between onStart and
 * onStop. SUCCESS fills in the balance text and FAILED hides it; both replace the loading
 * indicator with the content. Any click finishes the activity.
 */
package com.sina.lottery.gai.pay.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.event.UserAccountEvent;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;
import com.sina.lottery.base.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充币成功提示
 */
public class RechargeSuccessActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Intent extra key for the recharged amount; when it is absent the amount becomes "", which
     * selects the shorter balance-only tip.
     */
    public static final String KEY_RECHARGE_AMOUNT = "key_recharge_amount";

    private Context activityContext;
    private String rechargeAmount;

    /**
     * These views are bound by ViewInjectUtils.inject in onCreate and are null before that call.
     */
    @ViewInject(2131298601)
    private LinearLayout contentLayout;
    @ViewInject(2131298602)
    private TextView balanceText;
    @ViewInject(2131298603)
    private DotLoadingView loadingView;
    @ViewInject(2131298604)
    private TextView closeButton;

    /**
     * Assigned by RouterUtils.getRouter().inject(this) at the end of onCreate, after
     * requestBalance has been called.
     */
    @Autowired(name = "/user/userService")
    public IUserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492972);
        ViewInjectUtils.inject(this);
        if (getIntent() != null && getIntent().hasExtra(KEY_RECHARGE_AMOUNT)) {
            rechargeAmount = getIntent().getStringExtra(KEY_RECHARGE_AMOUNT);
        } else {
            rechargeAmount = "";
        }
        activityContext = this;
        closeButton.setOnClickListener(this);
        // This runs before the router injects userService; it only works because the call inside
        // requestBalance is delayed and runs after inject has set the field.
        requestBalance();
        RouterUtils.getRouter().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Account events posted while the activity is stopped are not received.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusHelper.getInstance().unregister(this);
    }

    private void requestBalance() {
        showLoading();
        // Posting through loadingView delays the call by 500 ms on that view's handler, by which
        // point userService has been injected.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                userService.startPhoneBinding(activityContext);
            }
        }, 500);
    }

    private void updateBalance(String amount, UserAccountEvent event) {
        if (event == null) {
            finish();
        }
        // An empty amount uses the brief tip formatted with the balance alone; otherwise the tip
        // is formatted with the amount, then the balance. In both cases an empty balance hides the
        // text.
        if (TextUtils.isEmpty(amount)) {
            if (!TextUtils.isEmpty(event.getBalance())) {
                balanceText.setVisibility(View.VISIBLE);
                balanceText.setText(String.format(getResources().getString(
                        R.string.recharge_success_tip_brief),
                        event.getBalance()));
            } else {
                balanceText.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(event.getBalance())) {
                balanceText.setVisibility(View.VISIBLE);
                balanceText.setText(String.format(getResources().getString(
                        R.string.recharge_success_tip), amount,
                        event.getBalance()));
            } else {
                balanceText.setVisibility(View.GONE);
            }
        }
        // Content replaces the loading indicator whichever branch ran.
        showContent();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        contentLayout.setVisibility(View.INVISIBLE);
    }

    private void showContent() {
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * POSTING mode runs this on the thread that posted the event, so the view updates here depend
     * on that thread being the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getUserAccount(UserAccountEvent event) {
        switch (event.getFlag()) {
            // On failure the balance line is hidden, but the content is still shown so the screen
            // does not stay on the loading indicator.
            case FAILED:
                balanceText.setVisibility(View.GONE);
                showContent();
                break;
            case SUCCESS:
                updateBalance(rechargeAmount, event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
