package com.calrizo.core.ad.view.style.config;

/**
 * Stand-in for the calrizo ad SDK's padding style (com.calrizo, not served by any registry), in px.
 */
public class PaddingConfig {
    private final int left, top, right, bottom;

    public PaddingConfig(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() { return left; }
    public int getTop() { return top; }
    public int getRight() { return right; }
    public int getBottom() { return bottom; }
}
