// Stand-in for MPAndroidChart (not served by the registry here): a pie's slices and how their values and lines are laid out.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    /**
     * Stored only: the stub's pie is drawn without gaps, selection shift, value text or value
     * lines, so none of these changes the picture as it would in the library.
     */
    private float sliceSpace, selectionShift, valueLinePart1OffsetPercentage, valueLinePart1Length, valueLinePart2Length, valueLineWidth;
    private boolean automaticallyDisableSliceSpacing;
    private int valueLineColor;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE, yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() { return sliceSpace; }

    public void setSliceSpace(float v) { sliceSpace = v; }

    public float getSelectionShift() { return selectionShift; }

    public void setSelectionShift(float v) { selectionShift = v; }

    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }

    public void setValueLinePart1OffsetPercentage(float v) { valueLinePart1OffsetPercentage = v; }

    public float getValueLinePart1Length() { return valueLinePart1Length; }

    public void setValueLinePart1Length(float v) { valueLinePart1Length = v; }

    public float getValueLinePart2Length() { return valueLinePart2Length; }

    public void setValueLinePart2Length(float v) { valueLinePart2Length = v; }

    public float getValueLineWidth() { return valueLineWidth; }

    public void setValueLineWidth(float v) { valueLineWidth = v; }

    public boolean isAutomaticallyDisableSliceSpacing() { return automaticallyDisableSliceSpacing; }

    public void setAutomaticallyDisableSliceSpacing(boolean v) { automaticallyDisableSliceSpacing = v; }

    public int getValueLineColor() { return valueLineColor; }

    public void setValueLineColor(int color) { valueLineColor = color; }

    public ValuePosition getXValuePosition() { return xValuePosition; }

    public void setXValuePosition(ValuePosition p) { xValuePosition = p; }

    public ValuePosition getYValuePosition() { return yValuePosition; }

    public void setYValuePosition(ValuePosition p) { yValuePosition = p; }
}
