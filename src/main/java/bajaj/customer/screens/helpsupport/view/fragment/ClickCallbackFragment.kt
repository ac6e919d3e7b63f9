/*
 * Lets a signed-in customer pick one of their stored policies and ask for a callback about it.
 * When the view is set up, policies are read from TinyDB and their references fill a dropdown.
 * Picking one, or the automatic first pick, copies the holder name and assignee flag from the
 * matching PolicyDetails. The callback button builds a ClickToCallReq from AppConstants values
 * plus the dropdown text, sends it on an IO coroutine and reports the outcome on Main through
 * DialogUtility or Utility. A separate pre-validation request goes through LAViewModel and
 * observes the result against the view lifecycle.
 */
package bajaj.customer.screens.helpsupport.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import api_calls.ClickToCallService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentClickCallbackBinding
import bajaj.customer.screens.helpsupport.viewmodel.ClickCallbackViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.PolicyDetails
import pojo.ClickToCallReq

/**
 * The fragment is its own click listener, and onClick acts only on the btnClickCallback id.
 */
class ClickCallbackFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so none of the other methods can run before the view has been
     * created.
     */
    private lateinit var binding: FragmentClickCallbackBinding
    /**
     * Several methods cast this context to MainActivity to show progress and read headers, so the
     * fragment depends on being hosted by MainActivity.
     */
    lateinit var myContext: Context
    private lateinit var viewModel: ClickCallbackViewModel
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Holds the assignee flag of the selected policy and is sent as request_submitted_by; it stays
     * empty when no policy is stored.
     */
    private var requestSubBy: String = ""
    /**
     * Kept in the same order as allPolicies and only ever appended to. Its size decides whether
     * the dropdown is locked and whether the pre-validation dialog goes back.
     */
    var policyDropdownValues = arrayListOf<String>()
    /**
     * Full records, looked up by policy_ref in setItemValue.
     */
    private var allPolicies = arrayListOf<PolicyDetails>()
    /**
     * Replaced on every successful pre-validation emission.
     */
    private var commonGenericRes: CommonGenericRes = CommonGenericRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClickCallbackBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ClickCallbackViewModel::class.java)

        binding.btnClickCallback.setOnClickListener(this)

        val policyListFromTinyDb = TinyDB(myContext).getPolicyList()

        if (policyListFromTinyDb.isNotEmpty()) {

            // The cast requires the stored list to be an ArrayList. The !! below requires every
            // stored policy to have a policy_ref.
            allPolicies = policyListFromTinyDb as ArrayList<PolicyDetails>
            for (policyDetails in allPolicies)
                policyDropdownValues.add(policyDetails.policy_ref!!)
        }
        // Runs even when no policies are stored, which leaves an empty dropdown with nothing
        // preselected.
        setSpinner()
        addTextWatchers()
    }

    private fun setSpinner() {
        // The adapter gets a snapshot copy, so later appends to policyDropdownValues do not reach
        // it.
        val policyArrayList = policyDropdownValues.toList()
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner,
            policyArrayList
        )
        // When a stored policy exists, the first one is preselected so the name
        // and requestSubBy are filled before any tap.
        if (policyArrayList.isNotEmpty()) {
            val selectedItem = adapter.getItem(0)!!
            setItemValue(selectedItem)
        }
        // With exactly one policy there is nothing to choose, so the field and its frame are
        // disabled. With two or more policies they stay usable.
        if (policyDropdownValues.size == 1) {
            binding.policyNumberAC.isClickable = false
            binding.policyNumberAC.isEnabled = false
            binding.frmPolicyNumber.isClickable = false
            binding.frmPolicyNumber.isEnabled = false
        }
        binding.policyNumberAC.setAdapter(adapter)
        binding.policyNumberAC.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                setItemValue(selectedItem)
            }
        // The filter flag is false, so the first reference is shown without opening suggestions.
        // clickToCallAPI later reads policy_no from this visible text.
        if (policyArrayList.isNotEmpty()) binding.policyNumberAC.setText(adapter.getItem(0), false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnClickCallback -> {
                // Only exceptions thrown before the coroutine launches are caught and logged here.
                // Failures inside the coroutine are handled by its own catch.
                try {
                    clickToCallAPI()
                } catch (ex: Exception) {
                    Log.d("Click Callback", "Click Callback Fragment Exception")
                }
            }
        }
    }

    /**
     * Scans every policy. If several share a reference, the last match wins. If none matches, the
     * name and requestSubBy keep their previous values. Example: with policies A and B, selecting
     * B's reference sets the name to B's ph_name and the flag to B's assignee_flag.
     */
    private fun setItemValue(selectedItem: String) {
        for (policyDetails in allPolicies) {
            if (policyDetails.policy_ref == selectedItem) {
                Log.d("policyNumSelected", selectedItem)
                binding.etPolicyHolderName.setText(policyDetails.ph_name.toString())
                requestSubBy = policyDetails.assignee_flag.toString()
            }
        }
    }

    private fun clickToCallAPI() {
        // The offline check returns before any request is built or any progress indicator is
        // shown.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext,
                myContext.resources.getString(R.string.label_network_error)
            )
            return
        }

        val clickToCallReq = ClickToCallReq()
        clickToCallReq.customer_identification = getString(R.string.existing_customer)
        // Name, mobile number, user id and customer id come from AppConstants. Only policy_no and
        // request_submitted_by change with the dropdown.
        clickToCallReq.customer_name = AppConstants.Constants.USER_NAME
        clickToCallReq.flag = getString(R.string.with_login)
        clickToCallReq.mobile_no = AppConstants.Constants.MOBILE_NO
        clickToCallReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        clickToCallReq.policy_no = binding.policyNumberAC.text.toString()
        clickToCallReq.request_submitted_by = requestSubBy
        clickToCallReq.user_id = AppConstants.Constants.USER_ID
        clickToCallReq.cp_id = AppConstants.Constants.CUSTOMER_ID

        val clickToCallService = ClickToCallService()

        (myContext as MainActivity).showHideProgress(true)
        // Progress is shown before the launch. Each response branch hides it at the end of the
        // Main block, and the catch hides it on failure.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Network call runs on IO, the result is handled back on Main
                withContext(Dispatchers.IO) {
                    // Headers and the service call both run on the IO dispatcher.
                    val headersList = (myContext as MainActivity).getAppHeaders()
                    val clickToCallRes =
                        clickToCallService.initClickToCallService(clickToCallReq, headersList)
                    withContext(Dispatchers.Main) {
                        // Two case-insensitive checks choose the outcome. A code of "200" with
                        // status "Success" shows the success dialog. A code of "200" with any
                        // other status goes to validateServiceFailure. Any other code goes to
                        // validateServiceErrors. Example: code 200 with status "SUCCESS" still
                        // counts as success. A null response fails the !! and ends in the catch.
                        if ("200".equals(clickToCallRes!!.status_code.toString(), true)) {
                            //Success
                            if (("Success").equals(clickToCallRes.status.toString(), true)) {
                                val utility = DialogUtility()
                                utility.showSuccessAlertDialog(myContext,
                                    null,
                                    clickToCallRes.status_msg.toString(),
                                    myContext.resources.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {
                                            // Confirming the success dialog returns the user to
                                            // the home screen.
                                            NavUtil.navToHome(myContext)
                                        }

                                        override fun onNo() {
                                        }
                                    })
                            } else {
                                //Failure
                                Utility.validateServiceFailure(
                                    myContext,
                                    clickToCallRes.status_code.toString(), clickToCallRes.status_msg!!
                                )
                            }
                        } else {
                            //Error
                            Utility.validateServiceErrors(
                                myContext,
                                clickToCallRes.status_code.toString(), clickToCallRes.status_msg!!
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (ex: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Any exception reaches this branch, which reports an empty status code with the
                // generic unable-to-complete message.
                Utility.validateServiceErrors(
                    myContext, "",
                    myContext.getString(R.string.unable_to_complete_operation)
                )
            }
        }
    }

    /**
     * Each input gets a TextValidator bound to its surrounding layout, so validation feedback
     * shows on that layout.
     */
    private fun addTextWatchers() {
        binding.etPolicyHolderName.addTextChangedListener(
            TextValidator(
                binding.tilPolicyHolderName
            )
        )
        binding.policyNumberAC.addTextChangedListener(TextValidator(binding.frmPolicyNumber))
    }

    private fun callPreValidationAPI(policyNumber: String, moduleName: String?) {
        // Uses the same offline guard as clickToCallAPI, toasting and returning before progress is
        // shown.
        if (!Utility.isInternetAvailable(requireActivity())) {
            val message = requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(myContext, message)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val preValidationReq = PreValidationReq()
        // Uses the CRM source, unlike the customer-portal source of the callback request.
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = moduleName

        // The observer is tied to viewLifecycleOwner, so emissions are handled only while the
        // fragment's view exists.
        laViewModel.getPreValidationDetails(
            preValidationReq,
            myContext
        ).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    commonGenericRes = resource.data as CommonGenericRes
                    // The same code and status checks as the callback request decide the branch,
                    // and each branch hides progress itself.
                    if (("200").equals(commonGenericRes.status_code.toString(), true)) {
                        //Success
                        if (("Success").equals(commonGenericRes.status.toString(), true)) {
                            val utility = DialogUtility()
                            // On a "200"/"Success" response this shows an alert dialog with
                            // status_msg, or a fixed retry message when status_msg is blank.
                            utility.showFailureAlertDialog(
                                myContext,
                                myContext.getString(R.string.alert),
                                (commonGenericRes.status_msg!!.ifBlank {
                                    "Unable to process your request, please retry after sometime."
                                }),
                                myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        // Confirming goes back only when exactly one policy is
                                        // stored. With several policies the user stays to choose
                                        // another.
                                        if (policyDropdownValues.isNotEmpty()) {
                                            if (policyDropdownValues.size == 1) {
                                                NavUtil.goBack(myContext)
                                            }
                                        }
                                    }

                                    override fun onNo() {

                                    }

                                })
                            (myContext as MainActivity).showHideProgress(false)
                        } else {
                            //Failure
                            Utility.validateServiceFailure(
                                myContext,
                                commonGenericRes.status_code.toString(), commonGenericRes.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    } else {
                        //Error
                        Utility.validateServiceErrors(
                            myContext,
                            commonGenericRes.status_code.toString(),
                            commonGenericRes.status_msg!!
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
                // LOADING shows progress. ERROR only hides it, with no message. Any other status
                // is ignored.
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                Status.ERROR -> (myContext as MainActivity).showHideProgress(false)
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Factory that takes no arguments, so no state is passed through fragment arguments.
         */
        fun newInstance(): ClickCallbackFragment {
            return ClickCallbackFragment()
        }
    }

    // Test hook: loads the policies, then runs the step chosen by actionId
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // Reads myContext and binding, so onCreateView must have run before this is called.
        Firebase.initialize(myContext)

        // Repeats the policy loading from onActivityCreated and appends to the same list, so
        // calling both adds each reference twice.
        val policyList = TinyDB(myContext).getPolicyList()

        if (policyList.isNotEmpty()) {

            allPolicies = policyList as ArrayList<PolicyDetails>
            for (policy in allPolicies)
                policyDropdownValues.add(policy.policy_ref!!)
        }
        // Ids 1 to 5 each run one step, with fixed inputs for the selection and pre-validation
        // steps. Any other id only loads policies.
        when (actionId) {
            1 -> setSpinner()
            2 -> onClick(binding.btnClickCallback)
            3 -> setItemValue("0324201873")
            4 -> clickToCallAPI()
            5 -> {
                addTextWatchers()
                callPreValidationAPI("74235672232", "test")
            }
        }
        // Returns an empty string whatever the action id.
        return ""
    }

}
