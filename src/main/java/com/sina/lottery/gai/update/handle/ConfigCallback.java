/*
 * Result callback for an app-config request; AppConfigPresenter implements it and passes itself to
 * AppConfigBiz.
 */
package com.sina.lottery.gai.update.handle;

import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;

public interface ConfigCallback{
    void onConfigLoaded(AppConfigInfoEntity config);

    void onConfigFailed();
}
