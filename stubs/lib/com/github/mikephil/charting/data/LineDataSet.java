// Stand-in for MPAndroidChart (not served by the registry here): a line's points and its look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private float lineWidth = 1f, circleRadius = 4f;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { lineWidth = width; }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    /**
     * Ignored, as this stub draws no lines, circles or dashes, whatever mode and widths are set.
     */
    public void setCircleColor(int color) { }

    public void setDrawCircles(boolean enabled) { }

    public void setCircleColors(int... colors) { }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }
}
