// Stand-in for AChartEngine's SimpleSeriesRenderer (org.achartengine.renderer, not served by the
// registry here): the colour of one series.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {
    private int color;

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public void setDisplayChartValues(boolean display) { }
}
