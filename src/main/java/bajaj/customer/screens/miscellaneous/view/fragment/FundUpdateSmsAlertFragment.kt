/*
 * Lets the customer change, or cancel, the fund update SMS alert frequency for a unit-linked
 * policy. onActivityCreated builds the list of active, distinct policies, fills the policy
 * dropdown with UL/ULIP references, starts the frequency-list fetch and wires the unsubscribe
 * checkbox. setItemValue shows the chosen policy and its current frequency, and setSpinner fills
 * the new-frequency dropdown with every fetched value except the current one. onClick checks the
 * form, builds the request and hands it to callFundProductList. The frequency list arrives
 * asynchronously, so setSpinner can run once with an empty lovList and again when getLovList
 * finishes.
 */
package bajaj.customer.screens.miscellaneous.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api_calls.FundUpdateSMSAlertService
import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundUpdateSmsAlertBinding
import bajaj.customer.screens.miscellaneous.viewmodel.FundUpdateSmsAlertViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FundUpdateSMSAlertRes
import models.LovResObj
import models.PolicyDetails
import pojo.FundUpdateSMSAlertReq

/**
 * The submit button uses this fragment as its click listener, so it is routed to onClick.
 * newInstance passes no arguments, and the policies come from TinyDB.
 */
class FundUpdateSmsAlertFragment : Fragment(), View.OnClickListener {
    companion object {
        fun newInstance() = FundUpdateSmsAlertFragment()
    }

    private lateinit var viewModel: FundUpdateSmsAlertViewModel
    /**
     * Assigned in onCreateView. Every later method reads views through it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentFundUpdateSmsAlertBinding

    /**
     * Holds the last response of the SMS alert service. It is written inside the IO block of
     * callFundProductList and read on the main thread right after.
     */
    internal var fundUpdateSMSAlertRes: FundUpdateSMSAlertRes? = null
    /**
     * Cast to MainActivity for the progress indicator and request headers, so the fragment must be
     * hosted by MainActivity.
     */
    internal lateinit var myContext: Context

    /**
     * Becomes true when setItemValue matches a policy or the user picks one from the dropdown.
     * onClick sends nothing while it is false.
     */
    private var policySelected = false
    /**
     * Holds the references of UL/ULIP policies only, in order of first appearance. These are the
     * dropdown's entries.
     */
    private val policyDropdownValues = ArrayList<String>()
    /**
     * Holds the active, distinct policies that setItemValue searches by reference, including ones
     * that are not UL/ULIP.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    /**
     * Holds the frequency values from the list-of-values service, in response order. Each
     * successful getLovList appends to it.
     */
    internal val lovList = ArrayList<String>()
    /**
     * Holds a copy of lovList without the current frequency. It backs the new-frequency adapter
     * and is cleared and refilled on every setSpinner call.
     */
    private val lovListUpdated = ArrayList<String>()

    internal var lovResObjList = ArrayList<LovResObj>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFundUpdateSmsAlertBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(FundUpdateSmsAlertViewModel::class.java)
        binding.btnSubmit.setOnClickListener(this)

