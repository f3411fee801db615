/*
 * Wraps a controller core supplied through PluginManager and DLStaticProxyVDVideoViewController,
 * and forwards each public call to that core. The static bridge map pairs each core with one
 * wrapper, so looking up the same core again returns the same wrapper object. Each wrapper holds
 * its core only weakly. When the core is gone, getters return a fallback (-1, null, false or 0f)
 * and void calls do nothing. Some setters also record their value in a CoreStatus. install()
 * replays that record onto the core found or created for the recorded context, and release() and
 * uninstall() discard it.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.sina.sinavideo.coreplayer.IMediaPlayer;
import com.sina.sinavideo.coreplayer.ISinaMediaController;
import com.sina.sinavideo.coreplayer.IVDVideoViewController;
import com.sina.sinavideo.coreplayer.IVideoExtListenerInstances;
import com.sina.sinavideo.dynamicload.DLProxyManager;
import com.sina.sinavideo.dynamicload.DLStaticProxyVDVideoViewController;
import com.sina.sinavideo.dynamicload.IDLProxyBase;
import com.sina.sinavideo.sdk.data.VDPlayerInfo;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;
import com.sina.sinavideo.sdk.data.VDVideoRecordInfo;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

/**
 * VideoViewController的静态代理,只提供API接口,实际调用通过DLStaticProxyVDVideoViewController获取的实例完成.
 */
public class VDVideoViewController implements IDLProxyBase {

    /**
     * Shared by every wrapper. Keys are held weakly, so an entry drops out once nothing else
     * strongly references that core. Values are held strongly, but each wrapper points back to its
     * core only through coreRef's WeakReference, so the value does not keep its own key alive.
     */
    static private WeakHashMap<IVDVideoViewController, VDVideoViewController> bridge =
            new WeakHashMap<IVDVideoViewController, VDVideoViewController>();
    /**
     * all setter function api invoke at ordinary status,put it in {@link CoreStatus}
     */
    private CoreStatus mCoreStatus = new CoreStatus();

    /**
     * Registers this wrapper with DLProxyManager under its runtime class, so a subclass instance
     * is registered under the subclass, not VDVideoViewController.
     */
    protected VDVideoViewController() {
        DLProxyManager.getInstance().put(this.getClass(), this);
    }

    /**
     * 多实例版本,返回值是IVDVideoViewController的代理对象的列表
     * 
     * @return
     */
    public static Collection<VDVideoViewController> getAllInstance() {
        // Each null check falls through to the return. If the plugin or its proxy is unavailable,
        // the result is simply whatever the bridge already holds, which may be empty.
        PluginManager mPluginMgr = PluginManager.getInstance();
        if (null != mPluginMgr) {
            DLStaticProxyVDVideoViewController mSubProxy =
                    mPluginMgr.getDLStaticProxy(DLStaticProxyVDVideoViewController.class);
            if (null != mSubProxy) {
                Collection<IVDVideoViewController> coreList = mSubProxy.getAllInstance();
                if (null != coreList) {
                    for (IVDVideoViewController coreItem : coreList) {
                        // Reuses an existing wrapper for a known core, so repeated calls never
                        // create a second wrapper for the same core.
                        VDVideoViewController mApiViewController = bridge.get(coreItem);
                        if (null == mApiViewController) {
                            mApiViewController = new VDVideoViewController();
                            bridge.put(coreItem, mApiViewController);
                        }
                        // Rebinds even a reused wrapper, which reattaches a wrapper whose coreRef
                        // was cleared but whose bridge entry survived.
                        mApiViewController.coreRef = new WeakReference<IVDVideoViewController>(
                                coreItem);
                    }
                }
            }
        }
        // values() is a live view of the WeakHashMap, not a snapshot. It changes as entries are
        // added, removed or collected, and it also holds wrappers made by getInstance() or
        // install() for cores the proxy did not list.
        return bridge.values();
    }

    /**
     * Null until getAllInstance(), getInstance() or install() binds a core, and set back to null
     * by uninstall().
     */
    private WeakReference<IVDVideoViewController> coreRef;

    /**
     * Null in three cases: no core was ever bound, the core has been collected, or uninstall()
     * cleared the reference.
     */
    private IVDVideoViewController getCore() {
        return (null == coreRef) ? null : coreRef.get();
    }

