/*
 * Declares a single no-argument callback, the type that IVDApplication.setReadyListener accepts.
 */
package com.sina.sinavideo.coreplayer;

public interface IVDReadyListener {
	 void ready();
}