        val tinyDB = TinyDB(myContext)
        // Reads the policies saved on the device. These are the only source of the dropdown.
        val tempPolicyList = tinyDB.getPolicyList()
        val policyList = ArrayList<PolicyDetails>()
        try {
            val validPolicies = Utility.getActivePolicyStatus(myContext)
            // Keeps only policies whose lowercased status is in the active list. Duplicates by
            // policy_ref are dropped, and the first occurrence wins. A policy with a null
            // policy_status is skipped.
            for (i in tempPolicyList) {
                val policyStatus = i.policy_status?.toLowerCase() ?: continue
                val isActive = validPolicies.contains(policyStatus)
                if (isActive) {
                    val findPolicies = policyList.filter{
                            // The comparison is case-sensitive, so refs "AB1" and "ab1" are both
                            // kept. Input A, B, A yields A, B.
                            it.policy_ref.equals(i.policy_ref, false)
                        }
                    if(findPolicies.isEmpty()) {
                        policyList.add(i)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception stops the loop, and policyList keeps whatever was added before it.
            e.printStackTrace()
        }
        // With no active policy, the details group is hidden and submit is disabled, so nothing
        // can be sent.
        if (policyList.isNotEmpty()) {
            allPolicies = policyList
            for (i in policyList) {
                // Only product type "UL" or "ULIP" can be chosen. policy_ref!! throws if such a
                // policy has no reference, and the exception propagates because this loop is
                // outside the try.
                if (i.product_type == "UL" || i.product_type == "ULIP") {
                    policyDropdownValues.add(i.policy_ref!!)
                }
            }
        } else {
            requireView().findViewById<Group>(R.id.groupToHide).visibility = View.GONE
            Utility.makeButtonDisable(binding.btnSubmit)
        }

        // This only launches a coroutine. setItemValue below runs before the frequencies arrive,
        // so its setSpinner call sees the lovList contents at that moment.
        getLovList()


        // When active policies exist but none is UL/ULIP, this block is skipped and the details
        // group and submit button keep their layout state.
        if (policyDropdownValues.size > 0) {
            val items = policyDropdownValues.toList()
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, items)
            // Passing false to setText shows the first reference without opening the filter popup.
            binding.spnPolicyNumber.setText(adapter.getItem(0), false)

            val selectedItem = adapter.getItem(0)!!
            // Preselects the first policy, which fills its details and sets policySelected through
            // the match.
            setItemValue(selectedItem)
            // With a single policy there is nothing to choose, so both the field and its wrapper
            // are disabled.
            if (policyDropdownValues.size == 1) {
                // Disable the policy selection spinner
                binding.frmPolicyNumber.isClickable = false
                binding.frmPolicyNumber.isEnabled = false
                binding.spnPolicyNumber.isClickable = false
                binding.spnPolicyNumber.isEnabled = false
            }

            binding.spnPolicyNumber.setAdapter(adapter)
            binding.spnPolicyNumber.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString() // Get the selected item
                Log.d("selectedItem policy",selectedItem)
                // Picking from the list marks a selection even before setItemValue confirms a
                // match.
                policySelected = true
                setItemValue(selectedItem) // Set the selected policy value
            }
        }

        // Checking the box switches to unsubscribe mode: it clears any error and the chosen new
        // frequency, dims the frequency field and enables submit. Unchecking disables submit until
        // setSpinner's item listener sees a new pick.
        binding.chkUnsubscribe.setOnCheckedChangeListener { _, isChecked ->
            binding.frmNewFrequency?.isEnabled = !isChecked
            if (isChecked) {
                binding.frmNewFrequency?.error = null
                binding.frmNewFrequency?.isErrorEnabled = false
                binding.frmNewFrequency?.alpha = 0.5f
                binding.spnNewFrequency.setText("", false)
                Utility.makeButtonEnable(binding.btnSubmit)
            } else {
                binding.frmNewFrequency?.alpha = 1.0f
                Utility.makeButtonDisable(binding.btnSubmit)
            }
        }
        // Watchers are attached last, after the preselection text above has been set.
        addTextWatchers()
    }

