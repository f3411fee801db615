package com.sina.sinavideo.sdk;

/**
 * A plugin upgrade offered by the server.
 */
public class PluginUpgradeInfo {

    /**
     * The version offered; 0 until set.
     */
    private int upgradeVersion;

    public int getUpgradeVersion() {
        return upgradeVersion;
    }

    public void setUpgradeVersion(int upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }
}
