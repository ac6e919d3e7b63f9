/*
 * Lets the user edit one nominee of a policy, taken from the shared EditData lists, and optionally
 * send the change. onActivityCreated fills the form from the entry at selectedPos, requests the
 * country list, wires the submit and date-of-birth clicks and attaches validators, in that order.
 * Picking a birth date switches the form between the nominee's own contact fields and an appointee
 * block. Submit validates the form and opens a dialog; confirming writes the form back into
 * EditData and, if sending was chosen, posts every edited entry in one NominationChangeReq off the
 * main thread. The host must be a MainActivity, since progress and window calls cast to it.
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
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import api_calls.NomineeChangeService

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentEditNomineeBinding
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChangeFragment.EditData
import bajaj.customer.screens.nomineeChange.viewModel.NomineeChangeViewModel
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj

import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

/**
 * selectedPos indexes EditData.allNomineeDetailsList and EditData.updatedPositions; policyNumber
 * is copied into the request's policy_no by performAction.
 */
class EditNomineeFragment(
    val selectedPos: Int,
    val policyNumber: String
) : Fragment(), View.OnClickListener {

    /**
     * The framework recreates fragments through this no-argument constructor. With -1, getOrNull
     * in loadData finds nothing, so the form stays empty.
     */
    constructor() : this(-1, "")

    /**
     * Set in onCreateView; every other method reads views through it, so none may run before
     * inflation.
     */
    private lateinit var binding: FragmentEditNomineeBinding
    private lateinit var nomineeChangeViewModel: NomineeChangeViewModel
    /**
     * Set in onCreateView and cast to MainActivity for progress and window calls, so the fragment
     * must be hosted by MainActivity or those casts throw.
     */
    lateinit var myContext: Context

    /**
     * Replaced by the matching LOV object's list in getLovList; countries holds the display
     * strings that the three country dropdowns show.
     */
    private var countryList = ArrayList<MulLovObj>()
    private val countries = arrayListOf<String>()
    /**
     * Scoped to this fragment by the viewModels delegate, so it lives as long as the fragment, not
     * the activity.
     */
    private val laViewModel by viewModels<LAViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes this view model to the fragment instance rather than
        // sharing it with the activity.
        nomineeChangeViewModel =
            ViewModelProvider(this).get(NomineeChangeViewModel::class.java)

        myContext = requireContext()
        binding = FragmentEditNomineeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    /**
     * loadData runs before getLovList, so stored values are already in the dropdowns when
     * loadAllSpinners fills only the empty ones with defaults.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        nomineeChangeViewModel.text.observe(viewLifecycleOwner, Observer {
        })

        loadData()
        getLovList()
        initClickListener()
        addTextWatchers()
    }

    private fun loadData() {
        // The entry at selectedPos must be a NewBenDetailsList; for any other type this cast
        // throws. With no entry there, as after a restore, the form is left empty.
        val data = EditData.allNomineeDetailsList.getOrNull(selectedPos) as NewBenDetailsList? ?: return
        binding.selectSalutation.setText(data.nom_salutation, false)
        binding.fNameET.setText(data.nom_first_name)
        binding.etMiddleName.setText(data.nom_middle_name)
        binding.etLastName.setText(data.nom_last_name)
        binding.etSuffix.setText(data.nom_suffix)
        binding.selectGender.setText(data.nom_gender, false)
        binding.currentDOBText.setText(data.nominee_dob)
        binding.placeOfBirthET.setText(data.nominee_birth_place)
        binding.selectCountry.setText(data.nom_country_of_residence, false)
        binding.selectNationality.setText(data.nom_nationality, false)
        binding.selectCitizenship.setText(data.nom_citizenship, false)
        binding.selectRelationshipToInsured.setText(data.relation, false)
        binding.etBenefitPercentage.setText(data.nom_benefit_percentage)

        // Only the first appointee is read. With an appointee, the nominee's own phone, email and
        // ID type are hidden and the appointee block is filled; without one, the reverse.
        if (data.appointee_details_list.isNullOrEmpty().not()) {
            binding.nomineePhoneTV.visibility = View.GONE
            binding.tilEmail.visibility = View.GONE
            binding.frmDocType.visibility = View.GONE
            val appointee = data.appointee_details_list!![0]
            binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
            binding.appointeeDetailsAddLayout.appointeeSalutation
                .setText(appointee.app_salutation, false)
            binding.appointeeDetailsAddLayout.appointeeFNameTV.setText(appointee.app_first_name)
            binding.appointeeDetailsAddLayout.appointeeMNameTV.setText(appointee.app_middle_name)
            binding.appointeeDetailsAddLayout.appointeeLNameTV.setText(appointee.app_last_name)
            binding.appointeeDetailsAddLayout.appointeeSuffixNameTV.setText(appointee.app_suffix)
            binding.appointeeDetailsAddLayout.selectAppointeeGender
                .setText(appointee.app_gender, false)
            binding.appointeeDetailsAddLayout.appointeeDOBTV.setText(appointee.app_dob)
            binding.appointeeDetailsAddLayout.appointeeDOBTV.setText(appointee.app_dob)
            binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured
                .setText(appointee.app_relationship_to_insured, false)
            binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee
                .setText(appointee.app_RelToNom, false)
            binding.appointeeDetailsAddLayout.etPhone.setText(appointee.app_phone_number)
            binding.appointeeDetailsAddLayout.etEmail.setText(appointee.app_email_id)
            binding.appointeeDetailsAddLayout.selectAppointeeIDProofDocType
                .setText(appointee.app_id_proof_document_type, false)
        } else {
            binding.nomineePhoneTV.visibility = View.VISIBLE
            binding.tilEmail.visibility = View.VISIBLE
            binding.frmDocType.visibility = View.VISIBLE
            binding.etPhone.setText(data.nom_mobile_no)
            binding.etEmail.setText(data.nom_email_id)
            binding.selectIDProofDocType.setText(data.nom_id_proof_document_type, false)
        }
    }

    private fun getUpdatedData() {
        // Built fresh rather than copied, so any field of the stored entry that this form does not
        // show is not carried into the replacement.
        val newBenDetailsList = NewBenDetailsList().apply {
            nom_salutation = binding.selectSalutation.text.toString().trim()
            nom_first_name = binding.fNameET.text.toString().trim()
            nom_middle_name = binding.etMiddleName.text.toString().trim()
            nom_last_name = binding.etLastName.text.toString().trim()
            nom_suffix = binding.etSuffix.text.toString().trim()
            nom_gender = binding.selectGender.text.toString().trim()
            nominee_dob = binding.currentDOBText.text.toString().trim()
            nominee_birth_place = binding.placeOfBirthET.text.toString().trim()
            nom_country_of_residence = binding.selectCountry.text.toString().trim()
            nom_nationality = binding.selectNationality.text.toString().trim()
            nom_citizenship = binding.selectCitizenship.text.toString().trim()
            relation = binding.selectRelationshipToInsured.text.toString().trim()
            nom_benefit_percentage = binding.etBenefitPercentage.text.toString().trim()
        }

        // Appointee visibility decides which contact data is kept, and the date picker in onClick
        // sets that visibility by age. Only one set is written: either a one-item appointee list
        // or the nominee's phone, email and ID type.
        if (binding.appointeeDetailsAddLayout.root.visibility == View.VISIBLE) {
            val appointee = AppointeeDetailsList().apply {
                app_salutation = binding.appointeeDetailsAddLayout.appointeeSalutation
                    .text.toString().trim()
                app_first_name = binding.appointeeDetailsAddLayout.appointeeFNameTV
                    .text.toString().trim()
                app_middle_name = binding.appointeeDetailsAddLayout.appointeeMNameTV
                    .text.toString().trim()
                app_last_name =  binding.appointeeDetailsAddLayout.appointeeLNameTV
                    .text.toString().trim()
                app_suffix = binding.appointeeDetailsAddLayout.appointeeSuffixNameTV
                    .text.toString().trim()
                app_gender = binding.appointeeDetailsAddLayout.selectAppointeeGender
                    .text.toString().trim()
                app_dob = binding.appointeeDetailsAddLayout.appointeeDOBTV
                    .text.toString().trim()
                app_dob = binding.appointeeDetailsAddLayout.appointeeDOBTV
                    .text.toString().trim()
                app_relationship_to_insured = binding.appointeeDetailsAddLayout
                    .selectAppointeeRelationshipInsured.text.toString().trim()
                app_RelToNom = binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee
                    .text.toString().trim()
                app_phone_number = binding.appointeeDetailsAddLayout.etPhone
                    .text.toString().trim()
                app_email_id = binding.appointeeDetailsAddLayout.etEmail
                    .text.toString().trim()
                app_id_proof_document_type = binding.appointeeDetailsAddLayout
                    .selectAppointeeIDProofDocType.text.toString().trim()
            }
            val appointeeList = arrayListOf<AppointeeDetailsList>()
            appointeeList.add(appointee)
            newBenDetailsList.appointee_details_list = appointeeList
        } else {
            newBenDetailsList.apply {
                nom_mobile_no = binding.etPhone.text.toString().trim()
                nom_email_id = binding.etEmail.text.toString().trim()
                nom_id_proof_document_type = binding.selectIDProofDocType.text.toString().trim()
            }
        }

        // Replaces the entry and flags its position so performAction includes it. selectedPos must
        // be a valid index in both lists or these assignments throw.
        EditData.allNomineeDetailsList[selectedPos] = newBenDetailsList
        EditData.updatedPositions[selectedPos] = true
    }

    private fun initClickListener() {
        // view is non-null only after onCreateView, which onActivityCreated guarantees.
        view!!.findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(this)
        view!!.findViewById<TextInputEditText>(R.id.currentDOBText).setOnClickListener(this)
    }


    /**
     * Loads the country list. The fragment's view is the lifecycle owner of the observer, so it
     * receives updates only while the view lives.
     */
    private fun getLovList() {
        (myContext as MainActivity).showHideProgress(true)
        // The template turns LovConstants.COUNTRY into a String for the request; the same constant
        // is matched against each returned lovName below.
        laViewModel.getMultipleLov(
            "${LovConstants.COUNTRY}",
            myContext
        ).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    (it.data as MultipleLovRes).apply {
                        // Both checks ignore case. A code other than "200" goes to
                        // validateServiceErrors, and a code of "200" whose status is not "Success"
                        // goes to validateServiceFailure. Both need a non-null status_msg.
                        if ("200".equals(status_code.toString(), true)) {
                            if ("Success".equals(status.toString(), true)) {
                                val multiLovDataObject = lovData as ArrayList<MultipleLovResObj>
                                countries.clear()
                                countryList.clear()
                                for (itemDataObject in multiLovDataObject) {
                                    // Values from every matching entry are appended to countries,
                                    // while countryList keeps the list of the last match. Each
                                    // value must be non-null, or the !! below throws.
                                    if (itemDataObject.lovName.equals(LovConstants.COUNTRY, true)) {
                                        val lovObjects = (itemDataObject.lovData as ArrayList<MulLovObj>)
                                        countryList = (itemDataObject.lovData as ArrayList<MulLovObj>)
                                        for (lovObj: MulLovObj in lovObjects) {
                                            countries.add(lovObj.value!!)
                                        }
                                    }


                                }

                                // Skipping loadAllSpinners on an empty list keeps
                                // countryAdapter.getItem(0) from throwing, but then none of the
                                // dropdowns get adapters.
                                if (countries.isNotEmpty())
                                    loadAllSpinners()
                                (myContext as MainActivity).showHideProgress(false)

                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    status_code.toString(),
                                    status_msg!!
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                status_code.toString(),
                                status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }
                }

                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                // A LOADING status shows the progress indicator; SUCCESS and ERROR both hide it
                // again.
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
            }
        })
    }


    /**
     * Each dropdown is given its full list and, when empty, set to its first item. Every array
     * used here must be non-empty, or getItem(0) throws.
     */
    private fun loadAllSpinners() {

        val titleArray = resources.getStringArray(R.array.salutation_list).toList()
        val titleArrayAdapter = ArrayAdapter(requireContext(),R.layout.item_spinner, titleArray)
        binding.selectSalutation.apply {
            setAdapter(titleArrayAdapter)
            // Passing false to setText stops the AutoCompleteTextView from filtering and popping
            // up its list while the default is being set.
            if (text.isNullOrEmpty()) setText(titleArrayAdapter.getItem(0), false)
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            }
        }

        val textGenderArray = resources.getStringArray(R.array.gender_list).toList()
        val titleGenderAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner,textGenderArray)
        binding.selectGender.apply {
            setAdapter(titleGenderAdapter)
            if (text.isNullOrEmpty()) setText(titleGenderAdapter.getItem(0), false)
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            }
        }

        ArrayAdapter.createFromResource(
            myContext,
            R.array.district_list,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        ArrayAdapter.createFromResource(
            myContext,
            R.array.state_list,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }


        val relationshipArray = resources.getStringArray(R.array.relationship_list).toList()
        val relationshipAdapter = ArrayAdapter(requireContext(),R.layout.item_spinner, relationshipArray)
        binding.selectRelationshipToInsured.apply {
            setAdapter(relationshipAdapter)
            if (text.isNullOrEmpty()) setText(relationshipAdapter.getItem(0), false)
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            }
        }

        val docTypeArray = resources.getStringArray(R.array.id_proof_list).toList()
        val documentTypeAdapter = ArrayAdapter(requireContext(),R.layout.item_spinner, docTypeArray)
        binding.selectIDProofDocType.apply {
            setAdapter(documentTypeAdapter)
            if (text.isNullOrEmpty()) setText(documentTypeAdapter.getItem(0), false)
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            }
        }

        // toList takes a snapshot, so later changes to countries do not reach an adapter already
        // set. Country, nationality and citizenship all offer the same list.
        val countryArray = countries.toList()
        val countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, countryArray)
        binding.selectCountry.apply {
            setAdapter(countryAdapter)
            if (text.isNullOrEmpty()) setText(countryAdapter.getItem(0), false)
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            }
        }

        val nationalityArray = countries.toList()
        val nationalityAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, nationalityArray)
        binding.selectNationality.apply {
            setAdapter(nationalityAdapter)
            if (text.isNullOrEmpty()) setText(nationalityAdapter.getItem(0), false)
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            }
        }

        val citizenshipArray = countries.toList()
        val citizenshipAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, citizenshipArray)
        binding.selectCitizenship.apply {
            setAdapter(citizenshipAdapter)
            if (text.isNullOrEmpty()) setText(citizenshipAdapter.getItem(0), false)
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            }
        }
    }


    /**
     * Submit opens the confirm dialog only when isValidUserInputs passes; a tap on the date field
     * opens the date picker.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonSubmit -> {
                if (isValidUserInputs())
                    editNomineeConfirmAlert(myContext)
            }
            R.id.currentDOBText -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(Year: Int, Month: Int, Day: Int) {
                        view!!.findViewById<TextInputEditText>(R.id.currentDOBText)
                            .setText(DatePickerDialogUtility.ddMMYYYYFormat(Year, Month, Day))
                        // Minors need an appointee instead of their own contact details
                        Utility.getCurrentAge(Year, Month, Day)?.let {
                            // Ages -1 through 17 show the appointee block and hide the nominee's
                            // phone and email/ID area; 18 or more does the reverse. For example,
                            // age 17 shows the block and age 18 hides it. A null age leaves the
                            // layout as it was.
                            if (it in -1..17) {
                                binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
                                binding.nomineePhoneTV.visibility = View.GONE
                                binding.emailAndIDProofTVLayout.visibility = View.GONE
                            } else {
                                binding.appointeeDetailsAddLayout.root.visibility = View.GONE
                                binding.nomineePhoneTV.visibility = View.VISIBLE
                                binding.emailAndIDProofTVLayout.visibility = View.VISIBLE
                            }
                        }

                    }
                })
            }
        }
    }

    /**
     * The soft input mode is set before super.onResume, so the keyboard does not resize or pan
     * this form while it is shown.
     */
    override fun onResume() {
        (myContext as MainActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        super.onResume()
    }

    /**
     * Each input is paired with its enclosing layout, including the nominee phone, email and ID
     * fields that may be hidden.
     */
    private fun addTextWatchers() {
        binding.selectSalutation.addTextChangedListener(TextValidator(binding.salutationFrameLayout))
        binding.fNameET.addTextChangedListener(TextValidator(binding.fNameAddEditText))
        binding.etMiddleName.addTextChangedListener(TextValidator(binding.mNameAddEditText))
        binding.etLastName.addTextChangedListener(TextValidator(binding.lNameAddEditText))
        binding.etSuffix.addTextChangedListener(TextValidator(binding.suffixAddEditText))
        binding.selectGender.addTextChangedListener(TextValidator(binding.frmGender))
        binding.currentDOBText.addTextChangedListener(TextValidator(binding.dobTIL))
        binding.placeOfBirthET.addTextChangedListener(TextValidator(binding.placeOfBirthTIL))
        binding.selectCountry.addTextChangedListener(TextValidator(binding.tilResidenceCountry))
        binding.selectNationality.addTextChangedListener(TextValidator(binding.tilNationality))
        binding.selectCitizenship.addTextChangedListener(TextValidator(binding.tilCitizenship))
        binding.selectRelationshipToInsured.addTextChangedListener(TextValidator(binding.tilRelation))
        binding.etBenefitPercentage.addTextChangedListener(TextValidator(binding.benefitTIL))
        binding.etPhone.addTextChangedListener(TextValidator(binding.nomineePhoneTV))
        binding.etEmail.addTextChangedListener(TextValidator(binding.tilEmail))
        binding.selectIDProofDocType.addTextChangedListener(TextValidator(binding.frmDocType))
    }

    /**
     * Checks run in this order and stop at the first empty field, marking only that one; the other
     * fields are not checked here. For example, with salutation set and first name empty, only
     * fNameAddEditText gets the error.
     */
    private fun isValidUserInputs(): Boolean {
        if (TextUtils.isEmpty(binding.selectSalutation.text.toString())) {
            setErrorMessageToTil(binding.salutationFrameLayout)
            return false
        }
        if (TextUtils.isEmpty(binding.fNameET.text.toString())) {
            setErrorMessageToTil(binding.fNameAddEditText)
            return false
        }
        if (TextUtils.isEmpty(binding.selectGender.text.toString())) {
            setErrorMessageToTil(binding.frmGender)
            return false
        }
        if (TextUtils.isEmpty(binding.currentDOBText.text.toString())) {
            setErrorMessageToTil(binding.dobTIL)
            return false
        }
        if (TextUtils.isEmpty(binding.placeOfBirthET.text.toString())) {
            setErrorMessageToTil(binding.placeOfBirthTIL)
            return false
        }
        return true
    }

    /**
     * The dialog's own view holds the radio group and the confirm button.
     */
    private fun editNomineeConfirmAlert(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.alert_edit_nominee_confirm, null)
        val dialogBuilder =
            AlertDialog.Builder(context)
                .setView(view)

        val dialog = dialogBuilder.show()

        // Starts at 1, so confirming without touching the radio group sends the request.
        var isTAApproval = 1
        val radioGroup =
            view.findViewById<RadioGroup>(R.id.radioGroupConfirmation)

        radioGroup.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.submitRequestRadio -> {
                    isTAApproval = 1
                }
                R.id.updateDetailsRadio -> {
                    isTAApproval = 0
                }
            }
        }

        view.findViewById<AppCompatTextView>(R.id.dialogConfirmButton)
            .setOnClickListener {
                // getUpdatedData always runs before the choice is acted on, so EditData holds the
                // edit even when the user only goes back. With 1 the request is sent; with 0 the
                // edit stays stored locally for a later send.
                dialog.dismiss()
                getUpdatedData()
                if (isTAApproval == 1)
                    performAction()
                else
                    activity?.onBackPressed()
            }
    }


    /**
     * Any exception while building or starting the request, including a failed cast, is caught and
     * only logged, so no request is sent and nothing is shown to the user.
     */
    private fun performAction() {
        try {
            val nominationChangeReq = NominationChangeReq().also {
                it.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                it.user_id = AppConstants.Constants.USER_ID
                it.type_of_nomination_request = getString(R.string.correction_in_nomination)
                it.policy_no = policyNumber
            }

            val newBenDetailsList = arrayListOf<NewBenDetailsList>()
            val nonPersonNomineeDetails = arrayListOf<NonPersonNomineeDetails>()

            // Every flagged position is sent, not only selectedPos. For example, with flags at 0
            // and 2, where 0 holds a NewBenDetailsList and 2 a NonPersonNomineeDetails, each entry
            // goes into its own list. Entries of any other type are skipped.
            for (index in EditData.updatedPositions.indices) {
                if (EditData.updatedPositions[index] as Boolean) {
                    if (EditData.allNomineeDetailsList[index] is NewBenDetailsList) {
                        newBenDetailsList.add(
                            EditData.allNomineeDetailsList[index] as NewBenDetailsList
                        )
                    } else if (EditData.allNomineeDetailsList[index] is NonPersonNomineeDetails) {
                        nonPersonNomineeDetails.add(
                            EditData.allNomineeDetailsList[index] as NonPersonNomineeDetails
                        )
                    }
                }
            }

            nominationChangeReq.new_ben_details_list = newBenDetailsList
            nominationChangeReq.non_person_noominee_details = nonPersonNomineeDetails

            editNominee(nominationChangeReq)
        } catch (e: Exception) {
            Log.d("EditNominee Fragment", "EditNominee Fragment Exception")
        }
    }

    /**
     * The error is set before requestFocus, so the field that gets focus already shows its
     * message.
     */
    private fun setErrorMessageToTil(til: TextInputLayout) {
        til.error = getString(R.string.field_cannot_be_empty)
        til.requestFocus()
    }

    private fun editNominee(nominationChangeReq: NominationChangeReq) {
        (myContext as MainActivity).showHideProgress(true)
        val nomineeChangeService  = NomineeChangeService()
        // The scope is created here, not tied to the fragment's lifecycle. The call runs on the IO
        // dispatcher, and failures return to Main, where progress is hidden and a toast shows the
        // exception message or a fixed fallback.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    updateNominee(nomineeChangeService, nominationChangeReq)
                }
            }catch (e:Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.toast(myContext,e.message ?: "Unable to process your request, please retry after sometime.")
            }
        }
    }

    // Runs a single member of this fragment, selected by actionId, for unit tests
    fun unitTestInitiation(actionId:Int,dataIfRequired:Any? = null) : Any{
        // Needs myContext, so onCreateView must have run before any action.
        Firebase.initialize(myContext)
        TinyDB(myContext).apply {
            getPolicyList()
        }
        // Adds two entries on every call, so the country dropdowns in action 5 have items;
        // repeated calls add duplicates.
        countries.add("India")
        countries.add("USA")
        when(actionId){
                1 -> loadData()
                2 -> getLovList()
                3 -> initClickListener()
                4 -> addTextWatchers()
                5 -> loadAllSpinners()
                6 -> {
                    onClick(binding.buttonSubmit)
                    onClick(binding.currentDOBText)
                }
                7 -> onResume()
                // Each step fills the fields checked earlier and empties the next one, so every
                // early return in isValidUserInputs is reached once, ending at the place-of-birth
                // check.
                8 -> {
                    isValidUserInputs()
                    binding.selectSalutation.setText("")
                    isValidUserInputs()
                    binding.selectSalutation.setText("Mr")
                    binding.fNameET.setText("")
                    isValidUserInputs()
                    binding.selectSalutation.setText("Mr")
                    binding.fNameET.setText("Test")
                    binding.selectGender.setText("")
                    isValidUserInputs()
                    binding.selectSalutation.setText("Mr")
                    binding.fNameET.setText("Test")
                    binding.selectGender.setText("Mr")
                    binding.currentDOBText.setText("")
                    isValidUserInputs()
                    binding.selectSalutation.setText("Mr")
                    binding.fNameET.setText("Test")
                    binding.selectGender.setText("Mr")
                    binding.currentDOBText.setText("10/10/2019")
                    binding.placeOfBirthET.setText("")
                    isValidUserInputs()
                }
                9 -> editNomineeConfirmAlert(myContext)
                10 -> setErrorMessageToTil(binding.salutationFrameLayout)
                11 -> editNominee(NominationChangeReq())
                // Runs getUpdatedData once for each branch, first storing an appointee and then
                // the nominee's own contact fields; selectedPos must be a valid index.
                12 -> {
                    binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
                    getUpdatedData()
                    binding.appointeeDetailsAddLayout.root.visibility = View.GONE
                    getUpdatedData()
                }
                13 ->  performAction()
                else -> {}
            }
        // Always returns an empty string, whatever the action.
        return ""
    }
}
