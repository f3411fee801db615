package com.sina.sinavideo.coreplayer;

/**
 * The plugin's recorder API.
 */
public interface IVDRecorderApi extends IProxyBase {
}
