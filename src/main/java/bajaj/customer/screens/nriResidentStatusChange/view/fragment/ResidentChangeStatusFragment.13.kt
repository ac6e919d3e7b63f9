package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * Both checks read this binding, so calling either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ResidentChangeFragmentBinding

    // True when any field of the NRI-to-NRI form holds non-blank text.
    private fun isNGINRiToNriDataChanged(): Boolean {
        // The first non-blank field returns true and later fields are not read. Order never
        // changes the result, only how many fields are checked.
        when {
            // Text holding only spaces counts as blank, so a field with nothing but whitespace
            // does not count as changed.
            binding.spnNewCountry.text.toString().trim().isNotBlank() -> return true
            binding.etDatePermanentResident.text.toString().trim()
                .isNotBlank() -> return true
            binding.etDateEnteredIndia.text.toString().trim().isNotBlank() -> return true
            binding.etDateExitIndia.text.toString().trim().isNotBlank() -> return true
            binding.etIdentificationNumber.text.toString().trim().isNotBlank() -> return true
            binding.etBirthCountry.text.toString().trim().isNotBlank() -> return true
            binding.etCitizenship.text.toString().trim().isNotBlank() -> return true
            binding.etTaxPurpose.text.toString().trim().isNotBlank() -> return true
            binding.etTinNum.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedCountry.text.toString().trim().isNotBlank() -> return true
            binding.etPassportNum.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedBy.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedPlace.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedDate.text.toString().trim().isNotBlank() -> return true
            binding.etExpiredDate.text.toString().trim().isNotBlank() -> return true
            binding.etPoBoxNum.text.toString().trim().isNotBlank() -> return true
            binding.etCountry.text.toString().trim().isNotBlank() -> return true
            binding.etState.text.toString().trim().isNotBlank() -> return true
            binding.etLocalityProvince.text.toString().trim().isNotBlank() -> return true
            binding.etBuildingFloorApartment.text.toString().trim().isNotBlank() -> return true
            binding.etStreetTypeStreetDirection.text.toString().trim().isNotBlank() -> return true
            binding.etStreetName.text.toString().trim().isNotBlank() -> return true
            binding.etHouseNo.text.toString().trim().isNotBlank() -> return true
            binding.etLandMark.text.toString().trim().isNotBlank() -> return true
        }
        // Reached only when all 25 fields are blank, such as on an untouched form.
        return false
    }

    // True when any field of the NRI-to-RI form (Indian address) holds non-blank text.
    private fun isOpusNriToRiDataChanged(): Boolean {
        when {
            // spnNewCountry and etLandMark are shared with the NRI-to-NRI check, so text in either
            // makes both checks true.
            binding.spnNewCountry.text.toString().trim().isNotBlank() -> return true
            // Fields under layoutForIndianAddress are read only by this check.
            binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etPostArea.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etNameOfPremises.text.toString().trim()
                .isNotBlank() -> return true
            binding.etLandMark.text.toString().trim().isNotBlank() -> return true
        }
        return false
    }

}
