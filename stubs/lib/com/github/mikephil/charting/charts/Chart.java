// Stand-in for MPAndroidChart (not served by the registry here): a plain View that holds its data and settings and draws each entry as a bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * With no data this stub draws nothing, where the library shows its no-data text instead.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true, highlightPerTapEnabled = true;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void clear() { setData(null); }

    public Description getDescription() { return description; }

    public void setDescription(Description d) { description = d; }

    public Legend getLegend() { return legend; }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    /**
     * The listener is stored but never called, since this stub handles no touches; the library
     * calls it when a value is tapped.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    public void setDragDecelerationFrictionCoef(float coef) { }

    public void setExtraOffsets(float left, float top, float right, float bottom) { }

    /**
     * Does nothing here; the library animates the chart in over the given time.
     */
    public void animateY(int durationMillis, Easing easing) { }

    public void animateX(int durationMillis) { }

    public void highlightValues(Highlight[] highlights) { }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float max = 0, w = getWidth() / (float) Math.max(1, data.getEntryCount());
        for (IDataSet s : data.getDataSets()) for (int i = 0; i < s.getEntryCount(); i++) max = Math.max(max, s.getEntryForIndex(i).getY());
        int k = 0;
        for (IDataSet s : data.getDataSets()) for (int i = 0; i < s.getEntryCount() && max > 0; i++, k++) {
            paint.setColor(s.getColor(i));
            canvas.drawRect(k * w + w / 4, getHeight() * (1 - s.getEntryForIndex(i).getY() / max), (k + 1) * w - w / 4, getHeight(), paint);
        }
    }
}
