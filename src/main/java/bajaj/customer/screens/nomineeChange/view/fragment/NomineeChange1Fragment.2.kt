package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import models.NomineesListRes
import models.PolicyDetails
import pojo.NonPersonNomineeDetails
import pojo.RiderDetailsRequest
import pojo.SupportDocument

class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    private lateinit var binding: NomineeChange1FragmentBinding
    lateinit var myContext: Context
    private var allPolicies: ArrayList<PolicyDetails> = ArrayList()
    private var selectedPolicyDetails: PolicyDetails? = null
    private var riderDetailsList: List<RiderDetails>? = null
    private var tableNonePersonNomineeList = ArrayList<NonPersonNomineeDetails>()
    var policyDropdownValues: ArrayList<String>? = null
    private var riderDetailsResponse: RiderDetailsResponse? = null
    private var nomineesListRes: NomineesListRes? = null
    private var selectedRequestType: String? = null
    private var adapter: CurrentNominationAdapter? = null
    private var docDetailsList = ArrayList<SupportDocument>()
    var isOpusPolicy = false

    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            val request = RiderDetailsRequest()
            request.policy_no = policyNo
            request.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            // Observing with the activity as lifecycle owner ties the updates to the activity, not
            // this fragment's view.
            getLaViewModel().getPolicyRiderDetails(request, myContext)
                .observe(myContext as MainActivity) { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            val res = result.data as RiderDetailsResponse
                            // Both outcomes keep the response, but only a "200" status code
                            // replaces the rider list.
                            if ("200".equals(res.status_code.toString(), true)) {
                                riderDetailsResponse = res
                                riderDetailsList = res.rider_details_list!!
                            } else {
                                riderDetailsResponse = res
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        }
                        Status.ERROR -> {
                            (myContext as MainActivity).showHideProgress(false)
                        }
                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }
                    }
                }
        } catch (e: Exception) {
            Log.d("HomeFragment", e.message!!)
        }
    }

    private fun singleOrMultiplePolicies() {
        addTextWatchers()
        // Several policies get a dropdown. A single policy is filled in and selected at once. An
        // empty list throws at index 0.
        if (policyDropdownValues!!.size > 1) {
            setPolicySpinner()
        } else {
            // Passing false sets the text without filtering, so the dropdown is not shown.
            binding.includePolicy.etPolicyNo.setText(policyDropdownValues!![0], false)
            onPolicySelect(policyDropdownValues!![0])
        }
    }

    private fun onPolicySelect(selectedPolicy: String) {
        // Clear the previous policy's request type, forms and fields before loading details for
        // the new one.
        hideAllDetailsOnPolicyChange()
        resetAllFields()
        try {
            // With no matching policy_ref, indexing the empty result throws; the catch below then
            // ends the selection with no API call.
            selectedPolicyDetails =
                allPolicies.filter { it.policy_ref.equals(selectedPolicy, true) }[0]
            if (selectedPolicyDetails != null) {
                // isOpusPolicy changes only when the policy carries the flag, so otherwise it
                // keeps the value from the previous selection.
                if (selectedPolicyDetails?.is_opus_policy != null) {
                    isOpusPolicy =
                        selectedPolicyDetails?.is_opus_policy.equals(getString(R.string.y), true)
                }
            }
            // Non-opus policies go through pre-validation for "nominee-update" first, while opus
            // policies load the init APIs directly.
            if (!isOpusPolicy) {
                callPreValidationAPI(selectedPolicyDetails!!.policy_ref!!, "nominee-update")
            } else {
                callInitAPIs()
            }
        } catch (e: Exception) {

        }
    }

    private fun hideAllDetailsOnPolicyChange() {
        selectedRequestType = ""
        binding.etRequestType.setText("", false)
        binding.groupRequestType.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        binding.groupAddNominee.visibility = View.GONE
        binding.groupAllForms.visibility = View.GONE
    }

    private fun onRequestSelect(requestType: String) {
        selectedRequestType = requestType
        // Documents collected for the earlier request type are dropped when the type changes.
        docDetailsList.clear()
        displayDetailsOnRequestType()
    }

    private fun displayDetailsOnPolicyBasis() {
        // With no nominees on record, the only choice is a fresh nomination, so a fixed label
        // replaces the request type dropdown.
        if (nomineesListRes!!.new_ben_details_list.isNullOrEmpty()) {
            binding.apply {
                tilRequestTypeTv.visibility = View.VISIBLE
                tilRequestType.visibility = View.GONE
                groupAddNominee.visibility = View.VISIBLE
                tvCurrentNomination.visibility = View.GONE
                groupRequestType.visibility = View.GONE
                btnSubmit.visibility = View.GONE
                selectedRequestType = getString(R.string.fresh_nomination)
            }
            addRadioGroupValues()
        } else {
            binding.apply {
                tilRequestTypeTv.visibility = View.GONE
                tilRequestType.visibility = View.VISIBLE
            }
            setRequestTypeSpinner()
        }
    }

    private fun loadNominationTable(nomineeList: List<Any>) {
        binding.apply {
            includeTable.column1.text =
                resources.getString(R.string.name).removeSuffix("*")
            includeTable.column2.text =
                resources.getString(R.string.dob).removeSuffix("*")
            includeTable.column3.text =
                resources.getString(R.string.nominee_type)
                    .removeSuffix("*")
            includeTable.column4.text =
                resources.getString(R.string.relationship_to_insured)
                    .removeSuffix("*")
            includeTable.column5.text =
                resources.getString(R.string.percentage_share)
                    .removeSuffix("*")
            includeTable.column6.text =
                resources.getString(R.string.nomination_effective_date)
                    .removeSuffix("*")
            includeTable.column7.text =
                resources.getString(R.string.action).removeSuffix("*")
            includeTable.apply {
                // The table uses seven columns, so the rest are hidden.
                this.column8.visibility = View.GONE
                this.column9.visibility = View.GONE
                this.column10.visibility = View.GONE
            }
            includeTable.multiColumnRecycler.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The cast does not copy, so the non-person nominees are appended to the caller's own
            // list, after the person rows.
            val dataList: ArrayList<Any> = nomineeList as ArrayList<Any>
            dataList.addAll(tableNonePersonNomineeList)
            adapter =
                CurrentNominationAdapter(
                    myContext,
                    dataList,
                    isOpusPolicy,
                    ::itemClicked
                )
            // Set before the adapter is attached to the recycler.
            AppConstants.Constants.multiColumnScreenMode = "NomineeChangeFragment"
            binding.includeTable.multiColumnRecycler.adapter = adapter
            // The total is read from the adapter once it is built from the combined rows.
            validateTotalSharePercentage()
        }
    }

    private fun validateTotalSharePercentage() {
        // Does nothing until a nomination table has been loaded.
        if (adapter != null) {
            binding.totalSharePercentageTV.text = adapter!!.totalAmount.toString()
            // Shares must total exactly 100. Any other total turns red and shows the error.
            if (adapter!!.totalAmount != 100) {
                binding.totalSharePercentageTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.red
                    )
                )
                binding.errorForNomineePercentageTV.visibility = View.VISIBLE
            } else {
                binding.totalSharePercentageTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.black
                    )
                )
                binding.errorForNomineePercentageTV.visibility = View.GONE
            }
        }
    }

}
