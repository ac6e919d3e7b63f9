package bajaj.customer.screens.nomineeChange.view.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

/**
 * Fragment for the first nominee-change step; it also acts as its own click listener and
 * implements DocCommunicatorDummy and BackDataLossHandler.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * Assigned before any helper here runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NomineeChange1FragmentBinding


    /**
     * Clears every appointee input under the Opus nominee so a later entry starts empty.
     */
    private fun resetAppointeeDetailsOpus(){
        with(binding.includeNomineeOpusPerson.includeAppointeeOpusPerson) {
            etNameAppOpus.setText("")
            etDobAppOpus.setText("")
            // Passing false keeps the dropdown from filtering and popping up while the field is
            // cleared.
            etRelationToNomineeAppOpus.setText("", false)
            // INVISIBLE rather than GONE, so the row keeps its space when the tick is hidden.
            okayImageAppOpus.visibility = View.INVISIBLE
            // Puts back the default upload prompt in place of any chosen document label.
            tvDocumentAppOpus.text = getString(R.string.upload_document)
            tvImgTitleAppOpus.text = ""
        }
    }

    /**
     * Each edit field gets a TextValidator tied to its own TextInputLayout. addTextChangedListener
     * adds rather than replaces, so a second call stacks duplicate watchers and click setup.
     */
    private fun addTextWatchers() {
        binding.apply {
            includePolicy.etPolicyNo.addTextChangedListener(
                TextValidator(
                    includePolicy.tilPolicyNo
                )
            )
            etRequestType.addTextChangedListener(
                TextValidator(
                    tilRequestType
                )
            )
            includeNomineeNginPerson.apply {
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
                includeAppointeeNginPerson.apply {
                    etSalutationAppNgin.addTextChangedListener(TextValidator(tilSalutationAppNgin))
                    etFirstNameAppNgin.addTextChangedListener(TextValidator(tilFirstNameAppNgin))
                    etMiddleNameAppNgin.addTextChangedListener(TextValidator(tilMiddleNameAppNgin))
                    etLastNameAppNgin.addTextChangedListener(TextValidator(tilLastNameAppNgin))
                    etSuffixAppNgin.addTextChangedListener(TextValidator(tilSuffixAppNgin))
                    etGenderAppNgin.addTextChangedListener(TextValidator(tilGenderAppNgin))
                    etDobAppNgin.addTextChangedListener(TextValidator(tilDobAppNgin))
                    etRelationToInsuredAppNgin.addTextChangedListener(TextValidator(tilRelationToInsuredAppNgin))
                    etRelationToNomineeAppNgin.addTextChangedListener(TextValidator(tilRelationToNomineeAppNgin))
                    etPhoneAppNgin.addTextChangedListener(TextValidator(tilPhoneAppNigin))
                    etEmailAppNgin.addTextChangedListener(TextValidator(tilEmailAppNgin))
                    etDocTypeAppNgin.addTextChangedListener(TextValidator(tilDocTypeAppNgin))
                }
            }
            includeNomineeOpusPerson.apply {
                etNameOpus.addTextChangedListener(TextValidator(tilNameOpus))
                etDobOpus.addTextChangedListener(TextValidator(tilDobOpus))
                etRelationToInsuredOpus.addTextChangedListener(TextValidator(tilRelationToInsuredOpus))
                // Benefit share is limited to 0..100
                etBenefitPercentageOpus.filters= arrayOf<InputFilter>(InputFilterMinMax("0", "100"))
                // Unlike the other fields, this watcher only clears the error after each edit, so
                // the min/max filter above does the range check.
                etBenefitPercentageOpus.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            includeNomineeOpusPerson.tilBenefitPercentageOpus.error = null
                        }
                    }
                )
                etPlaceOfBirthOpus.addTextChangedListener(TextValidator(tilPlaceOfBirthOpus))
                includeAppointeeOpusPerson.apply {
                    etNameAppOpus.addTextChangedListener(TextValidator(tilNameAppOpus))
                    etDobAppOpus.addTextChangedListener(TextValidator(tilDobAppOpus))
                    etRelationToNomineeAppOpus.addTextChangedListener(TextValidator(tilRelationToNomineeAppOpus))
                }
            }
        }
        // Click handlers are wired here, so callers get both watchers and clicks from one call.
        initClickListener()
    }
}
