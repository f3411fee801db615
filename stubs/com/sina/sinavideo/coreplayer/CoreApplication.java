/*
 * Stand-in for the video player plugin (an apk the SDK loads at run time, not served by any
 * registry): the plugin's application object.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;

import com.sina.sinavideo.sdk.data.VDInstanceInfo;

public class CoreApplication implements IVDApplication {

    private Context mContext;
    private IVDReadyListener mReadyListener;

    @Override
    public void setDeviceID(String uiqueID) {
    }

    @Override
    public void setWeiboID(String weiboID) {
    }

    @Override
    public String getPlayerSDKVersion() {
        return "stand-in";
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void release() {
    }

    @Override
    public void setReadyListener(IVDReadyListener l) {
        mReadyListener = l;
    }

    @Override
    public void probeStreamURL(String[] arrUrl) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void setLogLevel(Integer level) {
    }

    @Override
    public VDInstanceInfo dump(VDInstanceInfo objInfo) {
        return objInfo;
    }
}
