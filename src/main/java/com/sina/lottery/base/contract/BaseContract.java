package com.sina.lottery.base.contract;

import com.sina.lottery.base.callback.BizCallback;

/**
 * A business object that gets request results and can drop its pending work.
 */
public interface BaseContract extends BizCallback {

    /**
     * Stops the object's pending requests, as RequestHelper.cancel does for the tasks it built.
     */
    void cancelTask();
}
