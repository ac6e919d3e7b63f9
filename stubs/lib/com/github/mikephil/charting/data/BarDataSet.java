// Stand-in for MPAndroidChart (not served by the registry here): a set of bars and their fills.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<Fill> fills;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public List<Fill> getFills() { return fills; }

    public void setFills(List<Fill> fills) { this.fills = fills; }
}
