package com.sina.sinavideo.coreplayer;

/**
 * Told about the recorder's progress.
 */
public interface IVDMediaRecorderListener {
}
