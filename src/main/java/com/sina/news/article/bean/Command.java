package com.sina.news.article.bean;

/**
 * A command sent by the page script; its method names the action to run.
 */
public class Command extends JsBase {
}
