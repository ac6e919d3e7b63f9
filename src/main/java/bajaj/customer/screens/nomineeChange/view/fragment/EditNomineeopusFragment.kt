/*
 * Edits one nominee, and that nominee's appointee if there is one, from the shared list in
 * NomineeChange1Fragment.EditData, then submits the change as a nomination correction request.
 * Setup fills the form from the list entry at selectedPos, binds both relation dropdowns to the
 * shared option lists, and wires click listeners and text watchers. Picking a nominee date of
 * birth shows or hides the appointee section by age, and that visibility later decides whether
 * appointee details are checked and sent. On submit the form is checked field by field and
 * compared with oldNomineeList. It is then written back into the shared list and sent either at
 * once or after a confirmation dialog. The request goes through LAViewModel, and its LiveData
 * result drives the progress indicator and the result dialogs.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import api_calls.NomineeChangeService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentEditNomineeopusBinding
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import java.util.Locale

import models.NominationChangeRes

import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NominationChangeReq

/**
 * The suppression covers deprecated framework calls used below, such as onActivityCreated and
 * onBackPressed. selectedPos indexes the shared nominee list, policyNumber goes into the request
 * payload, and oldNomineeList is the baseline that isSameData compares the edited form against.
 */
@Suppress("DEPRECATION")
class EditNomineeopusFragment(val selectedPos: Int, val policyNumber: String, val oldNomineeList: NewBenDetailsList) :
    Fragment(), View.OnClickListener {

    /**
     * The no-argument constructor lets the framework recreate the fragment. With selectedPos set
     * to -1, the list lookup in loadData throws, the exception is caught, and the form stays
     * empty.
     */
    constructor() : this(-1, "", NewBenDetailsList())

    private lateinit var binding: FragmentEditNomineeopusBinding
    /**
     * The ViewModel is scoped to this fragment, so it is kept across configuration changes only
     * for as long as this fragment lives.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * myContext is assigned in onCreateView. Any method that reads it earlier, unitTestInitiation
     * included, throws because the property is not yet initialized.
     */
    private lateinit var myContext: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myContext = requireContext()
        binding = FragmentEditNomineeopusBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Text watchers are attached after loadData, so filling the fields from the stored entry does
     * not trigger them. hideCards runs first so the document cards are already hidden when content
     * appears.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideCards()
        clickListeners()
        loadData()
        setSpinners()
        addTextWatchers()
    }

    private fun loadData() {
        try {
            // get throws when selectedPos is out of range. The catch below swallows that and
            // leaves the form blank.
            val data = NomineeChange1Fragment.EditData.allNomineeDetailsList.get(selectedPos)
            val personNomineeInfo = binding.includeNomineeOpusPerson
            personNomineeInfo.etNameOpus.setText(data.nominee_name)
            // The false argument sets the dropdown text without running its filter, so no
            // suggestion list pops up while the form is being filled.
            personNomineeInfo.etRelationToInsuredOpus.setText(
                data.relationship_with_policy_holder, false
            )
            personNomineeInfo.etDobOpus.setText(data.nominee_dob)
            personNomineeInfo.etPlaceOfBirthOpus.setText(data.nominee_birth_place)
            personNomineeInfo.etBenefitPercentageOpus.setText(data.nom_benefit_percentage)
            // The benefit percentage is shown as read-only: it gets a read-only background and no
            // input type, and it is also disabled. The user cannot change it here, and validation
            // still requires it to be non-blank.
            setTilStyleToText(myContext, personNomineeInfo.tilBenefitPercentageOpus)
            personNomineeInfo.etBenefitPercentageOpus.isEnabled = false

            // The appointee section stays hidden only when there is neither a top-level appointee
            // name nor any appointee list entry. Either one is enough to show it.
            if (data.name_of_appointee.isNullOrBlank() && data.appointee_details_list.isNullOrEmpty()) {
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.GONE
            } else {
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.VISIBLE
                val personAppointeeInfo = personNomineeInfo.includeAppointeeOpusPerson
                // If the list is null or empty here, the top-level appointee fields are shown.
                if (data.appointee_details_list.isNullOrEmpty()) {
                    personAppointeeInfo.etNameAppOpus.setText(data.name_of_appointee)
                    personAppointeeInfo.etRelationToNomineeAppOpus.setText(data.relationship_with_nominee)
                    personAppointeeInfo.etDobAppOpus.setText(data.appointee_dob)
                    return
                }
                // Only the first list entry is used. Its name_of_appointee is preferred, and
                // app_first_name fills in when that name is null or empty.
                if (data.appointee_details_list!![0].name_of_appointee.isNullOrEmpty()) {
                    personAppointeeInfo.etNameAppOpus.setText(data.appointee_details_list!![0].app_first_name)
                } else {
                    personAppointeeInfo.etNameAppOpus.setText(data.appointee_details_list!![0].name_of_appointee)
                }
                personAppointeeInfo.etRelationToNomineeAppOpus.setText(
                    data.appointee_details_list!![0].relationship_with_nominee
                )
                personAppointeeInfo.etDobAppOpus.setText(data.appointee_details_list!![0].appointee_dob)
            }
        } catch (e: Exception) {
            Log.d("EditNomineopus Fragment", "EditNomineeopus Fragment Exception")
        }
    }

    private fun clickListeners() {
        // Both the TextInputLayout and its EditText are registered for each date field, so a tap
        // on either the box or the text opens the picker.
        binding.btnSubmit.setOnClickListener(this)
        binding.includeNomineeOpusPerson.tilDobOpus.setOnClickListener(this)
        binding.includeNomineeOpusPerson.etDobOpus.setOnClickListener(this)
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tilDobAppOpus.setOnClickListener(this)
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etDobAppOpus.setOnClickListener(this)
    }

    private fun hideCards() {
        val personNomineeInfo = binding.includeNomineeOpusPerson
        personNomineeInfo.supportDocsTV.visibility = View.GONE
        personNomineeInfo.docCardPersonOpus.visibility = View.GONE
        //Appointee Individual
        personNomineeInfo.includeAppointeeOpusPerson.tvSupportingDocAppOpus.visibility = View.GONE
        personNomineeInfo.includeAppointeeOpusPerson.docCardPersonAppOpus.visibility = View.GONE
    }

    private fun setSpinners() {
        // The adapters use the option lists stored alongside the nominee list in EditData. Those
        // lists must be filled before this fragment is set up, or the dropdowns show no choices.
        val relationToInsuredData = NomineeChange1Fragment.EditData.relationToInsuredLov
        ArrayAdapter(myContext, R.layout.item_spinner, relationToInsuredData).also {
            binding.includeNomineeOpusPerson.etRelationToInsuredOpus.setAdapter(it)
        }
        val relationToNomineeData = NomineeChange1Fragment.EditData.relationToNomineeLov
        ArrayAdapter(myContext, R.layout.item_spinner, relationToNomineeData).also {
            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etRelationToNomineeAppOpus.setAdapter(it)
        }
    }

    override fun onClick(view: View?) {
        // The view must be non-null here. Only the five views registered in clickListeners reach
        // this method, and any other id falls through with no effect.
        when (view!!.id) {
            R.id.etDobOpus, R.id.tilDobOpus -> {
                nomineeDobOpus()
            }

            R.id.etDobAppOpus, R.id.tilDobAppOpus -> {
                nomineeDobAppOpus()
            }

            R.id.btnSubmit -> {
                validateCommonFormOpus()
            }
        }
    }

    private fun nomineeDobOpus() {
        DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, day: Int) {
                binding.includeNomineeOpusPerson.etDobOpus.setText(
                    DatePickerDialogUtility.ddMMYYYYFormat(year, month, day)
                )
                // Choosing a nominee date of birth re-evaluates whether the appointee section is
                // needed. This overrides the visibility that loadData set from the stored data.
                checkMinorCondition(year, month, day)
            }
        })
    }

    private fun checkMinorCondition(year: Int, month: Int, day: Int) {
        // getCurrentAge may return null. In that case the section's visibility is left as it was.
        Utility.getCurrentAge(year, month, day)?.let { currentAge ->
            if (currentAge in -1..17) {
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.VISIBLE
            } else {
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.GONE
            }
        }
    }

    private fun nomineeDobAppOpus() {
        val age: Int = 18
        // This uses the picker overload that takes an age argument, here 18. The nominee picker
        // calls the overload without one.
        DatePickerDialogUtility.showDatePicker(myContext, age, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, day: Int) {
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etDobAppOpus.setText(
                    DatePickerDialogUtility.ddMMYYYYFormat(year, month, day)
                )
            }
        })
    }

    private fun editNomineeConfirmAlert(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.alert_edit_nominee_confirm, null)
        val dialog = AlertDialog.Builder(context).setView(view).show()
        // The default of 1 means pressing confirm without touching the radio group submits the
        // request.
        var radioBtnId = 1 //1 for Submit, 0 for Update
        view.findViewById<RadioGroup>(R.id.radioGroupConfirmation)
            .setOnCheckedChangeListener { group, _ ->
                when (group.checkedRadioButtonId) {
                    R.id.submitRequestRadio -> radioBtnId = 1
                    R.id.updateDetailsRadio -> radioBtnId = 0
                }
            }
        view.findViewById<AppCompatTextView>(R.id.dialogConfirmButton).setOnClickListener {
            dialog.dismiss()
            // The shared list already holds the edited entry before this dialog opens. Choosing to
            // update details therefore goes back with that edit still in the list.
            if (radioBtnId == 1) {
                preparePayload()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    private fun validateCommonFormOpus() {
        // A fresh object is filled from the form, so fields not read from the form keep their
        // NewBenDetailsList defaults rather than the stored entry's values.
        val nomineeDetails = NewBenDetailsList()
        val personNomineeInfo = binding.includeNomineeOpusPerson

        with(nomineeDetails) {
            //Person-Nominee Info-Opus
            nominee_name = personNomineeInfo.etNameOpus.text.toString().trim()
            // relation and relationship_with_policy_holder both come from the same dropdown.
            // relation is the one validated below.
            relation = personNomineeInfo.etRelationToInsuredOpus.text.toString().trim()
            nominee_dob = personNomineeInfo.etDobOpus.text.toString().trim()
            nominee_birth_place = personNomineeInfo.etPlaceOfBirthOpus.text.toString().trim()
            nom_benefit_percentage = personNomineeInfo.etBenefitPercentageOpus.text.toString().trim()

            // Every edited nominee is sent with preference FIRST, whatever the stored entry had.
            preferences = "FIRST" //Default Preference
            relationship_with_policy_holder = personNomineeInfo.etRelationToInsuredOpus.text.toString().trim()

            //Person-Appointee Info-Opus
            if (personNomineeInfo.includeAppointeeOpusPerson.root.isVisible) {
                val personAppointeeInfo = personNomineeInfo.includeAppointeeOpusPerson
                name_of_appointee = personAppointeeInfo.etNameAppOpus.text.toString().trim()
                appointee_dob = personAppointeeInfo.etDobAppOpus.text.toString().trim()
                relationship_with_nominee = personAppointeeInfo.etRelationToNomineeAppOpus.text.toString().trim()
                // The appointee relation and date of birth are each written to two fields of the
                // entry, so both naming schemes carry the same values.
                appointee_details_list = listOf(AppointeeDetailsList(name_of_appointee = name_of_appointee,
                    app_RelToNom = relationship_with_nominee, relationship_with_nominee = relationship_with_nominee,
                    app_dob = appointee_dob, appointee_dob = appointee_dob))
            } else {
                appointee_details_list = emptyList()
            }
        }

        nomineeDetails.run {
            // Checks run in form order and stop at the first blank field. That field gets the
            // error message and the focus, so only one error is shown per submit.
            if (nominee_name.isNullOrBlank()) {
                setErrorMsg(personNomineeInfo.tilNameOpus)
                personNomineeInfo.etNameOpus.requestFocus()
            } else if (relation.isNullOrBlank()) {
                setErrorMsg(personNomineeInfo.tilRelationToInsuredOpus)
                personNomineeInfo.etRelationToInsuredOpus.requestFocus()
            } else if (nominee_dob.isNullOrBlank()) {
                setErrorMsg(personNomineeInfo.tilDobOpus)
                personNomineeInfo.etDobOpus.requestFocus()
            } else if (nominee_birth_place.isNullOrBlank()) {
                setErrorMsg(personNomineeInfo.tilPlaceOfBirthOpus)
                personNomineeInfo.etPlaceOfBirthOpus.requestFocus()
            } else if (nom_benefit_percentage.isNullOrBlank()) {
                setErrorMsg(personNomineeInfo.tilBenefitPercentageOpus)
                personNomineeInfo.etBenefitPercentageOpus.requestFocus()
            } else {
                //Appointee-Mandatory
                if (!appointee_details_list.isNullOrEmpty() && appointee_details_list!![0].name_of_appointee.isNullOrBlank()) {
                    setErrorMsg(personNomineeInfo.includeAppointeeOpusPerson.tilNameAppOpus)
                    personNomineeInfo.includeAppointeeOpusPerson.etNameAppOpus.requestFocus()
                } else if (!appointee_details_list.isNullOrEmpty() && appointee_details_list!![0].app_RelToNom.isNullOrBlank()) {
                    setErrorMsg(personNomineeInfo.includeAppointeeOpusPerson.tilRelationToNomineeAppOpus)
                    personNomineeInfo.includeAppointeeOpusPerson.etRelationToNomineeAppOpus.requestFocus()
                } else if (!appointee_details_list.isNullOrEmpty() && appointee_details_list!![0].app_dob.isNullOrBlank()) {
                    setErrorMsg(personNomineeInfo.includeAppointeeOpusPerson.tilDobAppOpus)
                    personNomineeInfo.includeAppointeeOpusPerson.etDobAppOpus.requestFocus()

                } else {
                    // When nothing comparable has changed, submit does nothing at all: no message,
                    // no request.
                    if (isSameData(nomineeDetails)) return

                    // With a single nominee the edit is submitted straight away. With two or more,
                    // the user is asked whether to submit now or return to update details first.
                    // In both branches the edited entry replaces the one at selectedPos.
                    if (NomineeChange1Fragment.EditData.allNomineeDetailsList.size < 2) {
                        NomineeChange1Fragment.EditData.allNomineeDetailsList[selectedPos] = nomineeDetails
                        preparePayload()
                    } else {
                        NomineeChange1Fragment.EditData.allNomineeDetailsList[selectedPos] = nomineeDetails
                        editNomineeConfirmAlert(myContext)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when name, relation to policy holder and nominee date of birth all match
     * non-null old values, and both sides have a first appointee whose name, relation and date of
     * birth also match. If either side has no appointee entry, the result is false, so a nominee
     * without an appointee is always treated as changed. Birth place and benefit percentage are
     * not compared.
     */
    private fun isSameData(nomineeDetails: NewBenDetailsList): Boolean {
        if (oldNomineeList.nominee_name != null && oldNomineeList.nominee_name == nomineeDetails.nominee_name) {
            if (oldNomineeList.relationship_with_policy_holder != null &&
                oldNomineeList.relationship_with_policy_holder == nomineeDetails.relationship_with_policy_holder
            ) {
                if (oldNomineeList.nominee_dob != null && oldNomineeList.nominee_dob == nomineeDetails.nominee_dob) {
                    if (oldNomineeList.appointee_details_list != null && oldNomineeList.appointee_details_list!!.isNotEmpty()) {
                        if (nomineeDetails.appointee_details_list != null && nomineeDetails.appointee_details_list!!.isNotEmpty()) {
                            if (oldNomineeList.appointee_details_list!![0].name_of_appointee != null && oldNomineeList.appointee_details_list!![0].name_of_appointee == nomineeDetails.appointee_details_list!![0].name_of_appointee) {
                                if (oldNomineeList.appointee_details_list!![0].relationship_with_nominee != null && oldNomineeList.appointee_details_list!![0].relationship_with_nominee == nomineeDetails.appointee_details_list!![0].relationship_with_nominee) {
                                    if (oldNomineeList.appointee_details_list!![0].app_dob != null && oldNomineeList.appointee_details_list!![0].app_dob == nomineeDetails.appointee_details_list!![0].app_dob) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    private fun setErrorMsg(til: TextInputLayout) {
        til.error = getString(R.string.the_field_cannot_be_empty)
    }

    private fun setErrorValidMsg(til: TextInputLayout, msg: String) {
        // A leading space is put before the message.
        til.error = " $msg"
    }

    private fun preparePayload() {
        val nomiReq = NominationChangeReq()
        with(nomiReq) {
            request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            user_id = AppConstants.Constants.USER_ID
            type_of_nomination_request = getString(R.string.correction_in_nomination)
            policy_no = policyNumber
            // The whole shared list is sent, not only the edited entry, so every nominee in the
            // list goes into the request.
            new_ben_details_list = NomineeChange1Fragment.EditData.allNomineeDetailsList
            request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            cp_id = AppConstants.Constants.CUSTOMER_ID
            partner_id = AppConstants.Constants.CUSTOMER_ID
            add_new_nominee = getString(R.string.no)
        }
        editNominee(nomiReq)
    }

    private fun editNominee(nominationChangeReq: NominationChangeReq) {
        (myContext as MainActivity).showHideProgress(true)
        NomineeChangeService().run {
            // The flag is set here rather than in preparePayload. Its value is the upper-cased yes
            // string, with Locale.ROOT so the result does not depend on the device language.
            nominationChangeReq.is_opus_policy = getString(R.string.yes).uppercase(Locale.ROOT)
            // A new LiveData is obtained and observed on each call, so repeated submits each
            // attach their own observer.
            val editNominee = laViewModel.callNomineeSr(nominationChangeReq, myContext)
            // The observer is tied to the fragment's view lifecycle. It stops receiving updates
            // once the view is destroyed.
            editNominee.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val res = it.data as NominationChangeRes
                        // Both sides are compared as text, ignoring case. For example, a
                        // status_code of 200 becomes "200" and matches, while a null code becomes
                        // "null" and goes to validateServiceErrors. status_msg must be non-null on
                        // both failure paths.
                        if ("200".equals("${res.status_code}", true)) {
                            if ("Success".equals("${res.status}", true)) {
                                showMyAlert("${res.status_msg}", "${res.srn_no}")
                            } else {
                                Utility.validateServiceFailure(myContext, "${res.status_code}", res.status_msg!!)
                            }
                        } else {
                            Utility.validateServiceErrors(myContext, "${res.status_code}", res.status_msg!!, false)
                        }
                        (myContext as MainActivity).showHideProgress(false)
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    // Loading updates re-show the progress indicator, which SUCCESS and ERROR then
                    // hide.
                    Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                        // On ERROR a fixed 500 code and retry message are shown, whatever the
                        // underlying cause.
                        Utility.validateServiceErrors(
                            myContext,
                            "500",
                            "Unable to process your request, please retry after sometime.",
                            false
                        )
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * The method is public so unitTestInitiation and others can call it. TYPE_NULL stops the soft
     * keyboard from editing the field, and the read-only color marks it visually. The
     * TextInputLayout must wrap an EditText.
     */
    fun setTilStyleToText(myContext: Context, til: TextInputLayout) {
        val color = ContextCompat.getColor(myContext, R.color.read_only)
        til.setBoxBackgroundColor(color)
        til.editText!!.inputType = InputType.TYPE_NULL
    }

    private fun showMyAlert(descMsg: String?, srNum: String?) {
        // An empty or null SR number turns the label into just "Sr No.". An empty message falls
        // back to the fixed sentence below.
        val srNumber = if (srNum.isNullOrEmpty()) "" else srNum
        val msg =
            if (descMsg.isNullOrEmpty()) " has been generated and request has been updated successfully." else descMsg
        DialogUtility().showSuccessAlertDialog(myContext,
            "Success",
            msg,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    // Only the positive button leads anywhere: it navigates home with a refresh.
                    // The negative callback does nothing.
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {}
            },
            "Sr No.$srNumber"
        )
    }

    private fun addTextWatchers() {
        val personNomineeInfo = binding.includeNomineeOpusPerson
        personNomineeInfo.etNameOpus.addTextChangedListener(
            TextValidator(
                personNomineeInfo.tilNameOpus
            )
        )
        personNomineeInfo.etDobOpus.addTextChangedListener(
            TextValidator(
                personNomineeInfo.tilDobOpus
            )
        )
        personNomineeInfo.etRelationToInsuredOpus.addTextChangedListener(
            TextValidator(
                personNomineeInfo.tilRelationToInsuredOpus
            )
        )
        // The filter keeps typed values within 0 to 100. Because this field is disabled after
        // loadData, it mainly guards against values set while the field is enabled.
        personNomineeInfo.etBenefitPercentageOpus.filters = arrayOf<InputFilter>(InputFilterMinMax("0", "100"))
        personNomineeInfo.etBenefitPercentageOpus.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // This watcher clears the error state on every change, so a blank-field error set
                // by validation disappears as soon as the text changes.
                personNomineeInfo.tilBenefitPercentageOpus.error = null
                personNomineeInfo.tilBenefitPercentageOpus.isErrorEnabled = false
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        personNomineeInfo.etPlaceOfBirthOpus.addTextChangedListener(
            TextValidator(
                personNomineeInfo.tilPlaceOfBirthOpus
            )
        )

        val personAppointeeInfo = personNomineeInfo.includeAppointeeOpusPerson
        personAppointeeInfo.etNameAppOpus.addTextChangedListener(
            TextValidator(
                personAppointeeInfo.tilNameAppOpus
            )
        )
        personAppointeeInfo.etDobAppOpus.addTextChangedListener(
            TextValidator(
                personAppointeeInfo.tilDobAppOpus
            )
        )
        personAppointeeInfo.etRelationToNomineeAppOpus.addTextChangedListener(
            TextValidator(
                personAppointeeInfo.tilRelationToNomineeAppOpus
            )
        )

    }

    /*
    * This below code will execute Unit Test Case Code for specific function which required only for this current file.
    * */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // Firebase initialization and the TinyDB policy read happen before every action. The
        // return value is always an empty string whatever the action id.
        Firebase.initialize(myContext)
        TinyDB(myContext).getPolicyList()
        when (actionId) {
            1 -> hideCards()
            2 -> clickListeners()
            3 -> loadData()
            4 -> setSpinners()
            5 -> addTextWatchers()
            // Action 6 runs the full submit path, including validation and possibly the network
            // request.
            6 -> onClick(binding.btnSubmit)
            // Action 7 shows the success dialog with fixed test values.
            7 -> showMyAlert("Test", "21312")
            // Action 8 applies the read-only styling to the benefit percentage field.
            8 -> setTilStyleToText(myContext, binding.includeNomineeOpusPerson.tilBenefitPercentageOpus)
        }
        return ""
    }
}
