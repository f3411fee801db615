/*
 * Models a request passed in from page script: a callback name plus request data with an action,
 * HTTP method, URL and nested parameter data such as poll and vote ids. VOTER and VOTERESULT hold
 * the two action names used for voting and for fetching vote results. Both getData() methods
 * create and store an empty object when none is set, so chained reads such as
 * getData().getData().getPoll_id() do not hit a null reference.
 */
package com.sina.news.article.bean;

public class JsRequest extends JsBase {

    /**
     * These are non-final statics, so any code can reassign them.
     */
    public static String VOTER = "do_vote";
    public static String VOTERESULT = "get_vote_result";
    private String callback;

    private RequestData data;

    public String getCallback() {
        return callback;
    }
    public RequestData getData() {
        // The new object is stored in the field, so later writes to the returned object are kept
        // in this request.
        if(data == null){
            data = new RequestData();
        }
        return data;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setData(RequestData data) {
        this.data = data;
    }

    public static class RequestData {
        private String action;
        private ParamData data;
        private String method;
        private String url;

        public String getAction() {
            return action;
        }

        public ParamData getData() {
            if(data == null){
                data = new ParamData();
            }
            return data;
        }

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(ParamData data) {
            this.data = data;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * All four fields are strings and start as null; no getter here supplies a default.
     */
    public static class ParamData{
        private String action;
        private String formdata;
        private String poll_id;
        private String vote_id;

        public String getAction() {
            return action;
        }

        public String getFormdata() {
            return formdata;
        }

        public String getPoll_id() {
            return poll_id;
        }

        public String getVote_id() {
            return vote_id;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setFormdata(String formdata) {
            this.formdata = formdata;
        }

        public void setPoll_id(String poll_id) {
            this.poll_id = poll_id;
        }

        public void setVote_id(String vote_id) {
            this.vote_id = vote_id;
        }
    }
}
