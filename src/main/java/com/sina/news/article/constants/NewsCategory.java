/*
 * Gives each news category a string token, which toString returns instead of the constant's name.
 */
package com.sina.news.article.constants;

public enum NewsCategory {
    Weibo("weibo");

    private String value;

    NewsCategory(String msg) {
        this.value = msg;
    }

    @Override
    public String toString() {
        return value;
    }
}
