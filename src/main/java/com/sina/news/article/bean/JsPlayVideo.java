package com.sina.news.article.bean;

/**
 * A click on a video in the page: its group and its place in the group.
 */
public class JsPlayVideo extends JsBase {

    private ItemData data;

    public ItemData getData() {
        // Built on first read, so callers never get null; a click without data reads as group 0,
        // index 0.
        if (data == null) {
            data = new ItemData();
        }
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
    }

    public static class ItemData {

        private int groupIndex;
        private int index;

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
