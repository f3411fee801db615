package com.sina.lottery.user.register.base;

import com.sina.lottery.base.contract.BaseView;

/**
 * View for the register flow.
 */
public interface RegisterView extends BaseView {

    /**
     * 验证码发送成功之后倒计时
     */
    void startCountdown();

    /**
     * 验证码校验通过后调用
     * @param phone 手机号
     * @param code 验证码
     */
    void showVerifyResult(String phone, String code);

    /**
     * 设置获取验证码按钮状态
     */
    void setCodeButtonEnabled(boolean enable);

}
