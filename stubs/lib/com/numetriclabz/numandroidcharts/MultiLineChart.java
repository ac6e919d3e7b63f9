// Stand-in for NumAndroidCharts' MultiLineChart (com.numetriclabz.numandroidcharts, not served by the
// registry here): a view that keeps its lines and labels and draws nothing.
package com.numetriclabz.numandroidcharts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class MultiLineChart extends View {
    private List<ChartData> data;
    private List<String> horizontalLabels, legends;

    public MultiLineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(List<ChartData> data) { this.data = data; }

    public void setHorizontal_label(List<String> labels) { horizontalLabels = labels; }

    public void setLegends(List<String> legends) { this.legends = legends; }

    public void setCircleSize(float size) { }

    public void setGesture(boolean enabled) { }
}
