package com.dalnerio;

import android.content.Context;

import com.dalnerio.config.DalneRioInitConfig;

/**
 * Stand-in for the entry of the dalnerio ad SDK (com.dalnerio, not served by any registry). The SDK
 * is never set up in this build: it has no context and no config, is not in debug mode and serves
 * no ads.
 */
public class JgAds {
    private static final JgAds INSTANCE = new JgAds();

    public static JgAds getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return null;
    }

    public DalneRioInitConfig getConfig() {
        return null;
    }

    public boolean isDebug() {
        return false;
    }
}
