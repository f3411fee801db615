package cn.jiguang.jgssp.ad.entity;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: the extra parameters of an ad request.
 */
public class ADJgExtraParams {
    private final ADJgAdSize adSize;

    private ADJgExtraParams(Builder builder) {
        adSize = builder.adSize;
    }

    public ADJgAdSize getAdSize() {
        return adSize;
    }

    public static class Builder {
        private ADJgAdSize adSize;

        public Builder adSize(ADJgAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public ADJgExtraParams build() {
            return new ADJgExtraParams(this);
        }
    }
}
