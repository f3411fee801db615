package cn.jiguang.jgssp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.jgssp.config.ADJgInitConfig;
import cn.jiguang.jgssp.listener.ADJgInitListener;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: the SDK's set-up reports failure on the main thread, so no ad is ever served.
 */
public class ADJgSdk {
    private static final ADJgSdk INSTANCE = new ADJgSdk();

    public static ADJgSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADJgInitConfig config, final ADJgInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed("no ad network in this build");
                }
            }
        });
    }
}
