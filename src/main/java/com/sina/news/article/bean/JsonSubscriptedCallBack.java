/*
 * Wraps the status sent back to the page after a subscribe request in a nested data object.
 */
package com.sina.news.article.bean;

/**
 * The answer to the page after a subscribe request.
 */
public class JsonSubscriptedCallBack {

    private JsonSubscriptedData data;

    /**
     * Returns data as set, so it is null until setData is called.
     */
    public JsonSubscriptedData getData() {
        return data;
    }

    public void setData(JsonSubscriptedData data) {
        this.data = data;
    }

    public static class JsonSubscriptedData {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
