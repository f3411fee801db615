/*
 * Models a vote-result reply as a status code plus a data object. The data object holds a poll's
 * id, name and state, the voter counts and user id as strings, an int voted marker, and a list of
 * per-option results reused from NewsContent.PollResult. getData() and getPollresult() create and
 * store an empty object when none is set, so callers can read a result without null checks.
 */
package com.sina.news.article.bean;

import java.util.ArrayList;
import java.util.List;

public class JsVoteResult {
    private VoteResultData data;
    /**
     * status is 0 unless it is set.
     */
    private int status;

    public VoteResultData getData() {
        if(data == null){
            data = new VoteResultData();
        }
        return data;
    }

    public void setData(VoteResultData data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class VoteResultData {
        /**
         * is_voted is an int, 0 by default, unlike the string counts below.
         */
        private int is_voted;
        private String msg;
        private String poll_id;
        private String pollname;
        private List<NewsContent.PollResult> pollresult;
        private String pollstate;
        private String trustvoternum;
        /**
         * uid, voternum and trustvoternum are strings, so any arithmetic on them needs a parse
         * first.
         */
        private String uid;
        private String voternum;

        public int getIs_voted() {
            return is_voted;
        }

        public String getMsg() {
            return msg;
        }

        public String getPoll_id() {
            return poll_id;
        }

        public String getPollname() {
            return pollname;
        }

        public List<NewsContent.PollResult> getPollresult() {
            // The empty list is stored in the field, so results added to it through the getter
            // stay in this object.
            if(pollresult == null){
                pollresult = new ArrayList<NewsContent.PollResult>(0);
            }
            return pollresult;
        }

        public String getPollstate() {
            return pollstate;
        }

        public String getTrustvoternum() {
            return trustvoternum;
        }

        public String getUid() {
            return uid;
        }

        public String getVoternum() {
            return voternum;
        }

        public void setIs_voted(int is_voted) {
            this.is_voted = is_voted;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPoll_id(String poll_id) {
            this.poll_id = poll_id;
        }

        public void setPollname(String pollname) {
            this.pollname = pollname;
        }

        public void setPollresult(List<NewsContent.PollResult> pollresult) {
            this.pollresult = pollresult;
        }

        public void setPollstate(String pollstate) {
            this.pollstate = pollstate;
        }

        public void setTrustvoternum(String trustvoternum) {
            this.trustvoternum = trustvoternum;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVoternum(String voternum) {
            this.voternum = voternum;
        }
    }
}
