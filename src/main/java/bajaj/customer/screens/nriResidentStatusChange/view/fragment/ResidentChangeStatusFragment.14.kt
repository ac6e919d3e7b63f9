package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq

/**
 * Form for changing a policyholder's resident status. It checks for unsaved input, marks blank
 * required fields, maps area names to keys and starts the pre-validation request.
 */
class ResidentChangeStatusFragment : Fragment(),
    View.OnClickListener,
    DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var binding: ResidentChangeFragmentBinding

    /**
     * Must be assigned before any method here runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myContext: Context
    /**
     * Null until area data is loaded. getCityKey treats null the same as empty.
     */
    private var areaListData: ArrayList<AreaList>? = null

    /**
     * Decides whether a blank TIN is an error in showEmptyError. It starts false, so TIN is
     * optional until this is set.
     */
    private var isTaxAssesse = false

    // ****************** check data changed methods ******************
    private fun isOpusRiToNriDataChanged(): Boolean {
        return if (binding.run {
        spnNewCountry.text.toString().trim().isBlank() &&
                etTaxPurpose.text.toString().trim().isBlank() &&
                etPoBoxNum.text.toString().trim().isBlank() &&
                etCountry.text.toString().trim().isBlank() &&
                etState.text.toString().trim().isBlank() &&
                etLocalityProvince.text.toString().trim().isBlank() &&
                etBuildingFloorApartment.text.toString().trim().isBlank() &&
                etStreetTypeStreetDirection.text.toString().trim().isBlank() &&
                etStreetName.text.toString().trim().isBlank() &&
                etHouseNo.text.toString().trim().isBlank() &&
                etLandMark.text.toString().trim().isBlank() &&
                layoutForOpusDocs.etTinNumOpus.text.toString().trim().isBlank()
    }) {
            false
        } else true
    }

    /**
     * Flags every blank required field at once rather than stopping at the first. It only sets
     * errors and never clears one, so a message stays on a field after it is filled in.
     */
    private fun showEmptyError() {
        if (binding.run {
                spnNewCountry.text.toString().trim().isBlank() }) {
            binding.frmNewCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etDatePermanentResident.text.toString().trim().isBlank() }) {
            binding.tilDatePermanentResident.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etDateEnteredIndia.text.toString().trim().isBlank() }) {
            binding.tilDateEnteredIndia.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etDateExitIndia.text.toString().trim().isBlank() }) {
            binding.tilDateExitIndia.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etBirthCountry.text.toString().trim().isBlank() }) {
            binding.tilBirthCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etCitizenship.text.toString().trim().isBlank() }) {
            binding.tilCitizenship.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etTaxPurpose.text.toString().trim().isBlank() }) {
            binding.frmCountryResidenceTaxPurpose.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                // TIN is required only when isTaxAssesse is true. Otherwise a blank TIN gets no
                // error.
                etTinNum.text.toString().trim().isBlank() && isTaxAssesse }) {
            binding.tilTinNum.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedCountry.text.toString().trim().isBlank() }) {
            binding.frmIssuedCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etPassportNum.text.toString().trim().isBlank() }) {
            binding.tilPassportNum.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedBy.text.toString().trim().isBlank() }) {
            binding.frmIssuedBy.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedPlace.text.toString().trim().isBlank() }) {
            binding.frmIssuedPlace.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedDate.text.toString().trim().isBlank() }) {
            binding.tilIssuedDate.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etExpiredDate.text.toString().trim().isBlank() }) {
            binding.tilExpiredDate.error=getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etPoBoxNum.text.toString().trim().isBlank() }) {
            binding.tilPoBoxNum.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etCountry.text.toString().trim().isBlank() }) {
            binding.tilCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etState.text.toString().trim().isBlank() }) {
            binding.tilState.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etLocalityProvince.text.toString().trim().isBlank() }) {
            binding.tilLocalityProvince.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etBuildingFloorApartment.text.toString().trim().isBlank() }) {
            binding.tilBuildingFloorApartment.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etNewPremiumPayerName.text.toString().trim().isBlank() }) {
            binding.tilNewPremiumPayerName.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etRelationshipToInsured.text.toString().trim().isBlank() }) {
            binding.frmRelationshipToInsured.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etBankAccountNum.text.toString().trim().isBlank() }) {
            binding.tilBankAccountNum.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etTypeOfAccount.text.toString().trim().isBlank() }) {
            binding.tilTypeOfAccount.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etIfscCode.text.toString().trim().isBlank() }) {
            binding.tilIfscCode.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etNameOfBank.text.toString().trim().isBlank() }) {
            binding.tilNameOfBank.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etBranchName.text.toString().trim().isBlank() }) {
            binding.tilBranchName.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etTinNum.text.toString().trim().isBlank() and isTaxAssesse }) {
            binding.tilTinNum.error = getString(R.string.field_cannot_be_empty)

        }
        // For Indian Address
        binding.layoutForIndianAddress.run {
            if (etIndianPincode.text.toString().trim().isBlank()) {
                tilPincode.error = getString(R.string.field_cannot_be_empty)
            }

            if (etIndianCityVillage.text.toString().trim().isBlank()) {
                tilCityVillage.error = getString(R.string.field_cannot_be_empty)
            }

            if (etRoadStreetLane.text.toString().trim().isBlank()) {
                tilRoadStreetLane.error = getString(R.string.field_cannot_be_empty)
            }


            if (etPostArea.text.toString().trim().isBlank()) {
                tilPostArea.error = getString(R.string.field_cannot_be_empty)
            }

            if (etFlatFloorDoorNo.text.toString().trim().isBlank()) {
                tilFlatFloorDoorNo.error = getString(R.string.field_cannot_be_empty)
            }

            if (etNameOfPremises.text.toString().trim().isBlank()) {
                tilNameOfPremises.error = getString(R.string.field_cannot_be_empty)
            }

        }

    }


    // Maps a displayed area name to its key; falls back to the given value when no match is found.
    private fun getCityKey(valueRequired: String): String {
        try {
            // A null or empty list also falls back to the given value, so the caller always gets a
            // non-null string.
            if (areaListData != null && areaListData!!.isNotEmpty()) {
                // Matching ignores case, so "pune" finds "Pune". If several entries share a
                // displayed name, the first one in list order wins.
                val filteredCityData =
                    areaListData!!.asSequence().filter { cityData ->
                        cityData.area_displayed.equals(
                            valueRequired,
                            true
                        )
                    }.toMutableList() as ArrayList<AreaList>
                return if (filteredCityData.isNotEmpty()) {
                    // A null area_value throws here. The catch below turns that into a fallback to
                    // the input text.
                    filteredCityData[0].area_value!!
                } else valueRequired
            } else {
                return valueRequired
            }
        } catch (e: Exception) {
            return valueRequired
        }
    }

    private fun callPreValidationAPI(policyNumber: String, moduleName: String) {
        // Offline is checked before the progress indicator is shown, so this early return never
        // leaves a spinner visible.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)
        val preValidationReq = PreValidationReq()
        // The request source is always the CRM constant. Only policy number and module name vary
        // per call.
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = moduleName
        // The host activity is the lifecycle owner here, so delivery follows the activity's state,
        // not this fragment's view. Each call registers a further observer on the returned
        // LiveData.
        getLaViewModel().getPreValidationDetails(preValidationReq, myContext)
            .observe(myContext as MainActivity, { resource ->
                handlePreValidationResult(resource)
            })
    }

}
