package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (JitPack only, not on Maven Central/Google): the data a pie chart shows. */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }
}
