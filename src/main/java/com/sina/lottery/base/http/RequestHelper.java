package com.sina.lottery.base.http;

import androidx.collection.ArrayMap;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.callback.BizCallback;

/**
 * Makes the requests of one business object: every task it builds reports to its callback, and
 * cancel stops them all.
 */
public class RequestHelper {

    private final ArrayMap<Integer, RequestTask> taskMap = new ArrayMap<>();
    private final BizCallback callback;

    public RequestHelper(BizCallback callback) {
        this.callback = callback;
    }

    public RequestBuilder newRequest() {
        // Every request reports to the one callback, and requestCode tells the requests apart.
        return new RequestBuilder(BaseApplication.appContext, taskMap).setListener(callback);
    }

    public void cancel() {
        for (RequestTask task : taskMap.values()) {
            task.cancel();
        }
        // The map is emptied after cancelling, so the helper can start new requests afterwards.
        taskMap.clear();
    }
}
