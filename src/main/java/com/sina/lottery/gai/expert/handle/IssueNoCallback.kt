package com.sina.lottery.gai.expert.handle

/**
 * 获取最近一期的期号的回调
 */
interface IssueNoCallback {
    /***
     * 获取最近一期的期号 回调
     */
    abstract fun getIssueNoAndNum(issueNo: String?, num: String?)
}
