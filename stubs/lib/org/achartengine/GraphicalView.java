// Stand-in for AChartEngine's GraphicalView (org.achartengine, not served by the registry here): draws
// the series as a plain pie in the renderers' colours.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final CategorySeries dataset;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double total = 0;
        for (int i = 0; i < dataset.getItemCount(); i++) total += dataset.getValue(i);
        if (total <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(0, 0, size, size);
        float start = 0;
        for (int i = 0; i < dataset.getItemCount(); i++) {
            float sweep = (float) (dataset.getValue(i) / total * 360);
            // Fewer renderers than values fail here when drawn; AChartEngine's ChartFactory
            // rejects that mismatch when the view is created.
            paint.setColor(renderer.getSeriesRendererAt(i).getColor());
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
