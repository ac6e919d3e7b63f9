package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.jetbrains.handson.mpp.mobile.api_calls.PincodeService
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.PincodeReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.LovResObj
import models.ProfileDetailsList

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: ResidentChangeFragmentBinding

    private var docsGridAdapter: SrDocsUploadAdapter? = null

    var mIsPincodeVerified = false
    lateinit var myContext: Context

    private var profileDetailsList: ProfileDetailsList? = null

    var countries = ArrayList<LovResObj>()
    private var areaListData = ArrayList<AreaList>()
    private var uplodedPosition = 0

    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {

        if (isSuccess) {
            AppConstants.ActionConstants.NO_OCR = false
            // Marks the item at the position recorded for the current upload.
            docsGridAdapter!!.updateUploadStatusResidenceStatus(uplodedPosition)

            if (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                // The passport label has "*" stripped so it can match the category name.
                if (AppConstants.ActionConstants.DOC_CATEGORY == getString(R.string.passport).removeSuffix("*")) {

                    var message = getString(R.string.ocr_failure_msg)
                    val ocrConfScore = AppConstants.Constants.OCR_CONF_SCORE
                    if (LADocsList.ocrResultList.size > 0) {
                        for (ocr in LADocsList.ocrResultList) {
                            try {
                                // Each field is copied only when its confidence is strictly above
                                // the threshold. A null anywhere throws and skips the rest of that
                                // result, but fields already set stay. Later results overwrite
                                // earlier ones.
                                if (ocr.details!!.passport_num!!.conf!!.toInt() > ocrConfScore) {
                                    binding.etPassportNum.setText(ocr.details!!.passport_num!!.value);
                                }
                                if (ocr.details!!.doi!!.conf!!.toInt() > ocrConfScore) {
                                    binding.etIssuedDate.setText(ocr.details!!.doi!!.value);
                                }
                                if (ocr.details!!.doe!!.conf!!.toInt() > ocrConfScore) {
                                    binding.etExpiredDate.setText(ocr.details!!.doe!!.value);
                                }
                                // Reached only if one result gets through all three checks without
                                // throwing. Otherwise the failure message is kept.
                                message = getString(R.string.ocr_success_msg)
                            } catch (e: Exception) {
                                Log.d("Resident Status Frag", "Resident Status Exception")
                            }
                        }
                    }

                    // No toast on delete. A non-empty string in documentData takes precedence over
                    // the OCR message.
                    if (AppConstants.Constants.DELETE_CODE != docNumber) {
                        if (documentData is String && documentData.isNotEmpty()) {
                            Utility.toast(myContext, documentData)
                        } else {
                            Utility.toast(myContext, message)
                        }
                    }
                }
            }

            (myContext as MainActivity).showHideProgress(true)
            // The progress indicator is hidden after the status update whether it succeeds or
            // throws, because the exception is caught inside the coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                try {

                    withContext(Dispatchers.IO) {
                        updateDocumentStatus()
                    }

                } catch (_: Exception) {
                    Log.d("Resident Status Frag", "Resident Status Exception")
                }
                (myContext as MainActivity).showHideProgress(false)

            }


        }
    }

    fun getCountryName(countryCode: String): String {
        var countryCode = countryCode
        var countryName: String = countryCode
        // "IN" is looked up as "IND". On no match the caller's original code is returned, so "in"
        // comes back as "in", not "IND".
        if (countryCode.equals("IN", ignoreCase = true)) {
            countryCode = "IND"
        }
        if (!countries.isNullOrEmpty()) {
            val foundCountry =
                countries.filter { it.lovKey.equals(countryCode, ignoreCase = true) }
            // Keys match case-insensitively. If several entries match, the first wins.
            if (foundCountry.isNotEmpty()) countryName = foundCountry[0].lovValue!!

        }
        return countryName
    }


    private fun callAddressDetailsService(pincode: String) {
        val pincodeReq = PincodeReq()
        pincodeReq.pin_code = pincode
        pincodeReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        pincodeReq.user_id = AppConstants.Constants.USER_ID
        (myContext as MainActivity).showHideProgress(true)
        val pincodeService = PincodeService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchAddressDetails(pincodeService, pincodeReq)

                }
            } catch (e: Exception) {
                // The progress indicator is hidden here only when the call throws, and the pincode
                // is treated as unverified.
                mIsPincodeVerified = false
                (myContext as MainActivity).showHideProgress(false)
            }

        }

    }

    fun displayReadOnlyData() {
        // Needs profileDetailsList and all three country fields to be non-null, or this throws.
        var currentNationality = profileDetailsList!!.current_nationality
        var countryName = getCountryName(currentNationality!!)
        binding.etNationalityRO.setText(countryName)

        var currentCountry = profileDetailsList!!.current_country
        countryName = getCountryName(currentCountry!!)
        binding.etCurrentCountry.setText(countryName)

        var countryOfPermanentResidence = profileDetailsList!!.country_of_permanent_residence
        countryName = getCountryName(countryOfPermanentResidence!!)
        binding.etPermanentResidentCountry.setText(countryName)
    }

    fun loadCitySpinner(it: List<AreaList>) {
        try {

            // Clears the previous city text so a selection from an old pincode does not carry
            // over.
            binding.layoutForIndianAddress.etIndianCityVillage.setText("")
            areaListData!!.clear()
            // The new list is kept as given. It must be an ArrayList, and every area_displayed
            // must be non-null. Otherwise the exception is caught below and the old adapter stays
            // in place.
            areaListData = it as ArrayList<AreaList>
            val areaArrayList: MutableList<String> = ArrayList()
            for (item in areaListData) {
                areaArrayList.add(item.area_displayed!!)
            }
            val spinnerArrayAdapter: ArrayAdapter<*> = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, areaArrayList.toList()
            )
            binding.layoutForIndianAddress.etIndianCityVillage.setAdapter(spinnerArrayAdapter)
            binding.layoutForIndianAddress.etIndianCityVillage.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val selectedItem =
                        parent.getItemAtPosition(position).toString()
                    Log.d("selectedItem", selectedItem.toString())
                }
        }catch (e:Exception){
            Log.d("Resident Status Frag","Resident Status Exception")
        }

    }

    override fun isDataLoss(): Boolean {

        // Any one of the four change checks counts as unsaved data.
        val isReair = (isNGINNriToRiDataChanged() || isNGINRiToNriDataChanged() || isOpusNriToRiDataChanged() || isOpusRiToNriDataChanged())

        if (isReair) {

            val utility = DialogUtility()
            val title = resources.getString(R.string.confirmation)
            val message = getString(R.string.data_loss_msg)
            val positiveButtonText = resources.getString(R.string.yes)
            val negativeButtonText = resources.getString(R.string.no)

            utility.showAlertDialogWithTwoControls(
                myContext,
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)

                    }

                    // Choosing No leaves the user on this screen with their edits.
                    override fun onNo() {

                    }

                })

        }


        // Returns before the user answers, since the dialog does not block. True means the caller
        // should not leave yet. Navigation happens only through onYes.
        return isReair
    }
}
