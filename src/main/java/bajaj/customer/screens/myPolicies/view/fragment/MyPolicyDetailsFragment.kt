/*
 * Shows one insurance policy's detail screen: header fields, a summary/details toggle, the
 * communication address, premium and cover amounts, a stacked bar chart of premium and policy
 * terms, bank accounts in a pager, nominees and a row of quick links that open other screens.
 * onActivityCreated picks the policy, wires the click listeners and builds the quick links, chart
 * and bank pager. Meanwhile getLovList fetches the country list and, on every finished outcome,
 * calls bindPageData, which fills the text fields and, depending on product type and status,
 * starts the fund details and nominee coroutine calls. currentPolicy is the shared state that
 * nearly every method reads, so it has to be assigned before those methods run. Navigation goes
 * through NavUtil and eligibility checks through Utility, and several target screens are told
 * their mode through global fields on AppConstants.Constants.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import api_calls.FundDetailsService
import api_calls.NomineeChangeService

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.addressChange.view.fragment.AddressChangeFragment
import bajaj.customer.screens.autoPaymentRegistration.view.fragments.AutoPaymentRegistrationFragment
import bajaj.customer.screens.databinding.FragmentMyPolicyDetailsLayoutBinding
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.fundPerformance.model.LegendsModel
import bajaj.customer.screens.fundPerformance.view.adapters.ChartsLegendAdapter
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import bajaj.customer.screens.model.ImageIconModel
import bajaj.customer.screens.myPolicies.view.adapters.FundDetailsPagerAdapter
import bajaj.customer.screens.myPolicies.view.adapters.MyPoliciesNomineeAdapter
import bajaj.customer.screens.myPolicies.view.adapters.QuickLinksListAdapter
import bajaj.customer.screens.myPolicies.viewModel.MyPolicyDetailsViewModel
import bajaj.customer.screens.myProfile.view.adapters.BanksPagerAdapter
import bajaj.customer.screens.myStatements.view.fragment.MyStatementFragment
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChange1Fragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.paymentFrequencyChange.view.fragment.PaymentFreqChangeFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.WrapContentHeightViewPager
import bajaj.customer.screens.utils.XYMarkerView
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.NoCommaValueFormatter
import com.github.mikephil.charting.formatter.StackedValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.BankDetails

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.FundDetailRes
import models.FundDetails
import models.MulLovObj
import models.MultipleLovRes
import models.NewFundList
import models.NomineesListRes
import models.PolicyCommunicationAddress
import models.PolicyDetails

import pojo.FundDetailsReq
import pojo.NewBenDetailsList
import pojo.NonPersonNomineeDetails

/**
 * Only uniquePolicy[0] is read as the policy on screen; when that fails, onActivityCreated falls
 * back to the first policy stored in TinyDB. The class serves as the click listener for the
 * summary, details, edit and address views and as the selection listener of the stacked bar chart.
 */
class MyPolicyDetailsFragment(val uniquePolicy: ArrayList<PolicyDetails>) : Fragment(), View.OnClickListener, OnChartValueSelectedListener {

    private lateinit var myPolicyDetailsViewModel: MyPolicyDetailsViewModel
    /**
     * View binding inflated in onCreateView. It is used for the views it exposes directly, while
     * most other views are looked up with requireView().findViewById, so both need the fragment's
     * view to exist.
     */
    internal lateinit var binding: FragmentMyPolicyDetailsLayoutBinding
    /**
     * Set from requireContext() in onCreateView. Many methods cast it to MainActivity for the
     * progress indicator and as a lifecycle owner, so the host activity must be a MainActivity or
     * those casts throw ClassCastException.
     */
    internal lateinit var myContext: Context
    private lateinit var myPoliciesNomineeAdapter: MyPoliciesNomineeAdapter
    private lateinit var quickLinksListAdapter: QuickLinksListAdapter
    /**
     * The policy that every binding, chart and navigation method reads. Being lateinit, any read
     * before onActivityCreated assigns it throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentPolicy: PolicyDetails
    internal var fundDetailRes: FundDetailRes? = null
    /**
     * Scoped to this fragment by the viewModels() delegate; getLovList uses it to request the
     * country LOV.
     */
    private val laViewModel: LAViewModel by viewModels()
    private val gson = Gson()

