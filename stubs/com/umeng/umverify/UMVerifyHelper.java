/*
 * Each request is answered with a failure posted to the main looper, so it never arrives during
 * the call itself; the UI click listener, page style and added views and layout are only stored,
 * and nothing here reads them back.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the one-key login SDK (com.umeng.umverify, not served by any registry). Without the
 * carrier SDK no number can be verified on this device: the environment check, the number
 * pre-fetch and the token request all answer, on the main thread, with the failure code 600008
 * (no carrier network), so the app falls back to SMS-code login. Page configs are kept until
 * removed.
 */
public class UMVerifyHelper {
    public static final String CODE_ENV_UNAVAILABLE = "600008";

    private static UMVerifyHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenListener;
    private UMPreLoginResultListener preLoginListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new HashMap<>();
    private UMAuthRegisterXmlConfig xmlConfig;

    private UMVerifyHelper() {
    }

    /**
     * One helper per process; each call binds the given listener.
     */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    private static String failure(String msg) {
        return "{\"code\":\"" + CODE_ENV_UNAVAILABLE + "\",\"msg\":\"" + msg + "\"}";
    }

    public void checkEnvAvailable(int type) {
        final UMTokenResultListener listener = tokenListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(failure("carrier network unavailable"));
                }
            }
        });
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        this.preLoginListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (preLoginListener != null) {
                    preLoginListener.onTokenFailed("", failure("carrier network unavailable"));
                }
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener listener = tokenListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(failure("carrier network unavailable"));
                }
            }
        });
    }

    /**
     * Empty here, while the real SDK closes the auth page it opened; this stub never opens one.
     */
    public void quitLoginPage() {
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    /**
     * Empty: this stub keeps no privacy-page configs, so there is nothing to remove.
     */
    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }
}
