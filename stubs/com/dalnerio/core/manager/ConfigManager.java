package com.dalnerio.core.manager;

/**
 * Stand-in for the dalnerio ad SDK's server config (com.dalnerio, not served by any registry). No
 * config is fetched in this build: there is no SDK config, logging is off and the action texts are
 * the defaults that the caller gives.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public SdkConfig getSdkConfig() {
        return null;
    }

    public boolean isLogOpen() {
        return false;
    }

    public String getActionText(String interactionType, String defaultText) {
        return defaultText;
    }

    public String getLandingPageActionText(String landingPageId, String defaultText) {
        return defaultText;
    }

    public static class SdkConfig {
        public LogConfig getLog() {
            return null;
        }
    }

    public static class LogConfig {
        public boolean isShowImportantLog() {
            return false;
        }
    }
}
