package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.model.NominationScreenDisplayConfig
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import models.PolicyDetails
import pojo.NominationChangeReq
import pojo.RiderDetailsRequest

class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {


    private var policyDropdownValues: ArrayList<String>? = null   //for dropdown values
    internal lateinit var myContext: Context
    internal lateinit var binding: FragmentNomineeChangeBinding
    internal val displayConfig = ArrayList<NominationScreenDisplayConfig>()
    private var allPolicies = ArrayList<PolicyDetails>()
    private var nomineeTypeSelected: Boolean = false
    private var nomineeTypeSelectedValue: String? = null
    private var isOpusPolicy: Boolean = false
    private lateinit var adapter: CurrentNominationAdapter
    private var nominationChangeReqToSend: NominationChangeReq = NominationChangeReq()
    private var add_new_nominee = false
    private var riderDetailsList: List<RiderDetails>? = null
    private var riderDetailsResponse: RiderDetailsResponse? = null
    internal var selectedNomineeType: String?=null



    private fun onNomineeTypeSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Only the person and non-person values switch layouts. Any other value leaves both
        // layouts and nomineeTypeSelected unchanged.
        nomineeTypeSelectedValue = parent.getItemAtPosition(position).toString()
        if (parent.getItemAtPosition(position).toString() == resources.getString(R.string.person)) {
            binding.personScenarioLayout.visibility = View.VISIBLE
            binding.nonPersonScenarioLayout.visibility = View.GONE
            nomineeTypeSelected = true
        } else if (parent.getItemAtPosition(position).toString() == resources.getString(R.string.non_person)) {
            binding.personScenarioLayout.visibility = View.GONE
            binding.nonPersonScenarioLayout.visibility = View.VISIBLE
            nomineeTypeSelected = true
        }
    }

    private fun setSpinners() {

        // Opus policies get their own list of nomination types, so isOpusPolicy must be set for
        // the current policy before this runs.
        val list = if(isOpusPolicy) {
            resources.getStringArray(R.array.nomination_type_list_opus).toList()
        } else{
            resources.getStringArray(R.array.nomination_type_list).toList()
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, list)
        binding.etNomineeType.setAdapter(adapter)

        // Each pick clears the radio choice, the editable fields and the edit data before the new
        // type is applied.
        binding.etNomineeType.setOnItemClickListener { parent, view, position, id ->
            binding.radioGroupNominee.clearCheck()
            resetFields()
            EditData.clear()
            if (nomineeTypeSelected.equals(parent?.getItemAtPosition(position).toString())) {
                return@setOnItemClickListener
            } else {
                add_new_nominee = false
                selectedNomineeType = parent?.getItemAtPosition(position).toString()
                // Cleared on every new pick. Only correction and cancellation turn it back on.
                Constants.nominationChangeCancellationFunction = false
                when (parent?.getItemAtPosition(position).toString().trim()) {
                    resources.getString(R.string.select_nomination_type) -> {
                        // displayConfig must already hold at least five entries. Indexes 1 to 4
                        // are read directly.
                        displayView(displayConfig[4])
                        Constants.nominationChangeEditFunction = false
                    }
                    resources.getString(R.string.fresh_nomination).trim() -> {
                        Constants.nominationChangeEditFunction = false
                    }
                    resources.getString(R.string.change_of_nomination).trim() -> {
                        displayView(displayConfig[1])
                        Constants.nominationChangeEditFunction = false
                    }
                    resources.getString(R.string.correction_in_nomination).trim() -> {
                        displayView(displayConfig[2])
                        Constants.nominationChangeEditFunction = true
                        Constants.nominationChangeCancellationFunction = true
                        binding.buttonConfirmNominee.visibility = View.GONE
                    }
                    resources.getString(R.string.cancellation_of_nomination).trim() -> {
                        displayView(displayConfig[3])
                        Constants.nominationChangeEditFunction = false
                        Constants.nominationChangeCancellationFunction = true
                    }
                }
                // adapter is lateinit and is only assigned in loadNominationTable, so the table
                // must be loaded before a type is picked.
                this@NomineeChangeFragment.adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setItemValue(selectedItem: String) {
        // The dropdown label's position picks the policy, so policyDropdownValues and allPolicies
        // must hold the same policies in the same order. A label not in the list gives index -1
        // and throws.
        val policyObj = allPolicies[policyDropdownValues!!.indexOf(selectedItem)]
        // Reset first so a policy whose opus flag is null does not keep the previous policy's
        // value. Only a case-insensitive match with R.string.y makes it an opus policy.
        isOpusPolicy = false
        policyObj.is_opus_policy()?.let { isOpusPolicy = it.equals(getString(R.string.y), ignoreCase = true) }
        binding.radioGroupNominee.clearCheck()
        // Request, editable fields and edit data are all cleared before the nominee list for the
        // new policy is loaded, so no state from the previous policy carries over.
        nominationChangeReqToSend = NominationChangeReq()  //Nomination Object reset to defaults
        resetFields()   //Reseting Editable Fields
        EditData.clear()
        getNomineeList()
    }

    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            val request = RiderDetailsRequest()
            request.policy_no = policyNo
            request.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
            val laViewModel = getLaViewModel()

            // The observer is tied to the activity's lifecycle, so myContext must be a
            // MainActivity. Exceptions thrown later inside the callback are not caught by this
            // try.
            laViewModel.getPolicyRiderDetails(request, myContext).observe(myContext as MainActivity, Observer {
                        when(it.status) {
                            Status.SUCCESS -> {
                                riderDetailsResponse = it.data as RiderDetailsResponse
                                // The status code is compared as text. riderDetailsList is only
                                // replaced on "200". Any other code keeps the earlier list.
                                if("200".equals(riderDetailsResponse!!.status_code.toString(), true)) {
                                    riderDetailsResponse = it.data as RiderDetailsResponse
                                    riderDetailsList = riderDetailsResponse!!.rider_details_list!!
                                } else {
                                    riderDetailsResponse = it.data as RiderDetailsResponse
                                }
                                (myContext as MainActivity).showHideProgress(false)
                            }
                            Status.LOADING -> {
                                (myContext as MainActivity).showHideProgress(true)
                            }
                            Status.ERROR -> {
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                    })
        } catch (e: Exception) {
            Log.d(
                "HomeFragment", e.message.toString()
            )
        }
    }


    internal fun loadNominationTable(nomineeList: List<Any>){
        // Form labels are reused as column headers, with the trailing "*" required marker removed.
        requireView().findViewById<AppCompatTextView>(R.id.column1).setText(resources.getString(R.string.name).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column2).setText(resources.getString(R.string.dob).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column3).setText(resources.getString(R.string.nominee_type).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column4).setText(resources.getString(R.string.relationship_to_insured).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column5).setText(resources.getString(R.string.percentage_share).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column6).setText(resources.getString(R.string.nomination_effective_date).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column7).setText(resources.getString(R.string.action).removeSuffix("*"))
        // This table uses seven columns, so the remaining shared columns are hidden.
        requireView().findViewById<AppCompatTextView>(R.id.column8).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.column9).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.column10).visibility = View.GONE

        binding.includeTable.multiColumnRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The caller must pass an ArrayList, or this cast throws.
        adapter = CurrentNominationAdapter(myContext, nomineeList as ArrayList<Any>, isOpusPolicy){item, itemClicked, position ->
            itemClicked(item, itemClicked, position)
            }
        Constants.multiColumnScreenMode = "NomineeChangeFragment"
        binding.includeTable.multiColumnRecycler.adapter = adapter

        val totalAmount: AppCompatTextView = requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
        totalAmount.text = adapter.totalAmount.toString()

        // Shares must total exactly 100. Any other total turns the figure red and shows the error.
        if(adapter.totalAmount != 100) {
            requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV).setTextColor(resources.getColor(R.color.red))
            requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV).setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility = View.GONE
        }
    }

}
