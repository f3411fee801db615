/*
 * Declares the callbacks that a screen for paying an order or topping up must implement: showing
 * the order content, progress and error states, dialogs and a login prompt, switching the payment
 * method, reporting an order reminder, and closing.
 */
package com.sina.lottery.gai.pay.ui;

import android.view.View;

import androidx.annotation.StringRes;

import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;

/**
 * 充值、支付界面
 */
public interface OrderPayView {
    public void showContent(OrderInfoEntityV2 orderInfoEntity);

    public void showProgress(@StringRes int resId);

    public void cancelHandler();

    public void dismissProgress();

    public void showErrorMsg(String message, @StringRes int resId, boolean needLogin);

    public void showNetworkErrorDialog();

    public void showCommonDialog(String message);

    public void showLogin(String type);

    public void close();

    public void switchToWXpay(View v);

    public void switchToAlipay(View v);

    public void showOrderRemind(boolean suc);
}
