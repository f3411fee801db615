package com.calrizo.core.ad.view.style.config;

/**
 * Stand-in for the calrizo ad SDK's corner style (com.calrizo, not served by any registry), in dp.
 */
public class RadiusConfig {
    private final int topLeft, topRight, bottomRight, bottomLeft;

    public RadiusConfig(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public int getTopLeft() { return topLeft; }
    public int getTopRight() { return topRight; }
    public int getBottomRight() { return bottomRight; }
    public int getBottomLeft() { return bottomLeft; }
}
