package bajaj.customer.screens.nomineeChange.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.NomineesListRes

class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    lateinit var oldRes: NomineesListRes
    lateinit var binding: FragmentNomineeChangeBinding
    lateinit var nomineesListRes: NomineesListRes

    /**
     * Pairs each validated input with its own container layout. addTextChangedListener adds rather
     * than replaces, so calling this twice stacks duplicate validators. Middle name, last name,
     * suffix, phone, email, PAN and contact name get none.
     */
    private fun addTextWatchers() {
        binding.includePolicy.etPolicyNo.addTextChangedListener(
            TextValidator(
                binding.includePolicy.tilPolicyNo
            )
        )
        binding.selectNomineeType.addTextChangedListener(
            TextValidator(
                binding.selectNomineeTypeFL
            )
        )
        binding.selectSalutation.addTextChangedListener(TextValidator(binding.salutationFrameLayout))

        binding.fNameET.addTextChangedListener(TextValidator(binding.fNameAddEditText))
        binding.selectGender.addTextChangedListener(TextValidator(binding.frmGender))
        binding.currentDOBText.addTextChangedListener(TextValidator(binding.dobTIL))
        binding.placeOfBirthET.addTextChangedListener(TextValidator(binding.placeOfBirthTIL))

        binding.selectRelationshipToInsured.addTextChangedListener(
            TextValidator(
                binding.tilRelationToInsured
            )
        )
        binding.etBenefitPercentage.addTextChangedListener(
            TextValidator(
                binding.tilBenefitPercentage
            )
        )


        //Nominee (Non-Person)
        binding.companyNameET.addTextChangedListener(TextValidator(binding.companyNameTIL))
        binding.selectCompanyType.addTextChangedListener(TextValidator(binding.tilCompanyType))
        binding.gstnET.addTextChangedListener(TextValidator(binding.gstnTIL))
        binding.incorporationDateTV.addTextChangedListener(TextValidator(binding.dateOfIncorpTIL))
        binding.benefitPercentageNonPersonTV.addTextChangedListener(
            TextValidator(
                binding.benefitPercentageNonPersonTIL
            )
        )
    }





    /**
     * Hides both the person and non-person sections and empties every input, so nothing from an
     * earlier nominee type carries over.
     */
    private fun resetFields() {
        binding.personScenarioLayout.visibility = View.GONE
        binding.nonPersonScenarioLayout.visibility = View.GONE

        // Passing false to the dropdown fields' setText skips filtering, so clearing them does not
        // open their suggestion list. Clearing a watched field still fires the validators added in
        // addTextWatchers.
        with(binding) {
            // Person Scenario Fields
            selectNomineeType.setText("", false)
            selectSalutation.setText("", false)
            fNameET.setText("")
            etMiddleName.setText("")
            etLastName.setText("")
            etSuffix.setText("")
            selectGender.setText("", false)
            currentDOBText.setText("")
            placeOfBirthET.setText("")
            selectCountry.setText("", false)
            selectNationality.setText("", false)
            selectCitizenship.setText("", false)
            selectRelationshipToInsured.setText("", false)
            etBenefitPercentage.setText("")
            etPhone.setText("")
            etEmail.setText("")
            selectIDProofDocType.setText("", false)
            // Restores the default upload label and drops the file title, as if no document was
            // picked.
            includeDocs.tvDocument.text = getString(R.string.upload_document)
            includeDocs.tvImgTitle.text = ""

            // Non-Person Scenario Fields
            companyNameET.setText("")
            selectCompanyType.setText("", false)
            gstnET.setText("")
            PANumberTV.setText("")
            incorporationDateTV.setText("")
            benefitPercentageNonPersonTV.setText("")
            // Leaves no radio button selected.
            radioGroupCompanyContact.clearCheck()
            contactNameET.setText("")
        }
    }


}
