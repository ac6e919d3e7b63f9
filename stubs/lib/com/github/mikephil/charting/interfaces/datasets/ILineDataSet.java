// Stand-in for MPAndroidChart (not served by the registry here): the line data set type the app's lists hold.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
