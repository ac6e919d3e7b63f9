package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputEditText

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    lateinit var binding: ResidentChangeFragmentBinding
    /**
     * This stays false from creation and after every edit to the IFSC field. Only the lookup path
     * can leave it true.
     */
    var mIsIFSCVerified = false

    /**
     * This is reset on every pincode edit, the same way the IFSC flag is.
     */
    var mIsPincodeVerified = false
    private var textWatcher: TextWatcher? = null


    /**
     * Attaches the IFSC and pincode lookups and the field validators of the resident status form.
     */
    private fun addTextWatchers() {
        binding.etIfscCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // This runs before afterTextChanged, so any edit drops an earlier verification before
            // a new lookup can start.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reset the flag in between
                mIsIFSCVerified = false
            }

            override fun afterTextChanged(s: Editable) {
                // Clear the previous error first so a message from an earlier length does not stay
                // on screen once the text changes.
                binding.tilIfscCode.error = null
                binding.tilIfscCode.isErrorEnabled = false

                // Requires the fragment's view to exist, since view!! throws otherwise. Empty text
                // clears the error and shows none.
                if (!TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text)) {
                    // Exactly 11 characters start the IFSC lookup. A length of 10 gets neither a
                    // lookup nor an error. A length of 1 to 9 is flagged as incomplete.
                    if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! == 11) {
                        verifyIfsc(
                            view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text.toString()
                        )
                    } else if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! <= 9) {
                        mIsIFSCVerified = false
                        // A trailing asterisk is dropped from the field label before the label is
                        // placed in the message.
                        binding.tilIfscCode.error =
                            "${getString(R.string.please_enter)} ${getString(R.string.ifsc_code).removeSuffix("*")}"
                        // Focus goes back to the IFSC field so the user continues typing where the
                        // error is shown.
                        binding.etIfscCode.requestFocus()
                    }
                }
            }
        })


        // This watcher is kept in a field, unlike the IFSC watcher, so the same instance can be
        // referred to after it is attached.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reset the flag in between
                mIsPincodeVerified = false
            }

            override fun afterTextChanged(s: Editable) {
                // Errors are cleared on both the layout and the edit text, so an old message
                // cannot stay on either one.
                binding.layoutForIndianAddress.tilPincode.error = null
                binding.layoutForIndianAddress.etIndianPincode.error = null
                // The flag is already cleared in onTextChanged. It is cleared again here so every
                // completed edit ends unverified before any lookup.
                mIsPincodeVerified = false
                if (!TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianPincode.text)) {
                    // Only exactly six characters start the address lookup. Other non-empty
                    // lengths leave the field with no error.
                    if (binding.layoutForIndianAddress.etIndianPincode.text?.length!! == 6) {
                        callAddressDetailsService(binding.layoutForIndianAddress.etIndianPincode.text.toString())
                    } else if (binding.layoutForIndianAddress.etIndianPincode.text?.length == 0) {
                        binding.layoutForIndianAddress.tilPincode.error =
                            "${getString(R.string.please_enter)} ${getString(R.string.pinCode)}"
                        binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                    }
                }
            }
        }

        /* Add Text Change Listener to INDIA pinCode field*/
        binding.layoutForIndianAddress.etIndianPincode.addTextChangedListener(textWatcher)

        // Each TextValidator is given the enclosing layout, not the edit text, so its messages
        // appear on that layout.
        binding.layoutForIndianAddress.etPostArea.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilPostArea
            )
        )
        binding.layoutForIndianAddress.etRoadStreetLane.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilRoadStreetLane
            )
        )
        binding.layoutForIndianAddress.etFlatFloorDoorNo.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilFlatFloorDoorNo
            )
        )
        binding.layoutForIndianAddress.etNameOfPremises.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilNameOfPremises
            )
        )
        binding.layoutForIndianAddress.etIndianCityVillage.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilCityVillage
            )
        )

        // The resident status and country pickers are validated like the text fields through the
        // same watcher.
        binding.spnNewResidentStatus.addTextChangedListener(
            TextValidator(
                binding.fmNewResidentStatus
            )
        )

        binding.spnNewCountry.addTextChangedListener(
            TextValidator(
                binding.frmNewCountry
            )
        )

        binding.etDatePermanentResident.addTextChangedListener(
            TextValidator(
                binding.tilDatePermanentResident
            )
        )
        binding.etDateEnteredIndia.addTextChangedListener(
            TextValidator(
                binding.tilDateEnteredIndia
            )
        )
        binding.etDateExitIndia.addTextChangedListener(
            TextValidator(
                binding.tilDateExitIndia
            )
        )


        binding.etIdentificationNumber.addTextChangedListener(
            TextValidator(
                binding.frmIdentificationNumber
            )
        )
        binding.etEiAccountNum.addTextChangedListener(
            TextValidator(
                binding.tilEiAccountNum
            )
        )
        binding.etBirthCountry.addTextChangedListener(
            TextValidator(
                binding.tilBirthCountry
            )
        )
        binding.etCitizenship.addTextChangedListener(
            TextValidator(
                binding.tilCitizenship
            )
        )
        binding.etTaxPurpose.addTextChangedListener(
            TextValidator(
                binding.frmCountryResidenceTaxPurpose
            )
        )
        // The second argument is set per field. Fields without it use TextValidator's default.
        binding.etTinNum.addTextChangedListener(
            TextValidator(
                binding.tilTinNum,
                11
            )
        )

        binding.etIssuedCountry.addTextChangedListener(
            TextValidator(
                binding.frmIssuedCountry
            )
        )
        binding.etPassportNum.addTextChangedListener(
            TextValidator(
                binding.tilPassportNum, 9
            )
        )
        binding.etIssuedBy.addTextChangedListener(
            TextValidator(
                binding.frmIssuedBy
            )
        )
        binding.etIssuedPlace.addTextChangedListener(
            TextValidator(
                binding.frmIssuedPlace
            )
        )
        binding.etIssuedDate.addTextChangedListener(
            TextValidator(
                binding.tilIssuedDate
            )
        )
        binding.etExpiredDate.addTextChangedListener(
            TextValidator(
                binding.tilExpiredDate
            )
        )


        binding.etPoBoxNum.addTextChangedListener(
            TextValidator(
                binding.tilPoBoxNum,
                10
            )
        )
        binding.etCountry.addTextChangedListener(
            TextValidator(
                binding.tilCountry
            )
        )
        binding.etState.addTextChangedListener(
            TextValidator(
                binding.tilState
            )
        )
        binding.etLocalityProvince.addTextChangedListener(
            TextValidator(
                binding.tilLocalityProvince
            )
        )
        binding.etBuildingFloorApartment.addTextChangedListener(
            TextValidator(
                binding.tilBuildingFloorApartment
            )
        )
        binding.etStreetTypeStreetDirection.addTextChangedListener(
            TextValidator(
                binding.tilStreetTypeStreetDirection
            )
        )
        binding.etStreetName.addTextChangedListener(
            TextValidator(
                binding.tilStreetName
            )
        )
        binding.etHouseNo.addTextChangedListener(
            TextValidator(
                binding.tilHouseNo,
                15
            )
        )
        binding.etLandMark.addTextChangedListener(
            TextValidator(
                binding.tilLandMark
            )
        )

        binding.etNewPremiumPayerName.addTextChangedListener(
            TextValidator(
                binding.tilNewPremiumPayerName
            )
        )
        binding.etRelationshipToInsured.addTextChangedListener(
            TextValidator(
                binding.frmRelationshipToInsured
            )
        )

        binding.etBankAccountNum.addTextChangedListener(
            TextValidator(
                binding.tilBankAccountNum,
                18
            )
        )
        binding.etTypeOfAccount.addTextChangedListener(
            TextValidator(
                binding.tilTypeOfAccount
            )
        )
        // The free-text option field reports on its own layout from allOptionsLayout.
        binding.allOptionsLayout.etOtherTxt.addTextChangedListener(
            TextValidator(
                binding.allOptionsLayout.tilDummyTxt
            )
        )
    }
}
