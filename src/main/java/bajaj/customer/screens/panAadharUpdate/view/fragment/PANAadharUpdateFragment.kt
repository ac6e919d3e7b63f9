/*
 * Lets the user replace the PAN or Aadhaar number on their profile, from a screen with a
 * two-button toggle and one panel per document. onActivityCreated disables both submit buttons,
 * loads the profile, prefills the name and birth-date fields from TinyDB and attaches the text
 * watchers. After that, the watchers decide when a submit button is enabled. The toggle and
 * performAPISuccessAction open a panel and set screenMode, and screenMode controls which watcher
 * branches run and which fields go into the request. PAN submit sends a PANValidateReq, and
 * Aadhaar submit builds updateKYCReq and then opens SummaryFragment or a mismatch dialog. The
 * updateKYCReq instance is shared and is changed in place by every submission path, and
 * onActionCompleted receives the Aadhaar verification result.
 */
package bajaj.customer.screens.panAadharUpdate.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import api_calls.PANAdhaarService
import api_calls.UpdateKYCService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.PoliciesListAdapter
import bajaj.customer.screens.databinding.FragmentPanAadharUpdateBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.panAadharUpdate.model.AadharNamesModel
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility.ddMMYYYYFormat
import bajaj.customer.screens.utils.DatePickerDialogUtility.showDatePicker
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.FilterToDisableEmoji
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.Utility.Companion.getFormattedAadharNum
import bajaj.customer.screens.utils.Utility.Companion.hideSoftKeyBoard
import bajaj.customer.screens.utils.Utility.Companion.isValidAadhar
import bajaj.customer.screens.utils.Utility.Companion.isValidPan
import bajaj.customer.screens.utils.Utility.Companion.makeButtonDisable
import bajaj.customer.screens.utils.Utility.Companion.makeButtonEnable
import bajaj.customer.screens.utils.Utility.Companion.toast
import bajaj.customer.screens.utils.Utility.Companion.validateServiceErrors
import bajaj.customer.screens.utils.Utility.Companion.validateServiceFailure
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.PANValidateReq
import com.jetbrains.handson.mpp.mobile.models.PUserProfile
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pojo.UpdateKYCReq

import unnamed.GetPanDtl
import unnamed.ValidatePANRes

/**
 * The constructor flag is read with !! in performAPISuccessAction, so passing null throws there,
 * and the exception is caught as a generic error. When the flag is true, the profile response
 * decides which panel opens. When it is false, the shared Constants.fragmentOnTransition value
 * decides. The class is its own listener for clicks, toggle checks and CallBackHandler results.
 */