    /** Policy status for dimming the screen **/
    val dimScreenVals = ArrayList<String>()
    /**
     * Display values of the COUNTRY LOV, filled by getLovList and cleared before each successful
     * refill.
     */
    private var countryList = ArrayList<String>()
    /**
     * Full COUNTRY LOV objects, replaced by getLovList with the response list. bindPageData passes
     * it to Utility.getCountryData to turn a country code into address text, and it stays empty
     * until a successful LOV response arrives.
     */
    private var countryListAllData = ArrayList<MulLovObj>()
    var nomineeListRes: NomineesListRes = NomineesListRes()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        myPolicyDetailsViewModel = ViewModelProvider(this)[MyPolicyDetailsViewModel::class.java]
        binding = FragmentMyPolicyDetailsLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root
        myContext = requireContext()
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        myPolicyDetailsViewModel.text.observe(viewLifecycleOwner, Observer {
        })
        val db = TinyDB(myContext)
        db.putString(getString(R.string.allow_dashboard_call), getString(R.string.n))
        // Starts the country LOV request. bindPageData runs from its observer once a result
        // arrives, and it reads currentPolicy, which the block below assigns.
        getLovList()
        try {
            Log.d("uniquePolicy:", uniquePolicy.toString())
            // Throws IndexOutOfBoundsException when uniquePolicy is empty, which sends control to
            // the TinyDB fallback in the catch block.
            currentPolicy = uniquePolicy[0]

            /** Define status of policies **/
            dimScreenVals.clear()
            // Utility.getActivePolicyStatus is called twice: once for the null/empty check and
            // again to copy its entries into dimScreenVals. An exception while copying is
            // swallowed, and dimScreenVals then holds whatever the failed call left in it.
            if (!Utility.getActivePolicyStatus(myContext).isNullOrEmpty()) {
                try {
                    dimScreenVals.addAll(Utility.getActivePolicyStatus(myContext))
                } catch (e: Exception) { }
            }
            // When dimScreenVals is empty, the surrender group keeps the visibility the layout
            // gives it. Otherwise a policy whose status matches none of the entries (ignoring
            // case) shows the group with its status text, and a match hides it. Example: entries
            // [active, lapsed] and status 'Surrendered' give no match, so the group shows. A null
            // policy_status throws at the !! inside the filter and is caught below.
            if(dimScreenVals.isNotEmpty()) {
                val statusList = dimScreenVals.filter {
                    it.equals(currentPolicy.policy_status!!.lowercase(), true)
                }
                if (statusList.isEmpty()) {
                    binding.groupSurrender.visibility = View.VISIBLE
                    binding.tvSurrender.text =
                        Utility.getCapsSentences(currentPolicy.policy_status!!)
                } else
                    binding.groupSurrender.visibility = View.GONE
            }
            /** Policy status end**/

        } catch (e: Exception) {

            // Reached when, for example, uniquePolicy is empty or policy_status is null. Even if
            // currentPolicy was already set from uniquePolicy, it is replaced here by the first
            // stored policy. With an empty stored list it stays unassigned, and later reads of it
            // throw.
            val policyList = db.getPolicyList()
            if (policyList.isNotEmpty()) {
                currentPolicy = policyList[0]
            }
        }
        // These three and tvCommAddressEdit all route to onClick, which switches on the view id.
        requireView().findViewById<AppCompatTextView>(R.id.summaryButtonTV).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.detailsButtonTV).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.editPolicyDetailsTV).setOnClickListener(this)
        // Must come after the currentPolicy assignment, because the set of quick links depends on
        // its product_type and policy_status.
        loadQuickLinksList()
        requireView().findViewById<AppCompatTextView>(R.id.tvCommAddressEdit).setOnClickListener(this)
        // Reads currentPolicy.graphData and its fields with !!, so a policy without graphData,
        // mMinAxisValue or mEndYear throws here, outside any try.
        loadStackedBarChart()
        val policyBankList = currentPolicy.bank_details_list
        val listBank: ArrayList<BankDetails> = ArrayList()
        Log.d("policyBankList", policyBankList.toString())
        // bank_details_list must be non-null, or the !! throws. Each entry is copied into a
        // BankDetails with renamed fields (account_no to account_number, account_status to
        // dc_status, bank_ifsc to ifsc_code, bank_micr to micr_code). An empty list yields one
        // placeholder entry whose bank name is the no_data string.
        if (policyBankList!!.isNotEmpty()) {
            policyBankList.forEachIndexed { _, it ->
                val data = BankDetails()
                data.account_holder_name = it.account_holder_name
                data.account_number = it.account_no
                data.account_type = it.account_type
                data.bank_name = it.bank_name
                data.bank_city = it.bank_city
                data.branch_name = it.branch_name
                data.dc_status = it.account_status
                data.ifsc_code = it.bank_ifsc
                data.micr_code = it.bank_micr
                listBank.add(data)
            }
        }else {
            val data = BankDetails()
            data.bank_name = getString(R.string.no_data)
            listBank.add(data)
        }
        // Runs after the bank list is built, so the pager gets at least one page even when it only
        // holds the no_data placeholder.
        loadBanksViewPager(listBank)
    }

    /**
     * Shows the progress indicator, then runs fetchNomineeList on the IO dispatcher inside a new
     * Main-dispatcher scope created per call and not bound to the fragment lifecycle. This method
     * hides the progress itself only when the call throws.
     */
    private fun  getNomineeList(){
        (myContext as MainActivity).showHideProgress(true)
        val nomineeChangeService = NomineeChangeService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchNomineeList(nomineeChangeService)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Builds two stacked bars over a left axis that starts at mMinAxisValue. Each stack begins
     * with a segment of height mMinAxisValue, so the next segment, a difference from that value,
     * ends at the paid year. Example: mMinAxisValue 2015 and mLastPaidYear 2020 give segments 2015
     * and 5, whose top sits at 2020 on the axis; the remaining segments stack above it. Every
     * graphData field is read with !!, so any null throws.
     */
    private fun loadFinalGraph(mEndYear: Int) {
        val premTerm1 = currentPolicy.graphData!!.mLastPaidYear!!.toFloat() - currentPolicy.graphData!!.mMinAxisValue!!.toFloat()
        val premTerm2 = currentPolicy.graphData!!.mCurrentPaidYear!!.toFloat() - currentPolicy.graphData!!.mMinAxisValue!!.toFloat()
        val premTerm3Unpaid = currentPolicy.graphData!!.mPPTCurrentPaidYear!!.toFloat()
        val premTerm4CompleteTerm = currentPolicy.graphData!!.mActualTotalPT!!.toFloat()
        val policyTerm1Paid = currentPolicy.graphData!!.mTotalBenefitTerm!!.toFloat()

        val values = ArrayList<BarEntry>()
        // x = 0 is the Premium Term bar and x = 1 the Policy Term bar, matching the index labels
        // set in loadStackedBarChart.
        values.add(BarEntry(0f, floatArrayOf(currentPolicy.graphData!!.mMinAxisValue!!.toFloat(), premTerm1, premTerm3Unpaid, premTerm4CompleteTerm)))

        val values2 = ArrayList<BarEntry>()
        values2.add(BarEntry(1f, floatArrayOf(currentPolicy.graphData!!.mMinAxisValue!!.toFloat(), premTerm2, policyTerm1Paid)))

        val set1: BarDataSet
        set1 = BarDataSet(values, getString(R.string.premium_term))
        set1.setDrawIcons(false)
        // Stack segments take colors by index and cycle when there are fewer colors than segments.
        // This four-segment bar with three colors therefore gives segment 3 the same color as
        // segment 0.
        set1.setColors(*getColorsSetOne())

        val set2 = BarDataSet(values2, getString(R.string.policy_term))
        set2.setDrawIcons(false)
        set2.setColors(*getColorsTwo())

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)

        val data = BarData(dataSets)
        data.setDrawValues(false)
        data.setValueFormatter(StackedValueFormatter(true, "", 1))
        data.setValueTextColor(Color.WHITE)
        // Width is in x-axis units; with bars at x 0 and 1, this leaves a gap of 0.4 between them.
        data.barWidth = 0.6f

        // With mEndYear 0 no data is attached, so the chart stays in its no-data state, and the
        // else branch below hides both legend grids and their titles.
        if(mEndYear != 0) {
            requireView().findViewById<BarChart>(R.id.stackedBarChart).data = data
        }
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setFitBars(true)
        requireView().findViewById<BarChart>(R.id.stackedBarChart).invalidate()
        if(mEndYear != 0) {
            loadLegends()
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.tvPremiumTerm).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.premiumLegendsRecyclerView).visibility = View.GONE

            requireView().findViewById<AppCompatTextView>(R.id.tviewPolicyTerm).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.policyLegendsRecyclerView).visibility = View.GONE
        }
    }


    /**
     * Merges person nominees and non-person nominees into one list for nomineeListRecycler. A null
     * argument throws at the !!, and the casts to ArrayList throw ClassCastException if the
     * response holds another List type. When both lists are empty no adapter is set, so the
     * recycler keeps whatever adapter it already had.
     */
    fun displayNomineeDetails(nomineeListRes: NomineesListRes?){
        requireView().findViewById<RecyclerView>(R.id.nomineeListRecycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val nomineeModelArrayList: ArrayList<NewBenDetailsList> = ArrayList()
        var newBenDetailsList: ArrayList<NewBenDetailsList> = ArrayList()
        if(!nomineeListRes!!.new_ben_details_list.isNullOrEmpty()) {
            newBenDetailsList = nomineeListRes.new_ben_details_list!! as ArrayList<NewBenDetailsList>
        }

        var nonPersonNominee: ArrayList<NonPersonNomineeDetails> = ArrayList()
        if(!nomineeListRes.non_person_nominee_details.isNullOrEmpty()) {
            nonPersonNominee = nomineeListRes.non_person_nominee_details!! as ArrayList<NonPersonNomineeDetails>
        }


        if (newBenDetailsList.isNotEmpty()) {
            newBenDetailsList.forEachIndexed { _, it ->
                val list = NewBenDetailsList()
                list.nominee_name = it.nominee_name
                list.relation = it.relation
                // A blank nominee_share falls back to nom_benefit_percentage, so an entry carrying
                // only the latter still shows a share.
                if(it.nominee_share.isNullOrBlank()){
                    list.nominee_share = it.nom_benefit_percentage
                }else{
                    list.nominee_share = it.nominee_share
                }
                nomineeModelArrayList.add(list)
            }
        }

        if (nonPersonNominee.isNotEmpty()) {
            // Non-person nominees have no relation, so '-' fills that column; contact_name serves
            // as the name and benefit_percentage as the share.
            nonPersonNominee.forEachIndexed { _, it ->
                val result = NewBenDetailsList()
                result.nominee_name = it.contact_name
                result.relation = "-"
                result.nominee_share = it.benefit_percentage
                nomineeModelArrayList.add(result)
            }
        }

        if (nomineeModelArrayList.isNotEmpty() && nomineeModelArrayList.size>0) {
            // Every row action, whatever the item or action string, goes to nomineeItemClicked.
            myPoliciesNomineeAdapter = MyPoliciesNomineeAdapter(nomineeModelArrayList) {item, actionToDo ->
                nomineeItemClicked(item, actionToDo)
            }
            requireView().findViewById<RecyclerView>(R.id.nomineeListRecycler).adapter = myPoliciesNomineeAdapter
        }
    }




    /**
     * Ignores both arguments and opens NomineeChange1Fragment on the back stack, titled with the
     * change_of_nominee string.
     */
    private fun nomineeItemClicked(item: NewBenDetailsList, actionToDo: String){
        NavUtil.navWithBackStack(myContext, NomineeChange1Fragment(), resources.getString(R.string.change_of_nominee))
    }

    /**
     * Fills the policy text fields from currentPolicy and builds the communication address and the
     * amount fields. It then starts the fund details call for UL/ULIP policies whose status is
     * active or discontinued, and the nominee call for active ones. The whole body sits in one
     * try, so the first exception, such as a null ph_name or ip_name at its !!, skips every later
     * binding and network call and is only logged.
     */
    private fun bindPageData() {
        try {
            requireView().findViewById<AppCompatTextView>(R.id.policyNumberTV).text = currentPolicy.policy_ref
            requireView().findViewById<AppCompatTextView>(R.id.policyNameTV).text = currentPolicy.product_name
            requireView().findViewById<AppCompatTextView>(R.id.dueDateTV).text = currentPolicy.next_due_date
            requireView().findViewById<AppCompatTextView>(R.id.polHolderNameTV).text = Utility.getCapsSentences(currentPolicy.ph_name!!)
            requireView().findViewById<AppCompatTextView>(R.id.insuredNameTV).text = Utility.getCapsSentences(currentPolicy.ip_name!!)

            // A null or blank status leaves statusTV with its layout text.
            if (currentPolicy.policy_status.isNullOrBlank()) {
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.statusTV).text =
                    Utility.getCapsSentences(currentPolicy.policy_status!!)
            }

            requireView().findViewById<AppCompatTextView>(R.id.premFreqTV).text =
                currentPolicy.frequency?.capitalize()
            requireView().findViewById<AppCompatTextView>(R.id.incepDateTV).text =
                currentPolicy.inception_date
            requireView().findViewById<AppCompatTextView>(R.id.maturityDateTV).text =
                currentPolicy.maturity_date
            requireView().findViewById<AppCompatTextView>(R.id.nxtDueDateTV).text =
                currentPolicy.next_due_date
            requireView().findViewById<AppCompatTextView>(R.id.lastDueDateTV).text =
                currentPolicy.last_premium_date

            // Any non-blank auto_status counts as auto pay; null or blank shows direct payment.
            if (currentPolicy.auto_status.isNullOrBlank()) {
                requireView().findViewById<AppCompatTextView>(R.id.payMethodTV).text =
                    getString(R.string.direct_payment)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.payMethodTV).text = getString(R.string.auto_pay)
            }
            /** Communication address **/
            var data = PolicyCommunicationAddress()
            var communicationAddress = ""
            // A null address leaves communicationAddress empty. The check after this block then
            // shows it as no_data, hides the type label and gives the edit link the Add text.
            if (currentPolicy.policyCommunicationAddress != null ) {
                data = currentPolicy.policyCommunicationAddress!!
                // The customer type, a global on AppConstants.Constants, picks the field set.
                // OPUS_ONLY_CUSTOMER starts with address_1 and address_2, while any other type
                // starts with flat_floor_door_no, name_of_premises and landmark. Both then add
                // area, city, district, state, country and pincode, and each non-empty part before
                // pincode is followed by ', '.
                if(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER){
                    if(!TextUtils.isEmpty(data.address_1)){
                        communicationAddress += data.address_1+", "
                    }
                    if(!TextUtils.isEmpty(data.address_2)){
                        communicationAddress += data.address_2+", "
                    }
                    if(!TextUtils.isEmpty(data.post_area_nagar)){
                        communicationAddress += data.post_area_nagar+", "
                    }
                    if(!TextUtils.isEmpty(data.city)){
                        communicationAddress += data.city+", "
                    }
                    if(!TextUtils.isEmpty(data.district)){
                        communicationAddress += data.district+", "
                    }
                    if(!TextUtils.isEmpty(data.state)){
                        communicationAddress += data.state+", "
                    }
                    if(!TextUtils.isEmpty(data.country)){
                        val country_name = data.country!!
                        // The code 'IN' is looked up as 'IND', and any other code as given. The
                        // lookup uses countryListAllData, which holds entries only after
                        // getLovList has succeeded.
                        if(country_name.equals("IN", true)){
                            communicationAddress += Utility.getCountryData("IND", false, countryListAllData) + ", "
                        }else {
                            communicationAddress += Utility.getCountryData(
                                data.country!!,
                                false,
                                countryListAllData
                            ) + ", "
                        }
                    }
                    if(!TextUtils.isEmpty(data.pincode)){
                        communicationAddress += data.pincode
                    }
                }else {
                    if (!TextUtils.isEmpty(data.flat_floor_door_no)) {
                        communicationAddress += data.flat_floor_door_no + ", "
                    }
                    if (!TextUtils.isEmpty(data.name_of_premises)) {
                        communicationAddress += data.name_of_premises + ", "
                    }
                    if (!TextUtils.isEmpty(data.landmark)) {
                        communicationAddress += data.landmark + ", "
                    }
                    if (!TextUtils.isEmpty(data.post_area_nagar)) {
                        communicationAddress += data.post_area_nagar + ", "
                    }
                    if (!TextUtils.isEmpty(data.city)) {
                        communicationAddress += data.city + ", "
                    }
                    if (!TextUtils.isEmpty(data.district)) {
                        communicationAddress += data.district + ", "
                    }
                    if (!TextUtils.isEmpty(data.state)) {
                        communicationAddress += data.state + ", "
                    }
                    if (!TextUtils.isEmpty(data.country)) {
                        val country_name = data.country!!
                        if (country_name.equals("IN", true)) {
                            communicationAddress += Utility.getCountryData("IND", false, countryListAllData) + ", "
                        } else {
                            communicationAddress += Utility.getCountryData(
                                data.country!!,
                                false,
                                countryListAllData
                            ) + ", "
                        }
                    }

                    if (!TextUtils.isEmpty(data.pincode)) {
                        communicationAddress += data.pincode
                    }
                }
            }
            if(communicationAddress.isNotEmpty()) {
                // Drops the trailing ', ' left when pincode is missing: trim removes the space and
                // removeSuffix removes the comma. Example: city 'Pune' and state 'MH' with no
                // pincode build 'Pune, MH, ', which becomes 'Pune, MH'. With a pincode the text
                // already ends in it and is unchanged.
                communicationAddress = communicationAddress.trim().toString().removeSuffix(",")
                requireView().findViewById<AppCompatTextView>(R.id.communicationAddressTV).text = communicationAddress
                requireView().findViewById<AppCompatTextView>(R.id.communicationAddressTypeTV).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.communicationAddressTypeTV).text = myContext!!.getString(R.string.correspondence_address)
                requireView().findViewById<AppCompatTextView>(R.id.tvCommAddressEdit).text = getString(R.string.edit)
            }else{
                requireView().findViewById<AppCompatTextView>(R.id.communicationAddressTV).text = getString(R.string.no_data)
                requireView().findViewById<AppCompatTextView>(R.id.communicationAddressTypeTV).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.communicationAddressTypeTV).text = ""
                requireView().findViewById<AppCompatTextView>(R.id.tvCommAddressEdit).text = getString(R.string.add)
            }


            val rupString = Html.fromHtml("<font color=#FFA407>" + "₹" + "</font>")
            // premium_GST, when it is non-null and non-empty, takes priority over premium for the
            // headline amount.
            if (currentPolicy.premium_GST != "" && currentPolicy.premium_GST != null) {
                val amountValue: String? = Utility.getFormattedAmount(currentPolicy.premium_GST.toString())
                requireView().findViewById<AppCompatTextView>(R.id.premiumAmountTV).text =
                    rupString.toString() + " " + amountValue
            } else {
                val amountValue: String? = Utility.getFormattedAmount(currentPolicy.premium.toString())
                requireView().findViewById<AppCompatTextView>(R.id.premiumAmountTV).text =
                    rupString.toString() + " " + amountValue
            }
            /** UL type policies only for fund value **/
            if (currentPolicy.product_type == "UL" || currentPolicy.product_type == "ULIP") {
                requireView().findViewById<AppCompatImageView>(R.id.iconStartFundVal).setImageResource(R.drawable.ic_fund_value_blue)
                requireView().findViewById<AppCompatTextView>(R.id.fundValueLabelTV).text =
                    getString(R.string.fund_value)
                val amountValue: String? = Utility.getFormattedAmount(currentPolicy.fund_val_prm_paid.toString())
                requireView().findViewById<AppCompatTextView>(R.id.fundValueAmountTV).text =
                    rupString.toString() + " " + amountValue
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.iconStartFundVal).setImageResource(R.drawable.ic_risk_coverage_blue)
                requireView().findViewById<AppCompatTextView>(R.id.fundValueLabelTV).text =
                    getString(R.string.risk_coverage)
                val amountValue: String? = Utility.getFormattedAmount(currentPolicy.sum_assured.toString())
                requireView().findViewById<AppCompatTextView>(R.id.fundValueAmountTV).text =
                    rupString.toString() + " " + amountValue
            }

            var amountValue: String?
            amountValue = Utility.getFormattedAmount(currentPolicy.totalPremiumPaid.toString())
            requireView().findViewById<AppCompatTextView>(R.id.riskCoverageTV).text =
                rupString.toString() + " " + amountValue
            amountValue = Utility.getFormattedAmount(currentPolicy.sum_assured.toString())
            requireView().findViewById<AppCompatTextView>(R.id.sumAssuredTV).text =
                rupString.toString() + " " + amountValue

            amountValue = Utility.getFormattedAmount(currentPolicy.premium.toString())
            requireView().findViewById<AppCompatTextView>(R.id.installmentPreTV).text =
                rupString.toString() + " " + amountValue

            amountValue = Utility.getFormattedAmount(currentPolicy.totalPremiumPaid.toString())
            requireView().findViewById<AppCompatTextView>(R.id.totalPremAmtTV).text =
                rupString.toString() + " " + amountValue

            requireView().findViewById<AppCompatTextView>(R.id.premiumTermTV).text =
                currentPolicy.prem_term.toString() + " yrs"
            requireView().findViewById<AppCompatTextView>(R.id.tvPolicyTerm).text =
                currentPolicy.pol_term.toString() + " yrs"

            // Fund details are requested only for UL/ULIP policies whose status equals the active
            // or discontinued string resource, ignoring case; both branches make the same call.
            if(currentPolicy.product_type == "UL" || currentPolicy.product_type == "ULIP"){
                if(currentPolicy.policy_status.equals(myContext.getString(R.string.active), true)){
                    callFundDetailsService()
                }else if(currentPolicy.policy_status.equals(myContext.getString(R.string.discontinued), true)){
                    callFundDetailsService()
                }
            }

            // Nominees are fetched only when the status equals 'Active', ignoring case.
            if(currentPolicy.policy_status.equals("Active", true)) {
                getNomineeList()
            }
        }catch (e: Exception){
            Log.d("MyPolicy Fragment", "MyPolicy Details Fragment Exception")
        }
    }

    /**
     * Binds the bank pager and links the TabLayout to it, passing the 'Policies' label and routing
     * page clicks to bankItemClicked. setupWithViewPager creates one tab per adapter page, and
     * removeAllTabs then clears those tabs.
     */
    private fun loadBanksViewPager(listData: ArrayList<BankDetails>) {
        val bankPagerAdapter = BanksPagerAdapter(activity as Context, listData, "Policies") { item -> bankItemClicked(item) }
        requireView().findViewById<WrapContentHeightViewPager>(R.id.viewPagerForBanks).adapter = bankPagerAdapter
        requireView().findViewById<TabLayout>(R.id.tabBankLayout).setupWithViewPager(
            requireView().findViewById<WrapContentHeightViewPager>(
                R.id.viewPagerForBanks
            ), true
        )
        requireView().findViewById<TabLayout>(R.id.tabBankLayout).removeAllTabs()
    }

    /**
     * The clicked item is not used. Eligibility is checked against the update_bank_details
     * permission string, and then either DC activation opens or the no-eligible-policy alert
     * shows.
     */
    private fun bankItemClicked(item: String) {
        val permission = getString(R.string.update_bank_details)
        if (Utility.isThereEligiblePolicy(myContext, permission)) {
            NavUtil.navWithBackStack(myContext, DCActivationFragment(), resources.getString(R.string.update_bank_details))
        } else Utility.noEligiblePolicyAlert(myContext, true)
    }

    /**
     * The summary and details buttons act as a two-segment toggle. Each swaps the bordered and
     * filled backgrounds and the black and white text so the chosen one looks selected, then shows
     * its own layout and hides the other. editPolicyDetailsTV has an empty branch, and a null view
     * or an unknown id matches nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.detailsButtonTV -> {
                requireView().findViewById<AppCompatTextView>(R.id.summaryButtonTV).background =
                    ContextCompat.getDrawable(myContext, R.drawable.button_with_border_with_left_corner)
                requireView().findViewById<AppCompatTextView>(R.id.detailsButtonTV).background =
                    ContextCompat.getDrawable(myContext, R.drawable.button_without_border_with_right_corners)

                requireView().findViewById<AppCompatTextView>(R.id.summaryButtonTV).setTextColor(Color.BLACK)
                requireView().findViewById<AppCompatTextView>(R.id.detailsButtonTV).setTextColor(Color.WHITE)

                requireView().findViewById<LinearLayoutCompat>(R.id.layoutPolicySummary).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.layoutPolicyDetails).visibility = View.VISIBLE
            }
            R.id.summaryButtonTV -> {
                requireView().findViewById<AppCompatTextView>(R.id.summaryButtonTV).background =
                    ContextCompat.getDrawable(myContext, R.drawable.button_without_border_with_left_corners)
                requireView().findViewById<AppCompatTextView>(R.id.detailsButtonTV).background =
                    ContextCompat.getDrawable(myContext, R.drawable.button_with_border_with_right_corner)

                requireView().findViewById<AppCompatTextView>(R.id.summaryButtonTV).setTextColor(Color.WHITE)
                requireView().findViewById<AppCompatTextView>(R.id.detailsButtonTV).setTextColor(Color.BLACK)

                requireView().findViewById<LinearLayoutCompat>(R.id.layoutPolicySummary).visibility = View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.layoutPolicyDetails).visibility = View.GONE
            }
            R.id.editPolicyDetailsTV -> {
            }
            R.id.tvCommAddressEdit -> {
                val addressPermission = getString(R.string.address_change)
                if (Utility.isThereEligiblePolicy(myContext, addressPermission)) {
                    // Opens AddressChangeFragment with the bundle key 'addressType' set to the
                    // correspondence_address string. When no policy is eligible, the alert uses
                    // the message meant for when no policy was chosen manually.
                    NavUtil.navWithBackStackAndBundle(myContext, AddressChangeFragment.newInstance(), resources.getString(R.string.address_change), "addressType", resources.getString(R.string.correspondence_address))
                }else{
                    Utility.noEligiblePolicyAlert(myContext, true, myContext.getString(R.string.no_eligible_policy_alert_msg_when_no_manual_policy_selection))
                }
            }
        }
    }

    /**
     * Builds the horizontal quick link row. Pay premium comes first for every policy. Fund switch
     * and fund value statement follow only for active UL/ULIP policies, and bonus statement only
     * for active TR policies. Premium receipt, premium paid certificate, account statement,
     * account summary and e-policy bond always close the list. An active ULIP therefore gets 8
     * links, an active TR 7 and any other policy 6. Each ImageIconModel carries its display text
     * plus a module name from the matching quick_link string.
     */
    private fun loadQuickLinksList() {
        binding.quickLinkRecycler.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val listImgText = ArrayList<ImageIconModel>()

        var text = resources.getString(R.string.pay_premium)
        var moduleName = getString(R.string.quick_link_pay_premium)
        listImgText.add(ImageIconModel(text, R.drawable.ic_pay_premium_policy, true, null, moduleName))
        if(currentPolicy.product_type == "UL" || currentPolicy.product_type == "ULIP") {
            if(currentPolicy.policy_status.equals("Active", true)) {
                text = resources.getString(R.string.fund_switch)
                moduleName = getString(R.string.quick_link_fund_switch)
                listImgText.add(ImageIconModel(text, R.drawable.ic_fund_switch_blue, true, null, moduleName))
            }
        }
        if(currentPolicy.product_type == "UL" || currentPolicy.product_type == "ULIP") {
            if(currentPolicy.policy_status.equals("Active", true)) {
                text = resources.getString(R.string.fund_value_statement)
                moduleName = getString(R.string.quick_link_fund_statement)
                listImgText.add(ImageIconModel(text, R.drawable.ic_fund_statement, true, null, moduleName))
            }
        }
        if(currentPolicy.product_type == "TR") {
            if(currentPolicy.policy_status.equals("Active", true)) {
                text = resources.getString(R.string.bonus_statement)
                moduleName = getString(R.string.quick_link_bonus_statement)
                listImgText.add(ImageIconModel(text, R.drawable.ic_bonus_statements, true, null, moduleName))
            }
        }
        text = resources.getString(R.string.premium_receipt)
        var receipt = getString(R.string.quick_link_premium_receipt)
        listImgText.add(ImageIconModel(text, R.drawable.ic_download_receipts, true, null, receipt))

        text = resources.getString(R.string.premium_paid_certificate)
        var premCertificate = getString(R.string.quick_link_premium_paid_cert)
        listImgText.add(ImageIconModel(text, R.drawable.ic_it_certificate, true, null, premCertificate))

        text = resources.getString(R.string.account_statement)
        var account = getString(R.string.quick_link_account_statement)
        listImgText.add(ImageIconModel(text, R.drawable.ic_account_statements, true, null, account))

        text = resources.getString(R.string.account_summary)
        var acc_summary = getString(R.string.quick_link_account_summary)
        listImgText.add(ImageIconModel(text, R.drawable.ic_account_summary, true, null, acc_summary))

        text = resources.getString(R.string.e_policy_bond)
        var policy = getString(R.string.quick_link_epolicy_bond)
        listImgText.add(ImageIconModel(text, R.drawable.ic_e_policy_bond, true, null, policy))

        // The adapter reports clicks as a String, which quickLinkItemClicked compares against
        // display strings.
        quickLinksListAdapter = QuickLinksListAdapter(myContext, listImgText) { item -> quickLinkItemClicked(item) }
        binding.quickLinkRecycler.adapter = quickLinksListAdapter
    }

    /**
     * Routes a quick link by comparing the item with string resources in order; an item that
     * matches none does nothing. Pay premium and fund switch set
     * AppConstants.Constants.fragmentOnTransition, and the statement links set
     * AppConstants.Constants.myStatementsSubModules before opening MyStatementFragment with
     * currentPolicy. Fund switch is the only link gated by an eligibility check.
     */
    private fun quickLinkItemClicked(item: String) {
        if (item == getString(R.string.pay_premium)) {
            val rPPolicyModuleTitle = resources.getString(R.string.pay_your_premium)
            AppConstants.Constants.fragmentOnTransition = rPPolicyModuleTitle
            // The pay premium screen receives only policy_ref, while the fund switch and statement
            // screens receive the whole currentPolicy.
            NavUtil.navWithBackStack(myContext, PayURPremiumOrRevivalFragment(currentPolicy.policy_ref), resources.getString(R.string.pay_your_premium))
        } else if (item == getString(R.string.fund_switch)) {
            val rPPolicyModuleTitle = resources.getString(R.string.fund_switch)
            AppConstants.Constants.fragmentOnTransition = rPPolicyModuleTitle
            val permission = getString(R.string.fund_switch)
            if (Utility.isThereEligiblePolicy(myContext, permission))
                NavUtil.navWithBackStack(myContext, FundSwitchFragment(currentPolicy), resources.getString(R.string.fund_switch))
            else
                Utility.noEligiblePolicyAlert(myContext, true)
        } else if (item == getString(R.string.fund_value_statement)) {
            val rPPolicyModuleTitle = resources.getString(R.string.fund_value_statement)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext, MyStatementFragment(currentPolicy), resources.getString(R.string.fund_value_statement))
        } else if (item == getString(R.string.it_certificate)) {
            val rPPolicyModuleTitle = resources.getString(R.string.it_or_premium_pay_cert)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext, MyStatementFragment(currentPolicy), resources.getString(R.string.premium_paid_certificate))
        } else if (item == resources.getString(R.string.bonus_statement) ||
            item == resources.getString(R.string.download_bonus_statement)
        ) {
            val rPPolicyModuleTitle = resources.getString(R.string.bonus_statement)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext, MyStatementFragment(currentPolicy), resources.getString(R.string.bonus_statement))
        } else if (item == resources.getString(R.string.premium_receipt)) {
            // The premium_receipt item selects the download_receipts sub-module under the
            // premium_receipt title.
            val rPPolicyModuleTitle = resources.getString(R.string.download_receipts)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext, MyStatementFragment(currentPolicy), resources.getString(R.string.premium_receipt))
        } else if (item == resources.getString(R.string.premium_paid_certificate)) {
            val rPPolicyModuleTitle = resources.getString(R.string.premium_paid_certificate)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext, MyStatementFragment(currentPolicy), resources.getString(R.string.premium_paid_certificate))
        } else if (item == resources.getString(R.string.account_statement)) {
            val rPPolicyModuleTitle = resources.getString(R.string.account_statement)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext, MyStatementFragment(currentPolicy), resources.getString(R.string.account_statement))
        } else if (item == resources.getString(R.string.account_summary)) {
            val rPPolicyModuleTitle = resources.getString(R.string.account_summary)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext, MyStatementFragment(currentPolicy), resources.getString(R.string.account_summary))
        } else if (item == resources.getString(R.string.e_policy_bond)) {
            val rPPolicyModuleTitle = resources.getString(R.string.e_policy_bond)
            AppConstants.Constants.myStatementsSubModules = rPPolicyModuleTitle
            NavUtil.navWithBackStack(myContext,MyStatementFragment(currentPolicy), resources.getString(R.string.e_policy_bond))
        }

    }

    /**
     * Sets up the fund details pager and its tabs. The adapter's filter flag is true when the
     * status equals or contains the discontinued string, ignoring case; for example, a status of
     * 'Discontinued Fund' sets it. A null status throws at the !! and, like any other exception
     * here, is only logged.
     */
    fun loadFundDetailsViewPager(fundDetails: List<FundDetails>?) {
        try {
            var filter = false
            if (currentPolicy.policy_status!!.equals(myContext.getString(R.string.discontinued), true)
                || currentPolicy.policy_status!!.contains(myContext.getString(R.string.discontinued), true)
            ) {
                filter = true
            }
            val pagerAdapter = FundDetailsPagerAdapter(activity as Context, fundDetails, filter)
            requireView().findViewById<ViewPager>(R.id.viewPagerForFundDetails).adapter = pagerAdapter
            requireView().findViewById<TabLayout>(R.id.tabFundDetailsLayout).setupWithViewPager(
                requireView().findViewById<ViewPager>(
                    R.id.viewPagerForFundDetails
                ), true
            )
        }catch (e: Exception){
            Log.d("MyPolicy Fragment", "MyPolicy Details Fragment Exception")
        }
    }

    /**
     * Fills the two legend grids under the chart, three columns each: three entries for the
     * premium bar and two for the policy bar. They use the same color resources as the bar data
     * sets, and taps go to itemClicked.
     */
    private fun loadLegends() {
        val premiumBreakupChartsModelsArrayList1 = ArrayList<LegendsModel>()
        val premiumBreakupChartsModelsArrayList2 = ArrayList<LegendsModel>()

        premiumBreakupChartsModelsArrayList1.add(LegendsModel("Paid Term", resources.getColor(R.color.graph_color2)))
        premiumBreakupChartsModelsArrayList1.add(LegendsModel("Unpaid Term", resources.getColor(R.color.graph_color1)))
        premiumBreakupChartsModelsArrayList1.add(LegendsModel("Remaining Term", resources.getColor(R.color.graph_color3)))

        premiumBreakupChartsModelsArrayList2.add(LegendsModel("Availed Term", resources.getColor(R.color.graph_color4)))
        premiumBreakupChartsModelsArrayList2.add(LegendsModel("Remaining Term", resources.getColor(R.color.graph_color5)))

        requireView().findViewById<RecyclerView>(R.id.premiumLegendsRecyclerView).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.premiumLegendsRecyclerView).adapter = ChartsLegendAdapter(premiumBreakupChartsModelsArrayList1) { item -> itemClicked(item) }

        requireView().findViewById<RecyclerView>(R.id.policyLegendsRecyclerView).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.policyLegendsRecyclerView).adapter = ChartsLegendAdapter(premiumBreakupChartsModelsArrayList2) { item -> itemClicked(item) }
    }

    /**
     * Legend taps have no action.
     */
    private fun itemClicked(item: LegendsModel) {
    }

    /**
     * Configures the stacked bar chart and its axes, then calls loadFinalGraph to attach the data.
     * The left axis spans mMinAxisValue to mEndYear, and every graphData value is read with !!.
     */
    private fun loadStackedBarChart() {
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setDrawBarShadow(false)
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setDrawValueAboveBar(false)
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setDrawGridBackground(false)
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setHighlightPerTapEnabled(false)
        requireView().findViewById<BarChart>(R.id.stackedBarChart).description.isEnabled = false
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setTouchEnabled(false);
        requireView().findViewById<BarChart>(R.id.stackedBarChart).description.isEnabled = false;
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setMaxVisibleValueCount(10);
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setPinchZoom(false);
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setDrawGridBackground(false);

        val labelsAxis = listOf("Premium Term", "Policy Term")

        // Maps x index 0 to 'Premium Term' and 1 to 'Policy Term'. The same formatter is shared
        // with the marker view below so that its labels match the axis.
        val xAxisFormatter: ValueFormatter = IndexAxisValueFormatter(ArrayList(labelsAxis))

        var xAxis: XAxis
        run {
            xAxis = requireView().findViewById<BarChart>(R.id.stackedBarChart).xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            // Granularity 1 keeps labels at whole x values, so each bar gets exactly one label.
            xAxis.granularity = 1f
            xAxis.labelCount = 3
            xAxis.valueFormatter = xAxisFormatter
        }

        // Fetches the same axis object again; these settings add to the ones made in the run
        // block.
        xAxis = requireView().findViewById<BarChart>(R.id.stackedBarChart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 10f
        xAxis.gridColor = Color.WHITE;
        xAxis.textColor = Color.BLACK;

        val leftAxis = requireView().findViewById<BarChart>(R.id.stackedBarChart).axisLeft
        leftAxis.valueFormatter = NoCommaValueFormatter(0)
        leftAxis.setDrawGridLines(true)
        // Example: mMinAxisValue 2020 and mEndYear 2024 give a span of 4, which is under 6, so the
        // maximum becomes 2028. A span of 10 leaves the maximum at the end year.
        var maxRatio = currentPolicy.graphData!!.mEndYear!!.toFloat()
        var policyTerm = maxRatio -  currentPolicy.graphData!!.mMinAxisValue!!.toFloat()
        // Stretch the axis when the span is short
        if(policyTerm < 6f){
            maxRatio += policyTerm
        }
        leftAxis.axisMinimum = currentPolicy.graphData!!.mMinAxisValue!!.toFloat()

        leftAxis.axisMaximum = maxRatio
        leftAxis.setDrawLabels(true)

        val rightAxis = requireView().findViewById<BarChart>(R.id.stackedBarChart).axisRight
        rightAxis.isEnabled = false

        val lefty = requireView().findViewById<BarChart>(R.id.stackedBarChart).legend
        lefty.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        lefty.formToTextSpace = 3f
        lefty.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        lefty.orientation = Legend.LegendOrientation.HORIZONTAL
        lefty.setDrawInside(false)
        lefty.form = Legend.LegendForm.SQUARE
        lefty.formSize = 9f
        lefty.textSize = 11f
        lefty.textColor = Color.BLACK
        lefty.xEntrySpace = 14f
        // The built-in legend is disabled after it is configured; loadLegends supplies the legends
        // as RecyclerView grids instead.
        lefty.isEnabled = false
        requireView().findViewById<BarChart>(R.id.stackedBarChart).setOnChartValueSelectedListener(this);

        val mv = XYMarkerView(myContext, xAxisFormatter)
        mv.chartView = requireView().findViewById<BarChart>(R.id.stackedBarChart) // For bounds control
        requireView().findViewById<BarChart>(R.id.stackedBarChart).marker = mv // Set the marker to the chart
        val mEndYear = currentPolicy.graphData!!.mEndYear!!
        // An mEndYear of 0 tells loadFinalGraph to skip the data and hide the legend grids.
        loadFinalGraph(mEndYear)
    }

    /**
     * Colors for the four-segment premium bar, placed by index: index 0 (the offset segment of
     * height mMinAxisValue) gets graph_color3, index 1 graph_color1 and index 2 graph_color2. The
     * fourth segment wraps round to index 0's color.
     */
    private fun getColorsSetOne():IntArray  {
        val colors = IntArray(3)
        colors[1] = resources.getColor(R.color.graph_color1)
        colors[2] = resources.getColor(R.color.graph_color2)
        colors[0] = resources.getColor(R.color.graph_color3)
        return colors
    }

    /**
     * Colors for the three-segment policy bar: index 0 gets graph_color5 and index 1 graph_color4,
     * and the third segment wraps to graph_color5, the color of the 'Remaining Term' legend entry.
     */
    private fun getColorsTwo(): IntArray {
        val colors = IntArray(2)
        colors[1] = resources.getColor(R.color.graph_color4)
        colors[0] = resources.getColor(R.color.graph_color5)
        return colors
    }

    /**
     * Required by OnChartValueSelectedListener; selecting a bar does nothing.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {

    }

    /**
     * Shows a dialog of radio choices, and Submit dismisses it before acting on the checked radio.
     * Premium frequency sets multiColumnScreenMode and, after the feature and eligibility checks,
     * opens PaymentFreqChangeFragment. Pay method sets the mode and opens
     * AutoPaymentRegistrationFragment. Anything else, including policyHolderRadio or no choice at
     * all, shows a 'Not in scope' toast.
     */
    private fun customRadioAlert() {
        val viewGroup = LayoutInflater.from(myContext).inflate(R.layout.alert_with_radio_layout, null)
        val policyHolderRadio = viewGroup.findViewById<AppCompatRadioButton>(R.id.policyHolderRadio)
        val premiumFrequencyRadio = viewGroup.findViewById<AppCompatRadioButton>(R.id.premiumFrequencyRadio)
        val payMethodRadio = viewGroup.findViewById<AppCompatRadioButton>(R.id.payMethodRadio)
        val builder: AlertDialog.Builder? = AlertDialog.Builder(myContext).setView(viewGroup)
        val alertDialog: AlertDialog? = builder?.show()
        viewGroup.findViewById<AppCompatTextView>(R.id.dialogSubmitButton).setOnClickListener {
            alertDialog?.dismiss()
            if (premiumFrequencyRadio.isChecked) {
                AppConstants.Constants.multiColumnScreenMode = "BillingMethodFreqChangeFragment"
                val db = TinyDB(myContext)
                val permission = resources.getString(R.string.payment_frequency_change)
                // The enable_payment_freq_change flag must be present in TinyDB, or the !! throws
                // on null. Feature availability is checked before policy eligibility, and each
                // failure shows its own alert.
                val eligibilityStatus = db.getString(resources.getString(R.string.enable_payment_freq_change))!!
                if(!Utility.isFeatureAvailable(myContext, permission,eligibilityStatus)){
                    Utility.noEligiblePolicyAlert(myContext, false, myContext.getString(R.string.payment_freq_module_restriction_msg))
                } else if (Utility.isThereEligiblePolicy(myContext, permission)) {
                    NavUtil.navWithBackStack(myContext, PaymentFreqChangeFragment(), resources.getString(R.string.payment_frequency_change))
                } else Utility.noEligiblePolicyAlert(myContext, false)
            } else if (payMethodRadio.isChecked) {
                AppConstants.Constants.multiColumnScreenMode = "AutoPaymentRegistrationFragment"
                NavUtil.navWithBackStack(myContext, AutoPaymentRegistrationFragment(), resources.getString(R.string.auto_payment_registration))
            } else {
                Toast.makeText(myContext, "Not in scope", Toast.LENGTH_LONG).show()
            }
        }

        viewGroup.findViewById<AppCompatTextView>(R.id.dialogCancelButton).setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * On success, a null or empty fund list hides the section. On an exception, the fund details
     * heading and card are hidden.
     */
    private fun callFundDetailsService(){
        (myContext as MainActivity).showHideProgress(true)
        // The request carries policy_ref plus the app-wide source and user id from
        // AppConstants.Constants. fetchFundDetails then runs on the IO dispatcher in a per-call
        // Main scope that is not tied to the fragment lifecycle.
        val fundDetailsService = FundDetailsService()
        val req = FundDetailsReq()
        req.policy_no = currentPolicy.policy_ref
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        req.user_id = AppConstants.Constants.USER_ID
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchFundDetails(fundDetailsService, req)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                binding.tvFundDetailsHead.visibility = View.GONE
                binding.cvFundDetails.visibility = View.GONE
            }
        }
    }

    /** LOV List call **/
    private fun getLovList(){
        // Requests the COUNTRY LOV through laViewModel and observes it with the MainActivity as
        // lifecycle owner, so results keep arriving while the activity lives. SUCCESS with
        // status_code '200' and status 'Success' (case ignored) refreshes countryList and
        // countryListAllData. Every other SUCCESS, and ERROR, still hides the progress and calls
        // bindPageData, so the page binds with or without countries.
        val keyName = LovConstants.COUNTRY
        (myContext as MainActivity).showHideProgress(true)
        laViewModel.getMultipleLov(keyName, myContext).observe(myContext as MainActivity) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val commonResponse = resource.data!! as MultipleLovRes
                    // toString() turns a null status_code into 'null', which fails the check and
                    // falls to the else branch.
                    if ("200".equals(commonResponse.status_code.toString(), true)) {
                        if ("Success".equals(commonResponse.status.toString(), true)) {
                            val lovRes = commonResponse.lovData!!
                            countryList.clear()
                            countryListAllData.clear()
                            lovRes.forEach {
                                if(it.lovName.equals(LovConstants.COUNTRY, true)){
                                    val list = it.lovData as ArrayList<MulLovObj>
                                    // countryListAllData becomes the response list itself, so the
                                    // clear() above only emptied the previous list. If several
                                    // entries are named COUNTRY, the last one's list wins here,
                                    // while countryList collects values from all of them. The cast
                                    // throws if lovData is not an ArrayList.
                                    countryListAllData = it.lovData as ArrayList<MulLovObj>
                                    list.forEach {
                                        // Each LOV value must be non-null, or the !! throws.
                                        countryList.add(it.value!!)
                                    }
                                }
                            }
                            (myContext as MainActivity).showHideProgress(false)
                            /** Binding data **/
                            bindPageData()
                        }else{
                            (myContext as MainActivity).showHideProgress(false)
                            /** Binding data **/
                            bindPageData()
                        }
                    }else{
                        (myContext as MainActivity).showHideProgress(false)
                        /** Binding data **/
                        bindPageData()
                    }
                }
                // LOADING only shows the progress indicator; the else branch below takes no action
                // for any other status.
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                // A failed LOV call still binds the page, and the address country lookup then runs
                // against whatever countryListAllData already holds.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    /** Binding data **/
                    bindPageData()
                }
                else -> {}
            }
        }
    }

    /**
     * Runs the fragment's private methods by actionId so that each can be driven from outside. It
     * initializes Firebase, opens TinyDB and builds a sample FundDetailRes with one fund and one
     * new fund, then dispatches ids 1 to 10; any other id does only that setup. It returns an
     * empty string in every case.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?=null): Any {
        Firebase.initialize(myContext)
        val db = TinyDB(myContext)
        db.getPolicyList()
        val fundList = FundDetailRes()
        val fundDetails = FundDetails()
        val fundDetailsList = ArrayList<FundDetails>()
        val newFundList = ArrayList<NewFundList>()
        fundDetails.regular_premium_fund_value = "1000"
        fundDetails.calculated_amount = "1000"
        fundDetails.percentage = "100"
        fundDetails.unit_value = "10"
        fundDetails.fund_name = "UNIT GAIN"
        fundDetails.fund_value = "345"
        fundDetails.fund_id = "FDI23742983"
        fundDetailsList.add(fundDetails)
        newFundList.add(NewFundList(fund_name = "RISE", regular_percentage = "100", fund_id = ""))
        fundList.fund_details = fundDetailsList
        fundList.new_funds_list = newFundList
        // Only action 5 passes the sample fund list on, to loadFundDetailsViewPager.
        when (actionId) {
            1 -> {
                getLovList()
                callFundDetailsService()
            }
            2 -> {
                customRadioAlert()
            }
            3 -> {
                getColorsSetOne()
                getColorsTwo()
            }
            4 -> {
                loadStackedBarChart()
                itemClicked(LegendsModel("Test", 100012))
                loadLegends()
            }
            5 -> {
                callFundDetailsService()
                loadFundDetailsViewPager(fundList.fund_details)
            }
            6 -> {
                bankItemClicked("test")
                nomineeItemClicked(NewBenDetailsList(), "actionToDo")
            }
            7 -> {
                // Calls onClick directly with binding views, so the same id switch runs without a
                // tap.
                onClick(binding.tvCommAddressEdit)
                onClick(binding.summaryButtonTV)
                onClick(binding.detailsButtonTV)
            }
            8 -> {
                quickLinkItemClicked(getString(R.string.fund_switch))
                quickLinkItemClicked(getString(R.string.fund_value_statement))
                quickLinkItemClicked(getString(R.string.it_certificate))
                quickLinkItemClicked(getString(R.string.bonus_statement))
                quickLinkItemClicked(getString(R.string.premium_receipt))
                quickLinkItemClicked(getString(R.string.premium_paid_certificate))
                quickLinkItemClicked(getString(R.string.account_statement))
                quickLinkItemClicked(getString(R.string.account_summary))
                quickLinkItemClicked(getString(R.string.e_policy_bond))
                quickLinkItemClicked(getString(R.string.pay_premium))
            }
            9 ->{
                // Binds once per customer type to go through both address branches. CUSTOMER_TYPE
                // is a global and stays NGIN_ONLY_CUSTOMER afterwards.
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
                bindPageData()
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER
                bindPageData()
            }
            10 -> {
                // One empty person nominee and one empty non-person nominee go through both merge
                // loops in displayNomineeDetails.
                val nominee = NomineesListRes()
                val newBenDetailsList: ArrayList<NewBenDetailsList> = ArrayList()
                newBenDetailsList.add(NewBenDetailsList())
                val nonPersonNominee: ArrayList<NonPersonNomineeDetails> = ArrayList()
                nonPersonNominee.add(NonPersonNomineeDetails())

                nominee.new_ben_details_list = newBenDetailsList
                nominee.non_person_nominee_details = nonPersonNominee
                displayNomineeDetails(nominee)
            }
        }
        return ""
    }

}
