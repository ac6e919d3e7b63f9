/*
 * Lets the user correct one nominee of a policy and send the correction as a service request. The
 * constructor gets an index into the shared EditData.allNomineeDetailsList, the old record and the
 * option lists, and onCreateView must run first because every helper uses myContext and binding.
 * onActivityCreated fills the form from that row, then attaches watchers and click listeners.
 * Submit runs validateCommonFormNgin, which copies the form into nomineeNgin, checks it, and
 * writes it back into the shared list. After that, preparePayload and editNominee send the whole
 * list through LAViewModel and show the result.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputType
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
import api_calls.NomineeChangeService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.EditNomineeNginFragmentBinding
import bajaj.customer.screens.databinding.LayoutNomineeNginPersonBinding
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChange1Fragment.EditData
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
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
import models.NominationChangeRes
import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import java.util.ArrayList
import java.util.Locale

/**
 * countryCodesLov and countryLov are read as parallel lists, where the same index holds a code and
 * its display name. loadCountries maps code to name for display, and editNominee maps name back to
 * code before sending. The other lists only feed drop-down adapters. oldNomineeList supplies
 * values the form never edits, such as new_nominee_cp_id and document details. The editable values
 * come from the shared list row at selectedPos.
 */
class EditNomineeNginFragment(val selectedPos: Int,
                              val policyNumber: String,
                              val oldNomineeList: NewBenDetailsList,
                              val salutationLov:ArrayList<String>,
                              val relationInsuredLov:ArrayList<String>,
                              val relationNomineeLov:ArrayList<String>,
                              val countryCodesLov: ArrayList<String>,
                              val countryLov: ArrayList<String>,
                              val idProofLov: ArrayList<String>
                             ): Fragment(), View.OnClickListener {

    /**
     * The framework needs a no-argument constructor to recreate a fragment. Here selectedPos is -1
     * and every list is empty. In loadData the adapters are still set, but the lookup at index -1
     * throws before any text is filled. That exception is caught and logged, so the form stays
     * empty.
     */
    constructor() : this(-1, "", NewBenDetailsList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList())

    private lateinit var binding: EditNomineeNginFragmentBinding
    /**
     * Set in onCreateView and used by nearly every helper, so none of them may run earlier.
     * editNominee and its observer also cast it to MainActivity to toggle the progress indicator.
     */
    private lateinit var myContext: Context
    /**
     * The view model is scoped to this fragment. editNominee calls callNomineeSr on it and
     * observes the returned result.
     */
    private val laViewModel by viewModels<LAViewModel>()
    /**
     * One record is reused for every submit attempt. validateCommonFormNgin overwrites its fields
     * each time and stores this same object in the shared list. Later changes to that list entry
     * therefore change this object too, such as the country-code rewrite in editNominee.
     */
    private val nomineeNgin = NewBenDetailsList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Captured once here so that later helpers, dialogs and the view-model call share the same
        // context.
        myContext = requireContext()
        binding = EditNomineeNginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. hideCards resets the adult layout first, and loadData may then switch to
     * the appointee layout for a minor. Watchers are attached only after loadData sets the text,
     * so those setText calls never reach them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideCards()
        loadData()
        addTextWatchers()
    }

    /**
     * The adapters are set before any text is filled in. A missing or unconvertible nominee_dob
     * leaves only the date empty. Any other exception, such as an out-of-range selectedPos, is only
     * logged. Every field after the point of failure is then left empty.
     */
    private fun loadData(){
        try {

            // The adapters are set before any text. The setText(text, false) calls below then
            // place values without running the drop-down filter.
            setSimpleSpinnerNomNgin()
            // Values come from the shared list row, not from oldNomineeList. Edits already stored
            // for this row by an earlier submit are therefore shown again.
            val list=EditData.allNomineeDetailsList[selectedPos]

            with(binding.includeNomineeNginPerson) {
                etSalutationNgin.setText(list.nom_salutation, false)
                etFirstNameNgin.setText(list.nom_first_name)
                etMiddleNameNgin.setText(list.nom_middle_name)
                etLastNameNgin.setText(list.nom_last_name)
                etSuffixNgin.setText(list.nom_suffix)
                etGenderNgin.setText(list.nom_gender, false)
                try {
                    // The stored date is converted for display. validateCommonFormNgin turns the
                    // field text back with isoDateFormat before checking and storing it.
                    etDobNgin.setText(DatePickerDialogUtility.isoToddMMyyyyFormat(list.nominee_dob!!))
                } catch (e: Exception) {
                    Log.d("NomineeNgin Fragment","EditNomineeNgin Fragment Exception")
                }
                etBirthPlaceNgin.setText(list.nominee_birth_place)

                // Turns stored country codes into names, using the parallel lists, for the three
                // country fields.
                loadCountries(this,list)

                // relation wins when set, and relationship_with_policy_holder is the fallback. On
                // submit the single field is written to both, so either name finds it on the next
                // load.
                if (!list.relation.isNullOrBlank()) {
                    etRelationToInsuredNgin.setText(list.relation, false)
                } else {
                    etRelationToInsuredNgin.setText(list.relationship_with_policy_holder, false)
                }

                // The benefit share is shown but cannot be changed. setTilStyleToText greys the
                // box and sets TYPE_NULL, and the field is disabled too. The stored value is read
                // back unchanged on submit, and the required check still applies to it.
                etBenefitPercentageNgin.setText(list.nom_benefit_percentage)
                setTilStyleToText(
                    myContext,
                    tilBenefitPercentageNgin
                )
                etBenefitPercentageNgin.isEnabled = false
                etPhoneNgin.setText(list.nom_mobile_no)
                etEmailNgin.setText(list.nom_email_id)
                etDocTypeNgin.setText(list.nom_id_proof_document_type, false)
                etDocNumberNgin.setText(list.nom_id_proof_document_number)
                val appointeeList = list.appointee_details_list

                // A stored appointee makes the nominee a minor on screen. The appointee section is
                // shown and the minor-hidden group is hidden. validateCommonFormNgin later reads
                // the visibility of that section to decide between adult and minor rules.
                if(!appointeeList.isNullOrEmpty()){
                    includeAppointeeNginPerson.root.visibility = View.VISIBLE
                    groupHideMinorNominee.visibility = View.GONE
                    setSimpleSpinnerAppNgin()

                    with(includeAppointeeNginPerson) {

                        // Only the first appointee is loaded. On submit the list is rebuilt with a
                        // single entry from the form.
                        etSalutationAppNgin.setText(appointeeList[0].app_salutation, false)
                        etFirstNameAppNgin.setText(appointeeList[0].app_first_name)
                        etMiddleNameAppNgin.setText(appointeeList[0].app_middle_name)
                        etLastNameAppNgin.setText(appointeeList[0].app_last_name)
                        etSuffixAppNgin.setText(appointeeList[0].app_suffix)
                        etGenderAppNgin.setText(appointeeList[0].app_gender, false)
                        // appointee_dob is preferred and app_dob is the fallback. If both are
                        // null, the !! throws, the outer catch logs it, and the remaining
                        // appointee fields stay empty.
                        if (appointeeList[0].appointee_dob.isNullOrBlank()) {
                            etDobAppNgin.setText(DatePickerDialogUtility.isoToddMMyyyyFormat(appointeeList[0].app_dob!!))
                        } else {
                            etDobAppNgin.setText(DatePickerDialogUtility.isoToddMMyyyyFormat(appointeeList[0].appointee_dob!!))
                        }
                        etRelationToInsuredAppNgin.setText(appointeeList[0].app_relationship_to_insured, false)

                        // relationship_with_nominee is preferred and app_RelToNom is the fallback.
                        // Submit writes the same text to both.
                        if (appointeeList[0].relationship_with_nominee.isNullOrBlank()) {
                            etRelationToNomineeAppNgin.setText(appointeeList[0].app_RelToNom, false)
                        } else {
                            etRelationToNomineeAppNgin.setText(
                                appointeeList[0].relationship_with_nominee,
                                false
                            )
                        }

                        // The appointee document number is never put in the form. On submit both
                        // appointee document values are copied from oldNomineeList instead of
                        // being read here.
                        etDocTypeAppNgin.setText(appointeeList[0].app_id_proof_document_type)
                        etPhoneAppNgin.setText(appointeeList[0].app_phone_number)
                        etEmailAppNgin.setText(appointeeList[0].app_email_id)

                    }
                }
            }

        }catch(e:Exception){
            Log.d("NomineeNgin Fragment","EditNomineeNgin Fragment Exception")
        }

    }

    /**
     * Each stored value is looked up in countryCodesLov. A found index shows the name at the same
     * index of countryLov, an unknown value is shown as it is, and a blank value leaves the field
     * untouched. Example: with codes [C1, C2] and names [N1, N2], a nationality of C2 shows N2
     * while C9 shows C9.
     */
    private fun loadCountries(itNominee : LayoutNomineeNginPersonBinding, itList: NewBenDetailsList) {
        try {
            if (!itList.nom_country_of_residence.isNullOrBlank()) {
                val position = countryCodesLov.indexOf(itList.nom_country_of_residence)
                if (position < 0) {
                    itNominee.etResidenceCountryNgin.setText(
                        itList.nom_country_of_residence,
                        false
                    )
                } else {
                    itNominee.etResidenceCountryNgin.setText(
                        countryLov[position],
                        false
                    )
                }
            }

            if (!itList.nom_nationality.isNullOrBlank()) {
                val position = countryCodesLov.indexOf(itList.nom_nationality)
                if (position < 0) {
                    itNominee.etNationalityNgin.setText(itList.nom_nationality, false)
                } else {
                    itNominee.etNationalityNgin.setText(
                        countryLov[position],
                        false
                    )
                }
            }

            if (!itList.nom_citizenship.isNullOrBlank()) {
                val position = countryCodesLov.indexOf(itList.nom_citizenship)
                if (position < 0) {
                    itNominee.etCitizenshipNgin.setText(
                        itList.nom_citizenship, false
                    )
                } else {
                    itNominee.etCitizenshipNgin.setText(
                        countryLov[position],
                        false
                    )
                }
            }
        } catch (e: Exception) {
            itNominee.etResidenceCountryNgin.setText(
                countryLov[
                    countryCodesLov.indexOf(
                        itList.nom_country_of_residence
                    )
                ], false
            )
            itNominee.etNationalityNgin.setText(
                countryLov[
                    countryCodesLov.indexOf(
                        itList.nom_nationality
                    )
                ], false
            )
            itNominee.etCitizenshipNgin.setText(
                countryLov[
                    countryCodesLov.indexOf(
                        itList.nom_citizenship
                    )
                ], false
            )
        }
    }

    /**
     * Runs one private step chosen by actionId, so each step can be driven from outside. Every
     * call first initialises Firebase with myContext and reads the policy list from TinyDB, so
     * onCreateView must already have run. An actionId outside 1 to 15 runs only that setup. The
     * return value is always an empty string, whatever the action.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any? {

        Firebase.initialize(myContext)
        val list = TinyDB(myContext)
        list.getPolicyList()

        val nominationChangeReq = NominationChangeReq()
        nominationChangeReq.is_opus_policy = "Y"
        nominationChangeReq.non_person_noominee_details = ArrayList()
        nominationChangeReq.new_ben_details_list = ArrayList()
        val nomineeDetails = NewBenDetailsList()


        // The request built above is used only by action 11. Its new_ben_details_list is empty, so
        // editNominee has no rows to convert.
        when(actionId){
            1->{
                hideCards()
                loadData()
                addTextWatchers()
            }
            2->{
                with(binding.includeNomineeNginPerson) {
                    // Fills the form from a fresh NewBenDetailsList, so each field gets that
                    // class's default. The date is set as stored, without the display conversion
                    // that loadData applies.
                    etSalutationNgin.setText(nomineeDetails.nom_salutation, false)
                    etFirstNameNgin.setText(nomineeDetails.nom_first_name)
                    etMiddleNameNgin.setText(nomineeDetails.nom_middle_name)
                    etLastNameNgin.setText(nomineeDetails.nom_last_name)
                    etSuffixNgin.setText(nomineeDetails.nom_suffix)
                    etGenderNgin.setText(nomineeDetails.nom_gender, false)
                    etDobNgin.setText(nomineeDetails.nominee_dob)
                    etBirthPlaceNgin.setText(nomineeDetails.nominee_birth_place)
                    loadCountries(this,nomineeDetails)
                }
            }
            3->{
                clickListeners()
            }
            4->{
                nomineeDobAppNGIN()
                nomineeDobNgin()
            }
            5->{
                // Shows and then hides the document card, which ends hidden.
                displayHideDocCardNomNgin(true)
                displayHideDocCardNomNgin(false)

            }
            6->{
                setSimpleSpinnerAppNgin()
            }
            7->{
                editNomineeConfirmAlert(myContext)
            }
            8->{
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.root.visibility = View.VISIBLE
                nomineeNgin.nom_salutation="Test"
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name=""
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name="Test"
                nomineeNgin.nom_last_name=""
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name="Test"
                nomineeNgin.nom_last_name="Test"
                nomineeNgin.nom_gender=""
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name="Test"
                nomineeNgin.nom_last_name="Test"
                nomineeNgin.nom_gender="Male"
                nomineeNgin.nominee_dob=""
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name="Test"
                nomineeNgin.nom_last_name="Test"
                nomineeNgin.nom_gender="Male"
                nomineeNgin.nominee_dob="10/10/2010"
                nomineeNgin.nominee_birth_place=""
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name="Test"
                nomineeNgin.nom_last_name="Test"
                nomineeNgin.nom_gender="Male"
                nomineeNgin.nominee_dob="10/10/2010"
                nomineeNgin.nominee_birth_place="Test"
                nomineeNgin.nom_country_of_residence=""
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name="Test"
                nomineeNgin.nom_last_name="Test"
                nomineeNgin.nom_gender="Male"
                nomineeNgin.nominee_dob="10/10/2010"
                nomineeNgin.nominee_birth_place="Test"
                nomineeNgin.nom_country_of_residence="Test"
                nomineeNgin.relationship_with_policy_holder=""
                validateCommonFormNgin()
                nomineeNgin.nom_salutation="Test"
                nomineeNgin.nom_first_name="Test"
                nomineeNgin.nom_last_name="Test"
                nomineeNgin.nom_gender="Male"
                nomineeNgin.nominee_dob="10/10/2010"
                nomineeNgin.nominee_birth_place="Test"
                nomineeNgin.nom_country_of_residence="Test"
                nomineeNgin.relationship_with_policy_holder="Test"
                nomineeNgin.nom_benefit_percentage="Test"
                validateCommonFormNgin()
            }
            9->{
                isSameData(NewBenDetailsList())
                setErrorMsg(binding.includeNomineeNginPerson.tilBenefitPercentageNgin)
                setErrorValidMsg(binding.includeNomineeNginPerson.tilBenefitPercentageNgin,"Testz")
            }
            10->{
                preparePayload()
            }
            11->{
                // editNominee overwrites is_opus_policy, so the Y set above is replaced before the
                // view model is called.
                editNominee(nominationChangeReq)
            }
            12->{
                setTilStyleToText(myContext,binding.includeNomineeNginPerson.tilBenefitPercentageNgin)
            }
            13->{
                onClick(binding.btnSubmit)
                onClick(binding.includeNomineeNginPerson.etDobNgin)
                onClick(binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDobAppNgin)
            }
            14->{
                addTextWatchers()
            }
            15->{
                showMyAlert("Test","12345")
            }
        }

        return ""
    }

    private fun isSameData(list:NewBenDetailsList): Boolean {
        return false
    }

    /**
     * Each nominee drop-down gets its option list. All three country fields use countryLov, so
     * users pick names that editNominee later converts to codes. Gender options come from a
     * string-array resource rather than a constructor list. No adapter is set for the appointee
     * fields here; setSimpleSpinnerAppNgin does that.
     */
    private fun setSimpleSpinnerNomNgin() {

        val salutationAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, salutationLov
        )
        binding.includeNomineeNginPerson.etSalutationNgin.setAdapter(salutationAdapter)


        val genderItems: Array<String> = resources.getStringArray(R.array.gender_list)
        val genderList = genderItems.toList()
        val genderAdapter = ArrayAdapter(myContext, R.layout.item_spinner, genderList)
        binding.includeNomineeNginPerson.etGenderNgin.setAdapter(genderAdapter)

        val residenceCountryAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, countryLov
        )
        binding.includeNomineeNginPerson.etResidenceCountryNgin.setAdapter(residenceCountryAdapter)
        val nationalityAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, countryLov
        )
        binding.includeNomineeNginPerson.etNationalityNgin.setAdapter(nationalityAdapter)
        val citizenshipAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, countryLov
        )
        binding.includeNomineeNginPerson.etCitizenshipNgin.setAdapter(citizenshipAdapter)

        val relationToInsuredAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, relationInsuredLov
        )
        binding.includeNomineeNginPerson.etRelationToInsuredNgin.setAdapter(relationToInsuredAdapter)
        val docTypeAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, idProofLov
        )
        binding.includeNomineeNginPerson.etDocTypeNgin.setAdapter(docTypeAdapter)

    }

    /**
     * Dispatches by view id. Submit validates and may send, and the two date fields open their
     * pickers. The !! means a null view throws.
     */
    override fun onClick(it: View?) {
        when (it!!.id) {
            R.id.btn_submit -> {
                validateCommonFormNgin()
            }
            R.id.etDobAppNgin -> {
                nomineeDobAppNGIN()
            }
            R.id.etDobNgin -> nomineeDobNgin()

        }
    }

    /**
     * Copies every form field into nomineeNgin, then checks the required fields in a fixed order.
     * It stops at the first failure, sets that field's error and moves focus to it. Adult rules
     * apply when the appointee section is hidden: phone, email and document type. Minor rules
     * apply when it is shown, through isEmptyAppointeeEmpty. On success the record replaces row
     * selectedPos of the shared list before anything is sent.
     */
    private fun validateCommonFormNgin() {
        nomineeNgin.action = getString(R.string.correction).uppercase(Locale.getDefault())
        nomineeNgin.type = getString(R.string.person)
        nomineeNgin.party_type = getString(R.string.individual)
        nomineeNgin.new_nominee_cp_id = AppConstants.Constants.CUSTOMER_ID
        nomineeNgin.newNominee = getString(R.string.no)
        nomineeNgin.cp_id = AppConstants.Constants.CUSTOMER_ID
        nomineeNgin.new_nominee_cp_id = oldNomineeList.new_nominee_cp_id
        // These are defaults from the old record. The branch below either replaces both from the
        // form or clears both values.
        nomineeNgin.nom_id_proof_document_type = oldNomineeList.nom_id_proof_document_type
        nomineeNgin.nom_id_proof_document_number = oldNomineeList.nom_id_proof_document_number


        with(binding.includeNomineeNginPerson) {
            nomineeNgin.nom_salutation = etSalutationNgin.text.toString().trim()
            nomineeNgin.nom_first_name = etFirstNameNgin.text.toString().trim()
            nomineeNgin.nom_middle_name = etMiddleNameNgin.text.toString().trim()
            nomineeNgin.nom_last_name = etLastNameNgin.text.toString().trim()
            nomineeNgin.nom_suffix = etSuffixNgin.text.toString().trim()
            nomineeNgin.nom_gender = etGenderNgin.text.toString().trim().uppercase(Locale.getDefault())

            // The check below tests the converted value, not the typed text. Whatever
            // isoDateFormat returns for the field is what gets stored and validated.
            nomineeNgin.nominee_dob =
                DatePickerDialogUtility.isoDateFormat(etDobNgin.text.toString().trim())
            nomineeNgin.nominee_birth_place = etBirthPlaceNgin.text.toString().trim()
            nomineeNgin.nom_country_of_residence = etResidenceCountryNgin.text.toString().trim()
            nomineeNgin.nom_nationality = etNationalityNgin.text.toString().trim()
            nomineeNgin.nom_citizenship = etCitizenshipNgin.text.toString().trim()

            // One on-screen relation fills both relation and relationship_with_policy_holder, the
            // two names loadData reads.
            nomineeNgin.relationship_with_policy_holder =
                etRelationToInsuredNgin.text.toString().trim()
            nomineeNgin.relation = etRelationToInsuredNgin.text.toString().trim()
            nomineeNgin.nom_benefit_percentage =
                etBenefitPercentageNgin.text.toString().trim()
            nomineeNgin.nom_mobile_no = etPhoneNgin.text.toString().trim()
            nomineeNgin.nom_email_id = etEmailNgin.text.toString().trim()


            val oldAppointeeList = oldNomineeList.appointee_details_list
            // The form's document type and number are kept only when the old nominee had no
            // appointee and a real option is chosen: not blank and not the "please select"
            // placeholder. Otherwise
            // both type and number are cleared, including the number copied from the old record.
            if (oldAppointeeList.isNullOrEmpty() &&
                etDocTypeNgin.text.toString().trim().isNotBlank()
                &&(!etDocTypeNgin.text.toString().trim().equals(getString(R.string.please_select)))){
                    nomineeNgin.nom_id_proof_document_type =
                        etDocTypeNgin.text.toString().trim()
                    nomineeNgin.nom_id_proof_document_number =
                        etDocNumberNgin.text.toString().trim()

            } else {
                nomineeNgin.nom_id_proof_document_type = null
                nomineeNgin.nom_id_proof_document_number = null
            }

            // The visibility of the appointee section is the minor flag. When visible, one
            // appointee from the form is sent with nomineeMinor set to the y string. When hidden,
            // an empty list is sent with the n string.
            if (includeAppointeeNginPerson.root.isVisible) {
                val list = includeAppointeeNginPerson.run {
                    AppointeeDetailsList().apply {
                        app_salutation = etSalutationAppNgin.text.toString().trim()
                        app_first_name = etFirstNameAppNgin.text.toString().trim()
                        app_middle_name = etMiddleNameAppNgin.text.toString().trim()
                        app_last_name = etLastNameAppNgin.text.toString().trim()
                        app_suffix = etSuffixAppNgin.text.toString().trim()
                        app_gender = etGenderAppNgin.text.toString().trim().uppercase(Locale.getDefault())
                        // The same converted date fills both app_dob and appointee_dob. Likewise
                        // app_RelToNom and relationship_with_nominee get the same text, so either
                        // name read by loadData finds it.
                        app_dob = DatePickerDialogUtility.isoDateFormat(etDobAppNgin.text.toString().trim())
                        appointee_dob = DatePickerDialogUtility.isoDateFormat(etDobAppNgin.text.toString().trim())
                        app_relationship_to_insured = etRelationToInsuredAppNgin.text.toString().trim()
                        app_RelToNom = etRelationToNomineeAppNgin.text.toString().trim()
                        relationship_with_nominee = etRelationToNomineeAppNgin.text.toString().trim()
                        app_phone_number = etPhoneAppNgin.text.toString().trim()
                        app_email_id = etEmailAppNgin.text.toString().trim()
                        // Appointee document values are never taken from the form. They are copied
                        // from the old record's first appointee, or set to null when it had none.
                        // When they are copied, the nominee's own document values end up null for
                        // this submit.
                        if (oldNomineeList.appointee_details_list.isNullOrEmpty()) {
                            app_id_proof_document_type = null
                            app_id_proof_document_number = null
                        } else {
                            app_id_proof_document_type = oldNomineeList.appointee_details_list!![0].app_id_proof_document_type
                            app_id_proof_document_number = oldNomineeList.appointee_details_list!![0].app_id_proof_document_number
                            nomineeNgin.nom_id_proof_document_type = null
                            nomineeNgin.nom_id_proof_document_number = null
                        }
                    }
                }
                val newAppointeeList = ArrayList<AppointeeDetailsList>()
                newAppointeeList.add(list)

                nomineeNgin.appointee_details_list = newAppointeeList
                nomineeNgin.nomineeMinor = getString(R.string.y)
            } else {
                nomineeNgin.appointee_details_list = emptyList()
                nomineeNgin.nomineeMinor = getString(R.string.n)
            }


            // apply nominee data level validations
            if (nomineeNgin.nom_salutation.isNullOrBlank()) {
                setErrorMsg(tilSalutationNgin)
                etSalutationNgin.requestFocus()
                return
            }
            if (nomineeNgin.nom_first_name.isNullOrBlank()) {
                setErrorMsg(tilFirstNameNgin)
                etFirstNameNgin.requestFocus()
                return
            }
            if (nomineeNgin.nom_last_name.isNullOrBlank()) {
                setErrorMsg(tilLastNameNgin)
                etLastNameNgin.requestFocus()
                return
            }
            if (nomineeNgin.nom_gender.isNullOrBlank()) {
                setErrorMsg(tilGenderNgin)
                etGenderNgin.requestFocus()
                return
            }
            if (nomineeNgin.nominee_dob.isNullOrBlank()) {
                setErrorMsg(tilDobNgin)
                etDobNgin.requestFocus()
                return
            }
            if (nomineeNgin.nominee_birth_place.isNullOrBlank()) {
                setErrorMsg(tilBirthPlaceNgin)
                etBirthPlaceNgin.requestFocus()
                return
            }
            if (nomineeNgin.nom_country_of_residence.isNullOrBlank()) {
                setErrorMsg(tilResidenceCountryNgin)
                etResidenceCountryNgin.requestFocus()
                return
            }
            if (nomineeNgin.relationship_with_policy_holder.isNullOrBlank()) {
                setErrorMsg(tilRelationToInsuredNgin)
                etRelationToInsuredNgin.requestFocus()
                return
            }
            if (nomineeNgin.nom_benefit_percentage.isNullOrBlank()) {
                setErrorMsg(tilBenefitPercentageNgin)
                etBenefitPercentageNgin.requestFocus()
                return
            }
            // For an adult, phone and email are optional, but a filled value must pass
            // Utility.isValidMobile or isValidEmail. setErrorValidMsg shows the specific message
            // instead of the empty-field one.
            if (!includeAppointeeNginPerson.root.isVisible) {
                if (!nomineeNgin.nom_mobile_no.isNullOrBlank()) {
                    if (!Utility.isValidMobile(nomineeNgin.nom_mobile_no!!)) {
                        val errorMessage = getString(R.string.please_enter_valid_mobile_number)
                        setErrorValidMsg(tilPhoneNigin, errorMessage)
                        etPhoneNgin.requestFocus()
                        return
                    }
                }
            }
            if (!includeAppointeeNginPerson.root.isVisible) {
                if (!nomineeNgin.nom_email_id.isNullOrBlank()) {
                    if (!AppConstants.EmailValidation.isValidEmail(nomineeNgin.nom_email_id!!)) {
                        val errorMessage = getString(R.string.please_enter_valid_email_id)
                        setErrorValidMsg(tilEmailNgin, errorMessage)
                        etEmailNgin.requestFocus()
                        return
                    }
                }
            }
            // Document type is required only for an adult. When the old nominee had an appointee,
            // the branch above has already set it to null. Such a nominee, now shown as an adult,
            // stops here with an error on the document type field.
            if(!includeAppointeeNginPerson.root.isVisible) {
                if (nomineeNgin.nom_id_proof_document_type.isNullOrBlank()){
                    setErrorMsg(tilDocTypeNgin)
                    etDocTypeNgin.requestFocus()
                    return
                }
            }

            if (includeAppointeeNginPerson.root.isVisible) {
                // For a minor, the appointee fields replace the adult phone, email and document
                // checks.
                if (isEmptyAppointeeEmpty(this)) return
            }
        }

        if (isSameData(nomineeNgin)) return

        // Both branches store the record before anything else. With a single row the request is
        // sent at once. With two or more rows the confirm dialog decides, and choosing to go back
        // still leaves the edited row in the shared list. preparePayload sends every row of that
        // list, not only this one.
        if (EditData.allNomineeDetailsList.size < 2) {
            EditData.allNomineeDetailsList[selectedPos] = nomineeNgin
            preparePayload()
        } else {
            EditData.allNomineeDetailsList[selectedPos] = nomineeNgin
            editNomineeConfirmAlert(myContext)
        }
    }

    /**
     * Returns true at the first appointee problem, after setting that field's error and focus, and
     * false when every check passes. Names, gender, date of birth and both relations must be
     * filled. Phone and email must only be valid when present. Middle name, suffix and document
     * type are not checked.
     */
    private fun isEmptyAppointeeEmpty(it: LayoutNomineeNginPersonBinding): Boolean {
        with(it.includeAppointeeNginPerson) {

            if (etSalutationAppNgin.text.toString().trim().isBlank()) {
                setErrorMsg(tilSalutationAppNgin)
                etSalutationAppNgin.requestFocus()
                return true
            }

            if (etFirstNameAppNgin.text.toString().trim().isBlank()) {
                setErrorMsg(tilFirstNameAppNgin)
                etFirstNameAppNgin.requestFocus()
                return true
            }

            if (etLastNameAppNgin.text.toString().trim().isBlank()) {
                setErrorMsg(tilLastNameAppNgin)
                etLastNameAppNgin.requestFocus()
                return true
            }

            if (etGenderAppNgin.text.toString().trim().isBlank()) {
                setErrorMsg(tilGenderAppNgin)
                etGenderAppNgin.requestFocus()
                return true
            }

            if (etDobAppNgin.text.toString().trim().isBlank()) {
                setErrorMsg(tilDobAppNgin)
                etDobAppNgin.requestFocus()
                return true
            }


            if (etRelationToInsuredAppNgin.text.toString().trim().isBlank()) {
                setErrorMsg(tilRelationToInsuredAppNgin)
                etRelationToInsuredAppNgin.requestFocus()
                return true
            }

            if (etRelationToNomineeAppNgin.text.toString().trim().isBlank()) {
                setErrorMsg(tilRelationToNomineeAppNgin)
                etRelationToNomineeAppNgin.requestFocus()
                return true
            }

            val phone = etPhoneAppNgin.text.toString().trim()
            if (phone.isEmpty().not()) {
                if (!Utility.isValidMobile(phone)) {
                    setErrorValidMsg(tilPhoneAppNigin, getString(R.string.please_enter_valid_mobile_number))
                    etPhoneAppNgin.requestFocus()
                    return true
                }
            }

            val email = etEmailAppNgin.text.toString().trim()
            if (email.isEmpty().not()) {
                if (!AppConstants.EmailValidation.isValidEmail(email)) {
                    setErrorValidMsg(tilEmailAppNgin, getString(R.string.please_enter_valid_email_id))
                    etEmailAppNgin.requestFocus()
                    return true
                }
            }
        return false
        }
    }



    /**
     * Used by every required-field check, so all empty-field errors show the same string resource.
     */
    private fun setErrorMsg(til: TextInputLayout) {
        til.error = getString(R.string.the_field_cannot_be_empty)
    }

    private fun setErrorValidMsg(til: TextInputLayout, msg: String) {
        // A space is put before the message, so "abc" is shown as " abc".
        til.error = " $msg"
    }

    /**
     * Builds the request around the whole shared list, not just the edited row. Fixed identifiers
     * come from AppConstants, the request type is the correction string, and application_no is the
     * literal WEB. is_opus_policy is left unset here because editNominee sets it.
     */
    private fun preparePayload() {
        val nominationChangeReq = NominationChangeReq().apply {
            request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            user_id = AppConstants.Constants.USER_ID
            type_of_nomination_request = getString(R.string.correction_in_nomination)
            policy_no = policyNumber
            new_ben_details_list = EditData.allNomineeDetailsList
            cp_id = AppConstants.Constants.CUSTOMER_ID
            partner_id = AppConstants.Constants.CUSTOMER_ID
            request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            application_no = "WEB"
        }
        editNominee(nominationChangeReq)
    }

    /**
     * Shows progress, sets is_opus_policy to the uppercased no string, and rewrites each row in
     * place before calling the view model. Because the rows belong to
     * EditData.allNomineeDetailsList, they keep their country codes after the call. The result is
     * observed until this fragment's view is destroyed.
     */
    private fun editNominee(nominationChangeReq: NominationChangeReq) {
        (myContext as MainActivity).showHideProgress(true)
        val nomineeChangeService: NomineeChangeService = NomineeChangeService()
        nominationChangeReq.is_opus_policy = getString(R.string.no).uppercase(
            Locale.ROOT)

        val newBenList = nominationChangeReq.new_ben_details_list
        // A null list throws here, before the view model is called. For each row, newNominee is
        // cleared so it is not sent.
        for (data in newBenList!!) {
            data.newNominee = null

            // The three fields are converted in turn. A name missing from countryLov gives index
            // -1 and throws. The catch only logs, so that field and the ones after it in this row
            // keep their text. Example: if the citizenship name is unknown, nationality and
            // residence also stay as names.
            try {
                // country names shown in the form are mapped back to their codes
                if (!data.nom_citizenship.isNullOrBlank()) {
                    data.nom_citizenship = countryCodesLov[
                        countryLov.indexOf(data.nom_citizenship!!)
                    ]
                }

                if (!data.nom_nationality.isNullOrBlank()) {
                    data.nom_nationality = countryCodesLov[
                        countryLov.indexOf(data.nom_nationality!!)
                    ]
                }

                if (!data.nom_country_of_residence.isNullOrBlank()) {
                    data.nom_country_of_residence = countryCodesLov[
                        countryLov.indexOf(data.nom_country_of_residence!!)
                    ]
                }
            } catch (e: Exception) {
                Log.d("NomineeNgin Fragment", "EditNomineeNgin Fragment Exception")
            }

        }

        // Progress stays on until the observer receives SUCCESS or ERROR.
        val res = laViewModel.callNomineeSr(nominationChangeReq, myContext)


        // The fragment's view is the lifecycle owner, so the observer ends with this screen.
        res.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // LOADING shows progress, and SUCCESS and ERROR both hide it. ERROR ignores any
                // details and always passes code 500 with a fixed retry message to
                // validateServiceErrors.
                Status.SUCCESS -> {
                    val nominationChangeRes = result.data as NominationChangeRes;
                    // Success needs both status_code "200" and status "Success", compared
                    // case-insensitively. A 200 with any other status goes to
                    // validateServiceFailure, and any other code goes to validateServiceErrors. A
                    // null status_msg is passed as an empty string on both failure paths.
                    if ("200".equals(nominationChangeRes.status_code.toString(), true)) {
                        if ("Success".equals(nominationChangeRes.status.toString(), true)) {
                            // status_msg and srn_no are passed through toString, so a null arrives
                            // as the text "null". showMyAlert's empty checks then do not replace
                            // it.
                            showMyAlert(
                                nominationChangeRes.status_msg.toString(),
                                nominationChangeRes.srn_no.toString()
                            )
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                nominationChangeRes.status_code.toString(),
                                nominationChangeRes.status_msg.orEmpty()
                            )
                        }

                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            nominationChangeRes.status_code.toString(),
                            nominationChangeRes.status_msg.orEmpty(), false
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime.",
                        false
                    )
                }
            }
        }
    }


    /**
     * Resets the nominee section to the adult layout: the minor-hidden group is shown, and phone,
     * email and both document fields are shown.
     */
    private fun hideCards() {

        binding.includeNomineeNginPerson.groupHideMinorNominee.visibility = View.VISIBLE
        binding.includeNomineeNginPerson.tilPhoneNigin.visibility = View.VISIBLE
        binding.includeNomineeNginPerson.tilEmailNgin.visibility = View.VISIBLE
        binding.includeNomineeNginPerson.tilDocTypeNgin.visibility = View.VISIBLE
        binding.includeNomineeNginPerson.tilDocNumberNgin.visibility = View.VISIBLE
    }

    /**
     * Attaches one TextValidator per field, each tied to its TextInputLayout. Appointee fields get
     * one even while their section is hidden. The document number field gets none.
     * addTextChangedListener adds rather than replaces, so a second call adds a second watcher to
     * each field. The method ends by wiring click listeners, so calling it alone also enables
     * submit and the date pickers.
     */
    private fun addTextWatchers() {

        with(binding.includeNomineeNginPerson) {
            etSalutationNgin.addTextChangedListener(TextValidator(tilSalutationNgin))
            etFirstNameNgin.addTextChangedListener(TextValidator(tilFirstNameNgin))
            etMiddleNameNgin.addTextChangedListener(TextValidator(tilMiddleNameNgin))
            etLastNameNgin.addTextChangedListener(TextValidator(tilLastNameNgin))
            etSuffixNgin.addTextChangedListener(TextValidator(tilSuffixNgin))
            etGenderNgin.addTextChangedListener(TextValidator(tilGenderNgin))
            etDobNgin.addTextChangedListener(TextValidator(tilDobNgin))
            etBirthPlaceNgin.addTextChangedListener(TextValidator(tilBirthPlaceNgin))
            etResidenceCountryNgin.addTextChangedListener(TextValidator(tilResidenceCountryNgin))
            etNationalityNgin.addTextChangedListener(TextValidator(tilNationalityNgin))
            etCitizenshipNgin.addTextChangedListener(TextValidator(tilCitizenshipNgin))
            etRelationToInsuredNgin.addTextChangedListener(TextValidator(tilRelationToInsuredNgin))
            etBenefitPercentageNgin.addTextChangedListener(TextValidator(tilBenefitPercentageNgin))
            etPhoneNgin.addTextChangedListener(TextValidator(tilPhoneNigin))
            etEmailNgin.addTextChangedListener(TextValidator(tilEmailNgin))
            etDocTypeNgin.addTextChangedListener(TextValidator(tilDocTypeNgin))

            with(includeAppointeeNginPerson) {
                etSalutationAppNgin.addTextChangedListener(TextValidator(tilSalutationAppNgin))
                etFirstNameAppNgin.addTextChangedListener(TextValidator(tilFirstNameAppNgin))
                etMiddleNameAppNgin.addTextChangedListener(TextValidator(tilMiddleNameAppNgin))
                etLastNameAppNgin.addTextChangedListener(TextValidator(tilLastNameAppNgin))
                etSuffixAppNgin.addTextChangedListener(TextValidator(tilSuffixAppNgin))
                etGenderAppNgin.addTextChangedListener(TextValidator(tilGenderAppNgin))
                etDobAppNgin.addTextChangedListener(TextValidator(tilDobAppNgin))
                etRelationToInsuredAppNgin.addTextChangedListener(
                    TextValidator(
                        tilRelationToInsuredAppNgin
                    )
                )
                etRelationToNomineeAppNgin.addTextChangedListener(
                    TextValidator(
                        tilRelationToNomineeAppNgin
                    )
                )
                etPhoneAppNgin.addTextChangedListener(TextValidator(tilPhoneAppNigin))
                etEmailAppNgin.addTextChangedListener(TextValidator(tilEmailAppNgin))
                etDocTypeAppNgin.addTextChangedListener(TextValidator(tilDocTypeAppNgin))

            }
        }
        clickListeners()

    }

    /**
     * The fragment itself is the listener for every view here, so onClick tells them apart only by
     * view id.
     */
    private fun clickListeners() {

        binding.btnSubmit.setOnClickListener(this)
        with(binding.includeNomineeNginPerson) {
            tilDobNgin.setOnClickListener(this@EditNomineeNginFragment)
            etDobNgin.setOnClickListener(this@EditNomineeNginFragment)
            with(includeAppointeeNginPerson) {
                tilDobAppNgin.setOnClickListener(this@EditNomineeNginFragment)
                etDobAppNgin.setOnClickListener(this@EditNomineeNginFragment)
            }
        }
    }

    /**
     * Shows a date picker, puts the chosen date in the field in display form, and lets the
     * computed age choose the layout. An age from -1 to 17 shows the appointee section, hides the
     * minor group and sets the appointee adapters. An age of 18 or more hides the appointee
     * section, shows the document card and restores the adult layout. A null age changes only the
     * text.
     */
    private fun nomineeDobNgin() {
        DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
            override fun onSuccess(
                inYear: Int,
                inMonth: Int,
                inDay: Int
            ) {
                binding.includeNomineeNginPerson.etDobNgin.setText(
                    DatePickerDialogUtility.ddMMYYYYFormat(
                        inYear,
                        inMonth,
                        inDay
                    )
                )
                val myAge: Int? = Utility.getCurrentAge(inYear, inMonth, inDay)
                if (myAge != null) {
                    // a minor nominee needs an appointee
                    if ((-1..17).contains(myAge)) {
                        binding.includeNomineeNginPerson.includeAppointeeNginPerson.root.visibility = View.VISIBLE
                        binding.includeNomineeNginPerson.groupHideMinorNominee.visibility = View.GONE
                        setSimpleSpinnerAppNgin()
                    } else {
                        binding.includeNomineeNginPerson.includeAppointeeNginPerson.root.visibility = View.GONE
                        displayHideDocCardNomNgin(true)
                        hideCards()
                    }
                }

            }

        })
    }

    private fun nomineeDobAppNGIN() {
        // Only fills the appointee date. No age check follows, and isEmptyAppointeeEmpty only
        // requires the field to be non-blank.
        DatePickerDialogUtility.showDatePicker(myContext, 18, object : OnDateSelectListener {
            override fun onSuccess(
                inYear: Int,
                inMonth: Int,
                inDay: Int
            ) {
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDobAppNgin.setText(
                    DatePickerDialogUtility.ddMMYYYYFormat(
                        inYear,
                        inMonth,
                        inDay
                    )
                )
            }

        })
    }

    /**
     * true shows the document card and number field, and false hides both. The docs label is
     * hidden in both cases.
     */
    private fun displayHideDocCardNomNgin(display: Boolean) {
        when (display) {
            true -> {
                binding.includeNomineeNginPerson.docCardPersonNgin.visibility = View.VISIBLE
                binding.includeNomineeNginPerson.tvDocsLabel.visibility = View.GONE
                binding.includeNomineeNginPerson.tilDocNumberNgin.visibility = View.VISIBLE
            }
            false -> {
                binding.includeNomineeNginPerson.docCardPersonNgin.visibility = View.GONE
                binding.includeNomineeNginPerson.tvDocsLabel.visibility = View.GONE
                binding.includeNomineeNginPerson.tilDocNumberNgin.visibility = View.GONE
            }
        }
    }

    /**
     * Runs each time the appointee section is shown, either from loadData or from the nominee date
     * picker. New adapters replace any set before. Unlike the nominee version, the appointee
     * relation-to-nominee field uses relationNomineeLov.
     */
    private fun setSimpleSpinnerAppNgin() {

        val salutationAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, salutationLov
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etSalutationAppNgin.setAdapter(
            salutationAdapter
        )

        val genderItems: Array<String> = resources.getStringArray(R.array.gender_list)
        val genderList = genderItems.toList()
        val genderAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, genderList
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etGenderAppNgin.setAdapter(
            genderAdapter
        )

        val relationToInsuredAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, relationInsuredLov
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etRelationToInsuredAppNgin.setAdapter(
            relationToInsuredAdapter
        )
        val relationToNomineeAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, relationNomineeLov
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etRelationToNomineeAppNgin.setAdapter(
            relationToNomineeAdapter
        )
        val docTypeAdapter = ArrayAdapter(
            myContext,
            R.layout.item_spinner, idProofLov
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDocTypeAppNgin.setAdapter(
            docTypeAdapter
        )

    }


    /**
     * Makes the field read-only in look and input: the box takes the read_only colour and the edit
     * text gets TYPE_NULL. The !! throws when the layout has no edit text.
     */
    fun setTilStyleToText(myContext: Context, til: TextInputLayout) {

        til.boxBackgroundColor = ContextCompat.getColor(myContext, R.color.read_only)
        val editText = til.editText!!
        editText.inputType = InputType.TYPE_NULL

    }


    /**
     * A null or empty srNum shows as "Sr No." alone. A null or empty descMsg is replaced by a
     * fixed sentence that begins with a space, so it reads after an SR label. OK navigates home
     * with a refresh, and the other option does nothing.
     */
    private fun showMyAlert(descMsg: String?, srNum: String?) {
        val srNumber = if (srNum.isNullOrEmpty()) {
            ""
        } else srNum


        val message = if (descMsg.isNullOrEmpty()) {
            " has been generated and request has been updated successfully."
        } else {
            descMsg
        }

        DialogUtility().showSuccessAlertDialog(
            myContext,
            "Success",
            message,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {
                }
            }, "Sr No." + srNumber
        )
    }

    /**
     * Inflates the confirm layout and shows it at once. Submit is preselected through the default
     * of switchControl, so confirming without touching the radios sends the request. Choosing
     * update and confirming goes back with onBackPressed without sending. The edited row stays in
     * the shared list either way.
     */
    private fun editNomineeConfirmAlert(context: Context) {
        val factory = LayoutInflater.from(context)
        val view: View = factory.inflate(R.layout.alert_edit_nominee_confirm, null)

        val alertDialog = AlertDialog.Builder(context)?.setView(view)
        val alert = alertDialog?.show()

        // 1 submits the request, 0 goes back to update the details
        var switchControl = 1
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroupConfirmation)
        radioGroup.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.submitRequestRadio -> {
                    switchControl = 1
                }
                R.id.updateDetailsRadio -> {
                    switchControl = 0

                }
            }
        }

        // Confirm always dismisses the dialog first, then either builds and sends the request or
        // goes back.
        val yesText = view.findViewById<AppCompatTextView>(R.id.dialogConfirmButton)
        yesText.setOnClickListener {
            alert?.dismiss()

            when (switchControl) {
                1 -> {

                    preparePayload()
                }
                else
                -> activity?.onBackPressed()
            }
        }
    }
}
