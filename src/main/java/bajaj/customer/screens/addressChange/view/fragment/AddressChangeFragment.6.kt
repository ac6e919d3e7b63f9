package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.api_calls.PincodeService
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.PincodeReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressChangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy, BackDataLossHandler {

    companion object {
        fun newInstance(): AddressChangeFragment {
            val fragment = AddressChangeFragment()
            return fragment
        }
    }

    lateinit var myContext: Context
    lateinit var binding: FragmentAddressChangeBinding
    var emptySpinner: Boolean = false
    private var addressTypeRequested: String? = null
    private var areaListData: ArrayList<AreaList> = ArrayList()
    private var profileAddressList: ArrayList<AddressDetails> = ArrayList()
    private var sameAsListServiceList: ArrayList<String> = ArrayList()
    private var multipleAddressList: ArrayList<AddressDetails> = ArrayList()

    private fun callAddressDetailsService(pinCode: String) {
        val pinCodeReq = PincodeReq()
        pinCodeReq.pin_code = pinCode
        pinCodeReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        pinCodeReq.user_id = AppConstants.Constants.USER_ID
        (myContext as MainActivity).showHideProgress(true)
        val pinCodeService = PincodeService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The network call runs on IO. Progress and spinner updates are switched back to
                // Main because they touch views.
                withContext(Dispatchers.IO) {
                    val pinCodeResponse = pinCodeService.getPincodeDetails(pinCodeReq)
                    withContext(Dispatchers.Main) {
                        (myContext as MainActivity).showHideProgress(false)
                        loadCitySpinner(pinCodeResponse.area_list)
                    }
                }
            } catch (e: Exception) {
                // Set only when the pincode call fails. A successful response with no areas does
                // not set it.
                emptySpinner = true
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    fun loadCitySpinner(areaList: List<AreaList>?) {
        try {
            binding.etCityVillage.setText("")
            areaListData.clear()
            // A null or non-ArrayList area list makes this cast throw. The catch below then only
            // logs, leaving the field emptied and the previous adapter in place.
            areaListData = areaList as ArrayList<AreaList>
            val citiesList = ArrayList<String>()
            // One area with a null display name throws here and aborts the whole spinner load, not
            // just that entry.
            for (area in areaListData) citiesList.add(area.area_displayed!!)
            val adapterType: ArrayAdapter<String> = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, citiesList.toList()
            )
            binding.etCityVillage.setAdapter(adapterType)
            binding.etCityVillage.setOnItemClickListener { parent, view, position, id ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", selectedItem.toString())
            }
        } catch (e: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }

    private fun getProfileDetails() {
        // The offline check is skipped when the fragment is detached, so the request still goes
        // out in that case.
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(),
                this.requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        val profileService = ProfileDetailsService()
        val profileReq = ProfileDetailsReq()
        profileReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileReq.user_id = AppConstants.Constants.USER_ID
        profileReq.customer_id = AppConstants.Constants.CUSTOMER_ID
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val profileResponse = profileService.getProfileDetails(profileReq)
                    withContext(Dispatchers.Main) {
                        (myContext as MainActivity).showHideProgress(false)
                        proceedWithSuccessResponse(profileResponse)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    fun proceedWithSuccessResponse(serviceResponse: ProfileDetailsRes) {
        try {
            // A null or empty address list keeps the previously loaded addresses rather than
            // clearing them.
            if (!serviceResponse.address_list.isNullOrEmpty()) {
                profileAddressList = serviceResponse.address_list as ArrayList<AddressDetails>
            }
            sameAsListServiceList.clear()
            multipleAddressList.clear()
            // The NEW entry is always first, so the list is never empty even with no usable
            // addresses.
            sameAsListServiceList.add(AppConstants.Constants.NEW)
            for (addressList in profileAddressList) {
                // Per-entry try: an address with a null type is skipped and the loop continues.
                try {
                    // Billing and office-type addresses never become choices.
                    if (!addressList.address_type!!.contains(
                            "BILLING",
                            ignoreCase = true
                        ) &&
                        !addressList.address_type!!.contains("Official", ignoreCase = true) &&
                        !addressList.address_type!!.contains("Office", ignoreCase = true)
                    ) {
                        val addressType: String =
                            Utility.getCapsSentences(addressList.address_type!!)
                        // Duplicates are detected on the capitalised form, so types differing only
                        // in case appear once.
                        if (!sameAsListServiceList.contains(addressType)) sameAsListServiceList.add(
                            addressType
                        )
                        // This compares the raw type, not the capitalised one. Only correspondence
                        // addresses are collected here.
                        if (addressList.address_type!!.equals(
                                getString(R.string.correspondence_address), ignoreCase = true
                            ))
                            multipleAddressList.add(addressList)
                    }
                } catch (e: Exception) {

                    Log.d("AddressChangeFragment", "Address Exception")
                }
            }
            // The spinner is preselected only when a type was requested. The LOV list is fetched
            // regardless.
            if (!addressTypeRequested.isNullOrEmpty()) setSpinner()
            getLovList()
        } catch (e: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }
}