class PANAadharUpdateFragment(val isFromRecommended: Boolean? = false) : Fragment(), CallBackHandler,
    View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    //UI Variables.
    lateinit var binding: FragmentPanAadharUpdateBinding
    /**
     * Assigned in onCreateView and cast to MainActivity wherever progress is shown or hidden, so
     * the fragment must be hosted by MainActivity.
     */
    lateinit var myContext: Context
    lateinit var adapter: PoliciesListAdapter

    //Private variables
    private var isRetry: Boolean = false
    /**
     * Any edit of the new PAN sets this back to false. While it is false, a well-formed
     * 10-character PAN that differs from the existing one enables the PAN submit button.
     */
    var mIsPanVerified: Boolean = false
    /**
     * Set to true only when onActionCompleted receives true, and reset to false by every edit of
     * the new Aadhaar field.
     */
    private var mIsAadharVerified: Boolean = false
    /**
     * Passed to DialogUtility.panAadharAlert. The PAN paths set it to true and the Aadhaar path in
     * displayAlert sets it to false.
     */
    private var uploadScreen: Boolean = false
    private var validateAadhaarRes: ValidateAadhaarRes? = null
    /**
     * Read with !! in displayPANValidationAlert and in the PAN branch of displayAlert, so it must
     * be set before either method runs.
     */
    var validatePANRes: ValidatePANRes? = null
    /**
     * Holds the text of the pan_update or aadhar_update string resource and is compared as text.
     * It stays empty until setFocusPan or setFocusAadhaar runs, and while it is empty the watchers
     * skip their mode-specific checks.
     */
    private var screenMode: String = ""
    /**
     * One instance is reused across submissions. A branch that fills only the PAN fields or only
     * the Aadhaar fields leaves the values from an earlier branch in place, and unitTestInitiation
     * replaces the instance.
     */
    private var updateKYCReq: UpdateKYCReq = UpdateKYCReq()

    //Service variables
    val profileDetailsService = ProfileDetailsService()
    /**
     * Starts as an empty response. The text watchers and the two panel helpers read
     * user_profile_details from it to show the existing number and to reject an unchanged one.
     * Nothing in this class assigns a new object to it.
     */
    var profileServiceResponse: ProfileDetailsRes = ProfileDetailsRes()

    /**
     * Keeps the Aadhaar text from the previous watcher call. A shorter current text means a
     * deletion, and in that case no grouping space is inserted.
     */
    private var formattedAadharNo: String = ""
    /**
     * These four flags are copied unchanged into updateKYCReq by displayPANValidationAlert.
     */
    var cas_nsdl_pan_validation_status: String = ""
    var cas_name_matching_flag: String = ""
    var cas_dob_matching_flag: String = ""
    var cas_aadhar_seeding_flag: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot set to false because the fragment manager attaches the
        // returned root view itself.
        binding = FragmentPanAadharUpdateBinding.inflate(inflater, container, false)
        // Cached once here. Later calls use it for resources, dialogs and the MainActivity cast.
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both submit buttons start disabled, and only the text watchers or onActionCompleted
        // enable them.
        makeButtonDisable(binding.btnPanSubmit)
        makeButtonDisable(binding.btnAadhaarSubmit)
        // The profile request starts before the listeners are attached, and its response decides
        // which panel opens first.
        getProfileDetails()
        binding.btnPanSubmit.setOnClickListener(this)
        binding.btnAadhaarSubmit.setOnClickListener(this)
        binding.etPanDob.setOnClickListener(this)
        binding.etAadhaarDob.setOnClickListener(this)
        binding.tgPanAadhaar.addOnButtonCheckedListener(this)
        // Prefills both panels with the stored policyholder name and birth date. Each field goes
        // through toString, so a null field is written as the text null.
        val policyProfileData = TinyDB(myContext).getPolicyProfileData()
        if (policyProfileData != null) {
            requireView().findViewById<TextInputEditText>(R.id.etAadhaarFirstName)
                .setText(policyProfileData.first_name.toString().trim())
            requireView().findViewById<TextInputEditText>(R.id.etAadhaarMiddleName)
                .setText(policyProfileData.middle_name.toString().trim())
            requireView().findViewById<TextInputEditText>(R.id.etAadhaarLastName)
                .setText(policyProfileData.surname.toString().trim())
            requireView().findViewById<TextInputEditText>(R.id.etAadhaarDob)
                .setText(policyProfileData.dob.toString().trim())
            requireView().findViewById<TextInputEditText>(R.id.etPanFirstName)
                .setText(policyProfileData.first_name.toString().trim())
            requireView().findViewById<TextInputEditText>(R.id.etPanMiddleName)
                .setText(policyProfileData.middle_name.toString().trim())
            requireView().findViewById<TextInputEditText>(R.id.etPanLastName)
                .setText(policyProfileData.surname.toString().trim())
            requireView().findViewById<TextInputEditText>(R.id.etPanDob)
                .setText(policyProfileData.dob.toString().trim())
        }
        // Watchers are attached after the prefill, so the setText calls above do not trigger them.
        addTextWatchers()
    }

    override fun onClick(v: View?) {
        // Dispatches on the view id, and a null view matches no branch.
        when (v?.id) {
            R.id.btnPanSubmit -> {
                hideSoftKeyBoard(myContext, v)
                // Starts the asynchronous PAN check only when isValid passes, that is, when the
                // new PAN field is not blank.
                if (isValid()) {
                    callPANVerifyNewChanges()
                }
            }
            R.id.btnAadhaarSubmit -> {
                hideSoftKeyBoard(myContext, v)
                // When the new Aadhaar field is not blank, displayAlert builds the request and
                // either navigates or shows a dialog. The log line runs in both cases.
                if (isAadharValid()) {
                    displayAlert()
                }
                Log.d("TAG", "onClick: pna")
            }
            R.id.etPanDob -> {
                // Writes the picked date back into the field through ddMMYYYYFormat, and the
                // field's TextValidator then reacts to the change.
                showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        binding.etPanDob.setText(
                            ddMMYYYYFormat(year, monthOfYear, dayOfMonth)
                        )
                    }
                })
            }
            R.id.etAadhaarDob -> {
                showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        binding.etAadhaarDob.setText(
                            ddMMYYYYFormat(year, monthOfYear, dayOfMonth)
                        )
                    }
                })
            }
        }
    }

    //For display validation
    fun displayPANValidationAlert() {
        // Picks the PAN or Aadhaar mismatch text from screenMode. Only the non-OTC branch below
        // uses it, for the dialog.
        val errorMsg = if (screenMode == getString(R.string.pan_update)) getString(R.string.pan_matching_error) else getString(
            R.string.aadhar_matching_error)
        val policyList = TinyDB(myContext).getPolicyList()
        Gson()
        // The srType comparison with OTC is case-sensitive. An OTC result marks the request as
        // verified, sets auto_close to Yes and goes straight to the summary, and any other value
        // marks a mismatch and shows the dialog.
        if (this.validatePANRes!!.srType.equals("OTC")) {
            // PAN fields are copied into the request only in PAN mode. Otherwise the OTC request
            // carries whatever updateKYCReq already held.
            if (screenMode == getString(R.string.pan_update)) {
                uploadScreen = true
                updateKYCReq.apply {
                    pan = requireView().findViewById<TextInputEditText>(R.id.etNewPan)
                        .getText().toString().trim()
                    oldPan = requireView().findViewById<TextInputEditText>(R.id.etExistingPanAadhaar)
                        .getText().toString().trim()
                    pan_holder_first_name = requireView().findViewById<TextInputEditText>(R.id.etPanFirstName)
                        .getText().toString().trim()
                    pan_holder_middle_name = requireView().findViewById<TextInputEditText>(R.id.etPanMiddleName)
                        .getText().toString().trim()
                    pan_holder_last_name = requireView().findViewById<TextInputEditText>(R.id.etPanLastName)
                        .getText().toString().trim()
                    new_date_of_birth = requireView().findViewById<TextInputEditText>(R.id.etPanDob)
                        .getText().toString().trim()
                    policy_no = Constants.POLICY_FOR_APPLICATION
                    request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    // Each CAS value is qualified with the fragment reference because the apply
                    // block's receiver has properties with the same names.
                    cas_nsdl_pan_validation_status =
                        this@PANAadharUpdateFragment.cas_nsdl_pan_validation_status
                    cas_name_matching_flag = this@PANAadharUpdateFragment.cas_name_matching_flag
                    cas_dob_matching_flag = this@PANAadharUpdateFragment.cas_dob_matching_flag
                    cas_aadhar_seeding_flag = this@PANAadharUpdateFragment.cas_aadhar_seeding_flag
                }
            }
            // These submitter and status fields are set for the OTC result whatever the mode.
            updateKYCReq.apply {
                request_submitted_by = Constants.REQUEST_SUBMITTED_BY
                user_id = Constants.USER_ID
                cp_id = Constants.CUSTOMER_ID
                status = "VERIFIED"
                validate = "true"
            }
            // Role lookup uses the first stored policy whose policy_ref equals
            // POLICY_FOR_APPLICATION, ignoring case. An assignee_flag of N gives OWNER and any
            // other value gives INSURED. With no match, role keeps its earlier value, and a null
            // policy_ref throws.
            for (s in policyList) {
                if (updateKYCReq.policy_no.equals(s.policy_ref!!, ignoreCase = true)) {
                    if (s.assignee_flag.equals("N", ignoreCase = true)) {
                        updateKYCReq.role = "OWNER"
                    } else {
                        updateKYCReq.role = "INSURED"
                    }
                    break
                }
            }
            Log.d("TAG", "displayValidationAlert: updateKYCReq prepared")
            // Stores the mode in the shared constant so that a later performAPISuccessAction opens
            // the same panel.
            Constants.fragmentOnTransition = screenMode
            updateKYCReq.auto_close = "Yes"
            updateKYCReq.pan_validation_status = "PAN details verified and matches with the PH"
            // Adds the summary to the back stack, so going back returns to this form with its
            // entries.
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(requestObj = updateKYCReq),
                resources.getString(R.string.summary)
            )
        } else {
            // Non-OTC path: the PAN fields are always copied here, whatever the mode, and the
            // request is marked as not matching with auto_close set to No.
            uploadScreen = true
            updateKYCReq.apply {
                pan = requireView().findViewById<TextInputEditText>(R.id.etNewPan).getText()
                    .toString().trim()
                oldPan = requireView().findViewById<TextInputEditText>(R.id.etExistingPanAadhaar)
                    .getText().toString().trim()
                pan_holder_first_name = requireView().findViewById<TextInputEditText>(R.id.etPanFirstName)
                    .getText().toString().trim()
                pan_holder_middle_name = requireView().findViewById<TextInputEditText>(R.id.etPanMiddleName)
                    .getText().toString().trim()
                pan_holder_last_name = requireView().findViewById<TextInputEditText>(R.id.etPanLastName)
                    .getText().toString().trim()
                new_date_of_birth = requireView().findViewById<TextInputEditText>(R.id.etPanDob).getText()
                    .toString().trim()
                policy_no = Constants.POLICY_FOR_APPLICATION
                request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                cas_nsdl_pan_validation_status =
                    this@PANAadharUpdateFragment.cas_nsdl_pan_validation_status
                cas_name_matching_flag = this@PANAadharUpdateFragment.cas_name_matching_flag
                cas_dob_matching_flag = this@PANAadharUpdateFragment.cas_dob_matching_flag
                cas_aadhar_seeding_flag = this@PANAadharUpdateFragment.cas_aadhar_seeding_flag
                //        If PAN has failed only, then pan_validation_status = "PAN details does not match with PH".
                pan_validation_status = "PAN details does not match with PH"
                auto_close = "No"
                cp_id = Constants.CUSTOMER_ID
                status = "VERIFIED"
                validate = "true"
                request_submitted_by = Constants.REQUEST_SUBMITTED_BY
            }
            // Same role lookup as the OTC branch above. The first policy that matches wins, and
            // role is left as it was when none matches.
            for (s in policyList) {
                if (updateKYCReq.policy_no.equals(s.policy_ref!!, ignoreCase = true)) {
                    if (s.assignee_flag.equals("N", ignoreCase = true)) {
                        updateKYCReq.role = "OWNER"
                    } else {
                        updateKYCReq.role = "INSURED"
                    }
                    break
                }
            }
            // The dialog receives the prepared request and the uploadScreen flag and handles what
            // happens next.
            val utility = DialogUtility()
            utility.panAadharAlert(myContext, errorMsg, screenMode, updateKYCReq, uploadScreen)
            Log.d("TAG", "displayPANValidationAlert: updateKYCReq prepared")
        }
    }

    /**
     * Runs on Aadhaar submit but reads screenMode again. In PAN mode it compares the NSDL name
     * with the stored profile name, and in Aadhaar mode it goes straight to the summary. Both
     * branches first copy their own panel fields into the shared request.
     */
    private fun displayAlert() {
        val errorMsg =
            if (screenMode == getString(R.string.pan_update)) getString(R.string.pan_matching_error) else getString(
                R.string.aadhar_matching_error)
        Gson()

        if (screenMode == getString(R.string.pan_update)) {
            // PAN branch: the new and existing PAN are copied as typed, with only outer whitespace
            // trimmed.
            uploadScreen = true
            updateKYCReq.pan = requireView().findViewById<TextInputEditText>(R.id.etNewPan).getText()
                .toString().trim()
            updateKYCReq.oldPan = requireView().findViewById<TextInputEditText>(R.id.etExistingPanAadhaar)
                .getText().toString().trim()
            updateKYCReq.pan_holder_first_name = requireView().findViewById<TextInputEditText>(R.id.etPanFirstName)
                .getText().toString().trim()
            updateKYCReq.pan_holder_middle_name = requireView().findViewById<TextInputEditText>(R.id.etPanMiddleName)
                .getText().toString().trim()
            updateKYCReq.pan_holder_last_name = requireView().findViewById<TextInputEditText>(R.id.etPanLastName)
                .getText().toString().trim()
            updateKYCReq.new_date_of_birth = requireView().findViewById<TextInputEditText>(R.id.etPanDob)
                .getText().toString().trim()
            updateKYCReq.policy_no = Constants.POLICY_FOR_APPLICATION
            updateKYCReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        } else {
            // Removing spaces turns the grouped 14-character display, such as 1234 5678 9012, into
            // the 12 digits sent in the request.
            uploadScreen = false
            updateKYCReq.aadhaar_no =
                requireView().findViewById<TextInputEditText>(R.id.etNewAadhaar).getText()
                    .toString().replace(" ", "").trim()
            updateKYCReq.oldAadhar =
                requireView().findViewById<TextInputEditText>(R.id.etExistingPanAadhaar).getText()
                    .toString().replace(" ", "").trim()
            updateKYCReq.first_name =
                requireView().findViewById<TextInputEditText>(R.id.etAadhaarFirstName).getText()
                    .toString().trim()
            updateKYCReq.middle_name =
                requireView().findViewById<TextInputEditText>(R.id.etAadhaarMiddleName).getText()
                    .toString().trim()
            updateKYCReq.last_name =
                requireView().findViewById<TextInputEditText>(R.id.etAadhaarLastName).getText()
                    .toString().trim()
            updateKYCReq.date_of_birth =
                requireView().findViewById<TextInputEditText>(R.id.etAadhaarDob).getText()
                    .toString().trim()
            updateKYCReq.policy_no = Constants.POLICY_FOR_APPLICATION
            updateKYCReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        }
        // The submitter fields are set for both modes before the role lookup.
        updateKYCReq.request_submitted_by = Constants.REQUEST_SUBMITTED_BY
        updateKYCReq.user_id = Constants.USER_ID
        val db = TinyDB(myContext)
        updateKYCReq.cp_id = Constants.CUSTOMER_ID
        updateKYCReq.status = "VERIFIED"
        updateKYCReq.validate = "true"
        // Role lookup uses the first policy whose policy_ref matches the application policy,
        // ignoring case. A flag of N gives OWNER and any other value gives INSURED, and a null
        // policy_ref throws.
        for (s in db.getPolicyList()) {
            if (updateKYCReq.policy_no.equals(s.policy_ref!!, ignoreCase = true)) {
                if (s.assignee_flag.equals("N", ignoreCase = true)) {
                    updateKYCReq.role = "OWNER"
                } else {
                    updateKYCReq.role = "INSURED"
                }
                break
            }

        }
        if (screenMode == getString(R.string.pan_update)) {
            // Stored profile data is read with !!, so this branch throws when TinyDB holds none.
            val policyProfileData = db.getPolicyProfileData()
            // Only the non-empty name parts become keywords, so a profile has between zero and
            // three of them.
            val profileKeywords = ArrayList<String>()
            if (!TextUtils.isEmpty(policyProfileData!!.surname)) {
                profileKeywords.add(policyProfileData.surname!!)
            }
            if (!TextUtils.isEmpty(policyProfileData.first_name)) {
                profileKeywords.add(policyProfileData.first_name!!)
            }
            if (!TextUtils.isEmpty(policyProfileData.middle_name)) {
                profileKeywords.add(policyProfileData.middle_name!!)
            }
            // The NSDL name is recorded for the request and becomes empty when the response has no
            // PAN details.
            updateKYCReq.nsdl_pan_holder_name =
                (validatePANRes!!.get_pan_details?.pan_full_name ?: "")
            var matchedCount = 0

            if (profileKeywords.isNotEmpty()) {
                for (keyword in profileKeywords) {
                    // Counts the keywords found anywhere in the NSDL full name, ignoring case and
                    // matching substrings. A blank full name counts nothing, and a missing
                    // pan_full_name throws at the !!.
                    if (validatePANRes!!.get_pan_details?.pan_full_name!!.trim()
                            .isNotBlank() && validatePANRes!!.get_pan_details?.pan_full_name!!.contains(
                            keyword,
                            true)
                    ) {
                        matchedCount++
                    }
                }
            }
            // Two or three hits pass. For example, surname Rao and first name Mira against MIRA
            // DEVI RAO gives 2, so the request goes to the summary, while a profile with only the
            // surname gives at most 1 and gets the mismatch dialog.
            if (matchedCount == 2 || matchedCount == 3) {
                Constants.fragmentOnTransition = screenMode
                updateKYCReq.auto_close = "Yes"
                updateKYCReq.pan_validation_status = "PAN details verified and matches with the PH"
                NavUtil.navWithBackStack(
                    myContext,
                    SummaryFragment(requestObj = updateKYCReq),
                    resources.getString(R.string.summary)
                )
            } else {
                // Zero or one hit marks the request as mismatched with auto_close set to No, and
                // the dialog takes it from there.
                updateKYCReq.pan_validation_status = "PAN details does not match with PH"
                updateKYCReq.auto_close = "No"
                val utility = DialogUtility()
                utility.panAadharAlert(myContext, errorMsg, screenMode, updateKYCReq, uploadScreen)
            }
        } else {
            // Aadhaar mode skips name matching and always goes to the summary, with auto_close set
            // from the yes string resource.
            Constants.fragmentOnTransition = screenMode
            updateKYCReq.auto_close = getString(R.string.yes)
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(requestObj = updateKYCReq),
                resources.getString(R.string.summary)
            )
        }
    }

    /**
     * The button becoming checked opens its panel: PAN or Aadhaar.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // Only the button becoming checked switches panels, so uncheck events from the toggle
        // group are ignored.
        if (checkedId == R.id.btnPan && isChecked) {
            setFocusPan()
        } else if (checkedId == R.id.btnAadhaar && isChecked) {
            setFocusAadhaar()
        }
    }

    /**
     * Shown when the profile's Aadhaar number equals the unable_to_fetch text. Its only action,
     * OK, navigates home, and onNo does nothing.
     */
    private fun displayAadharAlert() {
        val utility = DialogUtility()
        val title = myContext.getString(R.string.alert)
        val msg = myContext.getString(R.string.aadhar_unable_to_fetch_alert_msg)
        val positiveText = myContext.getString(R.string.ok)
        utility.showFailureAlertDialog(myContext,
            title,
            msg,
            positiveText,
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHome(myContext)
                }

                override fun onNo() {}
            })
    }

    private fun setFocusAadhaar() {
        // Hides the PAN panel and its button, shows the Aadhaar ones and restyles the toggle so
        // that Aadhaar looks selected.
        binding.panGroupDetails.visibility = View.GONE
        binding.btnPanSubmit.visibility = View.GONE
        binding.aadhaarGroupDetails.visibility = View.VISIBLE
        binding.btnAadhaarSubmit.visibility = View.VISIBLE
        binding.btnAadhaar.setTextColor(ContextCompat.getColor(myContext, R.color.white))
        binding.btnAadhaar.setBackgroundTintList(ColorStateList.valueOf(
            ContextCompat.getColor(
                myContext,
                R.color.toggle_selected_color)))
        binding.btnPan.setTextColor(ContextCompat.getColor(myContext, R.color.black))
        binding.btnPan.setBackgroundTintList(ColorStateList.valueOf(
            ContextCompat.getColor(
                myContext,
                R.color.white)))
        binding.tvPanAadhaar.text = getString(R.string.aadhar_update)
        binding.tilExistingPanAadhaar.hint = resources.getString(R.string.existing_aadhar)
        // The existing Aadhaar is shown, grouped by getFormattedAadharNum, only when it is
        // non-empty and not equal to the unable_to_fetch text, compared ignoring case. Otherwise
        // the existing field is hidden and cleared.
        if (!TextUtils.isEmpty(
                profileServiceResponse.user_profile_details?.aadhar_no) && !(
                    profileServiceResponse.user_profile_details?.aadhar_no).equals(getString(R.string.unable_to_fetch),
                    true)
        ) {
            binding.tvPanAadhaar.visibility = View.VISIBLE
            binding.tilExistingPanAadhaar.visibility = View.VISIBLE
            binding.etExistingPanAadhaar.setText(Utility.getFormattedAadharNum(
                profileServiceResponse.user_profile_details?.aadhar_no))
            // screenMode is set in both branches, so the Aadhaar watcher checks run from now on.
            screenMode = getString(R.string.aadhar_update)
        } else {
            binding.tvPanAadhaar.visibility = View.VISIBLE
            binding.tilExistingPanAadhaar.visibility = View.GONE
            binding.etExistingPanAadhaar.setText("")
            screenMode = getString(R.string.aadhar_update)
        }
    }

    private fun setFocusPan() {
        // Mirror of setFocusAadhaar: shows the PAN panel and button, hides the Aadhaar ones and
        // swaps the toggle colours.
        binding.panGroupDetails.visibility = View.VISIBLE
        binding.btnPanSubmit.visibility = View.VISIBLE
        binding.aadhaarGroupDetails.visibility = View.GONE
        binding.btnAadhaarSubmit.visibility = View.GONE
        binding.btnPan.setTextColor(ContextCompat.getColor(myContext, R.color.white))
        binding.btnPan.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    myContext,
                    R.color.toggle_selected_color
                )
            )
        )
        binding.btnAadhaar.setTextColor(ContextCompat.getColor(myContext, R.color.black))
        binding.btnAadhaar.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    myContext,
                    R.color.white
                )
            )
        )
        binding.tvPanAadhaar.text = getString(R.string.pan_update)
        binding.tilExistingPanAadhaar.hint = resources.getString(R.string.existing_pan)
        // The existing-number field is hidden and cleared when the profile has no PAN. Otherwise
        // it shows the stored PAN unformatted.
        if (TextUtils.isEmpty(profileServiceResponse.user_profile_details?.pan_no)) {
            binding.tvPanAadhaar.visibility = View.VISIBLE
            binding.tilExistingPanAadhaar.visibility = View.GONE
            binding.etExistingPanAadhaar.setText("")
        } else {
            binding.tvPanAadhaar.visibility = View.VISIBLE
            binding.tilExistingPanAadhaar.visibility = View.VISIBLE
            binding.etExistingPanAadhaar.setText(profileServiceResponse.user_profile_details?.pan_no)
        }
        // Set after either branch, which turns on the PAN watcher checks.
        screenMode = getString(R.string.pan_update)
    }

    //Validation function for PAN FLOW
    private fun isValid(): Boolean {
        // Clears the errors on the new PAN, first name and DOB fields, then fails only when the
        // trimmed new PAN is empty. The message it shows depends on screenMode.
        binding.tilNewPan.error = ""
        binding.tilNewPan.isErrorEnabled = false
        binding.tilPanFirstName.error = ""
        binding.tilPanFirstName.isErrorEnabled = false
        binding.tilPanDob.error = ""
        binding.tilPanDob.isErrorEnabled = false
        // Trimming makes a whitespace-only entry count as empty, so focus moves to the field and
        // false is returned.
        if (TextUtils.isEmpty(binding.etNewPan.getText().toString().trim())) {
            if (screenMode == getString(R.string.pan_update)) {
                binding.tilNewPan.error = getString(R.string.error_invalid_pan_format_pan_aadhaar)
            } else {
                binding.tilNewPan.error =
                    getString(R.string.please_enter) + " " + getString(R.string.new_aadhar).removeSuffix(
                        "*"
                    )
            }
            binding.etNewPan.requestFocus()
            return false
        }
        return true
    }

    //Validation function for AADHAAR FLOW
    private fun isAadharValid(): Boolean {
        // Clears the errors on the new Aadhaar, first name and DOB fields, then fails only on a
        // blank new Aadhaar.
        binding.tilNewAadhaar.error = ""
        binding.tilNewAadhaar.isErrorEnabled = false
        binding.tilAadhaarFirstName.error = ""
        binding.tilAadhaarFirstName.isErrorEnabled = false
        binding.tilAadhaarDob.error = ""
        binding.tilAadhaarDob.isErrorEnabled = false
        // A blank entry sets the error and moves focus to the layout. Format and digit checks are
        // left to the text watcher.
        if (TextUtils.isEmpty(binding.etNewAadhaar.getText().toString().trim())) {
            binding.tilNewAadhaar.error =
                getString(R.string.error_invalid_pan_format_aadhaar_pan)
            binding.tilNewAadhaar.requestFocus()
            return false
        }
        return true
    }

    private fun callPANVerifyNewChanges() {
        (myContext as MainActivity).showHideProgress(true)
        // Progress is shown before the coroutine starts and, in the code here, is hidden again
        // only in the catch block.
        val service = PANAdhaarService()
        val firstName = binding.etPanFirstName.getText()
        val middleName = binding.etPanMiddleName.getText()
        val lastName = binding.etPanLastName.getText()
        // Joins the three parts with single spaces, so an empty middle name gives two spaces, as
        // in Mira  Rao.
        val fullName = "$firstName $middleName $lastName"
        // The request is built on the main thread from the view text, and the call itself runs on
        // the IO dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val panValidateReq = PANValidateReq()
                panValidateReq.apply {
                    // The PAN and DOB are sent as typed, without trimming, unlike the fields
                    // copied into updateKYCReq.
                    pan_no = binding.etNewPan.getText().toString()
                    policy_no = Constants.POLICY_FOR_APPLICATION
                    request_source = Constants.APPLICATION_SOURCE_ANDROID
                    user_id = Constants.USER_ID
                    customer_id = Constants.CUSTOMER_ID
                    dob = binding.etPanDob.getText().toString()
                    panHolderName = fullName
                }
                withContext(Dispatchers.IO) {
                    panVerifyServiceCall(service, panValidateReq)
                }
            } catch (e: Exception) {
                // On any exception the PAN button is disabled and the PAN is marked unverified.
                // The status code shown comes from the previous validatePANRes and becomes the
                // text null when there is none.
                makeButtonDisable(binding.btnPanSubmit)
                (myContext as MainActivity).showHideProgress(false)
                mIsPanVerified = false
                validateServiceErrors(
                    myContext,
                    validatePANRes?.status_code.toString(),
                    getString(R.string.pan_error_technical_msg),
                    false)
            }
        }
    }

    private fun getProfileDetails() {
        // The connectivity check runs only while the fragment is attached. When offline, it shows
        // a toast and returns before progress is shown or a request is made.
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        // The request uses the shared application constants for source, policy, user and customer.
        val profileDetailsReq = ProfileDetailsReq()
        profileDetailsReq.apply {
            request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
            policy_no = Constants.POLICY_FOR_APPLICATION
            user_id = Constants.USER_ID
            customer_id = Constants.CUSTOMER_ID
        }
        // loadProfileDetails runs on the IO dispatcher. An exception hides progress and shows its
        // message, or its toString when the message is null.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    loadProfileDetails(profileDetailsReq)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                toast(myContext, e.message ?: e.toString())
            }
        }
    }

    /**
     * Acts only when status_code is "200" and status is "Success", both compared ignoring case.
     * Other codes go to validateServiceErrors, and a non-Success status goes to
     * validateServiceFailure. Any exception is logged, hides progress and shows an error.
     */
    fun performAPISuccessAction(profileServiceResponse: ProfileDetailsRes) {
        try {
            // Both values go through toString, so a null status_code or status becomes the text
            // null and takes the error path.
            if ("200".equals(profileServiceResponse.status_code.toString(), true)) {
                if ("Success".equals(profileServiceResponse.status.toString(), true)) {
                    //Recommended Upgrade
                    if (isFromRecommended!!) {
                        // Profile decision: a blank PAN opens PAN, and a PAN with a blank Aadhaar
                        // opens Aadhaar. Both present also opens PAN, and a missing
                        // user_profile_details counts as both blank, so it opens PAN too.
                        if (profileServiceResponse.user_profile_details?.pan_no.isNullOrBlank() && profileServiceResponse.user_profile_details?.aadhar_no.isNullOrBlank()) {
                            Constants.fragmentOnTransition = getString(R.string.pan_update)
                        } else if (profileServiceResponse.user_profile_details?.pan_no.isNullOrBlank() && !profileServiceResponse.user_profile_details?.aadhar_no.isNullOrBlank()) {
                            Constants.fragmentOnTransition = getString(R.string.pan_update)
                        } else if (!profileServiceResponse.user_profile_details?.pan_no.isNullOrBlank() && profileServiceResponse.user_profile_details?.aadhar_no.isNullOrBlank()) {
                            Constants.fragmentOnTransition = getString(R.string.aadhar_update)
                        } else {
                            Constants.fragmentOnTransition = getString(R.string.pan_update)
                        }
                    }

                    // An aadhar_update value opens the Aadhaar panel through setFocusAadhaar, and
                    // any other value opens the PAN panel.
                    if (Constants.fragmentOnTransition == getString(R.string.aadhar_update)) {
                        // The panel helpers read the field profileServiceResponse rather than this
                        // parameter, because the parameter shadows the field.
                        binding.btnPan.isSelected = true
                        setFocusAadhaar()
                        // The unable_to_fetch text, ignoring case, triggers the alert that sends
                        // the user home. Any other value is shown grouped in the existing-number
                        // field.
                        if ((profileServiceResponse.user_profile_details?.aadhar_no).equals(
                                getString(
                                    R.string.unable_to_fetch), true)
                        ) {
                            displayAadharAlert()
                        } else {
                            binding.etExistingPanAadhaar.setText(getFormattedAadharNum(
                                profileServiceResponse.user_profile_details?.aadhar_no))
                        }
                    } else {
                        // Every value other than aadhar_update, including an empty one, opens the
                        // PAN panel with the response's PAN in the existing field.
                        setFocusPan()
                        binding.btnPan.isSelected = true
                        binding.etExistingPanAadhaar.setText(profileServiceResponse.user_profile_details?.pan_no)
                    }
                } else {
                    // status_msg is read with !!, so a null message throws into the catch block
                    // below.
                    validateServiceFailure(
                        myContext,
                        profileServiceResponse.status_code.toString(),
                        profileServiceResponse.status_msg!!)
                }
            } else {
                validateServiceErrors(
                    myContext,
                    profileServiceResponse.status_code.toString(),
                    profileServiceResponse.status_msg!!)
            }
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: Exception) {
            // Any exception, including the !! reads above, ends in a fixed error with code 500.
            Log.d("PANAadharUpdate Frag", "PANAadharUpdate Fragment Exception")
            (myContext as MainActivity).showHideProgress(false)
            validateServiceErrors(
                myContext,
                "500",
                "Unable to process your request, please retry after sometime.",
                false)
        }
    }

    /**
     * Called from onActivityCreated and again from onActionCompleted. addTextChangedListener
     * appends, so each call attaches another copy of every watcher, while the filters at the end
     * are replaced.
     */
    private fun addTextWatchers() {
        binding.etNewPan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Any keystroke clears verification before afterTextChanged runs its checks.
                mIsPanVerified = false
            }

            // Clears the error and the verified icon on every change, then checks the content. The
            // format checks run only in PAN mode.
            override fun afterTextChanged(editable: Editable) {
                mIsPanVerified = false
                binding.tilNewPan.isErrorEnabled = false
                binding.etNewPan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // An empty field disables the button and shows the format error in any mode.
                if (TextUtils.isEmpty(binding.etNewPan.getText())) {
                    makeButtonDisable(binding.btnPanSubmit)
                    binding.tilNewPan.error =
                        getString(R.string.error_invalid_pan_format_pan_aadhaar)
                } else if (screenMode == getString(R.string.pan_update)) {
                    // At exactly 10 characters, a PAN equal to the existing one, ignoring case, is
                    // rejected. Any other PAN enables the button only when isValidPan accepts it.
                    if (binding.etNewPan.text?.length == 10) {
                        if (binding.etNewPan.getText()
                                .toString().equals(profileServiceResponse.user_profile_details?.pan_no, true)) {
                            mIsPanVerified = false
                            makeButtonDisable(binding.btnPanSubmit)
                            binding.tilNewPan.error = getString(R.string.error_same_pan)
                        } else {
                            if (!mIsPanVerified) {

                                // An invalid format returns without enabling the button or showing
                                // a message.
                                if (!(isValidPan(binding.etNewPan.getText().toString()))) {
                                    return
                                }
                                makeButtonEnable(binding.btnPanSubmit)
                            }
                        }
                    } else {
                        // A length from 1 to 9 disables the button. The inner blank check can only
                        // pass for whitespace-only text.
                        mIsPanVerified = false
                        makeButtonDisable(binding.btnPanSubmit)
                        if (binding.etNewPan.getText().toString().trim().length == 0) {
                            binding.tilNewPan.error =
                                getString(R.string.error_invalid_pan_format_pan_aadhaar)
                        }
                    }
                }
            }
        })

        binding.etNewAadhaar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs in onTextChanged, so the setText below re-enters this method. The re-entry ends
            // because the new length is no longer a multiple of five.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsAadharVerified = false
                binding.tilNewAadhaar.error = null
                binding.etNewAadhaar.error = null
                // The button is disabled first and re-enabled only when the full-length checks
                // below pass.
                makeButtonDisable(binding.btnAadhaarSubmit)
                if (TextUtils.isEmpty(binding.etNewAadhaar.getText().toString().trim())) {
                    binding.tilNewAadhaar.error =
                        getString(R.string.error_invalid_pan_format_aadhaar_pan)
                    makeButtonDisable(binding.btnAadhaarSubmit)
                } else if (screenMode == getString(R.string.aadhar_update)) {
                    // A current text shorter than the previous one is taken as a deletion, and no
                    // space is inserted for it.
                    var isBackKeyPressed = false
                    if (formattedAadharNo.length > s.toString().length) {
                        isBackKeyPressed = true
                    }
                    formattedAadharNo = binding.etNewAadhaar.text.toString()
                    // While typing forward, insert a space before every fifth character (groups of four digits)
                    if (formattedAadharNo.isNotEmpty() && formattedAadharNo.length % 5 == 0 && !isBackKeyPressed) {
                        // Moves the last typed character after a new space. For example, typing 5
                        // after 1234 gives 12345 of length 5, which becomes 1234 5 with the cursor
                        // moved to the end.
                        formattedAadharNo =
                            formattedAadharNo.substring(0, formattedAadharNo.length - 1) + ' ' + formattedAadharNo[formattedAadharNo.length - 1]
                        binding.etNewAadhaar.setText(formattedAadharNo)
                        binding.etNewAadhaar.setSelection(binding.etNewAadhaar.text.toString().length)
                    }
                    // Twelve digits plus two spaces give 14 characters. When the last four digits
                    // equal those of the existing Aadhaar, the entry is rejected as the same
                    // number, and a missing existing number never matches.
                    if (binding.etNewAadhaar.text?.length == 14) {
                        val lastFourDigitEntered = binding.etNewAadhaar.getText().toString().takeLast(4)
                        val lastFourDigitExisting = (profileServiceResponse.user_profile_details?.aadhar_no)?.takeLast(4)
                        if (lastFourDigitEntered.equals(lastFourDigitExisting, true)) {
                            mIsAadharVerified = false
                            makeButtonDisable(binding.btnAadhaarSubmit)
                            binding.tilNewAadhaar.error = getString(R.string.error_same_aadhar)
                        } else {
                            if (!mIsAadharVerified) {
                                // The spaces are removed so that isValidAadhar sees only the 12
                                // digits. An invalid number sets the error and leaves the button
                                // disabled.
                                val aadhar = binding.etNewAadhaar.getText().toString().replace(" ", "").trim()
                                if (!(isValidAadhar(aadhar))) {
                                    binding.tilNewAadhaar.error =
                                        getString(R.string.please_enter_valid_aadhaar_number)
                                    return
                                }
                                makeButtonEnable(binding.btnAadhaarSubmit)
                            }
                        }
                    } else {
                        // Any length other than 14 is incomplete. The button stays disabled and
                        // the error shows on every keystroke.
                        mIsAadharVerified = false
                        makeButtonDisable(binding.btnAadhaarSubmit)
                        binding.tilNewAadhaar.error =
                            getString(R.string.please_enter_valid_aadhaar_number)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })

        // Each name and DOB field gets a TextValidator bound to its own layout.
        binding.etPanFirstName.addTextChangedListener(TextValidator(binding.tilPanFirstName))
        binding.etPanMiddleName.addTextChangedListener(TextValidator(binding.tilPanMiddleName))
        binding.etPanLastName.addTextChangedListener(TextValidator(binding.tilPanLastName))
        binding.etPanDob.addTextChangedListener(TextValidator(binding.tilPanDob))
        binding.etAadhaarFirstName.addTextChangedListener(TextValidator(binding.tilAadhaarFirstName))
        binding.etAadhaarMiddleName.addTextChangedListener(TextValidator(binding.tilAadhaarMiddleName))
        binding.etAadhaarLastName.addTextChangedListener(TextValidator(binding.tilAadhaarLastName))
        binding.etAadhaarDob.addTextChangedListener(TextValidator(binding.tilAadhaarDob))

        // The limit of 14 allows 12 Aadhaar digits and two grouping spaces, and the PAN limit is
        // 10.
        binding.etNewAadhaar.filters = arrayOf(FilterToDisableEmoji().getFilter(),
            InputFilter.LengthFilter(14))
        binding.etNewPan.filters =
            arrayOf(FilterToDisableEmoji().getFilter(), InputFilter.LengthFilter(10))
    }

    override fun onActionCompleted(isSuccess: Any, objectToPass: Any?, anotherObjToPass: Any?) {
        // Only a Boolean true acts. False and non-Boolean values leave the form unchanged.
        if (isSuccess is Boolean) {
            if (isSuccess) {
                binding.tilNewAadhaar.error = ""
                binding.tilNewAadhaar.isErrorEnabled = false
                // Marks the Aadhaar as verified, enables submit and shows the verified icon at the
                // end of the field.
                mIsAadharVerified = true
                makeButtonEnable(binding.btnAadhaarSubmit)
                binding.etNewAadhaar.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    R.drawable.ic_verified,
                    0)
                // Attaches another set of watchers, so each later edit runs every copy.
                addTextWatchers()
                // Allows one retry in nameMismatchSRFailure for the next service failure.
                isRetry = true
                // The name-mismatch dialog opens only when an AadharNamesModel is passed as the
                // third argument.
                if (anotherObjToPass != null) {
                    displayAlertForName(objectToPass, anotherObjToPass)
                }
            }
        }
    }

    private fun displayAlertForName(objectToPass: Any?, anotherObjToPass: Any?) {
        // Builds and shows a non-cancelable dialog that compares the system name with the Aadhaar
        // name.
        val dialogView = LayoutInflater.from(myContext).inflate(R.layout.alert_aadhar_name, null)
        val builder = AlertDialog.Builder(myContext).setView(dialogView)
        val alertDialog = builder?.show()
        alertDialog?.setCancelable(false)
        dialogView.findViewById<AppCompatTextView>(R.id.tvMainMsg)
            .setText(getString(R.string.aadhar_name_mismatch_alert_msg))
        dialogView.findViewById<AppCompatTextView>(R.id.tvActionMsg)
            .setText(getString(R.string.aadhar_name_mismatch_alert_action_msg))
        dialogView.findViewById<AppCompatTextView>(R.id.tvSystemName)
            .setText(getString(R.string.name_in_system) + " - " + (anotherObjToPass as AadharNamesModel).nameInSystem)
        dialogView.findViewById<AppCompatTextView>(R.id.tvAadharName)
            .setText(getString(R.string.name_on_aadhaar) + " - " + anotherObjToPass.nameOnAadhaar)
        dialogView.findViewById<MaterialButton>(R.id.dialogSubmitButton).setOnClickListener {
            // Submit dismisses the dialog and then changes the passed request in place before
            // sending it. A null objectToPass makes the cast throw at this point.
            alertDialog!!.dismiss()
            (objectToPass as UpdateKYCReq).apply {
                auto_close = getString(R.string.no)
                // Replaces aadhaar_no with the model's refNumber and sets auto_close from the no
                // string, so the service request no longer carries the typed number.
                aadhaar_no = anotherObjToPass.refNumber!!.toString()
            }
            callPANAdharKYCSRService(objectToPass as UpdateKYCReq)
        }
    }

    private fun callPANAdharKYCSRService(kycReqObj: UpdateKYCReq) {
        (myContext as MainActivity).showHideProgress(true)
        // Shows progress and runs kycServiceCall on the IO dispatcher. An exception hides progress
        // and shows the generic code 500 error.
        val service = UpdateKYCService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    kycServiceCall(service, kycReqObj)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false)
            }
        }
    }

    fun nameMismatchSRFailure(kycReqObj: UpdateKYCReq, status_msg: String) {
        // The negative label is Retry only while isRetry is set, and otherwise Cancel.
        var negativeMsg = getString(R.string.cancel)
        if (isRetry) {
            negativeMsg = getString(R.string.retry)
        }
        val utility = DialogUtility()
        utility.showFailureAlertDialog(
            myContext,
            myContext.getString(R.string.alert),
            status_msg,
            negativeMsg,
            object : OnDialogOptionSelected {
                override fun onYes() {
                    // With a retry left, the button resends the same request and clears isRetry,
                    // so a second failure offers Cancel, which refreshes home.
                    if (isRetry) {
                        callPANAdharKYCSRService(kycReqObj)
                        isRetry = false
                    } else {
                        NavUtil.navToHomeRefresh(myContext)
                    }
                }

                override fun onNo() {
                }
            })
    }

    override fun isDataLoss(): Boolean {
        // Returns false without a prompt when the new PAN, the PAN name parts, the PAN DOB and the
        // new Aadhaar are all blank. The Aadhaar name and DOB fields are not checked, and
        // prefilled PAN fields count as entered data.
        if (binding.etNewPan.text.toString().trim()
                .isBlank() && binding.etPanFirstName.text.toString().trim().isBlank()
            && binding.etPanMiddleName.text.toString().trim().isBlank() && binding.etPanLastName.text.toString()
                .trim().isBlank()
            && binding.etPanDob.text.toString().trim().isBlank() && binding.etNewAadhaar.text.toString()
                .trim().isBlank()
        ) {
            return false
        }
        // Otherwise it shows a Yes/No confirmation and returns true. Yes goes back, and No keeps
        // the user on the form.
        val utility = DialogUtility()
        val title = resources.getString(R.string.confirmation)
        val msg = getString(R.string.data_loss_msg)
        val positiveText = resources.getString(R.string.yes)
        val negative = resources.getString(R.string.no)
        utility.showAlertDialogWithTwoControls(myContext,
            title,
            msg,
            positiveText,
            negative,
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.goBack(myContext)
                }

                override fun onNo() {
                }
            })
        return true
    }

    fun unitTestInitiation(actionId: Int): Any {
        // Resets the shared request and seeds fixed numbers, a name model and a ValidatePANRes
        // with a full name before running the chosen path.
        updateKYCReq = UpdateKYCReq()
        updateKYCReq.aadhaar_no = "882935553123"
        binding.etNewPan.setText("AX123FSRTT")
        binding.etNewAadhaar.setText(updateKYCReq.aadhaar_no)
        binding.btnPan.isChecked = true
        binding.btnAadhaar.isChecked = true
        val aadharNamesModel = AadharNamesModel()
        aadharNamesModel.nameInSystem = "test"
        aadharNamesModel.nameOnAadhaar = "test"
        aadharNamesModel.refNumber = "test"
        val validatePANRes = ValidatePANRes()
        validatePANRes.get_pan_details = GetPanDtl(pan_full_name = "Shree Test Name")
        this.validatePANRes = validatePANRes
        // Each action id drives one internal path. Ids 5, 6 and 7 return the last isValid result,
        // and every other id returns an empty string.
        when (actionId) {
            1 -> {
                binding.etPanFirstName.setText("Testname")
                isDataLoss()
            }
            // Action 2 shows the failure dialog with isRetry as it currently stands.
            2 -> nameMismatchSRFailure(updateKYCReq, "Done")
            3 -> {
                // Action 3 passes a null request, which the submit button would try to cast.
                displayAlertForName(null, aadharNamesModel)
            }
            4 -> {
                onActionCompleted(true, null, aadharNamesModel)
            }
            5 -> {
                // Action 5 mixes Aadhaar and PAN validation on partly filled fields.
                isAadharValid()
                binding.etNewPan.setText("AX123FSRTT")
                isAadharValid()
                binding.etPanFirstName.setText("")
                return isValid()
            }
            6 -> {
                // Action 6 exercises isValid in PAN mode with an empty PAN and then with a short
                // PAN.
                screenMode = getString(R.string.pan_update)
                binding.etNewPan.setText("")
                isValid()
                binding.etNewPan.setText("Test")
                binding.etPanFirstName.setText("")
                isValid()
                binding.etNewPan.setText("Test")
                binding.etPanFirstName.setText("Test")
                binding.etPanDob.setText("")
                return isValid()
            }
            7 -> {
                setFocusPan()
                // Actions 7 and 8 run the panel helpers before and after the existing number is
                // set. When the default response has no profile details, the safe-call assignment
                // does nothing.
                profileServiceResponse.user_profile_details?.pan_no = "AX123FSRTT"
                setFocusPan()
                binding.etPanDob.setText("20/12/1996")
                return isValid()
            }
            8 -> {
                setFocusAadhaar()
                profileServiceResponse.user_profile_details?.aadhar_no = "882935553123"
                setFocusAadhaar()
            }
            9 -> {
                displayAadharAlert()
            }
            10 -> {
                // Action 10 sets the mode to a literal text, so displayAlert takes the PAN branch
                // only if that text equals the pan_update resource.
                screenMode = "PAN Update"
                displayAlert()
            }
            11 -> {
                onClick(binding.btnPanSubmit)
                onClick(binding.btnAadhaarSubmit)
                onClick(binding.etPanDob)
                onClick(binding.etAadhaarDob)
            }
            12 -> {
                callPANAdharKYCSRService(updateKYCReq)
            }
            13 -> {
                // Action 13 runs performAPISuccessAction on the Aadhaar branch with no profile,
                // then an empty PAN, then an empty Aadhaar, and finally a Failure status.
                Constants.fragmentOnTransition = getString(R.string.aadhar_update)
                var profileDetails = ProfileDetailsRes()
                var profile = PUserProfile()
                profileDetails.status_code = "200"
                profileDetails.status = "Success"
                performAPISuccessAction(profileDetails)
                profileDetails.status_code = "200"
                profileDetails.status = "Success"
                profile.pan_no = ""
                profileDetails.user_profile_details = profile
                performAPISuccessAction(profileDetails)
                profileDetails.status_code = "200"
                profileDetails.status = "Success"
                profile.aadhar_no = ""
                profileDetails.user_profile_details = profile
                performAPISuccessAction(profileDetails)
                profileDetails.status = "Failure"
                performAPISuccessAction(profileDetails)
            }
            14 -> {
                var profileDetails = ProfileDetailsRes()
                var profile = PUserProfile()
                profileDetails.status_code = "200"
                profileDetails.status = "Success"
                profile.aadhar_no = "78912399456789"
                profileDetails.user_profile_details = profile
                binding.etNewPan.setText("")
                addTextWatchers()
                // Action 14 types into both fields in each mode to run the watcher branches,
                // adding a new set of watchers each time.
                screenMode = getString(R.string.pan_update)
                binding.etNewPan.setText("")
                binding.etNewPan.setText("CPIGG9811D")
                addTextWatchers()
                screenMode = getString(R.string.aadhar_update)
                binding.etNewAadhaar.setText("")
                binding.etNewAadhaar.setText("78912399456789")
            }
            15 -> {
                isAadharValid()
                binding.etNewAadhaar.setText("")
                isAadharValid()
            }
        }
        return ""
    }
}
