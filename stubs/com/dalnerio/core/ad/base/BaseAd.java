package com.dalnerio.core.ad.base;

/**
 * Stand-in for the base of the dalnerio ad SDK's ads (com.dalnerio, not served by any registry): an
 * ad with its listener, released once release() is called. No ad is loaded in this build.
 */
public class BaseAd {
    private final Object listener;
    private boolean released;

    public BaseAd(Object listener) {
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
