/*
 * Declares application-wide player setup on top of IProxyBase: two ids, the Context, a readiness
 * callback, probing of an array of stream URLs, debug and log level switches, release, and a dump
 * of instance state.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;

import com.sina.sinavideo.sdk.data.VDInstanceInfo;

public interface IVDApplication extends IProxyBase {
    void setDeviceID(String uiqueID);

    void setWeiboID(String weiboID);

    String getPlayerSDKVersion();

    Context getContext();

    void setContext(Context context);

    void release();

    public void setReadyListener(IVDReadyListener l);

    public void probeStreamURL(String[] arrUrl);

    void setDebug(boolean debug);

    void setLogLevel(Integer level);

    /**
     * Takes a VDInstanceInfo and returns one, so callers should use the returned object.
     */
    VDInstanceInfo dump(VDInstanceInfo objInfo);

}
