package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputEditText
import models.MulLovObj
import pojo.AddressChangeReq
import pojo.SupportingDocumentList

class AddressChangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var binding: FragmentAddressChangeBinding
    lateinit var myContext: Context
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    var imageVal: ArrayList<SupportingDocumentList> = ArrayList()
    var countries: ArrayList<MulLovObj>? = null
    private lateinit var addressChangeReq: AddressChangeReq

    // Builds the address change request from the form, then checks the
    // uploaded documents and the required fields of the visible address group.
    private fun isValid(): Boolean {
        // Clears errors left from the last attempt so that only the current failure is shown.
        binding.tilPinCode.isErrorEnabled = false
        binding.tilCountry.isErrorEnabled = false
        binding.tilState.isErrorEnabled = false
        binding.tilDistrict.isErrorEnabled = false
        binding.tilCityVillage.isErrorEnabled = false
        binding.tilPostArea.isErrorEnabled = false
        binding.tilRoadStreetLane.isErrorEnabled = false
        binding.tilFlatFloorDoorNo.isErrorEnabled = false

        binding.tilLocalityProvince.isErrorEnabled = false
        binding.tilBuildingFloorApartment.isErrorEnabled = false
        binding.tilStreetTypeStreetDirection.isErrorEnabled = false
        binding.tilStreetName.isErrorEnabled = false
        binding.tilHouseNo.isErrorEnabled = false
        // The request is rebuilt from scratch on every call, so values from a previous attempt or
        // from the other address mode never carry over. It is filled in before any check runs, so
        // it is populated even when this returns false.
        addressChangeReq = AddressChangeReq(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            -1,
            1,
            null
        )
        // In international mode the pin code field is sent as po_box_number; in national mode the
        // same field goes to pincode.
        if (binding.rbYes.isChecked) {
            addressChangeReq.international_address = AppConstants.Constants.INTERNATIONAL
            addressChangeReq.po_box_number = binding.etPinCode.text?.toString()!!.trim()

            addressChangeReq.state = binding.etStateInternational.text?.toString()!!.trim()

            // Throws if countries has not been loaded before validation runs. The typed country
            // label is mapped to the key of the first list entry whose value matches it exactly
            // after trimming; with no match, the raw text is sent as the country.
            countries!!.also {
                val filteredList = ArrayList<MulLovObj>()
                it.forEach { element ->
                    if (element.value.toString() == binding.etCountryInternational.text?.toString()!!.trim()) {
                        filteredList.add(element)
                    }
                }
                addressChangeReq.country = if (!filteredList.isNullOrEmpty()) {
                    filteredList.get(0).key
                } else {
                    binding.etCountryInternational.text?.toString()!!.trim()
                }
            }
            addressChangeReq.locality_or_province =
                binding.etLocalityProvince.text?.toString()!!.trim()
            addressChangeReq.building_or_floor =
                binding.etBuildingFloorApartment.text?.toString()!!.trim()
            addressChangeReq.street_type_or_street_direction =
                binding.etStreetTypeStreetDirection.text?.toString()!!.trim()
            addressChangeReq.street_name = binding.etStreetName.text?.toString()!!.trim()
            addressChangeReq.house_number = binding.etHouseNo.text?.toString()!!.trim()
            addressChangeReq.mobile_number = binding.etMobileNo.text?.toString()!!.trim()
            addressChangeReq.telephone_number_with_stp_isd_code =
                binding.etTelephoneNo.text?.toString()!!.trim()
            addressChangeReq.email = binding.etEmailId.text?.toString()!!.trim()
        } else {
            addressChangeReq.international_address = AppConstants.Constants.NATIONAL
            addressChangeReq.pincode = binding.etPinCode.text?.toString()!!.trim()
            countries!!.also {
                val filteredList = ArrayList<MulLovObj>()
                it.forEach { element ->
                    if (element.value.toString() == binding.etCountry.text?.toString()!!.trim()) {
                        filteredList.add(element)
                    }
                }
                addressChangeReq.country = if (!filteredList.isNullOrEmpty()) {
                    filteredList.get(0).key
                } else {
                    binding.etCountry.text?.toString()!!.trim()
                }
            }
            addressChangeReq.state = binding.etState.text?.toString()!!.trim()
            addressChangeReq.district = binding.etDistrict.text?.toString()!!.trim()
            addressChangeReq.city =
                getCityKey(binding.etCityVillage.text?.toString()!!.trim())
            addressChangeReq.pos_or_nagar = binding.etPostArea.text?.toString()!!.trim()
            addressChangeReq.road_or_street_or_lane = binding.etRoadStreetLane.text?.toString()!!.trim()
            addressChangeReq.flat_or_door_no = binding.etFlatFloorDoorNo.text?.toString()!!.trim()

            addressChangeReq.name_of_premises = binding.etNameOfPremises.text?.toString()!!.trim()
            addressChangeReq.fathers_name_or_husbands_name =
                binding.etFatherName.text?.toString()!!.trim()

        }
        // These two fields are read from the Indian-address views whatever the radio choice, so in
        // international mode they still take the road and city fields. requireView() throws if the
        // fragment has no view.
        addressChangeReq.address_1 =
            requireView().findViewById<TextInputEditText>(R.id.etRoadStreetLane).text?.toString()!!.trim()
        addressChangeReq.address_2 =
            getCityKey(
                requireView().findViewById<AutoCompleteTextView>(R.id.etCityVillage).text?.toString()!!
                    .trim()
            )

        addressChangeReq.address_change_type = binding.etAddressType.text.toString().trim()
        val selectedRadioPolicy: String = binding.etSameAs.text?.toString()!!.trim()
        // Choosing the NEW option, matched without regard to case, is sent as an empty same_as;
        // any other choice is sent as its text.
        if (selectedRadioPolicy.equals(AppConstants.Constants.NEW, ignoreCase = true)) {
            addressChangeReq.same_as = ""
        } else {
            addressChangeReq.same_as = selectedRadioPolicy
        }
        addressChangeReq.landmark = binding.etLandMark.text?.toString()!!.trim()

        addressChangeReq.cp_id = AppConstants.Constants.CUSTOMER_ID
        addressChangeReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        addressChangeReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        addressChangeReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

        // Documents are attached only when at least one exists; otherwise the field keeps the
        // value the constructor gave it.
        if (imageVal.size > 0)
            addressChangeReq.supportingDocumentList = imageVal

        // A null adapter counts as missing documents. Any non-empty string means a mandatory
        // document is absent, and this check runs before any field check, so the upload message
        // always wins over field errors.
        val mandatoryDocsUploaded = if (docsGridAdapter != null) {
            docsGridAdapter!!.isMandatoryDocsUploaded()
        } else {
            "No Docs"
        }
        if (!TextUtils.isEmpty(mandatoryDocsUploaded)) {
            Toast.makeText(
                myContext,
                "${getString(R.string.please_upload)} Address proof document",
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        // Each check returns at the first failure, so only one error shows at a time and focus
        // lands on the first invalid field in this order.
        if (TextUtils.isEmpty(binding.etPinCode.text.toString().trim())) {
            setErrorMsg(binding.tilPinCode)
            binding.etPinCode.requestFocus()
            return false
        }
        // Only national pin codes have a length rule of at least six characters; for example
        // "41101" is rejected. International entries need only be non-empty.
        if (binding.rbNo.isChecked && binding.etPinCode.text.toString().trim().length < 6) {
            setErrorValidMsg(
                binding.tilPinCode,
                binding.tilPinCode.hint.toString().trim().removeSuffix(getString(R.string.star))
            )
            binding.etPinCode.requestFocus()
            return false
        }


        if (binding.rbYes.isChecked && TextUtils.isEmpty(
                binding.etCountryInternational.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilCountryInternational)
            binding.etCountryInternational.requestFocus()
            return false
        }
        if (binding.rbYes.isChecked && TextUtils.isEmpty(
                binding.etStateInternational.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilStateInternational)
            binding.etStateInternational.requestFocus()
            return false
        }

        // The Indian and non-Indian checks follow group visibility rather than the radio buttons,
        // so they rely on that visibility being kept in step with rbYes and rbNo.
        if (binding.groupIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etPostArea.text.toString().trim()
            )
        ) {
            binding.tilPostArea.error =
                "${getString(R.string.please_enter)} ${getString(R.string.required_value)}"
            binding.etPostArea.requestFocus()
            return false
        }
        if (binding.groupIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etRoadStreetLane.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilRoadStreetLane)
            binding.etRoadStreetLane.requestFocus()
            return false
        }
        if (binding.groupIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etFlatFloorDoorNo.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilFlatFloorDoorNo)
            binding.etFlatFloorDoorNo.requestFocus()
            return false
        }

        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etLocalityProvince.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilLocalityProvince)
            binding.etLocalityProvince.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etBuildingFloorApartment.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilBuildingFloorApartment)
            binding.etBuildingFloorApartment.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etStreetTypeStreetDirection.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilStreetTypeStreetDirection)
            binding.etStreetTypeStreetDirection.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etStreetName.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilStreetName)
            binding.etStreetName.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etHouseNo.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilHouseNo)
            binding.etHouseNo.requestFocus()
            return false
        }
        // Mobile number and email are optional and are checked for format only when something was
        // typed.
        if (binding.groupNonIndian.visibility == View.VISIBLE
            && !TextUtils.isEmpty(binding.etMobileNo.text.toString().trim())
            && !Utility.isValidMobile(binding.etMobileNo.text.toString().trim())
        ) {
            binding.tilMobileNo.error = getString(R.string.please_enter_valid_mobile_number)
            binding.etMobileNo.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE
            && !TextUtils.isEmpty(binding.etEmailId.text.toString().trim())
            && !AppConstants.EmailValidation.isValidEmail(binding.etEmailId.text.toString().trim())
        ) {
            binding.tilEmailId.error = getString(R.string.please_enter_valid_email_id)
            binding.etEmailId.requestFocus()
            return false
        }

        return true
    }

}
