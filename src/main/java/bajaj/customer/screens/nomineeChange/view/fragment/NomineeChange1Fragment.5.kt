package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

/**
 * Nominee form screen with two form sets. isOpusPolicy picks the Opus set or the NGIN set, and
 * selectedRequestType picks what the form shows and what submit does.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    private lateinit var binding: NomineeChange1FragmentBinding
    /**
     * Must be assigned before the NGIN form is shown, or building the spinner adapters throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myContext: Context

    /**
     * Defaults to false, so the NGIN forms and NGIN submit rules apply until this is set.
     */
    var isOpusPolicy = false

    private var selectedRequestType: String? = null

    // Id proof type selected
    private var selectedIdProofName: String? = null

    // for nomination
    private val idProofLov = arrayListOf<String>()
    private val relationInsuredLov = arrayListOf<String>()
    private val salutationLov = arrayListOf<String>()
    private val countryLov = arrayListOf<String>()

    private fun initClickListener() {
        binding.includePolicy.viewPolicyIcon.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Opus listeners are attached only when the Opus form is displayed. Setting them again on a
     * later Yes replaces the earlier listeners rather than adding more.
     */
    private fun initOpusClickListener() {
        binding.includeNomineeOpusPerson.etDobOpus.setOnClickListener(this)
        binding.includeNomineeOpusPerson.docCardPersonOpus.setOnClickListener(this)

        // Appointee Opus
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.docCardPersonAppOpus.setOnClickListener(
            this
        )
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.uploadDocsCardAppOpus.setOnClickListener(
            this
        )
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etDobAppOpus.setOnClickListener(
            this
        )
    }

    private fun initNginClickListener() {
        binding.includeNomineeNginPerson.etDobNgin.setOnClickListener(this)
        binding.includeNomineeNginPerson.docCardPersonNgin.setOnClickListener(this)
        binding.includeNomineeNginPerson.uploadDocsCard.setOnClickListener(this)

        // Appointee NGIN
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.docCardPersonAppNgin.setOnClickListener(
            this
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.uploadDocsCardAppNgin.setOnClickListener(
            this
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDobAppNgin.setOnClickListener(
            this
        )
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.viewPolicyIcon -> {
                displayPolicyDetails()
            }
            R.id.btnSubmit -> {
                onSubmitClick()
            }

            // Opus
            R.id.etDobOpus -> nomineeDobOpus()
            R.id.docCardPersonOpus -> onClickDocsCardOpus()

            // App. Opus
            R.id.docCardPersonAppOpus -> onClickDocsCardAppOpus()
            // Both the document card and the upload card open the same appointee document flow.
            R.id.uploadDocsCardAppOpus -> onClickDocsCardAppOpus()
            R.id.etDobAppOpus -> nomineeDobAppOpus()


            // Ngin
            R.id.etDobNgin -> nomineeDobNgin()
            R.id.docCardPersonNgin -> onClickDocsCardNgin()
            // Both cards lead to the same NGIN document handler.
            R.id.uploadDocsCard -> onClickDocsCardNgin()

            // App. Ngin
            R.id.docCardPersonAppNgin -> onClickDocsCardAppNgin()
            R.id.uploadDocsCardAppNgin -> onClickDocsCardAppNgin()
            R.id.etDobAppNgin -> nomineeDobAppNGIN()
        }
    }

    /**
     * The request type is compared with string resource text, so it must hold exactly that
     * resource text. A null or unmatched type does nothing on submit. Opus has no cancellation
     * branch.
     */
    private fun onSubmitClick() {
        if (isOpusPolicy) {
            when (selectedRequestType) {
                getString(R.string.fresh_nomination) -> {
                    validateFreshNominationOpus()
                }
                getString(R.string.change_of_nomination) -> {
                    validateChangeOfNominationOpus()
                }
            }
        } else if (!isOpusPolicy) {
            when (selectedRequestType) {
                getString(R.string.fresh_nomination) -> {
                    validateFreshNominationNgin()
                }
                getString(R.string.change_of_nomination) -> {
                    validateChangeOfNominationNgin()
                }
                getString(R.string.cancellation_of_nomination) -> {
                    submitCancelNomination()
                }
            }
        }
    }

    private fun addRadioGroupValues() {
        binding.radioGroupNominee.setOnCheckedChangeListener { _, checkedId ->
            resetAllForms()
            if (isOpusPolicy) {
                when (checkedId) {
                    R.id.cardNo -> {
                        hideOpusForms()
                    }
                    R.id.cardYes -> {
                        displayOpusForms()
                    }
                    else -> {
                        hideOpusForms()
                    }
                }
            } else if (!isOpusPolicy) {
                when (checkedId) {
                    R.id.cardNo -> {
                        hideNginForms()
                    }
                    R.id.cardYes -> {
                        displayNginForms()
                    }
                    else -> {
                        hideNginForms()
                    }
                }
            }
        }
    }

    private fun displayNginForms() {
        // Runs on every Yes. Listeners are replaced and the adapters are rebuilt from the lists as
        // they are at that moment.
        initNginClickListener()
        setSimpleSpinnerNomNgin()
        // Cancellation and any other type leave the NGIN form and submit button as they are.
        // Correction hides submit.
        when (selectedRequestType) {
            getString(R.string.fresh_nomination), getString(R.string.change_of_nomination),
            -> {
                binding.includeNomineeNginPerson.root.visibility = View.VISIBLE
                displayHideDocCardNomNgin(false)
                binding.btnSubmit.visibility = View.VISIBLE
                changeButtonText(getString(R.string.submit))
            }
            getString(R.string.correction_in_nomination) -> {
                binding.btnSubmit.visibility = View.GONE
            }
        }
    }

    /**
     * The fresh and change branches here do the same thing. Cancellation leaves the Opus form and
     * button untouched.
     */
    private fun displayOpusForms() {
        initOpusClickListener()
        when (selectedRequestType) {
            getString(R.string.fresh_nomination) -> {
                binding.includeNomineeOpusPerson.root.visibility = View.VISIBLE
                setRelationSpinnerOpus()
                binding.btnSubmit.visibility = View.VISIBLE
                changeButtonText(getString(R.string.submit))
            }
            getString(R.string.change_of_nomination) -> {
                binding.includeNomineeOpusPerson.root.visibility = View.VISIBLE
                setRelationSpinnerOpus()
                binding.btnSubmit.visibility = View.VISIBLE
                changeButtonText(getString(R.string.submit))

            }
            getString(R.string.correction_in_nomination) -> {
                binding.btnSubmit.visibility = View.GONE
            }
        }
    }

    /**
     * Residence, nationality and citizenship share countryLov, but each spinner gets its own
     * adapter.
     */
    private fun setSimpleSpinnerNomNgin() {
        // salutation
        val salutationAdapter = ArrayAdapter(myContext, R.layout.item_spinner, salutationLov)
        binding.includeNomineeNginPerson.etSalutationNgin.setAdapter(salutationAdapter)

        // gender LOV
        val genderLOV =
            resources.getStringArray(R.array.gender_list).toCollection(ArrayList()).toList()
        val genderAdapter = ArrayAdapter(myContext, R.layout.item_spinner, genderLOV)
        binding.includeNomineeNginPerson.etGenderNgin.setAdapter(genderAdapter)

        // residence
        val residenceAdapter = ArrayAdapter(myContext, R.layout.item_spinner, countryLov)
        binding.includeNomineeNginPerson.etResidenceCountryNgin.setAdapter(residenceAdapter)

        // nationality
        val nationalityAdapter = ArrayAdapter(
            myContext, R.layout.item_spinner, countryLov
        )
        binding.includeNomineeNginPerson.etNationalityNgin.setAdapter(nationalityAdapter)

        // citizenship
        val citizenshipAdapter = ArrayAdapter(myContext, R.layout.item_spinner, countryLov)
        binding.includeNomineeNginPerson.etCitizenshipNgin.setAdapter(citizenshipAdapter)

        // relation to insured
        val firstNomineeRelationToInsuranceAdapter =
            ArrayAdapter(myContext, R.layout.item_spinner, relationInsuredLov)
        binding.includeNomineeNginPerson.etRelationToInsuredNgin.setAdapter(
            firstNomineeRelationToInsuranceAdapter
        )

        // ID PROOF
        val idProofAdapter = ArrayAdapter(myContext, R.layout.item_spinner, idProofLov)
        binding.includeNomineeNginPerson.etDocTypeNgin.setAdapter(idProofAdapter)

        // Item clicks, rather than text changes, drive the ID proof choice.
        binding.includeNomineeNginPerson.etDocTypeNgin.setOnItemClickListener { parent, _, position, _ ->
            if (selectedIdProofName != parent.getItemAtPosition(position).toString()) {
                onIdProofSelectedForNgin(parent.getItemAtPosition(position).toString())
            }
        }
    }

}
