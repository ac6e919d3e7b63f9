/*
 * Shows a pie chart marker with the fund name, rupee-formatted value and percentage of the tapped
 * slice. The slice is looked up in chartData by module type and percentage. The marker is centred
 * horizontally above the touched point.
 */
package bajaj.customer.screens.utils

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import bajaj.customer.screens.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import models.RememberDetails

class MarkerForChart(context: Context?, layoutResource: Int,chartPageData:ArrayList<RememberDetails>,moduleNamePassed:String) :
    MarkerView(context, layoutResource) {

    private val tvPercent: TextView = findViewById(R.id.tvPercent)
    private val tvContent: TextView = findViewById(R.id.tvFundName)
    private val tvContent2: TextView = findViewById(R.id.tvFundValue)
    private var mOffset: MPPointF? = null
    private var chartData : ArrayList<RememberDetails> = chartPageData
    private var moduleName = moduleNamePassed
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Only pie entries are expected, and any other Entry makes this cast throw.
        val pieEntry: PieEntry = e as PieEntry
        Log.d("pe.getLabel()", pieEntry.label)
        if (chartData.size != 0) {
            for (item in chartData) {
                // Percentages are matched as float strings: "25" becomes 25.0 and matches a slice
                // whose y is 25.0. With several matches, the last one's text remains.
                if (item.type == moduleName && item.percentage!!.toFloat().toString() == pieEntry.y.toString()) {
                    tvPercent.setVisibility(View.GONE)
                    tvContent.setText("" + item.fund_name!!)
                    tvContent2.setText("\u20B9 " + Utility.getFormattedAmount(item!!.fund_value.toString()) + "(" + item!!.percentage + "%)")
                }
            }
        }

        // this will perform necessary layouting
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF? {
        // The offset is computed once from the current width and height and then reused.
        if (mOffset == null) {
            // center the marker horizontally
            mOffset = MPPointF((-(width / 2)).toFloat(), -height.toFloat())
        }
        return mOffset
    }
}
