/*
 * Shows a customer's insurance profile: a list of the policy holder and insured persons with their
 * cover amounts, a pie chart of fund percentages for entries typed RISK, and links that open web
 * pages or the policies screen. Data arrives through the constructor. onActivityCreated fills the
 * list at once through displayData and also starts a Firebase Remote Config fetch. When that fetch
 * succeeds, loadData parses a colour palette into blueColorCodes and then builds the chart through
 * loadPieChartInsuranceProfile and setPieData. Each stage catches its own exceptions and only logs
 * them, so a failure leaves that part of the screen unfilled.
 */
package bajaj.customer.screens.insuranceProfile.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app_constants.FirebaseConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentInsuranceProfileBinding
import bajaj.customer.screens.insuranceProfile.view.adapters.InsuranceProfileAdapter
import bajaj.customer.screens.myPolicies.view.fragment.MyPoliciesFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.MarkerForChart
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jetbrains.handson.mpp.mobile.models.LifeInsuredDetail
import models.ColorCodesRes
import models.InsuredPersonDetails
import models.PolicyDetails
import models.PolicyHolderDetails
import models.RememberDetails
import models.RetrieveInsuranceProfileDetails
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both inputs come only through the constructor and default to null, so an instance built with no
 * arguments (as Android does when it recreates a fragment) has no data: displayData and setPieData
 * then throw on the null, the exception is caught and logged, and the list and chart stay empty.
 */
