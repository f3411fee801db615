package cn.jiguang.jgssp.config;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: the SDK's set-up options, kept as given.
 */
public class ADJgInitConfig {
    private final String appId;
    private final boolean debug;
    private final boolean agreePrivacyStrategy;

    private ADJgInitConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
        agreePrivacyStrategy = builder.agreePrivacyStrategy;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private boolean agreePrivacyStrategy;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean agree) {
            this.agreePrivacyStrategy = agree;
            return this;
        }

        public Builder isCanUseLocation(boolean can) {
            return this;
        }

        public Builder isCanUsePhoneState(boolean can) {
            return this;
        }

        public Builder isCanReadInstallList(boolean can) {
            return this;
        }

        public Builder isCanUseReadWriteExternal(boolean can) {
            return this;
        }

        public Builder isCanUseWifiState(boolean can) {
            return this;
        }

        public Builder filterThirdQuestion(boolean filter) {
            return this;
        }

        public ADJgInitConfig build() {
            return new ADJgInitConfig(this);
        }
    }
}
