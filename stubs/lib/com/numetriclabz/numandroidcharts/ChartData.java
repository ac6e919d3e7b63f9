// Stand-in for NumAndroidCharts' ChartData (com.numetriclabz.numandroidcharts, not served by the
// registry here): one point (y, x), or one line made of points.
package com.numetriclabz.numandroidcharts;

import java.util.List;

public class ChartData {
    private float y, x;
    private List<ChartData> list;

    public ChartData(float y, float x) {
        this.y = y;
        this.x = x;
    }

    public ChartData(List<ChartData> list) { this.list = list; }
}
