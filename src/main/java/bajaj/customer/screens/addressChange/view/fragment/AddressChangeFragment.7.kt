package bajaj.customer.screens.addressChange.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility.Companion.getColoredSpannableString
import bajaj.customer.screens.utils.Utility.Companion.getCountryData
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputEditText
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import java.util.ArrayList
import models.MulLovObj

class AddressChangeFragment : Fragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentAddressChangeBinding
    var doNotMakeReadOnly = false
    private var isNRIAllowed = false
    lateinit var myContext: Context
    private var textWatcher: TextWatcher? = null

    private var profileAddressList = ArrayList<AddressDetails>()
    private var radioGroupChangeListener: RadioGroup.OnCheckedChangeListener? = null
    var countries = ArrayList<MulLovObj>()

    @SuppressLint("SetTextI18n")
    private fun loadAddressData(itemSelected: String, correspondenceAddress: AddressDetails? = null) {
        // If no profile address matches, this blank AddressDetails is what gets shown.
        var address = AddressDetails()
        if (correspondenceAddress == null){
            // the last profile address whose type matches the selection wins
            for (item in profileAddressList) {
                // A null address_type throws here. The match is a substring match, so a type that
                // merely contains the selection also qualifies.
                if (item.address_type!!.contains(itemSelected, true)) {
                    address = item
                }
            }
        }else {
            address = correspondenceAddress
        }
        // Opus-only customers get the compact layout fed from address_1 and address_2 instead of
        // the detailed per-part fields.
        if(Constants.CUSTOMER_TYPE == Constants.OPUS_ONLY_CUSTOMER){
            displayOpusOnlyViews()
            binding.etRoadStreetLane.setText(address.address_1)
            binding.etFlatFloorDoorNo.setText(address.address_2)
            binding.etPinCode.setText(address.pincode)
            // A blank country leaves whatever text the country field already held.
            if (!address.country.isNullOrBlank()) {
                // "IN" is looked up as "IND" in countries, so both codes show the same entry.
                if (address.country!!.equals("IN", ignoreCase = true)) {
                    binding.etCountry.setText(getCountryData("IND",false, countries))
                } else {
                    binding.etCountry.setText(getCountryData(address.country!!,false, countries))
                }
            }
            binding.etState.setText(address.state)
            binding.etCityVillage.setText(address.city)
            binding.etDistrict.setText(address.district)
            binding.tilState.visibility = VISIBLE
            binding.tilCountry.visibility = VISIBLE
            binding.tilCityVillage.visibility = VISIBLE
            binding.tilDistrict.visibility = VISIBLE
            binding.tilCountryInternational.visibility = GONE
            binding.tilStateInternational.visibility = GONE
            binding.tilState.hint = getString(R.string.state_no_star)
            binding.tilCountry.hint = getString(R.string.country_no_star)

            if (isNRIAllowed) {
                if (!address.country.isNullOrBlank()) {
                    if (address.country!!.equals("IN", ignoreCase = true)) {
                        // The false argument stops AutoCompleteTextView from filtering, so setting
                        // the text does not pop up the suggestion list.
                        binding.etCountryInternational.setText(getCountryData("IND",false, countries), false)
                    } else {
                        binding.etCountryInternational.setText(getCountryData(address.country!!,false, countries), false)
                    }
                }
                binding.etStateInternational.setText(address.state)
                binding.tilPinCode.hint = "Pin code/PO Box Number"
                makeETAllFour()
                // This is set only for NRI-allowed customers and is never cleared in this method.
                doNotMakeReadOnly = true
                binding.etPinCode.addTextChangedListener(textWatcher)

            } else {
                binding.tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                makeTil()
                binding.etPinCode.addTextChangedListener(textWatcher)
            }
            // Pin code is marked required in both the NRI and the domestic case.
            markRequired(binding.tilPinCode)
        }else {
            // view!! throws unless the fragment's view exists, so this branch must run between
            // onCreateView and onDestroyView.
            view!!.findViewById<TextInputEditText>(R.id.etStreetName).setText(address.street_name)
            view!!.findViewById<AutoCompleteTextView>(R.id.etCityVillage).setText(address.city)
            view!!.findViewById<TextInputEditText>(R.id.etDistrict).setText(address.district)
            view!!.findViewById<TextInputEditText>(R.id.etFlatFloorDoorNo).setText(address.flat_floor_door_no)
            view!!.findViewById<TextInputEditText>(R.id.etBuildingFloorApartment).setText(address.flat_floor_door_no)
            view!!.findViewById<TextInputEditText>(R.id.etLandMark).setText(address.landmark)
            view!!.findViewById<TextInputEditText>(R.id.etHouseNo).setText(address.house_number)
            view!!.findViewById<TextInputEditText>(R.id.etLocalityProvince).setText(address.locality_province)
            view!!.findViewById<TextInputEditText>(R.id.etNameOfPremises).setText(address.name_of_premises)
            binding.etPinCode.setText(address.pincode)
            view!!.findViewById<TextInputEditText>(R.id.etPostArea).setText(address.post_area_nagar)
            view!!.findViewById<TextInputEditText>(R.id.etRoadStreetLane).setText(address.road_street_lane)
            if (!address.country.isNullOrBlank()) {
                if (address.country!!.equals("IN", ignoreCase = true)) {
                    binding.etCountry.setText(getCountryData("IND",false, countries))
                } else {
                    binding.etCountry.setText(getCountryData(address.country!!,false, countries))
                }
            }
            view!!.findViewById<TextInputEditText>(R.id.etState).setText(address.state)
            view!!.findViewById<TextInputEditText>(R.id.etFatherName)
                .setText(address.fathers_name_husbands_name)
            // For a new address the radio group and the international fields are left untouched.
            if (!itemSelected.equals(Constants.NEW, ignoreCase = true)) {
                // The flag is compared as text, ignoring case, so a null flag is compared as
                // "null".
                if (address.international_address_flag.toString()
                        .equals(getString(R.string.yes), ignoreCase = true) || address.international_address_flag
                        .toString().equals(getString(R.string.true_condition), ignoreCase = true)
                ) {
                    if (!address.country.isNullOrBlank()) {
                        if (address.country!!.equals("IN", ignoreCase = true)) {
                            binding.etCountryInternational.setText(getCountryData("IND",false, countries), false)
                        } else {
                            binding.etCountryInternational.setText(getCountryData(address.country!!,false, countries), false)
                        }
                    }
                    binding.etStateInternational.setText(address.state)
                    // The listener is detached so checking rbYes in code does not fire
                    // radioGroupChangeListener. It is reattached right after.
                    binding.radioGroup.setOnCheckedChangeListener(null)
                    binding.rbYes.isChecked = true
                    makingViewDisplay(true)
                    binding.radioGroup.setOnCheckedChangeListener(radioGroupChangeListener)
                    makeET()

                } else {
                    if (!address.country.isNullOrBlank()) {
                        if (address.country!!.equals("IN", ignoreCase = true)) {
                            binding.etCountry.setText(getCountryData("IND",false, countries))
                        } else {
                            binding.etCountry.setText(getCountryData(address.country!!,false, countries))
                        }
                    }
                    view!!.findViewById<TextInputEditText>(R.id.etState).setText(address.state)
                    // Same detach and reattach as in the international case, here around checking
                    // rbNo.
                    binding.radioGroup.setOnCheckedChangeListener(null)
                    binding.rbNo.isChecked = true
                    makingViewDisplay(false)
                    binding.radioGroup.setOnCheckedChangeListener(radioGroupChangeListener)
                    makeTil()
                }
            }
        }


    }



    /**
     * Uses myContext, so it must be set before this runs, or the lateinit access throws.
     */
    private fun initListeners() {
        markRequired(binding.tilPinCode)

        binding.buttonSave.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)

        binding.include.uploadDocsCard.setOnClickListener(this)
        binding.include.uploadDocsCard.findViewById<AppCompatImageView>(R.id.cardImage)
            .setImageResource(R.drawable.ic_address_proof)
        val docName = getString(R.string.address_proof)
        binding.include.uploadDocsCard.findViewById<AppCompatTextView>(R.id.tvDocument).text =
            getString(R.string.address_proof)
        // colour the required-field asterisk red
        binding.include.uploadDocsCard.findViewById<AppCompatTextView>(R.id.tvDocument).text =
            docName.getColoredSpannableString(
                docName.lastIndexOf("*"), docName.length,
                ContextCompat.getColor(myContext, R.color.red)
            )
        // SRC_IN tints every opaque pixel of the icon with the overlay colour.
        binding.include.uploadDocsCard.findViewById<AppCompatImageView>(R.id.cardImage)
            .setColorFilter(ContextCompat.getColor(myContext, R.color.black_overlay), PorterDuff.Mode.SRC_IN)
    }

}
