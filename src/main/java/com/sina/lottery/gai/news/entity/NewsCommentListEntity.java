package com.sina.lottery.gai.news.entity;

import java.util.List;

/**
 * A page of a news article's comments: the article's title, the hot comments, the latest threads
 * (each a list of comments) and the total count.
 */
public class NewsCommentListEntity {
    private ResultBean result;
    /**
     * The total sits beside the result, not inside it, and is 0 when absent.
     */
    private int total;

    public ResultBean getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public static class ResultBean {
        private NewsBean news;
        /**
         * Hot comments use a different type from the comments in cmntlist.
         */
        private List<NewsParentCommentEntity> hot_list;
        /**
         * Each inner list is one thread of comments. Either level may be null.
         */
        private List<List<NewsCommentEntity>> cmntlist;

        public NewsBean getNews() {
            return news;
        }

        public List<NewsParentCommentEntity> getHot_list() {
            return hot_list;
        }

        public List<List<NewsCommentEntity>> getCmntlist() {
            return cmntlist;
        }
    }

    public static class NewsBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
