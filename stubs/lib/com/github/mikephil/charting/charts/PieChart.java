// Stand-in for MPAndroidChart (not served by the registry here): a pie chart view that draws its slices as plain arcs.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getHoleRadius() { return holeRadius; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public float getTransparentCircleRadius() { return transparentCircleRadius; }

    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public float getRotationAngle() { return rotationAngle; }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    /**
     * Ignored; the library would show slice values as percentages of the total.
     */
    public void setUsePercentValues(boolean enabled) { }

    /**
     * Ignored: this stub draws no hole or transparent circle at all, so those radii and colours
     * never reach the screen as they would in the library.
     */
    public void setDrawHoleEnabled(boolean enabled) { }

    public void setHoleColor(int color) { }

    public void setTransparentCircleColor(int color) { }

    public void setTransparentCircleAlpha(int alpha) { }

    public void setDrawCenterText(boolean enabled) { }

    public void setDrawEntryLabels(boolean enabled) { }

    public void setEntryLabelTextSize(float size) { }

    public void setEntryLabelColor(int color) { }

    public void setCenterTextOffset(float x, float y) { }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null) return;
        IPieDataSet s = getData().getDataSets().get(0);
        float sum = 0, d = Math.min(getWidth(), getHeight()), angle = rotationAngle;
        for (int i = 0; i < s.getEntryCount(); i++) sum += s.getEntryForIndex(i).getY();
        RectF oval = new RectF((getWidth() - d) / 2, (getHeight() - d) / 2, (getWidth() + d) / 2, (getHeight() + d) / 2);
        for (int i = 0; i < s.getEntryCount() && sum > 0; angle += 360 * s.getEntryForIndex(i).getY() / sum, i++) {
            paint.setColor(s.getColor(i));
            canvas.drawArc(oval, angle, 360 * s.getEntryForIndex(i).getY() / sum, true, paint);
        }
    }
}
