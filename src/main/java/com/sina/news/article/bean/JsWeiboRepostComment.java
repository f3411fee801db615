/*
 * Models the page script's click on a weibo's repost or comment, naming the weibo and its position
 * through the nested ItemData.
 */
package com.sina.news.article.bean;

/**
 * A click on a weibo's repost or comment in the page.
 */
public class JsWeiboRepostComment extends JsBase {

    private ItemData data;

    /**
     * Lazily creates an empty ItemData, so callers get one even when the message carried no data.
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

        private String weiboId;
        /**
         * Both indexes are strings, not numbers, and are not checked.
         */
        private String index;
        private String groupIndex;

        public String getWeiboId() {
            return weiboId;
        }

        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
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
    }
}
