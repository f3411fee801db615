package com.dalnerio.config;

/**
 * Stand-in for the dalnerio ad SDK's set-up options (com.dalnerio, not served by any registry):
 * the app may not use the location.
 */
public class DalneRioInitConfig {
    public boolean isCanUseLocation() {
        return false;
    }
}
