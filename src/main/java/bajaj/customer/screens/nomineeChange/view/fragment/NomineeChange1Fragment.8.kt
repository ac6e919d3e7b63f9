package bajaj.customer.screens.nomineeChange.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import pojo.NewBenDetailsList
import pojo.SupportDocument

/**
 * Nominee change screen that collects a new nominee, and an appointee when that section is shown,
 * into a nomination table.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {


    private lateinit var binding: NomineeChange1FragmentBinding

    private var adapter: CurrentNominationAdapter? = null

    /**
     * Must be assigned before validateCommonFormOpus() reaches its success branch; lateinit throws
     * UninitializedPropertyAccessException otherwise.
     */
    private lateinit var docDetails: SupportDocument

    private lateinit var appDocDetails: SupportDocument

    private lateinit var docDetailsList: ArrayList<SupportDocument>

    // Validates the nominee and appointee form fields, marks empty ones, and then either
    // adds the entry to the nomination table or creates the table with it.
    private fun validateCommonFormOpus() {
        val nomineeDetails = NewBenDetailsList()

        val nomineeInfo = binding.includeNomineeOpusPerson
        nomineeDetails.newNominee = getString(R.string.yes)
        nomineeDetails.type = getString(R.string.person)
        nomineeDetails.nominee_name = nomineeInfo.etNameOpus.text.toString().trim()
        nomineeDetails.relation = nomineeInfo.etRelationToInsuredOpus.text.toString().trim()
        nomineeDetails.nominee_dob = nomineeInfo.etDobOpus.text.toString().trim()
        nomineeDetails.nominee_birth_place = nomineeInfo.etPlaceOfBirthOpus.text.toString().trim()
        nomineeDetails.nom_benefit_percentage = nomineeInfo.etBenefitPercentageOpus.text.toString().trim()
        nomineeDetails.preferences = ""
        // Filled from the same relation field as relation above, so both always hold the same
        // text.
        nomineeDetails.relationship_with_policy_holder = nomineeInfo.etRelationToInsuredOpus.text.toString().trim()

        // Appointee fields are read only while the appointee section is visible; otherwise they
        // keep whatever NewBenDetailsList starts with.
        if (nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE) {
            val appointeeInfo = nomineeInfo.includeAppointeeOpusPerson
            nomineeDetails.name_of_appointee = appointeeInfo.etNameAppOpus.text.toString().trim()
            nomineeDetails.appointee_dob = appointeeInfo.etDobAppOpus.text.toString().trim()
            nomineeDetails.relationship_with_nominee = appointeeInfo.etRelationToNomineeAppOpus.text.toString().trim()
        }

        // Always sent as an empty list; the appointee is carried in the flat fields above.
        nomineeDetails.appointee_details_list = listOf()

        // Error checking for nominee details
        if (nomineeDetails.nominee_name.isNullOrBlank()) {
            nomineeInfo.tilNameOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.relation.isNullOrBlank()) {
            nomineeInfo.tilRelationToInsuredOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.nominee_dob.isNullOrBlank()) {
            nomineeInfo.tilDobOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.nominee_birth_place.isNullOrBlank()) {
            nomineeInfo.tilPlaceOfBirthOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.nom_benefit_percentage.isNullOrBlank()) {
            nomineeInfo.tilBenefitPercentageOpus.error = getString(R.string.the_field_cannot_be_empty)
        }

        // Error checking for appointee details
        if (nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE) {
            if (nomineeDetails.name_of_appointee.isNullOrEmpty()) {
                nomineeInfo.includeAppointeeOpusPerson.tilNameAppOpus.error = getString(R.string.the_field_cannot_be_empty)
            }
            if (nomineeDetails.relationship_with_nominee.isNullOrEmpty()) {
                nomineeInfo.includeAppointeeOpusPerson.tilRelationToNomineeAppOpus.error = getString(R.string.the_field_cannot_be_empty)
            }
            if (nomineeDetails.appointee_dob.isNullOrEmpty()) {
                nomineeInfo.includeAppointeeOpusPerson.tilDobAppOpus.error = getString(R.string.the_field_cannot_be_empty)
            }
        }

        // Validation checks for nominee and appointee details
        when {
            nomineeDetails.nominee_name.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilNameOpus)
                nomineeInfo.etNameOpus.requestFocus()
            }
            nomineeDetails.relation.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilRelationToInsuredOpus)
                nomineeInfo.etRelationToInsuredOpus.requestFocus()
            }
            nomineeDetails.nominee_dob.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilDobOpus)
                nomineeInfo.etDobOpus.requestFocus()
            }
            nomineeDetails.nominee_birth_place.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilPlaceOfBirthOpus)
                nomineeInfo.etPlaceOfBirthOpus.requestFocus()
            }
            nomineeDetails.nom_benefit_percentage.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilBenefitPercentageOpus)
                nomineeInfo.etBenefitPercentageOpus.requestFocus()
            }
            // Appointee checks apply only while its section is visible, so a hidden section never
            // blocks adding.
            nomineeDetails.name_of_appointee.isNullOrBlank() && nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE -> {
                setErrorMsg(nomineeInfo.includeAppointeeOpusPerson.tilNameAppOpus)
                nomineeInfo.includeAppointeeOpusPerson.etNameAppOpus.requestFocus()
            }
            nomineeDetails.relationship_with_nominee.isNullOrBlank() && nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE -> {
                setErrorMsg(nomineeInfo.includeAppointeeOpusPerson.tilRelationToNomineeAppOpus)
                nomineeInfo.includeAppointeeOpusPerson.etRelationToNomineeAppOpus.requestFocus()
            }
            nomineeDetails.appointee_dob.isNullOrBlank() && nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE -> {
                setErrorMsg(nomineeInfo.includeAppointeeOpusPerson.tilDobAppOpus)
                nomineeInfo.includeAppointeeOpusPerson.etDobAppOpus.requestFocus()
            }
            else -> {
                // A document is queued only once it has a non-blank user_id; an empty
                // SupportDocument is skipped.
                if (docDetails.user_id.isNullOrBlank().not()) {
                    docDetailsList.add(docDetails)
                }
                if (appDocDetails.user_id.isNullOrBlank().not()) {
                    docDetailsList.add(appDocDetails)
                }

                // Proceed with nominee addition
                if (adapter != null) {
                    adapter?.addOneMoreItem(nomineeDetails)
                } else {
                    val list = ArrayList<NewBenDetailsList>()
                    list.add(nomineeDetails)
                    loadNominationTable(list)
                    binding.apply {
                        tvCurrentNomination.visibility = View.VISIBLE
                        groupRequestType.visibility = View.VISIBLE
                        btnSubmit.visibility = View.VISIBLE

                        // This is a plain string comparison, so "100.0" or " 100" would leave the
                        // error showing; it runs only for the first entry.
                        if (nomineeDetails.nom_benefit_percentage.equals("100")) {
                            binding.errorForNomineePercentageTV.visibility = View.GONE
                        }
                    }
                }

                // The form is cleared after nomineeDetails has already copied its values, so the
                // added entry keeps them.
                binding.radioGroupNominee.clearCheck()
                resetNomineeDetailsOpus()
                resetAppointeeDetailsOpus()
                addNominationDialog()
            }
        }
    }
}
