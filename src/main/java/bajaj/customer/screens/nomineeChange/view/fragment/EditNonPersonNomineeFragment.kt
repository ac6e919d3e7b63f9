/*
 * Shows a form for one company (non-person) nominee held in the shared
 * NomineeChangeFragment.EditData lists, fills it from that entry and checks the required fields on
 * submit. A confirm dialog writes the form back into the shared list and marks the position as
 * updated, then either returns to the previous screen or builds a NominationChangeReq from every
 * updated position. That request goes through NomineeChangeService on the IO dispatcher, and the
 * result is shown on the main thread. onCreateView must run before onActivityCreated, because it
 * sets binding and myContext, which every later step uses. After a successful request the fragment
 * clears the shared state.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import api_calls.NomineeChangeService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentEditNonPersonNomineeBinding
import bajaj.customer.screens.nomineeChange.viewModel.EditNonPersonNomineeViewModel
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

/**
 * Edits the non-person nominee at selectedPos in the shared NomineeChangeFragment.EditData list.
 * The entry at that position must be a NonPersonNomineeDetails, because loadData casts it outside
 * any try block; with no entry there, as after a restore, the form is left empty.
 */
class EditNonPersonNomineeFragment(val selectedPos: Int, val policyNumber: String) : Fragment(), View.OnClickListener {

