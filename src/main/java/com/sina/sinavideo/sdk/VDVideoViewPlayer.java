/*
 * Hosts a video view that a plugin creates through a static proxy, and forwards playback,
 * lifecycle and listener calls to it. install() looks up the DLStaticProxyVDVideoViewDirect from
 * PluginManager, creates the IVDVideoView core and adds its root view as a child; uninstall()
 * releases the core, removes it and clears the field. The forwarding methods and getters all check
 * core for null first, so calls made before install succeeds or after uninstall do nothing, and
 * the getters fall back to false, an empty VDVideoListInfo or 0. Callers therefore need install to
 * have succeeded before init, open, play or setting listeners has any effect.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.sina.sinavideo.coreplayer.IVDVideoView;
import com.sina.sinavideo.dynamicload.DLProxyBaseContainer;
import com.sina.sinavideo.dynamicload.DLStaticProxyVDVideoViewDirect;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;

import java.lang.ref.WeakReference;

/**
 * 播放控件
 * 
 */
public class VDVideoViewPlayer extends DLProxyBaseContainer<DLStaticProxyVDVideoViewDirect> {

    private final String               TAG              = "VDVideoView";

    /**
     * Player created by the plugin in install; null until creation succeeds and null again after
     * uninstall.
     */
    private IVDVideoView              core;

    /**
     * Assigned from the view's context when install first runs.
     */
    private WeakReference<Context>    mContextReference;

    public VDVideoViewPlayer(Context context) {
        super(context);
    }

    public VDVideoViewPlayer(Context context, AttributeSet set) {
        super(context, set);
    }

    public VDVideoViewPlayer(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public boolean getIsPlaying() {
        if (null == core) {
            return false;
        }
        return core.getIsPlaying();
    }

    /**
     * Returns a new empty VDVideoListInfo rather than null when there is no core.
     */
    public VDVideoListInfo getListInfo() {
        if (null == core) {
            return new VDVideoListInfo();
        }
        return core.getListInfo();
    }

    /**
     * Returns 0 when no core has been created.
     */
    public int getPlayerStatus() {
        if (null != core) {
            return core.getPlayerStatus();
        }
        return 0;
    }

    /**
     * Reads plugin readiness from PluginManager and does not depend on whether install has created
     * a core.
     */
    public boolean getReadyPlugin() {
        return PluginManager.getIsPluginReady();
    }

    @Override
    protected Class<DLStaticProxyVDVideoViewDirect> getStaticProxyClass() {
        return DLStaticProxyVDVideoViewDirect.class;
    }

    @Override
    protected TypedArray obtainStyledAttributes(AttributeSet set) {
        return null;
    }

    public void init() {
        if (null != core) {
            core.init();
        }
    }

    /**
     * Does nothing if the context has been collected or the plugin has no static proxy; the core
     * view is added as a child only when the proxy exists and creation succeeds.
     */
    @Override
    public void install() {
        // The weak reference is made on the first install and kept, so later installs reuse the
        // context captured then.
        if (null == mContextReference) {
            mContextReference = new WeakReference<Context>(getContext());
        }
        Context context = mContextReference.get();
        // If that context has been collected, install ends here with core unchanged.
        if (null == context) {
            return;
        }
        DLStaticProxyVDVideoViewDirect staticProxy = PluginManager.getInstance(context)
                .getDLStaticProxy(DLStaticProxyVDVideoViewDirect.class);
        // Without a static proxy no player is created, so core and the child views stay as they
        // were.
        if (null != staticProxy) {
            // core is assigned before the null check, so a failed creation leaves it null and
            // later forwarded calls become no-ops.
            core = staticProxy.createRemoteInstance(context);
            if (null == core) {
                return;
            }
            addView(core.getRootView());
        }
    }

    public void onPause() {
        if (null != core) {
            core.onPause();
        }
    }

    public void onResume() {
        if (null != core) {
            core.onResume();
        }
    }

    public void onStart() {
        if (null != core) {
            core.onStart();
        }
    }

    public void onStartWithVideoResume() {
        if (null != core) {
            core.onStartWithVideoResume();
        }
    }

    public void onStop() {
        if (null != core) {
            core.onStop();
        }
    }

    public void open(Context context, VDVideoInfo info) {
        if (null != core) {
            core.open(context, info);
        }
    }

    public void open(Context context, VDVideoListInfo listInfo) {
        if (null != core) {
            core.open(context, listInfo);
        }
    }

    public void play(int position) {
        if (null != core) {
            core.play(position);
        }
    }

    public void release(boolean cleartargetstate) {
        if (null != core) {
            core.release(cleartargetstate);
        }
    }

    /**
     * Listeners go only to the current core and are not kept here, so one set before install, or
     * before a later reinstall, does not reach the new core.
     */
    public void setCompletionListener(VDVideoExtListeners.OnVDVideoCompletionListener completionListener) {
        if (null != core) {
            core.setCompletionListener(completionListener);
        }
    }

    public void setErrorListener(VDVideoExtListeners.OnVDVideoErrorListener errorListener) {
        if (null != core) {
            core.setErrorListener(errorListener);
        }
    }

    public void setFloatWindow(boolean showFloat) {
        if (null != core) {
            core.setFloatWindow(showFloat);
        }
    }

    public void setInfoListener(VDVideoExtListeners.OnVDVideoInfoListener infoListener) {
        if (null != core) {
            core.setInfoListener(infoListener);
        }
    }

    public void setLiveRtmpMode(boolean mode) {
        if (null != core) {
            core.setLiveRtmpMode(mode);
        }
    }

    public void setMute(boolean mute) {
        if (null != core) {
            core.setMute(mute);
        }
    }

    public void setPreparedListener(VDVideoExtListeners.OnVDVideoPreparedListener onPreparedListener) {
        if (null != core) {
            core.setPreparedListener(onPreparedListener);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (null != core) {
            core.setVolume(leftVolume, rightVolume);
        }
    }

    public void stop() {
        if (null != core) {
            core.stop();
        }
    }

    @Override
    public void uninstall() {
        // Releases with false before detaching, then nulls core so the forwarding methods stop
        // reaching it and a later install starts from a fresh core.
        if (null != core) {
            core.release(false);
            removeView((View) core);
            core = null;
        }
    }
}
