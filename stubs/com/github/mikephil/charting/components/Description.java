package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (JitPack only, not on Maven Central/Google): a chart's description label. */
public class Description {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
