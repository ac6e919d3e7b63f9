/*
 * Drives a screen where the customer picks a request type, either EIA activation or EIA policy
 * conversion, ticks eligible policies in a table and is then taken to a summary screen that
 * carries the request object built here. onActivityCreated reads stored policies from TinyDB. It
 * keeps active, distinct ones in policyDetailsList and those without an EI account number in
 * filteredList, starts the profile fetch and fills the request-type and IR-name dropdowns.
 * Choosing a type in setReqTypeItemValue first resets every conditional field, then shows the
 * activation or conversion fields. Both routes end in updatePageData, which needs
 * profileDetailsRes from proceedWithProfileSuccess and rebuilds the policy table. Submit stays
 * disabled until a row is selected; onClick validates, then builds EIAActivationReq directly or
 * checks the IR name and account number before building EIAPolicyConversionReq.
 */
package bajaj.customer.screens.eiaActivation.view.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.text.bold
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api_calls.PANAdhaarService

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentEiaActivationBinding
import bajaj.customer.screens.eiaActivation.view.adapter.EIAPoliciesListAdapter
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicator

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.PUserProfile
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.BankDetailsDashboard
import models.EIAPolicyConversionDetailsRes
import models.ListOfEIAPolicies
import models.MulLovObj
import models.MultipleLovResObj
import models.PolicyDetails

import pojo.EIAActivationReq
import pojo.EIADetails
import pojo.EIAPolicyConversionReq

import unnamed.ValidatePANRes

/**
 * Listens for clicks on the submit button and the select-all checkbox through onClick. The
 * DocCommunicator callback setStatus has an empty body, so document-upload status changes have no
 * effect on this screen.
 */
class EIAActivationFragment : Fragment(), View.OnClickListener, DocCommunicator {

    /**
     * Both context fields are assigned requireContext() in onCreateView. myFragInstance is cast to
     * MainActivity for the progress indicator, so the host activity must be a MainActivity or
     * those casts throw ClassCastException.
     */
    lateinit var myFragInstance:Context
    lateinit var mContext:Context
    private lateinit var eIAPoliciesListAdapter: EIAPoliciesListAdapter
    /**
     * Stays null until proceedWithProfileSuccess receives a response whose status equals "Success"
     * ignoring case. eiaActivationFlow, eiaPolicyConversionFlow, updatePageData and checkElseCond
     * dereference it with !!, so the profile must have arrived before a request type is handled.
     */
    private var profileDetailsRes: ProfileDetailsRes? = null
    /**
     * Every edit of etPANumber clears this flag. updatePageData sets it to true when the profile
     * already holds a PAN. checkElseCond refuses to pass the PAN step while the flag is false.
     */
    var mIsPanVerified = false
    /**
     * These two flags become true only when the profile's mobile number or email is non-empty.
     * Choosing activation shows the confirmation dialog only when both flags are true; otherwise
     * it shows the missing-contact dialog.
     */
    private var primaryMobNumVerified = false
    private var primaryEmailVerified = false
    /**
     * Created in addTextChangeListener and attached to etPANumber. updatePageData detaches it
     * around programmatic setText calls, so it must be initialised before updatePageData runs.
     */
    private lateinit var textWatcher: TextWatcher
    lateinit var binding: FragmentEiaActivationBinding
    /**
     * Holds the rows backing the policy table adapter. updateTableData clears and refills it, and
     * itemClicked replaces or unselects entries in place before notifying the adapter.
     */
    private val dcListData: ArrayList<ListOfEIAPolicies> = ArrayList()
    private var getEiaConversionRes : EIAPolicyConversionDetailsRes? = null
    /**
     * Holds the text of the chosen request type, empty until the user picks one. It is compared
     * with string resources to choose between the activation and conversion paths.
     */
    private var requestType = ""
    /**
     * Set only by seIRItemValue from the IR-name dropdown. An empty value means nothing has been
     * chosen, and both isValidIRName and isValidIRNameAndAccNo reject it.
     */
    private var irNameSelected = ""
    private var primaryMobNum =""
    private var primaryEmail =""
    /**
     * Policies from policyDetailsList whose ei_account_number is null or blank.
     * setReqTypeItemValue rebuilds it on each selection, and updateTableData turns it into table
     * rows.
     */
    private var filteredList:ArrayList<PolicyDetails> = arrayListOf()
    /**
     * Filled once in onActivityCreated with the active, de-duplicated policies. It is the source
     * that filteredList is re-derived from whenever the request type changes.
     */
    private var policyDetailsList:ArrayList<PolicyDetails> = arrayListOf()
    var validatePANRes: ValidatePANRes? = null

