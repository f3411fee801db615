package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.error.ADJgError;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: the splash ad's callbacks.
 */
public interface ADJgSplashAdListener<T> {
    void onAdReceive(T info);

    void onAdFailed(ADJgError error);

    void onAdExpose(T info);

    void onAdClose(T info);

    void onAdClick(T info);

    void onADTick(long countdown);

    void onReward(T info);

    void onAdSkip(T info);
}
