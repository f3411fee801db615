package cn.jiguang.jgssp.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: a splash ad request fails on the main thread with "no ad" (code -1), so the app goes on as its
 * failure callback decides. Nothing is added to the container.
 */
public class ADJgSplashAd {
    public static final int ERROR_NO_AD = -1;

    private final Activity activity;
    private final ViewGroup container;
    private ADJgSplashAdListener<ADJgSplashAdInfo> listener;
    private ADJgExtraParams extraParams;
    private boolean immersive;

    public ADJgSplashAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public void setLocalExtraParams(ADJgExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void setListener(ADJgSplashAdListener<ADJgSplashAdInfo> listener) {
        this.listener = listener;
    }

    public void loadAd(final String posId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !activity.isFinishing()) {
                    listener.onAdFailed(new ADJgError(ERROR_NO_AD, "no ad for " + posId));
                }
            }
        });
    }
}
