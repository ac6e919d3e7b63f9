/*
 * Builds a policy picker for health management services and opens a partner web page for the
 * chosen policy. Once the activity is ready, HMS product codes stored as a JSON array in TinyDB
 * are loaded. Stored policies are then filtered by status, due date, product and rider codes, and
 * the refs that pass fill an auto-complete field. Picking a ref finds its PolicyDetails, builds an
 * HmsReq from the stored profile and that policy, and asks LAViewModel for redirection links. A
 * successful reply chooses one URL into the shared finalURL field and starts WebViewHMSActivity
 * with it under the "URL" extra, while the host MainActivity shows and hides progress throughout.
 */
package bajaj.customer.screens.hms.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.HmsFragmentBinding
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewHMSActivity
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.HmsReq
import java.text.SimpleDateFormat
import models.CommonGenericRes
import models.HMSURLsResp
import models.PolicyDetails
import org.json.JSONArray

class HMSFragment : Fragment() {
    private lateinit var binding: HmsFragmentBinding
    /**
     * Set in onCreateView and cast to MainActivity wherever progress is shown or hidden, so the
     * host activity must be MainActivity.
     */
    private lateinit var myContext: Context

    /* Screen Mode */
    private var screenMode: String? = null

    /**
     * Assigned in setItemValue just before the request is built; because it is lateinit, reading
     * it before any selection throws.
     */
    private lateinit var selectedPolicy: PolicyDetails
    private var allPolicies = arrayListOf<PolicyDetails>()
    /**
     * Policy refs only; these are the adapter's entries and the strings matched against the
     * clicked item.
     */
    private var policyDropdownNameValues = arrayListOf<String>()
    /**
     * Grows in step with policyDropdownNameValues with "ref-name" labels; only its size is read,
     * to decide whether the dropdown is built.
     */
    private var policyDropdownValues = arrayListOf<String>()

    /*view models*/
    private val laViewModel by viewModels<LAViewModel>()

    private var allHMSUrls = arrayListOf<HMSURLsResp>()
    /**
     * Written by isHealthScoreRedirectionAvailable or by the first-URL fallback, then read by the
     * response observer to start the web view.
     */
    private var finalURL = ""
    /**
     * Product codes parsed from TinyDB; both the dropdown filter and the request guard check
     * policies against it.
     */
    private val hmsCodesList = arrayListOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myContext = requireContext()
        binding = HmsFragmentBinding.inflate(inflater, container, false)
        screenMode = getString(R.string.health_management_services)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dbHelper = TinyDB(myContext)
        try {
            val eligibleCoveredCode: String? = dbHelper.getString(myContext.getString(R.string.hms_codes))

            // If the stored value is absent or not a JSON array, the constructor throws before
            // clear runs, so the catch only logs and hmsCodesList keeps what it held.
            val sList = JSONArray(eligibleCoveredCode)
            hmsCodesList.clear()
            val length = sList.length()
            for (i in 0 until length) {
                val code: String = sList.getString(i)
                hmsCodesList.add(code)
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }

        // Reloaded each time; the same list is later searched by ref and passed to the cover-code
        // check.
        allPolicies = dbHelper.getPolicyList() as ArrayList<PolicyDetails>
        policyDropdownValues.clear()
        policyDropdownNameValues.clear()
        if (allPolicies.isNotEmpty() && allPolicies.size>0) {
            for (x: PolicyDetails in allPolicies) {
                // Active, not overdue policies skip the rider check, except product 321 commenced before the cut-off date
                var checkRiders = true
                // Worked case: an Active policy of product "500" that is in hmsCodesList and has a
                // future due date is not overdue, so checkRiders becomes false and it is listed
                // without looking at riders. The same policy with a past due date keeps
                // checkRiders true and is listed only if validateHMSRiderCode finds a match.
                if(hmsCodesList.contains(x.product_id) || Utility.isHMSEligibleCoverCode(myContext,allPolicies)){
                    // Status is compared ignoring case; any other status leaves checkRiders true.
                    if (x.policy_status.equals("Active", true)) {
                        // "Fully Paid" must match exactly, including case; any other value is
                        // parsed as dd/MM/yyyy and compared with today, so a due date equal to
                        // today is not overdue.
                        val overdue = !x.next_due_date.equals("Fully Paid") &&
                                nextDueDate(x.next_due_date!!)!!.before(currentDate())
                        if (!overdue) {
                            checkRiders = x.product_id == "321" &&
                                    dateOfCommencement(x.dateOfCommencement!!)!!.before(preDefineDate())
                        }
                    }
                }
                // A policy that fails the rider check is skipped by continue and reaches neither
                // list.
                if (checkRiders) {
                    val riderArrayForNgin: List<String>? = x.rider_array_for_ngin
                    if (!validateHMSRiderCode(riderArrayForNgin as ArrayList<String>?)
                    ) continue
                }
                policyDropdownValues.add(x.policy_ref!! + "-" + x.product_name)
                policyDropdownNameValues.add(x.policy_ref!!)
            }
        }
        // With no policy passing, no adapter is attached and the field offers no choices.
        if (policyDropdownValues.size >= 1)
            setSpinnerVal()
    }

