/*
 * Shows fund performance for one product in three switchable views: benchmark cards in a pager, a
 * benchmark list, and a multi-line NAV chart. onActivityCreated copies the constructor values into
 * fields, builds the card and list views from the first product's benchmark rows, wires the period
 * dropdown and the view tabs, and starts the NAV history request. When that coroutine returns, it
 * stores fundNAVHistoryRes and dateToCompare and then calls loadMultiLineChart, which collects
 * funds into allFundNamesList and draws one line per selected fund. The filter dialog edits the
 * selection flags in allFundNamesList through updateList and then redraws the chart. Line colours
 * come from a Firebase Remote Config list that is loaded asynchronously into colorCodes and looked
 * up by each fund's colorCodeSelected index.
 */
package bajaj.customer.screens.fundPerformance.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import api_calls.FundNAVDetailService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundPerformanceDetailsBinding
import bajaj.customer.screens.fundPerformance.model.FilterDataModel
import bajaj.customer.screens.fundPerformance.model.FundNamesList
import bajaj.customer.screens.fundPerformance.model.LegendsModel
import bajaj.customer.screens.fundPerformance.view.adapters.CardViewPagerAdapter
import bajaj.customer.screens.fundPerformance.view.adapters.ChartsLegendAdapter
import bajaj.customer.screens.fundPerformance.view.adapters.CustomAdapter
import bajaj.customer.screens.fundPerformance.view.adapters.ListViewDisplayAdapter
import bajaj.customer.screens.fundPerformance.viewModel.FundPerformanceDetailsViewModel
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jetbrains.handson.mpp.mobile.models.BenchMarkDetails
import com.jetbrains.handson.mpp.mobile.models.FundNAVDetailRes
import com.jetbrains.handson.mpp.mobile.models.FundNAVHistoryRes
import com.jetbrains.handson.mpp.mobile.models.NAVHistory

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.ColorCodesRes
import models.PolicyDetails

import org.json.JSONObject

import pojo.FundNAVHistoryReq

/**
 * Fragment that receives its inputs through constructor parameters and also acts as the click
 * listener for the view tabs and filter icon and as the chart's value-selection listener. The
 * inputs are the product code for the NAV history call, the from and to date texts, whether dates
 * or a period dropdown are shown, the initial period in months (3, 6 or 12), and the NAV detail
 * response that holds the benchmark rows.
 */
