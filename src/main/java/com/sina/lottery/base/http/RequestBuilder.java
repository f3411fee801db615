/*
 * Collects request settings through chained setters, then build() turns them into a RequestTask
 * and records it in a map of tasks that the caller supplies. Unset options keep their defaults: a
 * GET request, no cache, null headers and params, and request id 0. The builder does not start the
 * task; the caller runs the returned task with execute().
 */
package com.sina.lottery.base.http;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.sina.lottery.base.R;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.utils.ToastUtil;

import java.util.HashMap;

public class RequestBuilder {
    Context context;
    private DataSourceMode dataSource = DataSourceMode.DATA_FROM_NET_NO_CACHE;
    private HttpMethod method = HttpMethod.GET;
    private HashMap<String, String> headers = null;
    private HashMap<String, String> params = null;
    private String url;
    /**
     * Shared with the caller and keyed by request id, so building twice with the same id replaces
     * the entry for the earlier task.
     */
    private ArrayMap<Integer, RequestTask> taskMap;
    private BizCallback listener;
    private Validator validator;
    /**
     * Stays 0 unless setRequestId is called, so tasks built without an id all share key 0 in
     * taskMap.
     */
    private int requestId;

    public RequestBuilder(Context context, ArrayMap<Integer, RequestTask> taskMap) {
        this.context = context;
        this.taskMap = taskMap;
    }

    public RequestTask build() {
        // Being offline only shows a toast here and the task is still built; for the network-only
        // modes, the task itself later reports LOAD_NET_DISCONNENT.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortToast(context, context.getResources().getString(R.string.network_disconnection_remind));
        }
        // Method and headers go to the constructor, and the other settings are chained on; the
        // constructor also normalizes the URL.
        RequestTask task = new RequestTask(
                context, listener, url, requestId, method, headers)
                .setDataSource(dataSource)
                .setValidator(validator)
                .setParams(params);

        taskMap.put(requestId, task);
        LogUtils2.debug("RequestHelper", "build task " + task + ":" + requestId);
        return task;
    }

    public RequestBuilder setListener(BizCallback listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder setDataSource(DataSourceMode dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public RequestBuilder setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestBuilder setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public RequestBuilder setUrl(@NonNull String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }


    public RequestBuilder setRequestId(int requestId) {
        this.requestId = requestId;
        return this;
    }

}
