/*
 * A screen where the user picks one of their unassigned active policies, sees its premium and
 * product name, and asks for the revival period to be extended once a disclaimer box is ticked.
 * onCreateView must run first because it sets the binding, the view model and myContext, which
 * every later method reads. onActivityCreated then fills allPolicies and policyDropdownValues
 * before setSpinner reads them. The checkbox writes disclaimerFlag, which is copied into the
 * request when the submit click reaches extendRevivalPeriodService. That call runs on the IO
 * dispatcher, and its response is shown on Main as a success dialog or passed to Utility's error
 * handlers.
 */
package bajaj.customer.screens.extendRevivalPeriod.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api_calls.ExtendRevivalService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ExtendRevivalPeriodBinding
import bajaj.customer.screens.extendRevivalPeriod.viewModel.ExtendRevivalPeriodViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.PolicyDetails
import pojo.ExtendRevivalPeriodReq

/**
 * Implements View.OnClickListener so the submit button, registered with this as its listener,
 * lands in onClick.
 */
class ExtendRevivalPeriodFragment : Fragment(), View.OnClickListener{

    /**
     * Both lateinit fields are assigned in onCreateView; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var extendRevivalPeriodViewModel: ExtendRevivalPeriodViewModel
    private lateinit var binding: ExtendRevivalPeriodBinding

    /**
     * Scoped to this fragment by viewModels(); only the pre-validation flow uses it.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Holds requireContext(). Several methods cast it to MainActivity, so a different host
     * activity would throw ClassCastException.
     */
    lateinit var myContext: Context
    /**
     * Policy references shown in the dropdown; a subset of allPolicies built in onActivityCreated.
     */
    var policyDropdownValues = ArrayList<String>()
    /**
     * Written from the IO dispatcher, then read on Main inside the same coroutine.
     */
    var extendRevivalPeriodRes: CommonGenericRes? = null
    /**
     * Full policy records, searched by policy_ref in setItemValue to fill the detail texts.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    /**
     * Either "N" or "REVIVE"; sent unchanged as the request's disclaimerFlag.
     */
    private var disclaimerFlag = "N"
    /**
     * Latest pre-validation response; replaced on each SUCCESS emission.
     */
    private var commonGenericRes = CommonGenericRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) ties the view model to this fragment, not the activity.
        extendRevivalPeriodViewModel =
            ViewModelProvider(this).get(ExtendRevivalPeriodViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ExtendRevivalPeriodBinding.inflate(inflater, container, false)

        myContext = requireContext()


        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer body is empty, so text changes have no effect on the screen.
        extendRevivalPeriodViewModel.text.observe(viewLifecycleOwner, Observer {
        })

        binding.root.findViewById<AppCompatButton>(
            R.id.button_revival_submit
        ).setOnClickListener(this)

        // Cleared first so a second pass through this method does not add every policy twice.
        policyDropdownValues.clear()
        val policyList = TinyDB(myContext).getActivePolicyList()
        if(policyList.isNotEmpty()){
            // The cast requires the stored list to be an ArrayList; any other List implementation
            // throws ClassCastException.
            allPolicies = policyList as ArrayList<PolicyDetails>

            // Only policies that are not assigned can be revived
            for(item in allPolicies){
                // A null assignee_flag compares unequal, so such policies are left out; "N" and
                // "n" both pass.
                if(item.assignee_flag.equals(getString(R.string.n), ignoreCase = true)){
                    // A null policy_ref on an unassigned policy throws here.
                    policyDropdownValues.add(item.policy_ref!!)
                }
            }
        }

        // Must follow the loop, since setSpinner returns early when the dropdown list is empty.
        setSpinner()
        // Each setup starts locked: flag "N" and submit disabled until the checkbox is ticked.
        disclaimerFlag = "N"
        Utility.makeButtonDisable(
            binding.root.findViewById<AppCompatButton>(
                R.id.button_revival_submit
            )
        )
        // Submitting is only allowed once the disclaimer is accepted
        binding.agreeCB.setOnCheckedChangeListener { _, _ ->
            if (binding.agreeCB.isChecked) {
                // Ticking sets the flag the request carries and enables submit; unticking restores
                // both.
                disclaimerFlag = "REVIVE"
                Utility.makeButtonEnable(
                    binding.root.findViewById<AppCompatButton>(
                        R.id.button_revival_submit
                    )
                )
            } else {
                disclaimerFlag = "N"
                Utility.makeButtonDisable(
                    binding.root.findViewById<AppCompatButton>(
                        R.id.button_revival_submit
                    )
                )
            }
        }
    }

    /**
     * With no policies it returns at once, so setItemValue never runs and the detail group and
     * submit button are not made visible by this code.
     */
    private fun setSpinner(){
        if (policyDropdownValues != null) {
            if (policyDropdownValues.size < 1) return
        }

        val strNameArray: List<String> = policyDropdownValues.toList()
        val nameSpinnerAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireContext(), R.layout.item_spinner, strNameArray)
        // Preselects the first policy; filter false keeps the dropdown list from being narrowed to
        // that text.
        binding.selectPolicy.setText(nameSpinnerAdapter.getItem(0), false)
        // Fills the details for the preselected policy without waiting for a click.
        setItemValue(nameSpinnerAdapter.getItem(0)!!)

        // With exactly one policy there is nothing to choose, so the field and its container are
        // both disabled.
        if (policyDropdownValues.size == 1) {
            binding.selectPolicy.isClickable = false
            binding.selectPolicy.isEnabled = false
            binding.policyNumDropdown.isClickable = false
            binding.policyNumDropdown.isEnabled = false
        }
        binding.selectPolicy.setAdapter(nameSpinnerAdapter)
        // Each later pick re-runs setItemValue with the chosen reference.
        binding.selectPolicy.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            setItemValue(selectedItem)
        }


    }

    /**
     * Scans allPolicies for entries whose policy_ref equals the text; with duplicates the last
     * match wins, and with none the views keep their old values. Premium 1500 with frequency
     * "Monthly" shows the rupees_symbol string, then "1500 monthly". A null frequency throws.
     */
    private fun setItemValue(selectedItem:String){
        for (data in allPolicies) {
            if (data.policy_ref == selectedItem) {
                binding.root.findViewById<AppCompatTextView>(R.id.premiumAmtTV).text =
                    resources.getString(R.string.rupees_symbol) + " " +
                    data.premium + " " + data.frequency!!.lowercase(
                        Locale.ROOT
                    )
                binding.root.findViewById<AppCompatTextView>(R.id.policyNameTV).text =
                    data.product_name
                binding.groupDetails.visibility = View.VISIBLE
                binding.buttonRevivalSubmit.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the submit id is handled, and only when the policy field is non-blank after trimming.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_revival_submit -> {
                if (!TextUtils.isEmpty(binding.selectPolicy.text.toString().trim())) {
                    extendRevivalPeriodService()
                }
            }
        }
    }
    /**
     * Dialog whose Yes button navigates home; No does nothing.
     */
    fun displayAlert(title: String, description: String) {
        val dialogUtility = DialogUtility()
        dialogUtility.showSuccessAlertDialog(myContext, title, description, resources.getString(R.string.ok), object : OnDialogOptionSelected{
            override fun onYes() {
                NavUtil.navToHome(myContext)
            }
            override fun onNo() {
            }

        })
    }

    /**
     * Shows progress, builds the request from the customer id, disclaimer flag, current time and
     * the selected policy, then calls the service off the main thread.
     */
    private fun extendRevivalPeriodService() {
        (myContext as MainActivity).showHideProgress(true)
        val extendRevivalService = ExtendRevivalService()
        val extendRevivalPeriodReq = ExtendRevivalPeriodReq()
        extendRevivalPeriodReq.cp_id = AppConstants.Constants.CUSTOMER_ID
        extendRevivalPeriodReq.disclaimerFlag = disclaimerFlag
        // The patterns passed ask for the dd/MM/yyyy HH:mm:ss time string to be rewritten as
        // yyyy-MM-dd'T'HH:mm:ss.SSS followed by the fixed text +0530.
        val eventDate = Utility.getCurrentDateTime()
        extendRevivalPeriodReq.event_date = Utility.convertDateFormat(
            eventDate!!, "dd/MM/yyyy HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSS+0530"
        )
        // The field text is the selected policy_ref, set by setSpinner or by a dropdown pick.
        extendRevivalPeriodReq.policy_no = binding.selectPolicy.text.toString()
        extendRevivalPeriodReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

        // Any exception here, including one from a null response or status_msg, ends in the catch
        // block. That block hides the progress and, unless the work was cancelled, shows the
        // generic message.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The blocking service call runs on IO with the headers MainActivity supplies.
                withContext(Dispatchers.IO) {
                    extendRevivalPeriodRes =
                        extendRevivalService.callExtendRevivalPeriod(extendRevivalPeriodReq,
                            (myContext as MainActivity).getAppHeaders()
                        )
                    // Dialogs and progress changes must run on the main thread, so handling
                    // switches back.
                    withContext(Dispatchers.Main) {
                        // Code "200" with status "Success" (case ignored) shows the success
                        // dialog. "200" with any other status goes to validateServiceFailure, and
                        // any other code goes to validateServiceErrors.
                        if ("200".equals(extendRevivalPeriodRes!!.status_code.toString(), true)
                        ) {
                            if ("Success".equals(extendRevivalPeriodRes!!.status.toString(), true)) {
                                displayAlert(resources.getString(R.string.success), extendRevivalPeriodRes!!.status_msg.toString())
                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    extendRevivalPeriodRes!!.status_code.toString(),
                                    extendRevivalPeriodRes!!.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                extendRevivalPeriodRes!!.status_code.toString(),extendRevivalPeriodRes!!.status_msg!!
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Rethrowing keeps coroutine cancellation working when the view is destroyed;
                // other exceptions become the generic "500" message.
                if (e is CancellationException) throw e
                Utility.validateServiceErrors(
                    myContext,
                    "500", "Unable to process your request, please retry after sometime.", false
                )
            }
        }
    }

    /**
     * Offline, it only shows a network toast. Online, it sends a CRM-sourced pre-validation
     * request and reacts to each status the returned LiveData emits.
     */
    private fun callPreValidationAPI(policyNumber:String,moduleName:String){
        if(Utility.isInternetAvailable(requireActivity())){
            (myContext as MainActivity).showHideProgress(true)
            val preValidationReq = PreValidationReq()
            preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
            preValidationReq.policyNo = policyNumber
            preValidationReq.moduleName = moduleName

            val preValidationDetails = laViewModel.getPreValidationDetails(preValidationReq, myContext)
            // Observed with the fragment's view lifecycle, so updates stop when the view is
            // destroyed.
            preValidationDetails.observe(
                viewLifecycleOwner,
                Observer {

                    when (it.status) {
                        Status.SUCCESS -> {
                            // Throws if data is null or not a CommonGenericRes.
                            commonGenericRes = it.data as CommonGenericRes
                            if ("200".equals(commonGenericRes!!.status_code.toString(), true)) {
                                if ("Success".equals(commonGenericRes!!.status.toString(), true)) {
                                    val dialogUtility = DialogUtility()
                                    // With "200" and "Success" it shows an alert using status_msg,
                                    // or a fixed retry message when that is null or blank.
                                    dialogUtility.showFailureAlertDialog(
                                        myContext,
                                        myContext.getString(R.string.alert),
                                        if (commonGenericRes!!.status_msg.isNullOrBlank()) {
                                            "Unable to process your request, please retry after sometime."
                                        } else {
                                            commonGenericRes!!.status_msg!!
                                        },
                                        myContext.getString(R.string.ok),object :
                                            OnDialogOptionSelected{
                                            override fun onYes() {
                                                // Yes leads back only when the dropdown holds
                                                // exactly one policy; with several, the user stays
                                                // on this screen.
                                                if(policyDropdownValues.isNotEmpty()){
                                                    if(policyDropdownValues.size == 1){
                                                        NavUtil.goBack(myContext)
                                                    }
                                                }

                                            }

                                            override fun onNo() {
                                            }

                                        })
                                    (myContext as MainActivity).showHideProgress(false)
                                } else {
                                    // Code "200" with a non-"Success" status goes to
                                    // validateServiceFailure, and a null status_msg throws.
                                    Utility.validateServiceFailure(
                                        myContext,
                                        commonGenericRes!!.status_code.toString(),
                                        commonGenericRes!!.status_msg!!
                                    )
                                    (myContext as MainActivity).showHideProgress(false)
                                }
                            } else {
                                Utility.validateServiceErrors(
                                    myContext,
                                    commonGenericRes!!.status_code.toString(), commonGenericRes!!.status_msg!!
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                        // LOADING shows the progress indicator; ERROR only hides it and shows no
                        // message.
                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }
                        Status.ERROR -> {
                            (myContext as MainActivity).showHideProgress(false)
                        }
                        else -> {}
                    }
                })
        }else {
            // Shown when Utility reports no connection.
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
        }
    }

    // Runs the private flows of this screen by action id for unit tests
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null):Any{
        // Firebase is initialized before any flow runs.
        Firebase.initialize(myContext)
        TinyDB(myContext).getPolicyList()
        // Ticking the box fires the checkbox listener, which sets "REVIVE" and enables submit.
        binding.agreeCB.isChecked = true
        // Ids 1 to 5 run the spinner setup, detail fill, submit click, alert, and service plus
        // pre-validation; any other id does nothing.
        when (actionId) {
            1 -> {
                setSpinner()
            }
            2 -> {
                setItemValue("0324201873")
            }
            3->{
                binding.selectPolicy.setText("0324201873")
                onClick(binding.buttonRevivalSubmit)
            }
            4->{
                displayAlert("Alert","Success")
            }
            5->{
                extendRevivalPeriodService()
                binding.agreeCB.isChecked = false
                callPreValidationAPI("943865348753478","test")
            }
            else -> {}
        }
        // Always returns an empty string, whatever the action.
        return ""
    }


}
