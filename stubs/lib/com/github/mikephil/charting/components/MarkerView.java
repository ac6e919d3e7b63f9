// Stand-in for MPAndroidChart (not served by the registry here): a marker made from a layout; the app's markers extend it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private Chart<?> chartView;
    private MPPointF offset = new MPPointF(0f, 0f);

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public Chart<?> getChartView() { return chartView; }

    public void setChartView(Chart<?> chart) { chartView = chart; }

    @Override
    public MPPointF getOffset() { return offset; }

    public void setOffset(float x, float y) { offset = new MPPointF(x, y); }

    /**
     * Empty here; the library's version measures and lays out the marker view.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) { }
}
