// Stand-in for MPAndroidChart (not served by the registry here): the pie data set type the app's lists hold.
package com.github.mikephil.charting.interfaces.datasets;

public interface IPieDataSet extends IDataSet {
}
