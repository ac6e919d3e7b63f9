/*
 * Shows a policy's current nominees next to the requested nominee change, then submits the change
 * when the user confirms. The constructor supplies the old person and non-person nominee lists,
 * the new request and two country lookup lists. onActivityCreated turns each nominee into a
 * name/share row for one of two RecyclerView adapters, and each list starts with a heading row.
 * Confirm runs updateAddOrDeleteNominee, which rewrites country names as codes, fills in missing
 * effective dates, attaches the old non-person nominees and observes the response from
 * callNomineeSr. A successful response opens a dialog whose OK button navigates home, while Edit
 * runs the activity's back handling.
 */
package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api_calls.NomineeChangeService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeSummaryBinding
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.summary.view.adapters.NomineeChangeSummaryAdapter
import bajaj.customer.screens.summary.viewModel.SummaryViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import models.NominationChangeRes

import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

/**
 * Inputs are held as constructor properties, not in a Bundle, so they exist only when the fragment
 * is built through this constructor.
 */
class NomineeChangeSummaryFragment(
    val oldReqObj: java.util.ArrayList<NewBenDetailsList>? = null,
    val newReqObj: NominationChangeReq,
    val oldNonPersonReqObj: java.util.ArrayList<NonPersonNomineeDetails>? = null,
    val countryLov: ArrayList<String>? = null,
    val countryCodesLov: ArrayList<String>? = null
) : Fragment(), View.OnClickListener {
    /**
     * The framework uses the no-argument constructor when it re-creates a fragment. In that case
     * the old lists and lookup lists are null and the request is an empty NominationChangeReq, so
     * the existing-nominee section is hidden and no country names are mapped.
     */
    constructor() : this(null, NominationChangeReq())

    /**
     * Set in onCreateView and later cast to MainActivity, so this fragment must be hosted by
     * MainActivity or those casts throw.
     */
    lateinit var myContext: Context
    private lateinit var sharedViewModel: SummaryViewModel
    /**
     * Scoped to this fragment through viewModels(); it supplies the callNomineeSr request.
     */
    private val mainViewModel: LAViewModel by viewModels()
    private lateinit var adapterForOld : NomineeChangeSummaryAdapter
    private lateinit var adapterForNew : NomineeChangeSummaryAdapter
    private lateinit var binding: FragmentNomineeSummaryBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created with this fragment as the owner, so the instance is scoped to the fragment
        // rather than to the activity.
        sharedViewModel = ViewModelProvider(this)[SummaryViewModel::class.java]
        myContext = requireContext()
        binding = FragmentNomineeSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so requireView() and binding are both available here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val existingNomineeRecycler = requireView().findViewById<RecyclerView>(R.id.existingNomineeRecycler)
        existingNomineeRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val newNomineeRecycler = requireView().findViewById<RecyclerView>(R.id.newNomineeRecycler)
        newNomineeRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<AppCompatButton>(R.id.buttonConfirm).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvEdit).setOnClickListener(this)

        TinyDB(myContext).putString( getString(R.string.allow_dashboard_call), getString(R.string.y) )
        val oldNomineeList: ArrayList<SummaryListParams> = arrayListOf()
        val newNomineeList: ArrayList<SummaryListParams> = arrayListOf()
        // The adapters are built around the lists before they are filled, and they are attached to
        // the recyclers only after both lists are complete.
        adapterForOld = NomineeChangeSummaryAdapter(oldNomineeList)
        adapterForNew = NomineeChangeSummaryAdapter(newNomineeList)
        // The existing section is shown only when both old lists are non-null; if either one is
        // null, the whole section is hidden.
        if(oldReqObj != null && oldNonPersonReqObj != null) {
            // Heading row built from string resources, so each list built here holds at least one
            // row.
            oldNomineeList.add(SummaryListParams(
                "${resources.getString(R.string.name)}",
                getString(R.string.percent_share)
            ))
            for(item in oldReqObj){
                var oldNomineeName = ""
                if(item.nominee_name==null) {
                    // When nominee_name is null, the name is built from its parts. A null middle
                    // name is left blank; any other null part is written as "null" by the string template.
                    oldNomineeName += "${item.nom_salutation} ${item.nom_first_name} ${item.nom_middle_name ?: ""} ${item.nom_last_name}"
                } else {
                    oldNomineeName += item.nominee_name!!
                }
                // A null or blank percentage shows as "0%"; otherwise "%" is appended, so "25"
                // becomes "25%".
                val oldNomineeShare = if(item.nom_benefit_percentage.isNullOrBlank()){
                    "0%"
                } else {
                    "${item.nom_benefit_percentage}%"
                }
                oldNomineeList.add(SummaryListParams(
                    oldNomineeName,
                    oldNomineeShare
                ))
            }

            // A null benefit_percentage shows as "0%", while a null company_name is written as
            // "null" by the template.
            for (nomineeDetails in oldNonPersonReqObj) {
                oldNomineeList.add(SummaryListParams(
                    "${nomineeDetails.company_name}",
                    "${nomineeDetails.benefit_percentage ?: "0"}%"
                ))
            }
            // A size below 2 means only the heading row is present. For example, two empty old
            // lists give size 1, and the section is hidden.
            if(oldNomineeList.size<2) {
                binding.existingNomineeTV.visibility = View.GONE
                binding.existingNomineeLayout.visibility = View.GONE
            }
        }else{
            binding.existingNomineeTV.visibility = View.GONE
            binding.existingNomineeLayout.visibility = View.GONE
        }
        if(newReqObj != null) {
            newNomineeList.add(SummaryListParams(
                "${resources.getString(R.string.name)}",
                getString(R.string.percent_share)
            ))
            // A null new_ben_details_list leaves only the heading row, and unlike the old section,
            // the new section is not hidden here.
            if(newReqObj.new_ben_details_list!=null) {
                for (item in newReqObj.new_ben_details_list!!) {
                    var newNomineeName = ""
                    if(item.nominee_name==null) {
                        newNomineeName += "${item.nom_salutation} ${item.nom_first_name} ${item.nom_middle_name ?: ""} ${item.nom_last_name}"
                    } else {
                        newNomineeName += item.nominee_name!!
                    }
                    val newNomineeShare = if(item.nom_benefit_percentage.isNullOrBlank()){
                        "0%"
                    } else {
                        "${item.nom_benefit_percentage}%"
                    }
                    newNomineeList.add(SummaryListParams(
                        newNomineeName,
                        newNomineeShare
                    ))
                }
                // The new list also shows the old non-person nominees, which matches the request,
                // where the same entries are sent as the non-person nominees.
                if(oldNonPersonReqObj != null) {
                    for (nomineeDetails in oldNonPersonReqObj) {
                        newNomineeList.add(
                            SummaryListParams(
                                "${nomineeDetails.company_name}",
                                "${nomineeDetails.benefit_percentage ?: "0"}%"
                            )
                        )
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.existingNomineeRecycler).adapter = adapterForOld
        requireView().findViewById<RecyclerView>(R.id.newNomineeRecycler).adapter = adapterForNew
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(view?.id){
            R.id.tvEdit -> {
                activity?.onBackPressed()
            }
            R.id.buttonConfirm -> {
                updateAddOrDeleteNominee(newReqObj)
            }
        }
    }

    /**
     * Changes the items of reqObj in place, and each call sends a new request and adds another
     * observer. On a repeat call, values that were already turned into codes are kept unless they
     * also appear in countryLov.
     */
    private fun updateAddOrDeleteNominee(reqObj: NominationChangeReq) {
        (myContext as MainActivity).showHideProgress(true)
        val nomineeChangeService = NomineeChangeService()
        // A null new_ben_details_list is treated as an empty list.
        for(items in reqObj.new_ben_details_list.orEmpty()){
            // newNominee is cleared on every item before the request is sent.
            items.newNominee = null
            try {
                // Replace the selected country names with their country codes
                if(!items.nom_citizenship.isNullOrBlank())
                    // The lookup assumes countryLov and countryCodesLov are parallel, the code at
                    // each index belonging to the name at that index. A name missing from
                    // countryLov, or a null list, keeps the value as it is, and the remaining
                    // steps for that item, including the effective date default, still run.
                    items.nom_citizenship = countryCodesLov?.getOrNull(countryLov?.indexOf(items.nom_citizenship!!) ?: -1) ?: items.nom_citizenship
                // Example: with countryLov ["India","Nepal"] and countryCodesLov ["IN","NP"],
                // "Nepal" has index 1 and becomes "NP". "Bhutan" gives -1, getOrNull(-1) returns
                // null, and the value stays "Bhutan".
                if(!items.nom_nationality.isNullOrBlank())
                    items.nom_nationality = countryCodesLov?.getOrNull(countryLov?.indexOf(items.nom_nationality!!) ?: -1) ?: items.nom_nationality
                if(!items.nom_country_of_residence.isNullOrBlank())
                    items.nom_country_of_residence = countryCodesLov?.getOrNull(countryLov?.indexOf(items.nom_country_of_residence!!) ?: -1) ?: items.nom_country_of_residence
                if(items.nom_effective_date.isNullOrBlank()){
                    items.nom_effective_date = Utility.getCurrentDate()
                }
            }catch (e: Exception){
                Log.d("New STP", "New STP Exception")
            }
        }
        // When present, the old non-person list replaces the request's non-person details
        // entirely; otherwise the request keeps whatever it already held.
        if(oldNonPersonReqObj!=null) {
            reqObj.non_person_noominee_details = oldNonPersonReqObj
        }
        val response = mainViewModel.callNomineeSr(
            reqObj,
            myContext
        )
        // The observer is tied to this fragment's view lifecycle and is removed when the view
        // is destroyed.
        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The cast throws if the SUCCESS data is null or of another type.
                    val data: NominationChangeRes = it.data as NominationChangeRes
                    // Both checks compare strings case-insensitively. A null status_code becomes
                    // "null", which takes the validateServiceErrors path, and a null status_msg
                    // falls back to the default retry message.
                    if ("200".equals(data.status_code.toString(), ignoreCase = true)) {
                        if ("Success".equals(data.status.toString(), ignoreCase = true)) {
                            showMyAlert(data.status_msg.toString(), data.srn_no.toString())
                        }else
                            Utility.validateServiceFailure(myContext,data.status_code.toString(),data.status_msg ?: "Unable to process your request, please retry after sometime.")
                    } else
                        Utility.validateServiceErrors(myContext,data.status_code.toString(), data.status_msg ?: "Unable to process your request, please retry after sometime.", false)
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                // LOADING keeps the progress indicator shown; SUCCESS and ERROR hide it.
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime.",
                        false
                    )
                }
            }
        }
    }
    /**
     * A null or empty srNum leaves nothing after "Sr No.", and a null or empty descMsg uses the
     * default sentence. For example, srNum "1212" gives the label "Sr No.1212". onYes navigates
     * home with a refresh, and onNo does nothing.
     */
    private fun showMyAlert(descMsg : String?, srNum : String?) {
        val srnNumber = if(srNum.isNullOrEmpty()){
            ""
        }else{
            srNum
        }
        val msg = if(descMsg.isNullOrEmpty()){
            " has been generated and request has been updated successfully."
        }else{
            descMsg
        }
        DialogUtility().showSuccessAlertDialog(myContext, "Success",
            msg,
            resources.getString(R.string.ok), object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {

                }
            }, "Sr No.$srnNumber")
    }
    /**
     * Test entry point that needs myContext, so it must run after onCreateView. actionId 1 shows
     * the dialog with sample values, 2 builds a one-nominee request and sends it through
     * updateAddOrDeleteNominee, and 3 simulates a Confirm tap followed by an Edit tap. Any other
     * id does nothing, and the method always returns "".
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any? {
        Firebase.initialize(myContext)
        val policyList = TinyDB(myContext).getPolicyList()
        // Sets the global customer type before any action runs.
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_CUSTOMER
        if(actionId == 1){
            showMyAlert("Test", "1212")
        }else if(actionId == 2){
            val reqPolicyObj : NominationChangeReq = NominationChangeReq()
            val reqList = ArrayList<NewBenDetailsList>()
            val reqNewList = ArrayList<NonPersonNomineeDetails>()
            reqList.add(NewBenDetailsList(nom_marketing_flag = "add", nom_benefit_percentage = "100", nom_citizenship = "India",
                nom_nationality = "India", nom_first_name = "Test1", nom_last_name = "Test", nom_country_of_residence = "India",
            nom_salutation = "Mr", nominee_name = "Shreepad"))
            reqPolicyObj.new_ben_details_list = reqList
                reqNewList.add(NonPersonNomineeDetails(
                    action = "add",
                    benefit_percentage = "50",
                    company_name = "Test Company",
                ))
            updateAddOrDeleteNominee(reqPolicyObj)
        }else if(actionId == 3){
            // Passes the bound views directly, so onClick takes the same branches as real taps.
            onClick(binding.buttonConfirm)
            onClick(binding.tvEdit)
        }
        return ""
    }
}