    /**
     * With -1, loadData finds no entry and leaves the form empty. getUpdatedData's list write then
     * throws for index -1, its catch logs it, and no position is marked as updated; an empty
     * policyNumber is sent as policy_no.
     */
    constructor() : this(-1, "")

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEditNonPersonNomineeBinding
    private lateinit var viewModel: EditNonPersonNomineeViewModel
    /**
     * Taken in onCreateView and later cast to MainActivity in onResume and editNominee, so the
     * host activity must be a MainActivity or those casts throw ClassCastException.
     */
    lateinit var myContext: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        viewModel = ViewModelProvider(this).get(EditNonPersonNomineeViewModel::class.java)
        myContext = requireContext()
        binding = FragmentEditNonPersonNomineeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls use this fragment as the owner, so they return the same ViewModel instance.
        viewModel = ViewModelProvider(this).get(EditNonPersonNomineeViewModel::class.java)
        // Data is loaded before the watchers and the radio listener are attached, so the setText
        // and isChecked calls in loadData run with none of them in place.
        loadData()
        loadAllSpinners()
        initClickListener()
        addTextWatchers()
    }

    private fun loadData() {
        // getOrNull gives null for -1 or for an index past the end, and a null element also passes
        // the nullable cast; in both cases the elvis returns early and every field stays blank.
        val nonPersonNomineeDetails =
            NomineeChangeFragment.EditData.allNomineeDetailsList.getOrNull(selectedPos) as NonPersonNomineeDetails? ?: return

        binding.companyNameET.setText(nonPersonNomineeDetails.company_name)
        // The false argument sets the text without filtering, so the company-type dropdown does
        // not pop open on load.
        binding.selectCompanyType.setText(nonPersonNomineeDetails.type_of_company, false)
        binding.gstnET.setText(nonPersonNomineeDetails.gstin_number)
        binding.PANumberTV.setText(nonPersonNomineeDetails.pan_number)
        binding.incorporationDateTV.setText(nonPersonNomineeDetails.date_of_incorporation)
        binding.benefitPercentageNonPersonTV.setText(nonPersonNomineeDetails.benefit_percentage)

        // Any stored value other than the localized "yes" string, including null, selects No and
        // hides the contact name.
        if (nonPersonNomineeDetails.is_there_company_contact == getString(R.string.yes)) {
            binding.yesContactRadio.isChecked = true
            binding.contactNameET.setText(nonPersonNomineeDetails.contact_name)
            // The radio listener is not attached yet, so only the edit text's visibility is set
            // here; the contactNameTIL layout keeps whatever visibility the layout file gives it.
            binding.contactNameET.visibility = View.VISIBLE

        } else  {
            binding.noContactRadio.isChecked = true
            binding.contactNameET.setText("")
            binding.contactNameET.visibility = View.GONE
        }
    }

    /**
     * Builds a new object from the form rather than editing the old one, so only the fields read
     * here are set on the stored entry.
     */
    private fun getUpdatedData() {
        try {
            val nonPersonNomineeDetails: NonPersonNomineeDetails = NonPersonNomineeDetails()
            nonPersonNomineeDetails.company_name =
                binding.companyNameET.text.toString().trim()
            nonPersonNomineeDetails.type_of_company =
                binding.selectCompanyType.text.toString().trim()
            nonPersonNomineeDetails.gstin_number = binding.gstnET.text.toString().trim()
            nonPersonNomineeDetails.pan_number = binding.PANumberTV.text.toString().trim()
            nonPersonNomineeDetails.date_of_incorporation =
                binding.incorporationDateTV.text.toString().trim()

            nonPersonNomineeDetails.benefit_percentage =
                binding.benefitPercentageNonPersonTV.text.toString().trim()

            // Stores the same localized yes/no strings that loadData compares against, so
            // reopening this entry selects the same radio again.
            if (binding.yesContactRadio.isChecked) {
                nonPersonNomineeDetails.contact_name =
                    binding.contactNameET.text.toString().trim()
                nonPersonNomineeDetails.is_there_company_contact =
                    getString(R.string.yes)
            } else{
                nonPersonNomineeDetails.contact_name = ""
                nonPersonNomineeDetails.is_there_company_contact =
                    getString(R.string.no)
            }

            // Throws for an index outside the list; the catch below then runs before
            // updatedPositions is touched, so the entry is neither replaced nor marked.
            NomineeChangeFragment.EditData.allNomineeDetailsList[selectedPos] =
                nonPersonNomineeDetails
            NomineeChangeFragment.EditData.updatedPositions[selectedPos] = true
        } catch (e: Exception) {
            // The exception is only logged, so editNomineeConfirmAlert still goes on to nextAction
            // with the shared list unchanged.
            Log.d("EditNonPersonNomineee","EditNonPersonNomineee Fragment Exception")
        }
    }

    /**
     * Only these two views route to this fragment's onClick, which picks its branch by view id.
     */
    private fun initClickListener() {
        binding.buttonSubmit.setOnClickListener(this)
        binding.incorporationDateTV.setOnClickListener(this)
    }

    private fun loadAllSpinners() {

        // The options come from a string-array resource, and each row is drawn with the
        // item_spinner layout.
        val company_type_list = resources.getStringArray(R.array.company_type_list).toList()
        val companyTypeListAdapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, company_type_list)
        binding.selectCompanyType.setAdapter(companyTypeListAdapter)
    }


    /**
     * A null view, or an id other than the two below, matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonSubmit -> {
                if (isValidUserInputs()) {
                    // The confirm dialog opens only once every required field passes.
                    editNomineeConfirmAlert(myContext)
                }
            }

            R.id.incorporationDateTV -> {
                // The picked date is formatted by ddMMYYYYFormat and written into the field, which
                // also fires the TextValidator attached to it.
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.incorporationDateTV
                            .setText(
                                DatePickerDialogUtility.ddMMYYYYFormat(
                                    year, month, day
                                )
                            )
                    }
                })
            }
        }
    }

    /**
     * Sets the host window so the keyboard neither resizes nor pans it; this runs on every resume,
     * and this fragment never sets it back.
     */
    override fun onResume() {
        (myContext as MainActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        super.onResume()
    }

    /**
     * Each watcher is given the layout whose error it handles.
     */
    private fun addTextWatchers() {
        binding.companyNameET.addTextChangedListener(TextValidator(binding.companyNameTIL))

        binding.selectCompanyType.addTextChangedListener(TextValidator(binding.tilCompanyType))

        binding.gstnET.addTextChangedListener(TextValidator(binding.gstnTIL))

        binding.incorporationDateTV.addTextChangedListener(TextValidator(binding.dateOfIncorpTIL))

        binding.contactNameET.addTextChangedListener(TextValidator(binding.contactNameTIL))

        // This listener keeps the contact-name layout and its edit text shown or hidden together,
        // following the selected radio.
        binding.radioGroupCompanyContact.setOnCheckedChangeListener { group, checkedId ->
            if ( R.id.yesContactRadio== checkedId) {
                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).visibility = View.VISIBLE
                binding.contactNameET.visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).visibility = View.GONE
                binding.contactNameET.visibility = View.GONE
            }
        }
    }

    /**
     * Checks run in order: company name, type, GSTIN, incorporation date, then contact name only
     * when Yes is checked. It stops at the first empty one; with both type and GSTIN empty, only
     * tilCompanyType gets an error. PAN and benefit percentage are not checked.
     */
    private fun isValidUserInputs(): Boolean {
        if (TextUtils.isEmpty(binding.companyNameET.text.toString().trim())) {
            setErrorMessageToTil(binding.companyNameTIL)
            return false
        }

        if (TextUtils.isEmpty(binding.selectCompanyType.text.toString().trim())) {
            setErrorMessageToTil(binding.tilCompanyType)
            return false
        }

        if (TextUtils.isEmpty(binding.gstnET.text.toString().trim())) {
            setErrorMessageToTil(binding.gstnTIL)
            return false
        }

        if (TextUtils.isEmpty(binding.incorporationDateTV.text.toString().trim())) {
            setErrorMessageToTil(binding.dateOfIncorpTIL)
            return false
        }

        if(binding.yesContactRadio.isChecked) {
            if (TextUtils.isEmpty(
                    binding.contactNameET.text.toString().trim()
                )
            ) {
                setErrorMessageToTil(binding.contactNameTIL)
                return false
            }
        }
        return true
    }

    /**
     * Sets the error text and moves focus to that layout; any clearing of the error is left to the
     * TextValidator on the field.
     */
    private fun setErrorMessageToTil(til: TextInputLayout) {
        til.error = getString(R.string.field_cannot_be_empty)
        til.requestFocus()
    }

    /**
     * Shows a confirm dialog whose radio group chooses what happens after the form is saved to the
     * shared list.
     */
    private fun editNomineeConfirmAlert(context: Context) {
        val alertDialogView =
            LayoutInflater.from(context).inflate(R.layout.alert_edit_nominee_confirm, null)
        val dialogAlert = AlertDialog.Builder(context)
        dialogAlert.setView(alertDialogView)
        val dialog = dialogAlert?.show()

        // Stays 1 unless the user changes the radio group, so confirming without touching it sends
        // the request.
        var selectedRadio = 1 // 0-Submit Updated Details, 1- Generate Request

        alertDialogView.findViewById<RadioGroup>(R.id.radioGroupConfirmation)
            .setOnCheckedChangeListener { group, checkedId ->
                when (group.checkedRadioButtonId) {
                    R.id.submitRequestRadio -> selectedRadio = 1
                    R.id.updateDetailsRadio -> selectedRadio = 0
                }
            }

        val closeIV = alertDialogView.findViewById<AppCompatTextView>(R.id.dialogConfirmButton)
        // The form is saved to the shared list before either branch runs, so going back and
        // sending the request both see this edit.
        closeIV.setOnClickListener {
            dialog?.dismiss()

            getUpdatedData()
            nextAction(selectedRadio)
        }
    }

    /**
     * Value 1 sends a correction request; any other value only leaves the screen.
     */
    private fun nextAction(selectedRadio: Int) {
        try {
            if (1 == selectedRadio) {
                val nominationChangeReq: NominationChangeReq = NominationChangeReq()
                nominationChangeReq.request_source =
                    AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                nominationChangeReq.user_id = AppConstants.Constants.USER_ID
                nominationChangeReq.type_of_nomination_request =
                    getString(R.string.correction_in_nomination)

                nominationChangeReq.policy_no = policyNumber

                val new_ben_details_list: ArrayList<NewBenDetailsList> = ArrayList()
                val non_person_noominee_details: ArrayList<NonPersonNomineeDetails> = ArrayList()

                // Collects every position flagged as updated, not just this one, and splits them
                // by type; entries of any other type are skipped. For example, flags [true, false,
                // true] over [NewBenDetailsList, X, NonPersonNomineeDetails] put index 0 in the
                // first list and index 2 in the second.
                for (pos in 0 until NomineeChangeFragment.EditData.updatedPositions.size) {
                    if (NomineeChangeFragment.EditData.updatedPositions[pos]) {
                        if (NomineeChangeFragment.EditData.allNomineeDetailsList[pos] is NewBenDetailsList) {
                            new_ben_details_list.add(
                                NomineeChangeFragment.EditData.allNomineeDetailsList[pos] as NewBenDetailsList
                            )
                        } else if (NomineeChangeFragment.EditData.allNomineeDetailsList[pos] is NonPersonNomineeDetails) {
                            non_person_noominee_details.add(
                                NomineeChangeFragment.EditData.allNomineeDetailsList[pos] as NonPersonNomineeDetails
                            )
                        }
                    }
                }
                nominationChangeReq.new_ben_details_list = new_ben_details_list
                nominationChangeReq.non_person_noominee_details = non_person_noominee_details
                // The request is sent only after both lists are set on it.
                editNominee(nominationChangeReq)

            } else {
                // update details
                this.activity?.onBackPressed()
            }
        } catch (e: Exception) {
            Log.d("EditNonPersonNomineee","EditNonPersonNomineee Fragment Exception")
        }
    }

    /**
     * Turns the progress indicator on before the call; it is turned off after the response is
     * handled or in the catch.
     */
    private fun editNominee(nominationChangeReq: NominationChangeReq) {
        (myContext as MainActivity).showHideProgress(
            true
        )
        val nomineeChangeService: NomineeChangeService = NomineeChangeService()

        CoroutineScope(Dispatchers.Main).launch {

            try {
                // The headers and the network call run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    val headers = (myContext as MainActivity).getAppHeaders()

                    val nominationChangeRes =
                        nomineeChangeService.updateNomineeDetails(
                            nominationChangeReq,
                            headers
                        )

                    // Moves back to the main thread for dialogs, toasts and the progress
                    // indicator.
                    withContext(Dispatchers.Main) {
                        // Both checks ignore case. With status_code 200 and status "Success" the
                        // success dialog shows; with 200 and any other status,
                        // validateServiceFailure runs; with any other code, validateServiceErrors
                        // runs. A null response or status_msg throws here and reaches the catch.
                        if ("200".equals(
                                nominationChangeRes!!.status_code.toString(),
                                true
                            )
                        ) {
                            if ("Success".equals(
                                    nominationChangeRes.status.toString(), true)
                            ) {
                                val dialogUtility = DialogUtility()
                                // The message includes the srn_no returned by the service.
                                dialogUtility?.showSuccessAlertDialog(
                                    myContext, "Success",
                                    "Sr.No." + nominationChangeRes.srn_no + " has been generated and nominee details updated successfully.",
                                    resources.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        // Clears the shared edit state only once the user
                                        // confirms, then leaves the screen.
                                        override fun onYes() {
                                            NomineeChangeFragment.EditData.clear()
                                            activity?.onBackPressed()
                                        }

                                        override fun onNo() {
                                        }
                                    })


                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    nominationChangeRes.status_code.toString(),
                                    nominationChangeRes.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                nominationChangeRes.status_code.toString(),
                                nominationChangeRes.status_msg!!
                            )
                        }

                        (myContext as MainActivity).showHideProgress(
                            false
                        )
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(
                    false
                )
                // Shows the exception message, or a fixed retry message when the exception has
                // none.
                Utility.toast(myContext, e.message ?: "Unable to process your request, please retry after sometime.")
            }
        }
    }

    /**
     * Runs one private step chosen by actionId (1 to 9); unknown ids do nothing. Firebase is set
     * up and the policy list is read from TinyDB first, and the result is always an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        Firebase.initialize(myContext)
        TinyDB(myContext).getPolicyList()
        when (actionId) {
            1 -> {
                loadData()
                loadAllSpinners()
                initClickListener()
                addTextWatchers()
            }

            2 -> getUpdatedData()

            3 -> {
                // The second call passes the view with id currentDOBText, which matches neither
                // onClick branch, so only the submit path does anything.
                onClick(binding.buttonSubmit)
                onClick(requireView().findViewById<TextInputEditText>(R.id.currentDOBText))
            }

            4 -> {
                isValidUserInputs()
            }

            5 -> setErrorMessageToTil(binding.tilCompanyType)

            6 -> editNomineeConfirmAlert(myContext)

            // Sends a request with default field values straight to the service, without building
            // it in nextAction.
            7 -> editNominee(NominationChangeReq())

            8 -> {
                loadData()
            }

            9 -> {
                // Builds and sends the request from whatever is in the shared lists at that
                // moment.
                nextAction(1)
            }
        }
        return ""
    }
}
