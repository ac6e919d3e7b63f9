/*
 * A chart marker that fills tvFundName with the touched entry's x label and formatted y value,
 * hides the layout's two other text views, then lets MarkerView measure the new content. getOffset
 * moves it relative to the touched point.
 */
package bajaj.customer.screens.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import bajaj.customer.screens.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Bar chart marker: shows the touched bar's x label (through the chart's x-axis formatter) and its
 * value, centred above the point.
 */
class XYMarkerView(context: Context?, private val xAxisValueFormatter: ValueFormatter) :
    MarkerView(context, R.layout.custom_marker_view_layout) {

    private val tvContent: TextView = findViewById(R.id.tvFundName)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The layout is shared with another marker, so these two views are hidden to leave only
        // the label line.
        findViewById<View>(R.id.tvPercent).visibility = View.GONE
        findViewById<View>(R.id.tvFundValue).visibility = View.GONE
        // The entry must not be null, because e!! throws otherwise; the x value goes through the
        // same formatter as the chart's axis, so the marker's label matches the axis label.
        tvContent.text = "${xAxisValueFormatter.getFormattedValue(e!!.x)}: ${Utility.getFormattedAmount(e.y.toString())}"
        // The super call measures and lays out the marker, so it must come after the text is set
        // for the size to fit the new text.
        super.refreshContent(e, highlight)
    }

    /**
     * For a marker 200 wide and 80 high, the offset is (-100, -80).
     */
    override fun getOffset(): MPPointF = MPPointF((-(width / 2)).toFloat(), -height.toFloat())
}
