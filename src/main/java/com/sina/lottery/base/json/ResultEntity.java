/*
 * Holds one parsed "result" envelope: paging counts, timestamps, league filter data, a status and
 * a payload of generic type T. ParseObj fills it in one of two ways: by parsing with T bound to a
 * concrete class, or by setting data after an untyped parse.
 */
package com.sina.lottery.base.json;

import java.util.List;

public class ResultEntity<T> {

    private String lastModified;
    private String timestamp;
    /**
     * Separate from timestamp. It holds the "_timestamp" key, the same key that
     * ParseObj.getTimestamp reads from raw JSON.
     */
    private String _timestamp;

    private String limit;
    private String member_id;
    private int style;
    private String tabId;
    private long resTime;

    //过滤前的场次数
    public String filterBeforeCount;
    //过滤后的场次数
    public String filterAfterCount;

    private int total;

    //分页信息
    public Pagination pagination;

    private int totalPages;

    /**
     * Its runtime type depends on how the instance was filled: getResultList replaces it with a
     * List of clazz, while getResultObj builds it as clazz.
     */
    private T data;
    private StatusBean status;

    private List<LeagueType> allLeagueTypes;

    public List<LeagueType> getAllLeagueTypes() {
        return allLeagueTypes;
    }

    public void setAllLeagueTypes(List<LeagueType> allLeagueTypes) {
        this.allLeagueTypes = allLeagueTypes;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public long getResTime() {
        return resTime;
    }

    public void setResTime(long resTime) {
        this.resTime = resTime;
    }

    public class StatusBean {

        /**
         * These defaults apply to instances created with new, as in ParseObj.getStatus's fallback:
         * code -1 and msg "error". BaseTaskExecutor counts only code 0 as success.
         */
        private int code = -1;
        private String msg = "error";

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
