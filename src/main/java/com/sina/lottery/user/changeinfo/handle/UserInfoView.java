/*
 * Screen callbacks the settings presenter uses for photo picking, avatar refresh and account
 * reload.
 */
package com.sina.lottery.user.changeinfo.handle;

import com.sina.lottery.base.contract.BaseView;

public interface UserInfoView extends BaseView {
    void choosePhoto();
    void takePhoto();
    void updatePic();
    void refreshInfo();
}