    /**
     * The please_select sentinel hides the details and disables submit. Any other value is
     * compared exactly with each stored reference, and because references were deduplicated, at
     * most one policy matches. A value with no match, such as "", changes nothing.
     */
    private fun setItemValue(selectedItem: String) {
        if (selectedItem == getString(R.string.please_select)) {
            requireView().findViewById<Group>(R.id.groupToHide).visibility = View.GONE
            Utility.makeButtonDisable(binding.btnSubmit)
            return
        } else {
            allPolicies.forEach {
                if (it.policy_ref == selectedItem) {
                    Log.d("policyNumSelected",selectedItem)
                    requireView().findViewById<Group>(R.id.groupToHide).visibility =
                        View.VISIBLE
                    Utility.makeButtonEnable(binding.btnSubmit)
                    policySelected = true
                    requireView().findViewById<AppCompatTextView>(R.id.tvPolicyNameVal).text =
                        it.product_name
                    requireView().findViewById<AppCompatTextView>(R.id.tvPremiumAmountVal).text =
                        resources.getString(R.string.rupees_symbol) + " " + it.premium + " " + it.frequency!!
                            .lowercase(Locale.ROOT)
                    binding.chkUnsubscribe.isEnabled = true
                    binding.chkUnsubscribe.alpha = 1.0f
                    // Setting false fires the checkbox listener only if the box was checked. In
                    // that case it disables submit and undoes the dimming.
                    binding.chkUnsubscribe.isChecked = false
                    // A present, non-empty current frequency makes unsubscribing possible and
                    // rebuilds the new-frequency list without it. Otherwise the checkbox is
                    // dimmed, "not available" is shown, setSpinner is not called, and submit stays
                    // enabled from the step above.
                    if (it.fundUpdatefrequency != "" && it.fundUpdatefrequency != null) {
                        binding.chkUnsubscribe.isEnabled = true
                        binding.chkUnsubscribe.alpha = 1.0f
                        binding.etCurrentFrequency.setText(
                            it.fundUpdatefrequency!!.trim()
                                .toString()
                        )
                        Log.d("frequency", it.fundUpdatefrequency.toString())
                        // The box was just cleared, so setSpinner also blanks the new frequency
                        // and disables submit until one is picked.
                        setSpinner(it.fundUpdatefrequency!!.trim().toString())
                    } else {
                        binding.chkUnsubscribe.isEnabled = false
                        binding.chkUnsubscribe.alpha = 0.5f
                        requireView().findViewById<TextInputEditText>(R.id.etCurrentFrequency).setText(
                            getString(R.string.not_available)
                        )
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                // Clearing both errors first means only this attempt's problems are shown.
                binding.frmNewFrequency.error = null
                binding.frmPolicyNumber.error = null
                if (policySelected) {
                    val request = FundUpdateSMSAlertReq()
                    request.cp_id = AppConstants.Constants.CUSTOMER_ID
                    // The policy number is read from the dropdown's visible text, not from
                    // allPolicies.
                    request.policy_no = binding.spnPolicyNumber.text.toString()

                    // The new frequency is copied only in change mode and only when one was
                    // picked.
                    if(!binding.chkUnsubscribe.isChecked) {
                        if(!TextUtils.isEmpty(binding.spnNewFrequency.text.toString())) {
                            request.subscription_type = binding.spnNewFrequency.text.toString()
                        }
                    }
                    
                    request.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                    request.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY

                    // Change mode has three outcomes. A frequency equal to the displayed current
                    // one shows an alert and returns without a request. A different one sends the
                    // request with unsubscribe set to the "no" string. An empty one is caught
                    // below.
                    if (!binding.chkUnsubscribe.isChecked) {
                        if (!TextUtils.isEmpty(binding.spnNewFrequency.text.toString())) {

                            if(binding.spnNewFrequency.text.toString() == binding.etCurrentFrequency.text.toString()) {
                                DialogUtility().showFailureAlertDialog(
                                    myContext,
                                    title = resources.getString(R.string.alert),
                                    desc = getString(R.string.current_frequency_of_sms_service_for_this_policy_is_same),
                                    buttonName = resources.getString(R.string.ok),
                                    onDialogOptionSelected = object : OnDialogOptionSelected {
                                        override fun onYes() {

                                        }

                                        override fun onNo() {
                                        }
                                    },
                                )
                                return
                            }else{
                                request.unsubscribe = getString(R.string.no)
                                callFundProductList(request)
                            }
                        }
                    }
                    // Unsubscribe mode overwrites subscription_type with the UNSUBSCRIBE constant
                    // and sends, whatever the new-frequency field holds.
                    if (binding.chkUnsubscribe.isChecked) {
                        request.subscription_type = AppConstants.Constants.UNSUBSCRIBE
                        request.unsubscribe = getString(R.string.yes)
                        callFundProductList(request)
                    } else if (!binding.chkUnsubscribe.isChecked) {
                        // An empty new frequency produces a "please select the new frequency"
                        // error and focus, and no request is sent.
                        if (TextUtils.isEmpty(binding.spnNewFrequency.text.toString())) {
                            binding.frmNewFrequency.error =
                                getString(R.string.please_select) + " the " + getString(R.string.new_frequency)
                            binding.spnNewFrequency.requestFocus()
                        }
                    }
                } else {
                    // A message built from the please_select and policy_number strings goes on the
                    // policy field, and nothing is sent.
                    binding.frmPolicyNumber.error =
                        getString(R.string.please_select) + " the " + getString(R.string.policy_number)
                    binding.frmPolicyNumber.requestFocus()
                }
            }
        }
    }
    /**
     * The current value is read from the etCurrentFrequency text, and the first list entry equal
     * to it after trimming is removed. With lovList [Monthly, Quarterly, Yearly] and the field
     * showing " Quarterly", the dropdown offers [Monthly, Yearly]. If nothing matches, for example
     * "not available", the full list is offered.
     */
    internal fun setSpinner(currentFrequency : String?) {
        // Create a copy of lovList
        lovListUpdated.clear()
        for (item in lovList) {
            lovListUpdated.add(item)
        }

        // Find the index of current frequency
        val currentFrequencyId = binding.etCurrentFrequency.text.toString()
        val currentFrequencyIndex = currentFrequencyId.trim().let { it ->
            lovListUpdated.indexOfFirst { it.trim() == currentFrequencyId.trim() }
        }

        // If current frequency found, remove it from the list
        if (currentFrequencyIndex >= 0) {
            lovListUpdated.removeAt(currentFrequencyIndex)
        }

        // Set the updated list to the spinner
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, lovListUpdated)
        binding.spnNewFrequency.setAdapter(adapter)
        // In change mode the previous pick is blanked, so the user must choose again from the
        // rebuilt list.
        if (binding.chkUnsubscribe.isChecked) {
            Utility.makeButtonEnable(binding.btnSubmit)
        } else {
            binding.spnNewFrequency.setText("", false)
            Utility.makeButtonDisable(binding.btnSubmit)
        }
            // Any pick enables submit. The value is checked later in onClick.
            binding.spnNewFrequency.setOnItemClickListener { _, _, _, _ ->
            Utility.makeButtonEnable(binding.btnSubmit)
        }
    }

    /**
     * Shows a success dialog with the server message. Its yes option goes to the home screen with
     * a refresh, and no does nothing.
     */
    internal fun displayAlert(msg: String) {
        DialogUtility().showSuccessAlertDialog(
            myContext,
            title = resources.getString(R.string.success),
            desc = msg,
            buttonName = resources.getString(R.string.ok),
            onDialogOptionSelected = object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {
                }
            },
        )
    }

