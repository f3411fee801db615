/*
 * Nested holder for lottery issue data: the outer object wraps a single ResultBean, which carries
 * paging and type values plus an OpenInfoBean describing the current issue number, its sale end
 * time and whether online content exists. Every value is kept as a String except hasOnline, so
 * numeric values such as pageSize and the timestamps must be parsed by callers. Field and accessor
 * names keep their underscores as written.
 */
package com.sina.lottery.lotto.expert.entity;

public class LotteryIssueInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds timestamp and _timestamp as two separate fields; neither is derived from the other.
     */
    public static class ResultBean {
        private String lastId;
        /**
         * Here online is a raw String, unlike the boolean hasOnline in OpenInfoBean, and it is
         * returned without conversion.
         */
        private String online;
        private OpenInfoBean openInfo;
        private String pageSize;
        private String timestamp;
        private String type;
        private String typeCn;
        private String _timestamp;

        public String getLastId() {
            return lastId;
        }

        public String getOnline() {
            return online;
        }

        public OpenInfoBean getOpenInfo() {
            return openInfo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }

        public String getTypeCn() {
            return typeCn;
        }

        public String get_timestamp() {
            return _timestamp;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setOpenInfo(OpenInfoBean openInfo) {
            this.openInfo = openInfo;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeCn(String typeCn) {
            this.typeCn = typeCn;
        }

        public void set_timestamp(String _timestamp) {
            this._timestamp = _timestamp;
        }

        public static class OpenInfoBean {

            private String issue_no;
            private String sale_end_time;
            /**
             * A primitive, so on an instance where it was never set it reads false rather than
             * null.
             */
            private boolean hasOnline;

            public String getIssue_no() {
                return issue_no;
            }

            public String getSale_end_time() {
                return sale_end_time;
            }

            public boolean isHasOnline() {
                return hasOnline;
            }

            public void setHasOnline(boolean hasOnline) {
                this.hasOnline = hasOnline;
            }

            public void setIssue_no(String issue_no) {
                this.issue_no = issue_no;
            }

            public void setSale_end_time(String sale_end_time) {
                this.sale_end_time = sale_end_time;
            }
        }
    }
}