class FundPerformanceDetailsFragment(
    private val mCodeVal: String,
    private val fromDateVal: String,
    private val toDateVal: String,
    private val datePickerUsedVal: Boolean,
    private val dateRangeSelectedVal: Int,
    private val fundNAVDetailResObj: FundNAVDetailRes
) : Fragment(), View.OnClickListener, OnChartValueSelectedListener {

    /**
     * No-argument form with a blank product code, so onActivityCreated skips the NAV history call.
     * The period is three months and the NAV detail response is newly built.
     */
    constructor() : this("", "", "", false, 3, FundNAVDetailRes())

    /**
     * Set in onCreateView and later cast to MainActivity for progress, headers, navigation and the
     * Remote Config listener, so the host must be that activity.
     */
    lateinit var myContext: Context
    private lateinit var binding: FragmentFundPerformanceDetailsBinding
    private lateinit var fundPerformanceViewModel: FundPerformanceDetailsViewModel
    /**
     * These fields are working copies that onActivityCreated fills from the constructor values;
     * the other methods read these fields, not the constructor values.
     */
    private var mCode = ""
    private var fromDate = ""
    private var toDate = ""
    private var datePickerUsed = false
    private var dateRangeSelected = 3
    /**
     * Reference date in dd/MM/yyyy form, taken from the history response's todaysDate.
     * loadMultiLineChart parses it, so it must be set before the chart is drawn.
     */
    var dateToCompare = ""
    /**
     * Reset to fundNAVDetailResObj in onActivityCreated and in setItemValue. Its first product's
     * benchmarkDetails list feeds both the card pager and the list view.
     */
    private var fundNAVDetailRes: FundNAVDetailRes? = null
    /**
     * Null until callNavHistoryAPI succeeds. The chart code dereferences it with !!, so it expects
     * the response to have arrived; the click handlers treat null as no data.
     */
    var fundNAVHistoryRes: FundNAVHistoryRes? = null
    /**
     * Rebuilt by every loadCardViewPager call; setItemValue calls displayForm on it straight after
     * rebuilding it.
     */
    private lateinit var cardViewPagerAdapter: CardViewPagerAdapter
    /**
     * Funds shown on the chart and in the filter dialog, each with a selection flag and a colour
     * index. loadMultiLineChart only adds funds whose sfin_code is not already present, and
     * updateList replaces the whole list with the dialog's state.
     */
    private var allFundNamesList = ArrayList<FundNamesList>()
    private lateinit var adapter: ListViewDisplayAdapter
    /**
     * Parsed colours from Remote Config, appended when the fetch completes. Chart lines and legend
     * chips index it by colorCodeSelected, and the list adapter also receives it.
     */
    private val colorCodes = ArrayList<Int>()
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * The running NAV history coroutine, kept so onDestroyView can cancel it before the view goes
     * away.
     */
    private var navHistoryJob: Job? = null

    /**
     * Creates the view model and binding and records the context; the view-building work is left
     * to onActivityCreated, which needs requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fundPerformanceViewModel =
            ViewModelProvider(this).get(FundPerformanceDetailsViewModel::class.java)
        myContext = requireContext()
        binding = FragmentFundPerformanceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling here stops the history coroutine from touching views after they are destroyed.
     * callNavHistoryAPI ignores the resulting CancellationException.
     */
    override fun onDestroyView() {
        navHistoryJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Startup order matters here: the colour fetch starts first, then the fields are copied, then
     * the card and list views are built, then the tabs, the dropdown and the date fields are set
     * up, and last the history call starts. Any exception in the try block is logged, and the
     * steps after it are skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadColorCodesData()
        try {
            mCode = mCodeVal
            fromDate = fromDateVal
            toDate = toDateVal
            datePickerUsed = datePickerUsedVal
            dateRangeSelected = dateRangeSelectedVal
            fundNAVDetailRes = fundNAVDetailResObj
            // Card and list views are built only when the first product has benchmark rows. If
            // benchmarkDetails is null, both views are skipped and the remaining setup still runs.
            if (!fundNAVDetailRes!!.productDetails.isNullOrEmpty()) {
                if (!fundNAVDetailRes!!.productDetails!![0].benchmarkDetails.isNullOrEmpty()) {
                    loadListViewData(
                        fundNAVDetailRes!!.productDetails!![0].benchmarkDetails!! as ArrayList<BenchMarkDetails>,
                        dateRangeSelected
                    )
                    loadCardViewPager(
                        fundNAVDetailRes!!.productDetails!![0].benchmarkDetails!! as ArrayList<BenchMarkDetails>,
                        dateRangeSelected
                    )
                }
            }
            // Starting state: the card tab is shown, the period selector is visible, and the
            // filter icon stays hidden until the graph tab is opened.
            requireView().findViewById<LinearLayoutCompat>(R.id.cardViewLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayoutCompat>(R.id.listViewLayout).visibility =
                View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.graphicalViewLayout).visibility =
                View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.periodSelectionFL).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.filterIcon).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.cardViewTV).setOnClickListener(this)
            requireView().findViewById<AppCompatTextView>(R.id.listViewTV).setOnClickListener(this)
            requireView().findViewById<AppCompatTextView>(R.id.graphicalViewTV)
                .setOnClickListener(this)
            requireView().findViewById<AppCompatImageView>(R.id.filterIcon).setOnClickListener(this)
            /*dropdown management*/
            val option = resources.getStringArray(R.array.period_list)
            // The dropdown entries come from R.array.period_list. selPos below assumes the first
            // three entries match 3, 6 and 12 months in that order.
            val itemList = option.toList()
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                itemList
            )
            // Maps the month count to a dropdown position. Any value other than 6 or 12 falls back
            // to position 0, so 4 selects the first entry.
            val selPos = when (dateRangeSelected) {
                3 -> 0
                6 -> 1
                12 -> 2
                else -> 0
            }
            // Passing false sets the text without filtering the dropdown's suggestions.
            binding.selectPeriod.setText(adapter.getItem(selPos), false)
            var selectedItem = adapter.getItem(selPos)!!
            // Runs the initial selection through setItemValue, which rebuilds the card pager and
            // the list for that period, so both are built twice on startup when benchmark rows
            // exist.
            setItemValue(selectedItem)
            binding.selectPeriod.setAdapter(adapter)
            // Each later pick re-runs setItemValue with the chosen label.
            binding.selectPeriod.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    selectedItem = parent.getItemAtPosition(position).toString()
                    Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                    setItemValue(selectedItem)
                }
            /*dropdown management*/
            /*from to date field management*/
            binding.toDateTV.setText(toDate)
            binding.fromDateTV.setText(fromDate)
            // Shows either the from/to date fields or the period dropdown, never both, depending
            // on datePickerUsed.
            if (datePickerUsed) {
                requireView().findViewById<TextInputLayout>(R.id.tilForMonthDropdown).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.llForDateFields).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextInputLayout>(R.id.tilForMonthDropdown).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.llForDateFields).visibility =
                    View.GONE
            }
            makeReadOnlyField()
            /*from to date field management*/
            if (mCode.isNotBlank()) {
                // A blank product code, as the no-argument constructor gives, means no history
                // request and therefore no chart.
                callNavHistoryAPI(mCode)
            }
        } catch (e: Exception) {
            Log.d("Fund Performance", "Fund Performance Fragment Exception")
        }
    }

    /**
     * Starts an asynchronous Remote Config fetch with a 10-second minimum fetch interval and empty
     * defaults. On success it reads the color_codes JSON and appends each entry's ColorCode to
     * colorCodes. On failure colorCodes stays as it was. The listener is bound to the
     * MainActivity, which must be the context.
     */
    private fun loadColorCodesData() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            val default: MutableMap<String, Any> =
                HashMap()
            mFirebaseRemoteConfig.setDefaultsAsync(default)
            // The completion listener runs later, not inside this try block, so this method
            // returns before any colours exist.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(myContext as MainActivity) { task ->
                    if (task.isSuccessful) {
                        val colorCodesStr =
                            mFirebaseRemoteConfig.getString("color_codes")
                        // Expects an object with a multilineColorCodeShade array whose items each
                        // carry a ColorCode string in a form Color.parseColor accepts, such as
                        // #RRGGBB.
                        val colorCodesObject = JSONObject(colorCodesStr)
                        val colorCodesArray =
                            colorCodesObject.getJSONArray("multilineColorCodeShade")
                        for (i in 0 until colorCodesArray.length()) {
                            val resModel = ColorCodesRes(
                                colorCodesArray.getJSONObject(i).getString("ColorCode")
                            )
                            colorCodes.add(Color.parseColor(resModel.ColorCode))
                        }
                        Log.d(
                            "colorCodes",
                            colorCodes.toString()
                        )
                    }
                }
        } catch (e: Exception) {
            Log.d("Fund Performance", "Fund Performance Fragment Exception")
        }
    }

    /**
     * Styles the from and to date layouts through Utility so they appear as read-only text.
     */
    private fun makeReadOnlyField() {
        Utility.setTilStyleToText(myContext, binding.fromDateLayout)
        Utility.setTilStyleToText(myContext, binding.toDateLayout)
    }

    /**
     * Turns the dropdown label into months (3, 6 or 12, with 3 for any other text). It then
     * rebuilds the card pager and the benchmark list with that period.
     */
    private fun setItemValue(selectedItem: String) {
        val cardViewLoadValue = when (selectedItem) {
            getString(R.string.three_months) -> 3
            getString(R.string.six_months) -> 6
            getString(R.string.one_year) -> 12
            else -> 3
        }
        try {
            // The list passed here is the same benchmarkDetails list that loadCardViewPager sorts
            // in place, so the list view built below shows funds in sorted order.
            loadCardViewPager(
                fundNAVDetailRes!!.productDetails!![0].benchmarkDetails as ArrayList<BenchMarkDetails>,
                cardViewLoadValue
            )
            cardViewPagerAdapter.displayForm(cardViewLoadValue)
            cardViewPagerAdapter.notifyDataSetChanged()
            // Restores the constructor's response before rebuilding the list. A failure anywhere
            // in this block is logged and the rest of the refresh is skipped.
            fundNAVDetailRes = fundNAVDetailResObj
            if (!fundNAVDetailRes!!.productDetails.isNullOrEmpty()) {
                if (!fundNAVDetailRes!!.productDetails!![0].benchmarkDetails!!.isNullOrEmpty()) {
                    loadListViewData(
                        fundNAVDetailRes!!.productDetails!![0].benchmarkDetails!! as ArrayList<BenchMarkDetails>,
                        cardViewLoadValue
                    )
                }
            }
        } catch (e: Exception) {
            Log.d("Fund Performance", "Fund Performance Fragment Exception")
        }
    }

    /**
     * Installs a fresh vertical layout manager and a new ListViewDisplayAdapter on every call. The
     * adapter gets the benchmark rows, the shared colour list, the month period, and itemClicked
     * as its row callback.
     */
    private fun loadListViewData(multiColumnListParams: java.util.ArrayList<BenchMarkDetails>, monthSel: Int) {
        requireView().findViewById<RecyclerView>(R.id.listViewDisplayRecycler).layoutManager =
            LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )
        adapter = ListViewDisplayAdapter(multiColumnListParams, colorCodes, monthSel) {
            itemClicked(
                it
            )
        }
        requireView().findViewById<RecyclerView>(R.id.listViewDisplayRecycler).adapter = adapter
        adapter.displayForm(monthSel)
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens NAV history for a tapped benchmark row. It shows the no-data alert when the history
     * has not loaded or holds no row whose sfin_id matches the row's sfinCode, ignoring case.
     * fundsName and sfinCode must be non-null to build the fragment.
     */
    private fun itemClicked(item: BenchMarkDetails) {
        if (fundNAVHistoryRes?.nav_details_list.isNullOrEmpty()){
            displayAlert(getString(R.string.no_data))
            return
        }
        // sfin_id is turned into a string first, so a null id becomes the text null and only
        // matches an sfinCode with that same text.
        val navDetailFilterList = fundNAVHistoryRes!!.nav_details_list?.filter {
            it.sfin_id.toString().equals(item.sfinCode, true)
        }
        if (!navDetailFilterList.isNullOrEmpty()){
            val navHistoryFragment =
                NAVHistoryFragment(
                    mCode,
                    item.fundsName!!,
                    item.sfinCode!!,
                    fundNAVHistoryRes!!
                )
            NavUtil.navWithBackStack(
                myContext,
                navHistoryFragment,
                resources.getString(R.string.fund_performance)
            )
        }else{
            displayAlert(getString(R.string.no_data))
        }
    }

    /**
     * Informational alert with a single OK button; both callbacks do nothing, so dismissing it has
     * no other effect.
     */
    private fun displayAlert(description: String) {
        DialogUtility().showFailureAlertDialog(
            myContext, getString(R.string.alert),
            description, getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {}
                override fun onNo() {}
            }
        )
    }

    /**
     * Each tab branch highlights its own tab (white text and the borderless drawable) and puts
     * bordered drawables and black text on the other two. It then shows only that tab's layout.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The card and list tabs both show the period selector and hide the filter icon.
            R.id.cardViewTV -> {
                requireView().findViewById<AppCompatTextView>(R.id.cardViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_without_border_with_left_corners
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.listViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_with_border
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.graphicalViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_with_border_with_right_corner
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.cardViewTV)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<AppCompatTextView>(R.id.listViewTV)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<AppCompatTextView>(R.id.graphicalViewTV)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<LinearLayoutCompat>(R.id.cardViewLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.listViewLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.graphicalViewLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.periodSelectionFL).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.filterIcon).visibility =
                    View.GONE
            }
            R.id.listViewTV -> {
                requireView().findViewById<AppCompatTextView>(R.id.cardViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_with_border_with_left_corner
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.listViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_without_border
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.graphicalViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_with_border_with_right_corner
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.cardViewTV)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<AppCompatTextView>(R.id.listViewTV)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<AppCompatTextView>(R.id.graphicalViewTV)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<LinearLayoutCompat>(R.id.cardViewLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.listViewLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.graphicalViewLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.periodSelectionFL).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.filterIcon).visibility =
                    View.GONE
            }
            // The graph tab hides the period selector. The filter icon appears only when history
            // rows exist; otherwise INVISIBLE keeps its space in the layout.
            R.id.graphicalViewTV -> {
                requireView().findViewById<AppCompatTextView>(R.id.cardViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_with_border_with_left_corner
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.listViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_with_border
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.graphicalViewTV)
                    .setBackground(
                        ContextCompat.getDrawable(
                            myContext,
                            R.drawable.button_without_border_with_right_corners
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.cardViewTV)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<AppCompatTextView>(R.id.listViewTV)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<AppCompatTextView>(R.id.graphicalViewTV)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<LinearLayoutCompat>(R.id.cardViewLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.listViewLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.graphicalViewLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.periodSelectionFL).visibility =
                    View.GONE
                if (!fundNAVHistoryRes?.nav_details_list.isNullOrEmpty()) {
                    requireView().findViewById<AppCompatImageView>(R.id.filterIcon).visibility =
                        View.VISIBLE
                }else{
                    requireView().findViewById<AppCompatImageView>(R.id.filterIcon).visibility =
                        View.INVISIBLE
                }
            }
            // Opens the fund filter dialog when history rows exist, otherwise the no-data alert.
            R.id.filterIcon -> {
                if (!fundNAVHistoryRes?.nav_details_list.isNullOrEmpty()) {
                    customFilterAlert(myContext, allFundNamesList)
                } else {
                    displayAlert(getString(R.string.no_data))
                }
            }
        }
    }

    /**
     * Builds a twelve-month axis ending at dateToCompare and collects into allFundNamesList the
     * funds with a NAV row in the year before that date. It then adds one line per selected fund
     * and a legend of selected funds under the chart. Each line has at most one point per month,
     * placed at the month's axis index.
     */
    fun loadMultiLineChart(navHistoryItems: ArrayList<NAVHistory>? = null) {
        val monthArray = ArrayList<String>()
        // SimpleDateFormat.parse throws on an empty or malformed dateToCompare; when this runs
        // from the history coroutine, that exception reaches its catch and shows the no-data
        // alert.
        val parsedDateToCompare = SimpleDateFormat("dd/MM/yyyy").parse(dateToCompare)
        val currentDate = Calendar.getInstance()
        currentDate.time = parsedDateToCompare
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based. For dateToCompare 25/06/2020 the text is 5-2020, which
        // MM-yyyy reads as May 2020, so the twelve labels run from 06-2019 to 05-2020.
        val dateWithoutDateWithYear = month.toString() + "-" + year
        val dateFormat = SimpleDateFormat("MM-yyyy")
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(dateWithoutDateWithYear)
        /*for getting previous 12 calendar months*/
        for (i in 1..12) {
            // Records the current month as MM-yyyy, then steps the calendar back one month, giving
            // twelve labels from newest to oldest.
            val mth = dateFormat.format(calendar.time)
            monthArray.add(mth)
            calendar.add(Calendar.MONTH, -1)
        }
        // Reversing puts the oldest month at axis index 0, matching the x values used for entries
        // below.
        monthArray.reverse()
        val mthList: List<String> = monthArray.distinct().toList()
        /*for getting previous 12 calendar months*/
        if (!fundNAVHistoryRes!!.nav_details_list!!.isNullOrEmpty()) {
            // Colour index for funds added in this call only. Funds already in allFundNamesList
            // keep their earlier colorCodeSelected and selection flag.
            var index = 0
            for (items in fundNAVHistoryRes!!.nav_details_list!!) {
                // Rows with a null or empty sfin_id are skipped entirely.
                if (!items.sfin_id.isNullOrEmpty()) {
                    val model = FundNamesList()
                    model.fund_name = items.fund_full_name
                    model.is_selected = true
                    model.colorCodeSelected = index
                    model.sfin_code = items.sfin_id
                    val ariiveDate =
                        SimpleDateFormat("dd/MM/yyyy").parse(items.fund_value_date)
                    val compareToDate =
                        SimpleDateFormat("dd/MM/yyyy").parse(dateToCompare)
                    // compareToDateEarlierYear goes back one year, to 25/06/2019 in the example.
                    // Only rows dated strictly between that day and dateToCompare pass the check,
                    // so both end dates are excluded.
                    val compareToDateEarlierYear = SimpleDateFormat("dd/MM/yyyy").parse(dateToCompare)
                    val current = Calendar.getInstance()
                    current.time = compareToDateEarlierYear
                    current.add(Calendar.YEAR, -1)
                    if (ariiveDate.before(compareToDate) && ariiveDate.after(current.time)) {
                        // The first qualifying row per sfin_id adds the fund. Later rows for the
                        // same fund are ignored, so each fund appears once and gets the next
                        // colour index.
                        if (allFundNamesList.none { it.sfin_code == items.sfin_id }) {
                            allFundNamesList.add(model)
                            index += 1
                        }
                    }
                }
            }
        }
        Log.d("allFundNamesList:",allFundNamesList.toString())

        // Chart setup: touch, pinch and double-tap zoom, dragging and per-tap highlighting are
        // enabled, with a blank description. The chart's own legend is disabled because the legend
        // RecyclerView built below replaces it.
        requireView().findViewById<LineChart>(R.id.lineChart)?.setBackgroundColor(Color.WHITE)
        requireView().findViewById<LineChart>(R.id.lineChart)
            ?.setOnChartValueSelectedListener(this)
        requireView().findViewById<LineChart>(R.id.lineChart)?.setDrawGridBackground(true)
        requireView().findViewById<LineChart>(R.id.lineChart)!!.description.isEnabled = true
        requireView().findViewById<LineChart>(R.id.lineChart)?.setDrawBorders(true)
        requireView().findViewById<LineChart>(R.id.lineChart)?.setPinchZoom(true)
        requireView().findViewById<LineChart>(R.id.lineChart)!!.setTouchEnabled(true)
        requireView().findViewById<LineChart>(R.id.lineChart)!!.isHighlightPerTapEnabled = true
        requireView().findViewById<LineChart>(R.id.lineChart)?.setScaleEnabled(true)
        requireView().findViewById<LineChart>(R.id.lineChart)?.isDoubleTapToZoomEnabled = true
        requireView().findViewById<LineChart>(R.id.lineChart)?.isDragEnabled = true
        var yAxis = requireView().findViewById<LineChart>(R.id.lineChart)?.axisLeft
        yAxis?.isEnabled = true
        val yAxisRight = requireView().findViewById<LineChart>(R.id.lineChart)?.axisRight
        yAxisRight!!.setDrawAxisLine(true)
        yAxisRight.setDrawGridLines(true)
        val xAxis = requireView().findViewById<LineChart>(R.id.lineChart)?.xAxis
        xAxis!!.setDrawAxisLine(true)
        xAxis.setDrawGridLines(true)
        // X values are month indices 0 to 11, which this formatter shows as the matching MM-yyyy
        // label from mthList.
        xAxis.valueFormatter = IndexAxisValueFormatter(mthList)
        val desc = Description()
        desc.text = ""
        requireView().findViewById<LineChart>(R.id.lineChart)?.description = desc
        val legend = requireView().findViewById<LineChart>(R.id.lineChart)?.legend
        legend!!.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.isEnabled = false
        val dataSetList : MutableList<ILineDataSet> = ArrayList()
        // for adding multiple values to chart
        requireView().findViewById<LineChart>(R.id.lineChart)?.fitScreen()
        // Clearing before adding datasets removes lines from an earlier call, such as before a
        // filter change, and fitScreen resets any zoom.
        requireView().findViewById<LineChart>(R.id.lineChart)?.invalidate()
        requireView().findViewById<LineChart>(R.id.lineChart)?.clear()
        // Counts funds in order; it is used only in each dataset's label.
        var index = 0
        for (items in allFundNamesList){
            index += 1
            var values = ArrayList<Entry>() //create entry to store dynamic values, for x and y position for chart
            var itemtoDisplayList = ArrayList<NAVHistory>()
            // Unselected funds get null here, so they produce no dataset and no line.
            val navDetailFilterList = if (items.is_selected!!) fundNAVHistoryRes!!.nav_details_list?.filter {
                it.sfin_id.equals(items.sfin_code, true)
            } else null
            if (!navDetailFilterList.isNullOrEmpty()) {
                itemtoDisplayList .clear()
                for (listItem in navDetailFilterList!!) {
                    val myCalendar = Calendar.getInstance()
                    val getDateFromLastWeekFormatted =
                        SimpleDateFormat("dd/MM/yyyy").parse(listItem.fund_value_date)
                    myCalendar.time = getDateFromLastWeekFormatted
                    // Only the month and year of each NAV row matter. The row is compared against
                    // every axis label, and the position of the matching label becomes the entry's
                    // x value.
                    val mthM = myCalendar.get(Calendar.MONTH)
                    try {
                        // This index shadows the outer one and counts axis slots, 0 to 11.
                        var index = 0
                        for (mnth in mthList) {
                            // Adds one to the zero-based month, so a row dated 15/05/2020 becomes
                            // 5-2020, is formatted as 05-2020 and matches slot 11 in the example.
                            val mthMnm = mthM + 1
                            val mnthYr = mthMnm.toString() + "-" + myCalendar.get(Calendar.YEAR)
                            val mnthYrConverted = dateFormat.parse(mnthYr)
                            calendar.time = mnthYrConverted
                            val dateForComparingMonth = dateFormat.format(calendar.time)
                            if (mnth.equals(dateForComparingMonth, true)) {
                                // one entry per month for each fund
                                val dateIs =
                                    dateForComparingMonth.replace("-", "/")
                                // Turns 05-2020 into 05/2020 and checks whether a row already kept
                                // for this fund has that month in its dd/MM/yyyy date. Only the
                                // first row per month, in response order, becomes a point.
                                val dateToShow = itemtoDisplayList.filter {
                                    it.fund_value_date!!.contains(dateIs)
                                }
                                if (dateToShow.isEmpty()) {
                                    itemtoDisplayList.add(
                                       listItem
                                    )
                                    // A purchase_nav that does not parse as a float throws here.
                                    // The catch below logs it and skips the rest of the month loop
                                    // for that row only.
                                    val yVal =
                                        listItem.purchase_nav.toString()
                                            .toFloat()
                                    //entries
                                    values.add(Entry(index.toFloat(), yVal))
                                }
                            }
                            index++
                        }
                    }catch (e: Exception) {
                        Log.d("Fund Performance", "Fund Performance Fragment Exception")
                    }
                }
                // Built only for selected funds with matching rows; a fund whose rows all fall
                // outside the axis months still gets an empty dataset.
                val dataSet: LineDataSet?
                    // create a dataset and give it a type
                    dataSet = LineDataSet(
                        values,
                        "DataSet $index"
                    )
                    dataSet.lineWidth = 0.7f
                    dataSet.circleRadius = 2f // give size to the point of the charts
                    dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER // used to feed any line its style
                    // colorCodeSelected is used as a position in colorCodes, so the Remote Config
                    // list must already hold at least that many colours when the chart is drawn.
                    val colorToApply = colorCodes[items.colorCodeSelected!!]
                    dataSet.color = colorToApply
                    dataSet.setDrawValues(false)
                    dataSet.setCircleColor(colorToApply)
                    dataSetList.add(dataSet)
            }
        }
        // The first dataset is drawn as a dashed line (1000 on, 10 off), and its point circles
        // take the library's MATERIAL_COLORS palette in place of the fund colour.
        if (dataSetList.isNotEmpty()) {
            val firstDataSet = dataSetList[0] as LineDataSet
            firstDataSet.enableDashedLine(1000f, 10f, 0f)
            firstDataSet.setCircleColors(*ColorTemplate.MATERIAL_COLORS)
        }

        val lineData = LineData(dataSetList)
        // Data is attached only when some dataset has entries; otherwise the chart stays empty
        // after the clear() above.
        if (lineData.entryCount > 0){
            requireView().findViewById<LineChart>(R.id.lineChart)?.data = lineData
        }
        requireView().findViewById<LineChart>(R.id.lineChart)?.setVisibleXRangeMaximum(100f)
        requireView().findViewById<LineChart>(R.id.lineChart)?.setVisibleXRangeMaximum(100f)
        requireView().findViewById<LineChart>(R.id.lineChart)?.invalidate()

        // One legend chip per selected fund, in allFundNamesList order, with the same colour as
        // its line, laid out three per row.
        val legendViewList = ArrayList<LegendsModel>()
        for (items in allFundNamesList){
            if (items.is_selected!!){
                legendViewList.add(
                    LegendsModel(items.fund_name.toString(),
                        colorCodes[items.colorCodeSelected!!]
                    )
                )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.legendsRecyclerView).layoutManager =
            GridLayoutManager(
                activity,
                3
            )
        val chartsLegendAdapter = ChartsLegendAdapter(legendViewList){
            itemCClicked(
                it
            )
        }
        requireView().findViewById<RecyclerView>(R.id.legendsRecyclerView).adapter =
            chartsLegendAdapter
    }

    private fun itemCClicked(item: LegendsModel){

    }

    /**
     * Sorts listDate in place by fundsName, ignoring case, which also reorders the benchmark list
     * stored in fundNAVDetailRes. It then replaces the pager adapter and attaches the tab dots.
     * activity!! requires the fragment to be attached.
     */
    private fun loadCardViewPager(
        listDate: java.util.ArrayList<BenchMarkDetails>,
        monthPeriod: Int
    ) {
        listDate.sortWith { lhs, rhs -> (lhs.fundsName.toString()).compareTo(rhs.fundsName.toString(),true)  }
        cardViewPagerAdapter =
            CardViewPagerAdapter(activity!!, listDate, monthPeriod) { item -> pagerItemClicked(item) }
        requireView().findViewById<ViewPager>(R.id.viewPagerForCardView).adapter =
            cardViewPagerAdapter
        requireView().findViewById<TabLayout>(R.id.tabCardViewLayout).setupWithViewPager(
                requireView().findViewById<ViewPager>(R.id.viewPagerForCardView),
                true
            )
    }

    /**
     * Card tap handler that follows the same rules as itemClicked: it needs loaded history and a
     * row whose sfin_id matches sfinCode, ignoring case, before opening NAV history.
     */
    private fun pagerItemClicked(item: BenchMarkDetails) {
        if (fundNAVHistoryRes?.nav_details_list.isNullOrEmpty()){
            displayAlert(getString(R.string.no_data))
            return
        }
        val navDetailFilterList = fundNAVHistoryRes!!.nav_details_list?.filter {
            it.sfin_id.toString().equals(item.sfinCode, true)
        }
        if (!navDetailFilterList.isNullOrEmpty()){
            val navHistoryFragment =
                NAVHistoryFragment(
                    mCode,
                    item.fundsName!!,
                    item.sfinCode!!,
                    fundNAVHistoryRes!!
                )
            NavUtil.navWithBackStack(
                myContext,
                navHistoryFragment,
                resources.getString(R.string.fund_performance)
            )
        }else{
            displayAlert(getString(R.string.no_data))
        }
    }

    /**
     * Requests the full NAV history for the product, since both dates are empty. It shows the
     * progress indicator, runs the service call on the IO dispatcher, and then on the main thread
     * stores the response, sets dateToCompare from todaysDate and draws the chart.
     */
    private fun callNavHistoryAPI(prodId: String) {
        (myContext as MainActivity).showHideProgress(true)
        /*nav history API*/
        val fundNAVDetailService = FundNAVDetailService()
        val fundNAVDetailReq =
            FundNAVHistoryReq()
        fundNAVDetailReq.product_id = prodId
        fundNAVDetailReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        fundNAVDetailReq.from_date = ""
        fundNAVDetailReq.to_date = ""
        // Launched in a standalone Main scope, so navHistoryJob is the only handle that can stop
        // it; onDestroyView uses that handle.
        navHistoryJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val navHistoryRes =
                        fundNAVDetailService.callFundNAVHistory(fundNAVDetailReq, (myContext as MainActivity).getAppHeaders())
                    withContext(Dispatchers.Main) {
                        (myContext as MainActivity).showHideProgress(false)
                        // fundNAVHistoryRes and dateToCompare must both be set before
                        // loadMultiLineChart, which reads both of them.
                        fundNAVHistoryRes = navHistoryRes
                        dateToCompare = navHistoryRes.todaysDate.toString()
                        loadMultiLineChart()
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Any failure hides the progress indicator. Cancellation from onDestroyView is
                // silent, while other errors, including parse errors from the chart, show the
                // no-data alert.
                if (e !is CancellationException) {
                    Log.d("Fund Performance", "NAV history exception: " + e.message)
                    displayAlert(getString(R.string.no_data))
                }
            }
        }
    }

    /**
     * Shows a dialog listing every fund in allFundNamesList with its checked state and colour
     * index. Tapping a row flips its check, and Apply copies the adapter's items back through
     * updateList and redraws the chart. Clear All unchecks everything and updates allFundNamesList
     * without redrawing.
     */
    private fun customFilterAlert(
        myContext: Context,
        allFundNamesList: ArrayList<FundNamesList>
    ) {
        val inflater = LayoutInflater.from(myContext)
        val dialogLayout = inflater.inflate(R.layout.filter_alert_layout, null)
        // The dialog is shown before its list and buttons are wired; the views are found through
        // dialogLayout, so the wiring still applies to the visible dialog.
        val builder = AlertDialog.Builder(myContext).setView(dialogLayout) // set your custom layout here
        val dialog: AlertDialog? = builder.show()
        val listView: ListView = dialogLayout.findViewById<View>(R.id.listView) as ListView
        val itemList = java.util.ArrayList<FilterDataModel>()
        val filteredList = java.util.ArrayList<String>()
        // Fund names are converted with Utility.getCapsSentences for display, and that converted
        // text is what updateList later stores as fund_name.
        for (listItems in allFundNamesList) {
            itemList.add(
                FilterDataModel(
                    fundName = Utility.getCapsSentences(listItems.fund_name.toString()),
                    isCheckedValue = listItems.is_selected!!,
                    colorCodeSelected = listItems.colorCodeSelected,
                    sfin_code = listItems.sfin_code
                )
            )
        }
        val adapter = CustomAdapter(itemList, myContext) { item -> itemClickedForAlert(item) }
        listView.adapter = adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val changeModel = itemList[position]
                // The toggled item is moved to the end of the list. For example, with three funds,
                // tapping the first leaves the order second, third, first.
                changeModel.isCheckedValue = !changeModel.isCheckedValue
                itemList.removeAt(position)
                itemList.add(changeModel)
                adapter.notifyDataSetChanged()
            }
        // filteredList only counts checked names to pick which loadMultiLineChart call to make.
        // Either way the chart is redrawn from the is_selected flags that updateList has just
        // written into allFundNamesList.
        dialogLayout.findViewById<AppCompatTextView>(R.id.applyFilterButton).setOnClickListener {
            for (items in itemList) {
                if (items.isCheckedValue) {
                    filteredList.add(items.fundName)
                }
                Log.d("filteredItems", filteredList.size.toString())
            }
            val getItems = adapter.getItems() as ArrayList<FilterDataModel>
            updateList(getItems)
            if (filteredList.size == 0){
                loadMultiLineChart(null)
            }else {

                loadMultiLineChart(fundNAVHistoryRes!!.nav_details_list as ArrayList<NAVHistory>)
            }
            dialog?.dismiss()
        }
        dialogLayout.findViewById<AppCompatTextView>(R.id.clearAllButton).setOnClickListener {
            var index = 0
            for (items in itemList) {
                val changeModel = itemList[index]
                changeModel.isCheckedValue = false
                // Besides unchecking, each item's colour index is reset to its current position,
                // so the colours follow the order that row taps may have changed.
                changeModel.colorCodeSelected = index
                index += 1
            }
            adapter.notifyDataSetChanged()
            val getItems = adapter.getItems() as ArrayList<FilterDataModel>
            updateList(getItems)
        }
    }

    /**
     * Replaces allFundNamesList with one entry per dialog item, keeping its name, checked state,
     * colour index and sfin_code. An empty input leaves the list empty.
     */
    private fun updateList(currentList: java.util.ArrayList<FilterDataModel>) {
        allFundNamesList.clear()
        Log.d("getItems:", currentList.toString())
        if (currentList.size > 0) {
            for (items in currentList) {
                val model = FundNamesList(
                    fund_name = items.fundName,
                    is_selected = items.isCheckedValue,
                    colorCodeSelected = items.colorCodeSelected,
                    sfin_code = items.sfin_code
                )
                allFundNamesList.add(model)
            }
        }
        Log.d("allFundNamesList:",allFundNamesList.toString())
    }

    private fun itemClickedForAlert(item: java.util.ArrayList<FilterDataModel>) {
        Log.d("item", item.toString())
    }

    override fun onNothingSelected() {

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }
    /**
     * Test hook that initialises Firebase, saves a two-policy list through TinyDB, and overwrites
     * dateToCompare, dateRangeSelected and fundNAVHistoryRes with one fixed NAV row. It then runs
     * one internal path selected by actionId (1 to 10) and always returns an empty string.
     */
    fun unitTestInitiation(
        actionId: Int,
        dataIfRequired: Any? = null
    ): Any{
        Firebase.initialize(myContext)
        val tinyDB = TinyDB(myContext)
        val allPolicyList = ArrayList<PolicyDetails>()
        allPolicyList.add(PolicyDetails(policy_ref = "123456789", is_opus_policy = "Y"))
        allPolicyList.add(PolicyDetails(policy_ref = "982345677", is_opus_policy = "N"))
        tinyDB.setListOfObject(resources.getString(R.string.policyList), allPolicyList)
        val uploadDocsListToShow = ArrayList<DocTypes>()
        uploadDocsListToShow.add(
            DocTypes("Address Change", "nameOfFile", true, null, false)
        )
        dateRangeSelected = 4
        val allFundNamesList = ArrayList<FundNamesList>()
        allFundNamesList.add(FundNamesList(fund_name = "EQUITY"))
        val itemList = java.util.ArrayList<FilterDataModel>()
        itemList.add(0, FilterDataModel("EQUITY", true ))
        val listParams = java.util.ArrayList<BenchMarkDetails>()
        listParams.add(
            BenchMarkDetails(
                actualDate = "21/02/2021",
                ret3m = "3221",
                fundsName = "EQUITY"
            )
        )
        // This date overrides the response's todaysDate, so chart and history paths run against
        // this date, not the server's.
        dateToCompare = "25/06/2020"
        val navDetailList = ArrayList<NAVHistory>()
        navDetailList.add(NAVHistory("EQUITY", "421332121", "22/04/2021", "200", "250"))
        fundNAVHistoryRes = FundNAVHistoryRes()
        fundNAVHistoryRes?.todaysDate = "30/01/2013"
        fundNAVHistoryRes?.nav_details_list = navDetailList
        // Actions map as follows: 1 read-only styling, 2 history call, 3 filter dialog, 4 all four
        // onClick branches, 5 updateList, 6 list at 3, 6 and 12 months, 7 itemClicked before and
        // after changing the row's sfin_id, 8 alert, 9 chart, 10 three dropdown labels.
        when (actionId) {
            1 -> {
                makeReadOnlyField()
            }
            2 -> {
                callNavHistoryAPI("421332121")
            }
            3 -> {
                customFilterAlert(myContext, allFundNamesList)
            }
            4 -> {
                onClick(binding.filterIcon)
                onClick(binding.cardViewTV)
                onClick(binding.listViewTV)
                onClick(binding.graphicalViewTV)
            }
            5 -> {
                updateList(itemList)
            }
            6 -> {
                loadListViewData(listParams,3)
                loadListViewData(listParams,6)
                loadListViewData(listParams,12)
            }
            7 -> {
                itemClicked(listParams[0])
                navDetailList[0].sfin_id = "23412412"
                fundNAVHistoryRes!!.nav_details_list = navDetailList
                itemClicked(listParams[0])
            }
            8 -> {
                displayAlert(myContext.getString(R.string.dummy_text))
            }
            9 -> {
                loadMultiLineChart(navDetailList)
            }
            10 -> {
                setItemValue("3")
                setItemValue("6")
                setItemValue("12")
            }
        }
        return ""
    }
}
