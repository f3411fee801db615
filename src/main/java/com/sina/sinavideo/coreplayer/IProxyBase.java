package com.sina.sinavideo.coreplayer;

/**
 * Common type of the plugin's objects that the SDK holds through proxies.
 */
public interface IProxyBase {
}
