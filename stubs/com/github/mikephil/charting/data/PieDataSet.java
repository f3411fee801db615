package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (JitPack only, not on Maven Central/Google): the slices with their colours. */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public List<Integer> getColors() { return colors; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }

    /**
     * Unlike MPAndroidChart, which clamps this to 0–20 dp and converts it to pixels, the stub
     * stores it as given.
     */
    public void setSliceSpace(float sliceSpace) { this.sliceSpace = sliceSpace; }

    public void setSelectionShift(float selectionShift) { this.selectionShift = selectionShift; }
}
