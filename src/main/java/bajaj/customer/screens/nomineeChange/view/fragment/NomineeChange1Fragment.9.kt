package bajaj.customer.screens.nomineeChange.view.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.LayoutNomineeNginPersonBinding
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.SupportDocument
import java.util.Locale

/**
 * Collects one new nominee (and an appointee when that section is shown) from the form, validates
 * it, then appends it to the current nomination list.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, BackDataLossHandler,
    DocCommunicatorDummy {


    private lateinit var binding: NomineeChange1FragmentBinding
    /**
     * Stays null until set; while it is null, a valid nominee is not appended and the form is not
     * reset.
     */
    private var adapter: CurrentNominationAdapter? = null
    /**
     * Must be initialised before a valid nominee is committed, since it is read unconditionally
     * there.
     */
    lateinit var docDetails: SupportDocument
    private lateinit var docDetailsList: ArrayList<SupportDocument>


    /**
     * Builds the nominee record first, then validates in two passes. The first pass marks every
     * failing field at once. The second pass stops at the first failure, focuses it and returns.
     * Both passes must list the same fields in the same order, or the focused field may not match
     * a shown error.
     */
    private fun validateCommonFormNgin() {

        val newBenDetailsList = NewBenDetailsList()
        // Uppercasing follows the device locale, so the sent text can differ by locale (Turkish
        // maps i to İ).
        newBenDetailsList.action = getString(R.string.add).uppercase(Locale.getDefault())
        newBenDetailsList.type = getString(R.string.person)
        newBenDetailsList.party_type = getString(R.string.individual)
        newBenDetailsList.cp_id = AppConstants.Constants.CUSTOMER_ID
        newBenDetailsList.newNominee = getString(R.string.yes)


        binding.includeNomineeNginPerson.let {
            newBenDetailsList.nom_salutation =
                it.etSalutationNgin.text.toString().trim()
            newBenDetailsList.nom_first_name =
                it.etFirstNameNgin.text.toString().trim()
            newBenDetailsList.nom_middle_name =
                it.etMiddleNameNgin.text.toString().trim()
            newBenDetailsList.nom_last_name =
                it.etLastNameNgin.text.toString().trim()
            newBenDetailsList.nom_suffix =
                it.etSuffixNgin.text.toString().trim()
            newBenDetailsList.nom_gender =
                it.etGenderNgin.text.toString().trim().uppercase(Locale.getDefault())
            // The DOB goes through isoDateFormat before being stored, so the blank check further
            // down tests the converted value, not the raw text.
            newBenDetailsList.nominee_dob = DatePickerDialogUtility.isoDateFormat(
                it.etDobNgin.text.toString().trim())
            // The !! requires isoDateFormat to return non-null for whatever the DOB field holds,
            // including an empty field.
            Log.v("nominee_dob", newBenDetailsList.nominee_dob!!)
            newBenDetailsList.nominee_birth_place =
                it.etBirthPlaceNgin.text.toString().trim()
            newBenDetailsList.nom_country_of_residence =
                it.etResidenceCountryNgin.text.toString().trim()
            newBenDetailsList.nom_nationality =
                it.etNationalityNgin.text.toString().trim()
            newBenDetailsList.nom_citizenship =
                it.etCitizenshipNgin.text.toString().trim()
            // relationship_with_policy_holder and relation both take the same field; change them
            // together.
            newBenDetailsList.relationship_with_policy_holder =
                it.etRelationToInsuredNgin.text.toString().trim()
            newBenDetailsList.relation =
                it.etRelationToInsuredNgin.text.toString().trim()
            newBenDetailsList.nom_benefit_percentage =
                it.etBenefitPercentageNgin.text.toString().trim()
            newBenDetailsList.nom_mobile_no =
                it.etPhoneNgin.text.toString().trim()
            newBenDetailsList.nom_email_id =
                it.etEmailNgin.text.toString().trim()
            // The please_select placeholder counts as no document. Both type and number are then
            // sent as null, so a number typed without a real type is dropped.
            if (it.etDocTypeNgin.text.toString().trim().isNotBlank()
                && it.etDocTypeNgin.text.toString()
                    .trim() != getString(R.string.please_select)
            ) {
                newBenDetailsList.nom_id_proof_document_type =
                    it.etDocTypeNgin.text.toString().trim()
                newBenDetailsList.nom_id_proof_document_number =
                    it.etDocNumberNgin.text.toString().trim()
            } else {
                newBenDetailsList.nom_id_proof_document_type = null
                newBenDetailsList.nom_id_proof_document_number = null
            }
            // Whether the appointee section is visible is the only signal for a minor nominee. It
            // sets nomineeMinor, the appointee list, and which checks run below.
            if (it.includeAppointeeNginPerson.root.visibility == View.VISIBLE) {
                it.includeAppointeeNginPerson.let { app ->
                    val appointeeDetailsList = AppointeeDetailsList()
                    appointeeDetailsList.app_salutation =
                        app.etSalutationAppNgin.text.toString().trim()
                    appointeeDetailsList.app_first_name =
                        app.etFirstNameAppNgin.text.toString().trim()
                    appointeeDetailsList.app_middle_name =
                        app.etMiddleNameAppNgin.text.toString().trim()
                    appointeeDetailsList.app_last_name =
                        app.etLastNameAppNgin.text.toString().trim()
                    appointeeDetailsList.app_suffix =
                        app.etSuffixAppNgin.text.toString().trim()
                    appointeeDetailsList.app_gender =
                        app.etGenderAppNgin.text.toString().trim().uppercase(Locale.getDefault())
                    // app_dob and appointee_dob always carry the same converted value.
                    appointeeDetailsList.app_dob =
                        DatePickerDialogUtility.isoDateFormat(
                            app.etDobAppNgin.text.toString().trim()
                        )
                    appointeeDetailsList.appointee_dob =
                        DatePickerDialogUtility.isoDateFormat(
                            app.etDobAppNgin.text.toString().trim()
                        )
                    appointeeDetailsList.app_relationship_to_insured =
                        app.etRelationToInsuredAppNgin.text.toString().trim()
                    // app_RelToNom and relationship_with_nominee both take the same field.
                    appointeeDetailsList.app_RelToNom =
                        app.etRelationToNomineeAppNgin.text.toString().trim()
                    appointeeDetailsList.relationship_with_nominee =
                        app.etRelationToNomineeAppNgin.text.toString().trim()
                    appointeeDetailsList.app_phone_number =
                        app.etPhoneAppNgin.text.toString().trim()
                    appointeeDetailsList.app_email_id =
                        app.etEmailAppNgin.text.toString().trim()
                    if (app.etDocTypeAppNgin.text.toString().trim().isNotBlank()
                        && app.etDocTypeAppNgin.text.toString()
                            .trim() != getString(R.string.please_select)
                    ) {
                        appointeeDetailsList.app_id_proof_document_type =
                            app.etDocTypeAppNgin.text.toString().trim()
                        appointeeDetailsList.app_id_proof_document_number =
                            app.etDocNumberAppNgin.text.toString().trim()
                    } else {
                        appointeeDetailsList.app_id_proof_document_type = null
                        appointeeDetailsList.app_id_proof_document_number = null
                    }
                    // The appointee list holds exactly one entry.
                    val appointeeDetailsListArr =
                        ArrayList<AppointeeDetailsList>()
                    appointeeDetailsListArr.add(appointeeDetailsList)
                    newBenDetailsList.appointee_details_list =
                        appointeeDetailsListArr
                }
                newBenDetailsList.nomineeMinor = getString(R.string.y)
            } else {
                // An empty list rather than null, so the field is always set when no appointee is
                // shown.
                newBenDetailsList.appointee_details_list =
                    listOf()
                newBenDetailsList.nomineeMinor = getString(R.string.n)
            }


            // First pass: flags every missing required nominee field without returning. Middle
            // name, suffix, nationality and citizenship are optional.
            if (newBenDetailsList.nom_salutation.isNullOrBlank())
                setErrorMsg(it.tilSalutationNgin)
            if (newBenDetailsList.nom_first_name.isNullOrBlank())
                setErrorMsg(it.tilFirstNameNgin)
            if (newBenDetailsList.nom_last_name.isNullOrBlank())
                setErrorMsg(it.tilLastNameNgin)
            if (newBenDetailsList.nom_gender.isNullOrBlank())
                setErrorMsg(it.tilGenderNgin)
            if (newBenDetailsList.nominee_dob.isNullOrBlank())
                setErrorMsg(it.tilDobNgin)
            if (newBenDetailsList.nominee_birth_place.isNullOrBlank())
                setErrorMsg(it.tilBirthPlaceNgin)
            if (newBenDetailsList.nom_country_of_residence.isNullOrBlank())
                setErrorMsg(it.tilResidenceCountryNgin)
            if (newBenDetailsList.relationship_with_policy_holder.isNullOrBlank())
                setErrorMsg(it.tilRelationToInsuredNgin)
            if (newBenDetailsList.nom_benefit_percentage.isNullOrBlank())
                setErrorMsg(it.tilBenefitPercentageNgin)

            // The nominee phone, email and document-number checks run only while the appointee
            // section is hidden. With an appointee shown, these nominee fields are sent unchecked.
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_mobile_no.isNullOrBlank()) {
                    if (!Utility.isValidMobile(newBenDetailsList.nom_mobile_no!!)) {
                        setErrorValidMsg(
                            it.tilPhoneNigin,
                            getString(R.string.please_enter_valid_mobile_number)
                        )
                    }
                }
            }
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_email_id.isNullOrBlank()) {
                    if (!AppConstants.EmailValidation.isValidEmail(newBenDetailsList.nom_email_id!!)) {
                        setErrorValidMsg(
                            it.tilEmailNgin,
                            getString(R.string.please_enter_valid_email_id)
                        )
                    }
                }
            }

            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_id_proof_document_type.isNullOrBlank()) {
                    if (newBenDetailsList.nom_id_proof_document_number.isNullOrBlank()) {
                        setErrorMsg(
                            it.tilDocNumberNgin,
                            true
                        )
                    }
                }
            }

            // The appointee checks here only set errors. isEmptyAppointeeEmpty repeats them in the
            // same order to pick the field to focus.
            if (it.includeAppointeeNginPerson.root.visibility == View.VISIBLE) {
                it.includeAppointeeNginPerson.let { app ->
                    if (app.etSalutationAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilSalutationAppNgin)
                    if (app.etFirstNameAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilFirstNameAppNgin)
                    if (app.etLastNameAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilLastNameAppNgin)
                    if (app.etGenderAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilGenderAppNgin)
                    if (app.etDobAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilDobAppNgin)
                    if (app.etRelationToInsuredAppNgin.text.toString().trim()
                            .isNullOrBlank()
                    )
                        setErrorMsg(app.tilRelationToInsuredAppNgin)
                    if (app.etRelationToNomineeAppNgin.text.toString().trim()
                            .isNullOrBlank()
                    )
                        setErrorMsg(app.tilRelationToNomineeAppNgin)
                    if (app.etPhoneAppNgin.text.toString()
                            .trim().isNotBlank() && !Utility.isValidMobile(
                            app.etPhoneAppNgin.text.toString().trim()
                        )
                    )
                        setErrorValidMsg(
                            app.tilPhoneAppNigin,
                            getString(R.string.please_enter_valid_mobile_number)
                        )
                    if (app.etEmailAppNgin.text.toString()
                            .trim().isNotBlank() && !AppConstants.EmailValidation.isValidEmail(
                            app.etEmailAppNgin.text.toString().trim()
                        )
                    )
                        setErrorValidMsg(
                            app.tilEmailAppNgin,
                            getString(R.string.please_enter_valid_email_id)
                        )
                    if (app.etDocTypeAppNgin.text.toString().trim().isNotBlank()) {
                        if (app.etDocNumberAppNgin.text.toString().trim()
                                .isNullOrBlank()
                        )
                            setErrorMsg(
                                app.tilDocNumberAppNgin,
                                true
                            )
                    }
                }
            }

            // Second pass: the first missing required field wins, is focused, and ends the method
            // without adding anything.
            if (newBenDetailsList.nom_salutation.isNullOrBlank()) {
                setErrorMsg(it.tilSalutationNgin)
                it.etSalutationNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_first_name.isNullOrBlank()) {
                setErrorMsg(it.tilFirstNameNgin)
                it.etFirstNameNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_last_name.isNullOrBlank()) {
                setErrorMsg(it.tilLastNameNgin)
                it.etLastNameNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_gender.isNullOrBlank()) {
                setErrorMsg(it.tilGenderNgin)
                it.etGenderNgin.requestFocus()
                return
            } else if (newBenDetailsList.nominee_dob.isNullOrBlank()) {
                setErrorMsg(it.tilDobNgin)
                it.etDobNgin.requestFocus()
                return
            } else if (newBenDetailsList.nominee_birth_place.isNullOrBlank()) {
                setErrorMsg(it.tilBirthPlaceNgin)
                it.etBirthPlaceNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_country_of_residence.isNullOrBlank()) {
                setErrorMsg(it.tilResidenceCountryNgin)
                it.etResidenceCountryNgin.requestFocus()
                return
            } else if (newBenDetailsList.relationship_with_policy_holder.isNullOrBlank()) {
                setErrorMsg(it.tilRelationToInsuredNgin)
                it.etRelationToInsuredNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_benefit_percentage.isNullOrBlank()) {
                setErrorMsg(it.tilBenefitPercentageNgin)
                it.etBenefitPercentageNgin.requestFocus()
                return
            }
            // Phone and email are optional; they are validated only when non-blank.
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_mobile_no.isNullOrBlank()) {
                    if (!Utility.isValidMobile(newBenDetailsList.nom_mobile_no!!)) {
                        setErrorValidMsg(
                            it.tilPhoneNigin,
                            getString(R.string.please_enter_valid_mobile_number)
                        )
                        it.etPhoneNgin.requestFocus()
                        return
                    }
                }
            }
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_email_id.isNullOrBlank()) {
                    if (!AppConstants.EmailValidation.isValidEmail(newBenDetailsList.nom_email_id!!)) {
                        setErrorValidMsg(
                            it.tilEmailNgin,
                            getString(R.string.please_enter_valid_email_id)
                        )
                        it.etEmailNgin.requestFocus()
                        return
                    }
                }
            }
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_id_proof_document_type.isNullOrBlank()) {
                    if (newBenDetailsList.nom_id_proof_document_number.isNullOrBlank()) {
                        setErrorMsg(
                            it.tilDocNumberNgin,
                            true
                        )
                        it.etDocNumberNgin.requestFocus()
                        return
                    }
                }
            }

            if (it.includeAppointeeNginPerson.root.visibility == View.VISIBLE) {
                // isEmptyAppointeeEmpty sets no errors itself. It relies on the first pass above
                // having already flagged the appointee fields.
                if (isEmptyAppointeeEmpty(it)) return
            }


            // Commit step. The order matters: append the nominee, keep the supporting document,
            // clear the selection, reset both forms, then reopen the add dialog.
            if (adapter != null) {
                adapter?.addOneMoreItem(newBenDetailsList)
                // A document is kept only when its user_id is non-blank.
                if (!docDetails.user_id.isNullOrBlank()) docDetailsList.add(docDetails)
                binding.radioGroupNominee.clearCheck()
                resetNomineeDetailsNgin()
                // Resetting hides the appointee section, so the next nominee starts as not minor.
                resetAppointeeDetailsNgin()
                addNominationDialog()
            }
        }
    }


    /**
     * Clears the nominee form after a commit.
     */
    private fun resetNomineeDetailsNgin() {
        binding.includeNomineeNginPerson.let {
            it.tvTitleNginPerson.text =
                getString(R.string.new_nominee_details)
            it.etSalutationNgin.setText("")
            it.etFirstNameNgin.setText("")
            it.etMiddleNameNgin.setText("")
            it.etLastNameNgin.setText("")
            it.etSuffixNgin.setText("")
            it.etGenderNgin.setText("")
            it.etDobNgin.setText("")
            it.etBirthPlaceNgin.setText("")
            // Nationality and citizenship reset to the indian string rather than blank, so they
            // are prefilled for the next nominee.
            it.etNationalityNgin.setText(getString(R.string.indian))
            it.etCitizenshipNgin.setText(getString(R.string.indian))
            it.etResidenceCountryNgin.setText("")
            it.etRelationToInsuredNgin.setText("")
            it.etBenefitPercentageNgin.setText("")
            // The address field is cleared here, but validateCommonFormNgin never reads it.
            it.etFullAddressNgin.setText("")
            it.etPhoneNgin.setText("")
            it.etEmailNgin.setText("")
            it.etDocTypeNgin.setText("")
            it.etDocNumberNgin.setText("")
        }
    }

    /**
     * Hides the appointee section and clears its fields. Because visibility drives the minor flag,
     * this also resets the next nominee to not minor.
     */
    private fun resetAppointeeDetailsNgin() {
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.let {
            it.root.visibility = View.GONE
            // The remove button is shown again so that a later reveal of the section starts in its
            // default state.
            it.btnRemoveAppoineeNgin.visibility = View.VISIBLE
            it.tvTitleAppoineeNgin.text =
                getString(R.string.appointee_details)
            it.etSalutationAppNgin.setText("")
            it.etFirstNameAppNgin.setText("")
            it.etMiddleNameAppNgin.setText("")
            it.etLastNameAppNgin.setText("")
            it.etSuffixAppNgin.setText("")
            it.etGenderAppNgin.setText("")
            it.etDobAppNgin.setText("")
            it.etRelationToInsuredAppNgin.setText("")
            it.etRelationToNomineeAppNgin.setText("")
            it.etPhoneAppNgin.setText("")
            it.etEmailAppNgin.setText("")
            it.etDocTypeAppNgin.setText("")
            it.etDocNumberAppNgin.setText("")
        }
    }

    /**
     * Returns true after focusing the first appointee field that fails, in the same order as the
     * first-pass appointee checks. Returns false when all pass. The name says empty, but invalid
     * phone, invalid email, and a document type without a number also return true.
     */
    private fun isEmptyAppointeeEmpty(it: LayoutNomineeNginPersonBinding): Boolean {
        it.includeAppointeeNginPerson.let {
            if (it.etSalutationAppNgin.text.toString()
                    .trim().isNullOrBlank()
            ) {
                it.etSalutationAppNgin.requestFocus()
                return true
            }
            if (it.etFirstNameAppNgin.text.toString().trim().isNullOrBlank()) {
                it.etFirstNameAppNgin.requestFocus()
                return true
            }
            if (it.etLastNameAppNgin.text.toString().trim().isNullOrBlank()) {
                it.etLastNameAppNgin.requestFocus()
                return true
            }
            if (it.etGenderAppNgin.text.toString().trim().isNullOrBlank()) {
                it.etGenderAppNgin.requestFocus()
                return true
            }
            if (it.etDobAppNgin.text.toString().trim().isNullOrBlank()) {
                it.etDobAppNgin.requestFocus()
                return true
            }
            if (it.etRelationToInsuredAppNgin.text.toString()
                    .trim().isNullOrBlank()
            ) {
                it.etRelationToInsuredAppNgin.requestFocus()
                return true
            }
            if (it.etRelationToNomineeAppNgin.text.toString()
                    .trim().isNullOrBlank()
            ) {
                it.etRelationToNomineeAppNgin.requestFocus()
                return true
            }
            // Phone and email are optional; blank values pass and only non-blank ones are
            // validated.
            if (it.etPhoneAppNgin.text.toString().trim()
                    .isNotBlank() && !Utility.isValidMobile(
                    it.etPhoneAppNgin.text.toString().trim()
                )
            ) {
                it.etPhoneAppNgin.requestFocus()
                return true
            }
            if (it.etEmailAppNgin.text.toString().trim()
                    .isNotBlank() && !AppConstants.EmailValidation.isValidEmail(
                    it.etEmailAppNgin.text.toString().trim()
                )
            ) {
                it.etEmailAppNgin.requestFocus()
                return true
            }
            // Here any non-blank document type requires a number; the placeholder text is not
            // excluded.
            if (it.etDocTypeAppNgin.text.toString().trim().isNotBlank()) {
                if (it.etDocNumberAppNgin.text.toString().trim().isNullOrBlank()) {
                    it.etDocNumberAppNgin.requestFocus()
                    return true
                }
            }
        }
        return false
    }
}