class InsuranceProfileFragment(
    private val chartData: ArrayList<RememberDetails>? = null,
    private val insuranceProfileData: RetrieveInsuranceProfileDetails? = null
) : Fragment(), View.OnClickListener, OnChartValueSelectedListener {

    private lateinit var binding: FragmentInsuranceProfileBinding
    /**
     * Palette parsed from Remote Config by loadData and indexed by slice position in setPieData.
     * loadData appends without clearing, so a second run adds the same colours again after the
     * first set.
     */
    private val blueColorCodes = ArrayList<Int>()
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Set in onCreateView and used by every later step, so nothing here may run before the view is
     * created.
     */
    private lateinit var myContext: Context
     private lateinit var insuranceProfileAdapter: InsuranceProfileAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Captured before inflation because onActivityCreated casts this context to MainActivity
        // and the chart and adapter code reads it later.
        myContext = requireContext()
        binding = FragmentInsuranceProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A failure anywhere in this block skips the rest: if the context is not a MainActivity
        // the cast throws, the catch only logs, and displayData never runs.
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10L).build()
            // A 10-second minimum fetch interval lets repeated openings of the screen fetch again
            // instead of reusing a cached result.
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // The fetch completes asynchronously and its listener is bound to the activity. The
            // chart is built only when the fetch succeeds, so on failure the in-app defaults set
            // just above are never read here.
            this.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
                myContext as MainActivity
            ) { task ->
                if (task.isSuccessful()) {
                    loadData()
                }
            }
            // Runs right away without waiting for the fetch, so the list and links usually appear
            // before the chart.
            displayData(insuranceProfileData)
        } catch (e: Exception) {
            Log.d("InsuranceProfile", "InsuranceProfile Exception")
        }
    }


    /**
     * Expects the config value to be a JSON object whose "blueColorCodeShade" array holds objects
     * with a "ColorCode" string accepted by Color.parseColor. Any missing key or unparsable colour
     * throws before loadPieChartInsuranceProfile is reached, so the chart is not built.
     */
    private fun loadData() {
        try {
            val colorCodesJson: String = this.mFirebaseRemoteConfig.getString(FirebaseConstants.COLOR_CODES)
            val jsonObject = JSONObject(colorCodesJson)
            val jsonArray: JSONArray = jsonObject.getJSONArray("blueColorCodeShade")
            val length = jsonArray.length()
            var i = 0
            while (i < length) {
                val colorCodeJson = jsonArray.getJSONObject(i)
                val colorCodesRes = ColorCodesRes(colorCodeJson.getString("ColorCode"))
                // Colours that parsed before a failing element stay in blueColorCodes even though
                // the loop stops.
                blueColorCodes.add(Color.parseColor(colorCodesRes.ColorCode))
                i++
            }
            loadPieChartInsuranceProfile()
        } catch (e: java.lang.Exception) {
            Log.d("InsuranceProfile", "InsuranceProfile Exception")
        }
    }

    /**
     * Applies the fixed chart styling first and then hands off to setPieData. The legend is
     * configured and then disabled, so slices are identified only by their entry labels.
     */
    private fun loadPieChartInsuranceProfile() {
        (binding.pieChartInsuranceProfile).setBackgroundColor(Color.rgb(6, 105, 142))
        (binding.pieChartInsuranceProfile).setUsePercentValues(true)
        (binding.pieChartInsuranceProfile).description.isEnabled = true
        (binding.pieChartInsuranceProfile).setDragDecelerationFrictionCoef(0.05f)
        (binding.pieChartInsuranceProfile).setExtraOffsets(21.0f, 8.0f, 21.0f, 10.0f)
        (binding.pieChartInsuranceProfile).setDrawHoleEnabled(true)
        (binding.pieChartInsuranceProfile).setHoleColor(Color.rgb(6, 105, 142))
        (binding.pieChartInsuranceProfile).setTransparentCircleColor(Color.WHITE)
        (binding.pieChartInsuranceProfile).setTransparentCircleAlpha(100)
        (binding.pieChartInsuranceProfile).holeRadius = 68f
        (binding.pieChartInsuranceProfile).transparentCircleRadius = 58f
        (binding.pieChartInsuranceProfile).legend.isWordWrapEnabled = true
        (binding.pieChartInsuranceProfile).setDrawCenterText(true)
        (binding.pieChartInsuranceProfile).rotationAngle = 90f
        (binding.pieChartInsuranceProfile).isRotationEnabled = true
        (binding.pieChartInsuranceProfile).isHighlightPerTapEnabled = true
        (binding.pieChartInsuranceProfile).setDrawEntryLabels(true)
        (binding.pieChartInsuranceProfile).setOnChartValueSelectedListener(this@InsuranceProfileFragment)
        (binding.pieChartInsuranceProfile).setEntryLabelTextSize(11f)
        (binding.pieChartInsuranceProfile).setEntryLabelColor(Color.WHITE)
        (binding.pieChartInsuranceProfile).animateY(1400, Easing.EaseInOutQuad)
        val legend = (binding.pieChartInsuranceProfile).legend
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.setDrawInside(false)
        legend.isEnabled = false
        setPieData()
    }

    /**
     * Sums fund values and builds one slice per RISK entry. The chartData!! dereference is not
     * caught here; a null list throws up to loadData's catch.
     */
    private fun setPieData(range: Float = 10.0f) {
        val pieEntries: ArrayList<PieEntry> = ArrayList()
        var valuesSum = 0.00
        for (i in chartData!!.indices) {
            // The type match ignores case, so "risk" and "Risk" also count.
            if (chartData[i].type.equals("RISK", true)) {
                // Blank, null, "0" and "0.0" are skipped, and any value containing "-" is dropped
                // as well. A string that passes but is not a number makes toFloat throw, which
                // aborts the whole chart.
                if (chartData[i].percentage != "" && chartData[i].percentage != null && chartData[i].percentage != "0" && chartData[i].percentage != "0.0") {
                    if (!chartData[i].percentage!!.contains("-")) {
                        pieEntries.add(
                            PieEntry(
                                chartData[i].percentage!!.toFloat(),
                                Utility.getCapsSentences(
                                    chartData[i].fund_name.toString().take(20)
                                ) + "..."
                            )
                        )
                    }
                }
                // The total uses the same blank, zero and minus filters but reads fund_value,
                // independent of whether the percentage produced a slice.
                if (chartData[i].fund_value != "" && chartData[i].fund_value != null && chartData[i].fund_value != "0" && chartData[i].fund_value != "0.0") {
                    if (!chartData[i].fund_value!!.contains("-")) {
                        valuesSum += chartData[i].fund_value!!.toDouble()
                    }
                }

            }
        }
        // Example: three RISK entries with fund_value "1290" give valuesSum 3870.0, and the string
        // "3870.0" is what Utility.getFormattedAmount receives.
        binding.percentageValue.text = "₹ " + Utility.getFormattedAmount(valuesSum.toString())
        val dataSet = PieDataSet(pieEntries, "")
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f
        val colors: ArrayList<Int> = ArrayList()
        // Colours are taken by slice index. If there are more slices than parsed colours, the
        // index error is caught after the colours already added, and four fallback colours are
        // appended. Example: three slices and two palette colours give [blue0, blue1,
        // graph_color4, graph_color5, graph_color6, holo blue].
        try {
            for (e in pieEntries.indices) colors.add(
                blueColorCodes[e]
            )
        } catch (e: Exception) {
            colors.add(ContextCompat.getColor(myContext, R.color.graph_color4))
            colors.add(ContextCompat.getColor(myContext, R.color.graph_color5))
            colors.add(ContextCompat.getColor(myContext, R.color.graph_color6))
            colors.add(ColorTemplate.getHoloBlue())
        }

        // The values set below replace the earlier sliceSpace and selectionShift values, so slices
        // end up with no gap and no shift when selected.
        dataSet.colors = colors
        dataSet.selectionShift = 0f
        dataSet.valueLinePart1OffsetPercentage = 0.1f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.6f
        dataSet.valueLineWidth = 0.2f
        dataSet.sliceSpace = 0f
        dataSet.setAutomaticallyDisableSliceSpacing(false)
        dataSet.setValueLineColor(Color.WHITE)
        dataSet.valueTextColor = Color.WHITE
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        // Slice values are not drawn as text, so the percent formatter and value text settings
        // below have no visible effect while this stays false.
        dataSet.setDrawValues(false)
        (binding.pieChartInsuranceProfile).description.isEnabled = false
        (binding.pieChartInsuranceProfile).setEntryLabelTextSize(12f)
        (binding.pieChartInsuranceProfile).setCenterTextOffset(10f, 20f)
        // The marker receives the whole chartData list plus the "RISK" type, not only the filtered
        // slices, to show details for a tapped slice.
        val mv = MarkerForChart(myContext, R.layout.custom_marker_view_layout, chartData, "RISK")
        (binding.pieChartInsuranceProfile).setMarker(mv as IMarker?)
        val data: PieData = PieData(dataSet as IPieDataSet?)
        data.setValueFormatter(PercentFormatter() as ValueFormatter?)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // With no slices, the chart data is left unset and tvInsuranceDefault is hidden. With
        // slices, it is shown alongside the chart.
        if (pieEntries.isNotEmpty()) {
            (binding.pieChartInsuranceProfile).data = data
            binding.tvInsuranceDefault.visibility = View.VISIBLE
        } else binding.tvInsuranceDefault.visibility = View.INVISIBLE
        (binding.pieChartInsuranceProfile).highlightValues(null)
        (binding.pieChartInsuranceProfile).invalidate()

    }

    /**
     * Required by OnChartValueSelectedListener; a tap needs no extra action here beyond the
     * highlight and the marker that the chart shows.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }



    /**
     * Builds the adapter rows: the first row carries the right-insure and deviation totals and,
     * when present, the policy holder's name and coverage. One more row follows for each insured
     * person. Any required field that is null throws on its !!, the catch logs it, and neither the
     * list nor the click listeners below are set up.
     */
    private fun displayData(insuranceProfileRes: RetrieveInsuranceProfileDetails?) {
        try {

            val lifeInsuredDetailsList = ArrayList<LifeInsuredDetail>()
            val lifeInsuredDetail = LifeInsuredDetail()
            lifeInsuredDetail.totalRightinsureAmount =
                Utility.getFormattedAmount(insuranceProfileRes!!.total_right_insure_amount!!)
            lifeInsuredDetail.totalDeviationAmount =
                Utility.getFormattedAmount(insuranceProfileRes.total_deviation_amount!!)
            if (insuranceProfileRes.policy_holder_details != null) {
                lifeInsuredDetail.totalLifeCoverage =
                    Utility.getFormattedAmount(insuranceProfileRes.policy_holder_details!!.total_life_coverage!!)
                lifeInsuredDetail.lifeInsuredPersonName =
                    insuranceProfileRes.policy_holder_details!!.name!!
            }

            // Inserted at index 0 so the totals row always leads, ahead of the per-person rows
            // added next.
            lifeInsuredDetailsList.add(0, lifeInsuredDetail)

            for (personDetails in insuranceProfileRes.insured_person_details!!) {
                val nextInsuredDetail = LifeInsuredDetail()
                nextInsuredDetail.totalLifeCoverage =
                    Utility.getFormattedAmount(personDetails.total_life_coverage!!)
                nextInsuredDetail.lifeInsuredPersonName = personDetails.name
                lifeInsuredDetailsList.add(nextInsuredDetail)
            }
            binding.insuranceProfileRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Every row tap opens the same insurance profile alert, whatever row was tapped.
            insuranceProfileAdapter = InsuranceProfileAdapter(myContext, lifeInsuredDetailsList, { itemClicked()})
            binding.insuranceProfileRecycler.adapter = insuranceProfileAdapter
            binding.premiumCalcTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            binding.coverMeTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            binding.myPoliciesTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            // This flag decides the button label, and onClick later picks the button's action by
            // comparing that label, so text and behaviour must stay in step.
            if (AppConstants.Constants.SHOW_PASA_OPTION) {
               binding.preApprovedOfferBtn.text = resources.getString(R.string.pre_approved_offer)
                binding.myPoliciesTV.visibility = View.VISIBLE
                } else {
                binding.preApprovedOfferBtn.text = resources.getString(R.string.my_policies)
                binding.myPoliciesTV.visibility = View.GONE
             }
            binding.premiumCalcTV.setOnClickListener(this)
            binding.coverMeTV.setOnClickListener(this)
            binding.myPoliciesTV.setOnClickListener(this)
            binding.preApprovedOfferBtn.setOnClickListener(this)

        } catch (e: Exception) {
            Log.d("InsuranceProfile", "InsuranceProfile Exception")
        }
    }

    private fun itemClicked() {
        DialogUtility().insuranceProfileAlert(
            myContext,
            true,
            true
        )
    }

    override fun onClick(v: View?) {
        // TinyDB holds the web addresses under keys read from string resources. A non-empty stored
        // value wins; otherwise a fixed address is used.
        val db = TinyDB(myContext)
        when (v!!.id) {
            R.id.premiumCalcTV -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.premiumCalculator)) != "")
                    intent.putExtra(AppConstants.URLConstants.KEY_URL, db.getString(resources.getString(R.string.premiumCalculator)))
                 else
                    intent.putExtra(AppConstants.URLConstants.KEY_URL, "https://www.insurer.example/calculators/life-insurance-calculator.jsp")
                startActivity(intent)
            }
            R.id.coverMeTV -> {

                val intent = Intent(activity, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.coverMeForMore)) != "") {
                    intent.putExtra(AppConstants.URLConstants.KEY_URL, db.getString(resources.getString(R.string.coverMeForMore)))
                } else {
                    intent.putExtra(AppConstants.URLConstants.KEY_URL, "https://investmentcorner.insurer.example/")
                }
                startActivity(intent)
            }
            R.id.myPoliciesTV -> {
                NavUtil.navWithBackStack(
                    myContext,
                    MyPoliciesFragment(),
                    resources.getString(R.string.my_policies)
                )
            }
            R.id.preApprovedOfferBtn -> {
                // The label text chosen in displayData selects the target. If displayData failed,
                // the layout's own label applies and the web page branch runs.
                if (binding.preApprovedOfferBtn.text == resources.getString(R.string.my_policies)) {
                    NavUtil.navWithBackStack(
                        myContext,
                        MyPoliciesFragment(),
                        resources.getString(R.string.my_policies)
                    )
                } else {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra(AppConstants.URLConstants.KEY_URL, AppConstants.Constants.PASA_URL)
                    startActivity(intent)
                }
            }
        }
    }

    // Entry point for UnitTest Cases
    fun unitTestInitiation(actionId:Int, dataIfRequired : Any? = null):Any
    {
        // Initialises Firebase so steps that reach Remote Config, such as loadData, can run
        // outside the normal launch path.
        Firebase.initialize(myContext)
        insuranceProfileData.apply {
            val db = TinyDB(myContext)
            val listOfPolicyList = ArrayList<PolicyDetails>()
            listOfPolicyList.add(PolicyDetails(policy_ref = "123456789", is_opus_policy = "Y"))
            listOfPolicyList.add(PolicyDetails(policy_ref = "982345677", is_opus_policy = "N"))
            // Writes two sample policies into TinyDB under the policyList key, which persists
            // beyond this call.
            db.setListOfObject(resources.getString(R.string.policyList), listOfPolicyList)

            val insuranceProfileData1 = RetrieveInsuranceProfileDetails()
            insuranceProfileData1.total_right_insure_amount = "400000"
            insuranceProfileData1.total_deviation_amount = "500000"
            val policyHolder = PolicyHolderDetails()
            val insuredPersonDetails = ArrayList<InsuredPersonDetails>()
            insuredPersonDetails.add(InsuredPersonDetails("Arjun Mehta","12131232"))
            policyHolder.name = "Kiran Desai"
            policyHolder.total_life_coverage = "2345000"
            insuranceProfileData1.policy_holder_details = policyHolder
            insuranceProfileData1.insured_person_details = insuredPersonDetails

            // Each number runs one step directly; a number outside 1 to 8 does nothing. Step 4
            // fires all four click handlers in turn, each starting an activity or navigating. Step
            // 7 needs a non-null chartData and adds three RISK rows before drawing.
            when (actionId) {
                1 ->  onNothingSelected()
                2 -> onValueSelected(null,null)
                3 -> itemClicked()
                4 -> {
                    onClick(binding.premiumCalcTV)
                    onClick(binding.coverMeTV)
                    onClick(binding.myPoliciesTV)
                    onClick(binding.preApprovedOfferBtn)
                }
                5 ->  displayData(insuranceProfileData1)
                6 -> loadPieChartInsuranceProfile()
                7 -> {
                    chartData!!.add(RememberDetails(null,null,"1290","10","RISK",null))
                    chartData.add(RememberDetails(null,null,"1290","9","RISK",null))
                    chartData.add(RememberDetails(null,null,"1290","89","RISK",null))
                    setPieData()
                }
                8 -> loadData()

            }
        }
        // The result is always an empty string whatever step ran, so callers can check only that
        // the call returned.
        return ""
    }



}
