package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (JitPack only, not on Maven Central/Google): a chart's legend. */
public class Legend {
    private boolean enabled = true;
    private boolean drawInside;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }
}
