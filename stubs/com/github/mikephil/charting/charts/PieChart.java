package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (the library is served from JitPack only, not from Maven
 * Central or Google): draws the data set's slices in their colours, the hole and the centre text;
 * no animation, highlighting or touch handling.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public PieData getData() { return data; }

    public void setData(PieData data) { this.data = data; }

    public CharSequence getCenterText() { return centerText; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public boolean isDrawHoleEnabled() { return drawHole; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    /**
     * The colour is ignored here. MPAndroidChart draws a translucent ring around the hole in this
     * colour, but this stub draws no such ring.
     */
    public void setTransparentCircleColor(int color) { }

    public float getHoleRadius() { return holeRadius; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public float getRotationAngle() { return rotationAngle; }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    /**
     * This call does nothing here, and neither do the next three. In MPAndroidChart they show
     * values as percentages, highlight a slice on tap, draw slice labels and highlight the given
     * slices.
     */
    public void setUsePercentValues(boolean enabled) { }

    public void setHighlightPerTapEnabled(boolean enabled) { }

    public void setDrawEntryLabels(boolean enabled) { }

    public void highlightValues(Object highs) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // With no data, MPAndroidChart shows a no-data text, but this stub draws nothing.
        if (size <= 0 || data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float sum = 0f;
        for (PieEntry e : entries) sum += e.getValue();
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2,
                (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = rotationAngle;
        List<Integer> colors = set.getColors();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum > 0 ? entries.get(i).getValue() / sum * 360f : 0f;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2 * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(size / 10);
            canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY() + paint.getTextSize() / 3, paint);
        }
    }
}
