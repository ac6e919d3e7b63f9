package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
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

    private var docsGridAdapter: SrDocsUploadAdapter? =null;

    private lateinit var addressChangeReq: AddressChangeReq

    private var isNRIAllowed: Boolean = false
    lateinit var myContext: Context
    lateinit var countries: ArrayList<MulLovObj>

    lateinit var imageVal: ArrayList<SupportingDocumentList>

    /**
     * Rebuilds addressChangeReq from the form on every call, even when validation then fails, so
     * the request always mirrors the latest input. Returns false at the first failing check.
     */
    private fun isOpusValid(): Boolean {
        // Clears earlier errors first, so only the field from this run's first failure is marked.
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

        addressChangeReq = AddressChangeReq()
        addressChangeReq.also {
            it.pincode = binding.etPinCode.text?.toString()
            // Sends the country's key when the typed text matches a list value exactly, otherwise
            // the raw trimmed text. With duplicate values the first match wins. The !! throws if
            // the field's text is null.
            val key = countries.filter {
                "${it.value}" == binding.etCountry.text?.toString()!!.trim()
            }.run {
                if (isNotEmpty())
                    get(0).key
                else
                    binding.etCountry.text?.toString()!!.trim()
            }
            it.country = key
            it.state = binding.etState.text?.toString()
            it.district = binding.etDistrict.text?.toString()
            it.city = getCityKey(binding.etCityVillage.text.toString())
            // Throws if called after the fragment's view is gone. address_1 and
            // road_or_street_or_lane read the same field.
            it.address_1 = view!!.findViewById<TextInputEditText>(R.id.etRoadStreetLane).text?.toString()
            it.address_2 = view!!.findViewById<TextInputEditText>(R.id.etFlatFloorDoorNo).text?.toString()
            it.road_or_street_or_lane = view!!.findViewById<TextInputEditText>(R.id.etRoadStreetLane).text?.toString()
            it.flat_or_door_no = view!!.findViewById<TextInputEditText>(R.id.etFlatFloorDoorNo).text?.toString()
            it.address_change_type = binding.etAddressType.text.toString().trim()
            val sameAsValue = binding.etSameAs.text?.toString()
            // Any casing of NEW is sent as an empty same_as.
            if (sameAsValue.equals(AppConstants.Constants.NEW, ignoreCase = true)) {
                it.same_as = ""
            } else {
                it.same_as=sameAsValue
            }
            it.cp_id = AppConstants.Constants.CUSTOMER_ID
            it.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
            it.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            it.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

            // With no images, supportingDocumentList keeps whatever AddressChangeReq sets by
            // default.
            if (imageVal.size > 0) {
                it.supportingDocumentList= imageVal
            }

        }
        // A non-empty result means a mandatory document is still missing
        val resultDocPendingOrRejected =
            if (docsGridAdapter != null) docsGridAdapter!!.isMandatoryDocsUploaded() else "No Docs"
        // With no adapter the result is "No Docs", so validation always fails here. The document
        // check runs before any field check.
        if (!TextUtils.isEmpty(resultDocPendingOrRejected)) {

            Toast.makeText(
                myContext,
                getString(R.string.please_upload) + " Address proof document",
                Toast.LENGTH_LONG
            ).show()
            return false

        } else if (TextUtils.isEmpty(binding.etPinCode.text.toString().trim())) {
            setErrorMsg(binding.tilPinCode)
            binding.etPinCode.requestFocus()
            return false
        } else if (!isNRIAllowed) {
            if (binding.etPinCode.text.toString().trim().length < 6) {
                setErrorValidMsg(
                    binding.tilPinCode,
                    binding.tilPinCode.hint.toString().trim().removeSuffix(getString(R.string.star))
                )
                binding.etPinCode.requestFocus()
                return false
            }
        }
        // The order of these checks decides which field is flagged and focused.
        if (TextUtils.isEmpty(binding.etCountry.text.toString().trim())) {
            setErrorMsg(binding.tilCountry)
            binding.etCountry.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etCityVillage.text.toString().trim())) {
            setErrorMsg(binding.tilCityVillage)
            binding.etCityVillage.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etState.text.toString().trim())) {
            setErrorMsg(binding.tilState)
            binding.etState.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etRoadStreetLane.text.toString().trim())) {
            setErrorMsg(binding.tilRoadStreetLane)
            binding.etRoadStreetLane.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.etFlatFloorDoorNo.text.toString().trim()) ) {
            setErrorMsg(binding.tilFlatFloorDoorNo)
            binding.etFlatFloorDoorNo.requestFocus()
            return false
        }


        return true
    }

    private fun isValidSameAs(): Boolean {
        val policy = binding.etSameAs.text.toString()
        when {
            // A same-as made only of whitespace counts as missing.
            policy.isBlank() -> {
                setErrorMsg(binding.tilSameAs)
                binding.etSameAs.requestFocus()
                return false
            }
        }
        return true
    }

}
