// Stand-in for AChartEngine's CategorySeries (org.achartengine.model, not served by the registry here).
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks AChartEngine's getTitle, getCategory, remove and clear members.
 */
public class CategorySeries {
    private final String title;
    private final List<String> categories = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();

    public CategorySeries(String title) { this.title = title; }

    public void add(String category, double value) {
        categories.add(category);
        values.add(value);
    }

    public int getItemCount() { return values.size(); }

    public double getValue(int index) { return values.get(index); }
}
