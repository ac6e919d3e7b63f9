/*
 * Builds the pages of a ViewPager, one inflated card per entry in mListData, and shows one of
 * three charts on each card. The card can show a fund-portfolio pie, a risk-coverage pie or a
 * fund-performance bar chart. instantiateItem picks the chart from the page position and the two
 * show flags, then hands the matching chart view to a load method. Each load method styles the
 * chart and calls its set-data method. The pie set-data methods filter chartData by its type field
 * ("FUND" or "RISK") into slices and running totals, while the bar chart reads three amounts from
 * fundPerformance. The total and message TextViews are adapter fields that every instantiateItem
 * call reassigns before any chart loads, so a load always writes into the views of the page being
 * built.
 */
package bajaj.customer.screens.home.view.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.MarkerForChart
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.XYMarkerView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Fill

import models.FundPerformance
import models.RememberDetails

class GraphsChartsPagerAdapter(
    private val mContext: Context,
    private val mListData: List<String>,
    private val chartData: List<RememberDetails>?,
    private val fundPerformance: FundPerformance?,
    private val redColorCodes: ArrayList<Int>,
    private val blueColorCodes: ArrayList<Int>,
    private val showULIPGraphs: Boolean,
    private val showFundPerGraphs: Boolean
) : PagerAdapter(), OnChartValueSelectedListener {

    /**
     * Reassigned on every instantiateItem call and shown or hidden by setRiskCoveragePieData, so
     * it always refers to the most recently inflated card.
     */
    private lateinit var tvRiskDefaultMsg: TextView
    private lateinit var tvFundDefaultMsg: TextView
    private lateinit var totalFundValue: TextView
    /**
     * Running sums rebuilt from zero by each pie set-data call, so totals from an earlier page
     * never carry over.
     */
    private var totalFund:Double = 0.0
    private var totalRisk:Double = 0.0
    /**
     * Receives the formatted risk total; like the other lateinit views, it must be bound in
     * instantiateItem before setRiskCoveragePieData reads it, or it throws.
     */
    private lateinit var risCoverageTotal:TextView

    /**
     * The object passed in is the layout that instantiateItem returned, so removing it as a View
     * detaches the whole card.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun getCount(): Int {
        return mListData.size
    }

    /**
     * Inflates a fresh card with attachToRoot false, binds the shared TextView fields, then makes
     * at most one of the three chart layouts visible and fills that chart. Position 1 always shows
     * risk coverage. Position 0 shows the fund portfolio when showULIPGraphs is true and risk
     * coverage when it is false. Position 2 depends on showFundPerGraphs. Any other position
     * leaves visibility as inflated and loads nothing. fundPerformance must be non-null, because
     * it is dereferenced here on every page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.graphs_charts_card_layout, container, false) as ViewGroup
        val fundPortfolioLayout = layout.findViewById<RelativeLayout>(R.id.pieChartFundPortfolioLayout)
        val riskCoverageLayout = layout.findViewById<RelativeLayout>(R.id.pieChartRiskCoverageLayout)
        val fundPerformanceLayout = layout.findViewById<RelativeLayout>(R.id.barChartFundPerformanceLayout)
        val pieChartMyFundPortfolio = layout.findViewById<PieChart>(R.id.pieChartMyFundPortfolio)
        val pieChartRiskCoverage = layout.findViewById<PieChart>(R.id.pieChartRiskCoverage)
        val barChartForFundPerformance = layout.findViewById<BarChart>(R.id.barChartFundPerformance)
        // These assignments must happen before the load calls below, because the set-data methods
        // write totals and message visibility through these fields.
        tvRiskDefaultMsg = layout.findViewById(R.id.tvRiskDefaultMsg)
        tvFundDefaultMsg = layout.findViewById(R.id.tvFundDefaultMsg)
        totalFundValue = layout.findViewById(R.id.percentageValueFP)
        risCoverageTotal = layout.findViewById(R.id.percentageValueTV)
        //Set Fund Performance Value
        layout.findViewById<TextView>(R.id.fundPerfomanceValue).text = fundPerformance!!.absolute_return+"%"
        // Example: with showULIPGraphs false and three titles, pages 0 and 1 both show the
        // risk-coverage pie and page 2 shows the bar chart or nothing.
        when (position) {
           1 -> {
                fundPortfolioLayout.visibility = View.GONE
                riskCoverageLayout.visibility = View.VISIBLE
                fundPerformanceLayout.visibility = View.GONE
                loadPieChartForRiskCoverage(pieChartRiskCoverage)
            }
            2 -> {
                if(showFundPerGraphs){
                    fundPortfolioLayout.visibility = View.GONE
                    riskCoverageLayout.visibility = View.GONE
                    fundPerformanceLayout.visibility = View.VISIBLE
                    loadBarChartForFundPerformance(barChartForFundPerformance)

                }else{
                    fundPortfolioLayout.visibility = View.GONE
                    riskCoverageLayout.visibility = View.GONE
                    fundPerformanceLayout.visibility = View.GONE
                    loadBarChartForFundPerformance(barChartForFundPerformance)
                }

            }
            0 ->{
                if(!showULIPGraphs) {
                    fundPortfolioLayout.visibility = View.GONE
                    riskCoverageLayout.visibility = View.VISIBLE
                    fundPerformanceLayout.visibility = View.GONE
                    loadPieChartForRiskCoverage(pieChartRiskCoverage)
                }else{
                    fundPortfolioLayout.visibility = View.VISIBLE
                    riskCoverageLayout.visibility = View.GONE
                    fundPerformanceLayout.visibility = View.GONE
                    loadPieChartForFundPortfolio(pieChartMyFundPortfolio)
                }
            }

        }

        // The card is added to the container and also returned as the page key, which
        // isViewFromObject relies on.
        container.addView(layout)
        return layout
    }

    /**
     * Defers to PagerAdapter, whose default reports POSITION_UNCHANGED, so notifyDataSetChanged
     * does not rebuild existing cards.
     */
    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }
    /**
     * Styles the fund-portfolio pie, then delegates to setPortfolioPieData. Several settings made
     * here, such as the description and the entry label size, are overwritten later in
     * setPortfolioPieData. Nothing here is wrapped in try/catch, so a parse failure in the data
     * propagates out of instantiateItem.
     */
    private fun loadPieChartForFundPortfolio(pieChartMyFundPortfolio: PieChart){
        pieChartMyFundPortfolio.setUsePercentValues(true)
        pieChartMyFundPortfolio.getDescription().setEnabled(true)
        pieChartMyFundPortfolio.setDragDecelerationFrictionCoef(0.05f)
        pieChartMyFundPortfolio.setExtraOffsets(21f, 8f, 21f, 10f)
        pieChartMyFundPortfolio.setDrawHoleEnabled(true)
        pieChartMyFundPortfolio.setHoleColor(Color.rgb( 6,105,142))
        pieChartMyFundPortfolio.setTransparentCircleColor(Color.WHITE)
        pieChartMyFundPortfolio.setTransparentCircleAlpha(100)
        pieChartMyFundPortfolio.setHoleRadius(68f)
        pieChartMyFundPortfolio.setTransparentCircleRadius(58f)
        pieChartMyFundPortfolio.getLegend().setWordWrapEnabled(true)
        pieChartMyFundPortfolio.setDrawCenterText(true)
        pieChartMyFundPortfolio.setRotationAngle(50f)

        // enable rotation of the chart by touch
        pieChartMyFundPortfolio.setRotationEnabled(true)
        pieChartMyFundPortfolio.setHighlightPerTapEnabled(true)

        pieChartMyFundPortfolio.setDrawEntryLabels(true)


        // Registers this adapter for selection callbacks; the callbacks below are empty, so taps
        // only trigger the chart's own highlight and marker.
        pieChartMyFundPortfolio.setOnChartValueSelectedListener(this)
        pieChartMyFundPortfolio.setEntryLabelTextSize(11f)
        pieChartMyFundPortfolio.setEntryLabelColor(Color.WHITE)

        pieChartMyFundPortfolio.animateY(1400, Easing.EaseInOutQuad)
        val l: Legend = pieChartMyFundPortfolio.getLegend()
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        // The legend is positioned and then disabled, so only the entry labels and the marker
        // identify slices.
        l.isEnabled = false
        setPortfolioPieData(4, 10f, pieChartMyFundPortfolio)
    }
    private fun setPortfolioPieData(count: Int, range: Float, pieChartMyFundPortfolio: PieChart) {
        val entries: ArrayList<PieEntry> = ArrayList()
        totalFund = 0.0;
          for (i in chartData!!.indices) {
            if(chartData!![i].type.equals("FUND", ignoreCase = true)){
                if(chartData!![i].percentage != "" && chartData!![i].percentage != null && chartData!![i].percentage != "0" && chartData!![i].percentage != "0.0" && !chartData!![i].percentage!!.contains("-"))
                // The label is the first 20 characters of fund_name passed through
                // Utility.getCapsSentences, and "..." is always appended even when the name is
                // shorter.
                entries.add(PieEntry(chartData!![i].percentage!!.toFloat(), Utility.getCapsSentences(chartData!![i].fund_name.toString().take(20))+"..."))
                if(chartData!![i].fund_value != "" && chartData!![i].fund_value != null && chartData!![i].fund_value != "0" && chartData!![i].fund_value != "0.0" && !chartData!![i].fund_value!!.contains("-"))
                totalFund += chartData!![i].fund_value!!.toDouble()
            }

          }

        // The total is shown with a rupee sign; the formatting itself is done by
        // Utility.getFormattedAmount on the Double's string form.
        totalFundValue.text = "\u20B9 "+Utility.getFormattedAmount(totalFund.toString())
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f
        //add report colors
        val colors = java.util.ArrayList<Int>()
        // Each slice takes the red code at its own index. If there are fewer codes than slices,
        // the indexing throws and the catch appends five fixed colors after those already added.
        // Example: 3 codes and 4 slices give 3 codes plus 5 fallbacks; the chart takes colors by
        // slice index, so slice 4 gets graph_color1.
        try{
            for (i in entries.indices) {
                colors.add(redColorCodes[i])
            }
        } catch(e:Exception) {
            colors.add(mContext!!.resources.getColor(R.color.graph_color1))
            colors.add(mContext!!.resources.getColor(R.color.graph_color2))
            colors.add(mContext!!.resources.getColor(R.color.graph_color3))
            colors.add(mContext!!.resources.getColor(R.color.graph_color7))
            colors.add(mContext!!.resources.getColor(R.color.graph_color7))
        }

        Log.d("colorsToCheck:", colors.toString())
        dataSet.colors = colors

        // These later assignments override the earlier sliceSpace 3 and selectionShift 5, so
        // slices are drawn with no gap and no shift on selection.
        dataSet.selectionShift = 0f
        dataSet.valueLinePart1OffsetPercentage = 0.1f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.4f
        dataSet.valueLineWidth = 0.2f
        dataSet.sliceSpace = 0f
        dataSet.isAutomaticallyDisableSliceSpacing = false
        dataSet.valueLineColor = Color.WHITE
        dataSet.valueTextColor = Color.WHITE
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        // Value drawing is off, so the PercentFormatter and value text settings below take effect
        // only if values are turned back on.
        dataSet.setDrawValues(false)
        pieChartMyFundPortfolio.getDescription().setEnabled(false);
        pieChartMyFundPortfolio.setEntryLabelTextSize(12f);
        pieChartMyFundPortfolio.setCenterTextOffset(10f, 20f);
        // The cast requires chartData to be an ArrayList at runtime; the "FUND" tag is passed to
        // MarkerForChart along with the full unfiltered list.
        val mv = MarkerForChart(mContext, R.layout.custom_marker_view_layout, chartData as ArrayList<RememberDetails>,"FUND")
        mv.setOffset(1f, 3f)
        pieChartMyFundPortfolio.setMarker(mv)
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // Data is attached only when at least one slice survived the filter; with no slices the
        // chart keeps no data and the message view is hidden.
        if(entries.isNotEmpty()){
            pieChartMyFundPortfolio.setData(data)
            tvFundDefaultMsg.visibility = View.VISIBLE

        }else{
            tvFundDefaultMsg.visibility = View.INVISIBLE
        }
        // undo all highlights
        pieChartMyFundPortfolio.highlightValues(null)
        pieChartMyFundPortfolio.invalidate()
    }
    /**
     * Same styling as the portfolio pie, plus a background color and percent mode off. The whole
     * body, including setRiskCoveragePieData, runs inside try/catch, so a null chartData, a failed
     * cast or a bad number is only logged. The chart is then left partly configured instead of the
     * page failing.
     */
    private fun loadPieChartForRiskCoverage(pieChartRiskCoverage: PieChart) {
        try {
            pieChartRiskCoverage.setBackgroundColor(Color.rgb( 6,105,142))
            pieChartRiskCoverage.setUsePercentValues(false)
            pieChartRiskCoverage.getDescription().setEnabled(true)
            pieChartRiskCoverage.setDragDecelerationFrictionCoef(0.05f)
            pieChartRiskCoverage.setExtraOffsets(21f, 8f, 21f, 10f)

            pieChartRiskCoverage.setDrawHoleEnabled(true)
            pieChartRiskCoverage.setHoleColor(Color.rgb(6, 105, 142))

            pieChartRiskCoverage.setTransparentCircleColor(Color.WHITE)
            pieChartRiskCoverage.setTransparentCircleAlpha(100)
            pieChartRiskCoverage.setHoleRadius(68f)
            pieChartRiskCoverage.setTransparentCircleRadius(58f)
            pieChartRiskCoverage.getLegend().setWordWrapEnabled(true)
            pieChartRiskCoverage.setDrawCenterText(true)
            pieChartRiskCoverage.setRotationAngle(50f)
            // enable rotation of the chart by touch
            pieChartRiskCoverage.setRotationEnabled(true)
            pieChartRiskCoverage.setHighlightPerTapEnabled(true)

            pieChartRiskCoverage.setDrawEntryLabels(true)
            pieChartRiskCoverage.setOnChartValueSelectedListener(this)
            pieChartRiskCoverage.setEntryLabelTextSize(11f)
            pieChartRiskCoverage.setEntryLabelColor(Color.WHITE)
            pieChartRiskCoverage.animateY(1400, Easing.EaseInOutQuad)
            val l: Legend = pieChartRiskCoverage.getLegend()
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.VERTICAL
            l.setDrawInside(false)
            l.isEnabled = false

            setRiskCoveragePieData(3, 10f, pieChartRiskCoverage)
        }catch (e:Exception){
            Log.d("GraphsChartsPager","Graphs Charts Pager Exception")
        }
    }
    /**
     * Mirrors setPortfolioPieData for RISK rows. It uses the same skip rules for percentage and
     * fund_value, sums into totalRisk and writes to risCoverageTotal. It colors slices from
     * blueColorCodes, and on too few codes it appends four fallbacks, the last being
     * ColorTemplate's holo blue. The count and range arguments are not read.
     */
    private fun setRiskCoveragePieData(count: Int, range: Float, pieChartRiskCoverage: PieChart) {
        val entries: ArrayList<PieEntry> = ArrayList()
        totalRisk = 0.0;

        for (i in chartData!!.indices) {
            if(chartData!![i].type.equals("RISK", ignoreCase = true)){
                if(chartData!![i].percentage != "" && chartData!![i].percentage != null && chartData!![i].percentage != "0" && chartData!![i].percentage != "0.0" && !chartData!![i].percentage!!.contains("-"))
                    entries.add(PieEntry(chartData!![i].percentage!!.toFloat(), Utility.getCapsSentences(chartData!![i].fund_name.toString().take(20))+"..."))
                if(chartData!![i].fund_value != "" && chartData!![i].fund_value != null && chartData!![i].fund_value != "0" && chartData!![i].fund_value != "0.0" && !chartData!![i].fund_value!!.contains("-"))
                 totalRisk += chartData!![i].fund_value!!.toDouble()
            }
        }

        risCoverageTotal.text = "\u20B9 "+Utility.getFormattedAmount(totalRisk.toString())
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f
        val colors = java.util.ArrayList<Int>()
        try {
            //add report colors
            for (i in entries.indices) {
                colors.add(blueColorCodes[i])
            }
        } catch(e:Exception) {
            colors.add(mContext!!.resources.getColor(R.color.graph_color4))
            colors.add(mContext!!.resources.getColor(R.color.graph_color5))
            colors.add(mContext!!.resources.getColor(R.color.graph_color6))
            colors.add(
                ColorTemplate.getHoloBlue())
        }


        dataSet.colors = colors
        dataSet.selectionShift = 0f
        dataSet.valueLinePart1OffsetPercentage = 0.1f
        dataSet.valueLinePart1Length = 0.4f
        // The second value-line segment is 0.6 here, against 0.4 for the portfolio pie; values are
        // not drawn, so value lines are not drawn either.
        dataSet.valueLinePart2Length = 0.6f
        dataSet.valueLineWidth = 0.2f
        dataSet.sliceSpace = 0f
        dataSet.isAutomaticallyDisableSliceSpacing = false
        dataSet.valueLineColor = Color.WHITE
        dataSet.valueTextColor = Color.WHITE
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.setDrawValues(false)
        pieChartRiskCoverage.getDescription().setEnabled(false);
        pieChartRiskCoverage.setEntryLabelTextSize(12f);
        pieChartRiskCoverage.setCenterTextOffset(10f, 20f);
        // Unlike the portfolio marker, no offset is set, so the marker is drawn at its default
        // position relative to the tapped slice.
        val mv = MarkerForChart(mContext, R.layout.custom_marker_view_layout, chartData as ArrayList<RememberDetails>,"RISK")
        pieChartRiskCoverage.setMarker(mv)
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        pieChartRiskCoverage.setOnChartValueSelectedListener(this)
        if(entries.isNotEmpty()){
            pieChartRiskCoverage.setData(data)
            tvRiskDefaultMsg.visibility = View.VISIBLE

        }else{
            tvRiskDefaultMsg.visibility = View.INVISIBLE
        }

        // undo all highlights
        pieChartRiskCoverage.highlightValues(null)
        pieChartRiskCoverage.invalidate()
    }
    /**
     * Configures a non-interactive bar chart and then calls setBarData. The x-axis labels are the
     * three fundPerformance amounts, in the order premium paid, fund value, partial withdrawal.
     * That order must match the x positions 0, 1 and 2 used in setBarData, because
     * IndexAxisValueFormatter maps x to an array index: x=1 shows the second label, the fund
     * value.
     */
    private fun loadBarChartForFundPerformance(barChartForFundPerformance: BarChart){
        barChartForFundPerformance.setOnChartValueSelectedListener(this)
        barChartForFundPerformance.setDrawBarShadow(false)
        barChartForFundPerformance.setDrawValueAboveBar(false)
        barChartForFundPerformance.setDrawGridBackground(false)
        barChartForFundPerformance.setHighlightPerTapEnabled(false)
        barChartForFundPerformance.getDescription().setEnabled(false) // disabling the description

        //disabling touch listeners
        barChartForFundPerformance.isTouchEnabled = false
        barChartForFundPerformance.setMaxVisibleValueCount(10)
        // scaling can now only be done on x- and y-axis separately
        barChartForFundPerformance.setPinchZoom(false)
        val barChartAxisValues = arrayOf(
            "\u20B9 "+Utility.getFormattedAmount(fundPerformance!!.premium_paid.toString()),
            "\u20B9  "+Utility.getFormattedAmount(fundPerformance.fund_value.toString()),
            "\u20B9  "+Utility.getFormattedAmount(fundPerformance.partial_withdrawl.toString())
        )
        val barChartAxisValue = barChartAxisValues.toList()
        val arrayListBar: ArrayList<String> = ArrayList(barChartAxisValue)
        val xAxisFormatter: ValueFormatter = IndexAxisValueFormatter(arrayListBar)
        val xAxis: XAxis = barChartForFundPerformance.getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f // only intervals of 1
        xAxis.labelCount = 10
        xAxis.valueFormatter = xAxisFormatter
        // getXAxis returns the same axis object as above, so this block adds styling to the
        // earlier settings rather than configuring a second axis.
        val xAxis1: XAxis = barChartForFundPerformance.getXAxis()
        xAxis1.position = XAxis.XAxisPosition.BOTTOM
        xAxis1.setDrawGridLines(false)
        xAxis1.textSize = 10f
        xAxis1.gridColor = Color.WHITE
        xAxis1.textColor = Color.WHITE
        val leftAxis: YAxis = barChartForFundPerformance.getAxisLeft()
        // The minimum is pinned at 0, so bars start from the baseline, and left-axis labels are
        // hidden, so the x-axis amounts are the only numbers shown.
        leftAxis.setStartAtZero(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.setAxisMinValue(0f)
        leftAxis.setDrawLabels(false)

        // disabling right axis
        val rightAxis: YAxis = barChartForFundPerformance.getAxisRight()
        rightAxis.setEnabled(false)

        val l: Legend = barChartForFundPerformance.getLegend()
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.textColor = Color.WHITE
        l.xEntrySpace = 4f
        // Data is set before the marker is attached; the marker reuses xAxisFormatter so it can
        // show the same amount labels.
        setBarData(barChartForFundPerformance)
        val mv = XYMarkerView(mContext, xAxisFormatter)
        mv.setChartView(barChartForFundPerformance) // For bounds control
        barChartForFundPerformance.marker = mv // Set the marker to the chart

    }
    /**
     * Builds three single-entry data sets, one per bar, so each bar gets its own legend entry and
     * color. Each amount is parsed with toString().toFloat(). A null field becomes the text
     * "null", and that text or any other non-numeric value throws NumberFormatException, which
     * instantiateItem does not catch.
     */
    private fun setBarData(barChartForFundPerformance: BarChart) {
        val premiumPaidEntries: ArrayList<BarEntry> = ArrayList()
        premiumPaidEntries.add(BarEntry(0f, fundPerformance!!.premium_paid.toString().toFloat()))

        val set1 = BarDataSet(premiumPaidEntries, "Premium Paid")
        set1.colors = listOf(Color.rgb(249, 123, 47))
        set1.setDrawIcons(false)

        // Each Fill uses the same start and end color, so the "gradient" renders as a solid bar
        // matching the set color.
        val gradientFills = java.util.ArrayList<Fill>()
        gradientFills.add(
            Fill(
                Color.rgb(
                    249,
                    123,
                    47
                ), Color.rgb(249, 123, 47)
            )
        )
        set1.fills = gradientFills

        val fundValueEntries = ArrayList<BarEntry>()
        fundValueEntries.add(BarEntry(1f, fundPerformance.fund_value.toString().toFloat()))

        val set2 = BarDataSet(fundValueEntries, "Fund Value")
        set2.colors = listOf(Color.rgb(39, 189, 254))
        set2.setDrawIcons(false)

        val gradientFills1 = java.util.ArrayList<Fill>()
        gradientFills1.add(Fill(Color.rgb(39, 189, 254), Color.rgb(39, 189, 254)))
        set2.fills = gradientFills1

        val partialWithdrawalEntries = java.util.ArrayList<BarEntry>()
        partialWithdrawalEntries.add(BarEntry(2f, fundPerformance.partial_withdrawl.toString().toFloat()))

        val set3 = BarDataSet(partialWithdrawalEntries, "Partial Withdrawal")
        set3.colors = listOf(Color.rgb(31, 255, 253))
        set3.setDrawIcons(false)

        val gradientFills2 = java.util.ArrayList<Fill>()
        gradientFills2.add(Fill(Color.rgb(31, 255, 253), Color.rgb(31, 255, 253)))
        set3.fills = gradientFills2


        val dataSets: ArrayList<IBarDataSet> = ArrayList()
        dataSets.add(set1) // add the data sets
        dataSets.add(set2) // add the data sets
        dataSets.add(set3) // add the data sets

        // create a data object with the data sets
        val data = BarData(dataSets)
        data.setDrawValues(false)
        data.setValueTextSize(10f)
        // With bars at x 0, 1 and 2, a width of 0.4 leaves a gap of 0.6 between neighbouring bars.
        data.barWidth = 0.4f
        barChartForFundPerformance.data = data
        barChartForFundPerformance.invalidate()
    }
    /**
     * Intentionally no-op: the adapter registers as listener on every chart, but selection changes
     * no state here.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }
    /**
     * instantiateItem returns the inflated layout itself as the key, so reference identity is
     * enough to match a page to its view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
