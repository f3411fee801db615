package cn.jiguang.jgssp.listener;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: the SDK's set-up callback.
 */
public interface ADJgInitListener {
    void onSuccess();

    void onFailed(String msg);
}
