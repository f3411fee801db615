package com.sina.lottery.gai.news.comment;

import com.sina.lottery.gai.news.entity.CommentResultEntity;

/**
 * 发送评论回调
 */
public interface CommentCallback {
    //回复评论回调
    void onSuccess(CommentResultEntity result);
    //请求接口出错
    void onError(String msg);
    //评论需要验证
    void onAuthRequired();
}
