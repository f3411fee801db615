/*
 * Contract the article module uses to ask its host for WeChat install state, channel subscription
 * state and cached file paths.
 */
package com.sina.news.article.util;

import com.sina.news.article.bean.WeChatAppInstalledState;

public interface IArticleSdkParser {

    public WeChatAppInstalledState checkWXAppState();

    boolean isChannelSubscribed(final String channelId);

    public String getFileFromCachePrefixFileScheme(final String filePath);
}
