/*
 * Home-screen hooks AppConfigPresenter calls to show the floating window from the config and the
 * login prompt for logged-out new users.
 */
package com.sina.lottery.gai.update.handle;

import com.sina.lottery.gai.update.entity.FloatEntity;
import com.sina.lottery.gai.update.entity.PopUpNewUserBean;

public interface HomeViewCallback {
    void showFloatView(FloatEntity entity);

    void showGoLoginView(PopUpNewUserBean beanEntity);
}
