package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

/**
 * Fragment holding the resident status change form. isValid decides whether the form is complete.
 */
class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * binding must be set before isValid runs, or the lateinit read throws.
     */
    lateinit var binding: ResidentChangeFragmentBinding
    /**
     * isValid rejects a non-empty IFSC code while this is false.
     */
    var mIsIFSCVerified = false
    /**
     * isValid rejects a non-empty Indian pincode while this is false.
     */
    var mIsPincodeVerified = false
    /**
     * myContext must be set before isValid can show the pay option toast, or the lateinit read
     * throws.
     */
    lateinit var myContext: Context
    /**
     * isValid compares this with R.string.yes, ignoring case, to decide whether the new payer and
     * bank fields are required. Null counts as not yes.
     */
    private var selectedRadioForPayer: String? = null
    /**
     * When false, the TIN may stay empty even for a nonresident_indian.
     */
    private var isTaxAssesse = false

    /**
     * Clears all field errors, then checks each required input in turn and reports the
     * first empty or unverified field by showing an error and focusing it.
     */
    private fun isValid(): Boolean {
        /* clear all errors */
        binding.tilDatePermanentResident.error = null
        binding.tilTinNum.error = null
        binding.tilPassportNum.error = null
        binding.tilIssuedDate.error = null
        binding.tilExpiredDate.error = null

        binding.tilPoBoxNum.error = null
        binding.tilCountry.error = null
        binding.tilState.error = null
        binding.tilLocalityProvince.error = null
        binding.tilBuildingFloorApartment.error = null

        binding.tilNewPremiumPayerName.error = null
        binding.tilBankAccountNum.error = null
        binding.tilTypeOfAccount.error = null
        binding.tilIfscCode.error = null
        binding.fmNewResidentStatus.error = null


        binding.fmNewResidentStatus.error = null
        binding.frmIdentificationNumber.error = null
        binding.tilBirthCountry.error = null
        binding.tilCitizenship.error = null
        binding.frmCountryResidenceTaxPurpose.error = null
        binding.frmIssuedCountry.error = null
        binding.frmIssuedBy.error = null
        binding.frmIssuedPlace.error = null

        binding.frmRelationshipToInsured.error = null
        binding.tilTypeOfAccount.error = null
        binding.spnNewCountry.error = null

        binding.etDatePermanentResident.error = null
        binding.etBirthCountry.error = null
        binding.etCitizenship.error = null
        binding.etTaxPurpose.error = null
        binding.etTinNum.error = null
        binding.etIssuedCountry.error = null
        binding.etPassportNum.error = null
        binding.etIssuedBy.error = null
        binding.etIssuedPlace.error = null
        binding.etIssuedDate.error = null
        binding.etExpiredDate.error = null
        binding.etIssuedCountry.error = null
        binding.etPassportNum.error = null

        binding.etPoBoxNum.error = null
        binding.etPoBoxNum.error = null
        binding.etCountry.error = null
        binding.etState.error = null
        binding.etLocalityProvince.error = null
        binding.etBuildingFloorApartment.error = null

        binding.etNewPremiumPayerName.error = null
        binding.etRelationshipToInsured.error = null
        binding.etRelationshipToInsured.error = null
        binding.etBankAccountNum.error = null
        binding.etTypeOfAccount.error = null
        binding.etIfscCode.error = null


        binding.allOptionsLayout.tilDummyTxt.error = null
        binding.allOptionsLayout.etOtherTxt.error = null

        binding.layoutForIndianAddress.tilPincode.error = null
        binding.layoutForIndianAddress.etIndianPincode.error = null
        binding.layoutForIndianAddress.tilPostArea.error = null
        binding.layoutForIndianAddress.etPostArea.error = null
        binding.layoutForIndianAddress.tilRoadStreetLane.error = null
        binding.layoutForIndianAddress.etRoadStreetLane.error = null
        binding.layoutForIndianAddress.tilFlatFloorDoorNo.error = null
        binding.layoutForIndianAddress.etFlatFloorDoorNo.error = null

        // This runs after the clearing and before any check returns. The checks below can then set
        // their own error over it.
        showEmptyError()


        // The order of the checks below is the order the user is led through. Each one sets a
        // single error, focuses that field and returns false, so later fields are not examined.
        if (binding.spnNewCountry.text.toString().trim().isEmpty()) {
            binding.frmNewCountry.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.spnNewCountry.requestFocus()
            return false
        }


        // Every check gated on spnNewResidentStatus applies only when its text equals the
        // nonresident_indian string, ignoring case. The view!! lookup throws if the fragment's
        // view is gone, so isValid must only run while the view exists.
        if (binding.etDatePermanentResident.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilDatePermanentResident.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etDatePermanentResident.requestFocus()
            return false
        }

        if (binding.etBirthCountry.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilBirthCountry.error = getString(R.string.field_cannot_be_empty)
            binding.etBirthCountry.requestFocus()
            return false
        }

        if (binding.etCitizenship.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilCitizenship.error = getString(R.string.field_cannot_be_empty)
            binding.etCitizenship.requestFocus()
            return false
        }

        if (binding.etTaxPurpose.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.frmCountryResidenceTaxPurpose.error =
                getString(R.string.field_cannot_be_empty)
            binding.etTaxPurpose.requestFocus()
            return false
        }

        // The TIN is required only for a nonresident_indian who is also marked as a tax assessee
        // through isTaxAssesse.
        if (binding.etTinNum.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(
                    resources.getString(R.string.nonresident_indian),
                    ignoreCase = true
                ) && isTaxAssesse
        ) {
            binding.tilTinNum.error =
                getString(R.string.field_cannot_be_empty).removeSuffix("*")
            binding.etTinNum.requestFocus()
            return false
        }

        if (binding.etIssuedCountry.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.frmIssuedCountry.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedCountry.requestFocus()
            return false
        }

        // This fails when neither Yes nor No is checked. Either answer passes.
        if (!(binding.rbPassportYes.isChecked || binding.rbPassportNo.isChecked) && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {

            // The error is set on the last child of rgValidPassport, and the cast throws unless
            // that child is a RadioButton. A RadioGroup has no error text of its own to show.
            val errorView = binding.rgValidPassport.getChildAt(binding.rgValidPassport.childCount - 1) as RadioButton
            // This message keeps any trailing asterisk of required_value, unlike the text-field
            // errors.
            errorView.error = getString(R.string.please_enter) + " " + getString(R.string.required_value)
            (binding.rgValidPassport.getChildAt(binding.rgValidPassport.childCount - 1) as RadioButton).isFocusableInTouchMode =
                true
            // The group gets no requestFocus here, so the scroll view is moved to its y offset to
            // bring it on screen. That offset is measured from the group's parent.
            binding.svResidentStatus.scrollTo(0, binding.rgValidPassport.y.toInt())
            return false
        }

        // A false result from requiredDocCheck() ends validation here. The passport number and
        // later fields are not checked until it passes.
        if (!requiredDocCheck()) {
            return false
        }


        // From here through the expiry date there is no resident status condition. These passport
        // fields are required for every status.
        if (binding.etPassportNum.text.toString().trim().isEmpty()) {
            binding.tilPassportNum.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etPassportNum.requestFocus()
            return false
        }

        if (binding.etIssuedBy.text.toString().trim().isEmpty()) {
            binding.frmIssuedBy.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedBy.requestFocus()
            return false
        }

        if (binding.etIssuedPlace.text.toString().trim().isEmpty()) {
            binding.frmIssuedPlace.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedPlace.requestFocus()
            return false
        }

        if (binding.etIssuedDate.text.toString().trim().isEmpty()) {
            binding.tilIssuedDate.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedDate.requestFocus()
            return false
        }

        if (binding.etExpiredDate.text.toString().trim().isEmpty()) {
            binding.tilExpiredDate.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etExpiredDate.requestFocus()
            return false
        }

        if (binding.etPoBoxNum.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilPoBoxNum.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etPoBoxNum.requestFocus()
            return false
        }

        if (binding.etCountry.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilCountry.error =
                getString(R.string.please_select) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etCountry.requestFocus()
            return false
        }

        if (binding.etState.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilState.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etState.requestFocus()
            return false
        }

        if (binding.etLocalityProvince.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilLocalityProvince.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etLocalityProvince.requestFocus()
            return false
        }

        if (binding.etBuildingFloorApartment.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilBuildingFloorApartment.error =
                getString(R.string.please_enter) + " " + "value"
            binding.etBuildingFloorApartment.requestFocus()
            return false
        }


        // The Indian address block is checked only when the status is not nonresident_indian. It
        // is the opposite branch to the foreign address fields above.
        if (!view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            if (binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()
                    .isEmpty()
            ) {
                binding.layoutForIndianAddress.tilPincode.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                return false
            }
            if (binding.layoutForIndianAddress.etIndianPincode.text.toString()
                    .trim().isNotEmpty()
            ) {
                // A non-empty pincode still fails until mIsPincodeVerified is true, so typed text
                // alone is not enough.
                if (!mIsPincodeVerified) {
                    binding.layoutForIndianAddress.tilPincode.error =
                        getString(R.string.please_enter) + " valid " + getString(R.string.required_value).removeSuffix(
                            "*"
                        )
                    binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                    return false
                }
            }

            if (binding.layoutForIndianAddress.etPostArea.text.toString().trim()
                    .isEmpty() == true
            ) {
                binding.layoutForIndianAddress.tilPostArea.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etPostArea.requestFocus()
                return false
            }


            if (binding.layoutForIndianAddress.etIndianCityVillage.text.toString()
                    .trim().isEmpty()
            ) {
                binding.layoutForIndianAddress.tilCityVillage.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etIndianCityVillage.requestFocus()
                return false
            }

            if (binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim()
                    .isEmpty()
            ) {
                binding.layoutForIndianAddress.tilRoadStreetLane.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etRoadStreetLane.requestFocus()
                return false
            }

            if (binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim()
                    .isEmpty()
            ) {
                binding.layoutForIndianAddress.tilFlatFloorDoorNo.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etFlatFloorDoorNo.requestFocus()
                return false
            }
        }


        // This fails when no pay option is selected. Because it is a toast and not a field error,
        // the clearing at the top does not undo it.
        if (getPayOptionsSelected().isEmpty()) {
            Toast.makeText(
                myContext,
                "Please select an option",
                Toast.LENGTH_LONG
            ).show()
            binding.tvSelectRelevantOptionToPayPremium.requestFocus()
            return false
        }
        // Free text is required only while chkOther is checked. A text made only of whitespace
        // counts as empty.
        if (binding.allOptionsLayout.chkOther.isChecked) {
            val otherTxt = binding.allOptionsLayout.etOtherTxt.text.toString().trim()
            if (otherTxt.isBlank()) {
                // The error goes on tilDummyTxt, which is cleared at the top along with
                // etOtherTxt.
                binding.allOptionsLayout.tilDummyTxt.error =
                    (getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    ))
                binding.allOptionsLayout.etOtherTxt.requestFocus()
                return false
            }
        }

        // When selectedRadioForPayer is null, equals returns false and the whole payer block is
        // skipped. The same happens for any value other than the yes string.
        if (selectedRadioForPayer.equals(getString(R.string.yes), ignoreCase = true)) {
            if (binding.etNewPremiumPayerName.text.toString().trim().isEmpty()) {
                binding.tilNewPremiumPayerName.error =
                    getString(R.string.field_cannot_be_empty).removeSuffix("*")
                binding.etNewPremiumPayerName.requestFocus()
                return false
            }
            if (binding.etRelationshipToInsured.text.toString().trim().isEmpty()) {
                binding.frmRelationshipToInsured.error =
                    getString(R.string.field_cannot_be_empty).removeSuffix("*")
                binding.etRelationshipToInsured.requestFocus()
                return false
            }
            if (binding.etBankAccountNum.text.toString().trim().isEmpty()) {
                binding.tilBankAccountNum.error =
                    (getString(R.string.please_enter) + " " + getString(R.string.bank_account_number).removeSuffix(
                        "*"
                    ).lowercase())
                binding.etBankAccountNum.requestFocus()
                return false
            }
            // The account type error reads "<please_select> the value" and uses no label resource.
            if (binding.etTypeOfAccount.text.toString().trim().isEmpty()) {
                binding.tilTypeOfAccount.error =
                    (getString(R.string.please_select) + " the value")
                binding.etTypeOfAccount.requestFocus()
                return false
            }

            if (binding.etIfscCode.text.toString().trim().isEmpty()) {
                binding.tilIfscCode.error =
                    (getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix(
                        "*"
                    ).lowercase())
                binding.etIfscCode.requestFocus()
                return false
            }

            if (!binding.etIfscCode.text.toString().trim().isEmpty()) {
                // A non-empty IFSC code still fails until mIsIFSCVerified is true.
                if (!mIsIFSCVerified) {
                    binding.tilIfscCode.error =
                        (getString(R.string.please_enter) + " valid " + getString(R.string.ifsc_code).removeSuffix(
                            "*"
                        ).lowercase())
                    binding.etIfscCode.requestFocus()
                    return false
                }
            }
        }

        // This is reached only when every check that applies has passed.
        return true
    }

}