    /**
     * Attaches the refs to the etPolicyNo field. On a click, it takes the first ref, in list
     * order, that the clicked text contains ignoring case, and hands it to setItemValue.
     */
    private fun setSpinnerVal() {
        val valAdapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, policyDropdownNameValues)

        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setAdapter(valAdapter)
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->

                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("FS:selectedItem", parent.getItemAtPosition(position).toString())

                val mediumLoansList = policyDropdownNameValues.filter {
                    selectedItem.contains(it, true)
                }
                // If nothing matches, no policy is selected and no request is sent.
                if (mediumLoansList.isNotEmpty()) {
                    setItemValue(mediumLoansList[0])
                }
                if (binding.includePolicyEntry.etPolicyNo.text.toString().isNullOrEmpty() && mediumLoansList.isEmpty()) {

                }
            }
    }

    /**
     * Clears any error on the field and its layout. If the field is not blank, it calls the API
     * once for each stored policy whose ref equals selectedItem exactly, so a duplicated ref sends
     * one request per copy.
     */
    private fun setItemValue(selectedItem: String? = null) {
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).error = null
        requireView().findViewById<TextInputLayout>(R.id.tilPolicyNo).error = null
        if (requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text
                .toString().isNotBlank()
        ) {
            for (x in allPolicies) {
                if (x.policy_ref == selectedItem!!) {
                    selectedPolicy = x
                    callHmsAPIForRedirectionLink(selectedPolicy)
                }
            }
        }
    }

    /**
     * When offline it only shows a toast and returns before the progress indicator appears.
     * Otherwise progress is shown first, and the ineligible branch and the reply handlers hide it
     * again.
     */
    private fun callHmsAPIForRedirectionLink(selectedPolicy: PolicyDetails) {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = myContext.resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val hmsReq = HmsReq()
        try {
            //fetch user data and store in model
            val dbHelper = TinyDB(myContext)
            val policyProfileData = dbHelper.getPolicyProfileData()
            // This is the same eligibility test as the dropdown filter; if it fails, no request is
            // sent and progress is hidden.
            if(hmsCodesList.contains(selectedPolicy.product_id) || Utility.isHMSEligibleCoverCode(myContext,allPolicies)){
                hmsReq.city = policyProfileData?.city
                hmsReq.dob = policyProfileData?.dob
                hmsReq.firstName = policyProfileData?.first_name
                // Only the exact text "F" maps to Female; any other value, or a missing profile,
                // gives Male.
                hmsReq.gender = if (policyProfileData?.gender.equals("F")) "Female" else "Male"
                hmsReq.lastName = policyProfileData?.surname
                hmsReq.mobileNumber = policyProfileData?.mobile_no
                hmsReq.productCode = selectedPolicy.product_id
                hmsReq.productDetail = hmsReq.productCode
                hmsReq.policyNo = selectedPolicy.policy_ref
                hmsReq.partnerCustomerId = AppConstants.Constants.CUSTOMER_ID
                // Stored dates use dd/MM/yyyy and the request uses dd-MM-yyyy, so each
                // slash-separated date is sent in the dash form.
                hmsReq.policyEndDate = dateFormatter(selectedPolicy.maturity_date)
                val checkDueDate = dateFormatter(selectedPolicy.next_due_date)
                // When converting the due date yields an empty string, the renewal date falls back
                // to today's date in the same dash form.
                hmsReq.policyRenewalDate = if (checkDueDate.isEmpty()) {
                    dateFormatter(Utility.getCurrentDate())
                } else {
                    dateFormatter(selectedPolicy.next_due_date)
                }
                hmsReq.policyStartDate = dateFormatter(selectedPolicy.dateOfCommencement)
                hmsReq.request_source =
                    AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST.uppercase()
                hmsReq.relationshipName = ""
                val getHMSRedirectionLinkResponseResp =
                    laViewModel.getHMSRedirectionLink(hmsReq, myContext)
                // The observer is bound to the fragment's view lifecycle. It stops receiving
                // updates once the view is destroyed.
                getHMSRedirectionLinkResponseResp.observe(viewLifecycleOwner, Observer { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val getHMSRedirectionLinkResponse =
                                resource.data as CommonGenericRes
                            // A reply counts as success only when status_code reads "200" and
                            // status reads "Success", both compared as text ignoring case. If
                            // either fails, the code and message go to
                            // Utility.validateServiceErrors.
                            if ("200".equals(
                                    getHMSRedirectionLinkResponse.status_code.toString(),
                                    true
                                )
                            ) {
                                if ("Success".equals(
                                        getHMSRedirectionLinkResponse.status.toString(),
                                        true
                                    )
                                ) {
                                    (myContext as MainActivity).showHideProgress(false)
                                    val intent =
                                        Intent(myContext, WebViewHMSActivity::class.java)
                                    // Replaces the URLs kept from any earlier reply.
                                    allHMSUrls =
                                        getHMSRedirectionLinkResponse.urls as ArrayList<HMSURLsResp>
                                    // When the helper finds a preferred type it has already
                                    // written finalURL; otherwise the first URL in the reply is
                                    // used.
                                    if (isHealthScoreRedirectionAvailable(allHMSUrls)) {
                                        if (null != finalURL) {
                                            intent.putExtra("URL", finalURL)
                                            Log.d("Profile URL", finalURL)
                                            startActivity(intent)
                                        }
                                    } else {
                                        finalURL = allHMSUrls[0].url.toString()
                                        intent.putExtra("URL", finalURL)
                                        if (null != finalURL) {
                                            Log.d("Profile URL", finalURL)
                                            startActivity(intent)
                                        }
                                    }
                                } else {
                                    try {
                                        val code = getHMSRedirectionLinkResponse.status_code.toString()
                                        // A null status_msg reaches Utility.validateServiceErrors
                                        // as an empty string here.
                                        val msg = getHMSRedirectionLinkResponse.status_msg.orEmpty()
                                        Utility.validateServiceErrors(myContext, code, msg)
                                        //To close the progress bar
                                        (myContext as MainActivity).showHideProgress(false)
                                    } catch (e: java.lang.Exception) {
                                    }
                                }

                            } else {
                                try {
                                    val code = getHMSRedirectionLinkResponse.status_code.toString()
                                    val msg = getHMSRedirectionLinkResponse.status_msg!!
                                    Utility.validateServiceErrors(myContext, code, msg)
                                    //To close the progress bar
                                    (myContext as MainActivity).showHideProgress(false)
                                } catch (e: java.lang.Exception) {
                                    TODO("Not yet implemented")
                                }
                            }
                        }
                        // LOADING shows progress again, and ERROR hides it without showing the
                        // user a message.
                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }
                        Status.ERROR -> {
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }
                })
            }else{
                (myContext as MainActivity).showHideProgress(false)
                return
            }

        } catch (e: Exception) {
            // Any exception while building or sending the request is only logged.
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    /*
        Picks the "my_plans" URL, or the "health_score" URL when the policies
        have no HMS eligible cover code, and stores it in finalURL.
     */
    private fun isHealthScoreRedirectionAvailable(allHMSUrls: ArrayList<HMSURLsResp>): Boolean {
        // Entries are checked in reply order and the first qualifying one wins. So a health_score
        // entry placed before my_plans is chosen when no policy has an eligible cover code. Type
        // names match case-sensitively, and when the method returns false, finalURL keeps its
        // previous value.
        for (x: HMSURLsResp in allHMSUrls) {
            when {
                x.type.equals("my_plans") -> {
                    finalURL = x.url.toString()
                    return true
                }
                x.type.equals("health_score") -> {
                    if(!Utility.isHMSEligibleCoverCode(myContext,allPolicies)) {
                        finalURL = x.url.toString()
                        return true
                    }
                }
            }
        }
        return false
    }
    /**
     * Passes time.toString() along, so a null value reaches the converter as the text "null".
     */
    fun dateFormatter(time: String?): String {
        return Utility.convertDateFormat(time.toString(), "dd/MM/yyyy", "dd-MM-yyyy")
    }

    /**
     * Each of these helpers creates a new SimpleDateFormat with the default locale, and text that
     * does not fit dd/MM/yyyy throws ParseException.
     */
    private fun nextDueDate(nextDueDate: String) = SimpleDateFormat("dd/MM/yyyy").parse(nextDueDate)

    /**
     * Expects Utility.getCurrentDate to return dd/MM/yyyy text, since it is parsed with that
     * pattern.
     */
    private fun currentDate() = SimpleDateFormat("dd/MM/yyyy").parse(Utility.getCurrentDate())

    private fun dateOfCommencement(dateOfCommencement: String) =
        SimpleDateFormat("dd/MM/yyyy").parse(dateOfCommencement)

    /**
     * Fixed cut-off that the rider rule compares with the commencement date of product "321"
     * policies.
     */
    private fun preDefineDate() = SimpleDateFormat("dd/MM/yyyy").parse("03/06/2023")


    /*
       Returns true when any of the policy's rider codes is one of the HMS rider codes.
     */
    private fun validateHMSRiderCode(riderArrayForNgin: ArrayList<String>?): Boolean {
        // A null or empty rider list, or any exception while reading the HMS rider codes, leaves
        // the result false.
        var iReturn = false
        try {
            val getHMSRidersCodeList = Utility.getHMSRidersCode(myContext)

            if (!riderArrayForNgin.isNullOrEmpty()) {
                riderArrayForNgin.forEach {
                    if (getHMSRidersCodeList.contains(it)) {
                        iReturn = true
                        // return@forEach ends only this element's lambda, so the loop goes on, but
                        // iReturn stays true once it is set.
                        return@forEach
                    }

                }
            }
        } catch (exce: Exception) {

        }
        return iReturn
    }

}
