package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener,DocCommunicatorDummy,
    BackDataLossHandler {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * checks below must run only once the binding is set.
     */
    lateinit var binding: ResidentChangeFragmentBinding

    // True when any of the NRI-to-RI form fields has an entry.
    private fun isNGINNriToRiDataChanged(): Boolean {
        // A field holding only spaces counts as empty, since each value is trimmed and checked for
        // blankness. Any new form field must be added to this chain, or an entry made only in that
        // field will not count as a change.
        if(binding.spnNewCountry.text.toString().trim().isNullOrBlank() &&
            binding.etDatePermanentResident.text.toString().trim().isNullOrBlank() &&
            binding.etDateEnteredIndia.text.toString().trim().isNullOrBlank() &&
            binding.etDateExitIndia.text.toString().trim().isNullOrBlank() &&
            binding.etIdentificationNumber.text.toString().trim().isNullOrBlank() &&
            binding.etBirthCountry.text.toString().trim().isNullOrBlank() &&
            binding.etCitizenship.text.toString().trim().isNullOrBlank() &&
            binding.etTaxPurpose.text.toString().trim().isNullOrBlank() &&
            binding.etTinNum.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedCountry.text.toString().trim().isNullOrBlank() &&
            binding.etPassportNum.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedBy.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedPlace.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedDate.text.toString().trim().isNullOrBlank() &&
            binding.etExpiredDate.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etIndianPincode.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etPostArea.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etNameOfPremises.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim().isNullOrBlank()
        ) {
            // Reached only when every field, including the nested Indian address fields, is blank.
            return false
        }
        return true
    }
}
