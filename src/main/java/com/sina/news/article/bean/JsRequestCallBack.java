package com.sina.news.article.bean;

/**
 * A request from the page that asks the app to act, such as sharing, with the callback to answer.
 */
public class JsRequestCallBack extends JsBase {

    /**
     * The action value of a request that asks the app to share.
     */
    public static final String DO_SHARE = "do_share";

    private String callback;
    private CallBackData data;

    public String getCallback() {
        return callback;
    }

    public CallBackData getData() {
        // Never returns null; a request without data gives a null action and a null share type.
        if (data == null) {
            data = new CallBackData();
        }
        return data;
    }

    public static class CallBackData {

        private String action;
        private String shareType;

        public String getAction() {
            return action;
        }

        public String getShareType() {
            return shareType;
        }
    }
}
