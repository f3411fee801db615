package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (JitPack only, not on Maven Central/Google): one slice's value and label. */
public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() { return value; }

    public String getLabel() { return label; }
}
