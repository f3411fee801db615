package com.sina.sinavideo.coreplayer;

/**
 * The plugin's recorder view group.
 */
public interface IVDRecorderViewGroup extends IProxyBase {
}
