/*
 * Declares an empty bean with no fields or methods, so its instances carry no data.
 */
package com.sina.news.article.bean.element;

public class NewsTableBean {

}
