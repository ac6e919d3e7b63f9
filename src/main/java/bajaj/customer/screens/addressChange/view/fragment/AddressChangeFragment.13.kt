package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.fragment.app.Fragment

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.AreaList

import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj

class AddressChangeFragment : Fragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    DocCommunicatorDummy, BackDataLossHandler {

    companion object {
        @JvmStatic
        fun newInstance(): AddressChangeFragment {
            return AddressChangeFragment()
        }
    }

    lateinit var binding: FragmentAddressChangeBinding
    lateinit var myContext: Context
    private var areaListData: ArrayList<AreaList> = ArrayList()
    private var countryList: ArrayList<String> = ArrayList()
    var countries: ArrayList<MulLovObj> = ArrayList()

    // Fills the international country dropdown from the LOV response, with India moved to the front
    private fun onLovListResult(it: Resource<MultipleLovRes>) {
        when (it.status) {
            Status.SUCCESS -> {
                // A SUCCESS result without data throws here.
                val data = it.data!!
                if (data.status_code.toString().equals("200", true)) {
                    if (data.status.toString().equals("Success", true)) {
                        // This cast throws if lovData is not an ArrayList. The status code and
                        // status checks above ignore case.
                        val response = data.lovData as ArrayList<MultipleLovResObj>
                        countryList.clear()
                        countries.clear()

                        for (obj in response) {
                            if (obj.lovName.equals(LovConstants.COUNTRY, true)) {
                                val tempCountry = obj.lovData as ArrayList<MulLovObj>
                                // This is the same list object as tempCountry, not a copy, so
                                // later changes to one show in the other.
                                countries = obj.lovData as ArrayList<MulLovObj>
                                for (obj in tempCountry) {
                                    if (obj.value!!.equals("India", true))
                                        // Each "India" match (case-insensitive) is inserted at the
                                        // front, and every other country keeps its response order.
                                        // A null value throws here.
                                        countryList.add(0, obj.value!!)
                                    else
                                        countryList.add(obj.value!!)
                                }

                                if (countryList.isNotEmpty()) {
                                    // After the loop, index 0 holds "India" if the list has it, so
                                    // this drops India from the dropdown; without India it drops
                                    // the first country in response order.
                                    countryList.removeAt(0)
                                    binding.etCountryInternational.setAdapter(
                                        ArrayAdapter(
                                            requireContext(),
                                            R.layout.item_spinner,
                                            countryList.toList()
                                        )
                                    )
                                }
                            }
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    } else {
                        Utility.validateServiceFailure(
                            myContext, data.status_code.toString(),
                            data.status_msg as String
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    Utility.validateServiceErrors(
                        myContext, data.status_code.toString(),
                        data.status_msg as String
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
            }
            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            else -> {}
        }
    }


    private fun displayOpusOnlyViews() {
        // For other customer types this method changes no visibility.
        if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            with(binding) {
                rgAddressType.visibility = View.GONE
                radioGroup.visibility = View.GONE
                tilPostArea.visibility = View.GONE
                tilNameOfPremises.visibility = View.GONE
                tilFatherName.visibility = View.GONE
                tilLocalityProvince.visibility = View.GONE
                tilBuildingFloorApartment.visibility = View.GONE
                tilStreetTypeStreetDirection.visibility = View.GONE
                tilStreetName.visibility = View.GONE
                tilHouseNo.visibility = View.GONE
                tilLandMark.visibility = View.GONE
                tilMobileNo.visibility = View.GONE
                tilTelephoneNo.visibility = View.GONE
                tilEmailId.visibility = View.GONE
            }
        }
    }

    /**
     * Only a non-blank address type counts as data loss. In that case the dialog is shown, true is
     * returned, and going back happens only on Yes.
     */
    override fun isDataLoss(): Boolean {
        val entryExit = binding.etAddressType.text.toString().trim()
        if (!entryExit.isNullOrBlank()) {
            DialogUtility().showAlertDialogWithTwoControls(myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                    }
                })
            return true
        }
        return false
    }
    /**
     * Returns area_value of the first area whose area_displayed matches ignoring case, e.g. "pune"
     * matches "Pune". Otherwise it returns the input unchanged: when the list is empty, nothing
     * matches, or area_value is null (the thrown exception is swallowed).
     */
    private fun getCityKey(valueRequired:String):String{
        try{
            if(areaListData.isNotEmpty()){
                val areaArray = ArrayList<AreaList>()
                for(obj in areaListData)
                    if(obj.area_displayed.equals(valueRequired,true))
                        areaArray.add(obj)
                if(areaArray.isNotEmpty())
                    return areaArray[0].area_value!!
            }
        }catch (ex:Exception){
        }
        return valueRequired
    }

}
