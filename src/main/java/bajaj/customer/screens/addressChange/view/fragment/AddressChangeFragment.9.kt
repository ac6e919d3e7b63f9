package bajaj.customer.screens.addressChange.view.fragment

import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import pojo.AddressChangeReq

class AddressChangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding : FragmentAddressChangeBinding
    var docsCheckList: DocsChekList? = null
    private var removeListener: Boolean = false
    private var isNRIAllowed: Boolean = false
    /**
     * This must be initialised before either radio button fires, or clickYesorNo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressChangeReq: AddressChangeReq

    private val radioGroupChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.rbNo -> {
                // Skip the callback triggered by checking rbNo from code after an NRI refusal
                if (removeListener) {
                    // The flag is cleared here so that only the one programmatic check is skipped
                    // and later taps on "No" are handled normally.
                    removeListener = false
                    return@OnCheckedChangeListener
                }

                clickYesorNo(false)
            }
            R.id.rbYes -> {
                // isNRIAllowed starts false, so "Yes" is refused until something sets it.
                if (isNRIAllowed){
                    clickYesorNo(true)
                } else {
                    // NRI address not allowed: switch back to "No" and inform the user
                    removeListener = true
                    binding.rbNo.isChecked = true
                    nriAlertForAddress()
                }
            }
        }
    }

    /**
     * Switching address type wipes the "same as" choice, document uploads and every address field,
     * so no data entered for one address type carries over to the other. yes = non-Indian layout,
     * no = Indian layout.
     */
    private fun clickYesorNo(yes: Boolean) {
        addressChangeReq.apply {
            confirmation_address_type_same_as = ""
        }
        resetDocUpload()
        binding.apply {
            if (!yes){
                    // The false argument sets the text without filtering, so the dropdown does not
                    // open while the field is cleared.
                    etSameAs.setText("", false)
                    loadAddressData(AppConstants.Constants.NEW)
                    groupIndian.visibility = View.VISIBLE
                    groupNonIndian.visibility = View.GONE
                    tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                    // The pin code is marked required in both branches; state and country are
                    // marked only in the non-Indian one.
                    markRequired(tilPinCode)
                    tilState.hint = getString(R.string.state_no_star)
                    tilCountry.hint = getString(R.string.country_no_star)
                    etPinCode.setText("")
                    etState.setText("")
                    etCityVillage.setText("")
                    etCountry.setText("")
                    etDistrict.setText("")
                    etBuildingFloorApartment.setText("")
                    etFlatFloorDoorNo.setText("")
                    etFatherName.setText("")
                    etLandMark.setText("")
                    etMobileNo.setText("")
                    etTelephoneNo.setText("")
                    etEmailId.setText("")
                    etPostArea.setText("")
                    etLocalityProvince.setText("")
                    etRoadStreetLane.setText("")
                    etCountryInternational.setText("",false)
                    etStateInternational.setText("")
                    etStreetTypeStreetDirection.setText("")

                makeTil()


            }else{

                etSameAs.setText("", false)
                loadAddressData(AppConstants.Constants.NEW)
                groupIndian.visibility = View.GONE
                groupNonIndian.visibility = View.VISIBLE
                tilPinCode.hint = resources.getString(R.string.po_box_number_no_star)
                markRequired(tilPinCode)
                markRequired(tilState)
                markRequired(tilCountry)
                etPinCode.setText("")
                etState.setText("")
                etCityVillage.setText("")
                etCountry.setText("")
                etDistrict.setText("")
                etBuildingFloorApartment.setText("")
                etFlatFloorDoorNo.setText("")
                etFatherName.setText("")
                etLandMark.setText("")
                etMobileNo.setText("")
                etTelephoneNo.setText("")
                etEmailId.setText("")
                etPostArea.setText("")
                etLocalityProvince.setText("")
                etRoadStreetLane.setText("")
                etCountryInternational.setText("",false)
                etStateInternational.setText("")
                etStreetTypeStreetDirection.setText("")
                makeET()
            }

        }

    }



    /**
     * This applies the same layout as clickYesorNo but leaves field values, addressChangeReq and
     * uploaded documents untouched, so an existing selection can be shown without erasing input.
     */
    fun makingViewDisplay(yes: Boolean) {
        binding.apply {
            if (!yes){
                groupIndian.visibility = View.VISIBLE
                groupNonIndian.visibility = View.GONE
                tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                markRequired(tilPinCode)
                tilState.hint = getString(R.string.state_no_star)
                tilCountry.hint = getString(R.string.country_no_star)
                makeTil()


            }else{
                groupIndian.visibility = View.GONE
                groupNonIndian.visibility = View.VISIBLE
                tilPinCode.hint = resources.getString(R.string.po_box_number_no_star)
                markRequired(tilPinCode)
                markRequired(tilState)
                markRequired(tilCountry)
                makeET()
            }

        }
    }
}
