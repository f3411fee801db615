package com.dalnerio.core.bid.data;

/**
 * Stand-in for the dalnerio ad SDK's bid answer (com.dalnerio, not served by any registry): an ad
 * id, its eCPM, its targeting (a JSON object of key/value pairs) and whether it is conditional.
 */
public class BidAd {
    private final String adId;
    private final double ecpm;
    private final String targeting;
    private final boolean conditional;

    public BidAd(String adId, double ecpm, String targeting, boolean conditional) {
        this.adId = adId;
        this.ecpm = ecpm;
        this.targeting = targeting;
        this.conditional = conditional;
    }

    public String getAdId() {
        return adId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getTargeting() {
        return targeting;
    }

    public boolean isConditional() {
        return conditional;
    }
}
