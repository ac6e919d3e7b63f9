package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

class ResidentChangeStatusFragment : Fragment(),
    View.OnClickListener,
    DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * Must be assigned before isValidOPUSInput runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ResidentChangeFragmentBinding
    /**
     * Starts false, so a typed pincode fails validation until something sets this to true.
     */
    private var mIsPincodeVerified = false

    // Clears the old errors, then checks each required field in turn and focuses the first one left empty.
    private fun isValidOPUSInput(): Boolean {
        binding.tilDatePermanentResident.error = null
        binding.tilTinNum.error = null
        binding.layoutForOpusDocs.tilTinNumOpus.error = null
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
        binding.layoutForOpusDocs.etTinNumOpus.error = null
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
        binding.layoutForIndianAddress.tilPincode.error = null
        binding.layoutForIndianAddress.etIndianPincode.error = null
        binding.layoutForIndianAddress.tilPostArea.error = null
        binding.layoutForIndianAddress.etPostArea.error = null
        binding.layoutForIndianAddress.tilRoadStreetLane.error = null
        binding.layoutForIndianAddress.etRoadStreetLane.error = null
        binding.layoutForIndianAddress.tilFlatFloorDoorNo.error = null
        binding.layoutForIndianAddress.etFlatFloorDoorNo.error = null

        // Runs for every resident status. The error goes on frmNewCountry while focus goes to
        // spnNewCountry, so the message shows on the outer field and the cursor lands on the inner
        // one.
        if(TextUtils.isEmpty(binding.spnNewCountry.text.toString().trim())){
            // removeSuffix drops one trailing "*" from the required label, if there is one, so the
            // message reads as the prompt plus the bare label.
            binding.frmNewCountry.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.spnNewCountry.requestFocus()
            return false
        }
        // This check and the five after it apply only when the status text matches
        // nonresident_indian, ignoring case. view!! throws if this runs while the fragment has no
        // view.
        if(TextUtils.isEmpty(binding.etTaxPurpose.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.frmCountryResidenceTaxPurpose.error = "${getString(R.string.please_select)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etTaxPurpose.requestFocus()
            return false
        }

        // Fields are trimmed first, so input made only of whitespace counts as empty and fails
        // here.
        if(TextUtils.isEmpty(binding.etPoBoxNum.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilPoBoxNum.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etPoBoxNum.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etCountry.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilCountry.error = "${getString(R.string.please_select)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etCountry.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etState.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilState.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etState.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etLocalityProvince.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilLocalityProvince.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etLocalityProvince.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etBuildingFloorApartment.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilBuildingFloorApartment.error = "${getString(R.string.please_enter)} value"
            binding.etBuildingFloorApartment.requestFocus()
            return false
        }
                           // The document check runs after the non-resident address checks and
                           // before the Indian address checks. If it fails, no Indian address
                           // field is checked or marked.
                           if (!requiredDocCheck()) return false
        // Any status other than nonresident_indian, including an empty one, needs the full Indian
        // address below instead.
        if(!view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)){
            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianPincode.text.toString().trim())){
                binding.layoutForIndianAddress.tilPincode.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                return false
            } else if(!TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()) && !mIsPincodeVerified){
                binding.layoutForIndianAddress.tilPincode.error = "${getString(R.string.please_enter)} valid ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                return false
            }

            // Each Indian address check returns at the first empty field, so only one error is
            // shown at a time, in this order: pincode, city or village, post area, road, flat.
            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianCityVillage.text.toString().trim())){
                binding.layoutForIndianAddress.tilCityVillage.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etIndianCityVillage.requestFocus()
                return false
            }
            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etPostArea.text.toString().trim())){
                binding.layoutForIndianAddress.tilPostArea.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etPostArea.requestFocus()
                return false
            }

            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim())){
                binding.layoutForIndianAddress.tilRoadStreetLane.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etRoadStreetLane.requestFocus()
                return false
            }
            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim())){
                binding.layoutForIndianAddress.tilFlatFloorDoorNo.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etFlatFloorDoorNo.requestFocus()
                return false
            }
        }
        // Reached only when every check for the chosen status passes and the document check
        // succeeds.
        return true
    }
}
