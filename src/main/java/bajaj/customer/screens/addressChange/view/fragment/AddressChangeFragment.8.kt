package bajaj.customer.screens.addressChange.view.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputLayout

class AddressChangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy, BackDataLossHandler {

    private lateinit var binding: FragmentAddressChangeBinding

    var textWatcher: TextWatcher? = null

    /**
     * Each call appends another listener to every field, so calling this twice doubles every
     * callback, including the address lookup. Call it once per view.
     */
    private fun addTextWatchers() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The error is cleared on every edit before the checks below, so a message never
                // outlives the text that caused it. view!! throws if this runs after the
                // fragment's view is gone.
                view!!.findViewById<TextInputLayout>(R.id.tilPinCode).error = null
                view!!.findViewById<TextInputLayout>(R.id.tilPinCode).isErrorEnabled = false
                if (!TextUtils.isEmpty(binding.etPinCode.text)) {
                    when {
                        // Fires on every edit that leaves exactly six characters, so replacing one
                        // digit of a full code triggers another lookup. The lookup runs only while
                        // rbNo is checked.
                        binding.etPinCode.text!!.length == 6 -> {
                            if (binding.rbNo.isChecked) {
                                callAddressDetailsService(binding.etPinCode.text.toString())
                            }
                        }
                        binding.etPinCode.text?.length == 0 -> {
                            binding.tilPinCode.error =
                                getString(R.string.please_enter) + " " + getString(R.string.pinCode)
                            binding.etPinCode.requestFocus()
                        }
                    }
                }
            }
        }
        // The watcher is kept in a field, so this exact instance is what is attached to etPinCode.
        binding.etPinCode
            .addTextChangedListener(textWatcher)
        // Each field gets its own TextValidator bound to its own layout, so errors show on the
        // matching field only.
        binding.etAddressType.addTextChangedListener(TextValidator(binding.tilAddressType))
        binding.etSameAs.addTextChangedListener(TextValidator(binding.tilSameAs))
        binding.etCountry.addTextChangedListener(TextValidator(binding.tilCountry))
        binding.etState.addTextChangedListener(TextValidator(binding.tilState))
        binding.etDistrict.addTextChangedListener(TextValidator(binding.tilDistrict))
        binding.etCityVillage.addTextChangedListener(TextValidator(binding.tilCityVillage))
        binding.etPostArea.addTextChangedListener(TextValidator(binding.tilPostArea))
        binding.etRoadStreetLane.addTextChangedListener(TextValidator(binding.tilRoadStreetLane))
        binding.etFlatFloorDoorNo.addTextChangedListener(TextValidator(binding.tilFlatFloorDoorNo))
        binding.etLocalityProvince.addTextChangedListener(TextValidator(binding.tilLocalityProvince))
        binding.etBuildingFloorApartment.addTextChangedListener(TextValidator(binding.tilBuildingFloorApartment))
        binding.etStreetTypeStreetDirection.addTextChangedListener(TextValidator(binding.tilStreetTypeStreetDirection))
        binding.etStreetName.addTextChangedListener(TextValidator(binding.tilStreetName))
        binding.etHouseNo.addTextChangedListener(TextValidator(binding.tilHouseNo))
        binding.etCountryInternational.addTextChangedListener(TextValidator(binding.tilCountryInternational))
        binding.etStateInternational.addTextChangedListener(TextValidator(binding.tilStateInternational))
        binding.etFatherName.addTextChangedListener(TextValidator(binding.tilFatherName))
        binding.etNameOfPremises.addTextChangedListener(TextValidator(binding.tilNameOfPremises))
        binding.etLandMark.addTextChangedListener(TextValidator(binding.tilLandMark))
        binding.etMobileNo.addTextChangedListener(TextValidator(binding.tilMobileNo))
        binding.etTelephoneNo.addTextChangedListener(TextValidator(binding.tilTelephoneNo))
        binding.etEmailId.addTextChangedListener(TextValidator(binding.tilEmailId))
    }

    var removeListener = false

    lateinit var radioGroupChangeListener: RadioGroup.OnCheckedChangeListener
}
