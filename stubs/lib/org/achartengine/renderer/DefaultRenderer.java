// Stand-in for AChartEngine's DefaultRenderer (org.achartengine.renderer, not served by the registry
// here): keeps the series renderers; the display options are accepted and not drawn.
package org.achartengine.renderer;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) { renderers.add(renderer); }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) { return renderers.get(index); }

    /**
     * Setters here keep no value and no option getters exist, whereas AChartEngine's renderer
     * stores each option and reports its series-renderer count.
     */
    public void setAntialiasing(boolean antialiasing) { }

    public void setDisplayValues(boolean display) { }

    public void setBackgroundColor(int color) { }

    public void setChartTitle(String title) { }

    public void setFitLegend(boolean fit) { }

    public void setApplyBackgroundColor(boolean apply) { }

    public void setShowLabels(boolean showLabels) { }

    public void setLabelsColor(int color) { }

    public void setLabelsTextSize(float textSize) { }

    public void setLegendTextSize(float textSize) { }

    public void setShowGrid(boolean showGrid) { }

    public void setShowLegend(boolean showLegend) { }

    public void setPanEnabled(boolean enabled) { }

    public void setInScroll(boolean inScroll) { }

    public void setTextTypeface(Typeface typeface) { }

    public void setClickEnabled(boolean enabled) { }

    public void setZoomEnabled(boolean enabled) { }
}
