package com.sina.lottery.gai.news.entity;

import com.sina.lottery.base.json.ResultEntity;

/**
 * The answer to a vote: the status of the server's result.
 */
public class VoteResultEntity {
    /**
     * Both result and its status can be null, so read them with null checks.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ResultEntity.StatusBean status;

        public ResultEntity.StatusBean getStatus() {
            return status;
        }
    }
}
