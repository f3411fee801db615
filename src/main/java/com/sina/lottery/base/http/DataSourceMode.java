/*
 * Selects where RequestTask gets a response: the network, the cache, or the network with a cache
 * fallback.
 */
package com.sina.lottery.base.http;

public enum DataSourceMode {
    DATA_FROM_NET_NO_CACHE, // 总是从网络获取（任何情况下都不缓存）
    DATA_FROM_NET, // 总是从网络获取（即使有缓存）
    DATA_FROM_CACHE, DATA_UPDATE_CACHE
}