    companion object {
        fun newInstance(): EIAActivationFragment {
            return EIAActivationFragment()
        }
    }
    /**
     * Inflates the view binding and captures the context into both context fields here, so they
     * already exist when onActivityCreated and the dialogs use them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEiaActivationBinding.inflate(inflater, container, false)
        myFragInstance = requireContext()
        mContext = requireContext()
        return binding.root
    }

    /**
     * The order of steps matters. The policy lists must exist before setSpinner decides whether to
     * offer activation. The text watcher must be built by addTextChangeListener before it is
     * attached to etPANumber. loadingTimeFlow runs last to hide every conditional field.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.cvForInfoTooltip.visibility = View.VISIBLE

        // Submit starts disabled and is enabled only by itemClicked or doNextAction once the
        // adapter reports at least one selected row.
        val submitBtnEnable = requireView().findViewById(R.id.btnSubmit) as androidx.appcompat.widget.AppCompatButton //R.id.btnSubmit
        Utility.makeButtonDisable(submitBtnEnable)

        binding.btnSubmit.setOnClickListener(this)
        binding.selectAllCbPolicy.setOnClickListener(this)

        // Select all is not offered when OPUS/NGIN customers request EIA activation
        if((AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER ||
                    (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER )||
                    (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER)) &&
            requestType == resources.getString(R.string.eia_activation_text)){
            binding.selectAllCbPolicy.visibility = View.INVISIBLE
        } else binding.selectAllCbPolicy.visibility = View.VISIBLE

        // The stored policy list is cast to ArrayList; an empty store gives empty lists, and both
        // dropdowns are still set up.
        val db = TinyDB(mContext)
        val policyDetails = db.getPolicyList() as ArrayList<PolicyDetails>
        // Extract Unique policy numbers
        val tmpDetailList = ArrayList<PolicyDetails>()

        // Keeps only policies whose lowercased status is in the active-status set. Duplicates by
        // policy_ref are dropped, keeping the first occurrence, and the comparison is
        // case-sensitive. Example: two entries with ref "P1" give one. A policy with a null
        // policy_status is skipped, and later policies are still considered.
        try {
            val policyStatus = Utility.getActivePolicyStatus(mContext)
            policyDetails.forEach {
                val lastRes = it.policy_status?.lowercase(Locale.getDefault())
                if (lastRes != null && policyStatus.contains(lastRes)) {
                    if (tmpDetailList.filter { details -> details.policy_ref.equals(it.policy_ref,false)}.isEmpty())
                        tmpDetailList.add(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        policyDetailsList.addAll(tmpDetailList)
        Log.d("policyDetailsList:", policyDetailsList.toString())
        // Setting Eligible Policies
        for(lasPolicy in policyDetailsList){
            if(lasPolicy.ei_account_number.isNullOrBlank())
                filteredList.add(lasPolicy)

        }
        Log.d("filteredList:",filteredList.toString())
        Log.d("filteredList size:", filteredList.size.toString())

        // The fetch runs asynchronously, so this call returns before proceedWithProfileSuccess
        // runs. profileDetailsRes can therefore still be null when the user first opens the
        // dropdown.
        getProfileDetails()

        // Activation is offered only when at least one policy lacks an EI account number and no
        // EIA account number is stored globally. Example: two eligible policies but a non-blank
        // EIA_ACCOUNT_NO drops the activation option.
        if (filteredList.isNotEmpty() && AppConstants.Constants.EIA_ACCOUNT_NO.isBlank()) {
            //Offering the EIA activation option as well
            setSpinner(true)
        } else {
            //Leaving out the EIA activation option
            setSpinner(false)
        }

        removeAllStars()

        // Must run before the next line, because textWatcher is lateinit and is created inside
        // this call.
        addTextChangeListener()

        binding.etPANumber.addTextChangedListener(textWatcher)

        loadingTimeFlow()
    }

    /**
     * Builds the PAN watcher and attaches TextValidator listeners to the account, EIA number and
     * IR fields. For a PAN, any edit clears verification. Exactly ten characters that pass
     * Utility.isValidPan start callPANVerify, ten failing characters set a format error, and any
     * other length shows the not-verified icon. Example: typing the ninth character shows the
     * icon, and the tenth triggers verification.
     */
    private fun addTextChangeListener() {
        textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clears the icon on every change; afterTextChanged then sets the icon again for
                // empty or partial input.
                mIsPanVerified = false
                binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {
                mIsPanVerified = false
                if (TextUtils.isEmpty(binding.etPANumber.text)) {
                    mIsPanVerified = false
                    binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.not_verified,
                        0
                    )
                    binding.eiaDescription.visibility = View.VISIBLE
                } else if (binding.etPANumber.text?.length == 10) {
                    if (!Utility.isValidPan(binding.etPANumber.text.toString())) {
                        binding.etPANumber.error = getString(R.string.error_invalid_pan_format)
                        // Returns without calling the verification service, so mIsPanVerified
                        // stays false and checkElseCond rejects submission.
                        return
                    }
                    callPANVerify(binding.etPANumber.text.toString())
                } else {
                    mIsPanVerified = false
                    binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.not_verified,
                        0
                    )
                    binding.eiaDescription.visibility = View.VISIBLE
                }
            }
        }

        // Both account-number fields get maxLength 13, the same length that isValidIRNameAndAccNo
        // requires before it reads the account prefix.
        binding.etEIANumber.addTextChangedListener(TextValidator(binding.tilEIANumber, maxLength = 13))
        binding.etEIAccountNum.addTextChangedListener(TextValidator(binding.tilEIAccountNum, maxLength = 13))
        binding.selectIRName.addTextChangedListener(TextValidator(binding.frmIRName))
        binding.etIRName.addTextChangedListener(TextValidator(binding.tilIRName))
    }

    /**
     * Fills the request-type dropdown from a string array. When displayEIAOption is false, it
     * copies every entry except the activation label. It then chooses the tooltip text from the
     * size of the resulting list and wires the IR-name dropdown.
     */
    private fun setSpinner(displayEIAOption: Boolean) {
        val typeOfRequest = resources.getStringArray(R.array.eia_request_type).toList()
        var updatedReq: ArrayList<String> = ArrayList()

        if (displayEIAOption) {
            // When activation is offered, the whole resource list is used unchanged.
            updatedReq = typeOfRequest as ArrayList<String>
        } else {
            for(item in typeOfRequest) {
                if (item.toString() !=
                    getString(R.string.eia_activation_text)
                ) {
                    updatedReq.add(item)
                }
            }
        }

        // The tooltip length is decided by the shown list, updatedReq. Dropping the activation
        // option above therefore switches to the short tooltip.
        if (updatedReq.isNotEmpty() && updatedReq.size == 1)
            constructToolTipMessage(false)
        else
            constructToolTipMessage(true)

        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, updatedReq.toList())
        binding.etTypeOfRequest.setAdapter(adapter)
        // A choice hides the tooltip card and hands the text to setReqTypeItemValue, which resets
        // and re-lays the form.
        binding.etTypeOfRequest.setOnItemClickListener { parent, view, position, id ->
            val selectedItem= parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            binding.cvForInfoTooltip.visibility = View.GONE
            setReqTypeItemValue(selectedItem)
        }

        // Ir Name Drop Down
        val irName = resources.getStringArray(R.array.ir_name_list);
        val irNameAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, irName.toList())
        binding.selectIRName.setAdapter(irNameAdapter)
        // The IR-name selection is only stored by seIRItemValue; it is checked later in
        // isValidIRName and isValidIRNameAndAccNo.
        binding.selectIRName.setOnItemClickListener { parent, view, position, id ->
            val selectedItem= parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            seIRItemValue(selectedItem)
        }
    }

    /**
     * Builds the tooltip as a spannable. The full form holds a bold activation label with its
     * text, a bold conversion label with its text and a closing note, each separated by blank
     * lines. The short form holds only the bold conversion label and a one-line message.
     */
    private fun constructToolTipMessage(isFullMsg: Boolean? = false) {
        val builder = SpannableStringBuilder()
        if(isFullMsg!!) {
            // SPAN_EXCLUSIVE_EXCLUSIVE limits the bold style to the appended label, so the message
            // text that follows stays regular.
            builder.append(getString(R.string.eia_activation_text) + "- ", StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(resources.getString(R.string.eia_activation_tooltip_msg))
            builder.append("\n\n")

            builder.append(getString(R.string.eia_policy_conversion) + "- ", StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(resources.getString(R.string.eia_policy_conversion_tooltip_msg))
            builder.append("\n\n")
            builder.append(getString(R.string.eia_policy_conversion_tooltip_note))
        } else{
            builder.append(getString(R.string.eia_policy_conversion) + "- ", StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(resources.getString(R.string.eia_policy_conversion_tooltip_msg_one))
        }

        binding.tvToolTipDetails.setText(builder)
    }

    /**
     * Handles a request-type choice in a fixed order. It stores the type and resets the fields and
     * the submit button through loadingTimeFlow, sets select-all visibility, rebuilds
     * filteredList, and then opens the matching path. Any other choice leaves filteredList empty.
     */
    private fun setReqTypeItemValue(selectedItem: String) {
        requestType = selectedItem
        loadingTimeFlow()

        // Select all is not offered when OPUS/NGIN customers request EIA activation
        if((AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER ||
                    (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER )||
                    (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER)) &&
            requestType == resources.getString(R.string.eia_activation_text)){
            binding.selectAllCbPolicy.visibility = View.INVISIBLE
        } else binding.selectAllCbPolicy.visibility = View.VISIBLE

        // The list is cleared first so that repeated selections do not add the same policies
        // again.
        filteredList.clear()
        if(resources.getString(R.string.eia_activation_text) == selectedItem) {
            for(lasPolicy in policyDetailsList){
                if(lasPolicy.ei_account_number.isNullOrBlank())
                    filteredList.add(lasPolicy)
            }
        } else if(resources.getString(R.string.eia_policy_conversion) == selectedItem){
            for(lasPolicy in policyDetailsList){
                if(lasPolicy.ei_account_number.isNullOrBlank())
                    filteredList.add(lasPolicy)
            }
        }

        // Exceptions are only logged. If the profile has not arrived yet, eiaPolicyConversionFlow
        // fails on its !! dereference and the form stays in the reset layout.
        try {
            if (selectedItem == resources.getString(R.string.eia_activation_text)) {
                if (primaryMobNumVerified && primaryEmailVerified) {
                    eiaAlert(false)
                } else {
                    eiaAlert(true)
                }
            } else if (selectedItem == resources.getString(R.string.eia_policy_conversion)) {
                // Conversion opens its fields at once, with no contact-confirmation dialog.
                this.eiaPolicyConversionFlow()
            } else if (selectedItem == resources.getString(R.string.select_request_type)){
                loadingTimeFlow()
            }
        } catch (e: Exception) {
            Log.d("EIAActivationFragment", "EIAActivation Exception")
        }
    }

    private fun seIRItemValue(selectedItem: String) {
        binding.frmIRName.error = null
        binding.selectIRName.error = null
        irNameSelected = selectedItem
    }

    /**
     * Shows a non-cancelable dialog. With showInvalidAlert true, it states that the contact
     * details are missing: dialogUpdateButton only dismisses, while dialogContButton opens
     * ContactDetailsUpdateFragment. With false, it shows the stored mobile number and email in
     * bold black: dialogUpdateButton opens contact update, while dialogContButton resets the page
     * and opens the activation fields.
     */
    private fun eiaAlert(showInvalidAlert: Boolean) {
        val convertView = LayoutInflater.from(myFragInstance).inflate(R.layout.eia_alert_layout, null)
        val msg_tv = convertView.findViewById<TextView>(R.id.tv_eia_alert_msg)
        val update_btn = convertView.findViewById<TextView>(R.id.dialogUpdateButton)
        val cancel_btn = convertView.findViewById<TextView>(R.id.negative_button)

        if(showInvalidAlert) {
            msg_tv.setText(
                SpannableStringBuilder().append(
                    "You mobile number / email ID is not updated in our system. It is mandatory to register mobile number and email ID before proceeding with EIA request."
                ),
                TextView.BufferType.SPANNABLE
            )
            // The labels go on dialogUpdateButton and negative_button, while the second click
            // listener below is on dialogContButton.
            update_btn.text = getString(R.string.back)
            cancel_btn.text = getString(R.string.update_contact_text)
        } else {
            var mobNum = AppConstants.Constants.MOBILE_NO
            var emailID = AppConstants.Constants.EMAIL_ID

            msg_tv.setText(
                SpannableStringBuilder().
                append("All the EIA related communications will be sent to register mobile number ").
                bold { color(Color.rgb(0, 0, 0)) { append(mobNum) } }.
                append(" and email ID ").
                bold { color(Color.rgb(0, 0, 0)) { append(emailID) } }.
                append("\n\nClick ").
                bold { color(Color.rgb(0, 0, 0)) { append("'Continue'") } }.
                append(" to proceed or else click ").
                bold { color(Color.rgb(0, 0, 0)) { append("'Update'") } }.
                append(" to modify contact details.\n"),
                TextView.BufferType.SPANNABLE)

            update_btn.text = getString(R.string.update)
            cancel_btn.text = getString(R.string.continue_text)
        }

        var builder = AlertDialog.Builder(myFragInstance)
            .setView(convertView)

        // Non-cancelable, so the user must press one of the two buttons; back or an outside touch
        // does not dismiss it.
        builder.setCancelable(false)

        val alertDialog = builder.show()

        convertView.findViewById<AppCompatTextView>(R.id.dialogUpdateButton).setOnClickListener {
            alertDialog?.dismiss()
            if(!showInvalidAlert) {
                NavUtil.navWithBackStack(myFragInstance, ContactDetailsUpdateFragment(), resources.getString(R.string.contact_update))
            }
        }

        convertView.findViewById<AppCompatTextView>(R.id.dialogContButton).setOnClickListener {
            alertDialog?.dismiss()
            if(showInvalidAlert) {
                NavUtil.navWithBackStack(myFragInstance, ContactDetailsUpdateFragment(), resources.getString(R.string.contact_update))
            } else {
                // resetPageData runs first because it clears errors and, through updatePageData,
                // fills the PAN and rebuilds the table. eiaActivationFlow then sets the field
                // visibility on top of that state.
                resetPageData()
                eiaActivationFlow()
            }
        }
    }

    /**
     * Shown by proceedWithProfileSuccess when the profile has neither a PAN nor a mem_no. Update
     * stores the PAN-update transition marker and opens PANAadharUpdateFragment; the other button
     * returns to home.
     */
    private fun eiaAlertForPAN() {
        val convertView = LayoutInflater.from(myFragInstance).inflate(R.layout.eia_alert_layout, null)
        val msg_tv = convertView.findViewById<TextView>(R.id.tv_eia_alert_msg)
        val update_btn = convertView.findViewById<TextView>(R.id.dialogUpdateButton)
        val cancel_btn = convertView.findViewById<TextView>(R.id.negative_button)

        msg_tv.setText(
            SpannableStringBuilder().
            append(getString(R.string.eia_pan_alert_msg)),
            TextView.BufferType.SPANNABLE)
        update_btn.text = getString(R.string.update_pan_only)
        cancel_btn.text = getString(R.string.cancel)

        val builder = AlertDialog.Builder(myFragInstance).setView(convertView)
        builder.setCancelable(false)

        val alertDialog = builder.show()

        convertView.findViewById<AppCompatTextView>(R.id.dialogUpdateButton).setOnClickListener {
            alertDialog?.dismiss()
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.pan_update))
            NavUtil.navWithBackStack(myFragInstance, PANAadharUpdateFragment(), resources.getString(
                R.string.pan_aadhar_updation))
        }

        convertView.findViewById<AppCompatTextView>(R.id.dialogContButton).setOnClickListener {
            alertDialog?.dismiss()
            NavUtil.navToHome(myFragInstance)
        }
    }

    /**
     * removeSuffix strips one trailing asterisk from the label, if there is one.
     */
    private fun removeAllStars() {
        binding.tvPolicyStatus.text = resources.getString(R.string.policy_status).removeSuffix("*")
    }

    /**
     * Lays out the activation form. It hides both account-number fields and the IR dropdown, fills
     * the IR-name text with a fixed literal and shows the table. It then shows the editable PAN
     * field when the profile has no PAN, and the read-only field otherwise. In both branches
     * eiaDescription ends hidden.
     */
    private fun eiaActivationFlow() {

        requireView().findViewById<TextInputLayout>(R.id.tilEIAccountNum).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilEIANumber).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.frmIRName).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilIRName).visibility =
            View.VISIBLE
        requireView().findViewById<TextInputLayout>(R.id.tilPANumber).visibility =
            View.VISIBLE

        if (profileDetailsRes!!.user_profile_details!!.pan_no==null || profileDetailsRes!!.user_profile_details!!.pan_no!!.isEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.eiaDescription).visibility =
                View.VISIBLE
        }

        requireView().findViewById<CardView>(R.id.hzTable).visibility = View.VISIBLE
        requireView().findViewById<TextInputLayout>(R.id.tilPANumberRO).visibility = View.GONE
        // This text is what eiaActivationAction sends as ir_name, since the IR dropdown is hidden
        // on this path.
        requireView().findViewById<TextInputEditText>(R.id.etIRName).setText("CAMS")
        if (profileDetailsRes!!.user_profile_details!!.pan_no==null || profileDetailsRes!!.user_profile_details!!.pan_no!!.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilPANumber).visibility = View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.tilPANumberRO).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.eiaDescription).visibility = View.GONE
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilPANumber).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.tilPANumberRO).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.eiaDescription).visibility = View.GONE
        }
    }

    /**
     * Restores the base layout used at start-up and before every type change. It hides every
     * conditional input, the description and the policy table, and disables submit.
     */
    private fun loadingTimeFlow() {
        requireView().findViewById<TextInputLayout>(R.id.tilEIAccountNum).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilEIANumber).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.frmIRName).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilIRName).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilPANumber).visibility =
            View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.eiaDescription).visibility =
            View.GONE
        requireView().findViewById<CardView>(R.id.hzTable).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilPANumberRO).visibility = View.GONE
        binding.eiaDescription.visibility = View.GONE

        val submitBtnDisable = requireView().findViewById(R.id.btnSubmit) as androidx.appcompat.widget.AppCompatButton
        Utility.makeButtonDisable(submitBtnDisable)
    }

    /**
     * Lays out the conversion form. A blank stored EIA account number shows the editable account
     * field; otherwise the number is prefilled into etEIANumber. A stored IR value is shown as
     * text, with the "CIRL" literal replaced by "CDSL"; with no value, the dropdown is shown
     * instead. It then picks the PAN field from the profile and rebuilds the table through
     * updatePageData.
     */
    private fun eiaPolicyConversionFlow() {

        if (AppConstants.Constants.EIA_ACCOUNT_NO.isBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.tilEIAccountNum).visibility =
                View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.tilEIANumber).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilEIAccountNum).visibility =
                View.GONE
            requireView().findViewById<TextInputLayout>(R.id.tilEIANumber).visibility =
                View.VISIBLE
            requireView().findViewById<TextInputEditText>(R.id.etEIANumber)
                .setText(AppConstants.Constants.EIA_ACCOUNT_NO)
        }

        if (!AppConstants.Constants.EIA_IR_NUM.isBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.frmIRName).visibility =
                View.GONE
            requireView().findViewById<TextInputLayout>(R.id.tilIRName).visibility =
                View.VISIBLE
            if(AppConstants.Constants.EIA_IR_NUM.equals("CIRL",true)){
                requireView().findViewById<TextInputEditText>(R.id.etIRName)
                    .setText("CDSL")
            }else{
                requireView().findViewById<TextInputEditText>(R.id.etIRName)
                    .setText(AppConstants.Constants.EIA_IR_NUM)
            }

        } else {
            requireView().findViewById<TextInputLayout>(R.id.frmIRName).visibility =
                View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.tilIRName).visibility =
                View.GONE
        }

        // These two fields are hidden here but set again by the PAN branch below, which decides
        // the final state.
        requireView().findViewById<TextInputLayout>(R.id.tilPANumber).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilPANumberRO).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.hzTable).visibility = View.VISIBLE

        // Select-all is unchecked because updatePageData rebuilds the table with every row
        // unselected.
        binding.selectAllCbPolicy.isChecked = false

        // Unlike the activation path, a missing profile PAN leaves eiaDescription visible here.
        if (profileDetailsRes!!.user_profile_details!!.pan_no==null || profileDetailsRes!!.user_profile_details!!.pan_no!!.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilPANumber).visibility = View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.tilPANumberRO).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.eiaDescription).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilPANumber).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.tilPANumberRO).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.eiaDescription).visibility = View.GONE
        }
        updatePageData()
    }

    /**
     * Adapter callback for a row toggle. If select-all was checked, it is unchecked and only this
     * row's state is kept. Otherwise, restricted customer types asking for activation may hold one
     * row: ticking B among rows A, B and C unselects A and C. Afterwards submit is enabled only if
     * the adapter reports a selection.
     */
    private fun itemClicked(
        itemClicked: ListOfEIAPolicies,
        info: String,
        checked: Boolean
    ) {
        try {
            // indexOf depends on equality of ListOfEIAPolicies. If the row is not found, the index
            // is -1, and the assignments that use it throw; the catch below logs this.
            val index: Int = dcListData.indexOf(itemClicked)

            if (requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked) {
                requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = false
                itemClicked.setSelected = checked
                dcListData[index] = itemClicked
                eIAPoliciesListAdapter.notifyDataSetChanged()
            } else {
                itemClicked.setSelected = checked
                if((AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER ||
                            (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER )||
                            (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER)) &&
                    requestType == resources.getString(R.string.eia_activation_text)){
                    if (dcListData.size == 1) {
                        dcListData[index] = itemClicked
                    } else {
                        // Rows are matched by policy_no, so every other row is forced to
                        // unselected and the tapped row keeps its new state.
                        for ((i, item) in dcListData.withIndex()) {
                            if (item.policy_no != itemClicked.policy_no) {
                                item.setSelected = false
                                dcListData[i] = item
                            }
                        }
                    }
                } else dcListData[index] = itemClicked

                eIAPoliciesListAdapter.notifyDataSetChanged()
            }

            if(eIAPoliciesListAdapter.getSelectedItems().size==0) {
                val submitBtnDisable = requireView().findViewById(R.id.btnSubmit) as androidx.appcompat.widget.AppCompatButton
                Utility.makeButtonDisable(submitBtnDisable)
            } else {
                val submitBtnEnable = requireView().findViewById(R.id.btnSubmit) as androidx.appcompat.widget.AppCompatButton
                Utility.makeButtonEnable(submitBtnEnable)
            }
        } catch (e: Exception) {
            Log.d("EIAActivationFragment", "EIAActivation Exception")
        }
    }

    /**
     * Select-all acts only when the table has rows. Submit stores requestType as the transition
     * marker before validating. Activation then goes straight to the summary, while conversion
     * runs the IR-name and account-number check, which navigates only when that check passes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selectAllCbPolicy ->{
                if(dcListData.isNotEmpty()){
                    doNextAction()
                }
            }
            R.id.btnSubmit ->{
                AppConstants.Constants.setFragmentOnTransition(requestType)
                if (isValid()) {
                    var eiaDetails = arrayListOf<EIADetails>()
                    // When nothing is selected, the list stays empty; isValid has already rejected
                    // that case with a toast.
                    if (eIAPoliciesListAdapter.getSelectedItems().size > 0) {
                        eiaDetails = selectedPolicyAction(eIAPoliciesListAdapter.getSelectedItems())
                    }
                    if (requestType == getString(R.string.eia_activation_text)) {
                        eiaActivationAction(eiaDetails)
                    } else if (requestType == getString(R.string.eia_policy_conversion)) {
                        this.isValidIRNameAndAccNo()
                    }
                }
            }
        }
    }

    /**
     * Handles a select-all tap. Restricted customer types asking for activation get the
     * single-selection alert and no rows change. Otherwise the adapter selects or clears every row
     * to match the checkbox, and submit is enabled only when at least one row ends up selected.
     */
    private fun doNextAction(){
        try {
            if((AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER ||
                        (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER )||
                        (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER)) &&
                requestType == resources.getString(R.string.eia_activation_text)){
                val displayMsg = getString(R.string.error_allowed_single_selection)
                displayEIAAlert(displayMsg)
            } else{
                if (requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked) {
                    eIAPoliciesListAdapter.selectAllItem(true)
                    eIAPoliciesListAdapter.notifyDataSetChanged()
                } else {
                    eIAPoliciesListAdapter.selectAllItem(false)
                    eIAPoliciesListAdapter.notifyDataSetChanged()
                }

                if(eIAPoliciesListAdapter.getSelectedItems().size==0) {
                    val submitBtnDisable = requireView().findViewById(R.id.btnSubmit) as androidx.appcompat.widget.AppCompatButton
                    Utility.makeButtonDisable(submitBtnDisable)
                } else {
                    val submitBtnEnable = requireView().findViewById(R.id.btnSubmit) as androidx.appcompat.widget.AppCompatButton
                    Utility.makeButtonEnable(submitBtnEnable)
                }
            }

        } catch (e: Exception) {
            Log.d("EIAActivationFragment", "EIAActivation Exception")
        }
    }

    /**
     * Builds EIAActivationReq from the IR-name text, the editable PAN, the chosen type and global
     * identifiers. It then stores the activation transition marker and opens SummaryFragment with
     * the request; no service call is made here.
     */
    private fun eiaActivationAction(eiaDetails: ArrayList<EIADetails>) {
        try {
            val eiaActivationReqObj = EIAActivationReq()
            eiaActivationReqObj.ir_name = requireView().findViewById<TextInputEditText>(R.id.etIRName).text.toString()
            eiaActivationReqObj.eia_details = eiaDetails
            eiaActivationReqObj.pan = requireView().findViewById<TextInputEditText>(R.id.etPANumber).text.toString()
            eiaActivationReqObj.type_of_request = requireView().findViewById<AutoCompleteTextView>(R.id.etTypeOfRequest).text.toString()
            eiaActivationReqObj.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            eiaActivationReqObj.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            eiaActivationReqObj.cp_id = AppConstants.Constants.CUSTOMER_ID
            eiaActivationReqObj.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.eia_activation_text))
            NavUtil.navWithBackStack(
                myFragInstance, SummaryFragment(
                    null, eiaActivationReqObj
                ), resources.getString(R.string.summary)
            )
        } catch (e: Exception) {
            Log.d("EIAActivationFragment", "EIAActivation Exception")
        }
    }

    /**
     * Maps selected rows to EIADetails. A role_type equal to "N", ignoring case, becomes "Policy
     * Holder", and anything else, null included, becomes "Insured Person". Rows built by
     * updateTableData carry an assignee_flag that matched "N", so they all map to "Policy Holder".
     */
    private fun selectedPolicyAction(selectedPolicies: ArrayList<ListOfEIAPolicies>): ArrayList<EIADetails> {

        val eiaDetails = arrayListOf<EIADetails>()
        try {
            for (item in selectedPolicies) {
                val entry = EIADetails()
                entry.policy_no = item.policy_no
                entry.policy_status = item.policy_status
                entry.role_type = if (item.role_type.equals("N", true))
                    "Policy Holder" else "Insured Person"
                eiaDetails.add(entry)
            }
        } catch (e: Exception) {
            Log.d("EIAActivationFragment", "EIAActivation Exception")
        }

        return eiaDetails
    }

    /**
     * Runs only when the editable account field is shown. Empty input sets a field error, and a
     * length other than 13 shows an alert. Otherwise the three-digit prefix must pair with the
     * chosen IR name: 410, 500, 100 and 200 each accept one name literal, and any other prefix
     * shows the alert. If the field is hidden, the stored account is used and the summary opens
     * directly.
     */
    private fun isValidIRNameAndAccNo() {
        if (binding.tilEIAccountNum.visibility==View.VISIBLE) {
            if (binding.etEIAccountNum.text.toString() == "" || (binding.etEIAccountNum.text.toString().length != 13)) {
                if (binding.etEIAccountNum.text.toString() == "") {
                    binding.tilEIAccountNum.error = getString(R.string.the_field_cannot_be_empty)
                } else {
                    val msg =
                        getString(R.string.please_enter) + " " + getString(R.string.correct_ei_account_number_and_ir_name)
                    displayEIAAlert(msg)
                }
            } else {
                // The first three digits of the account number identify the IR
                val irNumber = binding.etEIAccountNum.text.toString().take(3).toInt()

                // The prefix is parsed before this check, but with no IR name chosen only the
                // dropdown error is shown.
                if (irNameSelected != "") {

                    if (irNumber == 410 && irNameSelected != "KARVY") {
                        val msg =
                            getString(R.string.please_enter) + " " + getString(R.string.correct_ei_account_number_and_ir_name)
                        displayEIAAlert(msg)
                    } else if (irNumber == 410 && irNameSelected == "KARVY") {
                        this.callEIAConversionSummary()
                    } else if (irNumber == 500 && irNameSelected != "CAMS") {
                        val msg =
                            getString(R.string.please_enter) + " " + getString(R.string.correct_ei_account_number_and_ir_name)
                        displayEIAAlert(msg)
                    } else if (irNumber == 500 && irNameSelected == "CAMS") {
                        this.callEIAConversionSummary()
                    } else if (irNumber == 100 && irNameSelected != "NSDL") {
                        val msg =
                            getString(R.string.please_enter) + " " + getString(R.string.correct_ei_account_number_and_ir_name)
                        displayEIAAlert(msg)
                    } else if (irNumber == 100 && irNameSelected == "NSDL") {
                        this.callEIAConversionSummary()
                    } else if (irNumber == 200 && irNameSelected != "CDSL") {
                        val msg =
                            getString(R.string.please_enter) + " " + getString(R.string.correct_ei_account_number_and_ir_name)
                        displayEIAAlert(msg)
                    } else if (irNumber == 200 && irNameSelected == "CDSL") {
                        this.callEIAConversionSummary()
                    } else {
                        val msg =
                            getString(R.string.please_enter) + " " + getString(R.string.correct_ei_account_number_and_ir_name)
                        displayEIAAlert(msg)
                    }
                } else {
                    binding.frmIRName.error = getString(R.string.please_select) + " the value."
                    binding.selectIRName.requestFocus()
                }
            }
        } else {
            this.callEIAConversionSummary()
        }
    }

    /**
     * Builds EIAPolicyConversionReq from whichever inputs are visible: the IR dropdown text or the
     * IR-name field, the editable account number or the prefilled EIA number. The read-only PAN is
     * used when it is non-empty, and the editable PAN otherwise. It then stores the conversion
     * transition marker and opens SummaryFragment.
     */
    private fun callEIAConversionSummary() {
        val eiaDetails = arrayListOf<EIADetails>()
        // The role mapping is the same as in selectedPolicyAction.
        if (eIAPoliciesListAdapter.getSelectedItems().size>0) {
            for (item in eIAPoliciesListAdapter.getSelectedItems()) {
                val entry = EIADetails()
                entry.policy_no = item.policy_no
                entry.policy_status = item.policy_status
                entry.role_type = if (item.role_type.equals("N", true))
                    "Policy Holder" else "Insured Person"
                eiaDetails.add(entry)
            }
        }
        val eiaPolicyConversionReqObj = EIAPolicyConversionReq()

        if (requireView().findViewById<TextInputLayout>(R.id.frmIRName).visibility == View.VISIBLE) {
            eiaPolicyConversionReqObj.ir_name =
                requireView().findViewById<AutoCompleteTextView>(R.id.selectIRName).text.toString()
        } else {
            eiaPolicyConversionReqObj.ir_name = requireView().findViewById<TextInputEditText>(R.id.etIRName).text.toString()
        }

        if (requireView().findViewById<TextInputLayout>(R.id.tilEIAccountNum).visibility == View.VISIBLE) {
            eiaPolicyConversionReqObj.eia_account_no =
                requireView().findViewById<TextInputEditText>(R.id.etEIAccountNum).text.toString()
        } else {
            eiaPolicyConversionReqObj.eia_account_no = requireView().findViewById<TextInputEditText>(R.id.etEIANumber).text.toString()
        }

        if (requireView().findViewById<TextInputEditText>(R.id.etPANumberRO).text.toString().isEmpty()) {
            eiaPolicyConversionReqObj.pan = requireView().findViewById<TextInputEditText>(R.id.etPANumber).text.toString()
        } else {
            eiaPolicyConversionReqObj.pan = requireView().findViewById<TextInputEditText>(R.id.etPANumberRO).text.toString()
        }

        eiaPolicyConversionReqObj.eia_details = eiaDetails
        eiaPolicyConversionReqObj.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        eiaPolicyConversionReqObj.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        eiaPolicyConversionReqObj.cp_id = AppConstants.Constants.CUSTOMER_ID
        eiaPolicyConversionReqObj.type_of_request = requireView().findViewById<AutoCompleteTextView>(R.id.etTypeOfRequest).text.toString()
        eiaPolicyConversionReqObj.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        AppConstants.Constants.setFragmentOnTransition(getString(R.string.eia_policy_conversion))
        NavUtil.navWithBackStack(
            myFragInstance, SummaryFragment(
                null, eiaPolicyConversionReqObj
            ), resources.getString(R.string.summary)
        )
    }

    /**
     * Applies only while the IR dropdown is visible. It fails, with an error and focus on the
     * dropdown, when the stored choice is empty or equals the placeholder label; a hidden dropdown
     * always passes.
     */
    private fun isValidIRName(): Boolean {
        if (binding.frmIRName.visibility == View.VISIBLE) {
            if (irNameSelected == "") {
                binding.frmIRName.error = getString(R.string.please_select) + " the value."
                binding.selectIRName.requestFocus()
                return false
            } else if (irNameSelected == getString(R.string.please_select)) {
                binding.frmIRName.error = getString(R.string.please_select) + " the value."
                binding.selectIRName.requestFocus()
                return false
            }
        }

        return true
    }

    /**
     * Clears earlier errors and requires at least one selected row, showing a toast otherwise.
     * With no request type chosen, it marks the type field and returns true without running
     * checkElseCond. In that case onClick matches neither request type and nothing is submitted.
     */
    private fun isValid(): Boolean {
        binding.tilEIAccountNum.error = null
        binding.tilPANumber.error = null
        binding.frmIRName.error = null

        if (eIAPoliciesListAdapter.getSelectedItems().size==0) {
            Toast.makeText(myFragInstance, getString(R.string.please_select)+" "+getString(R.string.policy_number)+" "+getString(R.string.from_table_list_to_continue), Toast.LENGTH_LONG).show()
            return false
        }

        if (requestType == "" || requestType == resources.getString(R.string.select_request_type)) {
            binding.frmRequestType.error = getString(R.string.please_select) + " the value."
            binding.etTypeOfRequest.requestFocus()
            return true
        }else {
            return this.checkElseCond()
        }
    }

    /**
     * Activation always needs a ten-character, verified PAN. If the profile has no PAN, conversion
     * needs the same PAN check, and other types need a valid IR name. If the profile has a PAN,
     * only the IR-name check applies. Exceptions, such as a null profile, are logged, and the
     * method then returns true.
     */
    private fun checkElseCond(): Boolean {
        try {
            if (requestType == resources.getString(R.string.eia_activation_text)) {
                if (TextUtils.isEmpty(binding.etPANumber.text) || binding.etPANumber.text?.length != 10 || !mIsPanVerified) {
                    mIsPanVerified = false
                    binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.not_verified,
                        0
                    )
                    binding.eiaDescription.visibility = View.VISIBLE
                    return false
                }
            } else if (profileDetailsRes!!.user_profile_details!!.pan_no==null || profileDetailsRes!!.user_profile_details!!.pan_no!!.isEmpty()) {
                if (requestType == resources.getString(R.string.eia_policy_conversion)) {
                    if (TextUtils.isEmpty(binding.etPANumber.text) || binding.etPANumber.text?.length != 10 || !mIsPanVerified) {
                        mIsPanVerified = false
                        binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.not_verified,
                            0
                        )
                        binding.eiaDescription.visibility = View.VISIBLE
                        return false
                    }
                } else if (!isValidIRName()) {
                    return false
                }
            } else if (!isValidIRName()) {
                return false
            }
        } catch (e: Exception) {
            Log.d("EIAActivationFragment", "EIAActivation Exception")
        }
        return true
    }

    /**
     * Stops early with a toast only when the fragment is attached and there is no network.
     * Otherwise it builds the request from global identifiers, shows progress and runs
     * fetchProfileDetails on the IO dispatcher inside a Main-scope coroutine. The progress
     * indicator is hidden here only when an exception is thrown.
     */
    private fun getProfileDetails() {
        if (activity!=null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        val profileDetailService = ProfileDetailsService()
        val profileDetailsReqObj = ProfileDetailsReq()
        profileDetailsReqObj.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReqObj.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileDetailsReqObj.user_id = AppConstants.Constants.USER_ID
        profileDetailsReqObj.customer_id = AppConstants.Constants.CUSTOMER_ID
        (myFragInstance as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchProfileDetails(
                        profileDetailService,
                        profileDetailsReqObj
                    )
                }
            } catch (e: Exception) {
                (myFragInstance as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Handles the profile response. On a "Success" status, ignoring case, it stores the profile,
     * shows eiaAlertForPAN when both PAN and mem_no are blank, and marks mobile and email as
     * verified when they are non-empty. Any other status goes to Utility.validateServiceFailure
     * with the status code and message.
     */
    fun proceedWithProfileSuccess(profileServiceResponse: ProfileDetailsRes) {
        try {
            if ("Success".equals(profileServiceResponse.status.toString(), ignoreCase = true)) {
                profileDetailsRes = profileServiceResponse
                Log.d("Profile Resp: ", profileServiceResponse.toString())
                try {
                    if (profileDetailsRes!!.user_profile_details!!.pan_no.isNullOrBlank()) {
                        if (profileDetailsRes!!.user_profile_details!!.mem_no.isNullOrBlank())
                            eiaAlertForPAN()
                    }
                    // A null mobile_no throws here. The exception skips the email step too, so
                    // primaryEmailVerified stays false and activation then shows the
                    // missing-contact dialog.
                    if (profileDetailsRes!!.user_profile_details!!.mobile_no!!.isNotEmpty()) {
                        primaryMobNum =
                            profileDetailsRes!!.user_profile_details!!.mobile_no.toString()
                        primaryMobNumVerified = true
                    }
                    if (profileDetailsRes!!.user_profile_details!!.email_id!!.isNotEmpty()) {
                        primaryEmail =
                            profileDetailsRes!!.user_profile_details!!.email_id.toString()
                        primaryEmailVerified = true
                    }
                } catch (e: Exception) {
                    Log.d("EIAActivationFragment", "EIAActivation Exception")
                }
            } else {
                Utility.validateServiceFailure(
                    mContext,
                    profileServiceResponse.status_code.toString(),
                    profileServiceResponse.status_msg!!
                )
            }
        } catch (e: Exception) {
            Log.d("EIAActivationFragment", "EIAActivation Exception")
        }
    }

    /**
     * Syncs the form with the profile. A profile PAN sets the verified icon and flag; without one,
     * the icon and flag are cleared. It then fills both PAN fields, the account number and the IR
     * name, mapping the "CIRL" literal as eiaPolicyConversionFlow does, and rebuilds the table.
     */
    private fun updatePageData() {
        if (profileDetailsRes!!.user_profile_details!!.pan_no==null || profileDetailsRes!!.user_profile_details!!.pan_no!!.isEmpty()) {
            mIsPanVerified = false
            binding.eiaDescription.visibility = View.GONE
            binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            mIsPanVerified = true
            binding.eiaDescription.visibility = View.GONE
            binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_verified,
                0
            )
        }

        // The watcher is detached during setText, so filling the profile PAN does not clear
        // mIsPanVerified or start a new verification call.
        binding.etPANumber.removeTextChangedListener(textWatcher)
        binding.etPANumber.setText(profileDetailsRes!!.user_profile_details!!.pan_no)
        binding.etPANumber.addTextChangedListener(textWatcher)

        binding.etPANumberRO.setText(profileDetailsRes!!.user_profile_details!!.pan_no)
        binding.etEIAccountNum.setText(AppConstants.Constants.EIA_ACCOUNT_NO)
        if(AppConstants.Constants.EIA_IR_NUM.equals("CIRL",true)){
            binding.etIRName.setText("CDSL")
        }else{
            binding.etIRName.setText(AppConstants.Constants.EIA_IR_NUM)
        }
        updateTableData()
    }

    /**
     * Turns filteredList into table rows. Only entries whose assignee_flag equals "N", ignoring
     * case, are eligible; if none are, the no-eligible-policy alert is shown. Eligible rows whose
     * status equals "Active", ignoring case, are kept. Example: flags N, N, Y with statuses
     * Active, Lapsed, Active give one row.
     */
    private fun updateTableData() {
        val eligiblePolicyList = ArrayList<ListOfEIAPolicies>()
        dcListData.clear()

        for (item in filteredList) {
            if (item.assignee_flag.equals("N", true)) {
                val data = ListOfEIAPolicies()
                data.policy_no = item.policy_ref
                data.policy_status = item.policy_status
                data.role_type = item.assignee_flag
                data.setSelected = false
                eligiblePolicyList.add(data)
            }
        }

        if (eligiblePolicyList.isEmpty())
            Utility.noEligiblePolicyAlertAssignee(mContext, true)
        else {
            for (item in eligiblePolicyList) {
                if (item.policy_status.equals("Active", true)) {
                    dcListData.add(item)
                }
            }
        }

        // A new adapter is created on every rebuild and wired to itemClicked, so selection state
        // from an earlier table is discarded.
        eIAPoliciesListAdapter = EIAPoliciesListAdapter(
            dcListData
        ) { policy, info, checked -> itemClicked(policy, info, checked) }
        binding.rvEIAPoliciesList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvEIAPoliciesList.adapter = eIAPoliciesListAdapter

       eIAPoliciesListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows progress and launches verifyPan on the Main dispatcher; panNo is dereferenced with !!,
     * so a null argument throws inside the coroutine.
     */
    private fun callPANVerify(panNo: String?) {
        myFragInstance.let { (it as MainActivity).showHideProgress(true) }
        val panAdhaarService = PANAdhaarService()

        CoroutineScope(Dispatchers.Main).launch {
            verifyPan(panNo!!, panAdhaarService)
        }
    }

    /**
     * Shows a failure-style dialog with the given message and a single OK button, handled by
     * EIAAlertOptionListener.
     */
    private fun displayEIAAlert(msgToDisplay: String) {
        val utilityObj = DialogUtility()
        utilityObj.showFailureAlertDialog(
            myFragInstance,
            getString(R.string.alert), msgToDisplay, resources.getString(R.string.ok),
            EIAAlertOptionListener()
        )
    }

    /**
     * Clears the errors on both the layouts and the edit texts before updatePageData refills the
     * fields and rebuilds the table.
     */
    private fun resetPageData() {

        binding.tilEIAccountNum.error = null
        binding.etEIAccountNum.error = null
        binding.tilPANumber.error = null
        binding.etPANumber.error = null
        binding.frmIRName.error = null
        binding.selectIRName.error = null

        updatePageData()
    }

    // Unit Test Case Methods
    fun unitTestInitiation(actionId: Int, dataIfRequired:Any? = null): Any {

        // unitTestInitiation returns this empty string for every actionId. Before dispatching, it
        // seeds TinyDB with two policies under two keys, builds the table from them without the
        // no-eligible alert, and sets requestType to activation. It also marks contact details as
        // verified, installs a profile with a PAN and overwrites the global mobile number and
        // email.
        val responseData = ""

        val tinyDb = TinyDB(myFragInstance)
        val policyListTmp = ArrayList<PolicyDetails>()
        val bankDetails = ArrayList<BankDetailsDashboard>()
        val bankDetailsInfo = BankDetailsDashboard()
        bankDetailsInfo.policy_no = "123456789"
        bankDetailsInfo.account_no = "2752763412513612"
        bankDetailsInfo.account_status = "Active"
        bankDetailsInfo.account_holder_name = "Name Of Person"
        bankDetailsInfo.account_type = "Saving"
        bankDetailsInfo.bank_name = "XYZ Bank"
        bankDetailsInfo.bank_ifsc = "ICIC0023423"
        bankDetailsInfo.bank_ifsc = "ICIC0023423"
        bankDetailsInfo.branch_name = "Branch Name"
        bankDetailsInfo.branch_name = "Branch Name"
        bankDetails.add(bankDetailsInfo)
        policyListTmp.add(PolicyDetails(null,null,null,"N",null,bankDetails,null,null,null,
            null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,null,null,null,"Active",null,null,null,
            "123456789",null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,"Y"))
        policyListTmp.add(PolicyDetails(null,null,null,"N",null,bankDetails,null,null,null,
            "200236512436512",null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,null,null,null,"Active",null,null,null,
            "982345677",null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,"N"))

        tinyDb.setListOfObject(resources.getString(R.string.policyList), policyListTmp)
        tinyDb.setListOfObject(resources.getString(R.string.active_policy_list), policyListTmp)

        if(policyListTmp.isNotEmpty()) {
            // filteredList now refers to the same list object as policyListTmp rather than a copy.
            filteredList = policyListTmp
            policyListTmp.forEach {
            }
        }

        val multipleLovResObjArray = ArrayList<MultipleLovResObj>()
        val arrayOfLovObj:ArrayList<MulLovObj>? = arrayListOf()
        var lovtempData: MulLovObj? = null
        lovtempData = MulLovObj("Add New account",
            "Add New account")
        arrayOfLovObj?.add(lovtempData)
        lovtempData = MulLovObj("Delete account",
            "Delete account")
        arrayOfLovObj?.add(lovtempData)
        lovtempData = MulLovObj("Activate account",
            "Activate account")
        arrayOfLovObj?.add(lovtempData)

        var multipleLovResObjData = MultipleLovResObj(
            LovConstants.TYPE_REQUEST_DC,
            arrayOfLovObj)
        multipleLovResObjArray.add(multipleLovResObjData)

        multipleLovResObjArray.forEach {
            if((it.lovName!!) == LovConstants.TYPE_REQUEST_DC){
                it.lovData!!.forEach {
                }
            }
        }

        val eligiblePolicyList = ArrayList<ListOfEIAPolicies>()
        dcListData.clear()

        for (item in filteredList) {
            if (item.assignee_flag.equals("N", true)) {
                val data = ListOfEIAPolicies()
                data.policy_no = item.policy_ref
                data.policy_status = item.policy_status
                data.role_type = item.assignee_flag
                data.setSelected = false
                eligiblePolicyList.add(data)
            }
        }

        for (item in eligiblePolicyList) {
            if (item.policy_status.equals("Active", true)) {
                dcListData.add(item)
            }
        }

        eIAPoliciesListAdapter = EIAPoliciesListAdapter(dcListData
        ) { policy, info, checked -> itemClicked(policy, info, checked) }
        binding.rvEIAPoliciesList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvEIAPoliciesList.adapter = eIAPoliciesListAdapter

        eIAPoliciesListAdapter.notifyDataSetChanged()

        // This account text is eleven characters long, so the 13-character check in
        // isValidIRNameAndAccNo would reject it.
        binding.etEIAccountNum.setText("50023423432")

        requestType = resources.getString(R.string.eia_activation_text)
        primaryMobNumVerified = true
        primaryEmailVerified = true
        val profileRes = ProfileDetailsRes()
        profileRes.user_profile_details =  PUserProfile()
        profileRes.user_profile_details?.pan_no = "NDSLN2328N"
        profileDetailsRes = profileRes
        AppConstants.Constants.MOBILE_NO = "9999999988"
        AppConstants.Constants.EMAIL_ID = "user@mail.example"

        // Runs one path chosen by actionId. For example, 6 feeds isValidIRNameAndAccNo matching
        // and mismatching prefix and name pairs, then an unknown prefix, an empty name, empty text
        // and finally a hidden field, which goes straight to the summary.
        when (actionId) {
            1 -> {
                resetPageData()
            }
            2 -> {
                updatePageData()
            }
            3 -> {
                this.onClick(binding.btnSubmit)
                this.onClick(binding.selectAllCbPolicy)
            }
            // Calls itemClicked first with select-all checked, which unchecks it, and then with it
            // unchecked, toggling a row built here rather than one taken from dcListData.
            4 -> {
                requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = true
                itemClicked(ListOfEIAPolicies("123456789","Self","active",true),"",true)
                requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = false
                itemClicked(ListOfEIAPolicies("123456789","Self","active",true),"",false)

                requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = false
                itemClicked(ListOfEIAPolicies("123456789","Self","active",true),"",true)

                itemClicked(ListOfEIAPolicies("123456789","Self","inactive",true),"",false)
            }
            5 -> {
                setStatus(true, 122)
            }
            6 -> {

                binding.tilEIAccountNum.visibility = View.VISIBLE
                binding.etEIAccountNum.setText("5001234567891")
                irNameSelected = "CAMS"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("5001234567891")
                irNameSelected = "CAMS1"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("4101234567891")
                irNameSelected = "KARVY"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("4101234567891")
                irNameSelected = "KARVY1"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("1001234567891")
                irNameSelected = "NSDL"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("1001234567891")
                irNameSelected = "NSDL1"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("2001234567891")
                irNameSelected = "CDSL"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("2001234567891")
                irNameSelected = "CDSL1"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("2301234567891")
                irNameSelected = "TEST"
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("2001234567891")
                irNameSelected = ""
                isValidIRNameAndAccNo()
                binding.etEIAccountNum.setText("")
                isValidIRNameAndAccNo()
                binding.tilEIAccountNum.visibility = View.GONE
                isValidIRNameAndAccNo()
            }
            7 -> {
                this.callEIAConversionSummary()
            }
            8 -> {
                binding.frmIRName.visibility = View.VISIBLE
                irNameSelected = getString(R.string.please_select)
                isValidIRName()
                irNameSelected = ""
                isValidIRName()
            }
            9->{
                this.isValid()
            }
            10->{
                this.callPANVerify("ABCDD8989D")
            }
            11 -> {
                val msg =
                    getString(R.string.please_enter) + " " + getString(R.string.correct_ei_account_number_and_ir_name)
                displayEIAAlert(msg)
            }

            12-> {
                updateTableData()
            }

            13-> {
                constructToolTipMessage(true)
                constructToolTipMessage(false)
            }

            // policyDetailsList becomes the same object as filteredList. setReqTypeItemValue
            // clears filteredList first, so both lists end up empty and the table gets no rows.
            14 -> {
                policyDetailsList = filteredList
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
                setReqTypeItemValue(resources.getString(R.string.eia_policy_conversion))
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER
                setReqTypeItemValue(resources.getString(R.string.eia_activation_text))
            }
            15 -> {
                seIRItemValue("982345677")
            }
            16-> {
                eiaAlert(true)

                eiaAlert(false)
            }
            17->{
                eiaAlertForPAN()
            }
            18 ->{
                removeAllStars()
            }
            19->{
                profileDetailsRes = profileRes
                eiaActivationFlow()
            }
            20->{
                loadingTimeFlow()
            }
            21->{
                AppConstants.Constants.EIA_ACCOUNT_NO = "2001231265324"
                AppConstants.Constants.EIA_IR_NUM = "CAMS"
                profileDetailsRes = profileRes
                eiaPolicyConversionFlow()
            }
            // Each call reassigns textWatcher without attaching it to etPANumber, so the setText
            // calls fire the watcher attached earlier. Each call also adds another set of
            // TextValidator listeners.
            22->{
                addTextChangeListener()
                binding.etPANumber.setText("CPIYY3457D")
                addTextChangeListener()
                binding.etPANumber.setText("")
            }
            23->{
                val eiaDetails = arrayListOf<ListOfEIAPolicies>()
                eiaDetails.add(ListOfEIAPolicies("123456789","N","Active"))
                selectedPolicyAction(eiaDetails)
            }
            24->{

                val eiaDetails = arrayListOf<EIADetails>()
                eiaDetails.add(EIADetails("123456789","Active","N"))
                eiaActivationAction(eiaDetails)
            }

            25->{

                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER
                requestType = resources.getString(R.string.eia_activation_text)
                this.doNextAction()
                AppConstants.Constants.CUSTOMER_TYPE = "TEST"
                this.doNextAction()
            }
            // Sends the same response object twice, first with a success status and then with a
            // failure status, to reach both branches of proceedWithProfileSuccess.
            26->{

                var profileResponse = ProfileDetailsRes()
                profileResponse.status = "Success"
                var userProfile = PUserProfile()
                userProfile.pan_no = "CPIYY9898D"
                userProfile.mobile_no = "9898989898"
                userProfile.email_id = "test@mail.example"

                profileResponse.user_profile_details = userProfile
                proceedWithProfileSuccess(profileResponse)

                profileResponse.status = "Failure"
                proceedWithProfileSuccess(profileResponse)
            }
            // First runs checkElseCond with the current state, then with a profile whose PAN is
            // empty. The failing response is stored directly in profileDetailsRes, which bypasses
            // the status check.
            27->{
                checkElseCond()

                requestType = resources.getString(R.string.eia_activation_text)
                var profileResponse = ProfileDetailsRes()
                profileResponse.status = "Success"
                var userProfile = PUserProfile()
                userProfile.pan_no = ""
                userProfile.mobile_no = "9898989898"
                userProfile.email_id = "test@mail.example"

                profileResponse.user_profile_details = userProfile
                proceedWithProfileSuccess(profileResponse)

                profileResponse.status = "Failure"
                profileDetailsRes = profileResponse
                checkElseCond()
            }
        }
        return responseData
    }

    /**
     * DocCommunicator callback; the body is empty, so calls such as setStatus(true, 122) change
     * nothing.
     */
    override fun setStatus(isSuccess: Boolean, docNumber: Int) {
    }
}
