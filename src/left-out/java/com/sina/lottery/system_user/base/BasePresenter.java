/*
 * Gives presenters the shared response handling of NetworkBiz, with or without a Context.
 */
package com.sina.lottery.system_user.base;

import android.content.Context;

public class BasePresenter extends NetworkBiz {
    public BasePresenter() {
        super(null);
    }

    public BasePresenter(Context context) {
        super(context);
    }
}
