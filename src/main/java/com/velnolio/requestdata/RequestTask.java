/*
 * Gives callers a request object built through a fluent Builder. The Builder stores the URL,
 * method, parameters, headers and request code, and build() feeds them into the base layer's
 * RequestBuilder together with the application context and the caller's task map. The base
 * listener is bridged to the caller's Callback. The returned object only forwards execute and
 * cancel to the base task it holds.
 */
package com.velnolio.requestdata;

import androidx.collection.ArrayMap;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.LoadResult;

import java.util.HashMap;
import java.util.Map;

/**
 * One request, sent through the app's HTTP layer (com.sina.lottery.base.http); its answer goes to
 * the callback under the request code.
 */
public class RequestTask extends RequestMethod {

    private final com.sina.lottery.base.http.RequestTask task;

    /**
     * Private, so instances come only from Builder.build().
     */
    private RequestTask(com.sina.lottery.base.http.RequestTask task) {
        this.task = task;
    }

    public void execute() {
        task.execute();
    }

    public void cancel() {
        task.cancel();
    }

    public static class Builder {
        /**
         * Handed unchanged to the base RequestBuilder in build(); this class never reads it
         * otherwise.
         */
        private final ArrayMap<Integer, com.sina.lottery.base.http.RequestTask> taskMap;
        private final Callback callback;
        private String url;
        private HttpMethod method = HttpMethod.GET;
        private HashMap<String, String> params;
        private HashMap<String, String> headers;
        /**
         * Stays 0 unless requestCode() is called.
         */
        private int requestCode;

        public Builder(ArrayMap<Integer, com.sina.lottery.base.http.RequestTask> taskMap, Callback callback) {
            this.taskMap = taskMap;
            this.callback = callback;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        /**
         * The map is copied, so later changes to the caller's map don't reach the request; null
         * stays null instead of becoming an empty map, and headers() works the same way.
         */
        public Builder params(Map<String, String> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers == null ? null : new HashMap<>(headers);
            return this;
        }

        /**
         * Each set-prefixed method only delegates to its short form, so both styles write the same
         * field.
         */
        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder setMethod(HttpMethod method) {
            return method(method);
        }

        public Builder setParams(Map<String, String> params) {
            return params(params);
        }

        public Builder setHeaders(Map<String, String> headers) {
            return headers(headers);
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Fields are read only here, so setters may be called in any order and the last call wins.
         * The method crosses to the base enum by constant name, so valueOf throws
         * IllegalArgumentException if the base HttpMethod has no constant of the same name.
         */
        public RequestTask build() {
            return new RequestTask(new com.sina.lottery.base.http.RequestBuilder(BaseApplication.appContext, taskMap)
                    .setUrl(url)
                    .setMethod(com.sina.lottery.base.http.HttpMethod.valueOf(method.name()))
                    .setParams(params)
                    .setHeaders(headers)
                    .setRequestId(requestCode)
                    .setListener(new BizCallback() {
                        @Override
                        public void resultDataSuccess(int code, String response) {
                            callback.success(code, response);
                        }

                        @Override
                        public void resultDataMistake(int code, LoadResult result, String error) {
                            // The base LoadResult becomes a RequestError.ErrorType by constant
                            // name, so each result that can arrive needs an ErrorType of the same
                            // name, or valueOf throws.
                            callback.mistake(code, RequestError.ErrorType.valueOf(result.name()), error);
                        }
                    })
                    .build());
        }
    }
}