    /**
     * VDVideoViewController 下来实例化静态代理类
     * 
     * @param context
     * @return
     */
    public static VDVideoViewController getInstance(Context context) {
        PluginManager mPluginMgr = PluginManager.getInstance();
        // The proxy is looked up on every call rather than cached, so whether a proxy is available
        // is decided each time.
        DLStaticProxyVDVideoViewController mSubProxy =
                mPluginMgr.getDLStaticProxy(DLStaticProxyVDVideoViewController.class);
        if (null == mSubProxy) {
            return null;
        }
        // Prefers the core already held for this context and creates one only when none exists. A
        // null from either step yields a null wrapper rather than an unbound one.
        IVDVideoViewController viewController = mSubProxy.getRemoteInstance(context);
        if (null == viewController) {
            viewController = mSubProxy.createRemoteInstance(context);
            if (null == viewController) {
                return null;
            }
        }
        // The same core maps to the same wrapper each time, so state recorded on that wrapper by
        // earlier setter calls is kept across getInstance() calls.
        VDVideoViewController bridgeViewController = bridge.get(viewController);
        if (null == bridgeViewController) {
            bridgeViewController = new VDVideoViewController();
            bridge.put(viewController, bridgeViewController);
        }
        bridgeViewController.coreRef = new WeakReference<IVDVideoViewController>(viewController);
        return bridgeViewController;
    }

    /**
     * 静态变量注册中心,通常在onCreate生命周期注册广播时,进行注册
     * 
     * @param aContext 在哪个context下进行注册,因为这和实例化静态代理类的context不一致,所以需要指定.
     * @param aViewController 实例化VideoViewController的时候创建的,每次onCreate的时候,记得设置正确的实例传进来
     */
    public static void register(Context aContext, VDVideoViewController aViewController) {
        // Returns silently if the wrapper has no live core, for example after uninstall(). In that
        // case nothing is registered, and there is no error to show it.
        IVDVideoViewController mCoreViewController = aViewController.getCore();
        if (null == mCoreViewController) {
            return;
        }
        // This looks up PluginManager with the given context, unlike the lookups elsewhere in this
        // class, which call getInstance() with no argument.
        DLStaticProxyVDVideoViewController mSubProxy =
                PluginManager.getInstance(aContext).getDLStaticProxy(
                        DLStaticProxyVDVideoViewController.class);
        if (null == mSubProxy) {
            return;
        }
        mSubProxy.register(aContext, mCoreViewController);
    }

    /**
     * 静态变量注册中心,通常在onDestroy生命周期注销广播时,进行注销
     * 
     * @param aContext 在哪个context下进行移除,因为这和实例化静态代理类的context不一致,所以需要指定.
     */
    public static void unRegister(Context aContext) {
        // Not tied to any wrapper. The proxy decides what to remove from aContext alone.
        DLStaticProxyVDVideoViewController mSubProxy =
                PluginManager.getInstance(aContext).getDLStaticProxy(
                        DLStaticProxyVDVideoViewController.class);
        if (null == mSubProxy) {
            return;
        }
        mSubProxy.unRegister(aContext);
    }

