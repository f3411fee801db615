/*
 * Models the message the page script sends when an element is clicked; the method comes from
 * JsBase and every detail of the element sits in the nested ItemData, all as strings.
 */
package com.sina.news.article.bean;

/**
 * A click on a page element, with what the element names.
 */
public class JsItemClick extends JsBase {

    private ItemData data;

    /**
     * Never null: creates and keeps an empty ItemData on first call when none was set, so each
     * getter on it then returns null.
     */
    public ItemData getData() {
        if (data == null) {
            data = new ItemData();
        }
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
    }

    public static class ItemData {

        private String type;
        /**
         * index and groupIndex are strings here, while JsPlayVideo holds its indexes as ints, so
         * any numeric use needs parsing and a check for null or bad text.
         */
        private String index;
        private String groupIndex;
        private String id;
        private String from;
        private String pic;
        private String keyword;
        /**
         * Nothing here checks that wapUrl is a valid address.
         */
        private String wapUrl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(String groupIndex) {
            this.groupIndex = groupIndex;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
    }
}
