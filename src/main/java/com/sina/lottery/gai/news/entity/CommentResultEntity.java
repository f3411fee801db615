/*
 * Getter-only holder for the reply to a comment post. The outer object wraps a ResultBean that
 * carries the stored comment's fields and the server's status for the post.
 */
package com.sina.lottery.gai.news.entity;

import com.sina.lottery.base.json.ResultEntity;

/**
 * The answer to a posted comment: the comment as the server keeps it, with its author.
 */
public class CommentResultEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String content;
        private String time;
        private UserBean user;
        /**
         * The status sits inside the result and not at the top level, so callers reach it through
         * getResult().getStatus().
         */
        private ResultEntity.StatusBean status;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public ResultEntity.StatusBean getStatus() {
            return status;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * Of the author, only the nick is kept.
     */
    public static class UserBean {
        private String nick;

        public String getNick() {
            return nick;
        }
    }
}