    /**
     * 通知界面刷新跳转到某个进度
     * 
     * @param progress
     */
    public void dragForGif(long progress) {
        // Like each forwarding method below, this reads the weak core on every call, so the call
        // becomes a no-op once the core is collected or detached.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.dragForGif(progress);
        }
    }

    /**
     * 用户拖动滚动条到某个亮度
     * 
     * @param lighting
     * @param isThread 在非main线程中调用此方法为true
     */
    public void dragLightingTo(float lighting, boolean isThread) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.dragLightingTo(lighting, isThread);
        }
    }

    /**
     * 拖动进度条进行seek操作
     * 
     * @param progress
     */
    public void dragProgressTo(float progress) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.dragProgressTo(progress);
        }
    }

    /**
     * 用户拖动滚动条到某个声音大小
     * 
     * @param progress
     */
    public void dragSoundSeekTo(int progress) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.dragSoundSeekTo(progress);
        }
    }

    /**
     * 获取广告当前剩余时间,-1:非广告
     * 
     * @return
     */
    public int getADTickerSec() {
        IVDVideoViewController core = getCore();
        // -1 is returned both when there is no core and when the core reports no ad, so callers
        // cannot tell the two apart.
        return (null != core) ? core.getADTickerSec() : -1;
    }

    /**
     * 获取configKey的值
     * 
     * @param aConfigKey
     * @return
     */
    @Deprecated
    public int getConfig(String aConfigKey) {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getConfig(aConfigKey) : -1;
    }

    /**
     * 获取当前的context
     * 
     * @return null时则未设置
     */
    public Context getContext() {
        // Returns the core's context, not the one setContext() recorded. Before a core is bound,
        // this stays null even after setContext().
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getContext() : null;
    }

    /**
     * Returns the core's media player control, not the core itself.
     */
    public ISinaMediaController.ISinaMediaPlayerControl getCoreController() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getMediaController() : null;
    }

    /**
     * 获取当前的亮度
     */
    public float getCurrLightingSetting() {
        IVDVideoViewController core = getCore();
        // Without a core, this reports 0f, which looks the same as a lighting setting of zero.
        return (null != core) ? core.getCurrLightingSetting() : 0f;
    }

    /**
     * 取得当前播放时间.
     * 
     * @return 当前播放时间. -1:MediaPlayer为空或非法
     */
    public long getCurrentPosition() {
        IVDVideoViewController core = getCore();
        // Without a core, this returns -1, the same value the doc gives for an absent media
        // player.
        return (null != core) ? core.getCurrentPosition() : -1;
    }

    /**
     * 获取当前正在播放的视频信息
     * 
     * @return
     */
    public VDVideoInfo getCurrentVideo() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getCurrentVideo() : null;
    }

    /**
     * 获取扩展事件监听类
     * 
     * @return
     */
    public IVideoExtListenerInstances getExtListener() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getExtListener() : null;
    }

    /**
     * 是否正在播放
     * 
     * @return
     */
    public boolean getIsPlaying() {
        // false without a core, which looks the same as a paused player.
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getIsPlaying() : false;
    }

    /**
     * 获取当前播放器信息
     * 
     * @return
     */
    public VDPlayerInfo getPlayerInfo() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getPlayerInfo() : null;
    }

    /**
     * 播放器状态,参考{@link IMediaPlayerInfo}里的标志位PLAYER_STATE_*
     * 
     * @return
     */
    public int getPlayerStatus() {
        IVDVideoViewController core = getCore();
        // -1 without a core. Callers comparing against PLAYER_STATE_* values should treat it as
        // unknown.
        return (null != core) ? core.getPlayerStatus() : -1;
    }

    /**
     * 获取播放进度百分比
     * 
     * @return
     */
    public float getProgressRate() {
        IVDVideoViewController core = getCore();
        // 0f without a core, which looks the same as a real position at the start of the video.
        return (null != core) ? core.getProgressRate() : 0f;
    }

    /**
     * 获取屏幕尺寸:手机竖屏时为index=0,width index=1,height
     * 
     * @return
     */
    public int[] getScreen() {
        IVDVideoViewController core = getCore();
        // May be null when no core is bound, so callers must check before reading index 0 or 1.
        return (null != core) ? core.getScreen() : null;
    }

    /**
     * 获取播放列表
     * 
     * @return
     */
    public VDVideoListInfo getVideoList() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.getVideoList() : null;
    }

    /**
     * 设置是否显示全屏
     * 
     * @param isFullscreen
     */
    public void hideStatusBar(boolean isFullscreen) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.hideStatusBar(isFullscreen);
        }
    }

    /**
     * 获取是否开启移动网络提示界面的状态
     * <p>
     * true:开启,false:关闭
     */
    @Deprecated
    public boolean ifMobileNetWorkAsk() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.ifMobileNetWorkAsk() : false;
    }

    /**
     * 是否已经提示过移动网络
     * 
     * @return
     */
    @Deprecated
    public boolean ifMobileNetWorkToast() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.ifMobileNetWorkToast() : false;
    }

    @Override
    public void install() {
        // Requires setContext() to have been called since the last release() or uninstall().
        // Without a recorded context, install() does nothing and the wrapper stays unbound.
        Context mContext = mCoreStatus.context;
        if (null == mContext) {
            return;
        }
        DLStaticProxyVDVideoViewController mSubProxy =
                PluginManager.getInstance().getDLStaticProxy(DLStaticProxyVDVideoViewController.class);
        // Same find-then-create order as getInstance(), so installing for a context that already
        // has a core reuses that core instead of making a second one.
        IVDVideoViewController mCoreViewController = mSubProxy.getRemoteInstance(mContext);
        if (null == mCoreViewController) {
            mCoreViewController = mSubProxy.createRemoteInstance(mContext);
        }
        // Binds this wrapper to the core in the shared map, replacing any wrapper previously
        // mapped to the same core.
        bridge.put(mCoreViewController, this);
        if (null != mCoreViewController) {
            coreRef = new WeakReference<IVDVideoViewController>(mCoreViewController);
            // call setter
            if (null != mCoreStatus.videoListInfo) {
                // Replays only the values recorded since the last reset, in a fixed order: video
                // list, ad config, bar switch, hide delay, ask flag, toast flag. The context is
                // used only to find the core and is not pushed through setContext().
                mCoreViewController.setVideoList(mCoreStatus.videoListInfo);
            }
            if (null != mCoreStatus.aDConfigEnum) {
                mCoreViewController.setADConfigEnum(mCoreStatus.aDConfigEnum);
            }
            if (null != mCoreStatus.controllerBarShowSwitch) {
                mCoreViewController
                        .setControllBarShowSwitch(mCoreStatus.controllerBarShowSwitch);
            }
            if (null != mCoreStatus.controllerHideDelayTime) {
                mCoreViewController
                        .setControllerHideDelayTime(mCoreStatus.controllerHideDelayTime);
            }
            // Boolean fields are unboxed only after the null check. An unset flag is skipped
            // rather than replayed as false.
            if (null != mCoreStatus.ifMobileNetWorkAsk) {
                mCoreViewController
                        .setIfMobileNetWorkAsk(mCoreStatus.ifMobileNetWorkAsk.booleanValue());
            }
            if (null != mCoreStatus.ifMobileNetWorkToast) {
                mCoreViewController
                        .setIfMobileNetWorkToast(mCoreStatus.ifMobileNetWorkToast.booleanValue());
            }
        }
    }

    /**
     * 是否存在声音控件
     * 
     * @return
     */
    public boolean isHasSoundWidget() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.isHasSoundWidget() : false;
    }

    /**
     * 是否正处于广告状态
     * 
     * @return
     */
    public boolean isInsertAD() {
        IVDVideoViewController core = getCore();
        return (null != core) ? core.isInsertAD() : false;
    }

    /**
     * 通知VideoView(外部传入)是否为全屏状态
     * 
     * @param isFullScreen
     */
    public void notifyFullScreen(boolean isFullScreen, boolean isReporterFullScreen) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyFullScreen(isFullScreen, isReporterFullScreen);
        }
    }

    /**
     * 通知播放页面隐藏操作栏
     * 
     * @param delay
     */
    public void notifyHideControllerBar(long delay) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyHideControllerBar(delay);
        }
    }

    /**
     * 通知界面隐藏loading
     */
    public void notifyHideLoading() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyHideLoading();
        }
    }

    /**
     * 通知adController处理按键事件
     * 
     * @param isAdd
     */
    public void notifyKeyChangeProgress(boolean isAdd) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyKeyChangeProgress(isAdd);
        }
    }

    /**
     * 通知界面左右转动
     */
    public void notifyKeyLeftRightEvent() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyKeyLeftRightEvent();
        }
    }

    /**
     * 通知其他组件不隐藏操作栏
     */
    public void notifyNotHideControllerBar(long delayTime) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyHideControllerBar(delayTime);
        }
    }

    /**
     * 参数传递广告容器的显示与隐藏
     * 
     * @param isShow
     */
    public void notifyOnShowHideADContainer(boolean isShow) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyOnShowHideADContainer(isShow);
        }
    }

    /**
     * 通知界面进行播放暂停操作
     */
    public void notifyPlayOrPause() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyPlayOrPause();
        }
    }

    /**
     * 通知音乐播放按钮界面进行播放暂停样式
     */
    public void notifyPlayStateChanged() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyPlayStateChanged();
        }
    }

    /**
     * 通知每个控件当前播放进度和缓冲进度
     * 
     * @param curTimeMS
     * @param bufferPercent
     */
    public void notifyProgressUpdate(long curTimeMS, long bufferPercent) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyProgressUpdate(curTimeMS, bufferPercent);
        }
    }

    /**
     * 通知界面旋转屏幕
     * 
     * @param isReporterFullScreen
     */
    public void notifyScreenOrientationSwitch(boolean isReporterFullScreen) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyScreenOrientationSwitch(isReporterFullScreen);
        }
    }

    /**
     * 通知界面当前最新音量大小
     * 
     * @param volumeValue
     */
    public void notifySetCurVolume(int volumeValue) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifySetCurVolume(volumeValue);
        }
    }

    /**
     * 通知界面最大音量
     * 
     * @param maxStreamVolume
     */
    public void notifySetMaxVolume(int maxStreamVolume) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifySetMaxVolume(maxStreamVolume);
        }
    }

    /**
     * 通知界面是否显示操作栏
     * 
     * @param isShowImmediately
     */
    public void notifyShowControllerBar(boolean isShowImmediately) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyShowControllerBar(isShowImmediately);
        }
    }

    /**
     * 通知界面展示loading
     */
    public void notifyShowLoading() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.notifyShowLoading();
        }
    }

    /**
     * 当点击手机的物理按键时
     * <p>
     * 1. 当为正常情况下的普通视频的播放时，只处理音量键，其他键直接拦截，交由系统处理 2. 当为广告时，处理音量键和后退键，其他键直接拦截，交由系统处理
     * 3. 当为全屏状态下的时候，处理音量键和后退键，其他键直接拦截，交由系统处理 4. 当为观察者模式下的广告或者是普通视频时，处理后退键，其他健直接拦截，交由系统处理
     * </p>
     * 
     * @param event
     * @return
     */
    public boolean onKeyEvent(KeyEvent event) {
        IVDVideoViewController core = getCore();
        // false without a core, so the key event is reported as not handled and the caller's
        // default handling applies.
        return (null != core) ? core.onKeyEvent(event) : false;
    }

    /**
     * 停止音频播放
     */
    public void onPause() {
        // Lifecycle calls are forwarded only and never recorded, so a call made while no core is
        // bound is not replayed later by install().
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.onPause();
        }
    }

    /**
     * 是否继续播放广告，非全屏下：1:不监听；2:手动isResumeAd静态变量是否resume 全屏下：不监听
     * <p>
     * true:resume
     * </p>
     */
    public void onResume() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.onResume();
        }
    }

    /**
     * 开始playbackservice服务
     */
    public void onStart() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.onStart();
        }
    }

    /**
     * 开始继续音视频播放
     */
    public void onStartWithVideoResume() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.onStartWithVideoResume();
        }
    }

    /**
     * 释放解绑播放器
     */
    public void onStop() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.onStop();
        }
    }

    /**
     * 暂停视频播放,如果在广告中则隐藏控件
     */
    public void pause() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.pause();
        }
    }

    /**
     * 播放指定的视频,自动重走流程及更新UI
     * 
     * @param index 指定视频索引
     * @return true:找到并播放
     */
    public boolean playVideo(int index) {
        IVDVideoViewController core = getCore();
        // false without a core, the same result as an index the core cannot find.
        return (null != core) ? core.playVideo(index) : false;
    }

    /**
     * 更新广告当前剩余时间
     * 
     * @return 广告剩余时间，0表示当前无广告流
     */
    public int refreshADTickerSec() {
        IVDVideoViewController core = getCore();
        // Without a core, this returns -1, while the doc uses 0 for "no ad stream". A caller can
        // check for -1 to detect a missing core.
        return (null != core) ? core.refreshADTickerSec() : -1;
    }

    /**
     * 重新设置播放列表的循环广告
     * 
     * @param videoList 当前播放列表
     * @param playingVideo 当前正在播放的视频
     * @return int 插入广告总数：-1:无搓后广告 0:没有播放广告 >=1:播放
     */
    public int refreshInsertADList(List<VDVideoInfo> videoList, VDVideoInfo playingVideo) {
        IVDVideoViewController core = getCore();
        // The -1 fallback matches the documented "no post-roll ad" result, so a missing core reads
        // the same as that case.
        return (null != core) ? core.refreshInsertADList(videoList, playingVideo) : -1;
    }

    /**
     * 释放并清除播放器,如果有播放信息记录,执行保存操作
     */
    public void release() {
        // Unlike uninstall(), the core stays in the bridge and coreRef is kept. Only the recorded
        // setter state is dropped, so setters record into a fresh, empty status after this call.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.release();
        }
        // reset core status
        if (null != mCoreStatus) {
            mCoreStatus.context = null;
            // After this, mCoreStatus is empty again. Later setters record into it from scratch,
            // and install() finds no context until setContext() is called again.
            mCoreStatus = new CoreStatus();
        }
    }

    /**
     * 释放并清除播放器,如果有播放信息记录,执行保存操作. 但不清除播放器上下文
     */
    public void release2() {
        // Leaves mCoreStatus untouched, unlike release(). The recorded context and setter values
        // survive, so a later install() can still replay them.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.release2();
        }
    }

    /**
     * 继续播放并重置媒体按键
     */
    public void resume() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.resume();
        }
    }

    /**
     * 设置广告配置项(参考IAD *AD)
     * 
     * @param aConfigEnum
     */
    public void setADConfigEnum(int aConfigEnum) {
        // Records the value even with no core bound, so install() can apply it later. With a bound
        // core, the value is applied now and also kept for a later rebind.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setADConfigEnum(aConfigEnum);
        }
        // update core status
        mCoreStatus.aDConfigEnum = Integer.valueOf(aConfigEnum);
    }

    /**
     * 设置configKey的值
     * 
     * @param aConfigKey
     * @param aConfigValue
     */
    @Deprecated
    public void setConfig(String aConfigKey, int aConfigValue) {
        // Forwarded only and not recorded in CoreStatus, so a value set while unbound is lost.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setConfig(aConfigKey, aConfigValue);
        }
    }

    /**
     * 设置当前的context
     * 
     * @param context
     */
    public void setContext(Context context) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            // Both the core and the record receive the application context, never the passed
            // activity or service. A null context throws NullPointerException at this call.
            core.setContext(context.getApplicationContext());
        }
        // update core status
        mCoreStatus.context = context.getApplicationContext();
    }

    /**
     * 设置控制器栏显示模式
     * 
     * @param controllerBarShowSwitch static值
     */
    public void setControllBarShowSwitch(int controllerBarShowSwitch) {
        // Recorded like setADConfigEnum(), so the last value set wins on replay. Calling it twice
        // with 1 and then 2 makes install() apply 2.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setControllBarShowSwitch(controllerBarShowSwitch);
        }
        // update core status
        mCoreStatus.controllerBarShowSwitch = Integer.valueOf(controllerBarShowSwitch);
    }

    /**
     * 设置控制栏自动隐藏延迟时间
     * 
     * @param delayTime
     */
    public void setControllerHideDelayTime(int delayTime) {
        // The int is boxed into the record, so an explicit 0 is kept and replayed, unlike a
        // never-set value, which stays null.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setControllerHideDelayTime(delayTime);
        }
        // update core status
        mCoreStatus.controllerHideDelayTime = Integer.valueOf(delayTime);
    }

    /**
     * 多次提示同一个项目,需要手动调这个API,视频列表被替换不会清理这个变量
     * 
     * @param ifMobileNetWorkAsk 如果需要,请打开这开关
     */
    @Deprecated
    public void setIfMobileNetWorkAsk(boolean ifMobileNetWorkAsk) {
        // Recorded as a Boolean, so setting false is replayed by install() as false rather than
        // skipped.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setIfMobileNetWorkAsk(ifMobileNetWorkAsk);
        }
        // update core status
        mCoreStatus.ifMobileNetWorkAsk = Boolean.valueOf(ifMobileNetWorkAsk);
    }

    /**
     * 设置 false 代表提示过了
     * 
     * @param ifMobileNetworkToast
     */
    @Deprecated
    public void setIfMobileNetWorkToast(boolean ifMobileNetworkToast) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setIfMobileNetWorkToast(ifMobileNetworkToast);
        }
        // update core status
        mCoreStatus.ifMobileNetWorkToast = Boolean.valueOf(ifMobileNetworkToast);
    }

    /**
     * 设置是否隐藏底部操作栏
     * 
     * @param isHidden true表示隐藏 false表示不隐藏
     */
    public void setIsForbiddenBottomBar(boolean isHidden) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            try {
                // This is the only forwarding call wrapped in a catch. Any Throwable from the
                // core, including an Error, is printed and swallowed, so the caller continues
                // normally.
                core.setIsForbiddenBottomBar(isHidden);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置是否为全屏状态
     * 
     * @param isFullScreen
     */
    public void setIsFullScreen(boolean isFullScreen) {
        // Full-screen state is forwarded only and not recorded, so install() does not restore it.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setIsFullScreen(isFullScreen);
        }
    }

    /**
     * 设置是否存在声音控件
     * 
     * @param hasSoundWidget
     */
    public void setIsHasSoundWidget(boolean hasSoundWidget) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setIsHasSoundWidget(hasSoundWidget);
        }
    }

    /**
     * 设置静音 true:静音 false:非静音
     */
    public void setMute(boolean mute) {
        // Mute and volume are not recorded either, so a call made before binding has no later
        // effect.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setMute(mute);
        }
    }

    /**
     * 设置拖动进度的监听事件
     * 
     * @param listener
     */
    @Deprecated
    public void setOnVDSeekCompleteListener(VDVideoExtListeners.OnVDSeekCompleteListener listener) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.getExtListener().setOnVDSeekCompleteListener(listener);
        }
    }

    /**
     * 设置播放进度
     */
    public void setProgressRate() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setProgressRate();
        }
    }

    // 画面显示模式()
    public void setVRDisplayMode(int aVRDisplayMode) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setVRDisplayMode(aVRDisplayMode);
        }
    }

    /** 设置VR交互模式 */
    public void setVRInterRactive(int aVRInterRactive) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setVRInterRactive(aVRInterRactive);
        }
    }

    /**
     * 替换播放列表
     * 
     * @param videoListInfo
     */
    public void setVideoList(VDVideoListInfo videoListInfo) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            // The record keeps the same VDVideoListInfo object, not a copy, so install() replays
            // that object as it stands at replay time.
            core.setVideoList(videoListInfo);
        }
        // update core status
        mCoreStatus.videoListInfo = videoListInfo;
    }

    /**
     * 设置视频路径,播放单片视频
     * 
     * @param videoPath
     */
    public void setVideoPath(String videoPath) {
        // Unlike setVideoList(), the path is not recorded, so it is not replayed by install().
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setVideoPath(videoPath);
        }
    }

    /**
     * 设置音量大小
     * 
     * @param left
     * @param right
     */
    public void setVolume(float left, float right) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.setVolume(left, right);
        }
    }

    /**
     * 针对当前播放视频截图
     * 
     * @param aVDVideoRecordInfo {@link VDVideoRecordInfo}
     * @param aVDSnapshotInfo {@link Bitmap}
     * @return Bitmap
     * */
    @Deprecated
    public Bitmap snapshot(VDVideoRecordInfo aVDVideoRecordInfo, Bitmap aVDSnapshotInfo) {
        IVDVideoViewController core = getCore();
        // Returns null without a core, the same as a failed snapshot.
        return (null != core) ? core.snapshot(aVDVideoRecordInfo, aVDSnapshotInfo) : null;
    }

    /**
     * 全屏状态下重新启动播放器
     */
    public void start() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.start();
        }
    }

    /**
     * 录像
     * 
     * @param aVDVideoRecordInfo {@link VDVideoRecordInfo}
     * @param aListener
     */
    @Deprecated
    public void startRecord(VDVideoRecordInfo aVDVideoRecordInfo, IMediaPlayer.OnVideoRecordListener aListener) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.startRecord(aVDVideoRecordInfo, aListener);
        }
    }

    /**
     * 停止视频播放
     */
    public void stop() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.stop();
        }
    }

    /**
     * 停止录像
     */
    @Deprecated
    public void stopRecord() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.stopRecord();
        }
    }

    /**
     * 切换渲染模式
     */
    public void switchRenderType(int aRenderType) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.switchRenderType(aRenderType);
        }
    }

    /**
     * 切换场景,如:双眼VR转换到普通VR
     */
    public void switchScene(String aPathFrom, String aPathTo) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.switchScene(aPathFrom, aPathTo);
        }
    }

    /**
     * Sends the core's own context to unRegister, unlike the static unRegister(), which takes a
     * caller-supplied context.
     */
    @Override
    public void uninstall() {
        // Release and unregister happen only while the core is still reachable. The status reset
        // below runs either way, so after uninstall() the setters record into a fresh status.
        IVDVideoViewController core = getCore();
        if (null != core) {
            // The context is read before core.release(), so unRegister receives the context the
            // core held going into release.
            Context mContext = core.getContext();
            core.release();
            // If the proxy is unavailable, unregistering is skipped, but the core is still removed
            // from the bridge and detached below.
            DLStaticProxyVDVideoViewController mSubProxy =
                    PluginManager.getInstance().getDLStaticProxy(DLStaticProxyVDVideoViewController.class);
            if (null != mSubProxy) {
                mSubProxy.unRegister(mContext);
            }
            // After removal, getAllInstance() no longer lists this wrapper. A later getInstance()
            // for the same core creates a new wrapper rather than returning this one.
            bridge.remove(core);
            // Clearing and nulling coreRef makes every later call on this wrapper a no-op until
            // install() binds it again.
            if (null != coreRef) {
                coreRef.clear();
                coreRef = null;
            }
        }
        // reset core status
        if (null != mCoreStatus) {
            mCoreStatus.context = null;
            mCoreStatus = new CoreStatus();
        }
    }

    /**
     * 更新播放页面状态数据
     */
    public void updatePlayerInfo() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.updatePlayerInfo();
        }
    }

    /**
     * 拖动进度条进行seek操作
     * 
     * @param progress
     * @param isFromUser
     * @param isThread 在非main线程中调用此方法为true
     */
    public void dragProgressTo(float progress, boolean isFromUser, boolean isThread) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            // Forwards the seek together with its origin and thread flags, unlike the
            // single-argument overload.
            core.dragProgressTo(progress, isFromUser, isThread);
        }
    }

    /**
     * 通知其他组件不隐藏操作栏
     */
    public void notifyNotHideControllerBar() {
        IVDVideoViewController core = getCore();
        if (null != core) {
            // Takes no delay, unlike the overload with a long parameter.
            core.notifyNotHideControllerBar();
        }
    }

    // 继续播放，并且继续广告
    public void resume(boolean resumeAd) {
        IVDVideoViewController core = getCore();
        if (null != core) {
            // Passes resumeAd through to the core, unlike resume(), which takes no flag.
            core.resume(resumeAd);
        }
    }

    /**
     * 拖动进度条进行seek操作
     * 
     * @param progress
     * @param isFromUser
     * @param isThread 在非main线程中调用此方法为true
     */
    public void dragProgressTo(long progress, boolean isFromUser, boolean isThread) {
        // For an int argument such as dragProgressTo(30, true, false), Java picks this long
        // overload, because long is more specific than float. A float like 0.5f picks the float
        // overload instead.
        IVDVideoViewController core = getCore();
        if (null != core) {
            core.dragProgressTo(progress, isFromUser, isThread);
        }
    }

    /**
     * A non-static inner class, so each record keeps an implicit reference to the wrapper that
     * owns it.
     */
    private class CoreStatus {
        Context context;
        VDVideoListInfo videoListInfo;
        Integer aDConfigEnum;
        Integer controllerBarShowSwitch;
        Integer controllerHideDelayTime;
        Boolean ifMobileNetWorkAsk;
        Boolean ifMobileNetWorkToast;

        /**
         * These assignments repeat Java's default field values. After construction, every field
         * reads as "not set", so install() replays nothing until a setter records a value.
         */
        CoreStatus() {
            context = null;
            videoListInfo = null;
            aDConfigEnum = null;
            controllerBarShowSwitch = null;
            controllerHideDelayTime = null;
            ifMobileNetWorkAsk = null;
            ifMobileNetWorkToast = null;
        }
    }
}
