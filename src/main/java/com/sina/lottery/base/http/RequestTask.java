/*
 * Runs one request on the shared RequestExecutor pool. It picks the network or the cache according
 * to the data source mode, validates the response and may cache it, then posts the result to the
 * main thread. The callback always runs on the main looper through one Handler that all tasks
 * share. The cancel flag is read only when run starts, so cancelling cannot stop a request that is
 * already in flight.
 */
package com.sina.lottery.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.utils.UrlUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestTask implements Runnable {
    private String url;
    private BizCallback listener;
    private Validator validator;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Read by notifySuccess to check whether the logged-in user's token is stale against the
     * server timestamp.
     */
    public IUserService userService = RouterUtils.getUserService();

    private DataSourceMode dataSource = DataSourceMode.DATA_FROM_NET_NO_CACHE;
    private HttpMethod method = HttpMethod.GET;
    private HashMap<String, String> headers = null;
    private HashMap<String, String> params = null;
    /**
     * Set by the network branches of run. The cache-only branch leaves it unchanged, so a fresh
     * task reading from cache never writes back.
     */
    private boolean saveToCache = false;
    private int requestId;
    Context context;


    private static MainHandler mainHandler;
    /**
     * Created lazily under the class lock, so all tasks share a single Handler bound to the main
     * looper.
     */
    private static Handler getMainHandler() {
        synchronized (RequestTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainHandler();
            }
            return mainHandler;
        }
    }

    private static class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }
    }

    public RequestTask(Context context, BizCallback listener, String url, int requestId, HttpMethod method, HashMap<String, String> headers) {
        this.listener = listener;
        // The normalized URL is the one that is fetched and the one whose digest becomes the cache
        // key.
        this.url = UrlUtils.normalizeUrl(url);
        this.requestId = requestId;
        this.context = context;
        this.method = method;
        this.headers = headers;
    }

    private ExecutorService executor = RequestExecutor.getExecutor();

    /**
     * The listener is called on the main thread; if the listener is null, the result is dropped.
     */
    private void notifyError(final int id, final LoadResult result, final String message) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.resultDataMistake(id, result, message);
                }
            }
        });
    }

    /**
     * Before delivering the response, it reads a timestamp from it. If there is one, it stores it
     * app-wide and logs out a logged-in user whose access token is stale against that server time.
     */
    private void notifySuccess(final int id, final String json) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                LogUtils2.debug("httpRes", json);
                if (listener != null) {
                    if (!TextUtils.isEmpty(json)) {
                        String timeStamp = ParseObj.getTimestamp(json);
                        if (!TextUtils.isEmpty(timeStamp)) {
                            BaseApplication.setTimestamp(timeStamp);
                            //有时间戳之后判断是否需要清理用户信息
                            if (userService.isLoggedIn()) {
                                if (context != null && userService.isAccessTokenStale(context, Long.parseLong(timeStamp))) {
                                    userService.logout(context);
                                }
                            }
                        }
                    }
                    listener.resultDataSuccess(id, json);
                }
            }
        });
    }

    private void postToMain(Runnable action) {
        getMainHandler().post(action);
    }

    /**
     * A task already past the check at the start of run still finishes and delivers its result.
     */
    public final void cancel() {
        cancelled.set(true);
        RequestExecutor.removeTask(this);
    }

    /**
     * Errors inside run are caught and reported through the listener, so the returned Future is
     * not needed.
     */
    public void execute() {
        executor.submit(this);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public RequestTask setDataSource(DataSourceMode dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public RequestTask setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestTask setValidator(Validator validator) {
        this.validator = validator;
        return this;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            if (isCancelled())
                return;

            // Only the two network-only modes fail fast when offline; DATA_FROM_CACHE and
            // DATA_UPDATE_CACHE go on.
            if (!NetworkUtil.isNetworkAvailable() && (dataSource == DataSourceMode.DATA_FROM_NET_NO_CACHE || dataSource == DataSourceMode.DATA_FROM_NET)) {
                notifyError(requestId, LoadResult.LOAD_NET_DISCONNENT, "");
                return;
            }

            String json;
            // DATA_FROM_NET_NO_CACHE fetches without saving, DATA_FROM_NET fetches and saves, and
            // DATA_FROM_CACHE only reads the cache.
            switch (this.dataSource) {
                case DATA_FROM_NET_NO_CACHE: {
                    json = RequestRouter.fetch(url, context, method, params, headers);
                    this.saveToCache = false;
                }
                break;
                case DATA_FROM_NET: {
                    json = RequestRouter.fetch(url, context, method, params, headers);
                    this.saveToCache = true;

                }
                break;
                case DATA_FROM_CACHE: {
                    json = RequestRouter.loadCache(url, context);
                }
                break;
                // A non-empty fetch is marked for saving. An empty fetch falls back to the cached
                // copy, which is then delivered without being rewritten.
                case DATA_UPDATE_CACHE:
                    json = RequestRouter.fetch(url, context, method, params, headers);
                    if (!TextUtils.isEmpty(json)) {
                        this.saveToCache = true;
                    } else {
                        json = RequestRouter.loadCache(url, context);
                    }
                    break;
                default: {
                    json = RequestRouter.fetch(url, context, method, params, headers);
                    this.saveToCache = false;
                }
                break;
            }

            // An empty result, from either the network or the cache, becomes LOAD_MISTAKE with an
            // empty message. A rejected result carries the raw JSON as its message.
            if (!TextUtils.isEmpty(json)) {
                if (validator != null && !validator.accept(json)) {
                    notifyError(requestId, LoadResult.LOAD_MISTAKE, json);
                    return;
                }

                // Saving happens only after validation, so responses the validator rejects are
                // never cached.
                if (saveToCache) {
                    RequestRouter.saveCache(url, json, context);
                }

                notifySuccess(requestId, json);
            } else {
                notifyError(requestId, LoadResult.LOAD_MISTAKE, "");
            }

        } catch (Exception e) {
            LogUtils2.debug("ExecutorTask", "error:::" + e.toString());
            e.printStackTrace();

            // Any failure, including a JSONException from fetch, reaches the listener as
            // LOAD_EXCEPTION with an empty message.
            notifyError(requestId, LoadResult.LOAD_EXCEPTION, "");
        }
    }
}