    /**
     * Shows progress, calls the service on the IO dispatcher, then handles the result on Main. A
     * "200" code with status "Success" (both compared ignoring case) shows displayAlert. A "200"
     * code with another status goes to validateServiceFailure, and any other code goes to
     * validateServiceErrors. A null response or message makes !! throw, and the catch hides
     * progress and shows a toast.
     */
    private fun callFundProductList(request: FundUpdateSMSAlertReq) {
        (myContext as MainActivity).showHideProgress(true)
        val fundUpdateSMSAlertService = FundUpdateSMSAlertService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fundUpdateSMSAlertRes =
                        fundUpdateSMSAlertService.fundUpdateSMSAlertService(
                            request,
                            headers = (myContext as MainActivity).getAppHeaders()
                        )
                    // The result handling switches back to Main because it touches dialogs and the
                    // progress view.
                    withContext(Dispatchers.Main) {
                        if ("200".equals(fundUpdateSMSAlertRes!!.status_code.toString(), true)) {

                            if ("Success".equals(fundUpdateSMSAlertRes!!.status.toString(), true)) {
                                displayAlert(fundUpdateSMSAlertRes!!.status_msg!!)

                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    fundUpdateSMSAlertRes!!.status_code.toString(),
                                    fundUpdateSMSAlertRes!!.status_msg!!,
                                )
                            }

                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                fundUpdateSMSAlertRes!!.status_code.toString(),
                                fundUpdateSMSAlertRes!!.status_msg!!,
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.toast(myContext, e.message ?: "Unable to process your request, please retry after sometime.")
            }
        }
    }


    /**
     * Fetches the SMS_FREQUENCY list of values and appends each lovValue to lovList. If the list
     * is non-empty, it calls setSpinner so the new-frequency dropdown is filled, minus the current
     * frequency. Status handling, progress and the failure toast follow the same pattern as
     * callFundProductList.
     */
    private fun getLovList() {
        (myContext as MainActivity).showHideProgress(true)
        val service = LovService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val lovRes = withContext(Dispatchers.IO) {
                    service.callLOVDetailsService(
                        LovConstants.SMS_FREQUENCY,
                        headers = (myContext as MainActivity).getAppHeaders()
                    )
                }
                // lovValue!! throws for an entry without a value, and the catch then reports it
                // through a toast.
                withContext(Dispatchers.Main) {

                    if ("200".equals(lovRes!!.status_code.toString(), true)) {
                        if ("Success".equals(lovRes.status.toString(), true)) {
                            Log.d("lovRes:",lovRes.toString())
                                lovResObjList =
                                    lovRes.LovResObj as ArrayList<LovResObj>
                                for (lovResObj in lovResObjList) {
                                    lovList.add(lovResObj.lovValue!!)
                                }
                            if(lovList.size > 0) {
                                setSpinner(null)
                            }

                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                lovRes.status_code.toString(),
                                lovRes.status_msg!!
                            )
                        }

                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            lovRes.status_code.toString(),
                            lovRes.status_msg!!
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.toast(myContext, e.message ?: "Unable to process your request, please retry after sometime.")
            }
        }
    }




    /**
     * Each field gets its own TextValidator, built with the text-input layout that wraps that
     * field. Each call adds another set of watchers.
     */
    private fun addTextWatchers() {
        binding.spnPolicyNumber.addTextChangedListener(
            TextValidator(
                binding.frmPolicyNumber,
            ),
        )
        binding.etCurrentFrequency.addTextChangedListener(
            TextValidator(
                binding.tilCurrentFrequency,
            ),
        )
        binding.spnNewFrequency.addTextChangedListener(
            TextValidator(
                binding.frmNewFrequency,
            ),
        )
    }

    /**
     * Test hook that checks the unsubscribe box, runs the action for actionId and always returns
     * "". Ids outside 1 to 6 do nothing but check the box.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        Firebase.initialize(myContext)
        binding.chkUnsubscribe.isChecked = true
        when (actionId) {

            1 -> {  addTextWatchers()}
            2 -> {  getLovList() }
            3 -> {
                val request = FundUpdateSMSAlertReq()
                request.cp_id = "93032"
                request.policy_no = "0324201873"
                request.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                request.subscription_type = "A"
                request.unsubscribe = "N"
                callFundProductList(request)
            }
            4 -> {
                displayAlert(myContext.getString(R.string.dummy_text))
            }

            5 -> {

                policySelected = true
                // With the box checked, both clicks take the unsubscribe path and send a request.
                // Equal "new" texts in the two fields never reach the same-frequency alert,
                // because that check runs only when the box is unchecked.
                onClick(binding.btnSubmit)

                binding.chkUnsubscribe.isChecked = true
                binding.spnNewFrequency.setText("new")
                binding.etCurrentFrequency.setText("new")
                onClick(binding.btnSubmit)
            }
            6 -> {
                // The first call matches no policy and changes nothing. The second hits the
                // sentinel, hides the details and disables submit.
                setItemValue("")
                setItemValue(getString(R.string.please_select))
            }
        }

        return ""

    }
}
