/*
 * Declares a recorder lifecycle of prepared, start, stop and release. Of these four, only prepared
 * declares IOException.
 */
package com.sina.sinavideo.coreplayer;

import java.io.IOException;

public interface IVDMediaRecorder extends IProxyBase{
	void start();

	void stop();

	void release();

	void prepared() throws IOException;

}
